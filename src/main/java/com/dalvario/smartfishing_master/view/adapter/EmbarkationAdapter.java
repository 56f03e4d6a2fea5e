/*
 * Lists sailings with their boarding progress in a RecyclerView, one row per NetworkData entry.
 * For each entry, onBindViewHolder shows the ship name and a time, fishing-type and species line.
 * When bookings exist, it adds a circular progress bar and counts of boarded and remaining
 * passengers, computed from boarding_count and boarding_complete_count. Each row has a detail
 * button and a report/status button; these and the row itself all report to the same
 * AdapterItemClickListener, which receives the tapped view. The handler must be set before rows
 * are created, since onCreateViewHolder copies it into each ItemViewHolder.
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
import com.dalvario.smartfishing_master.databinding.ItemEmbarkationBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class EmbarkationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity baseActivity;
    private int lastPosition = -1;
    private ArrayList<NetworkData> adapterArrayList;
    private Context context;
    private AdapterItemClickListener adapterItemClickListener;

    /**
     * Public flag written by setLastPage; callers can also read it directly.
     */
    public boolean isLastPage = false;

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public EmbarkationAdapter(Context context){
        this.context = context;
    }

    /**
     * Keeps the caller's list object, not a copy; the caller notifies the adapter after swapping
     * it.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList){
        if(adapterArrayList != null && adapterArrayList.size() > 0){
            adapterArrayList = null;
        }

        adapterArrayList = adapterList;
    }

    public void setAdapterArrayListNull(){
        adapterArrayList = null;
    }

    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener){
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity){
        this.baseActivity = baseActivity;
    }

    // 아이템 뷰 타입 설정
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    // 지정한 위치가 footer 위치인지 판단.
    private boolean isPositionFooter(int position) {
        // footer 는 가장 하단에 있기 때문에 리스트의 마지막 아이템 위치와 같을 경우 footer 로 판단.
        if(adapterArrayList == null) return false;

        // A null list never has a footer; otherwise any position at or past the size counts as
        // one.
        return position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Null only for a view type other than TYPE_ITEM, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_ITEM:
                ItemViewHolder i = new ItemViewHolder(ItemEmbarkationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                i.setClickListener(adapterItemClickListener);
                viewHolder = i;
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder =(ItemViewHolder) viewHolder;

            if(position<adapterArrayList.size()) {
                NetworkData adapterData = adapterArrayList.get(position);

                // Recycled holders carry the previous row's visibility, texts and progress, so
                // everything is reset first. Exactly one of the two sections is made visible again
                // further down.
                holder.itemEmbarkationBinding.llExistBoarding.setVisibility(View.GONE);
                holder.itemEmbarkationBinding.txtNoExistBoarding.setVisibility(View.GONE);

                holder.itemEmbarkationBinding.txtShipName.setText(null);
                holder.itemEmbarkationBinding.txtProductInfo.setText(null);
                holder.itemEmbarkationBinding.txtBoardingTotalCount.setText(null);
                holder.itemEmbarkationBinding.txtBoardingNoRideCount.setText(null);
                holder.itemEmbarkationBinding.txtBoardingNoRideCount2.setText(null);
                holder.itemEmbarkationBinding.txtBoardingRideCount.setText(null);
                holder.itemEmbarkationBinding.circularProgressBar.setProgress(0.00f);

                //부킹/탑승자 수
                int boardingCount = TextUtil.parseIntSafe(adapterData.boarding_count, 0);
                int boardingCompleteCount = TextUtil.parseIntSafe(adapterData.boarding_complete_count, 0);
                // Remaining passengers: 8 booked and 6 boarded leaves 2. Both counts are read with
                // parseIntSafe using 0 as the default.
                int boardingNotCount = boardingCount - boardingCompleteCount;

                //선명
                holder.itemEmbarkationBinding.txtShipName.setText(adapterData.ship_name);

                //운항 시간・낚시 형태・어종
                String fText = "";
                // The times are shown as stored, with no reformatting.
                String start = adapterData.sailing_start_time;
                String end = adapterData.sailing_end_time;

                String post = "";
                // Only "ABOARD" gives "선상"; every other value, null included, gives "갯바위".
                if("ABOARD".equals(adapterData.fishing_type)) post = "선상";
                else post = "갯바위";

                String species = "";
                // Pipe-separated species become comma-separated, e.g. "a|b" becomes "a,b". With no
                // species value, the directly entered text is used instead.
                if(!TextUtil.isNull(adapterData.fish_species)) species = adapterData.fish_species.replace("|", ",");
                else species = adapterData.fish_species_direct;

                // Yields "start~end・type・species", e.g. "05:00~12:00・선상・a,b".
                fText = start+"~"+end+"・"+post+"・"+species;

                holder.itemEmbarkationBinding.txtProductInfo.setText(fText);

                // Zero bookings shows only the empty-state text, which also keeps the percentage
                // below from dividing by zero.
                if(boardingCount == 0)
                {
                    holder.itemEmbarkationBinding.txtNoExistBoarding.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.itemEmbarkationBinding.llExistBoarding.setVisibility(View.VISIBLE);

                    //bar
                    float per = (((float)boardingCompleteCount / (float)boardingCount) * 100);
                    // Share of passengers boarded: 6 of 8 gives 75.0, animated over 1000 ms from
                    // the 0 set during the reset.
                    holder.itemEmbarkationBinding.circularProgressBar.setProgressWithAnimation(per, (long) 1000); // =1s

                    //txt
                    holder.itemEmbarkationBinding.txtBoardingTotalCount.setText("승선고객 " + boardingCount + "명");
                    // When everyone has boarded the label reads "완료". Otherwise it reads
                    // "<n>명\n남음" and is passed, with the number and #3b5cdf, to
                    // setTextViewColorPartial.
                    if(boardingNotCount == 0)
                    {
                        //완료
                        holder.itemEmbarkationBinding.txtBoardingNoRideCount.setText("완료");
                    }
                    else
                    {
                        //안탔을 경우
                        holder.itemEmbarkationBinding.txtBoardingNoRideCount.setText(boardingNotCount + "명\n남음");
                        TextUtil.setTextViewColorPartial(holder.itemEmbarkationBinding.txtBoardingNoRideCount, holder.itemEmbarkationBinding.txtBoardingNoRideCount.getText().toString(), "" + boardingNotCount, "#3b5cdf", null, false);
                    }

                    holder.itemEmbarkationBinding.txtBoardingNoRideCount2.setText(boardingNotCount + "명");
                    holder.itemEmbarkationBinding.txtBoardingRideCount.setText(boardingCompleteCount + "명");

                    // Each count label is passed to setTextViewColorPartial with its own number,
                    // #333333 and DefineUtil.boldFont.
                    TextUtil.setTextViewColorPartial(holder.itemEmbarkationBinding.txtBoardingNoRideCount2, holder.itemEmbarkationBinding.txtBoardingNoRideCount2.getText().toString(), "" + boardingNotCount, "#333333", DefineUtil.boldFont, false);
                    TextUtil.setTextViewColorPartial(holder.itemEmbarkationBinding.txtBoardingRideCount, holder.itemEmbarkationBinding.txtBoardingRideCount.getText().toString(), "" + boardingCompleteCount, "#333333", DefineUtil.boldFont, false);
                }

                // Both buttons pass the position captured at bind time, while a tap on the row
                // uses the layout position at tap time; the handler tells them apart by the view
                // it receives.
                holder.itemEmbarkationBinding.txtEmbarkationDetailGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(adapterItemClickListener != null) adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });

                // Status "0" labels the button "출항신고서"; any other status, null included, shows
                // "상태변경 확인". Either label reports through the same handler.
                if("0".equals(adapterData.status))
                {
                    holder.itemEmbarkationBinding.txtEmbarkationReportGo.setText("출항신고서");
                }
                else
                {
                    holder.itemEmbarkationBinding.txtEmbarkationReportGo.setText("상태변경 확인");
                }

                holder.itemEmbarkationBinding.txtEmbarkationReportGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(adapterItemClickListener !=  null)
                        {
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

        // A null or empty list gives 0 rows, so binding never reads a null list.
        if(adapterArrayList != null && adapterArrayList.size() > 0) adapterCnt = adapterArrayList.size();

        return adapterCnt;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemEmbarkationBinding itemEmbarkationBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemEmbarkationBinding itemEmbarkationBinding) {
            super(itemEmbarkationBinding.getRoot());

            this.itemEmbarkationBinding = itemEmbarkationBinding;

            // Row taps are dropped while no handler is set.
            this.itemEmbarkationBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            if(itemClickListener != null)
            {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // The fade-in runs once per position as the list scrolls down, since lastPosition only
        // moves forward from -1.
        if (position > lastPosition) {
            /* 이 부분이 아이템뷰가 화면에 보여질 때 마다 해주는 동작 설정 부분입니다. */
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }
}
