/*
 * Shows cancelled bookings from a NetworkData list as a RecyclerView, one row per entry.
 * setArrayList supplies the list and getItemCount reports its size. onCreateViewHolder inflates an
 * ItemAccountCancelBinding row and gives it the click listener held at that moment.
 * onBindViewHolder fills the cancel date, name, price, payment type and a two-line product
 * summary. A tap on a row reaches the AdapterItemClickListener through the holder, together with
 * the row's layout position.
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
import com.dalvario.smartfishing_master.databinding.ItemAccountCancelBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;

import java.util.ArrayList;

public class AccountCancelBreakdownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * Highest position animated so far. It starts at -1 so that position 0 counts as new.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;
    /**
     * Used only by setAnimation to load the fade-in animation.
     */
    private Context context;
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;

    public AccountCancelBreakdownAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and does not notify the RecyclerView, so the caller must
     * trigger a refresh after calling this.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList) {
        if (this.adapterArrayList != null && this.adapterArrayList.size() > 0) {
            this.adapterArrayList = null;
        }
        this.adapterArrayList = adapterList;
    }

    public void setAdapterArrayListNull() {
        this.adapterArrayList = null;
    }

    /**
     * Call this before rows are created. The listener is handed to each holder in
     * onCreateViewHolder, so holders built earlier keep the old listener.
     */
    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Returns true for positions at or beyond the list size, and false when no list is set.
     */
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) {
            return false;
        }

        return position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        if (viewType == TYPE_ITEM) {
            // The row is inflated with attachToParent false, because the RecyclerView attaches the
            // view itself.
            ItemViewHolder itemViewHolder = new ItemViewHolder(ItemAccountCancelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            itemViewHolder.setClickListener(adapterItemClickListener);
            vh = itemViewHolder;
        } else {
            vh = null;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderT, int position) {
        if (holderT instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder) holderT;

            // Bounds guard: a holder asked for a position past the list end stays as it is.
            if (position < adapterArrayList.size()) {
                NetworkData data = adapterArrayList.get(position);
                // All five fields are cleared first because holders are recycled. Without this, a
                // field skipped below would still show the previous row's value.
                hol.itemAccountCancelBinding.txtCancelDate.setText(null);
                hol.itemAccountCancelBinding.txtName.setText(null);
                hol.itemAccountCancelBinding.txtPayType.setText(null);
                hol.itemAccountCancelBinding.txtPayPrice.setText(null);
                hol.itemAccountCancelBinding.txtProductInfo.setText(null);

                if (!TextUtil.isNull(data.cancel_date)) {
                    // The stored "yyyy-MM-dd HH:mm:ss" timestamp is reparsed and shown as
                    // "yyyy.MM.dd".
                    hol.itemAccountCancelBinding.txtCancelDate.setText(TimeUtil.dateToString(TimeUtil.stringTodate(data.cancel_date, "yyyy-MM-dd HH:mm:ss"),
                            "yyyy.MM.dd"));
                }

                // Falls back to nickname when name is null or empty according to TextUtil.isNull.
                hol.itemAccountCancelBinding.txtName.setText(!TextUtil.isNull(data.name) ? data.name
                        : data.nickname);

                if (!TextUtil.isNull(data.total_price)) {
                    // The price is formatted with thousands commas, and a fixed suffix is
                    // appended.
                    hol.itemAccountCancelBinding.txtPayPrice.setText(TextUtil.makeStringWithComma(data.total_price, false) + "원");
                }

                // The first summary line looks like "<date> 05:00~12:00", using the sailing start
                // and end times.
                String fishTimeInfo = data.date + " " + data.sailing_start_time + "~" + data.sailing_end_time;
                String fishingTypeComment;
                // The literal is the receiver of equals, so a null fishing_type does not throw.
                // Null and any value other than "ABOARD" get the second label.
                if ("ABOARD".equals(data.fishing_type)) {
                    fishingTypeComment = "선상";
                } else {
                    fishingTypeComment = "갯바위";
                }

                String fishSpecies = "";
                // Pipe-separated species are shown comma-separated. If there are none, the
                // free-text species is used, and if that is also empty the part stays "".
                if (!TextUtil.isNull(data.fish_species)) {
                    fishSpecies = data.fish_species.replace("|", ",");
                } else {
                    if (!TextUtil.isNull(data.fish_species_direct)) {
                        fishSpecies = data.fish_species_direct;
                    }
                }

                // The type label and the species share the second line, joined by a middle dot.
                String productInfo = fishTimeInfo + "\n" + fishingTypeComment + "・" + fishSpecies;
                hol.itemAccountCancelBinding.txtProductInfo.setText(productInfo);

                hol.itemAccountCancelBinding.txtPayType.setText(FishingManager.getPayTypeDesc(data.pay_type));
            }
        }
    }

    @Override
    public int getItemCount() {
        int adapterCnt = 0;

        // Returns 0 both for a null list and for an empty one.
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterCnt = adapterArrayList.size();
        }

        return adapterCnt;
    }

    /**
     * Fades a row in only the first time a higher position is shown, then raises lastPosition so
     * rows revisited while scrolling back are not animated again.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean lastPage) {
        this.isLastPage = lastPage;
    }

    /**
     * The holder registers itself as the click listener of the row's root view in its constructor.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemAccountCancelBinding itemAccountCancelBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemAccountCancelBinding itemAccountCancelBinding) {
            super(itemAccountCancelBinding.getRoot());

            this.itemAccountCancelBinding = itemAccountCancelBinding;
            this.itemAccountCancelBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Nothing happens when no listener was given. getLayoutPosition reports the row's
            // position as it is currently laid out.
            if (itemClickListener != null) itemClickListener.onAdapterItemClick(v, getLayoutPosition());
        }
    }
}
