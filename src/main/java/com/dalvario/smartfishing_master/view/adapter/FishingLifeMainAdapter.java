/*
 * Lists entries as rows with a location line, content text and a Picasso-loaded image.
 * setArrayList supplies the entries, and setAdapterItemClickListener supplies the tap handler.
 * onCreateViewHolder copies that handler into each new ItemViewHolder, so it must be set before
 * rows are created. onBindViewHolder reads sido, gugun, content and image_url from each
 * NetworkData, and a tap on a row root reports its getLayoutPosition.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemFishingLifeMainBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;

import java.util.ArrayList;

public class FishingLifeMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and read on every bind, so the entries must stay in place while the
     * RecyclerView shows them.
     */
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;
    /**
     * Highest position faded in so far; -1 lets position 0 animate first.
     */
    private int lastPosition = -1;
    private Context context;
    public boolean isLastPage = false;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public FishingLifeMainAdapter(Context context) {
        this.context = context;
    }

    /**
     * Same result as a plain assignment. No notify call is made, so the caller must refresh the
     * view after changing the list.
     */
    public void setArrayList(ArrayList<NetworkData> adapterArrayList) {
        if (this.adapterArrayList != null) {
            if (this.adapterArrayList.size() > 0) {
                this.adapterArrayList = null;
            }
        }
        this.adapterArrayList = adapterArrayList;
    }

    public void setAdapterArrayListNull() {
        this.adapterArrayList = null;
    }

    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is TYPE_ITEM, so onCreateViewHolder never returns from its fallback
        // branch.
        return TYPE_ITEM;
    }

    /**
     * True at or past the list size, and false while no list is set.
     */
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null)
            return false;
        return position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            ItemViewHolder itemViewHolder =
                    new ItemViewHolder(ItemFishingLifeMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            itemViewHolder.setClickListener(adapterItemClickListener);
            return itemViewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder) holder;
            // Positions at or beyond the current size bind nothing.
            if (position < adapterArrayList.size()) {
                final NetworkData data = adapterArrayList.get(position);
                // Clears both texts and the image left by a recycled holder before the new values
                // go in.
                hol.itemFishingLifeMainBinding.txtLocation.setText(null);
                hol.itemFishingLifeMainBinding.txtContent.setText(null);
                hol.itemFishingLifeMainBinding.imgBoardLife.setImageBitmap(null);
                // For example, sido A and gugun B give "A B | ". A null field appears as the word
                // null, because Java string concatenation prints it that way.
                hol.itemFishingLifeMainBinding.txtLocation.setText(data.sido + " " + data.gugun + " | ");
                hol.itemFishingLifeMainBinding.txtContent.setText(data.content);
                // A null, empty or whitespace-only image_url is passed as null, so Picasso starts
                // no download and the image stays clear from the reset above.
                Picasso.get().load(data.image_url == null || data.image_url.trim().isEmpty() ? null : data.image_url).into(hol.itemFishingLifeMainBinding.imgBoardLife);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero when no list is set or the list is empty, otherwise the list size.
        int adapterCnt = 0;
        if (this.adapterArrayList != null) {
            if (adapterArrayList.size() > 0) {
                adapterCnt = this.adapterArrayList.size();
            }
        }
        return adapterCnt;
    }

    /**
     * lastPosition only grows, so rows fade in once as they first appear and not when scrolled
     * back to.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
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
     * Wraps one inflated row and forwards taps on its root to the handler given at creation.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemFishingLifeMainBinding itemFishingLifeMainBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemFishingLifeMainBinding itemFishingLifeMainBinding) {
            super(itemFishingLifeMainBinding.getRoot());
            this.itemFishingLifeMainBinding = itemFishingLifeMainBinding;
            itemFishingLifeMainBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Reports getLayoutPosition as of the tap rather than the position from the last
                // bind.
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }
}
