/*
 * Shows board posts in a RecyclerView, one row per NetworkData entry, all rows using the same
 * layout. The caller hands over the list with setArrayList and the listener with
 * setAdapterItemClickListener. getItemCount reads the list size, onCreateViewHolder inflates a row
 * and gives it the listener, and onBindViewHolder fills the row. The board_type value ("REVIEW",
 * "TALK" or anything else) decides which parts of the row are shown and how the title and writer
 * are filled. Row taps and taps on the delete-request text both reach the same listener with a
 * view and a position.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemShipBoardBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class ShipBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 아이템뷰를 위한 뷰타입 설정
    public static final int TYPE_ITEM = 1;
    // 푸터뷰를 위한 뷰타입 설정
    public static final int TYPE_FOOTER = 2;
    /**
     * Holds the caller's list object itself, not a copy, so later changes to it show up on the
     * next bind or count.
     */
    private ArrayList<NetworkData> adapterArrayList;
    private BaseActivity baseActivity;
    private Context context;
    private AdapterItemClickListener adapterItemClickListener;

    /**
     * Highest position that setAnimation has faded in so far; starting at -1 lets position 0 count
     * as new.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;

    public ShipBoardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Whatever was held before, the field ends up holding the passed reference, and a null or
     * empty list gives a count of 0. No notify call is made here, so the caller must refresh the
     * view itself.
     */
    public void setArrayList(ArrayList<NetworkData> list) {
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterArrayList = null;
        }
        adapterArrayList = list;
    }

    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    /**
     * onCreateViewHolder copies this into each new holder for row taps, while the delete-request
     * handler reads this field at tap time.
     */
    public void setAdapterItemClickListener(final AdapterItemClickListener itemClickListener) {
        this.adapterItemClickListener = itemClickListener;
    }

    public void setParentAct(final BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    // 아이템 포지션이 푸터인지 확인하는 소스(list의 size와 position을 비교)
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) {
            return false;
        }
        return position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_ITEM:
                ItemViewHolder itemViewHolder = new ItemViewHolder(ItemShipBoardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                // The holder keeps the listener that was set when it was created, so a listener
                // set later reaches only rows created after that.
                itemViewHolder.setClickListener(adapterItemClickListener);
                vh = itemViewHolder;
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //아이템일때만 뷰홀더를 아이템으로 바꿔주고
        if (holder instanceof ItemViewHolder) {

            Debug.showDebug("------------------onBindViewHolder -------- >> " + position);

            ItemViewHolder hol = (ItemViewHolder) holder;

            //현재 포지션이 게시글 개수 보다 작다면 (게시글 포지션으로 갔을때)
            if (position < adapterArrayList.size()) {
                //각 항목들을 맵핑해줍니다.

                NetworkData data = adapterArrayList.get(position);

                // Holders are recycled, so every field is cleared and the optional parts are
                // hidden first; otherwise a row could keep the image, review block or delete text
                // of the post it showed before.
                hol.itemShipBoardBinding.txtTitle.setText(null);
                hol.itemShipBoardBinding.imgBoard.setImageBitmap(null);
                hol.itemShipBoardBinding.txtContent.setText(null);
                hol.itemShipBoardBinding.txtShipName.setText(null);
                hol.itemShipBoardBinding.txtSelectCount.setText(null);
                hol.itemShipBoardBinding.txtWriter.setText(null);
                hol.itemShipBoardBinding.txtRegdate.setText(null);
                hol.itemShipBoardBinding.llShipReview.setVisibility(View.GONE);
                hol.itemShipBoardBinding.txtReqeustDelete.setVisibility(View.GONE);
                hol.itemShipBoardBinding.imgDiv.setVisibility(View.GONE);

                // Pixel size for the thumbnail is 75 scaled by DefineUtil.DESTINY and then
                // truncated; for example, a factor of 1.5 gives 112.5, which becomes 112.
                int imgSize = (int) (75 * DefineUtil.DESTINY);

                if (!TextUtil.isNull(data.image_url)) {
                    Picasso.get()
                            .load(data.image_url)
                            .resize(imgSize, imgSize)
                            .into(hol.itemShipBoardBinding.imgBoard);
                }


                // Review posts use the nickname as both title and writer, show the score block,
                // the location line and the divider, and always show the delete-request text.
                if ("REVIEW".equals(data.board_type)) {
                    hol.itemShipBoardBinding.txtReqeustDelete.setVisibility(View.VISIBLE);
                    hol.itemShipBoardBinding.txtTitle.setText(data.nickname);
                    hol.itemShipBoardBinding.llShipReview.setVisibility(View.VISIBLE);
                    hol.itemShipBoardBinding.txtReviewScore.setText(data.score);

                    hol.itemShipBoardBinding.txtWriter.setText(data.nickname);

                    // The location line takes the form "[sido gugun] ship_name", and the default
                    // case below builds the same form.
                    String title = "[" + data.sido + " " + data.gugun + "] " +data.ship_name;
                    hol.itemShipBoardBinding.txtShipName.setText(title);
                    hol.itemShipBoardBinding.imgDiv.setVisibility(View.VISIBLE);

                } else if ("TALK".equals(data.board_type)){
                    // Talk posts get fixed title and writer labels, and the location line, divider
                    // and delete-request text stay hidden from the reset.
                    hol.itemShipBoardBinding.txtTitle.setText("조황일지");
                    hol.itemShipBoardBinding.txtWriter.setText("선장");

                } else {
                    // For any other board_type, the title is the ship name plus a suffix.
                    hol.itemShipBoardBinding.txtTitle.setText(data.ship_name + " 조행기");
                    hol.itemShipBoardBinding.txtWriter.setText(data.nickname);

                    // The delete-request text shows only when TextUtil.isNull reports the flag
                    // empty or the flag equals "N"; "Y" or any other value keeps it hidden.
                    if (TextUtil.isNull(data.delete_request_yn) || "N".equals(data.delete_request_yn)) {
                        hol.itemShipBoardBinding.txtReqeustDelete.setVisibility(View.VISIBLE);
                    }

                    String title = "[" + data.sido + " " + data.gugun + "] " + data.ship_name;
                    hol.itemShipBoardBinding.txtShipName.setText(title);
                    hol.itemShipBoardBinding.imgDiv.setVisibility(View.VISIBLE);

                }

                hol.itemShipBoardBinding.txtContent.setText(data.content);
                // The count follows a fixed label, so a select_count of 12 shows as " 조회 12".
                hol.itemShipBoardBinding.txtSelectCount.setText(" 조회 " + data.select_count);

                // A new handler replaces the old one on each bind and captures this bind's
                // position. It passes the delete-request view, while a row tap passes the row
                // root, so the receiver can tell the two apart by the view.
                hol.itemShipBoardBinding.txtReqeustDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });

                hol.itemShipBoardBinding.txtRegdate.setText(data.reg_date);
            }
        }
    }

    @Override
    public int getItemCount() {
        int adapterCnt = 0;
        // Null and empty lists both give 0; otherwise the count is the list size, with no extra
        // footer row.
        if( adapterArrayList != null && adapterArrayList.size() > 0 ){
            adapterCnt = adapterArrayList.size();
        }
        Debug.showDebug("--------------------getItemCount : " + adapterCnt);
        return adapterCnt;
    }

    // 아이템뷰를 위한 뷰홀더
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemShipBoardBinding itemShipBoardBinding;
        private AdapterItemClickListener itemClickListener;

        /**
         * Wraps one inflated row and routes taps anywhere on the row root to onClick.
         */
        public ItemViewHolder(@NonNull ItemShipBoardBinding binding) {
            super(binding.getRoot());
            this.itemShipBoardBinding = binding;
            itemShipBoardBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // Reads the position at tap time with getLayoutPosition rather than at bind time; if
            // no listener is set, the tap is ignored.
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(view, getLayoutPosition());
            }
        }
    }

    /**
     * Animation 처리
     */
    private void setAnimation(View viewToAnimate, int position) {
        // Only positions past the highest one faded so far are animated, so scrolling back does
        // not replay the fade. For example, after positions 0 to 4 have faded in, position 3 is
        // skipped, while position 5 fades and becomes the new mark.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * 마지막 페이지 이면...
     */
    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }
}
