/*
 * Shows a month of reservation days, one NetworkData row per cell, in a RecyclerView. Each bind
 * sets the day number and its selected state. When product_info exists it adds a species and tide
 * line, plus a "(reserved/fixed)" count coloured by remain_count and by how full the day is. A
 * cell is disabled when TimeUtil.differDay gives a negative value against today. A badge shows how
 * many products the day has. The caller supplies the list and the click listener, and taps on a
 * cell reach that listener through ItemViewHolder.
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
import com.dalvario.smartfishing_master.databinding.ItemCalReservationBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class CalReservationDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * Registers itself on the binding's root view, so a tap anywhere in the cell is forwarded with
     * getLayoutPosition(), read at tap time. Nothing happens while no listener is set.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemCalReservationBinding itemCalReservationBinding;
        private AdapterItemClickListener itemClickListener;
        public ItemViewHolder(ItemCalReservationBinding itemCalReservationBinding) {
            super(itemCalReservationBinding.getRoot());
            this.itemCalReservationBinding = itemCalReservationBinding;
            itemCalReservationBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener (AdapterItemClickListener itemClickListener) {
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
    /**
     * Highest position setAnimation has already faded in. Starting at -1 lets position 0 animate.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;

    public CalReservationDayAdapter(Context context) {
        this.context = context;
    }

    /**
     * Ends up holding the caller's list reference itself, not a copy, so later changes to that
     * list show up here. Nothing here notifies the RecyclerView, so refreshing it is left to the
     * caller.
     */
    public void setArrayList(ArrayList<NetworkData> adapterArrayList) {
        if(this.adapterArrayList != null && this.adapterArrayList.size() > 0) {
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
     * Positions at or past the list size count as footer positions. With no list, none do.
     */
    private boolean isPositionFooter (int position) {
        if(adapterArrayList == null)
            return false;
        else
            return position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType returns TYPE_ITEM for every position, so this branch is the one taken.
        // The listener is handed to each holder when it is created, so setAdapterItemClickListener
        // has to run before holders are made. Earlier holders keep whatever listener they got.
        if(viewType == TYPE_ITEM) {
            ItemViewHolder vh = new ItemViewHolder(ItemCalReservationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            vh.setClickListener(adapterItemClickListener);
            return vh;
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder)holder;

            if(position < adapterArrayList.size()) {
                NetworkData data = adapterArrayList.get(position);
                hol.itemCalReservationBinding.txtCal.setText(data.day + "");
                // Holders are recycled, so the selected, enabled, text and visibility states are
                // reset on every bind. Without that, a cell would keep state from the row it
                // showed before.
                hol.itemCalReservationBinding.txtCal.setSelected(false);
                hol.itemCalReservationBinding.txtCal.setEnabled(true);

                if(data.isSelect) {
                    hol.itemCalReservationBinding.txtCal.setSelected(true);
                }

                hol.itemCalReservationBinding.txtProductInfo.setText(null);
                hol.itemCalReservationBinding.txtReservationState.setText(null);
                // Product details need a non-empty day and a product_info. With 3 reserved out of
                // 10 fixed, the status text becomes "(3/10)".
                if(!TextUtil.isNull(data.day) && data.product_info != null) {
                    String fixedNumber = data.product_info.fixed_number;
                    String reservationCount = data.product_info.current_reservation_count;
                    String remainCount = data.product_info.remain_count;
                    String pointCommenct = "(" + reservationCount + "/" + fixedNumber + ")";

                    String fishSpecies = FishingManager.getFishSpecies(data.product_info.fish_species, data.product_info.fish_species_direct, 1);
                    String lunDate = "";
                    if(!TextUtil.isNull(data.product_info.date)) {
                        lunDate = TimeUtil.convertSolarToLunar(data.product_info.date.replace("-",""));
                    }
                    String mulComment = "";
                    // A null lunar result becomes an empty array, which keeps the length check
                    // below false and leaves mulComment empty.
                    String[] lunDates = lunDate == null ? new String[]{} : lunDate.split("-");
                    if(!TextUtil.isNull(lunDate) && lunDates.length > 2) {
                        int irun = 15;
                        int day = TextUtil.parseIntSafe(lunDates[2], 0);
                        // Lunar day 26 gives (26+7)%15 = 3, shown as "3물". Day 8 gives 15%15 = 0,
                        // shown as "조금". A day that fails to parse becomes 0 and gives "7물".
                        int mul = (day + 7) % irun;
                        if(mul == 0)
                            mulComment = "조금";
                        else
                            mulComment = mul + "물";
                    }

                    hol.itemCalReservationBinding.txtProductInfo.setText(fishSpecies + "," + mulComment);
                    hol.itemCalReservationBinding.txtReservationState.setText(pointCommenct);

                    // 예약가능 여부 - remainCount = 0 일 시 예약 마감여부 확인
                    if("0".equals(remainCount)) {
                        // Only a remain_count of exactly "0" takes this colour. The full text and
                        // pointCommenct are the same string here, so the whole status is coloured.
                        TextUtil.setTextViewColorPartial(hol.itemCalReservationBinding.txtReservationState, hol.itemCalReservationBinding.txtReservationState.getText().toString(), pointCommenct, "#ff3920", null, false);
                    } else {

                        // 예약 가능 인원이 고정인원대비 50% 이하일 경우 색상 변경
                        int fixN = TextUtil.parseIntSafe(fixedNumber, 0);
                        int resN = TextUtil.parseIntSafe(reservationCount, 0);
                        // Halving uses integer division. Fixed 10 with 4 reserved gives 5 > 4,
                        // which picks #333333. With 5 reserved, 5 > 5 is false and the colour is
                        // #1e76db. Fixed 7 halves to 3, and unparseable counts become 0, which
                        // also picks #1e76db.
                        if(fixN/2 > resN) {
                            TextUtil.setTextViewColorPartial(hol.itemCalReservationBinding.txtReservationState, hol.itemCalReservationBinding.txtReservationState.getText().toString(), pointCommenct, "#333333", null, false);
                        } else {
                            TextUtil.setTextViewColorPartial(hol.itemCalReservationBinding.txtReservationState, hol.itemCalReservationBinding.txtReservationState.getText().toString(), pointCommenct, "#1e76db", null, false);
                        }
                    }
                }

                // 과거 날짜 예약불가
                if(!TextUtil.isNull(data.day)) {
                    // Uses the row's own date, not product_info.date. A negative differDay result
                    // disables the cell. Otherwise it stays enabled, because enabled was reset to
                    // true above.
                    String today = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd");
                    String date = data.date;
                    long betweenday = TimeUtil.differDay(date, today);
                    if(betweenday < 0) {
                        hol.itemCalReservationBinding.txtCal.setEnabled(false);
                    }
                }

                hol.itemCalReservationBinding.txtProductMore.setVisibility(View.GONE);
                hol.itemCalReservationBinding.txtProductCount.setVisibility(View.GONE);
                // The count badge appears for one or more products, while txtProductMore appears
                // only for two or more.
                if(!TextUtil.isNull(data.day) && data.product_list != null && data.product_list.size() > 0) {
                    hol.itemCalReservationBinding.txtProductCount.setVisibility(View.VISIBLE);
                    hol.itemCalReservationBinding.txtProductCount.setText(data.product_list.size() + "");

                    if(data.product_list.size() > 1) {
                        hol.itemCalReservationBinding.txtProductMore.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 items.
        int adapterCnt = 0;
        if(adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterCnt = adapterArrayList.size();
        }
        return adapterCnt;
    }

    /**
     * Fades in only positions beyond any faded in before, so each row animates once while
     * scrolling forward and not when scrolling back.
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
}
