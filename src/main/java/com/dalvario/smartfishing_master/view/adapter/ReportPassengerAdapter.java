/*
 * Lists passengers for a report, one row per NetworkData item with name, formatted mobile number,
 * combined address and a masked registration-style number. Rows whose boarding type is not USER
 * also get a boarding-type label. Binding splits on boarding_type: USER rows build the number from
 * birthday and gender, and other rows take it from resident_registration_number. In both cases
 * only six leading characters and one more are kept, the rest is shown as a fixed run of dots, and
 * nothing is shown unless both parts were found. The caller supplies the list and a click
 * listener, which each holder receives when created and calls with the tapped layout position.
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

import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemReportPassengerBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class ReportPassengerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //context, baseAct
    private Context context;
    private BaseActivity baseActivity;

    //view type
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    //passenger list
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;

    //animation
    private int lastPosition = -1;

    //is lastPage?
    public boolean isLastPage = false;

    public ReportPassengerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list reference rather than a copy, and sends no change notification.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList){
        if (adapterArrayList != null && adapterArrayList.size() > 0){
            adapterArrayList = null;
        }
        adapterArrayList = adapterList;
    }

    /**
     * Empties the adapter; getItemCount returns 0 afterwards.
     */
    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    /**
     * Set this before rows are created, because each holder receives the listener only once, in
     * onCreateViewHolder.
     */
    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * All positions are passenger rows; no footer type is produced.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) return false;

        return position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // The row is inflated unattached, because RecyclerView attaches it to the parent
            // itself.
            ItemViewHolder vh = new ItemViewHolder(ItemReportPassengerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            vh.setClickListener(adapterItemClickListener);
            return vh;
        }

        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder) holder;
            // A position past the end of the list leaves the row as it was.
            if (position < adapterArrayList.size()){
                NetworkData data = adapterArrayList.get(position);

                //init
                hol.itemReportPassengerBinding.txtName.setText(null);
                hol.itemReportPassengerBinding.txtResidentRegistrationNumber.setText(null);
                hol.itemReportPassengerBinding.txtMobile.setText(null);
                hol.itemReportPassengerBinding.txtAddress.setText(null);
                // The label starts hidden on every bind and only non-USER rows make it visible, so
                // a recycled holder does not carry a label into a USER row.
                hol.itemReportPassengerBinding.txtBoardType.setVisibility(View.GONE);

                hol.itemReportPassengerBinding.txtName.setText(data.name);
                hol.itemReportPassengerBinding.txtMobile.setText(TextUtil.phoneNumberFormat(data.mobile));

                String addr = data.address;
                // address_detail is appended after a single space only when present; otherwise the
                // plain address is shown.
                if (!TextUtil.isNull(data.address_detail)){
                    addr = addr + " " + data.address_detail;
                }
                hol.itemReportPassengerBinding.txtAddress.setText(addr);

                // front holds the six leading characters and last holds the single character after
                // the hyphen. Both stay empty unless a branch below fills them.
                String front = "";
                String last = "";

                if ("USER".equals(data.boarding_type)){
                    // Dots are stripped so a dotted year.month.day birthday becomes eight digits:
                    // characters 0-1 give the century and characters 2-7 become front.
                    String birthday = data.birthday.replace(".", "");
                    String gender = data.gender;

                    String year = "";
                    // A birthday shorter than 2 characters leaves year empty, so neither century
                    // case below matches.
                    if (birthday.length() >= 2){
                        year = birthday.substring(0, 2);
                    }

                    // Fewer than 8 characters leaves front empty, which later suppresses the
                    // number.
                    if (birthday.length() >= 8){
                        front = birthday.substring(2, 8);
                    }

                    // Century 19 gives last "1" for gender "M" and "2" otherwise, so the row reads
                    // front, "-1" and then the dots. Any gender other than "M", including null,
                    // falls to the else branch.
                    if ("19".equals(year)){
                        if ("M".equals(gender)){
                            last = "1";
                        }else{
                            last = "2";
                        }
                    }

                    // Century 20 gives "3" for "M" and "4" otherwise. Any other century leaves
                    // last empty, and no number is shown.
                    if ("20".equals(year)){
                        if ("M".equals(gender)){
                            last = "3";
                        }else{
                            last = "4";
                        }
                    }

                }else{
                    // Non-USER rows show the label; SAILOR and CAPTAIN each set their own fixed
                    // text.
                    hol.itemReportPassengerBinding.txtBoardType.setVisibility(View.VISIBLE);

                    if ("SAILOR".equals(data.boarding_type)){
                        hol.itemReportPassengerBinding.txtBoardType.setText("선원");
                    }else if ("CAPTAIN".equals(data.boarding_type)){
                        hol.itemReportPassengerBinding.txtBoardType.setText("선장");
                    }

                    String rNumber = data.resident_registration_number;
                    if (!TextUtil.isNull(rNumber)){
                        // For a 13-digit value, front is the first six characters and last is the
                        // seventh. A 7-character value sets front but not last, so nothing is
                        // displayed, and 6 characters or fewer set neither.
                        if (rNumber.length() > 6){
                            front = rNumber.substring(0, 6);
                        }

                        if (rNumber.length() > 7){
                            last = rNumber.substring(6, 7);
                        }
                    }
                }

                // The number text was cleared above, so a row missing either part shows empty text
                // rather than another passenger's number.
                if (!TextUtil.isNull(front) && !TextUtil.isNull(last)){
                    hol.itemReportPassengerBinding.txtResidentRegistrationNumber.setText(front + "-" + last + "●●●●●●");
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as 0 rows.
        int adapterCnt = 0;
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterCnt = adapterArrayList.size();
        }
        return adapterCnt;
    }

    /**
     * Fades a row in only when its position is greater than any animated before; lastPosition
     * begins at -1, so scrolling back up replays nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Holds one passenger row's binding and reports taps on the whole row to the listener set at
     * creation.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemReportPassengerBinding itemReportPassengerBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemReportPassengerBinding itemReportPassengerBinding) {
            super(itemReportPassengerBinding.getRoot());
            this.itemReportPassengerBinding = itemReportPassengerBinding;
            itemReportPassengerBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener is set; otherwise the listener gets the view and
            // its current layout position.
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }


    /**
     * @param isLastPage true or false
     */
    public void setLastPage(boolean isLastPage) {
        // Only stores the flag; rows and count are unaffected by it.
        this.isLastPage = isLastPage;
    }


}
