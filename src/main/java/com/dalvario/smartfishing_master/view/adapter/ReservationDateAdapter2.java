/*
 * Shows one row per reservation slot, with the date and sailing times, the booked and fixed
 * counts, and a nested list of that slot's reservations. The caller supplies the list, parent
 * activity and listener before binding; the outer listener receives both row taps and taps on the
 * "cancel all" text, each with the row position. In onBindViewHolder each slot's reserve_list is
 * counted to decide whether the "all cancelled" notice or the "cancel all" text is visible, and
 * then a ReservationListAdapter over that list is attached. A tap on a nested reservation opens a
 * sub screen through the activity.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemReservationDate2Binding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;

import java.util.ArrayList;

//예약 날짜 리스트를 위한 Adapter
public class ReservationDateAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts below every valid position, so setAnimation fades in position 0 on its first call.
     */
    private int lastPosition = -1;

    /**
     * getItemViewType always returns TYPE_ITEM, so only the item branch of onCreateViewHolder
     * runs.
     */
    public static final int TYPE_ITEM = 1; // 아이템(데이타) 일 경우
    public static final int TYPE_FOOTER = 2; // 푸터, 하단 로딩바 일 경우

    public boolean isLastPage = false; //마지막 페이지 여부

    /**
     * Used as the context for the nested adapter and its layout manager and as the target of
     * navigation, so it must be set before binding.
     */
    private BaseActivity baseActivity;

    private ArrayList<NetworkData> adapterArrayList; //기본적으로 리스트 형태인 ArrayList 사용
    private AdapterItemClickListener adapterItemClickListener; //클릭 리스너

    private Context context;

    //constructor
    public ReservationDateAdapter2(Context context){
        this.context = context;
    }

    //ArrayList 셋팅 함수
    public void setArrayList(ArrayList<NetworkData> adapterList){
        // Stores the caller's list by reference without notifying; the caller must notify after
        // setting or changing it.
        if(adapterArrayList != null && adapterArrayList.size() > 0){
            adapterArrayList = null;
        }

        adapterArrayList = adapterList;
    }

    //ArrayList 초기화 함수
    public void setAdapterArrayListNull(){
        // After this getItemCount is 0.
        this.adapterArrayList = null;
    }

    //아이템 클릭 리스너셋팅 함수
    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener){
        this.adapterItemClickListener = adapterItemClickListener;
    }

    //실질적으로 띄어져 있는 부모 화면의 Activity 클래스를 담음.
    public void setParentAct(BaseActivity baseActivity){
        this.baseActivity = baseActivity;
    }

    //해당 아이템의 타입 반환함수
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    //하단 로딩바 위치인지 여부 반환
    private boolean isPositionFooter(int position) {
        if(adapterArrayList == null){
            return false;
        }
        // True for any position at or past the list size; with 4 slots, positions 4 and up count
        // as the footer.
        return position >= adapterArrayList.size();
    }

    //ViewHolder 반환함수
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            final ItemViewHolder viewHolder = new ItemViewHolder(ItemReservationDate2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // The listener is read when the holder is created, so later
            // setAdapterItemClickListener calls affect only holders created afterwards.
            viewHolder.setClickListener(adapterItemClickListener);

            return viewHolder;
        }

        return null;
    }

    //실질적으로 화면에 보여지는 부분
    //on-binding을 위해 데이타를 연결하는 곳
    //각각의 holder에 따라서 별도의 처리를 해줘야 됨.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ItemViewHolder){

            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            if (position < adapterArrayList.size()){
                final NetworkData data = adapterArrayList.get(position);

                // Cleared before being set again so a recycled holder does not briefly keep old
                // text.
                itemHolder.itemReservationDate2Binding.txtDateTitle.setText(null);
                itemHolder.itemReservationDate2Binding.txtReservationCountTitle.setText(null);

                // The slot date is converted with the "yyyy-MM-dd" and "MM.dd" patterns and then
                // followed by the sailing times; start 06:00 and end 14:00 give a title ending in
                // " 06:00~14:00".
                String dateText = TimeUtil.timeConvert(data.date, "yyyy-MM-dd", "MM.dd")
                        + " " + data.sailing_start_time + "~" + data.sailing_end_time;
                itemHolder.itemReservationDate2Binding.txtDateTitle.setText(dateText);

                // Booked over fixed count; reservation_count 3 and fixed_number 10 give "예약인원
                // 3/10".
                String reservationCountText = "예약인원 " + data.reservation_count + "/" + data.fixed_number;
                itemHolder.itemReservationDate2Binding.txtReservationCountTitle.setText(reservationCountText);

                // Both texts are hidden first, so a recycled holder starts hidden and only the
                // checks below can show one of them.
                itemHolder.itemReservationDate2Binding.txtAllReservationDeleteConfirm.setVisibility(View.GONE);
                itemHolder.itemReservationDate2Binding.txtAllReservationDelete.setVisibility(View.GONE);

                boolean isAllDelete = false; //전체 삭제 여부
                int cancelCount = 0; //전체 취소로 취소된 예약 갯수
                int delCount = 0; //삭제 된 예약 State 갯수

                // Reservations in state CANCEL with all_cancel_yn "Y" go to cancelCount, other
                // CANCEL reservations go to delCount, and all other states are not counted.
                for(NetworkData reservationInfo : data.reserve_list){
                    if("CANCEL".equals(reservationInfo.state)
                            && !TextUtil.isNull(reservationInfo.all_cancel_yn)
                            && "Y".equals(reservationInfo.all_cancel_yn)){
                        ++cancelCount;
                    }
                    else if("CANCEL".equals(reservationInfo.state)){
                        ++delCount;
                    }
                }

                // An empty reserve_list also sets this, since 0 cancelled equals a size of 0.
                if(cancelCount == data.reserve_list.size()){ //전체 삭제 여부
                    isAllDelete = true;
                }


                // Example with 4 reservations, 1 all-cancelled and 3 other cancellations:
                // cancelCount 1 is not 4 and delCount 3 is below 4, so the "cancel all" text is
                // shown; with 4 other cancellations delCount reaches 4 and neither text is shown.
                if(!TextUtil.isNull(data.all_cancelable_yn) && "Y".equals(data.all_cancelable_yn)){ //전체 예약 취소하기
                    if(isAllDelete){ //ALL CANCEL 일경우 전체 예약 삭제되었습니다 텍스트 노출.
                        itemHolder.itemReservationDate2Binding.txtAllReservationDeleteConfirm.setVisibility(View.VISIBLE);
                    }
                    else{
                        //모든 예약이 삭제된 경우가 아니면 전체 예약 취소하기 노출
                        if(delCount < data.reserve_list.size()){
                            itemHolder.itemReservationDate2Binding.txtAllReservationDelete.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Registered on every bind, even when hidden, and passes the position captured at
                // bind time to the outer listener.
                itemHolder.itemReservationDate2Binding.txtAllReservationDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });


                // A new nested adapter is built on each bind over the slot's reserve_list.
                ReservationListAdapter reservationListAdapter = new ReservationListAdapter(baseActivity);
                reservationListAdapter.setParentAct(baseActivity);
                reservationListAdapter.setProductTimeVisible(false);
                reservationListAdapter.setArrayList(data.reserve_list);
                reservationListAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
                    @Override
                    public void onAdapterItemClick(View view, int pos) {
                        // Reads the slot again at tap time using the bound position, then takes
                        // the tapped reservation from its reserve_list.
                        NetworkData reservationDateInfo = adapterArrayList.get(position);

                        // Checks that the slot and its reserve_list exist and that pos lies inside
                        // reserve_list, so the tap is ignored otherwise.
                        if(reservationDateInfo != null && reservationDateInfo.reserve_list != null && reservationDateInfo.reserve_list.size() > pos){
                            NetworkData reservationInfo = reservationDateInfo.reserve_list.get(pos);
                            baseActivity.goSubTypeAct(9, reservationInfo, false);
                        }
                    }

                    @Override
                    public void onAdapterItemClick(View view, Object data) {

                    }

                    @Override
                    public void onAdapterItemLongClick(View view, int position) {

                    }
                });
                // Nested scrolling is off so the inner list moves with the outer list instead of
                // scrolling on its own.
                itemHolder.itemReservationDate2Binding.listReservationUser.setNestedScrollingEnabled(false);
                itemHolder.itemReservationDate2Binding.listReservationUser.setLayoutManager(new LinearLayoutManager(baseActivity));
                itemHolder.itemReservationDate2Binding.listReservationUser.setAdapter(reservationListAdapter);
            }
        }
    }

    //화면에 보여질 전체 아이템의 갯수를 반환
    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise its size.
        int adapterCnt = 0;

        if(adapterArrayList != null && adapterArrayList.size() > 0){
            adapterCnt = adapterArrayList.size();
        }

        return adapterCnt;
    }

    //Animation 추후 필요 시 사용할 수 있도록 설정
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition){
            // Fades in only positions beyond the highest already animated; after position 5,
            // binding position 2 again shows no animation.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    //마지막 페이지 여부 셋팅 함수
    public void setLastPage(boolean isLastPage){
        // Only stores the flag; counts and view types are unchanged.
        this.isLastPage = isLastPage;
    }


    //실제로 띄어지는 뷰홀더
    //binding을 이용하여 화면에 보여진 item view와 연결시켜 줌.
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Kept so onBindViewHolder can reach the row's texts and nested list directly.
         */
        private ItemReservationDate2Binding itemReservationDate2Binding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemReservationDate2Binding itemReservationDate2Binding) {
            super(itemReservationDate2Binding.getRoot());

            this.itemReservationDate2Binding = itemReservationDate2Binding;

            // The row root is registered once, when the holder is created; onClick passes each tap
            // on to the stored listener.
            itemReservationDate2Binding.getRoot().setOnClickListener(this);

        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener= itemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null){
                // Sends the row's current layout position, and does nothing when no listener was
                // given.
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }

}
