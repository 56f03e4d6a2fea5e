/*
 * Shows one row per ship schedule entry, and each row holds a horizontal strip of that ship's
 * reservations built by ReservationShipUserAdapter. setArrayList supplies the records and
 * setParentAct supplies the BaseActivity used as context and for opening details, so both belong
 * before binding. onBindViewHolder fills in ship name, sailing time and head count, attaches a
 * fresh inner adapter and sets the divider. An inner tap goes first to the adapter's own
 * AdapterItemClickListener with the outer position and then opens the chosen reservation; both
 * steps need that listener to be set.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemReservation2Binding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.Debug;

import java.util.ArrayList;

/**
 * 예약현황(선박별)
 */
public class ReservationShipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private BaseActivity baseActivity;

    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;

    private int lastPosition = -1; // 마지막으로 애니메이션이 실행된 포지션 위치

    public boolean isLastPage = false;

    private Context context;

    public ReservationShipAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference and sends no change notification, so rows change only
     * after the RecyclerView is told to refresh.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList){
        if(adapterArrayList != null && adapterArrayList.size() > 0)
            adapterArrayList = null;

        adapterArrayList = adapterList;
    }

    /**
     * After this call, getItemCount returns 0.
     */
    public void setAdapterArrayListNull(){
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
        // One view type covers every row, so onCreateViewHolder always takes its TYPE_ITEM branch.
        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position) {
        if(adapterArrayList == null) return false;
        return (position >= adapterArrayList.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // The holder copies the listener now, so a later setAdapterItemClickListener call does
            // not reach holders already created.
            ItemViewHolder vh = new ItemViewHolder(ItemReservation2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            vh.setClickListener(adapterItemClickListener);
            return vh;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder){
            ItemViewHolder hol = ((ItemViewHolder)holder);
            // size() is read directly, so a list must be set before binding.
            if(position < adapterArrayList.size()) {
                NetworkData data = adapterArrayList.get(position);

                // Recycled text is cleared first so a previous ship's values cannot linger.
                hol.itemReservation2Binding.txtShipName.setText(null);
                hol.itemReservation2Binding.txtReservationCount.setText(null);
                hol.itemReservation2Binding.txtSailingTime.setText(null);

                hol.itemReservation2Binding.txtShipName.setText(data.ship_name);
                hol.itemReservation2Binding.txtSailingTime.setText(data.date+" "+data.sailing_start_time+"~"+data.sailing_end_time);
                // Appends the 명 counter; for example, a reservation_count of 2 shows "2명".
                hol.itemReservation2Binding.txtReservationCount.setText(data.reservation_count+"명");

                // 예약리스트
                ReservationShipUserAdapter reservationShipUserAdapter = new ReservationShipUserAdapter(baseActivity);
                // The inner adapter is created anew on each bind, so the strip holds this row's
                // reserve_list.
                reservationShipUserAdapter.setParentAct(baseActivity);
                reservationShipUserAdapter.setArrayList(data.reserve_list);
                reservationShipUserAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
                    @Override
                    public void onAdapterItemClick(View view, int pos) {
                        // The whole handler runs only when the outer listener is set, including
                        // opening the detail. Without that listener, inner taps do nothing.
                        if(adapterItemClickListener != null) {
                            // Logs a trace line through Debug.showDebug before forwarding the tap.
                            Debug.showDebug(">>>>>>>> onAdapterItemClick >>>>>>>> 3");
                            // Forwards the outer row position captured at bind time, not the inner
                            // pos, so the outer listener learns which ship row holds the tapped
                            // reservation.
                            adapterItemClickListener.onAdapterItemClick(view, position);

                            // 선택한 예약 항목이 목록 범위 안에 있을 때만 상세 화면으로 이동
                            NetworkData reservationDateInfo = adapterArrayList.get(position);
                            // The record is read again from the adapter's current list at the
                            // captured position, so the tap resolves against the list held at
                            // click time.
                            if(reservationDateInfo != null) {
                                if(reservationDateInfo.reserve_list != null && reservationDateInfo.reserve_list.size() > pos) {
                                    NetworkData reservationInfo = reservationDateInfo.reserve_list.get(pos);

                                    // Opens the reservation detail through the parent activity
                                    // after the outer listener has already run.
                                    baseActivity.goSubTypeAct(9, reservationInfo, false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onAdapterItemClick(View view, Object data) {

                    }

                    @Override
                    public void onAdapterItemLongClick(View view, int position) {

                    }
                });
                // With nested scrolling off, the horizontal strip leaves nested scroll handling to
                // the outer list.
                hol.itemReservation2Binding.listReservationUser.setNestedScrollingEnabled(false);
                // The horizontal layout places the reservations side by side inside the row.
                hol.itemReservation2Binding.listReservationUser.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false));

                hol.itemReservation2Binding.listReservationUser.setAdapter(reservationShipUserAdapter);


                // The divider starts hidden on each bind, because holders are recycled, and shows
                // only for positions 0 and 1. With 5 rows, rows 2 to 4 have none.
                hol.itemReservation2Binding.viewBottomLine.setVisibility(View.GONE);
                if(position < 2)
                    hol.itemReservation2Binding.viewBottomLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        int adapterCnt = 0 ;
        // Zero for a null or empty list, otherwise its size.
        if(adapterArrayList != null && adapterArrayList.size() > 0) adapterCnt =  adapterArrayList.size();

        return adapterCnt;
    }

    /**
     * 리스트 아래로 뿌려주는 에니메이션 효과
     */
    private void setAnimation(View viewToAnimate, int position) {
        // Animates only positions above lastPosition. For example, after 3 has run, binding 1 is
        // skipped and binding 4 fades in and moves lastPosition to 4.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean isLastPage){
        this.isLastPage = isLastPage;
    }

    // ITEM
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ItemReservation2Binding itemReservation2Binding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemReservation2Binding itemReservation2Binding) {
            super(itemReservation2Binding.getRoot());

            this.itemReservation2Binding = itemReservation2Binding;
            itemReservation2Binding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Reports the outer row's layout position when a listener was present at holder
            // creation. Otherwise the tap is ignored.
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }
}
