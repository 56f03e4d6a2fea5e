/*
 * Builds an attachment strip where position 0 is a header cell showing a count out of 10, and each
 * later position shows one attachment thumbnail with a close button and a selectable frame. The
 * caller supplies the list through setArrayList and the tap handler through
 * setAdapterItemClickListener. The handler must be set before holders are created, because
 * onCreateViewHolder copies it into each new ItemViewHolder. Taps on the close button, the frame
 * and the row root all reach the same AdapterItemClickListener with a position, so the handler
 * tells them apart by the View it receives.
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
import com.dalvario.smartfishing_master.databinding.ItemAttachFileBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class FileAttachAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. Its first entry stands for the header cell, so the attachment
     * count is size minus one.
     */
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;
    /**
     * Highest position already faded in by setAnimation. It starts at -1 so that position 0
     * animates the first time.
     */
    private int lastPosition = -1;
    private Context context;
    public boolean isLastPage = false;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public FileAttachAdapter(Context context) {
        this.context = context;
    }

    /**
     * Dropping a non-empty old list before the assignment ends the same as assigning directly. No
     * notify call is made here, so the caller must refresh the RecyclerView afterwards.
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

    /**
     * Every row is TYPE_ITEM, so onCreateViewHolder always takes its item branch.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * True for any position at or past the list size, and false while no list is set.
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
                    new ItemViewHolder(ItemAttachFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            itemViewHolder.setClickListener(adapterItemClickListener);
            return itemViewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder) holder;
            // A position at or beyond the current size binds nothing instead of reading past the
            // end.
            if (position < adapterArrayList.size()) {
                final NetworkData data = adapterArrayList.get(position);
                // Both layouts are hidden first because a recycled holder may still show the one
                // from its previous position. The branch below then turns on exactly one of them.
                hol.itemAttachFileBinding.llDefault.setVisibility(View.GONE);
                hol.itemAttachFileBinding.llAttachFile.setVisibility(View.GONE);
                if (position == 0) {
                    // Counts the entries after the header; for example, a list of 4 entries shows
                    // 3/10.
                    hol.itemAttachFileBinding.txtFileCount.setText((adapterArrayList.size() - 1) + "/10");
                    hol.itemAttachFileBinding.llDefault.setVisibility(View.VISIBLE);
                } else {
                    // Clears the bitmap left by a recycled holder so an old thumbnail does not
                    // show while the new one loads.
                    hol.itemAttachFileBinding.imgFile.setImageBitmap(null);
                    hol.itemAttachFileBinding.llAttachFile.setVisibility(View.VISIBLE);
                    hol.itemAttachFileBinding.imgVideoIcon.setVisibility(View.GONE);
                    // Reports the position captured at this bind, while a root tap in
                    // ItemViewHolder reads getLayoutPosition at tap time.
                    hol.itemAttachFileBinding.imgFileClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (adapterItemClickListener != null) {
                                adapterItemClickListener.onAdapterItemClick(view, position);
                            }
                        }
                    });
                    // Square target size in pixels, scaled by DefineUtil.DESTINY; with DESTINY at
                    // 2.0 the image is resized to 200 by 200.
                    final int width = (int) (100 * DefineUtil.DESTINY);
                    // thumFile takes precedence over file, so an entry that has both shows
                    // thumFile.
                    if (data.thumFile != null) {
                        Picasso.get().load(data.thumFile).resize(width, width).into(hol.itemAttachFileBinding.imgFile);
                    } else if (data.file != null) {
                        Picasso.get().load(data.file).resize(width, width).into(hol.itemAttachFileBinding.imgFile);
                    }

                    // The video icon shows when thumFile is set or, failing that, when
                    // TextUtil.isNull rejects video_url; otherwise it stays hidden from the reset
                    // above.
                    if (data.thumFile != null) {
                        hol.itemAttachFileBinding.imgVideoIcon.setVisibility(View.VISIBLE);
                    } else {
                        if (!TextUtil.isNull(data.video_url)) {
                            hol.itemAttachFileBinding.imgVideoIcon.setVisibility(View.VISIBLE);
                        }
                    }
                    // This request is made after the file load, so a present image_url is the last
                    // Picasso request on imgFile and replaces the earlier one for that view.
                    if (!TextUtil.isNull(data.image_url)) {
                        Picasso.get().load(data.image_url).resize(width, width).into(hol.itemAttachFileBinding.imgFile);
                    }
                    // The frame's look follows data.isSelect, so changing that flag and rebinding
                    // the row is what changes the selection.
                    hol.itemAttachFileBinding.llMainSelect.setSelected(data.isSelect);
                    hol.itemAttachFileBinding.llMainSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (adapterItemClickListener != null) {
                                adapterItemClickListener.onAdapterItemClick(view, position);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 both for no list and for an empty list, and the list size otherwise.
        int adapterCnt = 0;
        if (this.adapterArrayList != null) {
            if (adapterArrayList.size() > 0) {
                adapterCnt = this.adapterArrayList.size();
            }
        }
        return adapterCnt;
    }

    /**
     * Fades in only positions greater than any animated before, so scrolling back shows rows
     * without the animation.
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

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemAttachFileBinding itemAttachFileBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemAttachFileBinding itemAttachFileBinding) {
            super(itemAttachFileBinding.getRoot());
            this.itemAttachFileBinding = itemAttachFileBinding;
            itemAttachFileBinding.getRoot().setOnClickListener(this);
        }

        /**
         * Set once by onCreateViewHolder, so a later setAdapterItemClickListener on the adapter
         * does not reach holders that already exist.
         */
        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getLayoutPosition gives the position as laid out at tap time, which can differ
                // from the bind-time position while list changes are pending.
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }

    }

}
