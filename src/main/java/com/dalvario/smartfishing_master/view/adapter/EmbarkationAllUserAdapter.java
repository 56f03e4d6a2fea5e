/*
 * Binds a list of boarding records (NetworkData) to RecyclerView rows that show each person's
 * number, name, gender, birthday, address, phone numbers, boarding status and, for some rows, a
 * payment link. The host hands over the list with setArrayList and sets the click listener and
 * subType before rows are created. subType decides whether personal fields pass through the
 * TextUtil masking helpers or are shown as given. Every tappable view in a row sends the same
 * AdapterItemClickListener callback with the tapped view, so the host tells the actions apart by
 * the view.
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
import com.dalvario.smartfishing_master.databinding.ItemEmbarkationAllBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class EmbarkationAllUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Holds the caller's list object itself, not a copy, so the caller's later edits show up on
     * the next bind.
     */
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;

    private Context context;
    private int lastPosition = -1;
    private BaseActivity baseActivity;

    public boolean isLastPage = false;

    /**
     * Only the value 41 changes behaviour: it turns off masking of birthday, address, name and
     * phone numbers in onBindViewHolder.
     */
    private int subType;
    public EmbarkationAllUserAdapter(Context context){
        this.context = context;
    }

    /**
     * The nulling step is overwritten at once by the assignment, so the result is the same for any
     * prior state. No notify call is made here, so the caller must refresh the RecyclerView
     * afterwards.
     */
    public void setArrayList(ArrayList<NetworkData> adapterArrayList){
        if( this.adapterArrayList != null && this.adapterArrayList.size() > 0 )
            this.adapterArrayList = null;
        this.adapterArrayList = adapterArrayList;
    }

    public void setAdapterArrayListNull(){
        this.adapterArrayList = null;
    }

    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity){
        this.baseActivity = baseActivity;
    }

    public void setSubType(int subType){
        this.subType = subType;
    }

    /**
     * Returns TYPE_ITEM for every position, so onCreateViewHolder always takes its first branch.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Returns false when no list is set, otherwise true for any position at or past the end of the
     * list; nothing in this class calls it.
     */
    private boolean isPositionFooter(int position) {
        if( adapterArrayList == null ){
            return false;
        }
        return position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // The listener is copied into the holder when the holder is created, so a listener set
            // later reaches only the row root clicks of holders created after that.
            ItemViewHolder vh = new ItemViewHolder(ItemEmbarkationAllBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            vh.setClickListener(adapterItemClickListener);
            return vh;
        }else{
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The bound position must be below the list size; a null list is not checked here, so
        // onBindViewHolder relies on getItemCount returning 0 in that case.
        if( holder instanceof EmbarkationAllUserAdapter.ItemViewHolder ){
            EmbarkationAllUserAdapter.ItemViewHolder hol = (EmbarkationAllUserAdapter.ItemViewHolder)holder;
            if( position < adapterArrayList.size() ) {
                NetworkData data = adapterArrayList.get(position);

                // Holders are recycled, so text from a previously bound row is cleared before the
                // new values are computed.
                hol.itemEmbarkationAllBinding.txtBirthday.setText(null);
                hol.itemEmbarkationAllBinding.txtAddress.setText(null);
                hol.itemEmbarkationAllBinding.tvStatus.setText(null);
                hol.itemEmbarkationAllBinding.tvUserInfo.setText(null);// 회원정보

                String maskedBirthDay = "";
                try {
                    // Any exception inside this block, such as a null birthday on split, is
                    // swallowed and leaves the field empty.
                    if (subType != 41) {
                        // Keeps only the text before the first dot and masks the rest, e.g.
                        // "1985.03.12" becomes "1985.**.**" before birthMasking.
                        String[] birth = data.birthday.split("\\.");
                        if (birth.length > 0) {
                            maskedBirthDay = TextUtil.birthMasking(birth[0] + ".**.**");
                        }
                    } else {
                        maskedBirthDay = data.birthday;
                    }
                }catch (Exception e){}
                hol.itemEmbarkationAllBinding.txtBirthday.setText(maskedBirthDay);

                // The detail part is appended after a single space only when TextUtil.isNull
                // reports it as present.
                String addr = data.address;
                if( !TextUtil.isNull(data.address_detail) ){
                    addr += (" " + data.address_detail);
                }
                String maskedAddr = "";
                try {
                    if (subType != 41) {
                        maskedAddr = TextUtil.addressMasking(addr);
                    }else{
                        maskedAddr = addr;
                    }
                }catch (Exception e){}
                hol.itemEmbarkationAllBinding.txtAddress.setText(maskedAddr);

                String maskedName = "";
                String maskedPhone = "";
                String maskedEmergencyPhone = "";

                try {
                    // Outside subType 41 the phone numbers are formatted first and then masked;
                    // with 41 they are only formatted.
                    if (subType != 41) {

                        maskedName = TextUtil.nameMasking(data.name);
                        maskedPhone = TextUtil.phoneMasking(TextUtil.phoneNumberFormat(data.mobile));
                        maskedEmergencyPhone = TextUtil.phoneMasking(TextUtil.phoneNumberFormat(data.emergency_mobile));

                    }else{
                        maskedName = data.name;
                        maskedPhone = TextUtil.phoneNumberFormat(data.mobile);
                        maskedEmergencyPhone = TextUtil.phoneNumberFormat(data.emergency_mobile);
                    }
                }catch (Exception e){}

                // Any gender value other than "M", including null, ends up as "여", so the "남"
                // default is always overwritten.
                String sexDesc = "남";

                // 성별이 F면 여자, M이면 남자
                if( "M".equals(data.gender) )
                    sexDesc = "남";
                else
                    sexDesc = "여";

                // Builds "name(gender)" and prefixes the boarding number when present, e.g. "3. "
                // followed by the masked name and "(남)".
                String userInfoTitle = maskedName+"("+sexDesc+")";
                if( !TextUtil.isNull(data.boarding_number) )
                    userInfoTitle = data.boarding_number + ". " + userInfoTitle;
                hol.itemEmbarkationAllBinding.tvUserInfo.setText(userInfoTitle);// 회원정보 - 이름(성별)
                hol.itemEmbarkationAllBinding.txtMobile.setText(maskedPhone);// 연락처
                hol.itemEmbarkationAllBinding.txtEmergencyMobile.setText(maskedEmergencyPhone);// 비상 연락처

                // Non-USER types are staff: CAPTAIN shows "선장" and every other non-USER type shows
                // "선원". USER rows show "승선완료" only when boarding_yn is "Y".
                String status = "";
                if( !"USER".equals(data.boarding_type) ){
                    if( "CAPTAIN".equals(data.boarding_type) ){
                        // 선장
                        status = "선장";
                    }else{
                        // 선원
                        status = "선원";
                    }

                }else{
                    // 일교
                    if( "Y".equals(data.boarding_yn) ){
                        status = "승선완료";
                    }else{
                        status = "미승선";
                    }
                }
                hol.itemEmbarkationAllBinding.tvStatus.setText(status); // 미승선 , 승선완료

                // These inner listeners read the adapter's current listener at click time but
                // report the position captured at bind time. The row root instead reports
                // getLayoutPosition.
                hol.itemEmbarkationAllBinding.llStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if( adapterItemClickListener != null )
                            adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });

                TextUtil.textviewUnderLine(hol.itemEmbarkationAllBinding.txtDelete, hol.itemEmbarkationAllBinding.txtDelete.getText().toString()); // 삭제
                hol.itemEmbarkationAllBinding.txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if( adapterItemClickListener != null )
                            adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });

                // The pay link is hidden first so a recycled holder never keeps it. It is shown
                // only for USER rows with no reservation_id, labelled "결제하기" when direct_pay_yn is
                // "N" and "결제취소" otherwise.
                hol.itemEmbarkationAllBinding.txtBoardingPay.setVisibility(View.GONE);
                if( TextUtil.isNull(data.reservation_id) && "USER".equals(data.boarding_type) ){
                    hol.itemEmbarkationAllBinding.txtBoardingPay.setVisibility(View.VISIBLE);
                    if( "N".equals(data.direct_pay_yn) ){
                        hol.itemEmbarkationAllBinding.txtBoardingPay.setText("결제하기");
                    }else{
                        hol.itemEmbarkationAllBinding.txtBoardingPay.setText("결제취소");
                    }
                    TextUtil.textviewUnderLine(hol.itemEmbarkationAllBinding.txtBoardingPay, hol.itemEmbarkationAllBinding.txtBoardingPay.getText().toString()); // 결제하기 , 결제취소
                }
                hol.itemEmbarkationAllBinding.txtBoardingPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if( adapterItemClickListener != null )
                            adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        int adapterCnt = 0;
        // Returns 0 for both a null and an empty list.
        if( adapterArrayList == null || adapterArrayList.size() <= 0 )
            adapterCnt = 0;
        else
            adapterCnt = adapterArrayList.size();
        return adapterCnt;
    }

    /**
     * Fades a view in only when its position is beyond the highest one animated so far, then
     * records that position. Scrolling back up therefore does not replay the animation.
     */
    private void setAnimation(View viewToAnimate, int position){
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ItemEmbarkationAllBinding itemEmbarkationAllBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemEmbarkationAllBinding itemEmbarkationAllBinding) {
            super(itemEmbarkationAllBinding.getRoot());
            this.itemEmbarkationAllBinding = itemEmbarkationAllBinding;
            // The whole row is clickable; taps on child views that have their own listeners are
            // handled by those listeners instead.
            this.itemEmbarkationAllBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            if( itemClickListener != null )
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
        }
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

}
