/*
 * Shows the detail of a single notice or event. The caller must pass a summary item through
 * `setData` before the fragment starts. `onStart` then uses that item's `notice_id` or `event_id`
 * to request the full record. `onNetworkEnd` replaces `detailData` with the server's record and
 * calls `uiRefresh` to render it. The back arrow and the list button both go back through the
 * activity.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentNoticeOrEventDetailBinding;
import com.dalvario.smartfishing_master.utils.TextUtil;

public class FragmentNoticeOrEventDetail extends BaseFragment {
    private FragmentNoticeOrEventDetailBinding binding = null;

    /**
     * Starts as the summary item given to `setData`. After any network reply it becomes
     * `result.data`, so the next `onStart` requests by the ids in the server's record.
     */
    private NetworkData detailData;

    /**
     * Call before the fragment starts; otherwise `dataUpdate` finds null and sends no request.
     */
    public void setData(NetworkData detailData){
        this.detailData = detailData;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentNoticeOrEventDetailBinding.inflate(inflater, container, false);

        init();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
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
                baseActivity.onBackPressed();
            }
        });

        // The list button does the same thing as the back arrow.
        binding.txtListGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        dataUpdate();
    }

    @Override
    public void dataUpdate() {
        if(detailData == null){
            return;
        }

        // `notice_id` wins when both ids are set. If neither is set, no request is sent and the
        // screen stays blank.
        if( !TextUtil.isNull(detailData.notice_id) ){
            callRetrofit.notice("detail", null , detailData.notice_id);
        }else if( !TextUtil.isNull(detailData.event_id) ){
            callRetrofit.event("detail", null , detailData.event_id);
        }
    }

    @Override
    public void uiRefresh() {
        // Clears every field first so values from an earlier render never remain when the new
        // record lacks them.
        binding.txtContent.setVisibility(View.GONE);
        binding.llImageContent.setVisibility(View.GONE);

        binding.txtTitle2.setText(null);
        binding.txtRegdate.setText(null);
        binding.txtContent.setText(null);
        binding.imgContent.setImageBitmap(null);

        if(detailData == null){
            return;
        }

        binding.txtTitle2.setText(detailData.title);

        if( !TextUtil.isNull(detailData.notice_id) ){
            binding.txtRegdate.setText(detailData.reg_date);
        }else if( !TextUtil.isNull(detailData.event_id) ){
            // An event with both dates shows "start ~ end", for example "A ~ B". If either date is
            // missing, the fixed label below is shown instead.
            if( !TextUtil.isNull(detailData.start_date) && !TextUtil.isNull(detailData.end_date)){
                binding.txtRegdate.setText(
                        detailData.start_date +" ~ "+ detailData.end_date
                );
            }else{
                binding.txtRegdate.setText("상시진행");
            }
        }

        // Image and text are exclusive: when an image path exists, the text content stays hidden
        // even if it is set.
        if( !TextUtil.isNull(detailData.content_image_path)){
            binding.llImageContent.setVisibility(View.VISIBLE);

            Picasso.get()
                    .load( detailData.content_image_path)
                    .into(binding.imgContent);
        }else{
            binding.txtContent.setVisibility(View.VISIBLE);
            binding.txtContent.setText(detailData.content);
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkFail(int code, NetworkJson result) {
        super.onNetworkFail(code, result);
    }

    @Override
    public void onNetworkStart(int code) {
        super.onNetworkStart(code);
    }

    @Override
    public void onNetworkEnd(int code, NetworkJson result) {
        super.onNetworkEnd(code, result);

        // Does not check `code`, so any reply reaching here replaces the current data and redraws
        // the screen.
        this.detailData = result.data;
        uiRefresh();
    }
}
