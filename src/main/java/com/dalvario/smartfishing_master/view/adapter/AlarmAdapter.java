/*
 * Supplies RecyclerView rows from a list of NetworkData, inflating each row from ItemAlarmBinding
 * and passing row taps to an AdapterItemClickListener. The owner sets the list with setArrayList
 * and the listener with setAdapterItemClickListener. The listener should be set before rows are
 * created, because onCreateViewHolder copies it into each holder once. onBindViewHolder writes
 * nothing into the row, so every row shows the layout as inflated. When the list is null or empty,
 * getItemCount still reports four rows.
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
import com.dalvario.smartfishing_master.databinding.ItemAlarmBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;

import java.util.ArrayList;

public class AlarmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns TYPE_ITEM for every position, so only this type reaches
     * onCreateViewHolder.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private BaseActivity baseActivity;
    private Context context;
    /**
     * Highest position setAnimation has faded in so far; starting at -1 lets position 0 animate on
     * its first bind.
     */
    private int lastPosition = -1;

    private AdapterItemClickListener adapterItemClickListener;
    private ArrayList<NetworkData> adapterArrayList;

    public boolean isLastPage = false;

    public AlarmAdapter(Context context) {
        this.context = context;
    }

    /**
     * The adapter keeps the caller's list reference itself, so later edits to that list are seen
     * on the next bind. Nothing here notifies RecyclerView, so the caller has to trigger the
     * refresh.
     */
    public void setArrayList(ArrayList<NetworkData> arrayList) {
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterArrayList = null;
        }
        adapterArrayList = arrayList;
    }

    /**
     * After this call getItemCount falls back to four rows.
     */
    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    public void setAdapterItemClickListener(AdapterItemClickListener itemClickListener) {
        adapterItemClickListener = itemClickListener;
    }

    public void setParentAct(BaseActivity baseAct) {
        baseActivity = baseAct;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Returns true for positions at or past the end of the list; with a list of size 3, positions
     * 3 and up count. A null list always gives false.
     */
    private boolean isPositionFooter(int position) {
        return adapterArrayList == null ? false : position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            ItemViewHolder itemVh = new ItemViewHolder(ItemAlarmBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // The listener is copied into the holder only at creation, so a later
            // setAdapterItemClickListener call reaches only holders created after it.
            itemVh.setClickListener(adapterItemClickListener);
            return itemVh;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {

            ItemViewHolder itemHolder = (ItemViewHolder) holder;

        }
    }

    @Override
    public int getItemCount() {
        // Without data, four placeholder rows are shown
        return
                adapterArrayList != null && adapterArrayList.size() > 0 ? adapterArrayList.size() : 4;

    }

    /**
     * Fades a view in only when its position is beyond every position animated before, so
     * scrolling back does not replay it. For example, after position 5 has animated, rebinding
     * position 3 shows no fade.
     */
    private void setAnimation(View viewToAnimate, int position) {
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
     * The whole row root is the click target, and the tap is passed on with the row's position.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AdapterItemClickListener itemClickListener;
        private ItemAlarmBinding itemAlarmBinding;

        public ItemViewHolder(ItemAlarmBinding itemAlarmBinding) {
            super(itemAlarmBinding.getRoot());
            this.itemAlarmBinding = itemAlarmBinding;
            itemAlarmBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getLayoutPosition gives the position in the current layout, which can differ
                // from the adapter position while updates are still pending.
                itemClickListener.onAdapterItemClick(view, getLayoutPosition());
            }
        }
    }

}
