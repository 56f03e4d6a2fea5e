/*
 * Binds a list of reservation records (NetworkData) into RecyclerView rows, one
 * ItemReservationBinding row per record. The caller supplies the list with setArrayList, and may
 * also set a click listener and the sailing-time visibility flag. getItemCount reports the list
 * size, and onBindViewHolder clears each recycled row before filling in the profile image, user
 * info, ship, sailing time, status label and payment line from the record. Row taps go from
 * ItemViewHolder to the AdapterItemClickListener with the row's layout position. Each holder
 * copies the listener when it is created, so the listener must be set before rows are first laid
 * out.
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

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemReservationBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.utils.image.CircleTransform;

import java.util.ArrayList;

public class ReservationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private BaseActivity baseActivity;

    /**
     * Holds the caller's list by reference. A null list and an empty list both give zero rows in
     * getItemCount.
     */
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;

    private int lastPosition = -1; // 마지막으로 애니메이션이 실행된 포지션 위치
    /**
     * When false, onBindViewHolder hides txtSailingTime on each row it binds. Rows show the time
     * by default.
     */
    private boolean isProductTimeVisible = true;

    public boolean isLastPage = false;

    private Context context;

    public ReservationListAdapter(Context context) {
        this.context = context;
    }

    public void setProductTimeVisible(boolean isProductTimeVisible) {
        this.isProductTimeVisible = isProductTimeVisible;
    }

    /**
     * Replaces the current list with the caller's list, kept by reference, so changes the caller
     * makes to it appear on the next bind. No change notification is sent here, so the
     * RecyclerView shows the new rows only after it is told to refresh.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList){
        if(adapterArrayList != null && adapterArrayList.size() > 0)
            adapterArrayList = null;

        adapterArrayList = adapterList;
    }

    /**
     * Drops the list, so getItemCount returns 0 from then on.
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

    /**
     * Every position is a plain reservation row, so onCreateViewHolder always takes its TYPE_ITEM
     * branch.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Positions at or past the list size count as footer positions. With no list set, no position
     * does.
     */
    private boolean isPositionFooter(int position) {
        if(adapterArrayList == null) return false;
        return (position >= adapterArrayList.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // The row is inflated without attaching it to the parent (false) so RecyclerView can
            // add it itself. The holder takes whatever listener is set at this moment, and later
            // setAdapterItemClickListener calls do not reach holders that already exist.
            ItemViewHolder vh = new ItemViewHolder(ItemReservationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            vh.setClickListener(adapterItemClickListener);
            return vh;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder){
            ItemViewHolder hol = ((ItemViewHolder)holder);
            // size() is read directly, so a list must be set before any row is bound. The check
            // skips positions beyond the list.
            if(position < adapterArrayList.size()) {
                NetworkData data = adapterArrayList.get(position);

                // Every field is reset first because holders are recycled. Without this, a row
                // could briefly show the previous record's photo or text.
                hol.itemReservationBinding.imgProfile.setImageBitmap(null);
                hol.itemReservationBinding.txtUserInfo.setText(null);
                hol.itemReservationBinding.txtShipName.setText(null);
                hol.itemReservationBinding.txtSailingTime.setText(null);
                hol.itemReservationBinding.txtPayInfo.setText(null);
                hol.itemReservationBinding.txtEtcMemo.setText(null);

                // 사진
                if(!TextUtil.isNull(data.profile_image_path)){
                    // Loads the profile photo and crops it to a circle with CircleTransform.
                    Picasso.get()
                            .load(data.profile_image_path)
                            .transform(new CircleTransform())
                            .into(hol.itemReservationBinding.imgProfile);
                } else {
                    // Cancels any pending load still aimed at this recycled ImageView, so an older
                    // record's photo cannot arrive after the default background is set.
                    Picasso.get().cancelRequest(hol.itemReservationBinding.imgProfile);
                    hol.itemReservationBinding.imgProfile.setBackgroundResource(R.drawable.ic_profile_default);
                }

                // Shows the reservation name with the head count in parentheses; for example, a
                // person_count of 3 ends the text with "(3명)".
                hol.itemReservationBinding.txtUserInfo.setText(data.reservation_name+"("+data.person_count+"명)");
                hol.itemReservationBinding.txtShipName.setText(data.ship_name);
                // The sailing time is the date, a space, then start and end times joined by "~".
                hol.itemReservationBinding.txtSailingTime.setText(data.date+" "+data.sailing_start_time+"~"+data.sailing_end_time);
                hol.itemReservationBinding.txtEtcMemo.setText(data.etc_memo);

                // The flag is read again on every bind and only hides the field here.
                if(!isProductTimeVisible)
                    hol.itemReservationBinding.txtSailingTime.setVisibility(View.GONE);


                // payInfo is a suffix for the payment line, and date starts as the registration
                // time. The CANCEL case below may change both.
                String payInfo = "";
                String date = data.reg_date;
                // REQUEST|("입금대기"), CONFIRM("예약확정"), CANCEL("예약취소"), SAILING_COMPLETE("출항완료")
                switch (data.state) {
                    case "REQUEST" :
                        hol.itemReservationBinding.txtReservationState.setBackgroundResource(R.drawable.bg_f_3a5adb1_r_5);
                        hol.itemReservationBinding.txtReservationState.setText("입금대기");
                        break;

                    case "CONFIRM" :
                        hol.itemReservationBinding.txtReservationState.setBackgroundResource(R.drawable.bg_f_3a5adb1_r_5);
                        hol.itemReservationBinding.txtReservationState.setText("예약확정");
                        break;

                    case "CANCEL" :
                        hol.itemReservationBinding.txtReservationState.setBackgroundResource(R.drawable.bg_f_b9b9b9_r_5);
                        hol.itemReservationBinding.txtReservationState.setText("예약취소");
                        payInfo = " 취소";
                        // When all_cancel_yn is "Y", the bulk-cancel text replaces the label set
                        // just above.
                        if(!TextUtil.isNull(data.all_cancel_yn) && "Y".equals(data.all_cancel_yn)) {
                            hol.itemReservationBinding.txtReservationState.setText("예약일괄취소");
                        }

                        // Cancelled reservations show the cancel time instead of the registration
                        // time on the payment line.
                        date = data.cancel_date;
                        break;

                    case "SAILING_COMPLETE" :
                        hol.itemReservationBinding.txtReservationState.setBackgroundResource(R.drawable.bg_f_51c95d_r_5);
                        hol.itemReservationBinding.txtReservationState.setText("출항완료");
                        break;
                }

                // A date that TextUtil.isNull reports as empty is concatenated unchanged.
                // Otherwise TimeUtil.timeConvert is asked to turn the full timestamp into a
                // two-digit year with an AM/PM marker and hour/minute suffixes.
                if(!TextUtil.isNull(date)) {
                    date = TimeUtil.timeConvert(date, "yyyy-MM-dd HH:mm:ss", "yy.MM.dd a h시mm분");
                }

                // 결제 타입 : 1:카드결제, 2:네이버페이, 3:카카오페이, 4:무통장
                switch (data.pay_type) {
                    case "1" : // 카드결제
                        hol.itemReservationBinding.txtPayInfo.setText(date+" 카드결제" + payInfo);
                        break;

                    case "2" : // 네이버페이
                        hol.itemReservationBinding.txtPayInfo.setText(date+" 네이버페이 결제" + payInfo);
                        break;

                    case "3" : // 카카오페이
                        hol.itemReservationBinding.txtPayInfo.setText(date+" 카카오페이 결제" + payInfo);
                        break;

                    case "4" : // 무통장
                        hol.itemReservationBinding.txtPayInfo.setText(date+" 무통장 입금" + payInfo);
                        break;
                }


                // The divider shows under every row except the last. With 3 records, positions 0
                // and 1 show it and position 2 hides it.
                hol.itemReservationBinding.viewBottomLine.setVisibility(View.GONE);
                if(position < adapterArrayList.size() - 1)
                    hol.itemReservationBinding.viewBottomLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and otherwise its size. No extra footer row is
        // counted.
        int adapterCnt = 0 ;
        if(adapterArrayList != null && adapterArrayList.size() > 0) adapterCnt =  adapterArrayList.size();

        return adapterCnt;
    }

    /**
     * 리스트 아래로 뿌려주는 에니메이션 효과
     */
    private void setAnimation(View viewToAnimate, int position) {
        // Animates a position only when it is beyond every position already animated. For example,
        // once position 5 has run, binding position 3 again does nothing because 3 is not above
        // lastPosition.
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
        private ItemReservationBinding itemReservationBinding;
        private AdapterItemClickListener itemClickListener;

        /**
         * Registers the holder as click handler on the row root, so a tap anywhere on the row
         * reaches onClick.
         */
        public ItemViewHolder(ItemReservationBinding itemReservationBinding) {
            super(itemReservationBinding.getRoot());

            this.itemReservationBinding = itemReservationBinding;
            itemReservationBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // A holder created before any listener was set ignores taps. The position reported is
            // the row's current layout position.
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }
}
