package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentFaceManageBinding;
import com.dalvario.smartfishing_master.network.FaceApi;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.screen.sub.activity.SubActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 얼굴등록.
 *
 * 운항(항차) 선택 → 이름·휴대폰 기준 승선자 목록 → 승선자별 얼굴등록 상태 표시 및
 * 미등록 승선자 등록 화면으로 이동. 웹 등록 페이지로의 이동 버튼 제공.
 */
public class FragmentFaceManage extends BaseFragment {

    private FragmentFaceManageBinding binding;

    private ArrayList<NetworkData> operationList;   // 운항 목록
    private NetworkData selectedOperation;
    private ArrayList<NetworkData> passengerList;

    private String boardingDate;

    // 이 운항에 얼굴이 이미 등록된 탑승표 ID (얼굴인식 서버 기준) — 등록 완료 표시용
    private final HashSet<String> enrolledIds = new HashSet<>();

    // 웹 얼굴등록 페이지
    private static final String WEB_REGISTER_URL = "https://fishing-portal.example/registration/index_face.php";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(!EventBus.getDefault().isRegistered(this)){			//다른곳에서 이미 등록이 된상태일 경우 또 등록을 하지 않음
            EventBus.getDefault().register(this);
        }

        binding = FragmentFaceManageBinding.inflate(inflater, container, false);

        init();

        dataUpdate();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        // Pending face-server callbacks check this null to detect that the view is gone.
        binding = null;
    }

    public void init() {

        if(baseActivity instanceof SubActivity) {
            binding.viewTitle.txtTitle.setText("얼굴등록");
            binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
            binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
            binding.viewTitle.imgBack.setOnClickListener(listener -> {
                baseActivity.onBackPressed();
            });
        }

        // 운항/승선자 조회 기준일: 오늘
        boardingDate = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd");
        // The date string is parsed and re-formatted so the header shows the weekday in the device
        // locale.
        binding.txtDate.setText(TimeUtil.dateToString(TimeUtil.stringTodate(boardingDate, "yyyy-MM-dd"),
                "yyyy년 MM월 dd일 (E) 승선명부"));

        // 웹 얼굴등록 페이지로 이동
        binding.btnWebRegister.setOnClickListener(v -> {
            NetworkData param = new NetworkData();
            param.url = WEB_REGISTER_URL;
            baseActivity.goSubTypeAct(31, param, false);
        });

        // 운항 선택 후 승선자 확인 화면으로
        binding.btnBoardingAll.setOnClickListener(v -> {
            if (selectedOperation == null) {
                Debug.showToast(baseActivity, "운항을 먼저 선택해주세요.");
                return;
            }
            baseActivity.goSubTypeAct(49, selectedOperation, false);
        });

        // 항차 드롭다운 → 선택 운항의 승선자 목록
        binding.spinnerOperation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions outside the current operation list, including callbacks that
                // arrive while operationList is still null.
                if (operationList == null || position < 0 || position >= operationList.size()) { return; }
                selectedOperation = operationList.get(position);
                loadPassengers();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void dataUpdate() {
        // 운항 목록 (오늘자) — 없으면 빈 상태
        NetworkData param = new NetworkData();
        param.func_type = "select";
        param.boarding_date = boardingDate;
        callRetrofit.boarding_master(37, param);
    }

    /** 선택된 운항의 승선자 목록(이름·휴대폰) 조회 */
    private void loadPassengers() {
        if (selectedOperation == null || TextUtil.isNull(selectedOperation.operation_id)) { return; }
        final String opId = selectedOperation.operation_id;
        passengerList = null;                  // 이전 운항의 승선자 목록은 새 목록 수신 전까지 표시하지 않음
        binding.llPassengerList.removeAllViews();
        NetworkData param = new NetworkData();
        param.func_type = "boarding_list";
        param.operation_id = selectedOperation.operation_id;
        callRetrofit.boarding_master(50, param);

        // 이 운항에 얼굴이 이미 등록된 탑승표 ID를 얼굴인식 서버에서 조회한 뒤
        // 등록 상태를 반영해 목록을 다시 그린다.
        enrolledIds.clear();
        // The passenger list and the face-server list come back separately and in either order.
        // Both paths therefore render: the network code 50 handler draws with whatever enrolledIds
        // holds so far, and this callback redraws only if the passenger list has already arrived.
        FaceApi.listPersons(opId, r -> {
            if (binding == null) { return; }   // 화면 벗어남
            // opId is captured before the call. A late reply for an operation that is no longer
            // selected is dropped, so it cannot mark passengers of the current operation.
            if (selectedOperation == null || !opId.equals(selectedOperation.operation_id)) { return; }   // 다른 운항으로 바뀜
            if (r.ok && r.persons != null) {
                for (FaceApi.PersonRow p : r.persons) {
                    // The face server's person name is matched against boarding_id in
                    // renderPassengers, so these names are compared as boarding ticket IDs. Blank
                    // names are skipped.
                    if (!TextUtil.isNull(p.name)) { enrolledIds.add(p.name); }
                }
            }
            if (passengerList != null) { renderPassengers(); }   // 등록 상태 반영해 목록 갱신
        });
    }

    @Override
    public void uiRefresh() {

        binding.txtEmpty.setVisibility(View.GONE);

        // With no operations, the spinner and selection are cleared. The boarding button then
        // shows its toast instead of opening a screen.
        if(operationList == null || operationList.size() == 0){
            binding.txtEmpty.setVisibility(View.VISIBLE);
            binding.llPassengerList.removeAllViews();
            selectedOperation = null;
            binding.spinnerOperation.setAdapter(null);
            return;
        }

        // 운항 드롭다운 구성: 선박명 + 출항~도착
        ArrayList<String> labels = new ArrayList<>();
        for (NetworkData op : operationList) {
            String label = TextUtil.isNull(op.ship_name) ? "선박" : op.ship_name;
            if (!TextUtil.isNull(op.sailing_start_time)) { label += "  " + op.sailing_start_time; }
            if (!TextUtil.isNull(op.sailing_end_time)) { label += "~" + op.sailing_end_time; }
            labels.add(label);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(baseActivity, R.layout.item_simple_spinner, labels);
        adapter.setDropDownViewResource(R.layout.item_simple_spinner);
        binding.spinnerOperation.setAdapter(adapter);
        // 첫 운항 자동 선택 → onItemSelected → loadPassengers()
        binding.spinnerOperation.setSelection(0);
    }

    /** 승선자 행 렌더: 이름 + 전화 뒷4 / 승선완료(회색), 등록됨(파랑), 미등록(빨강). 승선완료 외에는 클릭 시 등록 화면 */
    private void renderPassengers() {
        binding.llPassengerList.removeAllViews();

        // An empty or missing list shows one grey, untappable row instead of passengers.
        if(passengerList == null || passengerList.size() == 0){
            addRow("승선명부가 비어 있습니다.", "#999999", null);
            return;
        }

        for (NetworkData p : passengerList) {
            // Rows without a boarding_id are left out, since enrollment status and the
            // registration screen both key on it.
            if (TextUtil.isNull(p.boarding_id)) { continue; }
            String txt = TextUtil.isNull(p.name) ? "이름없음" : p.name;
            // Only the last four digits are shown, and only when the number has at least four
            // characters. A number ending in 5678 shows as "(5678)".
            if (!TextUtil.isNull(p.mobile) && p.mobile.length() >= 4) {
                txt += " (" + p.mobile.substring(p.mobile.length() - 4) + ")";
            }
            String color; String status;
            boolean boarded = !TextUtil.isNull(p.boarding_yn) && "Y".equals(p.boarding_yn);
            boolean enrolledLocal = enrolledIds.contains(p.boarding_id);   // 이 운항에 이 탑승표 등록됨
            // Compared case-insensitively, so "y" and "Y" both count as pre-registered.
            boolean enrolledWeb = !TextUtil.isNull(p.face_reg_yn) && p.face_reg_yn.equalsIgnoreCase("y");
            // Branch order sets precedence: boarded beats enrolled on this operation, which beats
            // web pre-registration, which beats unregistered. A boarded passenger who is also
            // enrolled still shows grey.
            if (boarded) {
                status = "승선완료"; color = "#999999";            // 승선 완료 — 얼굴등록 대상 아님(비활성)
            } else if (enrolledLocal) {
                status = "얼굴등록됨"; color = "#3a82d5";          // 이 운항에 얼굴인식 등록됨 — 재등록 가능
            } else if (enrolledWeb) {
                status = "사전등록(웹)"; color = "#3a82d5";        // 웹에서 미리 등록됨
            } else {
                status = "미등록 — 눌러서 등록"; color = "#fd4e36"; // 이 운항에 등록 필요
            }
            final NetworkData entry = p;   // 클릭 시 승선자 정보 + 운항 ID 함께 전달
            // Boarded rows get a null listener, so addRow leaves them untappable.
            addRow(txt + "   ·   " + status, color, boarded ? null : v -> {
                // The operation selected at tap time is written onto the passenger object itself
                // before it is handed to the next screen.
                entry.operation_id = selectedOperation.operation_id;
                baseActivity.goSubTypeAct(43, entry, false);  // 얼굴 등록 화면
            });
        }
    }

    /**
     * Padding values are raw pixels, not dp. Every caller passes a literal #RRGGBB colour, which
     * Color.parseColor accepts.
     */
    private void addRow(String text, String colorHex, View.OnClickListener click){
        TextView tv = new TextView(baseActivity);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor(colorHex));
        tv.setTypeface(DefineUtil.mediumFont);
        tv.setPadding(8, 26, 8, 26);
        if (click != null) { tv.setOnClickListener(click); }
        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        binding.llPassengerList.addView(tv, lp);
    }

    public void onBack() {
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
        // Code 37 answers the operation query from dataUpdate; code 50 answers the boarding_list
        // query from loadPassengers.
        if(networkCode == 37){          // 운항 목록
            operationList = resultData.list;
            uiRefresh();
        }else if(networkCode == 50){    // 승선자 목록(이름·휴대폰)
            passengerList = resultData.list;
            renderPassengers();
        }
    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
    }

    /**
     * 목록 갱신 이벤트 수신 시 승선자 목록과 등록 상태를 다시 로드
     */
    @Subscribe
    public void onEvent(EventData event) {
        // Event 36 reloads passengers and enrollment state. Before any operation is selected,
        // loadPassengers returns without doing anything.
        if (event.getEvent() == 36) {
            loadPassengers();               // 선택된 운항의 승선자·등록상태 재조회
        }
    }

}
