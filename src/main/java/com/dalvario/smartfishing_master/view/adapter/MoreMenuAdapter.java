/*
 * Shows a RecyclerView list of menu labels, one row per string in the array passed to
 * setArrayList, writing each string into the row's txtMoreMenu text view. With no array, or an
 * empty one, the count is zero and the list draws nothing. Every position uses one view type. Each
 * holder is built with the adapter's current click listener and reports a tap on its row as the
 * layout position, which the caller maps back to its array to know which label was chosen.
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
import com.dalvario.smartfishing_master.databinding.ItemMoreMenuBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;

public class MoreMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference: its length is the row count, and index i is the label shown on row i.
     */
    private String[] menuArr;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity parentAct;
    private int lastPosition = -1;
    public boolean isLastPage = false;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public MoreMenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the labels outright, and a null argument leaves zero rows. No change notification
     * is sent from here, so the caller refreshes the RecyclerView.
     */
    public void setArrayList(String[] arrayList) {
        if (menuArr != null && menuArr.length > 0) {
            menuArr = null;
        }
        menuArr = arrayList;
    }

    /**
     * After this, getItemCount returns 0 and no row is bound.
     */
    public void setAdapterArrayListNull() {
        menuArr = null;
    }

    /**
     * Holders copy the listener when they are created, so set it before the list is first laid
     * out.
     */
    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity parentAct) {
        this.parentAct = parentAct;
    }

    /**
     * Only TYPE_ITEM is ever returned, so onCreateViewHolder always inflates a menu row.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position) {
        if (menuArr == null) {
            return false;
        }

        return position >= menuArr.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            ItemViewHolder itemViewHolder = new ItemViewHolder(ItemMoreMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            itemViewHolder.setClickListener(adapterItemClickListener);
            return itemViewHolder;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Keeps the array index in range: with three labels, positions 0 to 2 get their text,
            // and any higher position leaves the row's text as it was.
            if (position < menuArr.length) {
                String menuName = menuArr[position];
                itemViewHolder.itemMoreMenuBinding.txtMoreMenu.setText(menuName);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Starts at zero, unlike the four-row default of the other list adapters here, so an unset
        // menu shows no rows. For example, null gives 0 and an array of 5 gives 5.
        int adapterCnt = 0;
        if (menuArr != null && menuArr.length > 0) {
            adapterCnt = menuArr.length;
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

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemMoreMenuBinding itemMoreMenuBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemMoreMenuBinding itemMoreMenuBinding) {
            super(itemMoreMenuBinding.getRoot());
            this.itemMoreMenuBinding = itemMoreMenuBinding;

            // The holder registers itself on the root, so the whole row is the tap target.
            itemMoreMenuBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener adapterItemClickListener) {
            this.itemClickListener = adapterItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (this.itemClickListener != null) {
                // Reports the laid-out position, which indexes the label array the caller passed
                // in.
                this.itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }
}
