/*
 * Adapts a list of NetworkData into RecyclerView calendar day cells, each showing the day number
 * with a selection or reservation background. The caller supplies the list through setArrayList
 * and the click listener through setAdapterItemClickListener, and the listener should be set
 * before any rows are created. RecyclerView then asks getItemCount for the row count, creates
 * holders in onCreateViewHolder and fills them in onBindViewHolder. Clicking a cell reports the
 * cell's view and its layout position to that listener.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemEmbarkationCalBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;

import java.util.ArrayList;

public class EmbarkationCalDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Holds the binding of one day cell and reports clicks on the whole cell as the holder's
     * current layout position.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemEmbarkationCalBinding itemEmbarkationCalBinding;       // RecyclerView에 들어갈 View
        private AdapterItemClickListener itemClickListener;         // 클릭 이벤트 Listener 선언 (클릭한 아이템의 Layout Position 값)

        public ItemViewHolder(@NonNull ItemEmbarkationCalBinding itemEmbarkationCalBinding) {
            super(itemEmbarkationCalBinding.getRoot());

            this.itemEmbarkationCalBinding = itemEmbarkationCalBinding;
            // The holder listens on its own root view, so a tap anywhere in the cell reaches
            // onClick.
            itemEmbarkationCalBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when the adapter had no listener at the time this holder was
            // created.
            if(null != itemClickListener){
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());                                           // 리스너 객체의 메서드 호출
            }
        }
    }

    private BaseActivity baseActivity;

    /**
     * Copied into each holder only when that holder is created, so setting a new listener later
     * does not reach holders that already exist.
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

    public EmbarkationCalDayAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself and does not notify the RecyclerView, so the caller must call
     * a notify method afterwards for the cells to redraw.
     */
    public void setArrayList(ArrayList<NetworkData> adapterArrayList){
        if(adapterArrayList != null && adapterArrayList.size() > 0){
            this.adapterArrayList = null;
        }
        this.adapterArrayList = adapterArrayList;
    }

    /**
     * With the list null, getItemCount returns 0 and no cells are shown.
     */
    public void setAdapterArrayListNull(){
        adapterArrayList = null;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is reported as TYPE_ITEM, so onCreateViewHolder always builds an
        // ItemViewHolder.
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
            ItemViewHolder vh = new ItemViewHolder(ItemEmbarkationCalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // The listener is handed over here, once per holder, which is why it must be set on
            // the adapter before the first layout.
            vh.setClickListener(adapterItemClickListener);
            return vh;
        }
        else
            return null;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder)holder;

            // The list is not null-checked here because getItemCount returns 0 for a null list, so
            // RecyclerView binds nothing in that case.
            if(position < adapterArrayList.size()){
                final NetworkData data = adapterArrayList.get(position);
                itemHolder.itemEmbarkationCalBinding.txtCal.setText(""+data.day);
                itemHolder.itemEmbarkationCalBinding.txtMul.setText(""+data.mul);

                // Holders are reused between days, so the selected state and background are
                // cleared before this day's flags are applied.
                itemHolder.itemEmbarkationCalBinding.txtCal.setSelected(false);
                itemHolder.itemEmbarkationCalBinding.llCal.setBackgroundResource(0);

                // isSelect takes precedence over isReservation; a day with neither flag keeps no
                // background.
                if(data.isSelect){
                    itemHolder.itemEmbarkationCalBinding.txtCal.setSelected(true);
                    itemHolder.itemEmbarkationCalBinding.llCal.setBackgroundResource(R.drawable.bg_oval_f_333b5cdf);
                }else if(data.isReservation){
                    itemHolder.itemEmbarkationCalBinding.llCal.setBackgroundResource(R.drawable.bg_oval_f_ffffff_b_19000000);
                }

                itemHolder.itemEmbarkationCalBinding.txtMul.setVisibility(View.GONE);

            }

        }
    }

    @Override
    public int getItemCount() {
        int adapterCnt = 0;

        // A null list and an empty list both give a count of 0.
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
