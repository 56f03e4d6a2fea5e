/*
 * Binds boarding records (NetworkData) to RecyclerView rows like the sibling list adapter, using a
 * different row layout. It adds a birth-date suffix to the name line, colours the gender letter,
 * uses status backgrounds and colours, and shows a face-registration icon. The host calls
 * setArrayList, setAdapterItemClickListener and setSubType before rows are bound. subType 41 shows
 * personal fields as given, while any other value routes them through the TextUtil masking
 * helpers. Every tappable view, the row root included, reports through one
 * AdapterItemClickListener, and the host tells the actions apart by the view passed in.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemEmbarkationAllNewBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class EmbarkationAllUserNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * The caller's own list object is stored, so the caller's changes show on the next bind;
     * refreshing the view is left to the caller.
     */
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;

    private Context context;
    private int lastPosition = -1;
    private BaseActivity baseActivity;

    public boolean isLastPage = false;

    private int subType;
    public EmbarkationAllUserNewAdapter(Context context){
        this.context = context;
    }

    /**
     * Clearing and then assigning has the same effect as a plain assignment. No notify call is
     * made, so the caller must refresh the RecyclerView.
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
     * Every position maps to TYPE_ITEM, so onCreateViewHolder never reaches its else branch.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * False when no list is set, otherwise true for any position at or past the list end; no
     * method here calls it.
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
            // The holder captures the listener set at creation time; the per-view listeners in
            // onBindViewHolder read the adapter field at click time instead.
            ItemViewHolder vh = new ItemViewHolder(ItemEmbarkationAllNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            vh.setClickListener(adapterItemClickListener);
            return vh;
        }else{
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if( holder instanceof EmbarkationAllUserNewAdapter.ItemViewHolder ){
            EmbarkationAllUserNewAdapter.ItemViewHolder hol = (EmbarkationAllUserNewAdapter.ItemViewHolder)holder;
            // A null list is not checked here; getItemCount returns 0 in that case, so this method
            // is not reached.
            if( position < adapterArrayList.size() ) {
                NetworkData data = adapterArrayList.get(position);

                // Recycled holders still carry the last row's text, so the fields are blanked
                // before rebinding.
                hol.itemEmbarkationAllNewBinding.txtBirthday.setText(null);
                hol.itemEmbarkationAllNewBinding.txtAddress.setText(null);
                hol.itemEmbarkationAllNewBinding.tvStatus.setText(null);
                hol.itemEmbarkationAllNewBinding.tvUserInfo.setText(null);// 회원정보

                String maskedBirthDay = "";
                String birthYear = "";
                try {
                    if (subType != 41) {
                        // A birthday that TextUtil.isNull rejects becomes an empty array, so
                        // neither branch runs and both the birthday and birthYear stay empty.
                        String[] birth = TextUtil.isNull(data.birthday) ? new String[]{} : data.birthday.split("\\.");
                        if (birth.length >= 3) {
                            maskedBirthDay = TextUtil.birthMasking(birth[0] + ".**.**");
                            // With three parts the year digits are trimmed to two, e.g.
                            // "1985.03.12" gives "19850312" and then "850312", while the shown
                            // birthday is "1985.**.**" passed through birthMasking. With only one
                            // or two parts birthYear stays empty.
                            String addBirth = birth[0] + birth[1] + birth[2];
                            birthYear = addBirth.substring(2);
                        }else if (birth.length > 0) {
                            maskedBirthDay = TextUtil.birthMasking(birth[0] + ".**.**");
                        }
                    } else {
                        maskedBirthDay = data.birthday;
                    }
                }catch (Exception e){}
                hol.itemEmbarkationAllNewBinding.txtBirthday.setText(maskedBirthDay);

                // The detail is added after one space only when present; with subType 41 the
                // joined address is shown unmasked.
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
                hol.itemEmbarkationAllNewBinding.txtAddress.setText(maskedAddr);

                String maskedName = "";
                String maskedPhone = "";
                String maskedEmergencyPhone = "";

                try {
                    // Outside subType 41 phone numbers are formatted and then masked; with 41 they
                    // are only formatted.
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

                String sexDesc = "남";

                // 성별이 F면 여자, M이면 남자
                if( "M".equals(data.gender) )
                    sexDesc = "남";
                else
                    sexDesc = "여";

                // Produces e.g. "3. " + name + "(남,850312)". When birthYear is empty the text ends
                // in "(남,)", which still contains the "남," or "여," substring that is coloured
                // below.
                String userInfoTitle = maskedName+"("+sexDesc+","+birthYear+")";
                if( !TextUtil.isNull(data.boarding_number) )
                    userInfoTitle = data.boarding_number + ". " + userInfoTitle;
                hol.itemEmbarkationAllNewBinding.tvUserInfo.setText(userInfoTitle);// 회원정보 - 이름(성별)
                // 여 #E21616
                // 남 #0E89F5
                if( "남".equals(sexDesc) ){
                    String pointStr = "남,";
                    TextUtil.setTextViewColorPartial(hol.itemEmbarkationAllNewBinding.tvUserInfo, hol.itemEmbarkationAllNewBinding.tvUserInfo.getText().toString(), pointStr, "#0E89F5", null, false, 1);
                }else{
                    String pointStr = "여,";
                    TextUtil.setTextViewColorPartial(hol.itemEmbarkationAllNewBinding.tvUserInfo, hol.itemEmbarkationAllNewBinding.tvUserInfo.getText().toString(), pointStr, "#E21616", null, false, 1);
                }

                // Only the main number gets the "연락처 : " prefix; the emergency number is shown
                // bare.
                hol.itemEmbarkationAllNewBinding.txtMobile.setText("연락처 : "+maskedPhone);// 연락처
                hol.itemEmbarkationAllNewBinding.txtEmergencyMobile.setText(maskedEmergencyPhone);// 비상 연락처

                String status = "";
                // Each branch sets its own background and text colour, so a recycled holder never
                // keeps the previous row's style. Staff rows (CAPTAIN → "선장", any other non-USER
                // type → "선원") share one style, and USER rows switch between "승선" and "미승선" on
                // boarding_yn "Y".
                if( !"USER".equals(data.boarding_type) ){
                    if( "CAPTAIN".equals(data.boarding_type) ){
                        // 선장
                        status = "선장";
                    }else{
                        // 선원
                        status = "선원";
                    }
                    hol.itemEmbarkationAllNewBinding.llStatus.setBackgroundResource(R.drawable.btn_embarkation1);
                    hol.itemEmbarkationAllNewBinding.tvStatus.setTextColor(Color.parseColor("#4E89D6"));
                }else{
                    // 일교
                    if( "Y".equals(data.boarding_yn) ){
                        status = "승선";
                        hol.itemEmbarkationAllNewBinding.llStatus.setBackgroundResource(R.drawable.btn_embarkation2);
                        hol.itemEmbarkationAllNewBinding.tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    }else{
                        hol.itemEmbarkationAllNewBinding.llStatus.setBackgroundResource(R.drawable.btn_embarkation3);
                        hol.itemEmbarkationAllNewBinding.tvStatus.setTextColor(Color.parseColor("#FB4B63"));
                        status = "미승선";
                    }
                }
                hol.itemEmbarkationAllNewBinding.tvStatus.setText(status); // 미승선 , 승선


                // These listeners report the position captured when the row was bound, while a tap
                // on the row root reports getLayoutPosition.
                hol.itemEmbarkationAllNewBinding.llStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if( adapterItemClickListener != null )
                            adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });

                TextUtil.textviewUnderLine(hol.itemEmbarkationAllNewBinding.txtDelete, hol.itemEmbarkationAllNewBinding.txtDelete.getText().toString()); // 삭제
                hol.itemEmbarkationAllNewBinding.txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if( adapterItemClickListener != null )
                            adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });

                // The pay link is hidden first for recycled holders. It is shown only for USER
                // rows with no reservation_id, labelled "결제하기" when direct_pay_yn is "N" and
                // "결제취소" for any other value.
                hol.itemEmbarkationAllNewBinding.txtBoardingPay.setVisibility(View.GONE);
                if( TextUtil.isNull(data.reservation_id) && "USER".equals(data.boarding_type) ){
                    hol.itemEmbarkationAllNewBinding.txtBoardingPay.setVisibility(View.VISIBLE);
                    if( "N".equals(data.direct_pay_yn) ){
                        hol.itemEmbarkationAllNewBinding.txtBoardingPay.setText("결제하기");
                    }else{
                        hol.itemEmbarkationAllNewBinding.txtBoardingPay.setText("결제취소");
                    }
                    TextUtil.textviewUnderLine(hol.itemEmbarkationAllNewBinding.txtBoardingPay, hol.itemEmbarkationAllNewBinding.txtBoardingPay.getText().toString()); // 결제하기 , 결제취소
                }
                hol.itemEmbarkationAllNewBinding.txtBoardingPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if( adapterItemClickListener != null )
                            adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });

                // The icon is shown only when face_reg_yn is exactly lowercase "y"; an uppercase
                // "Y" keeps it hidden.
                hol.itemEmbarkationAllNewBinding.imgFaceDetection.setVisibility(View.GONE); // 얼굴 인식 등록 여부
                if( !TextUtil.isNull(data.face_reg_yn) && "y".equals(data.face_reg_yn) ) {
                    hol.itemEmbarkationAllNewBinding.imgFaceDetection.setVisibility(View.VISIBLE);
                }

                // The tap reaches the host even while the icon is hidden, but a GONE view cannot
                // be tapped, so in practice only visible icons report.
                hol.itemEmbarkationAllNewBinding.imgFaceDetection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if( adapterItemClickListener != null )
                            adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });
            }
        }
    }

    /**
     * Returns 0 when the list is null or empty, which keeps onBindViewHolder from ever touching a
     * null list.
     */
    @Override
    public int getItemCount() {
        int adapterCnt = 0;
        if( adapterArrayList == null || adapterArrayList.size() <= 0 )
            adapterCnt = 0;
        else
            adapterCnt = adapterArrayList.size();
        return adapterCnt;
    }

    /**
     * Starts the platform fade-in only for a position higher than any animated before and raises
     * lastPosition to it. A view scrolled back into range is shown without the animation.
     */
    private void setAnimation(View viewToAnimate, int position){
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Holds the row binding and forwards root taps with the holder's current layout position. The
     * listener is fixed when onCreateViewHolder calls setClickListener.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ItemEmbarkationAllNewBinding itemEmbarkationAllNewBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemEmbarkationAllNewBinding itemEmbarkationAllNewBinding) {
            super(itemEmbarkationAllNewBinding.getRoot());
            this.itemEmbarkationAllNewBinding = itemEmbarkationAllNewBinding;
            this.itemEmbarkationAllNewBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // A null listener makes root taps do nothing.
            if( itemClickListener != null )
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
        }
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

}
