/*
 * Collects a rating for a trip (a star score, one of three re-use choices, text and attached
 * files) and sends it to the server as a new review or as an update to an existing one.
 * onCreateView runs init, which wires the widgets and the attachment list, and then runs
 * dataUpdate, which requests the reservation detail. onNetworkEnd stores that reply in serverData,
 * and uiRefresh loads board_info into the form when a review already exists. Whether boardInfo is
 * set decides insert or update on submit. fileList is shared by the adapter, the picture callbacks
 * and the submit handler, and its index 0 holds an empty entry that acts as the add slot.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentFishingReviewWriteBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.listener.TakePictureListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.image.CircleTransform;
import com.dalvario.smartfishing_master.view.adapter.FileAttachAdapter;
import com.dalvario.smartfishing_master.view.dialog.DlgMore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentFishingReviewWrite extends BaseFragment {
    private FragmentFishingReviewWriteBinding binding;
    /**
     * Server-side attachment ids the user removed from the list; created lazily on first removal
     * and joined with commas only on the update path of submit.
     */
    private List<String> deleteImagesIds;
    /**
     * Data part of the last code-31 response; uiRefresh reads it to fill the four info fields
     * below.
     */
    private NetworkData serverData;

    /**
     * Index 0 holds an empty NetworkData used as the add button; later entries are picked local
     * files or attachments loaded from an existing review.
     */
    private ArrayList<NetworkData> fileList;

    private FileAttachAdapter fileAttachAdapter;

    /**
     * Supplied through setData; with null, init skips the header text and dataUpdate sends no
     * request.
     */
    private NetworkData data;
    /**
     * Non-null when the server returned an existing review; this switches submit to update mode
     * and turns on the hide toggle in the title bar.
     */
    private NetworkData boardInfo;
    private NetworkData reservationInfo;
    private NetworkData productInfo;
    private NetworkData shipInfo;

    /**
     * Must be called before the view is created, because init and dataUpdate read data from inside
     * onCreateView.
     */
    public void setData(NetworkData _data) {
        data=_data;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The isRegistered guard avoids the exception EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding = FragmentFishingReviewWriteBinding.inflate(inflater, container, false);
        // init must run before dataUpdate so the adapter and listeners exist before the response
        // reaches uiRefresh, which uses fileAttachAdapter.
        init();
        dataUpdate();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the registration in onCreateView; binding is dropped because the view it points
        // to is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        binding = null;
    }

    @Override
    public void init() {
        if(data != null) {
            if(!TextUtil.isNull(data.ship_image_url)){
                Picasso.get().load(data.ship_image_url).transform(new CircleTransform()).into(binding.imgShip);
            }
            // Header built from ship name, type tag and species, e.g. species "a|b" becomes "a,b";
            // fish_species_direct is appended with no separator, then the prompt goes on a second
            // line.
            StringBuilder s=new StringBuilder();
            s.append(data.ship_name);
            s.append(" ");
            // Any fishing_type other than "ABOARD", null included, gets the second tag.
            s.append("ABOARD".equals(data.fishing_type)?"[선상]":"[갯바위]");
            s.append(" ");
            if(!TextUtil.isNull(data.fish_species)) {
                s.append(data.fish_species.replace("|",","));
            }
            if(!TextUtil.isNull(data.fish_species_direct)) {
                s.append(data.fish_species_direct);
            }
            s.append("\n");
            s.append("출항이 어떠셨나요?");
            binding.txtShipInfo.setText(s.toString());
        }

        // The three re-use options act as one single-choice group: each click selects its own view
        // and clears the other two, so after any click exactly one is selected.
        binding.txtReUseValue1.setSelected(false);
        binding.txtReUseValue2.setSelected(false);
        binding.txtReUseValue3.setSelected(false);
        binding.txtReUseValue1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(true);
                binding.txtReUseValue2.setSelected(false);
                binding.txtReUseValue3.setSelected(false);
                btnCheck();
            }
        });

        binding.txtReUseValue2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(true);
                binding.txtReUseValue1.setSelected(false);
                binding.txtReUseValue3.setSelected(false);
                btnCheck();
            }
        });

        binding.txtReUseValue3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(true);
                binding.txtReUseValue1.setSelected(false);
                binding.txtReUseValue2.setSelected(false);
                btnCheck();
            }
        });

        // Any rating change re-evaluates whether submit may be enabled.
        binding.ratingbarScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                btnCheck();
            }
        });

        // Placeholder listener; uiRefresh replaces it when an existing review is loaded.
        binding.viewTitle.txtRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        fileList = new ArrayList<>();
        fileList.add(new NetworkData());

        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("별점 평가");
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        binding.txtWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // boardInfo set means an existing review: only board_id and the removed attachment
                // ids identify it, while a new review instead carries board type, ship and
                // reservation from data.
                NetworkData sendData = new NetworkData();
                if(boardInfo != null) {
                    sendData.func_type="update";
                    sendData.board_id=boardInfo.board_id;
                    if (deleteImagesIds != null && deleteImagesIds.size() > 0) {
                        sendData.delete_image_ids=TextUtils.join(",", deleteImagesIds);
                    }
                }
                else
                {
                    sendData.func_type="insert";
                    sendData.board_type="REVIEW";
                    sendData.ship_id=data.ship_id;
                    sendData.reservation_id=data.reservation_id;
                }
                sendData.content=binding.viewContent.getString();
                // The float rating is sent as text, e.g. four stars gives "4.0".
                sendData.score=""+binding.ratingbarScore.getRating();
                // Stays empty only if no option is selected, which btnCheck already prevents by
                // keeping submit disabled.
                sendData.re_use_value="";
                if(binding.txtReUseValue1.isSelected()){sendData.re_use_value="YES";}
                if(binding.txtReUseValue2.isSelected()){sendData.re_use_value="NO";}
                if(binding.txtReUseValue3.isSelected()){sendData.re_use_value="LOST";}
                // Entries without a local file, such as the index 0 add slot, are left out of the
                // upload list.
                ArrayList<NetworkData> realFileLsit=new ArrayList<>();
                for (NetworkData fl : fileList) {
                    if (fl.file != null) { //fl.file 있는지 체크
                        realFileLsit.add(fl);
                    }
                }
                // The outcome comes back through onNetworkEnd.
                callRetrofit.board(sendData,realFileLsit);
                return;

            }
        });
        // Picked photos and files are appended after the existing entries and the adapter is
        // refreshed; the bitmap-only variant does nothing here.
        baseActivity.setTakePictureListener(new TakePictureListener() { //listner message 를 listner 로 부터 받아 온다.
            @Override
            public void takePicture(Bitmap bitmap) {

            }
            @Override
            public void takePicture(Bitmap bitmap, String imagePath) {
                Debug.showDebug(" imageFilePath >>>> " + imagePath);
                NetworkData networkData = new NetworkData();
                networkData.file = new File(imagePath);
                fileList.add(networkData);
                fileAttachAdapter.notifyDataSetChanged();
            }
            @Override
            public void takeFile(Bitmap bitmap, String imagePath,String thumPath) {
                NetworkData networkData = new NetworkData();
                networkData.file = new File(imagePath);
                networkData.thumFile = new File(thumPath);
                fileList.add(networkData);
                fileAttachAdapter.notifyDataSetChanged();
            }
        });

        // The adapter receives the same fileList instance, so additions in the callbacks above
        // show up after notifyDataSetChanged.
        fileAttachAdapter = new FileAttachAdapter(getActivity());
        fileAttachAdapter.setParentAct(baseActivity);
        fileAttachAdapter.setArrayList(fileList);

        fileAttachAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                // Position 0 is the add slot. With the placeholder counted, ten attachments make
                // size 11, so an eleventh pick is refused.
                if(position==0){
                    if(fileList.size() >= 11){
                        Debug.showToast(baseActivity, "10개까지 등록 가능합니다.");
                        return;
                    }
                    DlgMore dialog2 = new DlgMore();
                    dialog2.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if (dlgData == null) {
                                return;
                            }
                            // Menu rows 0, 1 and 2 open album, camera and video; any other
                            // position does nothing.
                            if (dlgData.dlgPos == 0) {
                                baseActivity.album();
                            } else if (dlgData.dlgPos == 1) {
                                baseActivity.camera();
                            } else if(dlgData.dlgPos == 2) {
                                baseActivity.video();
                            }
                        }
                    }, DefineUtil.MENU_PICTURE_ARR2);
                    baseActivity.dialogShow(dialog2, "DLG_MORE");
                } else {
                    // Only a tap on the close icon removes an item; taps elsewhere on an
                    // attachment are ignored.
                    if(view.getId() == R.id.imgFileClose) {
                        NetworkData removeData = fileList.get(position);
                        fileList.remove(position);
                        fileAttachAdapter.notifyDataSetChanged();
                        // Entries that carry attach_file_id are recorded for server deletion on
                        // update; entries without one simply leave the list.
                        if (!TextUtil.isNull(removeData.attach_file_id)) {
                            if (deleteImagesIds == null) {
                                deleteImagesIds = new ArrayList<>();
                            }
                            deleteImagesIds.add(removeData.attach_file_id);
                        }
                    }

                }

            }
            @Override
            public void onAdapterItemClick(View view, Object item) { }
            @Override
            public void onAdapterItemLongClick(View view, int position) { }
        });
        binding.listFileAttach.setNestedScrollingEnabled(true);
        // Attachments scroll horizontally in a single row.
        binding.listFileAttach.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.listFileAttach.setAdapter(fileAttachAdapter);


        // Starts disabled, since the rating is zero and no option is selected yet.
        btnCheck();
    }

    /**
     * Enables submit only with at least one whole star and a selected option; the rating is
     * truncated, so 0.5 becomes 0 and leaves it disabled.
     */
    private void btnCheck() {
        binding.txtWrite.setEnabled(false);
        int scoreNum=(int)binding.ratingbarScore.getRating();
        if(scoreNum >0 && (binding.txtReUseValue1.isSelected() || binding.txtReUseValue2.isSelected() || binding.txtReUseValue3.isSelected()) ) {
            binding.txtWrite.setEnabled(true);
        }

    }

    @Override
    public void dataUpdate(){
        // Without trip data there is no reservation id to request.
        if(data == null) {
            return;
        }
        NetworkData sendData=new NetworkData();
        sendData.func_type="detail";
        sendData.reservation_id=data.reservation_id;
        callRetrofit.reservation(sendData);
    }

    @Override
    public void uiRefresh() {
        // Cleared first so that an empty response leaves the form in insert mode with no stale
        // review.
        reservationInfo = null;
        boardInfo = null;
        productInfo = null;
        shipInfo = null;
        if (serverData == null) {
            return;
        }
        reservationInfo = serverData.reservation_info;
        boardInfo = serverData.board_info;
        productInfo = serverData.product_info;
        shipInfo = serverData.ship_info;
        if (boardInfo != null) {
            // A new list with a fresh add slot replaces the old one, and the adapter is given it;
            // the callbacks read the field, so later picks go into this new list.
            fileList = new ArrayList<>();
            fileList.add(new NetworkData());
            fileAttachAdapter.setArrayList(fileList);
            fileAttachAdapter.notifyDataSetChanged();
            if (boardInfo.attach_file != null && boardInfo.attach_file.size() > 0) {
                for (NetworkData serverData : boardInfo.attach_file) {
                    fileList.add(serverData);
                }
                fileAttachAdapter.setArrayList(fileList);
                fileAttachAdapter.notifyDataSetChanged();
            }
            if(!TextUtil.isNull(boardInfo.score)){
                // parseIntSafe falls back to 0, e.g. "4" gives four stars.
                int scoreNum=TextUtil.parseIntSafe(boardInfo.score, 0);
                binding.ratingbarScore.setRating(scoreNum);
            }
            binding.viewContent.setString(boardInfo.content);
            if(!TextUtil.isNull(boardInfo.re_use_value)){
                // These values match the ones submit sends, so the saved choice is re-selected.
                if("YES".equals(boardInfo.re_use_value)){binding.txtReUseValue1.setSelected(true);}
                if("NO".equals(boardInfo.re_use_value)){binding.txtReUseValue2.setSelected(true);}
                if("LOST".equals(boardInfo.re_use_value)){binding.txtReUseValue3.setSelected(true);}
            }

            binding.viewTitle.txtRightTitle.setVisibility(View.VISIBLE);
            // hidden_yn "N" shows the hide label; any other value, null included, shows the unhide
            // label.
            if("N".equals(boardInfo.hidden_yn)){
                binding.viewTitle.txtRightTitle.setText("숨기기");
            }
            else
            {
                binding.viewTitle.txtRightTitle.setText("숨기기 해제");
            }


            binding.viewTitle.txtRightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current label text, set above, decides which confirmation and which
                    // hidden_yn value are used.
                    String s = ((TextView)view).getText().toString();
                    if("숨기기".equals(s)) {
                        baseActivity.showAlertSelect(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData dlgData) {
                                // Only button type 1 sends the request; other results close the
                                // dialog without change.
                                if (dlgData.dlgBtnType == 1) { //확인
                                    NetworkData reviewNetworkData = new NetworkData();
                                    reviewNetworkData.board_id = boardInfo.board_id;
                                    reviewNetworkData.hidden_yn = "Y";
                                    reviewNetworkData.func_type ="review_update";
                                    callRetrofit.board(reviewNetworkData,null);

                                }
                            }
                        }, "취소","확인", "작성하신 평가를 숨기면\n평가 목록에 내용이 노출되지 않습니다. 평가를 숨기시겠습니까?");
                    }
                    else if("숨기기 해제".equals(s)) {
                        baseActivity.showAlertSelect(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData dlgData) {
                                if (dlgData.dlgBtnType == 1) { //확인
                                    NetworkData reviewNetworkData = new NetworkData();
                                    reviewNetworkData.board_id = boardInfo.board_id;
                                    reviewNetworkData.hidden_yn = "N";
                                    reviewNetworkData.func_type ="review_update";
                                    callRetrofit.board(reviewNetworkData,null);

                                }
                            }
                        }, "취소","확인", " 작성하신 평가를 숨기기 해제하면\n평가 목록에 내용이 노출됩니다. 평가를 숨김을 해제하시겠습니까?");
                    }
                }
            });
        }

        // Re-evaluated after the saved score and choice are loaded, so an existing complete review
        // starts with submit enabled.
        btnCheck();

    }



    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
        // Code 2 shows any message and closes the activity; codes 32 and 33 show any message and
        // request the detail again so the form follows the server.
        if(networkCode == 2){
            if(!TextUtil.isNull(resultData.error_message)){
                Debug.showToast(baseActivity, resultData.error_message);
            }
            baseActivity.finish();
        }
        else if(networkCode == 33){
            if(!TextUtil.isNull(resultData.error_message)){
                Debug.showToast(baseActivity, resultData.error_message);
            }
            dataUpdate();
        }
        else if(networkCode == 32) {
            if(!TextUtil.isNull(resultData.error_message)){
                Debug.showToast(baseActivity, resultData.error_message);
            }
            dataUpdate();
        } else if(networkCode == 31) {
            // The response data replaces the stored reply, and the form is rebuilt from it.
            serverData = null;
            serverData = resultData.data;
            uiRefresh();
        }

    }

    @Subscribe
    public void onEvent(EventData data) { }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
    }


}
