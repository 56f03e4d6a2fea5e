/*
 * Shows one boarding record per row: a masked name with a gender label, the ship, the fishing type
 * and species, masked phone numbers, a masked birth year, a masked address, the visit count, the
 * fingerprint type and the sailing time range. Each masking step runs inside its own try block, so
 * a failure blanks only that field. When boarding_yn is "N", a button in the row is shown, and
 * tapping it passes the bound position to the adapter-level listener. Tapping anywhere else on the
 * row goes through the holder's own listener with the layout position. Both listeners come from
 * setAdapterItemClickListener.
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
import com.dalvario.smartfishing_master.databinding.ItemBoardBreakdownBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;

import java.util.ArrayList;

public class BoardingCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private BaseActivity baseActivity;
    private Context context;
    /**
     * Highest position faded in by setAnimation; -1 lets position 0 animate.
     */
    private int lastPosition = -1;

    private AdapterItemClickListener adapterItemClickListener;
    private ArrayList<NetworkData> adapterArrayList;

    public boolean isLastPage = false;

    public BoardingCheckAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given list reference is kept without a copy, and no refresh is triggered here.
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
     * True when position is at or past the list size; false for a null list.
     */
    private boolean isPositionFooter(int position) {
        return adapterArrayList == null ? false : position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            ItemViewHolder itemVh = new ItemViewHolder(ItemBoardBreakdownBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // The row listener is captured once per holder. The finger button instead reads
            // adapterItemClickListener at click time, so it always uses the current listener.
            itemVh.setClickListener(adapterItemClickListener);
            return itemVh;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {

            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // This returns before any field is reset, so a holder reached here keeps whatever it
            // showed before.
            if (adapterArrayList == null || position >= adapterArrayList.size()) {
                return;
            }

            NetworkData m = adapterArrayList.get(position);

            // Holders are reused across records, so every field first returns to a blank or
            // default state. Without this, fields set only conditionally below, such as the visit
            // count and the finger button, would keep the previous record's values.
            itemHolder.itemBoardBreakdownBinding.tvUserInfo.setText(null);
            itemHolder.itemBoardBreakdownBinding.tvShipName.setText(null);
            itemHolder.itemBoardBreakdownBinding.tvGoodsName.setText(null);
            itemHolder.itemBoardBreakdownBinding.tvUserPhone.setText(null);
            itemHolder.itemBoardBreakdownBinding.tvUserEmergencyPhone.setText(null);
            itemHolder.itemBoardBreakdownBinding.tvUserBirthDate.setText(null);
            itemHolder.itemBoardBreakdownBinding.tvUserAddress.setText(null);
            itemHolder.itemBoardBreakdownBinding.tvVisitCount.setText("방문 0회");
            itemHolder.itemBoardBreakdownBinding.tvFingerType.setText(null);
            itemHolder.itemBoardBreakdownBinding.tvDate.setText(null);

            // Hidden by default; it is shown again only for records whose boarding_yn is "N".
            itemHolder.itemBoardBreakdownBinding.llFingerGo.setVisibility(View.GONE);

            String gender = "";
            // Any gender value other than "M", including null, gets the second label.
            if ("M".equals(m.gender)) {
                gender = "남";
            } else {
                gender = "여";
            }
            String customerName = "";
            // If masking throws, the name stays empty and the label shows only the gender in
            // parentheses.
            try {
                customerName = TextUtil.nameMasking(m.name);
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemHolder.itemBoardBreakdownBinding.tvUserInfo.setText(customerName + "(" + gender + ")");

            itemHolder.itemBoardBreakdownBinding.tvShipName.setText(m.ship_name);
            // fishing_type "ROCKS_ON_THE_SEASHORE" selects the first label and any other value
            // selects the second. The species text comes from FishingManager, called with the
            // direct-entry value and -1.
            String goodsName = ("ROCKS_ON_THE_SEASHORE".equals(m.fishing_type) ? "갯바위" : "선상") + "・" + FishingManager.getFishSpecies(m.fish_species, m.fish_species_direct, -1);
            itemHolder.itemBoardBreakdownBinding.tvGoodsName.setText(goodsName);

            String customerPhone = "";
            try {
                // The number is formatted first and then masked; if either step throws, the field
                // is left empty.
                customerPhone = TextUtil.phoneMasking(TextUtil.phoneNumberFormat(m.mobile));
            } catch (Exception e) {
            }
            itemHolder.itemBoardBreakdownBinding.tvUserPhone.setText(customerPhone);

            String emergencyPhone = "";
            try {
                emergencyPhone = TextUtil.phoneMasking(TextUtil.phoneNumberFormat(m.emergency_mobile));
            } catch (Exception e) {
            }
            itemHolder.itemBoardBreakdownBinding.tvUserEmergencyPhone.setText(emergencyPhone);

            // Only the birth year is kept; month and day are masked
            String birthDate = "";
            try {
                // A birthday like "1990.05.12" splits into three parts, and only "1990" is kept,
                // giving "1990.**.**" for birthMasking. A null birthday throws on split, and the
                // field stays empty.
                String[] splitBirthday = m.birthday.split("\\.");
                if (splitBirthday.length > 0) {
                    birthDate = TextUtil.birthMasking(splitBirthday[0] + ".**.**");
                }
            } catch (Exception e) {
            }
            itemHolder.itemBoardBreakdownBinding.tvUserBirthDate.setText(birthDate);

            // The detail part is appended after one space only when TextUtil.isNull rejects it, so
            // "A" plus detail "B" becomes "A B".
            String customerAddress = m.address;
            if (!TextUtil.isNull(m.address_detail)) {
                customerAddress += " " + m.address_detail;
            }
            String maskingAddress = "";
            try {
                maskingAddress = TextUtil.addressMasking(customerAddress);
            } catch (Exception e) {
            }
            itemHolder.itemBoardBreakdownBinding.tvUserAddress.setText(maskingAddress);
            // Without a visit count, the zero-visits label set above is kept.
            if (!TextUtil.isNull(m.visit_count)) {
                itemHolder.itemBoardBreakdownBinding.tvVisitCount.setText("방문 "+ m.visit_count +"회");
            }

            // Hidden again first, because a reused holder may have shown it for the previous
            // record.
            itemHolder.itemBoardBreakdownBinding.tvFingerType.setVisibility(View.GONE);
            if (!TextUtil.isNull(m.finger_type)) {
                itemHolder.itemBoardBreakdownBinding.tvFingerType.setVisibility(View.VISIBLE);
                itemHolder.itemBoardBreakdownBinding.tvFingerType.setText("지문 " + m.finger_type);
            }

            String startDateTime = m.date + " " + m.sailing_start_time;
            String endDateTime = m.date + " " + m.sailing_end_time;
            // Each time joins the record's date with a start or end time in "yyyy-MM-dd HH:mm"
            // form and reformats it as an AM/PM marker, hour and minutes; for example, "05:30"
            // becomes the morning marker with 5 and 30. The shown text is the date followed by
            // start~end.
            startDateTime = TimeUtil.timeConvert(startDateTime, "yyyy-MM-dd HH:mm", "a h시mm분");
            endDateTime = TimeUtil.timeConvert(endDateTime, "yyyy-MM-dd HH:mm", "a h시mm분");
            itemHolder.itemBoardBreakdownBinding.tvDate.setText(m.date + " " + startDateTime + "~" + endDateTime);

            if ("N".equals(m.boarding_yn)) {
                itemHolder.itemBoardBreakdownBinding.llFingerGo.setVisibility(View.VISIBLE);
                // The click reports the position captured at this bind, not the holder's current
                // position. A new listener object is attached on every bind that reaches this
                // branch.
                itemHolder.itemBoardBreakdownBinding.llFingerGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when the list is null or empty.
        return
                adapterArrayList != null && adapterArrayList.size() > 0 ? adapterArrayList.size() : 0;

    }

    private void setAnimation(View viewToAnimate, int position) {
        // The fade runs only when the position is beyond every position already animated, so
        // scrolling back shows no fade.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AdapterItemClickListener itemClickListener;
        private ItemBoardBreakdownBinding itemBoardBreakdownBinding;

        public ItemViewHolder(ItemBoardBreakdownBinding itemBoardBreakdownBinding) {
            super(itemBoardBreakdownBinding.getRoot());
            this.itemBoardBreakdownBinding = itemBoardBreakdownBinding;
            // The row root is the click target for the whole row, separate from the finger
            // button's own listener.
            itemBoardBreakdownBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getLayoutPosition can differ from the adapter position while updates are
                // pending.
                itemClickListener.onAdapterItemClick(view, getLayoutPosition());
            }
        }
    }

}
