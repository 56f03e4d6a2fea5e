/*
 * Shows one row per NetworkData entry, and each row holds a nested vertical RecyclerView driven by
 * AccountDayRowBreakdownAdapter. getItemCount follows the list set by setArrayList.
 * onBindViewHolder does not read the entry at its position: on every bind it builds a fresh inner
 * adapter with a listener that does nothing and attaches it with a new LinearLayoutManager.
 * setParentAct must be called before rows are bound, because baseActivity serves as the context of
 * both the inner adapter and its layout manager.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemAccountDayBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;

import java.util.ArrayList;

public class AccountDayBreakdownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * Highest position animated so far by setAnimation. It starts at -1 so that position 0 is
     * animated.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;
    private Context context;
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;

    public AccountDayBreakdownAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference without notifying the RecyclerView, so the caller
     * refreshes afterwards.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList) {
        if (this.adapterArrayList != null && this.adapterArrayList.size() > 0) {
            this.adapterArrayList = null;
        }
        this.adapterArrayList = adapterList;
    }

    public void setAdapterArrayListNull() {
        this.adapterArrayList = null;
    }

    /**
     * Must be set before holders are created, since each holder copies the listener in
     * onCreateViewHolder.
     */
    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Returns true for positions at or past the list size, and false when no list is set.
     */
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) {
            return false;
        }

        return position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // vh stays null for any view type other than TYPE_ITEM.
        RecyclerView.ViewHolder vh = null;

        if (viewType == TYPE_ITEM) {
            ItemViewHolder itemViewHolder = new ItemViewHolder(ItemAccountDayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            itemViewHolder.setClickListener(adapterItemClickListener);
            vh = itemViewHolder;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderT, int position) {
        if (holderT instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder) holderT;

            // Each bind creates a new inner adapter and gives it no data list, so its row count
            // comes from that adapter's own default.
            AccountDayRowBreakdownAdapter accountDayRowBreakdownAdapter
                    = new AccountDayRowBreakdownAdapter(baseActivity);
            accountDayRowBreakdownAdapter.setParentAct(baseActivity);
            // All three callbacks are empty, so taps on inner rows have no effect here.
            accountDayRowBreakdownAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
                @Override
                public void onAdapterItemClick(View view, int position) {

                }

                @Override
                public void onAdapterItemClick(View view, Object obj) {

                }

                @Override
                public void onAdapterItemLongClick(View view, int position) {

                }
            });

            // Nested scrolling is enabled so the inner list takes part in its parent's scrolling.
            hol.itemAccountDayBinding.listDayAccountRowBreakdown.setNestedScrollingEnabled(true);
            // A new LinearLayoutManager is set on every bind, replacing the one a recycled holder
            // already had.
            hol.itemAccountDayBinding.listDayAccountRowBreakdown.setLayoutManager(
                    new LinearLayoutManager(baseActivity));
            hol.itemAccountDayBinding.listDayAccountRowBreakdown.setAdapter(accountDayRowBreakdownAdapter);
        }
    }

    @Override
    public int getItemCount() {
        int adapterCnt = 0;

        // Returns 0 for a null or empty list, otherwise the list size.
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterCnt = adapterArrayList.size();
        }

        return adapterCnt;
    }

    /**
     * Animates a row only when its position is higher than any shown before, then records that
     * position.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean lastPage) {
        this.isLastPage = lastPage;
    }

    /**
     * The holder listens for clicks on its own root view and forwards them with the layout
     * position.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemAccountDayBinding itemAccountDayBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemAccountDayBinding itemAccountDayBinding) {
            super(itemAccountDayBinding.getRoot());

            this.itemAccountDayBinding = itemAccountDayBinding;
            this.itemAccountDayBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Skipped when no listener was set at creation.
            if (itemClickListener != null) itemClickListener.onAdapterItemClick(v, getLayoutPosition());
        }
    }
}
