/*
 * Lays out attachment tiles in a RecyclerView from a list of NetworkData. Position 0 is always
 * drawn as a default tile, and every later position as an attached file with a close button and a
 * select toggle. Images load through Picasso at a square size derived from DefineUtil.DESTINY,
 * from a thumbnail file, a file, an in-memory bitmap or a remote image_url. A video icon marks
 * entries that have thumFile or video_url. Taps on the tile, the close button or the select toggle
 * all go to the one listener supplied by the caller, with a position.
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
import com.dalvario.smartfishing_master.databinding.ItemAttachFile2Binding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class FileAttach2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM  = 1;
    public static final int TYPE_FOOTER = 2;
    private AdapterItemClickListener adapterItemClickListener;
    private Context context;
    /**
     * Highest position faded in by setAnimation; -1 lets position 0 animate first.
     */
    private int lastPosition = -1;
    private BaseActivity baseActivity;
    private ArrayList<NetworkData> adapterArrayList;
    /**
     * Public paging flag, set directly or through setLastPage.
     */
    public boolean isLastPage = false;

    public FileAttach2Adapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference without copying and without notifying the RecyclerView.
     */
    public void setArrayList(ArrayList<NetworkData> adapterArrayList) {
        if (this.adapterArrayList != null && this.adapterArrayList.size() > 0)
            this.adapterArrayList = null;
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
        return TYPE_ITEM;
    }

    /**
     * Positions at or past the list size are footer positions; with a null list, none are.
     */
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) return false;
        return position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only TYPE_ITEM builds a holder, matching every value getItemViewType returns.
        if (viewType == TYPE_ITEM) {

            ItemAttachFile2Binding itemAttachFileBinding =
                    ItemAttachFile2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            ItemViewHolder vh = new ItemViewHolder(itemAttachFileBinding);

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

            if (position < adapterArrayList.size()) {

                final NetworkData data = adapterArrayList.get(position);

                // Hide both layouts first so a recycled row shows only the one chosen below.
                hol.itemAttachFile2Binding.llDefault.setVisibility(View.GONE);
                hol.itemAttachFile2Binding.llAttachFile.setVisibility(View.GONE);

                // Square side passed to Picasso resize is 100 times DefineUtil.DESTINY, truncated
                // to int; a factor of 2.5 would give 250.
                final int width = (int) (100f * DefineUtil.DESTINY);

                // Position 0 shows only the default tile, and its entry's data is not displayed,
                // so attached files start at position 1.
                if (position == 0) {
                    hol.itemAttachFile2Binding.llDefault.setVisibility(View.VISIBLE);
                } else {

                    // Clear the previous image and video icon from a recycled row before loading
                    // this entry.
                    hol.itemAttachFile2Binding.imgFile.setImageBitmap(null);
                    hol.itemAttachFile2Binding.llAttachFile.setVisibility(View.VISIBLE);
                    hol.itemAttachFile2Binding.imgVideoIcon.setVisibility(View.GONE);

                    // The close button reports the position captured at bind time, so the listener
                    // can remove that entry.
                    hol.itemAttachFile2Binding.imgFileClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (adapterItemClickListener != null)
                                adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    });

                    // Only one local source is used, in the order thumFile, then file, then
                    // bitmap; an entry with both thumFile and file loads the thumbnail.
                    if (data.thumFile != null) {
                        Picasso.get()
                                .load(data.thumFile)
                                .resize(width, width)
                                .into(hol.itemAttachFile2Binding.imgFile);
                    } else if (data.file != null) {
                        Picasso.get()
                                .load(data.file)
                                .resize(width, width)
                                .into(hol.itemAttachFile2Binding.imgFile);
                    } else if (data.bitmap != null) {
                        hol.itemAttachFile2Binding.imgFile.setImageBitmap(data.bitmap);
                    }

                    // An entry with a thumFile is marked with the video icon.
                    if (data.thumFile != null) {
                        hol.itemAttachFile2Binding.imgVideoIcon.setVisibility(View.VISIBLE);
                    }

                    // A non-empty image_url is loaded into the same view after any local source.
                    // Picasso replaces an earlier request on the same ImageView, so the remote
                    // image is what finally shows.
                    if (!TextUtil.isNull(data.image_url)) {
                        Picasso.get().load(data.image_url)
                                .resize(width, width)
                                .into(hol.itemAttachFile2Binding.imgFile);
                    }

                    // A non-empty video_url also turns the video icon on, independent of the local
                    // checks above.
                    if (!TextUtil.isNull(data.video_url)) {
                        hol.itemAttachFile2Binding.imgVideoIcon.setVisibility(View.VISIBLE);
                    }

                    // The select highlight mirrors data.isSelect only. The adapter never changes
                    // it, so the listener must update isSelect and refresh the row for a tap to
                    // show.
                    hol.itemAttachFile2Binding.llMainSelect.setSelected(data.isSelect);
                    hol.itemAttachFile2Binding.llMainSelect.setOnClickListener(new View.OnClickListener() {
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

        // A null or empty list gives 0; otherwise the count is the list size, default tile
        // included.
        int adapterCnt = 0;
        if (adapterArrayList != null && adapterArrayList.size() > 0)
            adapterCnt = adapterArrayList.size();

        return adapterCnt;
    }

    /**
     * Holder for one attachment tile. A tap on the tile root reports getLayoutPosition at tap time
     * to the listener, and nothing happens while no listener is set.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemAttachFile2Binding itemAttachFile2Binding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemAttachFile2Binding itemBinding) {
            super(itemBinding.getRoot());
            this.itemAttachFile2Binding = itemBinding;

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
            // lastPosition only advances, so each position fades in at most once until the adapter
            // is recreated.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }
}
