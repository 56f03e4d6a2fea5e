/*
 * Shows a form for registering or editing a ship's captain, and picks the mode by whether the ship
 * passed in through setShipInfo carries a sailor_id. onCreateView registers with EventBus and runs
 * init, which wires the title, three underlined term links, the address search, the agreement
 * toggles and the save button. btnCheck reruns after each change and enables saving only when all
 * five text fields, an address and all three agreements are present. In edit mode, onStart asks
 * for the sailor's details, and the type 275 result fills the form through uiRefresh. save either
 * sends an update for the existing sailor, answered as type 276, or writes the captain fields onto
 * the ship data and submits the whole ship, whose type 27 result ends the screen.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentSailorManageBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentSailorManage extends BaseFragment {

    /**
     * Valid only between onCreateView and onDestroyView, which sets it to null; every click and
     * event handler here reads the form through it.
     */
    private FragmentSailorManageBinding binding;

    //유저정보
    private NetworkData userInfo;

    //업체정보
    private NetworkData companyInfo;

    /**
     * Ship data handed in before the view is built. A non-empty sailor_id selects edit mode, and
     * in create mode save writes the captain fields straight onto this object before submitting
     * it.
     */
    private NetworkData shipInfo;

    /**
     * Sailor details from the type 275 response. While this is null, onStart keeps requesting
     * them; once loaded, a restart neither refetches nor overwrites the user's edits.
     */
    private NetworkData sailorInfo;

    /**
     * Address and postcode that save sends. It is set either by event 31 or from loaded sailor
     * details, and while it is null btnCheck keeps the save button disabled.
     */
    private NetworkData addressInfo;

    /**
     * Must be called before the view is created, because init closes the activity when shipInfo is
     * still null.
     */
    public void setShipInfo(NetworkData shipInfo) {
        this.shipInfo = shipInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // recreated view from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding = FragmentSailorManageBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so no event reaches onEvent after binding
        // has been cleared.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);}
        binding = null;
    }

    @Override
    public void init() {

        // Without ship, user or company data the form can be neither built nor saved, so each
        // missing piece closes the hosting activity before any view is wired.
        if(shipInfo == null){
            baseActivity.finish();
            return;
        }

        //유저정보
        userInfo = FishingManager.getUserInfo();
        if (userInfo == null) {
            baseActivity.finish();
            return;
        }

        companyInfo = userInfo.company_info;
        if (companyInfo == null) {
            baseActivity.finish();
            return;
        }



        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);

        // A non-empty sailor_id means an existing captain is being edited: the title and subtitle
        // change and the second subtitle is hidden. Otherwise only the registration title is set.
        if(!TextUtil.isNull(shipInfo.sailor_id)) {
            binding.viewTitle.txtTitle.setText("선장 수정");
            binding.txtSubTitle.setText("선장 정보를 수정해주세요");
            binding.txtSubTitle1.setVisibility(View.GONE);
        } else {
            binding.viewTitle.txtTitle.setText("선장 등록");
        }

        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.finish();
            }
        });

        binding.viewSailorName.setViewId("viewSailorName");
        binding.viewSailorMobile.setViewId("viewSailorMobile");
        binding.viewSailorEmergencyMobie.setViewId("viewSailorEmergencyMobie");
        binding.viewSailorResidentRegistrationNumber.setViewId("viewSailorResidentRegistrationNumber");
        binding.viewSailorShipOfficerNumber.setViewId("viewSailorShipOfficerNumber");

        // Turns the terms phrase inside the layout text into an underlined, clickable link that
        // opens rule 1; LinkMovementMethod is what lets the ClickableSpan receive taps. The layout
        // text must contain the phrase, since indexOf otherwise returns -1 and that is not a valid
        // span start.
        String agree1Txt = binding.txtAgreeTermComment.getText().toString();
        SpannableString agree1Content = new SpannableString(agree1Txt);
        int agree1StartIndex = agree1Txt.indexOf("서비스 이용 약관");
        int agree1EndIndex = agree1StartIndex + "서비스 이용 약관".length();
        agree1Content.setSpan(new UnderlineSpan(), agree1StartIndex, agree1EndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 밑줄
        agree1Content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                baseActivity.showRule(1);
            }
        }, agree1StartIndex, agree1EndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 클릭 리스너

        binding.txtAgreeTermComment.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtAgreeTermComment.setText(agree1Content);

        // Same link treatment for the personal-information collection phrase, opening rule 2.
        String agree1Txt2 = binding.txtAgreeTermComment2.getText().toString();
        SpannableString agree1Content2 = new SpannableString(agree1Txt2);
        int agree1StartIndex2 = agree1Txt2.indexOf("개인정보 수집 및 이용 동의");
        int agree1EndIndex2 = agree1StartIndex2 + "개인정보 수집 및 이용 동의".length();
        agree1Content2.setSpan(new UnderlineSpan(), agree1StartIndex2, agree1EndIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 밑줄
        agree1Content2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                baseActivity.showRule(2);
            }
        }, agree1StartIndex2, agree1EndIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 클릭 리스너

        binding.txtAgreeTermComment2.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtAgreeTermComment2.setText(agree1Content2);


        // Same link treatment for the third-party provision phrase, opening rule 7.
        String agree1Txt3 = binding.txtAgreeTermComment3.getText().toString();
        SpannableString agree1Content3 = new SpannableString(agree1Txt3);
        int agree1StartIndex3 = agree1Txt3.indexOf("개인정보의 제3자 제공 동의");
        int agree1EndIndex3 = agree1StartIndex3 + "개인정보의 제3자 제공 동의".length();
        agree1Content3.setSpan(new UnderlineSpan(), agree1StartIndex3, agree1EndIndex3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 밑줄
        agree1Content3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                baseActivity.showRule(7);
            }
        }, agree1StartIndex3, agree1EndIndex3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 클릭 리스너

        binding.txtAgreeTermComment3.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtAgreeTermComment3.setText(agree1Content3);



        // Both address controls open the same search screen.
        binding.txtAddressSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchAddress();
            }
        });

        binding.txtAddressSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchAddress();
            }
        });

        // Each agreement row flips its selected state, which btnCheck reads as consent, and then
        // re-evaluates the save button.
        binding.llAgreeTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                btnCheck();
            }
        });

        binding.llAgreeTerm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                btnCheck();
            }
        });

        binding.llAgreeTerm3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                btnCheck();
            }
        });

        // Selecting this row copies the company representative's name and the user's mobile into
        // the name and mobile fields. Deselecting it leaves the copied values in place and does
        // not rerun btnCheck.
        binding.llCeoSame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                if(v.isSelected()){
                    binding.viewSailorName.setString(companyInfo.representative_name);
                    binding.viewSailorMobile.setString(userInfo.mobile);
                    btnCheck();
                }
            }
        });

        binding.txtAddSailor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // On a fresh form this leaves the button disabled, because no address or agreement exists
        // yet.
        btnCheck();

    }

    /**
     * Runs only after btnCheck has enabled the button, so at this point all five fields are
     * non-empty and addressInfo is set.
     */
    private void save(){



        String sailor_name = binding.viewSailorName.getString();
        String sailor_mobile = binding.viewSailorMobile.getString();
        String sailor_emergency_mobile = binding.viewSailorEmergencyMobie.getString();
        String sailor_resident_registration_number = binding.viewSailorResidentRegistrationNumber.getString();
        String sailor_ship_officer_number = binding.viewSailorShipOfficerNumber.getString();


        // The same number in both the contact and the emergency field shows a toast and sends
        // nothing.
        if(sailor_mobile.equals(sailor_emergency_mobile)){
            Debug.showToast(baseActivity, "연락처와 비상연락처의 전화번호가 동일하면 안됩니다");
            return;
        }

        // Edit mode sends only the sailor fields, with the existing sailor_id, as a sailor_update
        // request tagged 276; onNetworkEnd handles its result.
        if(!TextUtil.isNull(shipInfo.sailor_id)) {

            NetworkData sData = new NetworkData();
            sData.func_type = "sailor_update";

            sData.sailor_id = shipInfo.sailor_id;

            sData.sailor_name = sailor_name;
            sData.sailor_mobile = sailor_mobile;
            sData.sailor_emergency_mobile = sailor_emergency_mobile;
            sData.sailor_resident_registration_number = sailor_resident_registration_number;
            sData.sailor_ship_officer_number = sailor_ship_officer_number;

            // Address and postcode come from addressInfo, while the detail line is read from its
            // own input at save time.
            sData.sailor_address = addressInfo.address;
            sData.sailor_address_detail = binding.viewAddressDetail.getString();
            sData.sailor_postcode = addressInfo.postcode;

           callRetrofit.ship_master(276, sData, null);

        } else {

            // Create mode changes the shared shipInfo object itself, marking the sailor as
            // CAPTAIN, then submits the whole ship with its file list. The object given to
            // setShipInfo therefore keeps these values afterwards.
            shipInfo.sailor_type = "CAPTAIN";

            shipInfo.sailor_name = sailor_name;
            shipInfo.sailor_mobile = sailor_mobile;
            shipInfo.sailor_emergency_mobile = sailor_emergency_mobile;
            shipInfo.sailor_resident_registration_number = sailor_resident_registration_number;
            shipInfo.sailor_ship_officer_number = sailor_ship_officer_number;

            shipInfo.sailor_address = addressInfo.address;
            shipInfo.sailor_address_detail = binding.viewAddressDetail.getString();
            shipInfo.sailor_postcode = addressInfo.postcode;

            callRetrofit.ship(shipInfo, shipInfo.fileList);
        }
    }



    /**
     * Opens sub screen 33 with the address lookup page URL carried in networkData.url.
     */
    private void searchAddress(){
        NetworkData networkData = new NetworkData();
        networkData.url = "https://app.example/imp/api/influencer/getAddressInfoWebview2";
        baseActivity.goSubTypeAct(33, networkData, false);
    }

    /**
     * Disables the button first, so every early return leaves it disabled. It is re-enabled only
     * when all five text fields are non-empty, an address is set and all three agreement rows are
     * selected.
     */
    private void btnCheck(){

        binding.txtAddSailor.setEnabled(false);

        String sailor_name = binding.viewSailorName.getString();
        String sailor_mobile = binding.viewSailorMobile.getString();
        String sailor_emergency_mobile = binding.viewSailorEmergencyMobie.getString();
        String sailor_resident_registration_number = binding.viewSailorResidentRegistrationNumber.getString();
        String sailor_ship_officer_number = binding.viewSailorShipOfficerNumber.getString();

        if(
                TextUtil.isNull(sailor_name)
                || TextUtil.isNull(sailor_mobile)
                || TextUtil.isNull(sailor_emergency_mobile)
                || TextUtil.isNull(sailor_resident_registration_number)
                || TextUtil.isNull(sailor_ship_officer_number)
        ){
            return;
        }


        if(addressInfo == null){
            return;
        }

        if(!binding.llAgreeTerm.isSelected() || !binding.llAgreeTerm2.isSelected() || !binding.llAgreeTerm3.isSelected()){
            return;
        }


        binding.txtAddSailor.setEnabled(true);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Details are requested only until they have loaded once; in create mode dataUpdate sends
        // nothing.
        if (sailorInfo == null) {
            dataUpdate();
        }
    }

    @Override
    public void dataUpdate() {

        // Only an existing sailor can be fetched; onNetworkEnd stores and applies the type 275
        // response.
        if(shipInfo != null && !TextUtil.isNull(shipInfo.sailor_id)) {
            NetworkData sData = new NetworkData();
            sData.sailor_id = shipInfo.sailor_id;
            sData.func_type = "sailor_detail";
            callRetrofit.ship_master(275, sData);
        }

    }

    @Override
    public void uiRefresh() {

        // With no detail response there is nothing to edit, so the screen backs out.
        if(sailorInfo == null){
            baseActivity.onBackPressed();
            return;
        }

        binding.viewSailorName.setString(sailorInfo.name);
        binding.viewSailorMobile.setString(sailorInfo.mobile);
        binding.viewSailorEmergencyMobie.setString(sailorInfo.emergency_mobile);
        binding.viewSailorResidentRegistrationNumber.setString(sailorInfo.resident_registration_number);
        binding.viewSailorShipOfficerNumber.setString(sailorInfo.ship_officer_number);

        // The search control shows the saved address, and a fresh addressInfo is built from the
        // saved address and postcode, so save works without a new search.
        binding.txtAddressSearch1.setText(sailorInfo.address);
        binding.viewAddressDetail.setString(sailorInfo.address_detail);

        addressInfo = new NetworkData();
        addressInfo.address = sailorInfo.address;
        addressInfo.postcode = sailorInfo.postcode;

        // A captain who was already saved counts as having accepted all three terms, so the button
        // can enable immediately.
        binding.llAgreeTerm.setSelected(true);
        binding.llAgreeTerm2.setSelected(true);
        binding.llAgreeTerm3.setSelected(true);

        btnCheck();


    }

    @Override
    public void onBack() {

    }

    @Subscribe
    public void onEvent(EventData event) {
        // Event 31 replaces addressInfo with the picked data and displays its roadAddress, while
        // save later sends its address field. Event 2 only re-evaluates the button.
        if(event.getEvent() == 31) {

            addressInfo = null;
            addressInfo = (NetworkData) event.getData();
            binding.txtAddressSearch1.setText(addressInfo.roadAddress);

            btnCheck();
        } else if(event.getEvent() == 2) {
            btnCheck();
        }
    }

    @Override
    public void onNetworkEnd(int strType, NetworkJson resultObj) {
        super.onNetworkEnd(strType, resultObj);

        // Type 27 shows any server message and posts event 32 to other subscribers before leaving
        // the screen.
        if(strType == 27) {

            if(!TextUtil.isNull(resultObj.error_message)) {
                Debug.showToast(baseActivity, resultObj.error_message);
            }

            EventBus.getDefault().post(new EventData(32));

            // Under IS_VISITATION, the first save clears IS_FIRST_SHIP_SAVE and goes to the main
            // screen, and later saves just finish. Otherwise a dialog offers to add another ship:
            // button type 1 finishes and opens sub screen 30, any other button only finishes, and
            // a null result does nothing.
            if(DefineUtil.IS_VISITATION){
                if(DefineUtil.IS_FIRST_SHIP_SAVE){
                    DefineUtil.IS_FIRST_SHIP_SAVE = false;
                    baseActivity.goMain();
                } else {
                    baseActivity.finish();
                }
            } else {

                baseActivity.showAlertSelect(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {

                        if(dlgData == null){
                            return;
                        }

                        if(dlgData.dlgBtnType == 1){
                            baseActivity.finish();
                            baseActivity.goSubTypeAct(30, null, false);
                        } else {
                            baseActivity.finish();
                        }

                    }
                }, "추가 안 함", "선박 추가", shipInfo.ship_name +" 선박이 등록되었습니다. 다른 선박을 추가로 등록하시겠습니까?");
            }
        } else if(strType == 275) {
            // Storing the details also stops onStart from refetching them.
            sailorInfo = resultObj.data;
            uiRefresh();
        } else if(strType == 276) {
            // After an update, any message is shown and the screen backs out whatever the response
            // holds.
            if(!TextUtil.isNull(resultObj.error_message)) {
                Debug.showToast(baseActivity, resultObj.error_message);
            }

            baseActivity.onBackPressed();
        }
    }

    @Override
    public void onNetworkFail(int strType, NetworkJson resultObj) {
        super.onNetworkFail(strType, resultObj);

        // Every failed request type shows the server's error message when one is present.
        if(!TextUtil.isNull(resultObj.error_message)) {
            Debug.showToast(baseActivity, resultObj.error_message);
        }

    }

    @Override
    public void onNetworkStart(int strType) {
        super.onNetworkStart(strType);
    }

}
