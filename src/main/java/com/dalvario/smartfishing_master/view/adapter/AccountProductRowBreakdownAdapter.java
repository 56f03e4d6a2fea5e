/*
 * Renders the product rows nested inside a ship row of the per-product settlement list, each
 * showing a sailing time range, a fishing type with species, and a price label.
 * AccountProductBreakdownAdapter creates one of these on each bind and hands it the entry's
 * account_product_list through setArrayList. onBindViewHolder clears the three text views and
 * builds each string from the NetworkData fields. It then passes the price label to
 * TextUtil.setTextViewColorPartial with the formatted number, colour #3b5cdf and
 * DefineUtil.semiboldFont. Row taps reach whatever listener was set before the holders were
 * created.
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
import com.dalvario.smartfishing_master.databinding.ItemAccountProductRowBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

/**
 * 채비별 정산내역 - 채비 list row
 */
public class AccountProductRowBreakdownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType answers TYPE_ITEM for all positions, so onCreateViewHolder's single branch
     * handles every row.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * Starts at -1 so the first call to setAnimation, at position 0, passes its check.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;
    /**
     * One entry per product row, taken from a ship entry's account_product_list; null or empty
     * gives no rows.
     */
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;
    private Context context;

    public AccountProductRowBreakdownAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference only; nothing is copied and no notify call is made here.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList) {
        if (adapterArrayList != null && adapterArrayList.size() > 0) adapterArrayList = null;
        adapterArrayList = adapterList;
    }

    /**
     * Leaves getItemCount at zero until a new list is set.
     */
    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    /**
     * Only holders made by onCreateViewHolder after this call pick up the listener.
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
     * Positions from the list size upward count as footer; false when there is no list.
     */
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) return false;
        return position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Inflates the row binding into the parent's context without attaching it, then gives the
        // holder the current listener.
        if (viewType == TYPE_ITEM) {
            AccountProductRowBreakdownAdapter.ItemViewHolder vh = new AccountProductRowBreakdownAdapter.ItemViewHolder(ItemAccountProductRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
            vh.setClickListener(adapterItemClickListener);
            return vh;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position_) {
        if (holder instanceof AccountProductRowBreakdownAdapter.ItemViewHolder) {
            AccountProductRowBreakdownAdapter.ItemViewHolder hol = (AccountProductRowBreakdownAdapter.ItemViewHolder) holder;

            // Reached only with a non-null list, because getItemCount is zero otherwise and
            // nothing is bound.
            if (position_ < adapterArrayList.size()) {
                NetworkData data = adapterArrayList.get(position_);

                // Resets all three views so a recycled holder never keeps the previous product's
                // text.
                hol.itemAccountProductRowBinding.txtProductTime.setText(null);
                hol.itemAccountProductRowBinding.txtProductAccoutPrice.setText(null);
                hol.itemAccountProductRowBinding.txtProductInfo.setText(null);

                // The time range is the two sailing times joined by a tilde, e.g. start 05:00 and
                // end 13:00 give 05:00~13:00.
                String fishTime = data.sailing_start_time + "~" + data.sailing_end_time;
                // The type shows 선상 unless fishing_type equals ROCKS_ON_THE_SEASHORE, which shows
                // 갯바위; a null fishing_type keeps 선상.
                String fishType = "선상";
                if ("ROCKS_ON_THE_SEASHORE".equals(data.fishing_type)) fishType = "갯바위";

                // fish_species_direct is the fallback; when TextUtil.isNull returns false for
                // fish_species, its pipe separators become commas instead, e.g. A|B|C shows as
                // A,B,C.
                String fishSpecies = data.fish_species_direct;
                if (!TextUtil.isNull(data.fish_species)) fishSpecies = data.fish_species.replace("|", ",");

                hol.itemAccountProductRowBinding.txtProductTime.setText(fishTime);
                // Joins type and species with a middle dot, e.g. 갯바위・A,B.
                hol.itemAccountProductRowBinding.txtProductInfo.setText(fishType + "・" + fishSpecies);
                // The price label is the formatted total_price followed by 원.
                hol.itemAccountProductRowBinding.txtProductAccoutPrice.setText(TextUtil.makeStringWithComma(data.total_price, false) + "원");

                // Passes the label just set together with a second, identical formatting of
                // total_price, so the number handed to setTextViewColorPartial matches the text
                // inside the label, along with the colour and semibold font.
                TextUtil.setTextViewColorPartial(hol.itemAccountProductRowBinding.txtProductAccoutPrice, hol.itemAccountProductRowBinding.txtProductAccoutPrice.getText().toString(), TextUtil.makeStringWithComma(data.total_price, false), "#3b5cdf", DefineUtil.semiboldFont, false);

            }

        }
    }

    @Override
    public int getItemCount() {
        // Zero for a null or empty list, otherwise its size.
        int adapterCnt = 0;
        if (adapterArrayList != null && adapterArrayList.size() > 0) adapterCnt = adapterArrayList.size();

        return adapterCnt;
    }

    /**
     * Runs the platform fade_in only for positions above lastPosition and then records the
     * position, so each row fades at most once while scrolling forward.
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
     * Holds one product row's binding and routes taps on its root to the listener.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AdapterItemClickListener itemClickListener;
        private ItemAccountProductRowBinding itemAccountProductRowBinding;

        public ItemViewHolder(ItemAccountProductRowBinding ItemDataBinding) {
            super(ItemDataBinding.getRoot());
            itemAccountProductRowBinding = ItemDataBinding;
            itemAccountProductRowBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Skips the tap when no listener is set; otherwise reports the row's layout position.
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }

    }
}
