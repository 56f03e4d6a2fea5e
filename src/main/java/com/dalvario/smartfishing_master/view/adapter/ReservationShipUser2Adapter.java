/*
 * Binds a list of NetworkData reservation records to RecyclerView rows, each showing a round
 * profile image, the name with the person count, the mobile number, a colored state badge and a
 * payment line. The caller passes the list through setArrayList and the click listener through
 * setAdapterItemClickListener. onCreateViewHolder copies the listener into each new
 * ItemViewHolder, so it must be set before the RecyclerView creates its first rows. getItemCount
 * reports 0 while the list is null or empty, so nothing is bound until records arrive. A tap on a
 * row's root reaches the listener with that row's layout position.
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
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemReservationUser2Binding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.image.CircleTransform;

import java.util.ArrayList;

public class ReservationShipUser2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns TYPE_ITEM for every position, so onCreateViewHolder only ever takes
     * the item branch.
     */
    public final static int TYPE_ITEM = 1;
    public final static int TYPE_FOOTER = 2;

    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;

    /**
     * Highest position setAnimation has faded in; starting at -1 lets position 0 animate the first
     * time.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;

    private Context context;
    private BaseActivity baseActivity;

    public ReservationShipUser2Adapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference as-is and does not notify the RecyclerView, so the caller
     * must trigger a refresh after swapping lists.
     */
    public void setArrayList(ArrayList<NetworkData> arrayList) {
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterArrayList = null;
        }
        adapterArrayList = arrayList;
    }

    /**
     * After this, getItemCount returns 0 until a new list is set.
     */
    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    /**
     * Only holders created after this call receive the listener, since it is handed over in
     * onCreateViewHolder.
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
     * True for any position at or past the end of the list; false while the list is null.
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
            // attachToRoot is false because the RecyclerView adds the row view to its parent
            // itself.
            ItemViewHolder vh = new ItemViewHolder(ItemReservationUser2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            vh.setClickListener(adapterItemClickListener);
            return vh;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Skips binding when the position is past the current list, for example after the list
            // was replaced with a shorter one before a refresh.
            if (position >= adapterArrayList.size()) {
                return;
            }
            NetworkData networkData = adapterArrayList.get(position);

            // Clears the recycled row first so a reused holder does not show the previous record's
            // image or text while the new values load.
            viewHolder.itemReservationUser2Binding.imgProfile.setImageBitmap(null);
            viewHolder.itemReservationUser2Binding.txtReservationName.setText(null);
            viewHolder.itemReservationUser2Binding.txtReservationMobile.setText(null);
            viewHolder.itemReservationUser2Binding.txtPayInfo.setText(null);

            // A non-empty path loads through Picasso, cropped round by CircleTransform. Otherwise
            // the pending request for this view is cancelled so an earlier row's load cannot land
            // here later, and the default profile background is shown.
            if (!TextUtil.isNull(networkData.profile_image_path)) {
                Picasso.get().load(networkData.profile_image_path).transform(new CircleTransform()).into(viewHolder.itemReservationUser2Binding.imgProfile);

            } else {
                Picasso.get().cancelRequest(viewHolder.itemReservationUser2Binding.imgProfile);
                viewHolder.itemReservationUser2Binding.imgProfile.setImageDrawable(null);
                viewHolder.itemReservationUser2Binding.imgProfile.setBackgroundResource(R.drawable.ic_profile_default);
            }
            // With reservation_name "A" and person_count 3 the text becomes "A(3명)".
            viewHolder.itemReservationUser2Binding.txtReservationName.setText(networkData.reservation_name + "(" + networkData.person_count + "명)");
            viewHolder.itemReservationUser2Binding.txtReservationMobile.setText(networkData.reservation_mobile);
            // Maps each known state to a badge background and label. state must be non-null,
            // because switching on a null String throws NullPointerException.
            switch (networkData.state) {
                case "REQUEST":
                    viewHolder.itemReservationUser2Binding.txtReservationState.setBackgroundResource(R.drawable.bg_f_3a5adb1_r_5);
                    viewHolder.itemReservationUser2Binding.txtReservationState.setText("예약대기");
                    break;

                case "CONFIRM":
                    viewHolder.itemReservationUser2Binding.txtReservationState.setBackgroundResource(R.drawable.bg_f_3a5adb1_r_5);
                    viewHolder.itemReservationUser2Binding.txtReservationState.setText("예약확정");
                    break;

                case "CANCEL":
                    viewHolder.itemReservationUser2Binding.txtReservationState.setBackgroundResource(R.drawable.bg_f_b9b9b9_r_5);
                    viewHolder.itemReservationUser2Binding.txtReservationState.setText("예약취소");
                    // A cancellation with all_cancel_yn "Y" overrides the label set just above
                    // with the bulk-cancel label.
                    if (!TextUtil.isNull(networkData.all_cancel_yn) && "Y".equals(networkData.all_cancel_yn)) {
                        viewHolder.itemReservationUser2Binding.txtReservationState.setText("예약일괄취소");
                    }
                    break;

                case "SAILING_COMPLETE":
                    viewHolder.itemReservationUser2Binding.txtReservationState.setBackgroundResource(R.drawable.bg_f_51c95d_r_5);
                    viewHolder.itemReservationUser2Binding.txtReservationState.setText("출항완료");
                    break;
            }
            // Codes "1" to "4" each put reg_date_hhii in front of a payment-method label. Any
            // other code leaves txtPayInfo empty, as cleared above. pay_type must be non-null for
            // the switch.
            switch (networkData.pay_type) {
                case "1":
                    viewHolder.itemReservationUser2Binding.txtPayInfo.setText(networkData.reg_date_hhii + " 카드결제");
                    break;

                case "2":
                    viewHolder.itemReservationUser2Binding.txtPayInfo.setText(networkData.reg_date_hhii + " 네이버페이 결제");
                    break;

                case "3":
                    viewHolder.itemReservationUser2Binding.txtPayInfo.setText(networkData.reg_date_hhii + " 카카오페이 결제");
                    break;

                case "4":
                    viewHolder.itemReservationUser2Binding.txtPayInfo.setText(networkData.reg_date_hhii + " 무통장 입금");
                    break;

                default:
                    break;
            }

            // The divider shows under every row except the last: with 3 records, positions 0 and 1
            // show it and position 2 hides it.
            viewHolder.itemReservationUser2Binding.viewBottomLine.setVisibility(View.GONE);
            if (position < adapterArrayList.size() - 1) {
                viewHolder.itemReservationUser2Binding.viewBottomLine.setVisibility(View.VISIBLE);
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
     * Fades a view in only when its position is beyond every position animated so far, so
     * scrolling back up does not replay the fade.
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
     * Holds the row binding and forwards taps on the row root to the listener given by the
     * adapter.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AdapterItemClickListener itemClickListener;

        private ItemReservationUser2Binding itemReservationUser2Binding;

        public ItemViewHolder(@NonNull ItemReservationUser2Binding itemReservationUser2Binding) {
            super(itemReservationUser2Binding.getRoot());
            this.itemReservationUser2Binding = itemReservationUser2Binding;
            this.itemReservationUser2Binding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener clickListener) {
            itemClickListener = clickListener;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getLayoutPosition gives the row's position as currently laid out, which the
                // listener uses to index the adapter's list.
                itemClickListener.onAdapterItemClick(view, getLayoutPosition());
            }
        }
    }
}
