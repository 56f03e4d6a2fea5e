/*
 * Shows one post card from a NetworkData item. setting clears the card, then fills the nickname,
 * content, date, counts, tags, profile image, last reply and an optional horizontal image pager,
 * while the click listeners wired once in init act on whatever item setting last stored. A like
 * tap flips the selected state, posts an EventData on the EventBus and rewrites like_count and
 * me_like_yn on that same object, so the change stays with the data item. setBaseActivity and
 * setting must run before any tap, because the listeners read baseActivity and lifeData without
 * null checks.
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
import com.dalvario.smartfishing_master.databinding.ItemFishingLifeBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.SnapPagerScrollListener;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.image.CircleTransform;
import com.dalvario.smartfishing_master.view.adapter.FishingImageAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FishingLifeView extends FrameLayout {

    private ItemFishingLifeBinding binding;
    /**
     * Stays -1 unless setPosition supplies another value; the reply tap acts only while it is -1.
     */
    private int listPosition = -1;
    private BaseActivity baseActivity;
    /**
     * Item last passed to setting; the listeners created in init read it and update it in place.
     */
    private NetworkData lifeData;
    private FishingImageAdapter fishingImageAdapter;
    /**
     * Either the item's own attach_file list or a list built from image_urls; the image tap
     * indexes into it by adapter position.
     */
    private ArrayList<NetworkData> imageList;

    public FishingLifeView(Context context) {
        super(context);
        init();
    }

    public FishingLifeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FishingLifeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setPosition(int position) {
        this.listPosition = position;
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public void init() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ItemFishingLifeBinding.inflate(li);

        ViewGroup.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(lp);

        addView(binding.getRoot());

        // Passes 22 and this item to goSubTypeAct only when listPosition is -1; after setPosition
        // with any other value the tap does nothing.
        binding.llBoardReplyGo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listPosition == -1) {
                    baseActivity.goSubTypeAct(22, lifeData, false);
                }
            }
        });

        binding.llLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // When TextUtil.isNull reports like_count, the tap changes nothing: no event is
                // posted, the selection stays and the count is not touched.
                if (!TextUtil.isNull(lifeData.like_count)) {
                    int likeCount = 0;

                    // The view's selected state, not me_like_yn, decides the direction; setting
                    // syncs the two. Example: like_count "12" while selected posts 46, shows 11
                    // and sets "N"; while unselected it posts 45, shows 13 and sets "Y". With 0
                    // passed as the fallback, unparsable text gives -1 or 1.
                    if (v.isSelected()) {
                        EventBus.getDefault().post(new EventData(46, lifeData));

                        binding.llLike.setSelected(false);
                        likeCount = TextUtil.parseIntSafe(lifeData.like_count, 0);
                        likeCount--;
                        lifeData.me_like_yn = "N";
                    } else {
                        EventBus.getDefault().post(new EventData(45, lifeData));

                        binding.llLike.setSelected(true);
                        likeCount = TextUtil.parseIntSafe(lifeData.like_count, 0);
                        likeCount++;
                        lifeData.me_like_yn = "Y";
                    }

                    // Written back as a string into the shared item, so a later setting call with
                    // the same object shows the updated count.
                    lifeData.like_count = "" + likeCount;
                    binding.txtLikeCount.setText(lifeData.like_count);
                }
            }
        });
    }

    /**
     * Everything is reset first because setting can run again on the same view with another item;
     * the tags, visibilities and like selection below are set only under conditions and would
     * otherwise keep the previous item's state.
     */
    public void setting(NetworkData lifeData) {
        this.lifeData = lifeData;
        NetworkData fishingInfo = null;

        if (lifeData.fishing_info != null) {
            fishingInfo = lifeData.fishing_info;
        }

        binding.txtNickname.setText(null);
        binding.txtContent.setText(null);
        binding.txtLikeCount.setText(null);
        binding.txtReplyCount.setText(null);
        binding.txtRegdate.setText(null);
        binding.txtLocationTag.setText(null);
        // Caps the location tag width at 100 multiplied by DefineUtil.DESTINY.
        binding.txtLocationTag.setMaxWidth((int) (DefineUtil.DESTINY * 100.0f));

        binding.txtFishingTypeTag.setText(null);

        binding.imgProfile.setImageBitmap(null);

        binding.llAttachFile.setVisibility(View.GONE);

        binding.viewLastReplyInfo.getRoot().setVisibility(View.GONE);

        binding.txtRankingChallengeComment.setVisibility(View.GONE);
        binding.txtShipNameTag.setVisibility(View.GONE);
        binding.imgShare.setVisibility(View.VISIBLE);

        binding.llLike.setSelected(false);

        String fishingTypeComment = "";
        // fishing_info wins over the item's own fishing_type, sido and gugun. "ABOARD" picks the
        // first label and any other value, null included, picks the second. Without fishing_info
        // and with an empty fishing_type, both the type tag and the location tag stay empty.
        if (fishingInfo != null) {
            fishingTypeComment = "ABOARD".equals(fishingInfo.fishing_type) ? "선상" : "갯바위";
            binding.txtLocationTag.setText(fishingInfo.sido + " " + fishingInfo.gugun);
        } else {

            if (!TextUtil.isNull(lifeData.fishing_type)) {
                fishingTypeComment = "ABOARD".equals(lifeData.fishing_type) ? "선상" : "갯바위";
                binding.txtLocationTag.setText(lifeData.sido + " " + lifeData.gugun);
            }
        }

        // Any fishing_info hides the share icon; the challenge comment appears only when its
        // ranking_challenge_yn is "Y".
        if (fishingInfo != null) {
            binding.imgShare.setVisibility(View.GONE);

            if (!TextUtil.isNull(fishingInfo.ranking_challenge_yn) && "Y".equals(fishingInfo.ranking_challenge_yn)) {
                binding.txtRankingChallengeComment.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtil.isNull(lifeData.ship_name)) {
            binding.txtShipNameTag.setVisibility(View.VISIBLE);
            binding.txtShipNameTag.setText(lifeData.ship_name);
        }

        // Restores the like selection so the next like tap goes in the right direction for this
        // item.
        if (!TextUtil.isNull(lifeData.me_like_yn) && "Y".equals(lifeData.me_like_yn)) {
            binding.llLike.setSelected(true);
        }

        binding.txtFishingTypeTag.setText(fishingTypeComment);

        binding.txtNickname.setText(lifeData.nickname);
        binding.txtContent.setText(lifeData.content);
        binding.txtRegdate.setText(lifeData.reg_date);
        binding.txtLikeCount.setText(lifeData.like_count);
        binding.txtReplyCount.setText(lifeData.reply_count);

        // Remote profile images are cropped by CircleTransform; without a path the bundled ic_user
        // drawable loads untransformed.
        if (!TextUtil.isNull(lifeData.profile_image_path)) {
            Picasso.get().load(lifeData.profile_image_path).transform(new CircleTransform()).into(binding.imgProfile);
        } else {
            Picasso.get().load(R.drawable.ic_user).into(binding.imgProfile);
        }

        if (!TextUtil.isNull(lifeData.last_reply_info)) {
            binding.viewLastReplyInfo.getRoot().setVisibility(View.VISIBLE);

            // Split on "/": "kim/hello" shows kim and hello, and "a/b/c" shows only a and b. A
            // value with no "/" leaves the block visible without setting its texts here.
            String []replyInfoArr = lifeData.last_reply_info.split("/");
            if (replyInfoArr.length >= 2) {
                String nickname = replyInfoArr[0];
                String content = replyInfoArr[1];

                binding.viewLastReplyInfo.txtReplyNickname.setText(nickname);
                binding.viewLastReplyInfo.txtReplyContent.setText(content);
            }
        }

        // attach_file takes priority when both sources are present; image_urls is used only when
        // attach_file is null or empty.
        if (!TextUtil.isNull(lifeData.image_urls) || (lifeData.attach_file != null && lifeData.attach_file.size() > 0)) {
            binding.llAttachFile.setVisibility(View.VISIBLE);

            if (lifeData.attach_file != null && lifeData.attach_file.size() > 0) {
                // Assigns the item's own list, so imageList and attach_file are the same object.
                imageList = lifeData.attach_file;
            } else if (!TextUtil.isNull(lifeData.image_urls)) {
                imageList = new ArrayList<>();

                // Each comma-separated entry becomes a NetworkData carrying only image_url, so
                // "u1,u2" yields two pages.
                String []imageUrlArr = lifeData.image_urls.split(",");

                for (String item : imageUrlArr) {
                    NetworkData subNet = new NetworkData();
                    subNet.image_url = item;

                    imageList.add(subNet);
                }
            }

            // A new adapter is built on each call, so pageSelect always counts the current item's
            // images.
            fishingImageAdapter = new FishingImageAdapter(baseActivity);
            fishingImageAdapter.setParentAct(baseActivity);
            fishingImageAdapter.setArrayList(imageList);
            fishingImageAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
                @Override
                public void onAdapterItemClick(View v, int position) {

                    // Opens the tapped image together with the whole item; position indexes
                    // imageList, the list handed to the adapter.
                    baseActivity.goImage(imageList.get(position), lifeData);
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
            // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
            // OnFlingListener, so the one left by an earlier setting call is cleared first.
            binding.listFishingImage.setOnFlingListener(null);

            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(binding.listFishingImage);

            // Each snap reports the new page index to pageSelect so the counter follows the swipe.
            SnapPagerScrollListener scrollListener = new SnapPagerScrollListener(snapHelper, 0, true, new SnapPagerScrollListener.OnChangeListener() {
                @Override
                public void onSnapped(int position) {
                    pageSelect(position);
                }
            });

            binding.listFishingImage.addOnScrollListener(scrollListener);
            binding.listFishingImage.setAdapter(fishingImageAdapter);

            // Sets the counter for the first page immediately instead of waiting for a scroll.
            pageSelect(0);
        }
    }

    /**
     * Shows "position+1/total" and passes the "/total" part, white and the regular font to
     * TextUtil's partial styling; page 0 of 3 gives "1/3" with "/3" styled. Unlike the talk card,
     * it shows the counter even for a single image. It needs the adapter built in setting.
     */
    private void pageSelect(int position) {

        int totalSize = fishingImageAdapter.getItemCount();

        binding.txtFishingImageCount.setText((position + 1) + "/" + totalSize);
        TextUtil.setTextViewColorPartial(binding.txtFishingImageCount, binding.txtFishingImageCount.getText().toString(), "/" + totalSize, "#ffffff", DefineUtil.regularFont, false);
    }
}
