/*
 * Shows ship names as selectable rows in a RecyclerView, highlighting entries whose isSelect is
 * true. The caller provides the list and the click listener. onCreateViewHolder gives the listener
 * to each new holder, getItemCount gives the list size, and onBindViewHolder sets the name and the
 * selected state. The adapter never changes isSelect itself, so a tap only reports the position;
 * the highlight moves after the caller updates the flags and notifies the adapter.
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
import com.dalvario.smartfishing_master.databinding.ItemShipNameBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;

import java.util.ArrayList;

public class ShipNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 아이템뷰를 위한 뷰타입 설정
    public static final int TYPE_ITEM = 1;
    // 푸터뷰를 위한 뷰타입 설정
    public static final int TYPE_FOOTER = 2;
    private ArrayList<NetworkData> adapterArrayList;
    private BaseActivity baseActivity;
    private Context context;
    private AdapterItemClickListener adapterItemClickListener;

    private int lastPosition = -1;
    public boolean isLastPage = false;

    public ShipNameAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the caller's list itself, not a copy; a null or empty list gives a count of 0.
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

    public void setAdapterItemClickListener(final AdapterItemClickListener itemClickListener) {
        this.adapterItemClickListener = itemClickListener;
    }

    public void setParentAct(final BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, whatever the position.
        return TYPE_ITEM;
    }

    // 아이템 포지션이 푸터인지 확인하는 소스(list의 size와 position을 비교)
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) {
            return false;
        }
        // With 4 ships, positions 4 and above would count as footer; a null list never counts as
        // footer.
        return position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_ITEM:
                ItemViewHolder itemViewHolder = new ItemViewHolder(ItemShipNameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                // Row taps use the listener that was set when this holder was made, so the
                // listener must be set before the list is shown.
                itemViewHolder.setClickListener(adapterItemClickListener);
                vh = itemViewHolder;
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        //아이템일때만 뷰홀더를 아이템으로 바꿔주고
        if (holder instanceof ItemViewHolder) {

            ItemViewHolder hol = (ItemViewHolder) holder;

            //현재 포지션이 게시글 개수 보다 작다면 (게시글 포지션으로 갔을때)
            if (position < adapterArrayList.size()) {
                //각 항목들을 맵핑해줍니다.

                NetworkData data = adapterArrayList.get(position);

                // The name is set on each bind, so a recycled row does not show the previous ship.
                hol.itemShipNameBinding.txtShipName.setText(data.ship_name);

                // Cleared first because holders are recycled; otherwise a row reused from a
                // selected ship would stay highlighted.
                hol.itemShipNameBinding.txtShipName.setSelected(false);

                // Only flagged entries are marked selected, and several rows can be marked if
                // several entries are flagged.
                if (data.isSelect) {
                    hol.itemShipNameBinding.txtShipName.setSelected(true);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        int adapterCnt = 0;
        // Null and empty lists both give 0; otherwise the count is the list size.
        if( adapterArrayList != null && adapterArrayList.size() > 0 ){
            adapterCnt = adapterArrayList.size();
        }
        return adapterCnt;
    }

    // 아이템뷰를 위한 뷰홀더
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemShipNameBinding itemShipNameBinding;
        private AdapterItemClickListener itemClickListener;
        private ArrayList<NetworkData> list;

        /**
         * Wraps one inflated row and routes taps anywhere on the row root to onClick.
         */
        public ItemViewHolder(@NonNull ItemShipNameBinding binding) {
            super(binding.getRoot());
            this.itemShipNameBinding = binding;
            itemShipNameBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the position at tap time, and taps are ignored until a
            // listener is set.
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(view, getLayoutPosition());
            }
        }
    }

    /**
     * Animation 처리
     */
    private void setAnimation(View viewToAnimate, int position) {
        // For example, after positions 0 to 2 have faded in, position 1 is skipped, while position
        // 3 fades and becomes the new mark.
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
