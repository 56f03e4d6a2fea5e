/*
 * Lists report options as rows, each showing a NetworkData title and a check image whose selected
 * state follows the item's isSelect flag. The caller supplies the list and a click listener. Each
 * new ItemViewHolder gets that listener in onCreateViewHolder and reports row taps with the layout
 * position. The check shown changes only when isSelect changes on the data and the row is bound
 * again. All rows are TYPE_ITEM, and the count comes straight from the stored list.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.annotation.SuppressLint;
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
import com.dalvario.smartfishing_master.databinding.ItemReportBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;

import java.util.ArrayList;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //context, baseAct
    private Context context;
    private BaseActivity baseActivity;

    //view type
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    //report option list
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;

    //animation
    private int lastPosition = -1;

    //is lastPage?
    public boolean isLastPage = false;

    public ReportAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference directly, so toggling isSelect on its items changes what
     * the next bind draws. The adapter issues no change notification itself.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList){
        if (adapterArrayList != null && adapterArrayList.size() > 0){
            adapterArrayList = null;
        }
        adapterArrayList = adapterList;
    }

    /**
     * Leaves the adapter with no rows; getItemCount reports 0 until a new list is set.
     */
    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    /**
     * The listener is copied into holders only when they are created, so set it before the options
     * are first displayed.
     */
    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Every row is an option row; TYPE_FOOTER is never returned here.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * True for positions at or beyond the list size, and false when there is no list.
     */
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) return false;

        return position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // Row views are inflated unattached, because RecyclerView adds them to the parent
            // itself.
            ItemViewHolder vh = new ItemViewHolder(ItemReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            vh.setClickListener(adapterItemClickListener);
            return vh;
        }

        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder) holder;
            // A position past the end of the current list leaves the holder as it was.
            if (position < adapterArrayList.size()){
                NetworkData data = adapterArrayList.get(position);

                hol.itemReportBinding.txtReportOption.setText(data.title);

                // Resets to unselected before applying isSelect, because a recycled holder keeps
                // the state of the row it showed before. Without the reset, an unchecked option
                // reusing a checked option's holder would appear checked.
                hol.itemReportBinding.imgReportCheck.setSelected(false);
                if (data.isSelect){
                    hol.itemReportBinding.imgReportCheck.setSelected(true);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        int adapterCnt = 0;
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterCnt = adapterArrayList.size();
        }
        return adapterCnt;
    }

    /**
     * Animates only positions above the highest one already animated; lastPosition starts at -1,
     * so the first row always qualifies.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Wraps one option row and turns a tap anywhere on it into a callback with that row's
     * position.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemReportBinding itemReportBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemReportBinding itemReportBinding) {
            super(itemReportBinding.getRoot());
            this.itemReportBinding = itemReportBinding;
            itemReportBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Without a listener the tap is dropped; with one, the listener gets the tapped view
            // and getLayoutPosition.
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }


    /**
     * @param isLastPage true or false
     */
    public void setLastPage(boolean isLastPage) {
        // Stores the public paging flag; rows and item count do not depend on it.
        this.isLastPage = isLastPage;
    }


}
