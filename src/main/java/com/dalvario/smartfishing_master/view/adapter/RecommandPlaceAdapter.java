/*
 * Shows recommended places in a RecyclerView, with one ItemRecommandPlaceBinding row for each
 * NetworkData record. Each row shows the place name and the ship image, which Picasso loads. Below
 * them is one text line per entry in the record's fishing_type_list, giving the fishing type and
 * the ship names. setArrayList supplies the records and setAdapterItemClickListener the listener
 * that each holder copies when created. A tap on a row reports its layout position to that
 * listener.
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
import com.dalvario.smartfishing_master.databinding.ItemRecommandPlaceBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class RecommandPlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * Held by reference and replaced without notifying the RecyclerView, so the caller must
     * refresh it.
     */
    private ArrayList<NetworkData> adapterArrayList;
    private Context context;
    private int lastPosition = -1;
    public boolean isLastPage = false;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;

    public RecommandPlaceAdapter(Context context) {
        this.context = context;
    }

    public void setArrayList(ArrayList<NetworkData> arrayList) {
        if (this.adapterArrayList != null && this.adapterArrayList.size() > 0) {
            this.adapterArrayList = null;
        }
        this.adapterArrayList = arrayList;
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

    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) return false;
        return position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTyp) {
        RecyclerView.ViewHolder vwHolder = null;

        if (viewTyp == TYPE_ITEM) {
            ItemViewHolder vh = new ItemViewHolder(ItemRecommandPlaceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // Copied into the holder once, so the listener must be set before rows are created.
            vh.setClickListener(adapterItemClickListener);
            vwHolder = vh;
        }
        return vwHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder) holder;

            // size() is safe here because getItemCount returns 0 for a null list, so binding never
            // runs without one.
            if (position < adapterArrayList.size()) {
                final NetworkData adapterList = adapterArrayList.get(position);



                // 지역
                hol.itemRecommandPlaceBinding.txtRecommandPlace.setText(null);
                // Cleared first because holders are recycled and would otherwise show the previous
                // place.
                hol.itemRecommandPlaceBinding.txtRecommandShipInfo.setText(null);

                String recommandPlace = adapterList.place;
                hol.itemRecommandPlaceBinding.txtRecommandPlace.setText(recommandPlace);


                // With no URL, the pending request is canceled and the image cleared, so a load
                // started for this view's earlier record does not land on the new row.
                if(!TextUtil.isNull(adapterList.ship_image_url)) {
                    Picasso.get().load(adapterList.ship_image_url).into(hol.itemRecommandPlaceBinding.imgRecommandShip);
                } else {
                    Picasso.get().cancelRequest(hol.itemRecommandPlaceBinding.imgRecommandShip);
                    hol.itemRecommandPlaceBinding.imgRecommandShip.setImageDrawable(null);
                }


                // Stays empty when fishing_type_list is null or empty, which also clears the text
                // of a recycled row.
                String recommandShipInfo = "";



                // Two entries, ROCKS_ON_THE_SEASHORE with "A" and ABOARD with "B", produce "갯바위 |
                // A", a newline, then "선상 | B".
                if(adapterList.fishing_type_list != null && adapterList.fishing_type_list.size() > 0)
                {

                    for (int cnt = 0; cnt < adapterList.fishing_type_list.size(); cnt++) {
                        NetworkData item = adapterList.fishing_type_list.get(cnt);

                        // The newline goes before every entry after the first, so there is none at
                        // the end.
                        if (cnt > 0) {
                            recommandShipInfo += "\n";
                        }

                        // Only ROCKS_ON_THE_SEASHORE maps to 갯바위; anything else, null included,
                        // maps to 선상.
                        String fishingType = "ROCKS_ON_THE_SEASHORE".equals(item.fishing_type) ? "갯바위" : "선상";

                        // ship_names is appended as given, and a null value shows as the text
                        // null.
                        recommandShipInfo += fishingType + " | " + item.ship_names;
                    }
                }


                hol.itemRecommandPlaceBinding.txtRecommandShipInfo.setText(recommandShipInfo);






            }


        }


    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, unlike RecommandLargePlaceAdapter's default of 4.
        int adapterCnt = 0;
        if (adapterArrayList != null && adapterArrayList.size() > 0)
            adapterCnt = adapterArrayList.size();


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
        this.isLastPage = lastPage;
    }

    /**
     * Listens on the whole row and passes the current layout position, as long as a listener was
     * given at creation.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemRecommandPlaceBinding itemRecommandPlaceBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemRecommandPlaceBinding itemRecommandPlaceBinding) {
            super(itemRecommandPlaceBinding.getRoot());
            this.itemRecommandPlaceBinding = itemRecommandPlaceBinding;

            itemRecommandPlaceBinding.getRoot().setOnClickListener(this);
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

}
