/*
 * Feeds a RecyclerView with rows inflated from the large-ranking item layout, one per NetworkData
 * entry in the list given to setArrayList, or four rows while that list is null or empty. Every
 * position reports the same view type, so each new holder gets a freshly inflated binding plus
 * whatever click listener the adapter holds at that moment. Taps on a row's root view come back to
 * that listener as the row's layout position, which callers can match against their own list.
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
import com.dalvario.smartfishing_master.databinding.ItemLargeRankingViewBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;

import java.util.ArrayList;

public class LargeRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so entries a caller adds or removes change getItemCount on
     * the next layout pass. Nothing in this adapter calls notifyDataSetChanged, so the caller has
     * to.
     */
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity parentAct;
    private int lastPosition = -1;
    public boolean isLastPage = false;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public LargeRankingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Ends with the passed list stored, whatever was held before. A null argument sends
     * getItemCount back to its four-row default.
     */
    public void setArrayList(ArrayList<NetworkData> arrayList) {
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterArrayList = null;
        }
        adapterArrayList = arrayList;
    }

    /**
     * Clearing the list does not empty the view: getItemCount then falls back to four rows.
     */
    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    /**
     * Call this before the RecyclerView creates its holders. onCreateViewHolder copies the
     * listener into each new holder, and later calls here do not reach holders already made.
     */
    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity parentAct) {
        this.parentAct = parentAct;
    }

    /**
     * Always TYPE_ITEM, so onCreateViewHolder only ever takes its inflating branch.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) {
            return false;
        }

        return position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
            // The parent is still passed so the row layout's own layout params are applied.
            ItemViewHolder itemViewHolder = new ItemViewHolder(ItemLargeRankingViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            itemViewHolder.setClickListener(adapterItemClickListener);
            return itemViewHolder;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        }
    }

    /**
     * A null or empty list yields four rows, otherwise one row per entry. For example, a list of 7
     * gives 7, and a list of 0 gives 4, not 0.
     */
    @Override
    public int getItemCount() {
        int adapterCnt = 4;
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterCnt = adapterArrayList.size();
        }

        return adapterCnt;
    }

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
     * Holds the row's binding and turns a tap anywhere on the row root into a listener call.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemLargeRankingViewBinding itemLargeRankingViewBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemLargeRankingViewBinding itemLargeRankingViewBinding) {
            super(itemLargeRankingViewBinding.getRoot());
            this.itemLargeRankingViewBinding = itemLargeRankingViewBinding;
            itemLargeRankingViewBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener adapterItemClickListener) {
            this.itemClickListener = adapterItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (this.itemClickListener != null) {
                // getLayoutPosition is the position as currently laid out, which can differ from
                // the adapter position while updates are pending. It is passed through the (View,
                // int) overload.
                this.itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }
}
