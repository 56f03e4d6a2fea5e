/*
 * Binds NetworkData review records to RecyclerView rows of five rating stars, a score text, the
 * review content and a divider. The list comes in through setArrayList and the click listener
 * through setAdapterItemClickListener. The listener is copied into each ItemViewHolder when the
 * holder is created. getItemCount returns 0 while the list is null or empty. Each bind first
 * resets every star and text, so recycled rows carry nothing over from the previous record.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemReviewBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns TYPE_ITEM for every position, so onCreateViewHolder only builds
     * review rows.
     */
    public final static int TYPE_ITEM = 1;
    public final static int TYPE_FOOTER = 2;

    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;

    /**
     * Highest position faded in by setAnimation; starts at -1.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;

    private Context context;
    private BaseActivity baseActivity;

    public ReviewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's reference without notifying the RecyclerView; the caller must refresh
     * afterwards.
     */
    public void setArrayList(ArrayList<NetworkData> arrayList) {
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterArrayList = null;
        }
        adapterArrayList = arrayList;
    }

    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    /**
     * Only holders created after this call get the listener.
     */
    public void setAdapterItemClickListener(AdapterItemClickListener listener) {
        adapterItemClickListener = listener;
    }

    public void setParentAct(BaseActivity act) {
        baseActivity = act;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * True at or past the list end; false for a null list.
     */
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) {
            return false;
        }
        boolean isFooter = position >= adapterArrayList.size();
        return isFooter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            ItemViewHolder vh = new ItemViewHolder(ItemReviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            vh.setClickListener(adapterItemClickListener);
            return vh;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Skips positions beyond a list that shrank before a refresh.
            if (position >= adapterArrayList.size()) {
                return;
            }
            NetworkData networkData = adapterArrayList.get(position);

            // Stars are ordered 1 to 5, so index cnt is star cnt+1. All are deselected first so a
            // recycled row does not keep the previous record's stars.
            AppCompatImageView[] arrayScoreIv = {viewHolder.itemReviewBinding.imgRating1, viewHolder.itemReviewBinding.imgRating2, viewHolder.itemReviewBinding.imgRating3, viewHolder.itemReviewBinding.imgRating4, viewHolder.itemReviewBinding.imgRating5};
            for (ImageView item1 : arrayScoreIv) {
                item1.setSelected(false);
            }
            viewHolder.itemReviewBinding.txtReviewScore.setText(null);
            viewHolder.itemReviewBinding.txtReviewContent.setText(null);
            viewHolder.itemReviewBinding.viewBottomLine.setVisibility(View.GONE);
            // The score string is parsed with 0 as the fallback passed to TextUtil.parseIntSafe. A
            // score of "3" selects imgRating1 to imgRating3 and leaves 4 and 5 unselected.
            int score = TextUtil.parseIntSafe(networkData.score, 0);
            for (int cnt = 0; cnt < score; cnt++) {
                arrayScoreIv[cnt].setSelected(true);
            }
            // Shows the raw score string rather than the parsed number.
            viewHolder.itemReviewBinding.txtReviewScore.setText(networkData.score);
            viewHolder.itemReviewBinding.txtReviewContent.setText(networkData.content);
            // The divider appears under every row but the last; with 2 reviews, only position 0
            // shows it.
            if (position < adapterArrayList.size() - 1) {
                viewHolder.itemReviewBinding.viewBottomLine.setVisibility(View.VISIBLE);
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
     * Fades a view in only the first time its position passes the highest one animated so far.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean isLast) {
        isLastPage = isLast;
    }

    /**
     * Holds the review row binding and forwards root taps to the adapter's listener.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AdapterItemClickListener itemClickListener;

        private ItemReviewBinding itemReviewBinding;

        public ItemViewHolder(@NonNull ItemReviewBinding itemReviewBinding) {
            super(itemReviewBinding.getRoot());
            this.itemReviewBinding = itemReviewBinding;
            this.itemReviewBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener clickListener) {
            itemClickListener = clickListener;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // Reports the row's current layout position so the listener can index the list.
                itemClickListener.onAdapterItemClick(view, getLayoutPosition());
            }
        }
    }
}
