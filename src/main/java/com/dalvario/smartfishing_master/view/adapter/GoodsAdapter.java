/*
 * Lists ships as goods. Each row shows a title built from region fields and the ship name, an
 * address line, and a ship image loaded by Picasso. The screen supplies the list, the click
 * listener and the activity through setters. onBindViewHolder then fills a recycled holder from
 * the NetworkData at its position. A row click is forwarded to the shared AdapterItemClickListener
 * with the row's layout position.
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
import com.dalvario.smartfishing_master.databinding.ItemGoodsBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The field keeps the caller's list reference, which is read on every count and bind.
     */
    private ArrayList<NetworkData> adapterArrayList;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private BaseActivity baseActivity;
    private int lastPosition = -1;
    private Context context;
    public boolean isLastPage = false;

    private AdapterItemClickListener adapterItemClickListener;

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * The field ends up pointing at adapterList, which may be null. No change notification is sent
     * here.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList){
        if (null != adapterArrayList && adapterArrayList.size() > 0) {
            adapterArrayList = null;
        }
        adapterArrayList = adapterList;
    }

    public void setAdapterArrayListNull() {
        adapterArrayList = null;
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
     * With 7 items, positions 7 and above give true. A null list gives false.
     */
    private boolean isPositionFooter(int position) {
        if (null == adapterArrayList) {
            return false;
        }
        return (position >= adapterArrayList.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {

            ItemViewHolder itemViewHolder = new ItemViewHolder( ItemGoodsBinding.inflate(LayoutInflater.from( parent.getContext() ), parent, false) );
            // The holder takes the listener that is current now, so set it before rows are
            // created.
            itemViewHolder.setClickListener(adapterItemClickListener);

            return itemViewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder hol = (ItemViewHolder) holder;

            // Only positions inside the list are bound.
            if (position < adapterArrayList.size()) {

                NetworkData data = adapterArrayList.get(position);

                // Worked case: sido "A", gugun "B" and ship_name "C" give "[A B] C".
                String title = "["+data.sido + " " + data.gugun + "] " + data.ship_name;
                String address = data.address;
                // The detail is added after one space only when TextUtil.isNull reports it
                // present. Address "X" with detail "Y" gives "X Y"; without a detail the address
                // stays "X".
                if( !TextUtil.isNull(data.address_detail) ) {
                    address += (" "+data.address_detail);
                }

                hol.itemGoodsBinding.tvGoodsInfo.setText(null);
                hol.itemGoodsBinding.tvShipName.setText(null);

                hol.itemGoodsBinding.tvShipName.setText(title);
                hol.itemGoodsBinding.tvGoodsInfo.setText(address);

                // A ship with an image URL gets a Picasso load into imgShip.
                if(!TextUtil.isNull(data.ship_image_url)) {
                    Picasso.get().load( data.ship_image_url ).into(hol.itemGoodsBinding.imgShip);
                } else {
                    // Without an image URL, the pending request for this view is cancelled and its
                    // drawable cleared. Otherwise a recycled row could finish an earlier load or
                    // keep showing the previous ship's image.
                    Picasso.get().cancelRequest(hol.itemGoodsBinding.imgShip);
                    hol.itemGoodsBinding.imgShip.setImageDrawable(null);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives a count of 0, so nothing is bound.
        int adapterCnt = 0;
        if (null != adapterArrayList && adapterArrayList.size() > 0) {
            adapterCnt = adapterArrayList.size();
        }
        return adapterCnt;
    }

    /**
     * Only rows past lastPosition fade in, and lastPosition starts at -1. After rows 0 to 4 have
     * faded in, row 2 does not fade again, but row 5 does.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemGoodsBinding itemGoodsBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemGoodsBinding itemGoodsBinding) {
            super(itemGoodsBinding.getRoot());
            this.itemGoodsBinding = itemGoodsBinding;
            itemGoodsBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The listener receives the clicked root view and the row's index in the current
                // layout.
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }


    public void setLastPage(boolean _isLastPage){
        // The flag is only stored in the public isLastPage field.
        isLastPage = _isLastPage;
    }
}
