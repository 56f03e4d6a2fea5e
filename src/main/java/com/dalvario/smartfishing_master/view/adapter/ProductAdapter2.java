/*
 * Shows NetworkData records as product rows in a RecyclerView, with one ItemProduct2Binding row
 * for each record. The caller supplies the records with setArrayList and the listener with
 * setAdapterItemClickListener. getItemCount sizes the list from those records, and
 * onCreateViewHolder gives each new holder the listener. onBindViewHolder fills each row with the
 * fishing-type and species line, the remaining-seat count, the sailing time range and the selected
 * highlight. A tap on a row reaches the listener through its holder, along with the row's layout
 * position.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemProduct2Binding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * Kept by reference, not copied; swapping it here does not notify the RecyclerView, so the
     * caller must trigger the refresh.
     */
    private ArrayList<NetworkData> adapterArrayList;
    private Context context;
    /**
     * Highest position setAnimation has faded in; starting at -1 lets position 0 animate the first
     * time.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;

    public ProductAdapter2(Context context) {
        this.context = context;
    }

    public void setArrayList(ArrayList<NetworkData> arrayList) {
        if (this.adapterArrayList != null && this.adapterArrayList.size() > 0) {
            this.adapterArrayList = null;
        }
        this.adapterArrayList = arrayList;
    }

    public void setAdapterArrayListNull() {
        this.adapterArrayList = null;
    }

    /**
     * The listener is copied into each holder when onCreateViewHolder runs, so set it before rows
     * are created; holders made earlier keep the value they got.
     */
    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Every position maps to TYPE_ITEM, so onCreateViewHolder always takes its item branch; any
     * other type would make it return null.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) return false;
        return position >= adapterArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTyp) {
        RecyclerView.ViewHolder vwHolder = null;

        if (viewTyp == TYPE_ITEM) {
            ItemViewHolder vh = new ItemViewHolder(ItemProduct2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            vh.setClickListener(adapterItemClickListener);
            vwHolder = vh;
        }
        return vwHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder) holder;

            // size() here needs a non-null list, which holds because getItemCount returns 0
            // without one and no bind happens.
            if (position < adapterArrayList.size()) {
                final NetworkData adapterList = adapterArrayList.get(position);




                // Holders are recycled, so the previous record's texts are cleared before the new
                // values go in.
                hol.itemProduct2Binding.txtProductFishSpecies.setText(null);
                hol.itemProduct2Binding.txtProductRemainCount.setText(null);
                hol.itemProduct2Binding.txtProductTimeInfo.setText(null);


                // Reset first and set again only for selected records below, so a recycled row
                // never keeps an earlier highlight.
                hol.itemProduct2Binding.llBg.setSelected(false);



                // Only ABOARD gets the 선상 label; any other fishing_type, null included, gets 갯바위,
                // and calling equals on the constant keeps null from throwing.
                String fishingTypeComment = "ABOARD".equals(adapterList.fishing_type) ? "선상" : "갯바위";
                String fishSpeciesComment;



                // For fish_species "A|B" and fish_species_direct "C" the joined text is "A,B,C";
                // with neither present it is empty and the line ends at the separator.
                List<String> fishSpeciesList = new ArrayList<>();
                if (!TextUtil.isNull(adapterList.fish_species)) {
                    fishSpeciesList.add(adapterList.fish_species.replace("|", ","));
                }
                if (!TextUtil.isNull(adapterList.fish_species_direct)) {
                    fishSpeciesList.add(adapterList.fish_species_direct);
                }
                fishSpeciesComment = TextUtils.join(",", fishSpeciesList);


                String fishingComment = fishingTypeComment + " ・ " + fishSpeciesComment;
                hol.itemProduct2Binding.txtProductFishSpecies.setText(fishingComment);


                // 남은자리
                int totalNumber = TextUtil.parseIntSafe(adapterList.fixed_number, 0);
                int reserveNumber = TextUtil.parseIntSafe(adapterList.reservation_count, 0);
                // Unparsable counts fall back to 0; fixed_number "10" and reservation_count "3"
                // give 7, and the value is not clamped, so more reservations than seats shows a
                // negative number.
                int remainNumber = totalNumber - reserveNumber;

                hol.itemProduct2Binding.txtProductRemainCount.setText("남은자리 " + TextUtil.makeStringWithComma(remainNumber+"", false) + "명");


                // 시간
                String fishTimeInfo = adapterList.sailing_start_time + "~" + adapterList.sailing_end_time;
                // String concatenation writes a null start or end time as the text null.
                hol.itemProduct2Binding.txtProductTimeInfo.setText(fishTimeInfo);


                if (adapterList.isSelect) {
                    hol.itemProduct2Binding.llBg.setSelected(true);
                }



            }


        }


    }

    @Override
    public int getItemCount() {
        int adapterCnt = 0;
        if (adapterArrayList != null && adapterArrayList.size() > 0)
            adapterCnt = adapterArrayList.size();


        return adapterCnt;
    }

    /**
     * Fades a view in only when its position is past every position animated so far, so scrolling
     * back does not replay the effect.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean lastPage) {
        this.isLastPage = lastPage;
    }

    /**
     * Listens on the whole row and reports the current layout position, so a tap gives where the
     * row sits now rather than where it was bound.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemProduct2Binding itemProduct2Binding;

        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemProduct2Binding itemProduct2Binding) {
            super(itemProduct2Binding.getRoot());
            this.itemProduct2Binding = itemProduct2Binding;

            itemProduct2Binding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }

}
