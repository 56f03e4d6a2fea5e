/*
 * Renders a list of reviews. Each row shows the reviewer's round-cropped profile image, nickname,
 * text and a five-star rating, and, when the review has attachments, a horizontal nested list of
 * its images. For each bind with images it splits the comma-separated image_urls into new
 * NetworkData items and hands them to a fresh ReviewImageAdapter. Taps in that nested list go to
 * baseActivity.goImage together with the parent review. setParentAct must be called before such
 * rows are bound, because baseActivity is the nested adapter's context, the layout manager's
 * context and the click target.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemReviewLargeBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.image.CircleTransform;

import java.util.ArrayList;

public class ReviewLargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context                   context;
	private ArrayList<NetworkData>    adapterArrayList;
	private BaseActivity baseActivity;
	private AdapterItemClickListener  adapterItemClickListener;
	private int                       lastPosition = -1;
    public boolean isLastPage = false;
	
	public static final int TYPE_ITEM      = 1;
	public static final int TYPE_FOOTER    = 2;
	
	
	public ReviewLargeAdapter(@NonNull Context context) {
		this.context = context;
	}
	
	/**
	 * Keeps a reference to the given list, not a copy. The caller notifies RecyclerView after
	 * calling this.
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
	 * Always TYPE_ITEM, so every holder comes from the binding branch of onCreateViewHolder.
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
			ItemViewHolder itemViewHolder = new ItemViewHolder(ItemReviewLargeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
			// Each holder keeps the listener that was set at its creation time.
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
			// Positions at or past the list size bind nothing.
			if (position < adapterArrayList.size()) {

				final NetworkData data = adapterArrayList.get(position);

                // Every field is blanked and the attachment list hidden before refilling. Holders
                // are recycled, so a review with no profile image or no attachments would
                // otherwise keep the previous review's content.
                hol.itemReviewLargeBinding.imgProfile.setImageBitmap(null);
                hol.itemReviewLargeBinding.txtNickname.setText(null);
                hol.itemReviewLargeBinding.txtContent.setText(null);
                hol.itemReviewLargeBinding.listAttachImage.setVisibility(View.GONE);

                if (!TextUtil.isNull(data.profile_image_path)) {
                    Picasso.get().load(data.profile_image_path).transform(new CircleTransform()).into(hol.itemReviewLargeBinding.imgProfile);
                } else {
                    // With no profile path, any pending Picasso load into this view is cancelled,
                    // so an earlier request for the recycled view cannot finish into it later.
                    Picasso.get().cancelRequest(hol.itemReviewLargeBinding.imgProfile);
                }

                hol.itemReviewLargeBinding.txtNickname.setText(data.nickname);
                hol.itemReviewLargeBinding.txtContent.setText(data.content);

                // 별점
                {
                    // Star views in display order; the score selects a leading run of this array.
                    final AppCompatImageView[] imageView = {
                            hol.itemReviewLargeBinding.imgRating1,
                            hol.itemReviewLargeBinding.imgRating2,
                            hol.itemReviewLargeBinding.imgRating3,
                            hol.itemReviewLargeBinding.imgRating4,
                            hol.itemReviewLargeBinding.imgRating5
                    };

                    // 별점 초기화
                    {
                        for (ImageView image : imageView) {
                            image.setSelected(false);
                        }
                    }

                    {
                        // The score string is parsed with 0 as the fallback, and then the first
                        // score stars are selected. For example, "3" selects stars one to three,
                        // and the reset above leaves stars four and five unselected.
                        int score = TextUtil.parseIntSafe(data.score, 0);
                        // 별점 설정
                        for (int cnt = 0; cnt < score; cnt++) {
                            imageView[cnt].setSelected(true);
                        }
                    }
                }

                // 이미지 세팅
                if (!TextUtil.isNull(data.image_urls)) {
                    // The list is shown only when image_urls is non-empty. For example, "a,b"
                    // becomes two items with image_url "a" and "b".
                    hol.itemReviewLargeBinding.listAttachImage.setVisibility(View.VISIBLE);

                    final ArrayList<NetworkData> imageList = new ArrayList<>();

                    {
                        String[] imageUrlArr = data.image_urls.split(",");
                        for(String item : imageUrlArr) {
                            NetworkData imageInfo = new NetworkData();
                            imageInfo.image_url = item;
                            imageList.add(imageInfo);
                        }
                    }

                    // A new nested adapter and layout manager are created on every bind of a row
                    // with attachments.
                    ReviewImageAdapter reviewImageAdapter = new ReviewImageAdapter(baseActivity);
                    reviewImageAdapter.setParentAct(baseActivity);
                    reviewImageAdapter.setArrayList(imageList);
                    reviewImageAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
                        @Override
                        public void onAdapterItemClick(View view, int position) {
                            // position indexes imageList, the same list the nested adapter
                            // displays, so it picks the tapped image.
                            baseActivity.goImage(imageList.get(position), data);
                        }

                        // The object and long-click callbacks do nothing for attachment images.
                        @Override
                        public void onAdapterItemClick(View v, Object object) {

                        }

                        @Override
                        public void onAdapterItemLongClick(View v, int position) {

                        }
                    });

                    hol.itemReviewLargeBinding.listAttachImage.setNestedScrollingEnabled(true);
                    hol.itemReviewLargeBinding.listAttachImage.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false));
                    hol.itemReviewLargeBinding.listAttachImage.setAdapter(reviewImageAdapter);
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
	 * Keeps the binding and reports taps on the row's root view with the row's layout position.
	 */
	public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		
		private ItemReviewLargeBinding itemReviewLargeBinding;
		private AdapterItemClickListener itemClickListener;
		
		public ItemViewHolder(ItemReviewLargeBinding itemReviewLargeBinding) {
			super(itemReviewLargeBinding.getRoot());
			this.itemReviewLargeBinding = itemReviewLargeBinding;
			this.itemReviewLargeBinding.getRoot().setOnClickListener(this);
		}
		
		public void setClickListener(AdapterItemClickListener itemClickListener) {
			this.itemClickListener = itemClickListener;
		}
		
		@Override
		public void onClick(View v) {
			// Without a listener, the tap is dropped.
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
