/*
 * Shows one row per reservation date in a RecyclerView, each row holding a date title and a nested
 * vertical list whose child adapter depends on the number given to setViewType. Before rows are
 * created the caller supplies the list with setArrayList, the parent activity with setParentAct
 * and the row listener with setAdapterItemClickListener, because onCreateViewHolder hands the
 * listener to each new holder and onBindViewHolder builds the child adapters from the activity.
 * For type 1 the child list shows the date's reserve_list, and a tap on a child row opens a sub
 * screen through the activity. Types 2 and 3 show operation_list with click handlers that do
 * nothing, and any other type leaves the title blank.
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
import com.dalvario.smartfishing_master.databinding.ItemReservationDateBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;

import java.util.ArrayList;

//예약 날짜 리스트를 위한 Adapter
public class ReservationDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts below every valid position, so the first setAnimation call, even for position 0, runs
     * the fade.
     */
    private int lastPosition = -1;

    /**
     * getItemViewType returns TYPE_ITEM for every position, so onCreateViewHolder only ever takes
     * its item branch.
     */
    public static final int TYPE_ITEM = 1; // 아이템(데이타) 일 경우
    public static final int TYPE_FOOTER = 2; // 푸터, 하단 로딩바 일 경우

    public boolean isLastPage = false; //마지막 페이지 여부

    /**
     * Serves as the context for child adapters and layout managers and as the target of navigation
     * on child taps, so it must be set before rows are bound.
     */
    private BaseActivity baseActivity;

    private ArrayList<NetworkData> adapterArrayList; //기본적으로 리스트 형태인 ArrayList 사용
    private AdapterItemClickListener adapterItemClickListener; //클릭 리스너

    private Context context;
    /**
     * Chooses the child adapter in onBindViewHolder: 1, 2 and 3 each have a branch, while the
     * default 0 matches none of them.
     */
    private int type;

    //constructor
    public ReservationDateAdapter(Context context){
        this.context = context;
    }

    /**
     * Sends no change notice, so rows already on screen keep their old layout until they are bound
     * again.
     */
    public void setViewType(int type){
        this.type = type;
    }

    //ArrayList 셋팅 함수
    public void setArrayList(ArrayList<NetworkData> adapterList){
        // Keeps the caller's list by reference and calls no notify method, so the caller must
        // notify the adapter after setting or changing it.
        if(adapterArrayList != null && adapterArrayList.size() > 0){
            adapterArrayList = null;
        }

        adapterArrayList = adapterList;
    }

    //ArrayList 초기화 함수
    public void setAdapterArrayListNull(){
        // Afterwards getItemCount reports 0, so the RecyclerView shows no rows once it is
        // notified.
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
        // True for positions at or past the end of the list; with 3 dates, position 3 counts as
        // the footer slot.
        return position >= adapterArrayList.size();
    }

    //ViewHolder 반환함수
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            // attachToRoot is false because the RecyclerView adds the row view to the parent
            // itself.
            final ItemViewHolder viewHolder = new ItemViewHolder(ItemReservationDateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // The listener is read when the holder is created, so a listener set later reaches
            // only holders created after that call.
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

            // Keeps the lookup inside the list when the bound position exceeds its current size.
            if (position < adapterArrayList.size()){
                final NetworkData data = adapterArrayList.get(position);

                // Cleared first so a recycled holder whose type matches no branch does not keep
                // the previous row's date.
                itemHolder.itemReservationDateBinding.txtDateTitle.setText(null);

                //뷰 타입별 하위 리스트 처리
                if(type == 1){
                    // Month-day text with the weekday in parentheses, e.g. date_mmdd "05.12" and
                    // date_week "Mon" give "05.12(Mon)".
                    String dateText = data.date_mmdd + "(" + data.date_week + ")";
                    itemHolder.itemReservationDateBinding.txtDateTitle.setText(dateText);

                    // A new child adapter is built on each bind, so the nested list always
                    // reflects the current row's reserve_list.
                    ReservationListAdapter reservationListAdapter = new ReservationListAdapter(baseActivity);
                    reservationListAdapter.setParentAct(baseActivity);
                    reservationListAdapter.setArrayList(data.reserve_list);
                    reservationListAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
                        @Override
                        public void onAdapterItemClick(View view, int pos) {
                            // Reads the date entry again at tap time, using the position captured
                            // when this row was bound, and then takes the tapped child from its
                            // reserve_list.
                            NetworkData reservationDateInfo = adapterArrayList.get(position);

                            // Checks that the date entry and its reserve_list exist and that pos
                            // lies inside reserve_list before reading it, so the tap is ignored
                            // otherwise.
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
                    // With nested scrolling off, the inner list does not scroll on its own but
                    // moves along with the outer list.
                    itemHolder.itemReservationDateBinding.listReservationUser.setNestedScrollingEnabled(false);
                    itemHolder.itemReservationDateBinding.listReservationUser.setLayoutManager(new LinearLayoutManager(baseActivity));
                    itemHolder.itemReservationDateBinding.listReservationUser.setAdapter(reservationListAdapter);

                }
                else if(type == 2){
                    // Unlike type 1, joins date_yyyymmdd and date_week with a single space and no
                    // parentheses.
                    String dateText = data.date_yyyymmdd + " " +data.date_week;
                    itemHolder.itemReservationDateBinding.txtDateTitle.setText(dateText);

                    ReservationShipAdapter reservationShipAdapter = new ReservationShipAdapter(baseActivity);
                    reservationShipAdapter.setArrayList(data.operation_list);
                    reservationShipAdapter.setParentAct(baseActivity);
                    // All three callbacks are empty, so taps on rows of the ship list do nothing
                    // in this adapter.
                    reservationShipAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
                        @Override
                        public void onAdapterItemClick(View view, int position) {

                        }

                        @Override
                        public void onAdapterItemClick(View view, Object data) {

                        }

                        @Override
                        public void onAdapterItemLongClick(View view, int position) {

                        }
                    });
                    itemHolder.itemReservationDateBinding.listReservationUser.setNestedScrollingEnabled(false);
                    itemHolder.itemReservationDateBinding.listReservationUser.setLayoutManager(new LinearLayoutManager(baseActivity));
                    itemHolder.itemReservationDateBinding.listReservationUser.setAdapter(reservationShipAdapter);

                }
                else if(type == 3){
                    String dateText = data.date_yyyymmdd + " " +data.date_week;
                    itemHolder.itemReservationDateBinding.txtDateTitle.setText(dateText);

                    // Same steps as type 2, but the operation_list goes to
                    // ReservationShip2Adapter.
                    ReservationShip2Adapter reservationShip2Adapter = new ReservationShip2Adapter(baseActivity);
                    reservationShip2Adapter.setArrayList(data.operation_list);
                    reservationShip2Adapter.setParentAct(baseActivity);
                    reservationShip2Adapter.setAdapterItemClickListener(new AdapterItemClickListener() {
                        @Override
                        public void onAdapterItemClick(View view, int position) {

                        }

                        @Override
                        public void onAdapterItemClick(View view, Object data) {

                        }

                        @Override
                        public void onAdapterItemLongClick(View view, int position) {

                        }
                    });
                    itemHolder.itemReservationDateBinding.listReservationUser.setNestedScrollingEnabled(false);
                    itemHolder.itemReservationDateBinding.listReservationUser.setLayoutManager(new LinearLayoutManager(baseActivity));
                    itemHolder.itemReservationDateBinding.listReservationUser.setAdapter(reservationShip2Adapter);

                }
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
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition){
            // Fades a row in only when its position is beyond the highest one already animated;
            // after position 5 has faded in, binding position 3 again shows no animation.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    //마지막 페이지 여부 셋팅 함수
    public void setLastPage(boolean isLastPage){
        // Only stores the flag in the public field; it does not change the item count or the view
        // types.
        this.isLastPage = isLastPage;
    }


    //실제로 띄어지는 뷰홀더
    //binding을 이용하여 화면에 보여진 item view와 연결시켜 줌.
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Kept so onBindViewHolder can reach the title view and the nested list without looking
         * them up again.
         */
        private ItemReservationDateBinding itemReservationDateBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemReservationDateBinding itemReservationDateBinding) {
            super(itemReservationDateBinding.getRoot());

            this.itemReservationDateBinding = itemReservationDateBinding;

            // The whole row is registered as clickable once, when the holder is created; onClick
            // passes each tap on to the stored listener.
            itemReservationDateBinding.getRoot().setOnClickListener(this);

        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener= itemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null){
                // Reports the row's position in the current layout, and does nothing when no
                // listener was given.
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }

}
