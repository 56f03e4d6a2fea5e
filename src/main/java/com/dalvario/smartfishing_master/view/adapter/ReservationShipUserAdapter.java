/*
 * Binds NetworkData reservation records to RecyclerView rows that show a round profile image, the
 * name with the person count on two lines, and a memo indicator. The list comes in through
 * setArrayList and the row-click listener through setAdapterItemClickListener. onCreateViewHolder
 * copies the listener into each new ItemViewHolder, so set it before rows exist. The memo
 * indicator opens an alert through the BaseActivity given to setParentAct, which must be set
 * before a user taps it. getItemCount returns 0 for a null or empty list.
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
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemReservationUserBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.image.CircleTransform;

import java.util.ArrayList;

public class ReservationShipUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns TYPE_ITEM for every position, so only item rows are created.
     */
    public final static int TYPE_ITEM = 1;
    public final static int TYPE_FOOTER = 2;

    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;

    /**
     * Highest position faded in by setAnimation; -1 lets position 0 animate first.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;

    private Context context;
    private BaseActivity baseActivity;

    public ReservationShipUserAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given reference without copying it or notifying the RecyclerView; the caller must
     * refresh afterwards.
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
     * Reaches only holders created after this call.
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
     * True at or beyond the list end; false while the list is null.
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
            ItemViewHolder vh = new ItemViewHolder(ItemReservationUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            vh.setClickListener(adapterItemClickListener);
            return vh;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Guards against a position past a list that shrank before the RecyclerView was
            // refreshed.
            if (position >= adapterArrayList.size()) {
                return;
            }
            NetworkData networkData = adapterArrayList.get(position);

            // Picasso loads the non-empty path with a round crop. Otherwise any pending request
            // for this view is cancelled so a recycled row's earlier load cannot overwrite it, and
            // the default background replaces the image.
            if (!TextUtil.isNull(networkData.profile_image_path)) {
                Picasso.get().load(networkData.profile_image_path).transform(new CircleTransform()).into(viewHolder.itemReservationUserBinding.imgProfile);

            } else {
                Picasso.get().cancelRequest(viewHolder.itemReservationUserBinding.imgProfile);
                viewHolder.itemReservationUserBinding.imgProfile.setImageDrawable(null);
                viewHolder.itemReservationUserBinding.imgProfile.setBackgroundResource(R.drawable.ic_profile_default);
            }
            // With reservation_name "A" and person_count 3 the text reads "A" on one line and
            // "(3명)" on the next.
            viewHolder.itemReservationUserBinding.txtReservationUserInfo.setText(networkData.reservation_name + "\n(" + networkData.person_count + "명)");
            // Reset on every bind so a recycled row hides the indicator unless this record has a
            // non-empty etc_memo. INVISIBLE keeps the indicator's layout space.
            viewHolder.itemReservationUserBinding.txtReservationEtcMemo.setVisibility(View.INVISIBLE);

            if (!TextUtil.isNull(networkData.etc_memo)) {
                viewHolder.itemReservationUserBinding.txtReservationEtcMemo.setVisibility(View.VISIBLE);
            }
            // Set again on each bind so the click captures this row's networkData and shows its
            // own memo. The DialogListener callback is empty, so the alert only displays the memo
            // text.
            viewHolder.itemReservationUserBinding.txtReservationEtcMemo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    baseActivity.showAlert(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {

                        }
                    }, "확인", networkData.etc_memo, true);
                }
            });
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
     * Fades the view in only for positions beyond the highest one already animated.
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
     * Wraps the row binding and sends taps on the row root to the adapter's listener.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AdapterItemClickListener itemClickListener;

        private ItemReservationUserBinding itemReservationUserBinding;

        public ItemViewHolder(@NonNull ItemReservationUserBinding itemReservationUserBinding) {
            super(itemReservationUserBinding.getRoot());
            this.itemReservationUserBinding = itemReservationUserBinding;
            this.itemReservationUserBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener clickListener) {
            itemClickListener = clickListener;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // Passes the row's current layout position so the listener can look up the record.
                itemClickListener.onAdapterItemClick(view, getLayoutPosition());
            }
        }
    }
}
