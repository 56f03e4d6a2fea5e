/*
 * Shows a review's attached images as a row of clickable thumbnails, one per NetworkData, loading
 * each image_url with Picasso. The caller supplies the list through setArrayList and a click
 * listener through setAdapterItemClickListener. Each view holder takes the listener when it is
 * created and reports the tapped row's layout position back to it. ReviewLargeAdapter creates one
 * of these per review and maps that position back to its own image list.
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
import com.dalvario.smartfishing_master.databinding.ItemReviewImageBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

/**
 * description : 리뷰 첨부 이미지 어댑터
 */
public class ReviewImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context                   context;
	private ArrayList<NetworkData>    adapterArrayList;
	private BaseActivity              baseActivity;
	private AdapterItemClickListener  adapterItemClickListener;
	private int                       lastPosition = -1;
    public boolean isLastPage = false;
	
	public static final int TYPE_ITEM      = 1;
	public static final int TYPE_FOOTER    = 2;
	
	
	public ReviewImageAdapter(@NonNull Context context) {
		this.context = context;
	}
	
	/**
	 * Whatever was held before, the field ends up pointing at the caller's list itself, not a
	 * copy. Nothing here notifies RecyclerView, so the caller must do that after swapping lists.
	 */
	public void setArrayList(ArrayList<NetworkData> adapterArrayList) {
        if (this.adapterArrayList != null) {
            if (this.adapterArrayList.size() > 0) {
                this.adapterArrayList = null;
            }
        }
        
        this.adapterArrayList = adapterArrayList;
    }
    
    public void setAdapterArrayListNull() {
        this.adapterArrayList = null;
    }
	
	/** 리스너 설정 **/
	public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
		this.adapterItemClickListener = adapterItemClickListener;
	}
    
    /** 액티비티 설정 **/
    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }
	
	/**
	 * Every position is reported as TYPE_ITEM, so onCreateViewHolder always takes its item branch.
	 */
	@Override
	public int getItemViewType(int position) {
		// 항상 아이템 타입 리턴
		return TYPE_ITEM;
	}
	
	private boolean isPositionFooter(int position) {
		if (adapterArrayList == null) {
			return false;
		} else {
			return position >= adapterArrayList.size() ? true : false;
		}
	}
	
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (viewType == TYPE_ITEM) {
			ItemViewHolder itemViewHolder = new ItemViewHolder(ItemReviewImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
			// The listener is captured when the holder is created, so holders made before a later
			// setAdapterItemClickListener call keep the listener that was set then, which may be
			// null.
			itemViewHolder.setClickListener(adapterItemClickListener);
			return itemViewHolder;
		} else {
			return null;
		}
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ItemViewHolder) {
			ItemViewHolder hol = (ItemViewHolder) holder;
			// Guards the list index: a position at or past the list size binds nothing.
			if (position < adapterArrayList.size()) {

				NetworkData data = adapterArrayList.get(position);

                // Clears the recycled view's old bitmap first, so a row without an image_url shows
                // blank instead of an earlier row's image.
                hol.itemReviewImageBinding.imgFile.setImageBitmap(null);

                if (!TextUtil.isNull(data.image_url)) {
                    Picasso.get().load(data.image_url).into(hol.itemReviewImageBinding.imgFile);
                }

			}
		}
	}
	
	@Override
	public int getItemCount() {
		// A null or empty list yields 0 rows.
		int adapterCnt = 0;
		if (adapterArrayList != null) {
			if (adapterArrayList.size() > 0) {
				adapterCnt = adapterArrayList.size();
			}
		}
		return adapterCnt;
	}
	
	/**
	 * Holds the generated binding and sends taps on the row's root view to the listener.
	 */
	public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		
		private ItemReviewImageBinding itemReviewImageBinding;
		private AdapterItemClickListener itemClickListener;
		
		public ItemViewHolder(ItemReviewImageBinding itemReviewImageBinding) {
			super(itemReviewImageBinding.getRoot());
			this.itemReviewImageBinding = itemReviewImageBinding;
			this.itemReviewImageBinding.getRoot().setOnClickListener(this);
		}
		
		public void setClickListener(AdapterItemClickListener itemClickListener) {
			this.itemClickListener = itemClickListener;
		}
		
		@Override
		public void onClick(View v) {
			// getLayoutPosition is the row's position as currently laid out. With no listener set,
			// the tap is ignored.
			if (itemClickListener != null) itemClickListener.onAdapterItemClick(v, getLayoutPosition());
		}
	}
	
	/** 에니메이션 실행 **/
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
}
