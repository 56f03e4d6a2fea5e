/*
 * Feeds a RecyclerView of sailing rows, each inflated from the item_today_sailing layout. The
 * caller supplies the list with setArrayList and the click listener with
 * setAdapterItemClickListener. Row holders pass taps on to that listener with their layout
 * position. Binding puts no list data into the views, so each row shows the layout as inflated,
 * and the row count comes from getItemCount.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemTodaySailingBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;

import java.util.ArrayList;

public class TodaySailingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public static final int TYPE_ITEM = 1;
	public static final int TYPE_FOOTER = 2;

	private ArrayList<NetworkData> adapterArrayList;
	private AdapterItemClickListener adapterItemClickListener;
	private Context context;

	private BaseActivity baseActivity;

	private int lastPosition = -1;

	public boolean isLastPage = false;

	public TodaySailingAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Replaces only the stored reference and does not notify the RecyclerView; the caller has to
	 * notify for the row count to be read again.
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

	@Override
	public int getItemViewType(int position) {
		// Always returns TYPE_ITEM, so every row goes through the inflation branch of
		// onCreateViewHolder.
		return TYPE_ITEM;
	}

	private boolean isPositionFooter(int position) {
		if(adapterArrayList == null) return false;
		return position >= adapterArrayList.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_ITEM) {
			ItemTodaySailingBinding itemTodaySailingBinding = ItemTodaySailingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			ItemViewHolder itemViewHolder = new ItemViewHolder(itemTodaySailingBinding);
			// The listener current at creation time is stored in the holder, so it has to be set
			// before the RecyclerView first creates rows.
			itemViewHolder.setClickListener(adapterItemClickListener);
			return itemViewHolder;
		}

		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The holder is identified and cast, but no fields of the binding are written from the
		// list, so recycled rows keep their inflated content unchanged.
		if (holder instanceof ItemViewHolder) {
			ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
		}
	}

	@Override
	public int getItemCount() {
		// Starts at 2, so a null or empty list still yields two rows; a list of 5 entries yields
		// 5, and a list of 1 entry yields 1.
		int adapterCnt = 2;

		if (adapterArrayList != null && adapterArrayList.size() > 0) {
			adapterCnt = adapterArrayList.size();
		}

		return adapterCnt;
	}

	private void setAnimation(View viewToAnimate, int position) {
		if (position > lastPosition)
		{
			//If the bound view wasn't previously displayed on screen, it's animated
			Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}

	public void setLastPage(boolean isLastPage) {
		this.isLastPage = isLastPage;
	}

	/**
	 * Keeps the binding of one row and handles clicks on the row's root view.
	 */
	public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private ItemTodaySailingBinding itemTodaySailingBinding;
		private AdapterItemClickListener itemClickListener;

		public ItemViewHolder(ItemTodaySailingBinding itemTodaySailingBinding) {
			super(itemTodaySailingBinding.getRoot());
			this.itemTodaySailingBinding = itemTodaySailingBinding;
			itemTodaySailingBinding.getRoot().setOnClickListener(this);
		}

		public void setClickListener(AdapterItemClickListener itemClickListener) {
			this.itemClickListener = itemClickListener;
		}

		@Override
		public void onClick(View view) {
			if(itemClickListener != null) {
				// Passes the layout position, which the listener uses to find the tapped entry in
				// its own data.
				itemClickListener.onAdapterItemClick(view, getLayoutPosition());
			}
		}
	}
}
