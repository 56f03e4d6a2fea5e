/*
 * Shows the user's reservation history as a vertical list with a back button in the title bar.
 * onStart calls dataUpdate, which sends a "list" reservation request, and onNetworkEnd takes the
 * request-31 reply, replaces myReservationList with it and hands that list to the adapter. Taps on
 * a row go to one of three sub screens depending on which view inside the row was tapped, and the
 * row's reservation data goes along.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentMyReservationBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.view.adapter.MyReservationAdapter;

import java.util.ArrayList;

public class FragmentMyReservation extends BaseFragment {

  /**
   * Set in onCreateView and nulled in onDestroyView; init must run only while it is set.
   */
  private FragmentMyReservationBinding binding;

  private MyReservationAdapter myReservationAdapter;

  // 예약내역 정보
  private ArrayList<NetworkData> myReservationList;

  public FragmentMyReservation() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = FragmentMyReservationBinding.inflate(inflater, container, false);

    // init reads binding, so it must follow the inflate.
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

  /*
   * 초기 구성시 화면을 복원한다.
   */
  @Override
  public void init() {
    binding.viewTitle.txtTitle.setText("예약내역");
    binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
    binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The title bar's back arrow behaves like the system back button.
        baseActivity.onBackPressed();
      }
    });

    myReservationAdapter = new MyReservationAdapter(getActivity());
    myReservationAdapter.setParentAct(baseActivity);
    myReservationAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
      @Override
      public void onAdapterItemClick(View view, int position) {
        // position indexes myReservationList, the same list object given to the adapter in
        // onNetworkEnd, so rows and data stay aligned.
        NetworkData info = myReservationList.get(position);

        // The view id tells apart the two write buttons inside a row; any other tapped view opens
        // the reservation detail screen 9.
        if (view.getId() == R.id.txtFishingLifeWriteGo) {
          // 조황글쓰기
          baseActivity.goSubTypeAct(16, info, false);
        } else if (view.getId() == R.id.txtFishingReviewWriteGo) {
          // 후기글쓰기
          baseActivity.goSubTypeAct(26, info, false);
        } else {
          // 예약내역상세보기
          baseActivity.goSubTypeAct(9, info, false);
        }
      }

      @Override
      public void onAdapterItemLongClick(View view, int position) {

      }

      @Override
      public void onAdapterItemClick(View view, Object item) {

      }
    });
    // Nested scrolling is left on here, unlike the day grid in the calendar screen.
    binding.lisyMyReservation.setNestedScrollingEnabled(true);
    binding.lisyMyReservation.setLayoutManager(
        new LinearLayoutManager(getContext()));

    binding.lisyMyReservation.setAdapter(myReservationAdapter);
  }

  /*
   * 해당 Activity 에서 자동으로 Update 가 필요한 시점에 별도 처리
   */
  @Override
  public void onStart() {
    super.onStart();

    // The list is reloaded every time the fragment starts, so changes made on sub screens show up
    // on return.
    dataUpdate();
  }

  /*
   * 데이터 Update 처리
   */
  @Override
  public void dataUpdate() {
    NetworkData prams = new NetworkData();
    prams.func_type = "list";
    // onNetworkEnd acts only on requestID 31, so that is the only reply that fills the list.
    callRetrofit.reservation(prams);
  }

  /**
   *  팝업관련 ui 표시 이나 특정 ui를 refresh가 필요한 시점에 별도 처리
   */
  @Override
  //특정ui를 Refresh
  public void uiRefresh() {

  }

  /**
   * 뒤로가기 Action시 필요에 의해서 별도 처리
   */
  @Override

  public void onBack() {

  }

  /*
   * 잘못된 Network 결과값으로 인한 별도 처리
   */
  @Override
  public void onNetworkFail(int requestID, NetworkJson resultMsg) {
    super.onNetworkFail(requestID, resultMsg);
  }

  @Override
  public void onNetworkStart(int requestID) {
    super.onNetworkStart(requestID);
  }

  @Override
  public void onNetworkEnd(int requestID, NetworkJson resultMsg) {
    super.onNetworkEnd(requestID, resultMsg);

    if (requestID == 31) {
      // Each reply replaces the whole list rather than adding to it.
      myReservationList = null;
      myReservationList = resultMsg.list;
      // The adapter gets the same list instance, which keeps click positions matching the rows.
      myReservationAdapter.setArrayList(myReservationList);
      myReservationAdapter.notifyDataSetChanged();
    }
  }
}
