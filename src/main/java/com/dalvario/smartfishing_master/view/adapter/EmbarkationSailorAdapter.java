/*
 * Lists the people on board a sailing as RecyclerView rows built from NetworkData: role title,
 * name, formatted phone numbers, officer number, address and a masked resident registration
 * number. onBindViewHolder clears every field of the reused row first, then fills it based on
 * whether boarding_type is "CAPTAIN". A captain row shows the officer number section, and any
 * other row shows a delete icon whose tap is sent to the AdapterItemClickListener with the bound
 * position. The list is supplied by setArrayList and read on each bind.
 */
package com.dalvario.smartfishing_master.view.adapter;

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
import com.dalvario.smartfishing_master.databinding.ItemEmbarkationSailorBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class EmbarkationSailorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Holds one person's row binding and reports taps on the row root as the holder's current
     * layout position.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemEmbarkationSailorBinding itemEmbarkationSailorBinding;       // RecyclerView에 들어갈 View
        private AdapterItemClickListener itemClickListener;         // 클릭 이벤트 Listener 선언 (클릭한 아이템의 Layout Position 값)

        public ItemViewHolder(@NonNull ItemEmbarkationSailorBinding itemEmbarkationSailorBinding) {
            super(itemEmbarkationSailorBinding.getRoot());

            this.itemEmbarkationSailorBinding = itemEmbarkationSailorBinding;
            // Listening on the root lets a tap anywhere in the row reach onClick.
            itemEmbarkationSailorBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            if(null != itemClickListener){
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());                                           // 리스너 객체의 메서드 호출
            }
        }
    }

    private BaseActivity baseActivity;

    /**
     * Handed to each holder at creation for root taps, and read at click time by the delete icon's
     * listener.
     */
    private AdapterItemClickListener adapterItemClickListener;

    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener){
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity){
        this.baseActivity = baseActivity;
    }

    private ArrayList<NetworkData> adapterArrayList;

    private Context context;

    private int lastPosition = -1;
    public boolean isLastPage = false;

    public EmbarkationSailorAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself and does not notify the RecyclerView, so a refresh must
     * follow the call.
     */
    public void setArrayList(ArrayList<NetworkData> adapterArrayList){
        if(adapterArrayList != null && adapterArrayList.size() > 0){
            this.adapterArrayList = null;
        }
        this.adapterArrayList = adapterArrayList;
    }

    public void setAdapterArrayListNull(){
        adapterArrayList = null;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is a TYPE_ITEM, so onCreateViewHolder always builds an ItemViewHolder.
        return TYPE_ITEM;
    }

    private boolean isPositionFooter (int position) {
        if(null == adapterArrayList) return false;
        return position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_ITEM) {
            ItemViewHolder vh = new ItemViewHolder(ItemEmbarkationSailorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // Set once per holder, so the adapter's listener has to be in place before rows are
            // first created.
            vh.setClickListener(adapterItemClickListener);
            return vh;
        }
        else
            return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder)holder;

            // A null list gives getItemCount 0, so binding never runs against a null list.
            if(position < adapterArrayList.size()){
                final NetworkData data = adapterArrayList.get(position);


                // Every field is cleared and the officer section and delete icon are hidden,
                // because a reused holder may still show a previous person's data.
                itemHolder.itemEmbarkationSailorBinding.txtSailorTypeTitle.setText(null);
                itemHolder.itemEmbarkationSailorBinding.txtName.setText(null);
                itemHolder.itemEmbarkationSailorBinding.txtResidentRegistrationNumber.setText(null);
                itemHolder.itemEmbarkationSailorBinding.txtMobile.setText(null);
                itemHolder.itemEmbarkationSailorBinding.txtEmergencyMobile.setText(null);
                itemHolder.itemEmbarkationSailorBinding.llShipOfficerNumber.setVisibility(View.GONE);
                itemHolder.itemEmbarkationSailorBinding.txtShipOfficerNumber.setText(null);
                itemHolder.itemEmbarkationSailorBinding.txtAddress.setText(null);
                itemHolder.itemEmbarkationSailorBinding.imgDelete.setVisibility(View.GONE);

                // Only the exact string "CAPTAIN" counts as captain; any other value, including
                // null, is treated as crew and gets the delete icon.
                if ("CAPTAIN".equals(data.boarding_type)) {
                    itemHolder.itemEmbarkationSailorBinding.llShipOfficerNumber.setVisibility(View.VISIBLE);
                    itemHolder.itemEmbarkationSailorBinding.txtSailorTypeTitle.setText("선장");
                }else{
                    itemHolder.itemEmbarkationSailorBinding.imgDelete.setVisibility(View.VISIBLE);
                    itemHolder.itemEmbarkationSailorBinding.txtSailorTypeTitle.setText("선원");
                }

                itemHolder.itemEmbarkationSailorBinding.txtName.setText(data.name);
                itemHolder.itemEmbarkationSailorBinding.txtMobile.setText(TextUtil.phoneNumberFormat(data.mobile));
                itemHolder.itemEmbarkationSailorBinding.txtEmergencyMobile.setText(TextUtil.phoneNumberFormat(data.emergency_mobile));
                itemHolder.itemEmbarkationSailorBinding.txtShipOfficerNumber.setText(data.ship_officer_number);

                // address_detail is appended after a space only when it is present, and an address
                // that TextUtil.isNull judges empty is shown as an empty string.
                String addr = data.address;
                if(!TextUtil.isNull(data.address_detail)){
                    addr += " "+data.address_detail;
                }
                if(TextUtil.isNull(addr)) addr = "";

                itemHolder.itemEmbarkationSailorBinding.txtAddress.setText(addr);

                // front takes the first six characters when the value is longer than 6, and last
                // takes only the seventh character when it is longer than 7.
                String rNumber = data.resident_registration_number;
                String front = "";
                String last = "";
                if(!TextUtil.isNull(rNumber)){
                    if(rNumber.length() > 6){
                        front = rNumber.substring(0,6);
                    }

                    if(rNumber.length() > 7){
                        last = rNumber.substring(6,7);
                    }

                }

                // Both parts are needed, so a value of 7 characters or fewer leaves the field
                // empty; for 1234567890123 the row shows 123456-7 followed by six filled circles.
                if(!TextUtil.isNull(front) && !TextUtil.isNull(last)){
                    itemHolder.itemEmbarkationSailorBinding.txtResidentRegistrationNumber.setText(front+"-"+last+"\u25CF\u25CF\u25CF\u25CF\u25CF\u25CF");
                }

                // The listener uses the position captured at this bind, and it is attached even on
                // captain rows, where the icon stays hidden.
                itemHolder.itemEmbarkationSailorBinding.imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(adapterItemClickListener != null) adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        int adapterCnt = 0;

        // A null or empty list both give zero rows.
        if(null != adapterArrayList && adapterArrayList.size() > 0)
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
}
