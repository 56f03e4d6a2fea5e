/*
 * Shows a list of NetworkData records as boarding-roster rows in a RecyclerView, with one
 * ItemEmbarkationUserBinding per record. The caller supplies the list with setArrayList and the
 * listener with setAdapterItemClickListener. The listener must be set before rows are created,
 * because onCreateViewHolder copies it into each new holder at that moment. onBindViewHolder fills
 * in name, phone, birthday, address and emergency phone, picks the boarding label and decides
 * which action buttons show. Taps on the row and on its buttons all reach the same listener with a
 * position, so the listener tells them apart by the view it receives.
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
import com.dalvario.smartfishing_master.databinding.ItemEmbarkationUserBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class EmbarkationUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes; getItemViewType below returns TYPE_ITEM for every position.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    private AdapterItemClickListener adapterItemClickListener;
    private Context context;
    /**
     * Highest position setAnimation has faded in so far; starting at -1 lets position 0 be the
     * first to animate.
     */
    private int lastPosition = -1;
    private BaseActivity baseActivity;
    private ArrayList<NetworkData> adapterArrayList;
    /**
     * Public paging flag; callers can set it directly or through setLastPage.
     */
    public boolean isLastPage = false;

    public EmbarkationUserAdapter(Context context) { this.context = context; }

    /**
     * Stores the caller's list reference rather than a copy, so later edits to that list show on
     * the next bind. This method does not notify the RecyclerView, so the caller must do that
     * after swapping lists.
     */
    public void setArrayList(ArrayList<NetworkData> adapterArrayList) {
        if (this.adapterArrayList != null && this.adapterArrayList.size() > 0)
            this.adapterArrayList = null;
        this.adapterArrayList = adapterArrayList;
    }

    /**
     * After this, getItemCount reports 0.
     */
    public void setAdapterArrayListNull() { this.adapterArrayList = null; }

    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity) { this.baseActivity = baseActivity; }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * True for positions at or past the end of the list, and false when there is no list; with 5
     * records, position 5 is the first footer position.
     */
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) return false;
        return position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only TYPE_ITEM builds a holder, which matches every value getItemViewType returns.
        if (viewType == TYPE_ITEM) {

            // attachToParent is false because RecyclerView adds the row to the parent itself.
            ItemEmbarkationUserBinding itemEmbarkationUserBinding =
                    ItemEmbarkationUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            ItemViewHolder vh = new ItemViewHolder(itemEmbarkationUserBinding);

            /**
             * 어댑터에서 생성되는 레이아웃에 클릭리스너 설정
             */
            vh.setClickListener(adapterItemClickListener);

            return vh;

        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder) holder;

            // Positions past the end of the list bind nothing, leaving the row as it was.
            if (position < adapterArrayList.size()) {

                final NetworkData data = adapterArrayList.get(position);

                // Reset the recycled row's text fields before filling them for this record.
                hol.itemEmbarkationUserBinding.txtName.setText(null);
                hol.itemEmbarkationUserBinding.txtMobile.setText(null);
                hol.itemEmbarkationUserBinding.txtBirthday.setText(null);
                hol.itemEmbarkationUserBinding.txtAddress.setText(null);
                hol.itemEmbarkationUserBinding.txtEmergencyMobile.setText(null);

                // Hidden by default, so a recycled row never keeps the button from a
                // not-yet-boarded record.
                hol.itemEmbarkationUserBinding.txtReportFingerPrintGo.setVisibility(View.GONE);

                // Default label means boarding complete; any boarding_yn other than "N", including
                // null, keeps it.
                hol.itemEmbarkationUserBinding.txtBoardingState.setText("승선완료");
                // "N" switches the label to not boarded and shows the fingerprint-report button.
                if ("N".equals(data.boarding_yn)) {
                    hol.itemEmbarkationUserBinding.txtBoardingState.setText("미승선");
                    hol.itemEmbarkationUserBinding.txtReportFingerPrintGo.setVisibility(View.VISIBLE);
                }

                // The button listeners capture the position from this bind, not the position at
                // tap time.
                hol.itemEmbarkationUserBinding.txtReportFingerPrintGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adapterItemClickListener != null)
                            adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });

                // A tap on the status label is passed on only while boarding_yn is "N"; for
                // boarded rows the tap is ignored.
                hol.itemEmbarkationUserBinding.txtBoardingState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("N".equals(data.boarding_yn)) {
                            if (adapterItemClickListener != null)
                                adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });

                hol.itemEmbarkationUserBinding.txtName.setText(data.name);
                hol.itemEmbarkationUserBinding.txtMobile.setText(TextUtil.phoneNumberFormat(data.mobile));

                hol.itemEmbarkationUserBinding.txtBirthday.setText(data.birthday);

                // The address gets a space and address_detail appended when TextUtil.isNull
                // rejects the detail; for example, "Main St" and "3F" give "Main St 3F".
                String addr = data.address;

                if (!TextUtil.isNull(data.address_detail)) {
                    addr += " " + data.address_detail;
                }

                hol.itemEmbarkationUserBinding.txtAddress.setText(addr);

                hol.itemEmbarkationUserBinding.txtEmergencyMobile.setText(TextUtil.phoneNumberFormat(data.emergency_mobile));

                // The delete and pay buttons report to the same listener with the same position,
                // so the listener must check which view was tapped.
                hol.itemEmbarkationUserBinding.txtBoardingDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adapterItemClickListener != null)
                            adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });

                hol.itemEmbarkationUserBinding.txtBoardingPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adapterItemClickListener != null)
                            adapterItemClickListener.onAdapterItemClick(view, position);
                    }
                });

                // The pay button is hidden unless reservation_id is empty by TextUtil.isNull. When
                // it shows, a direct_pay_yn of "N" labels it pay, and any other value, null
                // included, labels it cancel payment.
                hol.itemEmbarkationUserBinding.txtBoardingPay.setVisibility(View.GONE);
                if (TextUtil.isNull(data.reservation_id)) {
                    hol.itemEmbarkationUserBinding.txtBoardingPay.setVisibility(View.VISIBLE);
                    if ("N".equals(data.direct_pay_yn)) {
                        hol.itemEmbarkationUserBinding.txtBoardingPay.setText("결제하기");
                    } else {
                        hol.itemEmbarkationUserBinding.txtBoardingPay.setText("결제취소");
                    }
                }

            }
        }
    }

    @Override
    public int getItemCount() {

        // A null list and an empty list both give 0; otherwise the count is the list size.
        int adapterCnt = 0;
        if (adapterArrayList != null && adapterArrayList.size() > 0)
            adapterCnt = adapterArrayList.size();

        return adapterCnt;
    }

    /**
     * Holds the row binding and its own copy of the listener. A tap on the row root reports
     * getLayoutPosition at tap time, unlike the button listeners, which use the bind-time
     * position.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemEmbarkationUserBinding itemEmbarkationUserBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemEmbarkationUserBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemEmbarkationUserBinding = itemBinding;

            // The holder handles row-root taps itself; the listener arrives afterwards through
            // setClickListener, and until then taps are dropped.
            itemBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null)
                itemClickListener.onAdapterItemClick(view, getLayoutPosition());
        }
    }

    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // lastPosition only moves forward, so after position 7 has animated, positions 0 to 7
            // never fade in again.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }
}
