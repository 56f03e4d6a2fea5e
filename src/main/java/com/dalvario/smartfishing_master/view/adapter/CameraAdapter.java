/*
 * Shows ship cards built from NetworkData rows, each with a ship name, an image loaded by Picasso
 * and a camera toggle icon. The icon is drawn selected when toast_cam_on_off_yn is "Y". The caller
 * sets the list and one click listener. A tap on the card reaches that listener through
 * ItemViewHolder with the layout position. A tap on the icon reaches the same listener with the
 * position captured at bind time, and the view argument tells the two apart.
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
import com.dalvario.smartfishing_master.databinding.ItemCameraBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class CameraAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // region adapter
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * Registers itself on the card's root view and forwards taps with getLayoutPosition(). Nothing
     * happens while no listener is set.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemCameraBinding itemCameraBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemCameraBinding itemCameraBinding) {
            super(itemCameraBinding.getRoot());
            this.itemCameraBinding = itemCameraBinding;
            itemCameraBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }

    private Context context;
    private BaseActivity baseActivity;
    private AdapterItemClickListener adapterItemClickListener;
    private ArrayList<NetworkData> adapterArrayList;
    private int lastPosition = -1;
    public boolean isLastPage = false;

    public CameraAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the caller's list reference, not a copy, and does not notify the RecyclerView.
     * Refreshing is up to the caller.
     */
    public void setArrayList(ArrayList<NetworkData> adapterArrayList) {
        if (this.adapterArrayList != null && this.adapterArrayList.size() > 0) {
            this.adapterArrayList = null;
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
        return TYPE_ITEM;
    }

    /**
     * True for positions at or past the list size, and false when there is no list.
     */
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null)
            return false;
        else
            return position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType always returns TYPE_ITEM. Each holder receives the listener present at
        // creation, so set the listener before the list is shown.
        if (viewType == TYPE_ITEM) {
            ItemViewHolder vh = new ItemViewHolder(ItemCameraBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            vh.setClickListener(adapterItemClickListener);
            return vh;
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder) holder;

            if (position < adapterArrayList.size()) {
                NetworkData data = adapterArrayList.get(position);

                // Clears the name, the image and the toggle state first, so a recycled card shows
                // nothing from its previous row.
                hol.itemCameraBinding.txtShipName.setText(null);
                hol.itemCameraBinding.imgShip.setImageBitmap(null);
                hol.itemCameraBinding.imgCameraOnOff.setSelected(false);

                hol.itemCameraBinding.txtShipName.setText(data.ship_name);
                // A blank or whitespace-only URL is passed to Picasso as null, so no request is
                // made for it.
                Picasso.get().load(data.ship_image_url == null || data.ship_image_url.trim().isEmpty() ? null : data.ship_image_url).into(hol.itemCameraBinding.imgShip);
                // Only the exact string "Y" selects the icon. Any other value, or none, leaves it
                // unselected.
                if(!TextUtil.isNull(data.toast_cam_on_off_yn) && "Y".equals(data.toast_cam_on_off_yn)) {
                    hol.itemCameraBinding.imgCameraOnOff.setSelected(true);
                }

                // Each bind installs a new listener in place of the previous one. It reports the
                // position captured at this bind, while the card's own click reads
                // getLayoutPosition() at tap time.
                hol.itemCameraBinding.imgCameraOnOff.setOnClickListener(new View.OnClickListener() {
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

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise the list size.
        int adapterCnt = 0;
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterCnt = adapterArrayList.size();
        }
        return adapterCnt;
    }

    /**
     * Fades in a card only the first time a higher position is reached, tracked through
     * lastPosition starting at -1.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);             // @android: 기본 제공
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }
    // endregion
}
