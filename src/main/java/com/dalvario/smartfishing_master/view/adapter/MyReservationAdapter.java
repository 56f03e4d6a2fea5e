/*
 * Binds a list of NetworkData reservation records into RecyclerView rows built from
 * ItemMyReservationBinding. Each row shows the ship image and name, a date and time line, and a
 * colored status label. The reservation state decides which action buttons are visible. The list
 * comes in through setArrayList and the click listener through setAdapterItemClickListener, and
 * onBindViewHolder formats one record per row. Clicks on the row and on the two review buttons go
 * to the same AdapterItemClickListener with a view and a position.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemMyReservationBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class MyReservationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;

    /**
     * Highest position faded in by setAnimation; -1 lets position 0 animate first.
     */
    private int lastPosition = -1;
    private Context context;
    public boolean isLastPage = false;

    /**
     * Backing list, kept by reference; null and empty both yield zero rows.
     */
    private ArrayList<NetworkData> adapterArrayList;

    public MyReservationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference only; the caller must notify the RecyclerView for the rows to
     * refresh.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList) {
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterArrayList = null;
        }
        adapterArrayList = adapterList;
    }

    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Only TYPE_ITEM is ever returned, so the item branch in onCreateViewHolder always runs.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) {
            return false;
        }

        return position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // The holder keeps the listener present at creation for root clicks; the two review
            // buttons read the adapter field when clicked.
            ItemViewHolder itemViewHolder = new ItemViewHolder(ItemMyReservationBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                    false));
            itemViewHolder.setClickListener(adapterItemClickListener);
            return itemViewHolder;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder) holder;
            // Reached only while getItemCount is above zero, which requires a non-null list.
            if (position < adapterArrayList.size()) {
                final NetworkData data = adapterArrayList.get(position);

                // Every action button is hidden first and the matching state case then shows its
                // own, so a recycled row never keeps buttons from an earlier state.
                hol.itemMyReservationBinding.txtBoardingWriteGo.setVisibility(View.GONE);
                hol.itemMyReservationBinding.txtInquiryCallGo.setVisibility(View.GONE);
                hol.itemMyReservationBinding.txtFishingLifeWriteGo.setVisibility(View.GONE);
                hol.itemMyReservationBinding.txtReReservation.setVisibility(View.GONE);
                hol.itemMyReservationBinding.txtReservationGoMap.setVisibility(View.GONE);
                hol.itemMyReservationBinding.txtFishingReviewWriteGo.setVisibility(View.GONE);

                hol.itemMyReservationBinding.imgShip.setImageBitmap(null);
                hol.itemMyReservationBinding.txtShipName.setText(null);
                hol.itemMyReservationBinding.txtTimeInfo.setText(null);

                //상태 관련
                if(!TextUtil.isNull(data.state)) {
                    // Each known state shows two buttons and sets the status text and color. A
                    // null or unlisted state shows no buttons and leaves the status label as it
                    // was.
                    switch (data.state) {
                        case "REQUEST": //입금대기
                            hol.itemMyReservationBinding.txtInquiryCallGo.setVisibility(View.VISIBLE);
                            hol.itemMyReservationBinding.txtReservationGoMap.setVisibility(View.VISIBLE);
                            hol.itemMyReservationBinding.txtTReservationStaste.setTextColor(Color.parseColor("#999999"));
                            hol.itemMyReservationBinding.txtTReservationStaste.setText("입금 대기");
                            break;
                        case "CONFIRM": //예약확정
                            hol.itemMyReservationBinding.txtBoardingWriteGo.setVisibility(View.VISIBLE);
                            hol.itemMyReservationBinding.txtReservationGoMap.setVisibility(View.VISIBLE);
                            hol.itemMyReservationBinding.txtTReservationStaste.setTextColor(Color.parseColor("#1e76db"));

                            String stateComment = "예약확정";
                            // The D-day count is appended only when it parses to a positive
                            // number, with 0 as the fallback passed to parseIntSafe. "3" gives the
                            // confirmed label followed by ",D-3", while "0" or unparsable text
                            // gives the label alone.
                            if (!TextUtil.isNull(data.reservation_d_day)) {
                                int dday = TextUtil.parseIntSafe(data.reservation_d_day, 0);
                                if (dday > 0) {
                                    stateComment = stateComment + ",D-" + dday;
                                }
                            }

                            hol.itemMyReservationBinding.txtTReservationStaste.setText(stateComment);
                            break;
                        case "CANCEL": //예약 취소
                            hol.itemMyReservationBinding.txtReReservation.setVisibility(View.VISIBLE);
                            hol.itemMyReservationBinding.txtReservationGoMap.setVisibility(View.VISIBLE);
                            hol.itemMyReservationBinding.txtTReservationStaste.setTextColor(Color.parseColor("#ff5e5e"));
                            hol.itemMyReservationBinding.txtTReservationStaste.setText("예약 취소");
                            break;
                        case "SAILING_COMPLETE": //출항 완료
                            hol.itemMyReservationBinding.txtFishingLifeWriteGo.setVisibility(View.VISIBLE);
                            hol.itemMyReservationBinding.txtFishingReviewWriteGo.setVisibility(View.VISIBLE);
                            hol.itemMyReservationBinding.txtTReservationStaste.setTextColor(Color.parseColor("#333333"));
                            hol.itemMyReservationBinding.txtTReservationStaste.setText("출항 완료");
                            break;
                    }

                }

                // Without a URL no load is started, and the image stays cleared from the reset
                // above.
                if(!TextUtil.isNull(data.ship_image_url)) {
                    Picasso.get().load(data.ship_image_url)
                            .into(hol.itemMyReservationBinding.imgShip);
                }


                hol.itemMyReservationBinding.txtShipName.setText(data.ship_name);

                // data.date must be non-null here. Dashes become dots, so a "yyyy-MM-dd" value
                // prints as "yyyy.MM.dd", followed by the weekday in parentheses and the start and
                // end times joined by "~".
                String s = data.date.replace("-", ".");
                String date_week = data.date_week;
                String sailing_start_time = data.sailing_start_time;
                String sailing_end_time = data.sailing_end_time;
                hol.itemMyReservationBinding.txtTimeInfo.setText(s + "(" + date_week + ") " + sailing_start_time + "~" + sailing_end_time);

                /*
                * 낚시생활 후기 작성 클릭 이벤트
                * */
                hol.itemMyReservationBinding.txtFishingLifeWriteGo.setOnClickListener(new View.OnClickListener() {
                    // Both review buttons send the position passed to this bind, and the listener
                    // tells them apart by the view it receives.
                    @Override
                    public void onClick(View view) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });

                /*
                * 낚시 후기 작성 클릭 이벤트
                * */
                hol.itemMyReservationBinding.txtFishingReviewWriteGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        int adapterCnt = 0;
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterCnt = adapterArrayList.size();
        }

        return adapterCnt;
    }

    /**
     * Animates a row only when its position exceeds every position already faded in, then records
     * it, so each position fades in at most once.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * Wraps the row binding and turns clicks on the whole row into listener calls.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemMyReservationBinding itemMyReservationBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemMyReservationBinding itemMyReservationBinding) {
            super(itemMyReservationBinding.getRoot());
            this.itemMyReservationBinding = itemMyReservationBinding;
            itemMyReservationBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // Uses the holder's layout position at click time rather than the position from
                // bind.
                itemClickListener.onAdapterItemClick(view, getLayoutPosition());
            }
        }
    }

}
