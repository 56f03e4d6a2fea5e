/*
 * Shows a month of settlement rows in a RecyclerView, one ItemAccountMonthBinding row per
 * NetworkData entry, each with a date, a status label and an amount. The caller supplies the list
 * through setArrayList and a click listener through setAdapterItemClickListener.
 * onCreateViewHolder wires that listener into each new ItemViewHolder, and onBindViewHolder fills
 * the three text views from the entry at the bound position. getItemCount reports zero while the
 * list is null or empty, so nothing is bound until a non-empty list is set. A tap on a row goes
 * back to the listener with the row's layout position.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemAccountMonthBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

/**
 * 일자별 정산내역(월간)
 */
public class AccountMonthBreakdownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids; getItemViewType returns TYPE_ITEM for every position, so every row is created
     * through the ItemViewHolder branch.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * Highest position setAnimation has faded in so far; starting at -1 lets position 0 animate on
     * its first pass.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;
    /**
     * Held by reference, not copied, so later changes the caller makes to this list appear at the
     * next bind; null means no rows.
     */
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;
    private Context context;

    public AccountMonthBreakdownAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps in adapterList as the backing list; no change notification is sent from here, so the
     * shown rows update only when the RecyclerView is refreshed.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList) {
        if (adapterArrayList != null && adapterArrayList.size() > 0) adapterArrayList = null;
        adapterArrayList = adapterList;
    }

    /**
     * With the list dropped, getItemCount reports zero.
     */
    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    /**
     * Stored for holders made after this call; onCreateViewHolder copies it into each new holder,
     * so holders that already exist keep the listener they were given.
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
     * True for positions at or past the end of the list; a null list gives false for every
     * position.
     */
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) return false;
        return position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // getItemViewType only yields TYPE_ITEM, so this branch builds every holder; the binding
        // is inflated against the parent without attaching, leaving RecyclerView to add the view.
        if (viewType == TYPE_ITEM) {
            AccountMonthBreakdownAdapter.ItemViewHolder vh = new AccountMonthBreakdownAdapter.ItemViewHolder(ItemAccountMonthBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
            vh.setClickListener(adapterItemClickListener);
            return vh;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position_) {
        if (holder instanceof AccountMonthBreakdownAdapter.ItemViewHolder) {
            AccountMonthBreakdownAdapter.ItemViewHolder hol = (AccountMonthBreakdownAdapter.ItemViewHolder) holder;

            // A null list never reaches this check, because getItemCount is then zero and
            // RecyclerView binds nothing.
            if (position_ < adapterArrayList.size()) {
                NetworkData data = adapterArrayList.get(position_);

                // Clears text left over from the entry this recycled holder showed before.
                hol.itemAccountMonthBinding.txtAccountDate.setText(null);
                hol.itemAccountMonthBinding.txtAccountState.setText(null);
                hol.itemAccountMonthBinding.txtAccountPrice.setText(null);

                hol.itemAccountMonthBinding.txtAccountDate.setText(data.expect_account_date);
                // The status label defaults to 정산완료; only a state equal to BEFORE_CALCULATE
                // switches it to 정산대기, and a null state keeps 정산완료 because the constant is the
                // receiver of equals.
                String accountState = "정산완료";
                if ("BEFORE_CALCULATE".equals(data.state)) accountState = "정산대기";
                hol.itemAccountMonthBinding.txtAccountState.setText(accountState);
                hol.itemAccountMonthBinding.txtAccountPrice.setText(TextUtil.makeStringWithComma(data.account_price, false));


            }

        }
    }

    @Override
    public int getItemCount() {
        // Zero for both a null and an empty list; a three-entry list gives 3.
        int adapterCnt = 0;
        if (adapterArrayList != null && adapterArrayList.size() > 0) adapterCnt = adapterArrayList.size();

        return adapterCnt;
    }

    /**
     * Plays the platform fade_in only when the position is beyond lastPosition, so scrolling back
     * to rows already seen does not replay it; e.g. after positions 0 to 4 have run, position 3 is
     * skipped and position 5 animates.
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
     * Holds one row's binding and sends taps on its root view to the listener handed over by
     * onCreateViewHolder.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AdapterItemClickListener itemClickListener;
        private ItemAccountMonthBinding itemAccountMonthBinding;

        public ItemViewHolder(ItemAccountMonthBinding ItemDataBinding) {
            super(ItemDataBinding.getRoot());
            itemAccountMonthBinding = ItemDataBinding;
            itemAccountMonthBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Ignores taps while no listener is set; otherwise reports the layout position, which can
         * differ from the adapter position while updates are pending.
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }

    }
}
