/*
 * Builds RecyclerView rows for scheduled sailings from a list of NetworkData, showing ship name,
 * boarding count against capacity, planned departure and arrival, and report status.
 * onBindViewHolder derives the arrival date from the sailing's date and its start and end times,
 * then formats both times for display. A tap on the row root, the detail button, the report button
 * or the delete link all go to the one AdapterItemClickListener, which tells them apart by the
 * view it receives. The list comes from setArrayList and is read on every bind.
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

import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemNewEmbarkationBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class EmbarkationNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Holds the binding of one sailing row and reports taps on the row root as the holder's
     * current layout position.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemNewEmbarkationBinding itemNewEmbarkationBinding;       // RecyclerView에 들어갈 View
        private AdapterItemClickListener itemClickListener;         // 클릭 이벤트 Listener 선언 (클릭한 아이템의 Layout Position 값)

        public ItemViewHolder(@NonNull ItemNewEmbarkationBinding itemNewEmbarkationBinding) {
            super(itemNewEmbarkationBinding.getRoot());

            this.itemNewEmbarkationBinding = itemNewEmbarkationBinding;
            // Registering on the root makes the whole row clickable through onClick.
            itemNewEmbarkationBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            if(null != itemClickListener){
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());                                           // 리스너 객체의 메서드 호출
            }
        }
    }

    private BaseActivity baseActivity;

    /**
     * Given to each holder when it is created, and also read at click time by the button listeners
     * set in onBindViewHolder.
     */
    private AdapterItemClickListener adapterItemClickListener;

    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener){
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity){
        this.baseActivity = baseActivity;
    }

    private ArrayList<NetworkData> adapterArrayList;

    private Context context;

    private int lastPosition = -1;
    public boolean isLastPage = false;

    public EmbarkationNewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself without notifying the RecyclerView; the caller must trigger a
     * refresh after calling it.
     */
    public void setArrayList(ArrayList<NetworkData> adapterArrayList){
        if(adapterArrayList != null && adapterArrayList.size() > 0){
            this.adapterArrayList = null;
        }
        this.adapterArrayList = adapterArrayList;
    }

    public void setAdapterArrayListNull(){
        adapterArrayList = null;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is a TYPE_ITEM, so onCreateViewHolder always takes its first branch.
        return TYPE_ITEM;
    }

    private boolean isPositionFooter (int position) {
        if(null == adapterArrayList) return false;
        return position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_ITEM) {
            ItemViewHolder vh = new ItemViewHolder(ItemNewEmbarkationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // The root-click listener is fixed per holder here, so it must be set on the adapter
            // before rows are first created.
            vh.setClickListener(adapterItemClickListener);
            return vh;
        }
        else
            return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder)holder;

            // No null check is needed because a null list makes getItemCount 0, so no row is
            // bound.
            if(position < adapterArrayList.size()){
                final NetworkData data = adapterArrayList.get(position);

                // Holders are reused, so the delete link, texts and status label are reset before
                // this row's data is applied.
                itemHolder.itemNewEmbarkationBinding.txtDelete.setVisibility(View.GONE);

                itemHolder.itemNewEmbarkationBinding.txtShipName.setText(null);
                itemHolder.itemNewEmbarkationBinding.tvShipPersonnelComment.setText(null);

                itemHolder.itemNewEmbarkationBinding.tvPeriod.setText(null);

                itemHolder.itemNewEmbarkationBinding.tvReportStatus.setVisibility(View.GONE);

                itemHolder.itemNewEmbarkationBinding.txtShipName.setText(data.ship_name);
                // Both counts fall back to the 0 passed in, and a boarding count of 0 later
                // decides whether the delete link appears.
                int boardingCount = TextUtil.parseIntSafe(data.boarding_count, 0);
                int fixedNumber = TextUtil.parseIntSafe(data.fixed_number, 0);
                itemHolder.itemNewEmbarkationBinding.tvShipPersonnelComment.setText("승선 "+boardingCount+" / 정원 "+fixedNumber+"명");

                // Both times are built on the same date string so they can be parsed with the
                // pattern "yyyy-MM-dd HH:mm".
                String startTime = data.date+" "+data.sailing_start_time;
                String endTime = data.date+" "+data.sailing_end_time;

                /*입항 날짜 포맷*/
                long seconds = TimeUtil.differSec(startTime, endTime, "yyyy-MM-dd HH:mm");

                // When TimeUtil.differSec reports a positive value for the start and end pair, the
                // arrival keeps sailing_end_time but moves to the day after data.date; otherwise
                // it stays on the same date.
                if((seconds) > 0){
                    Calendar cal = TimeUtil.dateToCalendar(TimeUtil.stringTodate(data.date, "yyyy-MM-dd"));
                    cal.add(Calendar.DATE, 1);
                    String date = TimeUtil.calToDateString(cal);
                    endTime = date+" "+data.sailing_end_time;
                }

                // Reformats to a two-digit year with a 12-hour clock and an AM/PM marker, so a
                // time of 13:05 is shown as the locale's PM marker followed by 01시05분.
                startTime = TimeUtil.timeConvert(startTime, "yyyy-MM-dd HH:mm","yy.MM.dd a hh시mm분");
                endTime = TimeUtil.timeConvert(endTime, "yyyy-MM-dd HH:mm","yy.MM.dd a hh시mm분");

                itemHolder.itemNewEmbarkationBinding.tvPeriod.setText("출항예정 : "+startTime);
                itemHolder.itemNewEmbarkationBinding.tvPeriod2.setText("입항예정 : "+endTime);

                // Only status "0" makes the status label visible, while status_comment is written
                // into it for every row.
                if("0".equals(data.status)) itemHolder.itemNewEmbarkationBinding.tvReportStatus.setVisibility(View.VISIBLE);
                itemHolder.itemNewEmbarkationBinding.tvReportStatus.setText(data.status_comment);

                // These button listeners capture the position passed to this bind, not the
                // holder's current layout position as the row root does.
                itemHolder.itemNewEmbarkationBinding.txtEmbarkationDetailGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(adapterItemClickListener != null) adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });

                // The report button reads as a departure report for status "0" and as a
                // status-change check for any other status, so the listener must decide the action
                // from the data at that position.
                if("0".equals(data.status)){
                    itemHolder.itemNewEmbarkationBinding.txtEmbarkationReportGo.setText("출항신고서");
                }else {
                    itemHolder.itemNewEmbarkationBinding.txtEmbarkationReportGo.setText("상태변경 확인");
                }

                itemHolder.itemNewEmbarkationBinding.txtEmbarkationReportGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(adapterItemClickListener != null) adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });

                // The delete link is shown and made clickable only for sailings with nobody on
                // board; for other rows it stays hidden from the reset above.
                if(boardingCount == 0){
                    itemHolder.itemNewEmbarkationBinding.txtDelete.setVisibility(View.VISIBLE);
                    // Underlines the link using the text already in the layout.
                    TextUtil.textviewUnderLine(itemHolder.itemNewEmbarkationBinding.txtDelete, itemHolder.itemNewEmbarkationBinding.txtDelete.getText().toString());
                    itemHolder.itemNewEmbarkationBinding.txtDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(adapterItemClickListener != null) adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    });
                }

            }

        }
    }

    @Override
    public int getItemCount() {
        int adapterCnt = 0;

        // A null or empty list both count as zero rows.
        if(null != adapterArrayList && adapterArrayList.size() > 0)
            adapterCnt = adapterArrayList.size();

        return adapterCnt;
    }

    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean lastPage) {
        this.isLastPage = lastPage;
    }
}
