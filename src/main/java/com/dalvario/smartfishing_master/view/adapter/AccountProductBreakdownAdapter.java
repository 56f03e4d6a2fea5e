/*
 * Lists settlement by ship, each row showing a ship name above its own nested RecyclerView of
 * product rows. The outer list comes from setArrayList. On every bind, onBindViewHolder builds a
 * fresh AccountProductRowBreakdownAdapter over that entry's account_product_list and attaches it
 * with a new LinearLayoutManager. The activity stored by setParentAct serves as the context for
 * the nested adapter and its layout manager, so it needs to be set before rows are bound. Taps on
 * outer rows go to the listener from setAdapterItemClickListener, while the nested list gets a
 * listener whose callbacks do nothing.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemAccountProductBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;

import java.util.ArrayList;

/**
 * 채비별 정산내역 - 채비 list
 */
public class AccountProductBreakdownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns TYPE_ITEM for every position, which is the one type
     * onCreateViewHolder builds a holder for.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * Stays at -1 until setAnimation first runs, so position 0 qualifies for the fade.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;
    /**
     * Outer list, one entry per ship row; each entry also carries the account_product_list that
     * feeds that row's nested list.
     */
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;
    /**
     * Set through setParentAct and read at bind time as the nested list's context and parent.
     */
    private BaseActivity baseActivity;
    private Context context;

    public AccountProductBreakdownAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself; no notify call follows, so the shown rows change only
     * when the RecyclerView is refreshed.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList) {
        if (adapterArrayList != null && adapterArrayList.size() > 0) adapterArrayList = null;
        adapterArrayList = adapterList;
    }

    /**
     * With the list gone, getItemCount returns zero.
     */
    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    /**
     * Read in onCreateViewHolder, so only holders created after this call receive it.
     */
    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity mBaseActivity) {
        baseActivity = mBaseActivity;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Positions at or past the list's size count as footer; with no list the answer is false.
     */
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) return false;
        return position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Every holder goes through this branch because getItemViewType never returns anything but
        // TYPE_ITEM.
        if (viewType == TYPE_ITEM) {
            AccountProductBreakdownAdapter.ItemViewHolder vh = new AccountProductBreakdownAdapter.ItemViewHolder(ItemAccountProductBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
            vh.setClickListener(adapterItemClickListener);
            return vh;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position_) {
        if (holder instanceof AccountProductBreakdownAdapter.ItemViewHolder) {
            AccountProductBreakdownAdapter.ItemViewHolder hol = (AccountProductBreakdownAdapter.ItemViewHolder) holder;

            // getItemCount is zero for a null list, so any bind that reaches here has a list to
            // check the position against.
            if (position_ < adapterArrayList.size()) {
                NetworkData data = adapterArrayList.get(position_);

                // The ship name is set with no clearing step, since it replaces whatever the
                // recycled holder showed.
                hol.itemAccountProductBinding.txtShipName.setText(data.ship_name);

                // A new nested adapter is built on every bind, including rebinds of a recycled
                // holder, so no row state carries over between entries; baseActivity is both its
                // Context and its parent.
                AccountProductRowBreakdownAdapter accountProductRowAdapter = new AccountProductRowBreakdownAdapter(baseActivity);
                accountProductRowAdapter.setParentAct(baseActivity);
                // The nested adapter holds this entry's account_product_list by reference; a null
                // or empty one gives it a count of zero.
                accountProductRowAdapter.setArrayList(data.account_product_list);

                // All three callbacks are empty, so taps on nested rows reach this listener and
                // stop there.
                accountProductRowAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
                    @Override
                    public void onAdapterItemClick(View v, int position) {
                    }

                    @Override
                    public void onAdapterItemClick(View v, Object data) {
                    }

                    @Override
                    public void onAdapterItemLongClick(View v, int position) {
                    }
                });
                // Nested scrolling stays enabled on the inner list, and a fresh vertical
                // LinearLayoutManager is attached on every bind together with the new adapter.
                hol.itemAccountProductBinding.listAccountProductRow.setNestedScrollingEnabled(true);
                hol.itemAccountProductBinding.listAccountProductRow.setLayoutManager(new LinearLayoutManager(baseActivity));
                hol.itemAccountProductBinding.listAccountProductRow.setAdapter(accountProductRowAdapter);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Zero for a null or empty list, otherwise the list size.
        int adapterCnt = 0;
        if (adapterArrayList != null && adapterArrayList.size() > 0) adapterCnt = adapterArrayList.size();

        return adapterCnt;
    }

    /**
     * Runs the platform fade_in on a view only when its position exceeds lastPosition, then raises
     * lastPosition; e.g. with lastPosition 2, position 2 is skipped and position 3 fades in.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }


    /**
     * Wraps one ship row's binding; the nested RecyclerView inside it is filled at bind time, not
     * here.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AdapterItemClickListener itemClickListener;
        private ItemAccountProductBinding itemAccountProductBinding;

        public ItemViewHolder(ItemAccountProductBinding ItemDataBinding) {
            super(ItemDataBinding.getRoot());
            itemAccountProductBinding = ItemDataBinding;
            itemAccountProductBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * A tap on the ship row's root reports getLayoutPosition to the listener; with no listener
         * set, the tap is ignored.
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }

    }
}
