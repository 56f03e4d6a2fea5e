/*
 * Shows a form for adding one passenger to a fishing trip's boarding list and sends it to the
 * server. The caller passes trip data through setData before the view is built. init wires the
 * form and prefills it when that data carries fingerInfo, then dataUpdate asks for trip details
 * (request 39), and the reply fills the header through uiRefresh. Boarding_add submissions go out
 * as request 41 from the add button, from a confirmed lookup result (49 or 60) or automatically
 * from a request 46 result; a success clears the form, speaks a TTS message and finishes the
 * activity. EventBus events, registered while the view exists, deliver an address (30), ask for a
 * button recheck (2) or reload details (36).
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.network.RetrofitClient;
import com.dalvario.smartfishing_master.databinding.FragmentEmbarkationPassengerUserAddBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.dialog.DlgContactSearch;
import com.dalvario.smartfishing_master.view.dialog.DlgEmbarkationSailor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentEmbarkationPassengerUserAdd extends BaseFragment {
    private FragmentEmbarkationPassengerUserAddBinding binding;
    /**
     * Set by setData. It must be assigned before onCreateView, because init reads fingerInfo from
     * it and dataUpdate backs out when it is null.
     */
    private NetworkData intentData;
    /**
     * Trip detail from the request 39 reply. Its operation_id goes into every boarding_add body,
     * and the sailor dialog receives it as it stands at tap time, which is null before the first
     * reply.
     */
    private NetworkData detailData;
    /**
     * Body of the latest boarding_add request; each submit path replaces it with a new object
     * before calling request 41.
     */
    private NetworkData params;
    /**
     * Selected address. Being non-null is one of btnCheck's conditions, and the add button reads
     * address and postcode from it. It is set by event 30, by the fingerInfo prefill or by a 46
     * reply, and initForm clears it.
     */
    private NetworkData addressInfo;
    /**
     * Count of consecutive empty 46 replies; reaching 3 resets it and offers a contact search, and
     * any 49 or 60 reply also resets it.
     */
    private int searchFailCount = 0;
    private boolean isFirstFinger = true;
    /**
     * Marks a submission that happens without a tap. The fingerInfo prefill sets it so uiRefresh
     * clicks the add button, the 46 path sets it before submitting, and a 41 success in auto mode
     * clears it.
     */
    private boolean isAutoReg = false;
    /**
     * Time in milliseconds of the last add-button submit that passed the two-second guard.
     */
    private long lastSubmit = 0;
    NetworkData fingerPrintData;

    /**
     * Call before the view is created, since init and dataUpdate read the value during
     * onCreateView.
     */
    public void setData(NetworkData data){
        intentData = data;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The check avoids a second registration when onCreateView runs again for the same
        // instance; onDestroyView unregisters, so no events arrive while binding has no live view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentEmbarkationPassengerUserAddBinding.inflate(inflater,container,false);
        // init runs only after binding exists, because it touches every view.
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
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("승선자추가");
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });
        // Both address fields open the same search screen; addressInfo is replaced only in
        // onEvent's event 30 branch.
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

        binding.llAgreeTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the agreement row's selection and then recomputes the add button.
                v.setSelected(!v.isSelected());
                btnCheck();
            }
        });
        binding.llSailorDetailGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's result callback does nothing; it only displays detailData.
                DlgEmbarkationSailor dlg = new DlgEmbarkationSailor();
                dlg.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData resultData) {

                    }
                }, detailData);
                baseActivity.dialogShow(dlg, "DLG_EMBARKATION_SAILOR");
            }
        });
        // The two tabs act as a radio pair, since selecting one clears the other. Neither is
        // selected until a tap or a prefill.
        binding.txtTabMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(true);
                binding.txtTabWoman.setSelected(false);
                btnCheck();
            }
        });
        binding.txtTabWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(true);
                binding.txtTabMan.setSelected(false);
                btnCheck();
            }
        });

        // The fingerprint row and image start hidden, and initForm hides the image again.
        binding.llFingerPrintGo.setVisibility(View.GONE);
        binding.imgFingerPrint.setVisibility(View.GONE);

        binding.txtAddUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the form. addressInfo is used directly, relying on btnCheck enabling the
                // button only while it is non-null.
                String name = binding.viewName.getString();
                String birthday = binding.viewBirthday.getString();
                // Any state without the man tab selected, including neither tab, sends F.
                String gender = "F";
                if(binding.txtTabMan.isSelected()){
                    gender = "M";
                }
                String mobile = binding.viewMobile.getString();
                String address = addressInfo.address;
                String address_detail = binding.viewAddressDetail.getString();
                String postcode = addressInfo.postcode;
                String emergency_mobile = binding.viewEmergencyPhone.getString();

                // Identical numbers are refused before a request body is built.
                if(mobile.equals(emergency_mobile)){
                    Debug.showToast(baseActivity, "연락처와 비상연락처의 전화번호가 동일하면 안됩니다");
                    return;
                }

                // The body is built before the throttle check, so a refused tap still replaces the
                // params field.
                params = new NetworkData();
                params.func_type = "boarding_add";
                params.operation_id = detailData.operation_id;
                params.boarding_type = "USER";
                params.name = name;
                params.birthday = birthday;
                params.gender = gender;
                params.mobile = mobile;
                params.emergency_mobile = emergency_mobile;
                params.address = address;
                params.address_detail = address_detail;
                params.postcode = postcode;

                // Ignore repeated submits within two seconds
                if (System.currentTimeMillis() - lastSubmit < 2000) {
                    Debug.showToast(baseActivity, "잠시만요, 등록 처리 중입니다.");
                    return;
                }
                // The time is stamped only when a request goes out. A tap 1.5 s after an accepted
                // one is refused and does not extend the window, so a tap at 2.1 s goes through.
                lastSubmit = System.currentTimeMillis();

                // Request code 41; the reply arrives in onNetworkEnd, or in onNetworkFail on
                // error.
                callRetrofit.boarding_master(41, params);
            }
        });

        // Prefill path, used when the caller supplied fingerInfo; it also turns on automatic
        // submission.
        if(intentData != null){
            if(intentData.fingerInfo != null){
                isAutoReg = true;
                NetworkData data = intentData.fingerInfo;
                if(!TextUtil.isNull(data.birthday)){
                    // Separators are stripped, so "1990.01.02" or "1990-01-02" both become
                    // "19900102".
                    data.birthday = data.birthday.replace(".","");
                    data.birthday = data.birthday.replace("-","");
                }
                binding.viewName.setString(data.name);
                binding.viewMobile.setString(data.mobile);
                binding.viewBirthday.setString(data.birthday);
                binding.txtAddressSearch1.setText(data.address);
                binding.viewEmergencyPhone.setString(data.emergency_mobile);
                binding.viewAddressDetail.setString(data.address_detail);

                // A new addressInfo lets btnCheck pass. A gender tab is selected only for an exact
                // "M" or "F".
                addressInfo = new NetworkData();
                addressInfo.address = data.address;
                addressInfo.postcode = data.postcode;
                if("M".equals(data.gender)){
                    binding.txtTabMan.setSelected(true);
                }
                if("F".equals(data.gender)){
                    binding.txtTabWoman.setSelected(true);
                }
            }

        }

        binding.viewName.setViewId("viewName");
        binding.viewMobile.setViewId("viewMobile");
        binding.viewEmergencyPhone.setViewId("viewEmergencyPhone");

        // Runs after the prefill so the button state reflects the prefilled values.
        btnCheck();
        // Called last. Its 39 reply runs uiRefresh, which performs the automatic submit when
        // isAutoReg is set.
        dataUpdate();
    }

    private void searchAddress(){
        NetworkData data = new NetworkData();
        // Opens sub-screen type 31 with the address search URL.
        data.url = RetrofitClient.ADDRESS_SEARCH_URL;
        baseActivity.goSubTypeAct(31, data, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void dataUpdate() {
        // Without intentData there is no operation_id to query, so the screen backs out.
        if(intentData == null){
            baseActivity.onBackPressed();
            return;
        }

        // This local shadows the params field, so the detail request leaves the boarding_add body
        // untouched.
        NetworkData params = new NetworkData();
        params.func_type = "detail";
        params.operation_id = intentData.operation_id;
        callRetrofit.boarding_master(39, params);
    }

    @Override
    public void uiRefresh() {
        // Clears the header first, so a null detailData leaves it empty instead of stale.
        binding.txtProductInfo.setText(null);

        binding.txtShipName.setText(null);
        if(detailData != null){
            binding.txtShipName.setText(detailData.ship_name);

            // The yyyy-MM-dd date is reformatted to Korean year, month and day with weekday,
            // followed by "start~end" sailing times, a newline, the rocks label for
            // ROCKS_ON_THE_SEASHORE or the boat label for any other type, a middle dot and the
            // species text.
            String dateStr = TimeUtil.dateToString(TimeUtil.stringTodate(detailData.date, "yyyy-MM-dd"), "yyyy년 MM월 dd일 (E)")
                    + " " + detailData.sailing_start_time+"~"+detailData.sailing_end_time +"\n"
                    + ("ROCKS_ON_THE_SEASHORE".equals(detailData.fishing_type)?"갯바위":"선상") + "\u30fb" + FishingManager.getFishSpecies(detailData.fish_species, detailData.fish_species_direct, -1);
            binding.txtProductInfo.setText(dateStr);;
        }

        // Automatic submit 500 ms after the details are shown. It comes after detailData is set,
        // which the click handler needs for operation_id. Any 39 reply arriving while isAutoReg is
        // still true clicks again.
        if(isAutoReg){
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.txtAddUser.performClick();
                }
            }, 500);
        }
    }

    @Override
    public void onBack() {

    }


    @Override
    public void onNetworkEnd(int requestCode, NetworkJson resultData) {
        super.onNetworkEnd(requestCode, resultData);

        if(requestCode == 39){
            // Replaced by the reply data, which may be null.
            detailData = null;
            detailData = resultData.data;
            uiRefresh();
        }
        else if(requestCode == 49){
            // A reply to the contact search ends the failure streak, whether or not it found
            // anyone.
            searchFailCount = 0;
            if(resultData.data != null){
                baseActivity.showAlertSelect(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if(dlgData == null){
                            return;
                        }
                        // Only button type 1 submits. The body maps the server fields sex,
                        // phone_number, emergency_phone and residence_addr, has no address_detail
                        // or postcode, and skips the form, btnCheck and the two-second guard.
                        if(dlgData.dlgBtnType == 1){
                            params = new NetworkData();
                            params.func_type = "boarding_add";
                            params.operation_id = detailData.operation_id;
                            params.boarding_type = "USER";
                            params.name = resultData.data.name;
                            params.birthday = resultData.data.birthday;
                            params.gender = resultData.data.sex;
                            params.mobile = resultData.data.phone_number;
                            params.emergency_mobile = resultData.data.emergency_phone;
                            params.address = resultData.data.residence_addr;
                            callRetrofit.boarding_master(41, params);
                        }
                    }
                }, "아니오","예",  "검색되었습니다. 승선 명부에 등록하시겠습니까?");

            }
            else{
                Debug.showToast(baseActivity, "지문이 등록되지 않았으니 지문 등록 하십시요");
                baseActivity.playTTS("지문이 등록되지 않았으니 지문 등록 하십시요", null);
            }

        }
        else if(requestCode == 60){
            // Handled like 49, but with a different empty-result toast and no TTS.
            searchFailCount = 0;

            if(resultData.data != null){
                baseActivity.showAlertSelect(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if(dlgData == null){
                            return;
                        }
                        if(dlgData.dlgBtnType == 1){
                            params = new NetworkData();
                            params.func_type = "boarding_add";
                            params.operation_id = detailData.operation_id;
                            params.boarding_type = "USER";
                            params.name = resultData.data.name;
                            params.birthday = resultData.data.birthday;
                            params.gender = resultData.data.sex;
                            params.mobile = resultData.data.phone_number;
                            params.emergency_mobile = resultData.data.emergency_phone;
                            params.address = resultData.data.residence_addr;
                            callRetrofit.boarding_master(41, params);
                        }
                    }
                }, "아니오","예",  "검색되었습니다. 승선 명부에 등록하시겠습니까?");

            }
            else{
                Debug.showToast(baseActivity, "검색된 정보가 존재하지 않습니다. 수동으로 등록해주세요.");
            }
        }
        else if(requestCode == 41){
            // Subscribers to event 36, this fragment included, reload details through dataUpdate.
            // isAutoReg is cleared below, so a detail reply arriving afterwards does not click
            // again.
            EventBus.getDefault().post(new EventData(36));
            // Empties every field and addressInfo, which leaves the add button disabled.
            initForm();
            // Both branches finish the activity after 500 ms; they differ only in toast and TTS
            // text.
            if(isAutoReg){
                isAutoReg = false;
                Debug.showToast(baseActivity, "승선등록이 되었습니다.");
                baseActivity.playTTS("승선되었습니다", null);
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        baseActivity.finish();
                    }
                }, 500);
            }
            else{
                baseActivity.playTTS("승선등록이 되었습니다.", null);
                Debug.showToast(baseActivity, "승선되었습니다");
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        baseActivity.finish();
                    }
                }, 500);
                NetworkData data = resultData.data;
            }
        }

        // A separate if chain, so 52 and 46 are tested even after one of the codes above matched.
        if(requestCode == 52){
            baseActivity.playTTS("등록이 완료 되었습니다", null);
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    baseActivity.finish();
                }
            }, 500);
        }
        else if(requestCode == 46){
            // A 46 reply holds one passenger record. Non-null data fills the form and submits at
            // once, and null counts as a failed lookup.
            NetworkData data = resultData.data;
            if(data != null){
                binding.viewName.setString(data.name);
                if(!TextUtil.isNull(data.birthday)){
                    String birthday = data.birthday.replace("-", "");
                    binding.viewBirthday.setString(birthday);
                }


                // Both tabs are cleared first, so a missing or other sex value leaves neither
                // selected, which the submit below sends as F.
                binding.txtTabMan.setSelected(false);
                binding.txtTabWoman.setSelected(false);
                if(!TextUtil.isNull(data.sex))
                if("M".equals(data.sex)){
                    binding.txtTabMan.setSelected(true);
                }
                if(!TextUtil.isNull(data.sex))
                if("F".equals(data.sex)){
                    binding.txtTabWoman.setSelected(true);
                }
                // Hyphens are removed from the phone numbers; an empty value leaves the field's
                // current text.
                if(!TextUtil.isNull(data.phone_number))
                binding.viewMobile.setString(data.phone_number.replace("-",""));
                if(!TextUtil.isNull(data.emergency_phone))
                binding.viewEmergencyPhone.setString(data.emergency_phone.replace("-",""));
                binding.txtAddressSearch1.setText(data.residence_addr);
                // With an empty residence_addr, addressInfo keeps its earlier value. A new one has
                // no postcode, so postcode goes out null.
                if(!TextUtil.isNull(data.residence_addr)){
                    addressInfo = new NetworkData();
                    addressInfo.address = data.residence_addr;
                }



                // Values are read back from the views, so a field the reply left empty keeps what
                // was typed earlier. Unlike the button handler, this path accepts a null
                // addressInfo.
                String name = binding.viewName.getString();
                String birthday = binding.viewBirthday.getString();
                String gender = "F";
                if(binding.txtTabMan.isSelected()){
                    gender = "M";
                }
                String mobile = binding.viewMobile.getString();
                String address = addressInfo != null ? addressInfo.address : null;
                String address_detail = binding.viewAddressDetail.getString();
                String postcode = addressInfo != null ? addressInfo.postcode : null;
                String emergency_mobile = binding.viewEmergencyPhone.getString();

                // Set so that the 41 success takes the automatic branch.
                isAutoReg = true;
                params = new NetworkData();
                params.func_type = "boarding_add";
                params.operation_id = detailData.operation_id;
                params.boarding_type = "USER";
                params.name = name;
                params.birthday = birthday;
                params.gender = gender;
                params.mobile = mobile;
                params.emergency_mobile = emergency_mobile;
                params.address = address;
                params.address_detail = address_detail;
                params.postcode = postcode;

                callRetrofit.boarding_master(41, params);
            }
            else{
                // The first and second empty replies play the retry message. The third resets the
                // count and offers the contact search.
                ++searchFailCount;
                // After three failed lookups, fall back to searching by contact info
                if(searchFailCount >= 3){
                    searchFailCount = 0;
                    baseActivity.playTTS("실패하였습니다.정보를 입력하세요", null);
                    searchPassengerByInfo();
                }else{
                    baseActivity.playTTS("실패하였습니다 .지문인식을 누른후 다시 하십시요", null);
                }
            }
        }
    }

    private void searchPassengerByInfo(){

        // Asks for confirmation first, and only dialog button type 1 opens the contact search
        // dialog.
        baseActivity.showAlertSelect(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
                if(dlgData.dlgBtnType == 1){
                    DlgContactSearch dlg = new DlgContactSearch();
                    dlg.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData resultData) {
                            if(resultData == null){
                                return;
                            }
                            // The two option values from the dialog go out as name and mobile in a
                            // contact_search request, code 49.
                            if(resultData.dlgBtnType == 1){
                                String name = resultData.dlgOption1Value;
                                String mobile = resultData.dlgOption2Value;
                                NetworkData params = new NetworkData();
                                params.func_type = "contact_search";
                                params.name = name;
                                params.mobile = mobile;
                                callRetrofit.boarding_master(49, params);
                            }
                        }
                    });
                    baseActivity.dialogShow(dlg, "DLG_CONTACT_SEARCH");

                }
            }
        }, "아니오","예",  "3회 검색 실패하여 승선자 명과 생년월일 정보로 검색을 시작합니다. 검색하시겠습니까?");
    }

    /**
     * Resets every input and the fingerprint image, drops addressInfo and recomputes the button,
     * which is then disabled because the required fields are empty.
     */
    private void initForm(){
        binding.viewName.setString(null);
        binding.viewBirthday.setString(null);
        binding.txtTabWoman.setSelected(false);
        binding.txtTabMan.setSelected(false);
        binding.viewMobile.setString(null);
        binding.txtAddressSearch1.setText(null);
        binding.viewAddressDetail.setString(null);
        binding.viewEmergencyPhone.setString(null);
        binding.llAgreeTerm.setSelected(false);
        binding.imgFingerPrint.setImageBitmap(null);
        binding.imgFingerPrint.setVisibility(View.GONE);
        addressInfo = null;
        btnCheck();
    }

    @Override
    public void onNetworkStart(int requestCode) {
        super.onNetworkStart(requestCode);
    }

    @Override
    public void onNetworkFail(int requestCode, NetworkJson resultData) {
        super.onNetworkFail(requestCode, resultData);
        // Only boarding_add failures show the server's error_message, and only when it is not
        // empty.
        if(requestCode == 41){
            if(!TextUtil.isNull(resultData.error_message))
                Debug.showToast(getActivity(), resultData.error_message);
        }
    }

    @Subscribe
    public void onEvent(EventData event) {
        // The payload is cast to NetworkData. Its roadAddress is displayed, while the add button
        // later sends address and postcode from the same object.
        if(event.getEvent() == 30) {
            addressInfo = null;
            addressInfo = (NetworkData) event.getData();
            binding.txtAddressSearch1.setText(addressInfo.roadAddress);
            btnCheck();
        }
        else if(event.getEvent() == 2){
            btnCheck();
        }
        else if(event.getEvent() == 36){
            dataUpdate();
        }
    }

    private void btnCheck(){
        // Disabled first, then enabled only when name, birthday, mobile and emergency number are
        // non-empty, a gender tab is selected and addressInfo is set.
        binding.txtAddUser.setEnabled(false);
        String name = binding.viewName.getString();
        String birthday = binding.viewBirthday.getString();
        String mobile = binding.viewMobile.getString();
        String emergency_mobile = binding.viewEmergencyPhone.getString();
        if(!TextUtil.isNull(name) && !TextUtil.isNull(birthday) && !TextUtil.isNull(mobile) && !TextUtil.isNull(emergency_mobile)
                && (binding.txtTabMan.isSelected() || binding.txtTabWoman.isSelected())
                && addressInfo != null)
        {
            binding.txtAddUser.setEnabled(true);
        }
    }

}
