/*
 * Lays out calendar cells from a list of NetworkData, one cell per entry, with the day number, an
 * extra value from mul, a count of other operations and a selected state. Cells without a day stay
 * blank. Cells whose date comes before today's date are disabled. Taps on a cell go to the
 * AdapterItemClickListener with the layout position. The listener must be set before cells are
 * created, because each holder copies it once.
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
import com.dalvario.smartfishing_master.databinding.ItemCalBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class CalDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private BaseActivity baseActivity;
    private Context context;
    /**
     * Highest position faded in by setAnimation; -1 lets position 0 animate.
     */
    private int lastPosition = -1;

    private AdapterItemClickListener adapterItemClickListener;
    private ArrayList<NetworkData > adapterArrayList;

    public boolean isLastPage = false;

    public CalDayAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference without copying it and without notifying RecyclerView.
     */
    public void setArrayList(ArrayList<NetworkData> arrayList) {
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterArrayList = null;
        }
        adapterArrayList =  arrayList;
    }

    public void setAdapterArrayListNull() { adapterArrayList = null; }

    public void setAdapterItemClickListener(AdapterItemClickListener itemClickListener) {
        adapterItemClickListener = itemClickListener;
    }

    public void setParentAct(BaseActivity baseAct) {
        baseActivity = baseAct;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * True at or past the end of the list, for example 35 and up for 35 entries; false for a null
     * list.
     */
    private boolean isPositionFooter(int position) {
        return adapterArrayList == null ? false : position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            ItemViewHolder itemVh = new ItemViewHolder(ItemCalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // The listener is copied into the holder only here, so later listener changes reach
            // only newly created holders.
            itemVh.setClickListener(adapterItemClickListener);
            return itemVh;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {

            ItemViewHolder itemHolder = (ItemViewHolder)holder;

            // getItemCount is 0 for a null list, so RecyclerView binds nothing and this read runs
            // with a list present.
            if (position < adapterArrayList.size()) {

                NetworkData m = adapterArrayList.get(position);

                // Reused holders can still carry the previous cell's text, selection or disabled
                // state, so each is reset before this entry is applied.
                itemHolder.itemCalBinding.txtOtherProductCount.setVisibility(View.GONE);
                itemHolder.itemCalBinding.viewLine.setVisibility(View.GONE);
                itemHolder.itemCalBinding.txtMul.setText(null);
                itemHolder.itemCalBinding.txtCal.setText(null);
                itemHolder.itemCalBinding.txtCal.setSelected(false);
                itemHolder.itemCalBinding.txtCal.setEnabled(true);

                // A cell with no day keeps no line, no day text, no mul value and no selection.
                if (!TextUtil.isNull(m.day)) {
                    itemHolder.itemCalBinding.viewLine.setVisibility(View.VISIBLE);
                    itemHolder.itemCalBinding.txtCal.setText(""+m.day);
                    if (!TextUtil.isNull(m.mul)) {
                        itemHolder.itemCalBinding.txtMul.setText(""+m.mul);
                    }
                    if (m.isSelect) {
                        itemHolder.itemCalBinding.txtCal.setSelected(true);
                    }
                }
                // This count is shown whether or not the cell has a day, and only when it is above
                // 0.
                if (m.ontherOperationCount > 0) {
                    itemHolder.itemCalBinding.txtOtherProductCount.setVisibility(View.VISIBLE);
                    itemHolder.itemCalBinding.txtOtherProductCount.setText(""+m.ontherOperationCount);
                }

                // Days before today are disabled
                if (!TextUtil.isNull(m.day)) {
                    // Today's date is read from the device clock on each bind and compared in
                    // "yyyy-MM-dd" form with the entry's date. Only cells with a day are checked,
                    // and any negative result disables the day text.
                    String today = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd");
                    String selectDate = m.date;
                    long differDay = TimeUtil.differDay(selectDate, today);
                    if (differDay < 0) {
                        itemHolder.itemCalBinding.txtCal.setEnabled(false);
                    }
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when the list is null or empty.
        return adapterArrayList != null && adapterArrayList.size() > 0 ? adapterArrayList.size() : 0;

    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions beyond the highest one already animated fade in, so rebinding earlier
        // cells shows no fade.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AdapterItemClickListener itemClickListener;
        private ItemCalBinding itemCalBinding;

        public ItemViewHolder(ItemCalBinding itemCalBinding) {
            super(itemCalBinding.getRoot());
            this.itemCalBinding = itemCalBinding;
            // Taps on the cell root are handled by this holder and passed to the listener.
            itemCalBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getLayoutPosition reflects the current layout and can briefly differ from the
                // adapter position while updates are pending.
                itemClickListener.onAdapterItemClick(view, getLayoutPosition());
            }
        }
    }

}
