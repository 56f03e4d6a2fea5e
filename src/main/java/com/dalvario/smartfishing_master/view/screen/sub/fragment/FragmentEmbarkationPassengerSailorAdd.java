/*
 * Provides a form that registers one crew member on a trip, as a captain when subType is 402 and
 * as a sailor otherwise. dataUpdate fires two requests: request 39 loads the trip detail, and
 * request 2741 or 274 loads existing captains or sailors into a spinner. Their replies are
 * dispatched by code in onNetworkEnd. Picking a spinner entry copies that record into the form,
 * while entry 0 clears it for a new person. btnCheck gates the submit button after every input
 * change. Submitting sends request 41, and on success an EventBus event 36 makes this same
 * fragment reload and reset. Address search runs in another screen and comes back as event 31.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.network.RetrofitClient;
import com.dalvario.smartfishing_master.databinding.FragmentEmbarkationPassengerSailorAddBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.dialog.DlgEmbarkationSailor;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentEmbarkationPassengerSailorAdd extends BaseFragment {

    private FragmentEmbarkationPassengerSailorAddBinding binding;
    private NetworkData intentData;
    /**
     * Set either from an address-search result (event 31) or copied from a selected existing
     * record. Null means no address has been chosen, which keeps the submit button disabled.
     */
    private NetworkData addressInfo;
    /**
     * Reply to request 39. It supplies the header text, the operation_id sent on submit, and the
     * data shown in the detail dialog.
     */
    private NetworkData detailData;
    /**
     * The existing record picked in the spinner, whose sailor_id goes out with the add request. It
     * is null when entering a new person.
     */
    private NetworkData sailorInfo;
    /**
     * Entry i of this list is spinner position i + 1, because spinner position 0 is the new-entry
     * item added first in onNetworkEnd.
     */
    private ArrayList<NetworkData> sailorList;
    private ArrayList<String> spinnerItems;
    private int subType; // 401:선원, 402: 선장

    public void setData(NetworkData networkData) {
        this.intentData = networkData;
    }
    /**
     * This has to be called before the view is created, because init and dataUpdate read subType
     * when they run. If it is never called, subType stays 0, and every check treats 0 like any
     * other non-402 value, which is sailor mode.
     */
    public void setSubType(int type) {this.subType = type;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView ties event delivery to the view's
        // lifetime, so onEvent always finds a binding. The isRegistered check keeps a recreated
        // view from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        binding = FragmentEmbarkationPassengerSailorAddBinding.inflate(inflater, container, false);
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

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);

        if (subType!=402) {
            binding.viewTitle.txtTitle.setText("선원추가");
            binding.viewName.setHintTitle("선원이름 입력");
            binding.txtAddSailor.setText("선원 등록 완료");
        } else {
            // Only 402 reveals the ship officer number row. This matches btnCheck and the submit
            // handler, which require and send that number only for 402.
            binding.llSailorShipOfficerNumber.setVisibility(View.VISIBLE);
            binding.viewTitle.txtTitle.setText("선장추가");
            binding.viewName.setHintTitle("선장이름 입력");
            binding.txtAddSailor.setText("선장 등록 완료");
        }

        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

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
                // The row acts as the agreement checkbox through its selected state, which
                // btnCheck reads when deciding whether to enable submit.
                v.setSelected(!v.isSelected());
                btnCheck();
            }
        });

        binding.llSailorDetailGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DlgEmbarkationSailor dialog = new DlgEmbarkationSailor();
                // The dialog's callback does nothing. The dialog receives whatever detailData
                // request 39 has loaded so far.
                dialog.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {

                    }
                }, detailData);
                baseActivity.dialogShow(dialog, "DLG_EMBARKATION_SAILOR");
            }
        });

        binding.spinnerSailor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the new-entry item, so choosing it clears the form instead of
                // loading a record.
                if (position == 0) {
                    // 신규등록
                    initForm();
                } else {
                    if (sailorList == null) return;
                    // This guards the position-to-index shift. For example, with 3 records,
                    // position 3 reads index 2, while position 4 would be past the end and returns
                    // without changes.
                    if (sailorList.size() <= position - 1) {
                        return;
                    }
                    NetworkData spinnerData = sailorList.get(position - 1);
                    sailorInfo = spinnerData;
                    binding.viewName.setString(spinnerData.name);
                    binding.viewSailorResidentRegistrationNumber.setString(spinnerData.resident_registration_number);
                    binding.viewMobile.setString(spinnerData.mobile);
                    binding.viewEmergencyPhone.setString(spinnerData.emergency_mobile);
                    binding.txtAddressSearch1.setText(spinnerData.address);
                    binding.viewAddressDetail.setString(spinnerData.address_detail);
                    binding.viewSailorShipOfficerNumber.setString(spinnerData.ship_officer_number);
                    // A fresh addressInfo is built from the stored record. This lets btnCheck see
                    // an address and lets submit send the stored address and postcode without a
                    // new search.
                    addressInfo = new NetworkData();
                    addressInfo.address = spinnerData.address;
                    addressInfo.address_detail = spinnerData.address_detail;
                    addressInfo.postcode = spinnerData.postcode;

                    btnCheck();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.txtAddSailor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.viewName.getString();
                String resident_registration_number = binding.viewSailorResidentRegistrationNumber.getString();
                String mobile = binding.viewMobile.getString();
                String emergency_mobile = binding.viewEmergencyPhone.getString();
                // The address and postcode come from addressInfo, not from the text shown in
                // txtAddressSearch1. Only the detail line is read from its edit field.
                String address = addressInfo.address;
                String address_detail = binding.viewAddressDetail.getString();
                String postcode = addressInfo.postcode;
                String shipOfficerNumber = binding.viewSailorShipOfficerNumber.getString();

                // The request is refused locally when the contact number and the emergency number
                // are the same string.
                if (mobile.equals(emergency_mobile)) {
                    Debug.showToast(baseActivity, "연락처와 비상연락처의 전화번호가 동일하면 안됩니다");
                    return;
                }

                NetworkData data = new NetworkData();
                data.func_type = "boarding_add";
                // The operation id is taken from the loaded trip detail (request 39), not from
                // intentData.
                data.operation_id = detailData.operation_id;
                if (subType==402) { // 선장
                    data.boarding_type = "CAPTAIN";
                    data.ship_officer_number = shipOfficerNumber;
                } else {
                    data.boarding_type = "SAILOR";
                }
                data.name = name;
                data.resident_registration_number = resident_registration_number;
                data.mobile = mobile;
                data.address = address;
                data.address_detail = address_detail;
                data.postcode = postcode;
                data.emergency_mobile = emergency_mobile;
                // sailor_id is sent only when an existing record was picked. A new person goes out
                // without it.
                if (sailorInfo!=null)
                    data.sailor_id = sailorInfo.sailor_id;

                // The reply comes back under code 41 in onNetworkEnd or onNetworkFail.
                callRetrofit.boarding_master(41, data);
            }
        });

        binding.viewName.setViewId("viewName");
        binding.viewSailorResidentRegistrationNumber.setViewId("viewSailorResidentRegistrationNumber");
        binding.viewMobile.setViewId("viewMobile");
        binding.viewEmergencyPhone.setViewId("viewEmergencyPhone");
        binding.viewSailorShipOfficerNumber.setViewId("viewSailorShipOfficerNumber");

        // The network requests start here. btnCheck then sets the initial button state, which is
        // disabled, since every field is still empty.
        dataUpdate();
        btnCheck();
    }

    private void searchAddress() {
        NetworkData data = new NetworkData();
        data.url = RetrofitClient.ADDRESS_SEARCH_URL;
        // The screen opened with code 33 reports its result back as EventBus event 31, which is
        // handled in onEvent.
        baseActivity.goSubTypeAct(33, data, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void dataUpdate() {
        // Without the trip data there is no operation_id or ship_id to request, so the screen
        // closes.
        if (intentData == null) {
            baseActivity.onBackPressed();
            return;
        }

        NetworkData data = new NetworkData();
        data.func_type = "detail";
        data.operation_id = intentData.operation_id;
        // The detail request and the list request are sent one after another and answered
        // independently, so either reply may arrive first.
        callRetrofit.boarding_master(39, data);

        NetworkData data2 = new NetworkData();
        data2.ship_id = intentData.ship_id;
        // Both list codes fill the spinner the same way in onNetworkEnd. The code only records
        // which kind of list was asked for.
        if (subType==402) {
            data2.func_type = "captain_list";
            callRetrofit.ship_master(2741, data2);
        } else {
            data2.func_type = "sailor_list";
            callRetrofit.ship_master(274, data2);
        }
    }

    @Override
    public void uiRefresh() {
        // Both texts are cleared first, so nothing stale remains when detailData is null.
        binding.txtProductInfo.setText(null);
        binding.txtShipName.setText(null);
        if (detailData != null) {
            binding.txtShipName.setText(detailData.ship_name);
            // The first line is the trip date, parsed as yyyy-MM-dd and re-formatted with the
            // weekday, followed by the start and end times joined by "~". The second line is one
            // of two labels, chosen by whether fishing_type equals ROCKS_ON_THE_SEASHORE, then a
            // middle-dot separator, then the species text.
            String productInfo =
                    TimeUtil.dateToString(TimeUtil.stringTodate(detailData.date,"yyyy-MM-dd"),"yyyy년 MM월 dd일 (E)") + " "
                            + detailData.sailing_start_time + "~"
                            + detailData.sailing_end_time + "\n"
                            + ("ROCKS_ON_THE_SEASHORE".equals(detailData.fishing_type) ? "갯바위" : "선상")
                            + "\u30fb" + FishingManager.getFishSpecies(detailData.fish_species, detailData.fish_species_direct, -1);
            binding.txtProductInfo.setText(productInfo);
        }
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
        if (networkCode == 39) {
            detailData = null;
            detailData = resultData.data;
            uiRefresh();
        } else if (networkCode == 274
                || networkCode == 2741) {
            // The previous list is replaced outright. A later spinner selection indexes into this
            // new list, which is why the spinner handler checks its size.
            sailorList = null;
            sailorList = resultData.list;

            spinnerItems = null;
            spinnerItems = new ArrayList<>();

            // The adapter is built over spinnerItems and the items are added before setAdapter, so
            // the spinner shows the full list at once.
            ArrayAdapter<String> spinner_adapter = new ArrayAdapter<>(getActivity(), R.layout.item_simple_spinner, spinnerItems);
            spinner_adapter.setDropDownViewResource(R.layout.item_simple_spinner);

            // Added first so it sits at position 0, which gives the fixed one-slot offset between
            // spinner positions and sailorList.
            spinnerItems.add("신규등록");

            if (sailorList != null && sailorList.size() > 0) {
                for (NetworkData data : sailorList) {
                    spinnerItems.add(data.name);
                }
            }

            binding.spinnerSailor.setAdapter(spinner_adapter);
        } else if (networkCode == 41) {
            if (!TextUtil.isNull(resultData.error_message))
                Debug.showToast(baseActivity, resultData.error_message);

            // This fragment is itself registered for EventData, so event 36 comes back to onEvent
            // and reloads the detail and the list, which then includes the person just added.
            EventBus.getDefault().post(new EventData(36));
            initForm();
        }
    }

    /**
     * Everything btnCheck depends on is reset: all fields, the address, the picked record and the
     * agreement. As a result, the submit button ends up disabled.
     */
    private void initForm() {
        binding.viewName.setString(null);
        binding.viewSailorResidentRegistrationNumber.setString(null);
        binding.viewMobile.setString(null);
        binding.txtAddressSearch1.setText(null);
        binding.viewAddressDetail.setString(null);
        binding.viewEmergencyPhone.setString(null);
        binding.viewSailorShipOfficerNumber.setString(null);
        binding.llAgreeTerm.setSelected(false);
        addressInfo = null;
        sailorInfo = null;
        btnCheck();
    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);

        // Only the add request shows its failure message here. Failures of the load requests are
        // left to the base class.
        if (networkCode == 41) {
            if (!TextUtil.isNull(resultData.error_message))
                Debug.showToast(baseActivity, resultData.error_message);
        }
    }

    @Subscribe
    public void onEvent(EventData data) {
        // The payload is kept whole as addressInfo, because submit later reads address and
        // postcode from it. Only roadAddress is displayed.
        if (data.getEvent() == 31) {   // 주소검색
            addressInfo = null;
            addressInfo = (NetworkData) data.getData();

            binding.txtAddressSearch1.setText(addressInfo.roadAddress);
            btnCheck();
        } else if (data.getEvent() == 2) {   // 버튼 체크
            // Event 2 only re-runs the button check, so whatever posts it gets the button state
            // updated after its own change.
            btnCheck();
        } else if (data.getEvent() == 36) {
            // 추가 완료 후 데이터 갱신
            dataUpdate();
        }
    }

    private void btnCheck() {
        // The button is disabled first, and the branches below only ever enable it. Any unmet
        // condition therefore leaves it off.
        binding.txtAddSailor.setEnabled(false);

        String name = binding.viewName.getString();
        String resident_registration_number = binding.viewSailorResidentRegistrationNumber.getString();
        String mobile = binding.viewMobile.getString();
        String emergency_mobile = binding.viewEmergencyPhone.getString();
        String shipOfficerNumber = binding.viewSailorShipOfficerNumber.getString();

        if (!TextUtil.isNull(name)
                && !TextUtil.isNull(resident_registration_number)
                && !TextUtil.isNull(mobile)
                && !TextUtil.isNull(emergency_mobile)
                && addressInfo != null
                && binding.llAgreeTerm.isSelected()) {
            // Captain mode also needs a ship officer number. Sailor mode ignores that field.
            if (subType==402) {
                if (!TextUtil.isNull(shipOfficerNumber)) binding.txtAddSailor.setEnabled(true);
            } else binding.txtAddSailor.setEnabled(true);
        }
    }

}
