/*
 * Lists discount coupons and lets the user claim one or every coupon not yet issued to them. Each
 * onStart sends a select under code 30, whose result replaces couponList and the adapter data.
 * Claims go out as an insert under code 29. A single claim uses the coupon_id from a row's
 * download button; claim-all joins every unclaimed id with commas from the title's right button.
 * After a code-29 response any server message is shown and the list is fetched again, so issue
 * flags come from the server and are never changed locally.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentCouponBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.CouponAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 할인 혜택 쿠폰
 */
public class FragmentCoupon extends BaseFragment {

    private FragmentCouponBinding binding;
    private CouponAdapter couponAdapter;
    /**
     * Last list from code 30, null until then; adapter row positions index into it.
     */
    private ArrayList<NetworkData> couponList;

    public FragmentCoupon() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCouponBinding.inflate(inflater, container, false);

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
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 뒤로
                baseActivity.onBackPressed();
            }
        });

        binding.viewTitle.txtTitle.setText("할인 혜택 쿠폰");
        binding.viewTitle.txtRightTitle.setText("전체받기");
        binding.viewTitle.txtRightTitle.setVisibility(View.VISIBLE);

        binding.viewTitle.txtRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 발급 가능한 쿠폰
                String couponId = "";
                // Only rows whose my_issue_yn is exactly "N" are collected; other values, null
                // included, count as already issued. Example: ids 3, 5, 8 with flags N, Y, N give
                // "3,8".
                List<String> couponAllIdList = new ArrayList<>();
                if (couponList != null) {
                    for(NetworkData data : couponList) {
                        if ("N".equals(data.my_issue_yn)) {
                            couponAllIdList.add(data.coupon_id);
                        }
                    }
                }
                if (couponAllIdList.size() > 0) {
                    couponId = TextUtils.join(",", couponAllIdList);
                }

                // No matching rows leaves couponId unset, which shows the no-coupon toast instead
                // of sending a request.
                if (!TextUtil.isNull(couponId)){
                    callRetrofit.coupon(29,"insert",couponId);
                } else {
                    Debug.showToast(baseActivity,"발급 가능한 쿠폰이 없습니다.");
                }

            }
        });

        couponAdapter = new CouponAdapter(getActivity());
        couponAdapter.setParentAct(baseActivity);
        couponAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int pos) {

                // 다운로드 버튼을 누르면 쿠폰 발급
                NetworkData data = couponList.get(pos);
                // Only taps on the download area claim; other taps on the row do nothing, and an
                // already-issued coupon is skipped.
                if (view.getId() == R.id.llCouponDownload) {
                        if ("N".equals(data.my_issue_yn)) {
                            String couponId = data.coupon_id;
                            callRetrofit.coupon(29,"insert",couponId);
                        }
                }

            }

            @Override
            public void onAdapterItemLongClick(View view, int pos) {

            }

            @Override
            public void onAdapterItemClick(View view, Object o) {

            }
        });

        // list 셋팅
        binding.listCoupon.setNestedScrollingEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.listCoupon.setLayoutManager(linearLayoutManager);
        binding.listCoupon.setAdapter(couponAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so issue flags are reloaded whenever the user comes back to this
        // screen.
        dataUpdate();

    }

    @Override
    public void dataUpdate() {
        callRetrofit.coupon(30,"select", null);
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);

        if (networkCode == 30) {
            // The adapter gets the same list reference, keeping click positions aligned with
            // couponList.
            couponList = resultData.list;
            couponAdapter.setArrayList(couponList);
            couponAdapter.notifyDataSetChanged();
        } else if (networkCode == 29) {
            // 발급완료
            if (!TextUtil.isNull(resultData.error_message))
                Debug.showToast(baseActivity, resultData.error_message);
            // Reloads whether or not a message was shown, so the list reflects the server's new
            // issue flags.
            dataUpdate();
        }
    }
}
