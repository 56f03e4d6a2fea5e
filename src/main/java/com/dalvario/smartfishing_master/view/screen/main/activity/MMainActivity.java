/*
 * Main page shell. onCreate inflates the layout, registers on EventBus and runs init. init shows
 * the title logo and alert icon, connects the five bottom tabs to goMain with the numbers 1 to 5,
 * and attaches a TodaySailingAdapter to a vertical list. Network callbacks pass straight through
 * to BaseActivity.
 */
package com.dalvario.smartfishing_master.view.screen.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.ActivityMmainBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.view.adapter.TodaySailingAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @category : Activity
 * @brief : MMainActivity
 * @note : 메인 페이지
 */
public class MMainActivity extends BaseActivity {
    /**
     * View binding; it is inflated in onCreate before setContentView uses its root.
     */
    private ActivityMmainBinding binding;

    /**
     * Created in init; no item list is set on it in this class.
     */
    private TodaySailingAdapter todaySailingAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMmainBinding.inflate(getLayoutInflater());

        // Guarded so a repeat registration does not make EventBus throw.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setContentView(binding.getRoot());

        // init touches views through binding, so it runs after inflate and setContentView.
        this.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * @brief : 파라메터 변수 초기화 및 각 뷰 설정
     */
    @Override
    public void init() {
        binding.viewTitle.imgLeftLogo.setVisibility(View.VISIBLE);
        binding.viewTitle.imgAlert.setVisibility(View.VISIBLE);

        // Each tab calls goMain with its own number from 1 to 5, so the tab order in the layout
        // must match these values.
        binding.viewBottom.llHomeTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMain(1);
            }
        });

        binding.viewBottom.llHomeTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMain(2);
            }
        });

        binding.viewBottom.llHomeTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMain(3);
            }
        });

        binding.viewBottom.llHomeTab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMain(4);
            }
        });

        binding.viewBottom.llHomeTab5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMain(5);
            }
        });

        // The adapter receives this activity both as its context and through setParentAct.
        this.todaySailingAdapter = new TodaySailingAdapter(this);
        this.todaySailingAdapter.setParentAct(this);
        this.todaySailingAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View viewAt, int position) {}

            @Override
            public void onAdapterItemClick(View viewAt, Object data) {}

            @Override
            public void onAdapterItemLongClick(View viewAt, int position) {}
        });

        // Vertical list with nested scrolling enabled, bound to the adapter built above.
        binding.listExistTodaySailing.setNestedScrollingEnabled(true);
        binding.listExistTodaySailing.setLayoutManager(new LinearLayoutManager(this));
        binding.listExistTodaySailing.setAdapter(todaySailingAdapter);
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

    }

    /**
     * @brief : 받아온 데이터 기반으로 화면 새롭게 ui 갱신하는 메소드
     */
    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        // Only delegates to the base handling; this screen adds no result handling of its own.
        super.onNetworkEnd(networkCode, resultData);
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

    }

}
