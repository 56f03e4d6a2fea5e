/*
 * Lists the user's ships and sends taps on each row's buttons to edit, product, captain or delete
 * actions. dataUpdate asks for "my_ship"; onNetworkEnd fills the list from request 27, and for
 * request 271, the delete result, it shows any message, posts event 34 and reloads. Reloads also
 * happen on onStart and on EventBus events 34 or 32, with the subscription registered in
 * onCreateView and dropped in onDestroyView.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentShipPageBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.MyShipAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentMyShipList extends BaseFragment {

  /**
   * Valid only between onCreateView and onDestroyView; init dereferences it.
   */
  private FragmentShipPageBinding binding;

  private MyShipAdapter myShipAdapter;

  /**
   * Replaced by each request-27 reply; click positions index into it, because the adapter holds
   * the same list.
   */
  private ArrayList<NetworkData> myShipList;

  public FragmentMyShipList() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // greenrobot EventBus throws on a second registration of the same subscriber, so the check
    // guards repeated view creation.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    binding = FragmentShipPageBinding.inflate(inflater, container, false);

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

    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    binding = null;
  }

  /*
   * 초기 구성시 화면을 복원한다.
   */
  @Override
  public void init() {
    // When IS_VISITATION is set, the add-ship button is hidden; its click listener is still
    // attached below but cannot be reached.
    if (DefineUtil.IS_VISITATION) {
      binding.txtAddShip.setVisibility(View.GONE);
    }

    // 내선박 정보 보기
    myShipAdapter = new MyShipAdapter(getActivity());
    myShipAdapter.setParentAct(baseActivity);
    myShipAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
      @Override
      public void onAdapterItemClick(View view, int position) {
        // shipInfo is captured by the delete dialog's listener, which runs later, after the user
        // answers.
        NetworkData shipInfo = myShipList.get(position);
        if (view.getId() == R.id.txtShipDelete) {
          // 선박삭제
          baseActivity.showAlertSelect(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
              // A null answer from the dialog is ignored.
              if (dlgData == null) {
                return;
              }
              // Only button type 1 starts the delete; any other type shows a toast saying nothing
              // was deleted.
              if (dlgData.dlgBtnType == 1) {
                // 선박 삭제 진행
                NetworkData params = new NetworkData();
                params.ship_id = shipInfo.ship_id;
                // The result returns as requestID 271, handled in both onNetworkEnd and
                // onNetworkFail.
                callRetrofit.ship("delete", params);
              }else {
                Debug.showToast(baseActivity, "선박정보를 삭제하지 않았습니다.");
              }
            }
          }, "취소", "확인", shipInfo.ship_name+" 선박을 삭제하시겠습니까? 삭제시 등록된 선박정보나 상품정보를 복구할 수 없습니다.");
        } else if(view.getId() == R.id.llProductAdd) {
          // 상품등록 처리
          baseActivity.goSubTypeAct(34, shipInfo, false);

        } else if(view.getId() == R.id.txtShipModify) {
          // 내선박 수정처리
          baseActivity.goSubTypeAct(30, shipInfo, false);

        } else if(view.getId() == R.id.imgShip) {
          // 내선박 수정처리
          baseActivity.goSubTypeAct(30, shipInfo, false);

        } else if(view.getId() == R.id.txtShipProduct) {
          // 내선박 상품수정처리
          baseActivity.goSubTypeAct(353, shipInfo, false);

        } else if(view.getId() == R.id.txtCaptainModify) {
          // 선장 등록여부 체크
          String captain_info = shipInfo.captain_info;
          // captain_info holds comma-separated entries whose first pipe-separated field is the
          // sailor id; only the first entry is used, e.g. "a1|x,b2|y" gives "a1".
          if (!TextUtil.isNull(captain_info)) {
            String[] captainInfoAllArr = captain_info.split(",");
            // A string of only commas, such as ",", splits to an empty array, so nothing opens.
            if (captainInfoAllArr.length > 0) {
              String captainInfoStr = captainInfoAllArr[0];
              // The pipe is escaped because split takes a regex; text with no pipe yields the
              // whole entry as the id.
              String[] captainInfoArr = captainInfoStr.split("\\|");
              String sailor_id = captainInfoArr[0];

              NetworkData params = new NetworkData();
              params.sailor_id = sailor_id;

              // 선장정보 조회를 위한 param 처리
              baseActivity.goSubTypeAct(32, params, false);
            }
          }
        }
      }

      @Override
      public void onAdapterItemLongClick(View view, int position) {

      }

      @Override
      public void onAdapterItemClick(View view, Object item) {

      }
    });
    binding.listMyShip.setNestedScrollingEnabled(true);
    binding.listMyShip.setLayoutManager(
        new LinearLayoutManager(getContext()));

    binding.listMyShip.setAdapter(myShipAdapter);

    // 선박 추가하기
    binding.txtAddShip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Screen 30 opened with null data is the add flow, while the modify buttons open the same
        // screen with the ship's data.
        baseActivity.goSubTypeAct(30, null, false);
      }
    });
  }


  /*
   * 해당 Activity 에서 자동으로 Update 가 필요한 시점에 별도 처리
   */
  @Override
  public void onStart() {
    super.onStart();

    dataUpdate();
  }

  /*
   * 데이터 Update 처리
   */
  @Override
  public void dataUpdate() {
    // "my_ship" needs no parameters; the reply comes back as requestID 27.
    callRetrofit.ship("my_ship", null);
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

    // A failed delete shows the server's error message when there is one.
    if (requestID == 271) {
      if (!TextUtil.isNull(resultMsg.error_message)) {
        Debug.showToast(baseActivity, resultMsg.error_message);
      }
    }
  }

  @Override
  public void onNetworkStart(int requestID) {
    super.onNetworkStart(requestID);
  }

  @Override
  public void onNetworkEnd(int requestID, NetworkJson resultMsg) {
    super.onNetworkEnd(requestID, resultMsg);

    // The new list replaces the old one wholesale, and the adapter gets the same instance.
    if (requestID == 27) {
      myShipList = resultMsg.list;
      myShipAdapter.setArrayList(myShipList);
      myShipAdapter.notifyDataSetChanged();

    } else if (requestID == 271) {
      if (!TextUtil.isNull(resultMsg.error_message)) {
        Debug.showToast(baseActivity, resultMsg.error_message);
      }

      // This fragment also receives event 34 through its own subscription, so after a delete,
      // onEvent calls dataUpdate as well as the direct call below.
      EventBus.getDefault().post(new EventData(34));

      // 선박 목록 갱신처리
      dataUpdate();
    }
  }

  @Subscribe
  public void onEvent(EventData eventData) {
    // Events 34 and 32 both trigger the same "my_ship" reload.
    if (eventData.getEvent() == 34) {
      dataUpdate();
    } else if (eventData.getEvent() == 32) {
      dataUpdate();
    }
  }
}
