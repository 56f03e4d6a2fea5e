/*
 * Setup screen that stays up until the company has ships and products. onCreate registers on
 * EventBus, wires the add buttons, and calls dataUpdate to request the profile. Its code-4
 * response is saved through FishingManager, and uiRefresh then rebuilds the screen from the stored
 * user info. uiRefresh picks one of three layouts from the ship and product counts and builds two
 * adapters. Their delete icons confirm and send a ship or product "delete" call, and their modify
 * icons open sub-screen 30 (ship) or 34 (product). Delete responses 271 and 141 and events 32 and
 * 33 all call dataUpdate again, so each change ends in a new profile fetch and a full redraw.
 */
package com.dalvario.smartfishing_master.view.screen.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.ActivityInitBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.ProductInitAdapter;
import com.dalvario.smartfishing_master.view.adapter.ShipInitAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @category : Activity
 * @brief : InitActivity, 최초 선박 정보와 상품 정보의 입력을 위하여 진입하는 화면
 * @note : 업체명 파악후 텍스트 변경, 선박정보, 상품정보 체크후 화면 보여짐.
 */
public class InitActivity extends BaseActivity {
    private ActivityInitBinding binding;

    /**
     * Filled by uiRefresh from FishingManager; the activity finishes if either one is missing.
     */
    private NetworkData userInfo = null;
    private NetworkData companyInfo = null;

    /**
     * The lists are the same references taken from userInfo and handed to the adapters; the click
     * handlers index into them by adapter position.
     */
    private ArrayList<NetworkData> shipList = null;
    private ShipInitAdapter shipInitAdapter;
    private ArrayList<NetworkData> productList = null;
    private ProductInitAdapter productInitAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityInitBinding.inflate(getLayoutInflater());

        // Guarded so a repeat registration does not make EventBus throw.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setContentView(binding.getRoot());

        // init only wires listeners; the screen content appears after the profile response calls
        // uiRefresh.
        this.init();
        this.dataUpdate();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate so a destroyed activity no longer receives
        // events 32 and 33.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * @brief : 파라메터 변수 초기화 및 각 뷰 설정
     */
    @Override
    public void init() {
        // The three ship controls each open sub-screen 30 with null data, the add case; editing
        // passes the chosen ship instead.
        binding.llNotExistShip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSubTypeAct(30, null, false);
            }
        });

        binding.txtShipAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSubTypeAct(30, null, false);
            }
        });

        binding.txtShipRegisteration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSubTypeAct(30, null, false);
            }
        });

        // The three product controls open sub-screen 34 with null data in the same way; editing
        // passes the chosen product.
        binding.llNotExistProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSubTypeAct(34, null, false);
            }
        });

        binding.txtProductAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSubTypeAct(34, null, false);
            }
        });

        binding.txtProductRegisteration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSubTypeAct(34, null, false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * @brief : 서버에서 필요한 데이터 업데이트 받아오는 메소드
     */
    @Override
    public void dataUpdate() {
        // The response arrives in onNetworkEnd as code 4.
        callRetrofit.profile("select",null);
    }

    /**
     * @brief : 받아온 데이터 기반으로 화면 새롭게 ui 갱신하는 메소드
     */
    @Override
    public void uiRefresh() {
        // Reads the user info saved by the code-4 handler, so uiRefresh must run after
        // saveNetworkUserInfo.
        this.userInfo = FishingManager.getUserInfo();
        if(userInfo == null) {
            finish();
            return;
        }
        companyInfo = this.userInfo.company_info;
        if(companyInfo == null) {
            finish();
            return;
        }

        // Counts start at 0, so a null list is treated as empty.
        int shipCount = 0;
        int productCount = 0;

        this.shipList = this.userInfo.ship_list;
        this.productList = this.userInfo.product_list;

        if(this.shipList != null) {
            if(this.shipList.size() > 0)
            shipCount = this.shipList.size();
        }
        if(this.productList != null) {
            if(this.productList.size() > 0)
            productCount = this.productList.size();
        }

        binding.viewTitle.txtLeftTitle.setText("선박과 상품 설정");
        binding.viewTitle.txtLeftTitle.setVisibility(View.VISIBLE);

        // Sets the welcome text, then recolours only the company name part of it white.
        binding.txtWelcomeTitle.setText(companyInfo.company_name + " 님, 반갑습니다!");
        TextUtil.setTextViewColorPartial(binding.txtWelcomeTitle, binding.txtWelcomeTitle.getText().toString(),
                companyInfo.company_name, "#ffffff", null, false);

        // Hides every state view first so that only the views of the chosen branch are visible
        // after each refresh; otherwise views shown by an earlier refresh would stay.
        binding.llNotExistShip.setVisibility(View.GONE);
        binding.llNotExistProduct.setVisibility(View.GONE);
        binding.llExistShip.setVisibility(View.GONE);
        binding.llExistProduct.setVisibility(View.GONE);
        binding.txtShipRegisteration.setVisibility(View.GONE);
        binding.txtProductRegisteration.setVisibility(View.GONE);
        binding.txtGoMain.setVisibility(View.GONE);

        // Three states: no ships and no products shows the ship prompt; ships without products
        // shows the ship list plus the product prompt; anything else shows both lists and the
        // go-main button. For example, 2 ships and 0 products takes the second branch, and 0 ships
        // with 3 products takes the last.
        if(shipCount == 0 && productCount == 0) {
            binding.llNotExistShip.setVisibility(View.VISIBLE);
            binding.txtShipRegisteration.setVisibility(View.VISIBLE);
        } else if(productCount == 0) {
            binding.llExistShip.setVisibility(View.VISIBLE);
            binding.llNotExistProduct.setVisibility(View.VISIBLE);
            binding.txtProductRegisteration.setVisibility(View.VISIBLE);
        } else {
            binding.llExistShip.setVisibility(View.VISIBLE);
            binding.llExistProduct.setVisibility(View.VISIBLE);
            binding.txtGoMain.setVisibility(View.VISIBLE);
        }

        // Set on every refresh, replacing the previous listener.
        binding.txtGoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goMain();
            }
        });

        // New adapters are created on each refresh, so every profile fetch rebuilds the list state
        // from scratch.
        this.shipInitAdapter = new ShipInitAdapter(this);
        this.shipInitAdapter.setParentAct(this);
        this.shipInitAdapter.setArrayList(this.shipList);
        this.shipInitAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View viewAt, int position) {
                // The position indexes shipList as it was at this refresh, and the dialog listener
                // captures shipInfo for its delete call.
                NetworkData shipInfo = shipList.get(position);
                if(viewAt.getId() == R.id.imgShipDelete) {
                    showAlertSelect(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            // 선박 삭제
                            if(dlgData == null) {
                                return;
                            }

                            // Only dlgBtnType 1 sends the delete; a null result or any other
                            // button type does nothing.
                            if(dlgData.dlgBtnType == 1) {
                                NetworkData sendData = new NetworkData();
                                sendData.ship_id = shipInfo.ship_id;
                                // The delete response reaches onNetworkEnd, which fetches the
                                // profile again.
                                callRetrofit.ship("delete", sendData);
                            }
                        }
                    }, "취소", "확인", shipInfo.ship_name + "를 삭제하시겠습니까? 삭제하신 내용은 복구할 수 없습니다.");
                } else if(viewAt.getId() == R.id.imgShipModify) {
                    // Opens the ship sub-screen with this ship, the edit case of screen 30.
                    goSubTypeAct(30, shipInfo, false);
                }
            }

            @Override
            public void onAdapterItemClick(View viewAt, Object data) {}

            @Override
            public void onAdapterItemLongClick(View viewAt, int position) {}
        });

        // Vertical list; nested scrolling is enabled for the ship list.
        binding.listShip.setNestedScrollingEnabled(true);
        binding.listShip.setLayoutManager(new LinearLayoutManager(this));
        binding.listShip.setAdapter(shipInitAdapter);

        this.productInitAdapter = new ProductInitAdapter(this);
        this.productInitAdapter.setParentAct(this);
        this.productInitAdapter.setArrayList(this.productList);
        this.productInitAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View viewAt, int position) {
                NetworkData productInfo = productList.get(position);
                if(viewAt.getId() == R.id.imgProductDelete) {
                    // Builds the prompt from the ship name and the sailing start and end times,
                    // with "~" placed between the two times.
                    String message = productInfo.ship_name + productInfo.sailing_start_time + "~" + productInfo.sailing_end_time
                            + " 상품을 삭제하시겠습니까? 삭제하신 내용은 복구할 수 없습니다.";
                    showAlertSelect(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            // 상품 삭제
                            if(dlgData == null) {
                                return;
                            }

                            // Same rule as for ships: only dlgBtnType 1 sends the product delete.
                            if(dlgData.dlgBtnType == 1) {
                                NetworkData sendData = new NetworkData();
                                sendData.product_id = productInfo.product_id;
                                callRetrofit.product("delete", sendData);
                            }
                        }
                    }, "취소", "확인", message);
                } else if(viewAt.getId() == R.id.imgProductModify) {
                    // Opens the product sub-screen with this product, the edit case of screen 34.
                    goSubTypeAct(34, productInfo, false);
                }
            }

            @Override
            public void onAdapterItemClick(View viewAt, Object data) {}

            @Override
            public void onAdapterItemLongClick(View viewAt, int position) {}
        });

        binding.listShipProduct.setNestedScrollingEnabled(true);
        binding.listShipProduct.setLayoutManager(new LinearLayoutManager(this));
        binding.listShipProduct.setAdapter(productInitAdapter);
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);

        // Saves before refreshing because uiRefresh reads the user info back from FishingManager.
        if(networkCode == 4) {
            FishingManager.saveNetworkUserInfo(resultData);
            uiRefresh();
        } else if(networkCode == 271) {
            if(!TextUtil.isNull(resultData.error_message)) {
                Debug.showToast(this, resultData.error_message);
            }
            dataUpdate();
        } else if(networkCode == 141) {
            if(!TextUtil.isNull(resultData.error_message)) {
                Debug.showToast(this, resultData.error_message);
            }
            dataUpdate();
        }
    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson data) {
        super.onNetworkFail(networkCode, data);
    }

    /**
     * @brief : EventBus Call 메소드
     */
    @Subscribe
    public void onEvent(EventData eventData) {
        // Events 32 and 33 both cause a fresh profile fetch and redraw.
        if(eventData.getEvent() == 32) {
            dataUpdate();
        } else if(eventData.getEvent() == 33) {
            dataUpdate();
        }
    }

}
