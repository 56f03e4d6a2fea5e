/*
 * Shows one talk post card. setting clears the text, profile, attachment and like state, then
 * fills them from a NetworkData item and, when it has images, builds a horizontal snapping image
 * pager with a page counter. The like listener wired once in init toggles the selected state,
 * posts an EventData on the EventBus and updates like_count and me_like_yn on the stored item.
 * listPosition, left at -1 unless setPosition is called, decides whether an image tap opens that
 * image or the item's sub-screen.
 */
package com.dalvario.smartfishing_master.view.screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemFishingTalkBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.SnapPagerScrollListener;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.image.CircleTransform;
import com.dalvario.smartfishing_master.view.adapter.FishingImageAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FishingTalkView extends FrameLayout {

    private ItemFishingTalkBinding binding;
    private int listPosition = -1;
    private BaseActivity baseActivity;
    private FishingImageAdapter fishingImageAdapter;
    private ArrayList<NetworkData> imageList;
    private NetworkData talkData;

    public FishingTalkView(Context context) {
        super(context);
        init();
    }

    public FishingTalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FishingTalkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setPosition(int position) {
        this.listPosition = position;
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Overwrites only the displayed reply count; talkData.reply_count is unchanged, so a later
     * setting call shows the item's own value again.
     */
    public void setReplyInfo(int replyCount) {
        binding.txtReplyCount.setText("" + replyCount);
    }

    public void init() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ItemFishingTalkBinding.inflate(li);

        ViewGroup.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(lp);

        addView(binding.getRoot());

        binding.llLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Relies on setting having stored talkData. When TextUtil.isNull reports
                // like_count, the tap changes nothing.
                if (!TextUtil.isNull(talkData.like_count)) {
                    int likeCount = 0;

                    // The selected state decides the direction. Example: "7" while selected posts
                    // 46, shows 6 and sets "N"; while unselected it posts 45, shows 8 and sets
                    // "Y". Unparsable text falls back to the 0 passed here, giving -1 or 1.
                    if (v.isSelected()) {
                        EventBus.getDefault().post(new EventData(46, talkData));

                        binding.llLike.setSelected(false);
                        likeCount = TextUtil.parseIntSafe(talkData.like_count, 0);
                        likeCount--;
                        talkData.me_like_yn = "N";
                    } else {
                        EventBus.getDefault().post(new EventData(45, talkData));

                        binding.llLike.setSelected(true);
                        likeCount = TextUtil.parseIntSafe(talkData.like_count, 0);
                        likeCount++;
                        talkData.me_like_yn = "Y";
                    }

                    // Stored back into the shared item so that rebinding the same object shows the
                    // new count.
                    talkData.like_count = "" + likeCount;
                    binding.txtLikeCount.setText(talkData.like_count);
                }
            }
        });
    }

    /**
     * Resets the fields first because the view can be rebound to another item; the like selection
     * and attachment block would otherwise keep the previous item's state.
     */
    public void setting(NetworkData talkData) {
        this.talkData = talkData;

        binding.txtNickname.setText(null);
        binding.txtContent.setText(null);
        binding.txtLikeCount.setText(null);
        binding.txtReplyCount.setText(null);
        binding.txtRegdate.setText(null);

        binding.imgProfile.setImageBitmap(null);

        binding.llAttachFile.setVisibility(View.GONE);

        binding.llLike.setSelected(false);


        binding.txtNickname.setText(talkData.nickname);
        binding.txtContent.setText(talkData.content);
        binding.txtRegdate.setText(talkData.reg_date);
        binding.txtLikeCount.setText(talkData.like_count);
        binding.txtReplyCount.setText(talkData.reply_count);

        if (!TextUtil.isNull(talkData.profile_image_path)) {
            Picasso.get().load(talkData.profile_image_path).transform(new CircleTransform()).into(binding.imgProfile);
        } else {
            Picasso.get().load(R.drawable.ic_user).into(binding.imgProfile);
        }

        // Restores the like selection so the next like tap goes in the right direction for this
        // item.
        if (!TextUtil.isNull(talkData.me_like_yn) && "Y".equals(talkData.me_like_yn)) {
            binding.llLike.setSelected(true);
        }

        // attach_file takes priority over image_urls when both are present.
        if (!TextUtil.isNull(talkData.image_urls) || (talkData.attach_file != null && talkData.attach_file.size() > 0)) {
            binding.llAttachFile.setVisibility(View.VISIBLE);

            if (talkData.attach_file != null && talkData.attach_file.size() > 0) {
                imageList = talkData.attach_file;
            } else if (!TextUtil.isNull(talkData.image_urls)) {
                imageList = new ArrayList<>();

                // Each comma-separated entry becomes a NetworkData with only image_url set, so
                // "u1,u2,u3" yields three pages.
                String []imageUrlArr = talkData.image_urls.split(",");

                for (String item : imageUrlArr) {
                    NetworkData subNet = new NetworkData();
                    subNet.image_url = item;

                    imageList.add(subNet);
                }
            }

            // A new adapter is built on each call, so pageSelect counts only the current item's
            // images.
            fishingImageAdapter = new FishingImageAdapter(baseActivity);
            fishingImageAdapter.setParentAct(baseActivity);
            fishingImageAdapter.setArrayList(imageList);
            fishingImageAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
                @Override
                public void onAdapterItemClick(View v, int position) {

                    // With the default -1 the tapped image opens with the item; after setPosition
                    // with another value any image tap passes 4 and the item to goSubTypeAct
                    // instead.
                    if (listPosition == -1) {
                        baseActivity.goImage(imageList.get(position), talkData);
                    } else {
                        baseActivity.goSubTypeAct(4, talkData, false);
                    }
                }

                @Override
                public void onAdapterItemClick(View v, Object data) {

                }

                @Override
                public void onAdapterItemLongClick(View v, int position) {

                }
            });

            binding.listFishingImage.setNestedScrollingEnabled(true);
            binding.listFishingImage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // PagerSnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so
            // the one from an earlier setting call is removed first.
            binding.listFishingImage.setOnFlingListener(null);

            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(binding.listFishingImage);

            SnapPagerScrollListener scrollListener = new SnapPagerScrollListener(snapHelper, 0, true, new SnapPagerScrollListener.OnChangeListener() {
                @Override
                public void onSnapped(int position) {
                    pageSelect(position);
                }
            });

            binding.listFishingImage.addOnScrollListener(scrollListener);
            binding.listFishingImage.setAdapter(fishingImageAdapter);

            // Sets the counter for the first page immediately instead of waiting for a snap.
            pageSelect(0);
        }
    }

    /**
     * Cleared first so that a single image leaves the counter empty: with 1 image nothing is
     * shown, and with 3 images at page 1 it shows "2/3" and passes "/3" to TextUtil's styling in
     * white and the regular font.
     */
    private void pageSelect(int position) {
        binding.txtFishingImageCount.setText(null);

        int totalSize = fishingImageAdapter.getItemCount();

        if (totalSize > 1) {
            binding.txtFishingImageCount.setText((position + 1) + "/" + totalSize);
            TextUtil.setTextViewColorPartial(binding.txtFishingImageCount, binding.txtFishingImageCount.getText().toString(), "/" + totalSize, "#ffffff", DefineUtil.regularFont, false);
        }
    }
}
