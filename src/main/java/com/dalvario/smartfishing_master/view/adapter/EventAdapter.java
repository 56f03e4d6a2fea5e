/*
 * Shows event records from a list of NetworkData in a RecyclerView, one ItemEventBinding row each,
 * with a title, a date range and a status label. The caller supplies the list through setArrayList
 * and the listener through setAdapterItemClickListener. The listener must be in place before rows
 * are created, since onCreateViewHolder hands it to each new holder. Row taps reach the listener
 * through ItemViewHolder with the layout position at tap time.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemEventBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes; getItemViewType returns TYPE_ITEM for every position.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    private AdapterItemClickListener adapterItemClickListener;
    private Context context;
    /**
     * Highest position faded in by setAnimation; -1 lets position 0 animate first.
     */
    private int lastPosition = -1;
    private BaseActivity baseActivity;
    private ArrayList<NetworkData> adapterArrayList;
    public boolean isLastPage = false;

    public EventAdapter(Context context) { this.context = context; }

    /**
     * Keeps the caller's list reference, not a copy, and does not notify the RecyclerView; the
     * caller must refresh the view after calling this.
     */
    public void setArrayList(ArrayList<NetworkData> adapterArrayList) {
        if (this.adapterArrayList != null && this.adapterArrayList.size() > 0)
            this.adapterArrayList = null;
        this.adapterArrayList = adapterArrayList;
    }

    public void setAdapterArrayListNull() { this.adapterArrayList = null; }

    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity) { this.baseActivity = baseActivity; }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Positions at or past the list size count as footer positions, and none do when the list is
     * null.
     */
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) return false;
        return position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only TYPE_ITEM builds a holder, matching every value getItemViewType returns.
        if (viewType == TYPE_ITEM) {

            ItemEventBinding itemEventBinding =
                    ItemEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            ItemViewHolder vh = new ItemViewHolder(itemEventBinding);

            /**
             * 어댑터에서 생성되는 레이아웃에 클릭리스너 설정
             */
            vh.setClickListener(adapterItemClickListener);

            return vh;

        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder) holder;

            // Positions past the list end bind nothing.
            if (position < adapterArrayList.size()) {

                final NetworkData data = adapterArrayList.get(position);

                // Reset the recycled row to the ended state: blank text, the ended label and an
                // unselected label. The checks below upgrade it only for running events.
                hol.itemEventBinding.txtTitle.setText(null);
                hol.itemEventBinding.txtRegdate.setText(null);
                hol.itemEventBinding.txtState.setText("종료");
                hol.itemEventBinding.txtState.setSelected(false);

                hol.itemEventBinding.txtTitle.setText(data.title);

                // When both dates pass TextUtil.isNull, the row shows "A ~ B" for start A and end
                // B. If either date is missing, the row reads as always running instead.
                if (!TextUtil.isNull(data.start_date) && !TextUtil.isNull(data.end_date)) {
                    hol.itemEventBinding.txtRegdate.setText(data.start_date + " ~ " + data.end_date);
                } else {
                    hol.itemEventBinding.txtRegdate.setText("상시진행");
                }

                // A row shows as in progress, with its label selected, only when state is
                // "EXPOSURE" and period_finish_yn is "N". For example, "EXPOSURE" with "Y" stays
                // ended, and any other state stays ended.
                if (!TextUtil.isNull(data.state) && "EXPOSURE".equals(data.state)) {
                    if (!TextUtil.isNull(data.period_finish_yn) && "N".equals(data.period_finish_yn)) {
                        hol.itemEventBinding.txtState.setSelected(true);
                        hol.itemEventBinding.txtState.setText("진행");
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {

        // A null or empty list gives 0; otherwise the count is the list size.
        int adapterCnt = 0;
        if (adapterArrayList != null && adapterArrayList.size() > 0)
            adapterCnt = adapterArrayList.size();

        return adapterCnt;
    }

    /**
     * Holder for one event row. A tap on the row root reports getLayoutPosition at tap time to the
     * listener set by setClickListener, and nothing happens while that listener is null.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemEventBinding itemEventBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemEventBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemEventBinding = itemBinding;

            itemBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null)
                itemClickListener.onAdapterItemClick(view, getLayoutPosition());
        }
    }

    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // lastPosition only grows, so scrolling back over rows already animated does not
            // replay the fade.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }
}
