/*
 * Runs the reservation screen for one ship outing. On each start it requests the ship detail and
 * the user's coupons. The response handled under id 27 fills the product list, and uiRefresh then
 * runs selectProduct, which derives price and remaining seats from the chosen product. Head count,
 * coupon and pay type all feed calPrice, while btnCheck enables the payment button only when a
 * product, a pay type, name, mobile and the agreement are all set. Payment sends an insert
 * request, and the response handled under id 31 posts event 28 and opens sub screen 29.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentReservationBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.ProductAdapter2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentReservation extends BaseFragment {

    private FragmentReservationBinding binding;
    /**
     * Must be set through setData before onStart, because dataUpdate reads ship_id and date from
     * it without a null check. Once the id 27 response arrives, the server's ship_info replaces
     * it.
     */
    private NetworkData shipInfo;
    /**
     * shipProductList comes from the id 27 response, and each item's isSelect flag marks the
     * chosen product. myCouponList comes from the id 29 response and may be null.
     */
    private ArrayList<NetworkData> shipProductList, myCouponList;

    private ProductAdapter2 productAdapter;
    /**
     * selectProductInfo is recomputed from the isSelect flags by selectProduct. selectCouponInfo
     * is set only by the coupon dialog and is read by calPrice and the payment request.
     */
    private NetworkData selectProductInfo, selectCouponInfo;

    public void setData(NetworkData shipInfo) {
        this.shipInfo = shipInfo;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Guarded because registering the same subscriber twice makes EventBus throw, and
        // onCreateView can run again after onDestroyView has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentReservationBinding.inflate(inflater, container, false);

        // init wires listeners on every view, so it needs the binding inflated just above.
        init();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Data is refetched on every start, so returning to this screen reloads the ship detail
        // and coupons.
        dataUpdate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the view references once the view is gone, and the unregister pairs with the
        // registration in onCreateView.
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("예약하기");

        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        productAdapter = new ProductAdapter2(getActivity());
        productAdapter.setParentAct(baseActivity);
        productAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int pos) {
                // Keeps a single selection by clearing every flag before setting the tapped one.
                // selectProduct then re-reads the flags, resets the count to 1 and recalculates
                // the price.
                for (NetworkData productInfo : shipProductList) {
                    productInfo.isSelect = false;
                }
                shipProductList.get(pos).isSelect = true;
                productAdapter.notifyDataSetChanged();
                selectProduct();
            }

            @Override
            public void onAdapterItemClick(View v, Object obj) {

            }

            @Override
            public void onAdapterItemLongClick(View v, int pos) {

            }
        });
        binding.listShipProduct.setNestedScrollingEnabled(false);
        binding.listShipProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listShipProduct.setAdapter(productAdapter);


        binding.llPersonMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The head count stays between 1 and remainCount. For example, fixed_number 10
                // with reservation_count 7 gives remainCount 3, so plus stops at 3 and minus stops
                // at 1.
                if (selectProductInfo == null) return;
                int cCount = TextUtil.parseIntSafe(binding.txtReservationCount.getText().toString(), 0);
                if (cCount > 1) {
                    binding.txtReservationCount.setText("" + (--cCount));
                    calPrice();
                }
            }
        });

        binding.llPersonPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectProductInfo == null) return;
                int cCount = TextUtil.parseIntSafe(binding.txtReservationCount.getText().toString(), 0);
                if (cCount < remainCount) {
                    binding.txtReservationCount.setText("" + (++cCount));
                    calPrice();
                }
            }
        });


        // The four pay-type views behave as one radio group: each click selects its own view,
        // deselects the other three and re-evaluates the payment button.
        binding.txtPayType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.txtPayType1.setSelected(true);
                binding.txtPayType2.setSelected(false);
                binding.txtPayType3.setSelected(false);
                binding.txtPayType4.setSelected(false);
                btnCheck();
            }
        });

        binding.txtPayType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.txtPayType1.setSelected(false);
                binding.txtPayType2.setSelected(true);
                binding.txtPayType3.setSelected(false);
                binding.txtPayType4.setSelected(false);
                btnCheck();
            }
        });

        binding.txtPayType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.txtPayType1.setSelected(false);
                binding.txtPayType2.setSelected(false);
                binding.txtPayType3.setSelected(true);
                binding.txtPayType4.setSelected(false);
                btnCheck();
            }
        });

        binding.txtPayType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.txtPayType1.setSelected(false);
                binding.txtPayType2.setSelected(false);
                binding.txtPayType3.setSelected(false);
                binding.txtPayType4.setSelected(true);
                btnCheck();
            }
        });


        binding.llAllAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One toggle stands for agreeing to all the terms, and btnCheck requires it to be
                // selected.
                v.setSelected(!v.isSelected());
                btnCheck();
            }
        });

        ArrayList<String> hashList = new ArrayList<>();
        hashList.add("서비스 이용약관");
        hashList.add("개인정보 제3자 제공");
        hashList.add("개인정보 수집");
        hashList.add("취소 및 환불");
        // Colors the four listed term phrases inside the agreement text with #333333.
        TextUtil.setTextViewColorPartial(binding.txtAgreeComment, binding.txtAgreeComment.getText().toString(), hashList, "#333333", null, true);


        binding.viewReservationName.setViewId("1");
        binding.viewReservationMobile.setViewId("2");
        binding.viewReservationAccountOwnerName.setViewId("3");


        binding.llMyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each dialog label is the title, the comma-formatted discount and an optional end
                // date. For example, discount_value "5000" with an end date gives "title 5,000
                // (~end)". The label index equals the list index, so dlgPos maps straight back to
                // myCouponList.
                if (myCouponList == null || myCouponList.size() == 0) {
                    Debug.showToast(baseActivity, "사용 가능한 쿠폰이 없습니다.");
                } else {
                    final String[] couponNames = new String[myCouponList.size()];
                    for (int cnt = 0; cnt < myCouponList.size(); cnt++) {
                        String couponName = myCouponList.get(cnt).title + " " + TextUtil.makeStringWithComma(myCouponList.get(cnt).discount_value, false);
                        if (!TextUtil.isNull(myCouponList.get(cnt).use_end_date)) {
                            couponName += " (~" + myCouponList.get(cnt).use_end_date + ")";
                        }
                        couponNames[cnt] = couponName;
                    }

                    baseActivity.showListDialog(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            // Choosing a coupon replaces any earlier choice, updates the label and
                            // recalculates the discount.
                            selectCouponInfo = null;
                            selectCouponInfo = myCouponList.get(dlgData.dlgPos);
                            binding.txtMyCouponSelect.setText(couponNames[dlgData.dlgPos]);
                            calPrice();
                        }
                    }, couponNames);

                }
            }
        });

        binding.txtPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is built from the screen's current state. The button can only be
                // enabled after btnCheck has seen a non-null selectProductInfo. When no coupon is
                // chosen, user_coupon_id is sent as an empty string.
                NetworkData networkData = new NetworkData();
                networkData.func_type = "insert";
                networkData.operation_id = selectProductInfo.operation_id;
                networkData.product_id = selectProductInfo.product_id;
                networkData.person_count = binding.txtReservationCount.getText().toString();
                networkData.reservation_name = binding.viewReservationName.getString();
                networkData.reservation_mobile = binding.viewReservationMobile.getString();
                networkData.user_coupon_id = selectCouponInfo != null ? selectCouponInfo.user_coupon_id : "";
                networkData.etc_memo = binding.viewContent.getString();
                networkData.bank_owner_name = binding.viewReservationAccountOwnerName.getString();

                networkData.pay_type = "";
                // The pay-type clicks keep at most one view selected, so at most one of these
                // branches sets pay_type; otherwise it stays empty.
                if (binding.txtPayType1.isSelected()) {
                    networkData.pay_type = "1";
                }

                if (binding.txtPayType2.isSelected()) {
                    networkData.pay_type = "2";
                }

                if (binding.txtPayType3.isSelected()) {
                    networkData.pay_type = "3";
                }

                if (binding.txtPayType4.isSelected()) {
                    networkData.pay_type = "4";
                }

                callRetrofit.reservation(networkData);
            }
        });

        // Starts with payment disabled, since no pay type or agreement has been chosen yet.
        btnCheck();
    }


    private void btnCheck() {
        // Disables first so that every early return below leaves the button off; only passing all
        // checks reaches the enable.
        binding.txtPayment.setEnabled(false);

        String strName = binding.viewReservationName.getString();
        String strMobile = binding.viewReservationMobile.getString();
        String strBankOwnerName = binding.viewReservationAccountOwnerName.getString();

        if (selectProductInfo == null) return;
        if (!(binding.txtPayType1.isSelected() || binding.txtPayType2.isSelected() || binding.txtPayType3.isSelected() || binding.txtPayType4.isSelected()))
            return;
        if (TextUtil.isNull(strName)) return;
        if (TextUtil.isNull(strMobile)) return;
        if (!binding.llAllAgree.isSelected()) return;
        // pay type 4 also requires the account owner's name
        if (binding.txtPayType4.isSelected() && TextUtil.isNull(strBankOwnerName))
            return;

        binding.txtPayment.setEnabled(true);
    }

    private String[] couponNames;

    @Override
    public void dataUpdate() {
        // Requests the detail for the ship and date held in shipInfo, then asks for the user's
        // coupons under id 29.
        NetworkData inputData = new NetworkData();
        inputData.ship_id = shipInfo.ship_id;
        inputData.date = shipInfo.date;
        callRetrofit.ship("detail", inputData);

        callRetrofit.coupon(29, "my", null);
    }

    /**
     * Derived from the selected product's string fields by selectProduct, with unparsable values
     * becoming 0. remainCount caps the plus button.
     */
    private int selectProductPrice;
    private int totalCount, reservationCount, remainCount;

    @Override
    public void uiRefresh() {
        // Leaves the screen when there is no ship or no product to reserve.
        if (shipInfo == null) {
            baseActivity.onBackPressed();
            return;
        }
        if (shipProductList == null || shipProductList.size() == 0) {
            baseActivity.onBackPressed();
            return;
        }

        // Clears the texts first, so fields without new data, such as refund lines when
        // refund_info is empty, end up blank rather than stale.
        binding.txtShipName.setText(null);
        binding.txtRefundInfo1.setText(null);
        binding.txtRefundInfo2.setText(null);
        binding.txtRefundInfo3.setText(null);
        binding.txtRefundInfo4.setText(null);
        binding.txtRefundTitle.setText(null);
        binding.txtReservationDate.setText(null);
        binding.txtReservationPerson.setText(null);

        productAdapter.setArrayList(shipProductList);
        productAdapter.notifyDataSetChanged();

        binding.txtShipName.setText(shipInfo.ship_name);
        binding.txtRefundTitle.setText(shipInfo.ship_name+" 환불 규정");

        String date = shipInfo.date + "(" + shipInfo.date_week + ")";
        binding.txtReservationDate.setText(date);
        // Every refresh starts again from one person.
        binding.txtReservationCount.setText("1");
        if (!TextUtil.isNull(shipInfo.refund_info)) {
            // refund_info is a JSON string holding the full-refund day limit, two partial-refund
            // tiers with day ranges and percents, and the no-refund day. Each is rendered as one
            // line.
            NetworkData refundInfo = new Gson().fromJson(shipInfo.refund_info, NetworkData.class);
            if (refundInfo != null) {
                binding.txtRefundInfo1.setText("출항 " + refundInfo.all_able_day + "일 전까지 전액 환불");
                binding.txtRefundInfo2.setText("출항 " + refundInfo.refund_part_info1.start_day + "일 ~ " + refundInfo.refund_part_info1.end_day + "일 전까지 " + refundInfo.refund_part_info1.discount_percent + "% 환불");
                binding.txtRefundInfo3.setText("출항 " + refundInfo.refund_part_info2.start_day + "일 ~ " + refundInfo.refund_part_info2.end_day + "일 전까지 " + refundInfo.refund_part_info2.discount_percent + "% 환불");
                binding.txtRefundInfo4.setText("출항 " + refundInfo.no_day + "일 전에는 환불 불가");
            }
        }

        selectProduct();
    }


    private void selectProduct() {
        // If no product is flagged, the price and seat counts keep their last values, because they
        // are only reassigned when a product is found.
        selectProductInfo = null;
        for (NetworkData productInfo : shipProductList) {
            if (productInfo.isSelect) {
                selectProductInfo = productInfo;
                break;
            }
        }
        if (selectProductInfo != null) {
            totalCount = TextUtil.parseIntSafe(selectProductInfo.fixed_number, 0);
            reservationCount = TextUtil.parseIntSafe(selectProductInfo.reservation_count, 0);
            remainCount = totalCount - reservationCount;
            selectProductPrice = TextUtil.parseIntSafe(selectProductInfo.price, 0);
        }

        // Resetting to 1 keeps the count within the new product's limits before the price is
        // recalculated.
        binding.txtReservationCount.setText("1");

        btnCheck();
        calPrice();
    }


    /**
     * The final price is unit price times head count minus the coupon's discount_value. For
     * example, 30000 × 2 = 60000, and with a coupon of 5000 the final price is 55000. The total,
     * person count, discount and final amount are each shown formatted with commas.
     */
    private void calPrice() {
        binding.txtReservationTotalPrice.setText(null);

        int person = TextUtil.parseIntSafe(binding.txtReservationCount.getText().toString(), 0);
        int totalPrice = selectProductPrice * person;
        int discountPrice = 0;

        if (selectCouponInfo != null) {
            discountPrice = TextUtil.parseIntSafe(selectCouponInfo.discount_value, 0);
        }

        int finalPrice = totalPrice - discountPrice;

        binding.txtReservationTotalPrice.setText(TextUtil.makeStringWithComma("" + totalPrice, false) + "원");
        binding.txtReservationTotalPrice2.setText(TextUtil.makeStringWithComma("" + totalPrice, false) + "원");
        binding.txtReservationPerson.setText(person + "명");

        binding.txtCouponPrice.setText(TextUtil.makeStringWithComma("" + discountPrice, false) + "원");
        binding.txtFinalPayPrice.setText(TextUtil.makeStringWithComma("" + finalPrice, false) + "원");
    }


    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int apiId, NetworkJson networkJson) {
        super.onNetworkEnd(apiId, networkJson);

        // A null data field backs out of the screen. Otherwise the first product is preselected,
        // so selectProduct in uiRefresh finds a selection.
        if (apiId == 27) {
            if (networkJson.data == null) {
                baseActivity.onBackPressed();
                return;
            }
            shipInfo = networkJson.data.ship_info;
            shipProductList = networkJson.data.ship_product_list;
            if (shipProductList != null && shipProductList.size() != 0) {
                shipProductList.get(0).isSelect = true;
            }
            uiRefresh();
        } else if (apiId == 29) {
            myCouponList = null;
            myCouponList = networkJson.list;
            int couponSize = 0;
            if (myCouponList != null) {
                couponSize = myCouponList.size();
            }
            binding.txtMyCouponSelect.setHint("사용가능 " + couponSize + "장");
        } else if (apiId == 31) {
            EventBus.getDefault().post(new EventData(28));
            baseActivity.goSubTypeAct(29, networkJson.data, true);
        }
    }

    @Override
    public void  onNetworkStart(int apiId) {
        super.onNetworkStart(apiId);
    }

    @Override
    public void onNetworkFail(int apiId, NetworkJson networkJson) {
        super.onNetworkFail(apiId, networkJson);
    }


    /**
     * Event 2 re-runs the payment-button check; other event codes are ignored.
     */
    @Subscribe
    public void onEvent(EventData eventData) {
        switch (eventData.getEvent()) {
            case 2:
                btnCheck();
                break;
        }
    }
}
