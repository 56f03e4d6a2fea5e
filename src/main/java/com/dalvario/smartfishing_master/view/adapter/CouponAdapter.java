/*
 * Shows coupons in a RecyclerView, one row per NetworkData entry in adapterArrayList. The caller
 * supplies the list with setArrayList and the tap handler with setAdapterItemClickListener. The
 * handler must be set before rows are created, because onCreateViewHolder copies it into each
 * ItemViewHolder at that moment. onBindViewHolder fills in the title, the amount and a built
 * condition line, and uses my_issue_yn to switch the download control between its downloaded and
 * not-downloaded look.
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
import com.dalvario.smartfishing_master.databinding.ItemCouponBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity baseActivity;
    /**
     * Highest position that has already run the fade-in in setAnimation; it starts at -1 so that
     * position 0 qualifies.
     */
    private int lastPosition = -1;
    private ArrayList<NetworkData> adapterArrayList;
    private Context context;
    private AdapterItemClickListener adapterItemClickListener;

    public boolean isLastPage = false;

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public CouponAdapter(Context context){
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list appear on
     * the next bind. Nothing here calls notifyDataSetChanged, so the caller does that after
     * swapping lists.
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

        // With a list of 3 items, positions 3 and up count as footer; a null list never does.
        return position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any view type other than TYPE_ITEM, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_ITEM:
                ItemViewHolder i = new ItemViewHolder(ItemCouponBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                // The handler is copied at creation time, so one set later does not reach rows
                // that already exist.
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

                // Holders are recycled, so the texts, the icon and the enabled state are reset
                // first; otherwise a downloaded coupon's disabled label could carry over to the
                // next row.
                holder.itemCouponBinding.txtCouponTitle.setText(null);
                holder.itemCouponBinding.txtCouponAmount.setText(null);
                holder.itemCouponBinding.txtCouponCondition.setText(null);

                holder.itemCouponBinding.imgDownload.setVisibility(View.GONE);
                holder.itemCouponBinding.txtDownloadState.setEnabled(true);

                holder.itemCouponBinding.txtCouponTitle.setText(adapterData.title);
                holder.itemCouponBinding.txtCouponAmount.setText( TextUtil.makeStringWithComma(adapterData.discount_value,false));

                // Built as "<price>원 이상 결제시 ・ <start> ~ <end>까지", with dashes in the dates turned
                // into dots. With no price the first part is skipped, and unless both dates are
                // present the text reads "기간제한 없음" instead of a range.
                String condition = "";

                if(!TextUtil.isNull(adapterData.condition_price))
                {
                    condition += TextUtil.makeStringWithComma(adapterData.condition_price,false) + "원 이상 결제시";
                    condition += " ・ ";
                }

                if(!TextUtil.isNull(adapterData.use_start_date)  && !TextUtil.isNull(adapterData.use_end_date))
                {
                    condition += adapterData.use_start_date.replace("-",".") + " ~ " + adapterData.use_end_date.replace("-",".") + "까지";
                }
                else
                {
                    condition += "기간제한 없음";
                }

                holder.itemCouponBinding.txtCouponCondition.setText(condition);

                // Only "Y" marks the coupon as already issued: the label becomes "다운 완료" and is
                // disabled, with the icon left hidden. Any other value, null included, shows "다운
                // 받기" and the icon.
                if("Y".equals(adapterData.my_issue_yn))
                {
                    holder.itemCouponBinding.txtDownloadState.setText("다운 완료");
                    holder.itemCouponBinding.txtDownloadState.setEnabled(false);
                }
                else
                {
                    holder.itemCouponBinding.txtDownloadState.setText("다운 받기");

                    holder.itemCouponBinding.imgDownload.setVisibility(View.VISIBLE);
                }

                // Passes the position captured at bind time, while a tap on the row itself asks
                // getLayoutPosition at tap time; the handler gets the tapped view to tell the two
                // apart.
                holder.itemCouponBinding.llCouponDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(adapterItemClickListener != null) adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        int adapterCnt = 0;

        // A null list and an empty list both give 0 rows, so onBindViewHolder is not called while
        // there is no data.
        if(adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterCnt = adapterArrayList.size();
        }

        return adapterCnt;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemCouponBinding itemCouponBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemCouponBinding itemCouponBinding) {
            super(itemCouponBinding.getRoot());

            this.itemCouponBinding = itemCouponBinding;

            // The whole row is a tap target; taps are dropped while no handler is set.
            this.itemCouponBinding.getRoot().setOnClickListener(this);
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
        // Only positions past lastPosition animate, so each row fades in once as the list scrolls
        // down, and scrolling back up replays nothing.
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
