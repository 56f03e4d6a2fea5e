/*
 * Lists settlement totals per ship, each row showing the ship name and a price label. setArrayList
 * supplies the NetworkData list, and onCreateViewHolder attaches the listener from
 * setAdapterItemClickListener to every new holder. onBindViewHolder resets the two text views and
 * then fills them. The price is written only when total_price passes the TextUtil.isNull check,
 * and it is then handed to TextUtil.setTextViewColorPartial with the formatted number, colour
 * #3b5cdf and a semibold font. A tap on a row returns its layout position to the listener.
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
import com.dalvario.smartfishing_master.databinding.ItemAccountShipBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

/**
 * 선박별 정산내역
 */
public class AccountShipBreakdownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids; getItemViewType returns TYPE_ITEM for every position, the only type
     * onCreateViewHolder builds.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * -1 means no row has faded in yet, so position 0 animates first.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;
    /**
     * Backing list held by reference; null means no rows.
     */
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;
    private Context context;

    public AccountShipBreakdownAdapter(Context context) {
        this.context = context;
    }

    /**
     * Points the adapter at adapterList without copying it or sending a change notification.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList) {
        if (adapterArrayList != null && adapterArrayList.size() > 0) adapterArrayList = null;
        adapterArrayList = adapterList;
    }

    /**
     * Clearing the list makes getItemCount return zero.
     */
    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    /**
     * Taken up only by holders created after this call, since onCreateViewHolder reads it at
     * creation.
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
     * True from the list size onward; a null list always gives false.
     */
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) return false;
        return position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Each holder gets a freshly inflated, not yet attached ItemAccountShipBinding and the
        // current listener.
        if (viewType == TYPE_ITEM) {
            ItemViewHolder vh = new ItemViewHolder(ItemAccountShipBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
            vh.setClickListener(adapterItemClickListener);
            return vh;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position_) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder) holder;

            // getItemCount is zero for a null list, so binding, and this size check, only happen
            // with a list present.
            if (position_ < adapterArrayList.size()) {
                NetworkData data = adapterArrayList.get(position_);

                // Clearing matters for the price: an entry whose total_price fails the check below
                // leaves the recycled view blank instead of showing the previous ship's amount.
                hol.itemAccountShipBinding.txtShipName.setText(null);
                hol.itemAccountShipBinding.txtShipAccountPrice.setText(null);

                hol.itemAccountShipBinding.txtShipName.setText(data.ship_name);

                // The price label is built only when TextUtil.isNull returns false for
                // total_price; otherwise the cleared empty text stays.
                if (!TextUtil.isNull(data.total_price)) {
                    hol.itemAccountShipBinding.txtShipAccountPrice.setText(TextUtil.makeStringWithComma(data.total_price, false) + "원");
                    // The number is formatted again with the same arguments, so the part passed to
                    // setTextViewColorPartial matches the label text just set.
                    TextUtil.setTextViewColorPartial(hol.itemAccountShipBinding.txtShipAccountPrice, hol.itemAccountShipBinding.txtShipAccountPrice.getText().toString(), TextUtil.makeStringWithComma(data.total_price, false), "#3b5cdf", DefineUtil.semiboldFont, false);
                }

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
     * Plays the platform fade_in only for a position past lastPosition and then records it; e.g.
     * with lastPosition 4, position 5 animates and position 2 does not.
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
     * Wraps one ship row's binding and forwards taps on its root view.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AdapterItemClickListener itemClickListener;
        private ItemAccountShipBinding itemAccountShipBinding;

        public ItemViewHolder(ItemAccountShipBinding ItemDataBinding) {
            super(ItemDataBinding.getRoot());
            itemAccountShipBinding = ItemDataBinding;
            itemAccountShipBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * A tap reports getLayoutPosition to the listener, or does nothing when none was set.
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }

    }
}
