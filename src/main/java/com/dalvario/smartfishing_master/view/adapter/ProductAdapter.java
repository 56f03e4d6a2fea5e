/*
 * Binds a list of NetworkData fishing products to ItemProductBinding rows, building from each
 * entry a fishing-type-and-species line, the price, the remaining count, a date-and-sailing-time
 * line and the memo. The list comes from setArrayList, and clicks go to an
 * AdapterItemClickListener. A tap on the row root reports its layout position, while
 * txtProductMemoAllShow reports the clicked view with the position captured at bind time. The last
 * row hides its divider line.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemProductBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private Context context;
    private ArrayList<NetworkData> adapterArrayList;
    private int lastPosition = -1;
    public boolean isLastPage = false;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;

    public ProductAdapter(Context context) {
        this.context = context;
    }

    /**
     * The field ends up referencing adapterList itself, not a copy. No change notification is sent
     * here, so the caller has to notify the adapter.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList) {
        if (adapterArrayList != null && adapterArrayList.size()>0) {
            adapterArrayList = null;
        }
        this.adapterArrayList = adapterList;
    }
    public void setAdapterArrayListNull() {
        this.adapterArrayList = null;
    }
    /**
     * Holders copy this listener only at creation, so row-root clicks need it set before rows are
     * first created. The memo control's listener reads this field at click time and sees later
     * changes.
     */
    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }
    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Always TYPE_ITEM, so onCreateViewHolder always inflates a product row.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) {
            return false;
        }
        return position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_ITEM) {
            ItemViewHolder vh = new ItemViewHolder(ItemProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            vh.setClickListener(adapterItemClickListener);
            return vh;
        } else if(viewType == TYPE_FOOTER) {
            return null;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder) holder;
            // getItemCount is 0 while the list is null, so binding never starts then. The check
            // also skips a position past a list that has since become shorter.
            if(position < adapterArrayList.size()) {
                NetworkData data = adapterArrayList.get(position);
                // A recycled holder may have hidden its divider as a former last row, so the
                // divider is shown again and the texts are cleared before filling.
                hol.itemProductBinding.viewProductLine.setVisibility(View.VISIBLE);
                hol.itemProductBinding.txtProductFishSpecies.setText(null);
                hol.itemProductBinding.txtProductPrice.setText(null);
                hol.itemProductBinding.txtProductRemainCount.setText(null);
                hol.itemProductBinding.txtProductTimeInfo.setText(null);
                hol.itemProductBinding.txtProductMemo.setText(null);

                String fishingTypeComment;
                // "ABOARD" gets the first label; any other value, null included, gets the second.
                // Calling equals on the literal keeps a null fishing_type from throwing.
                if("ABOARD".equals(data.fishing_type)) {
                    fishingTypeComment = "[선상]";
                } else {
                    fishingTypeComment = "[갯바위]";
                }
                List<String> fishSpeciesList = new ArrayList<>();
                // Example: fish_species "A|B" and fish_species_direct "C" give ["A,B","C"], which
                // joins to "A,B,C" behind the label. With both absent, only the label is shown.
                if(!TextUtil.isNull(data.fish_species)) {
                    fishSpeciesList.add(data.fish_species.replace("|", ","));
                }
                if(!TextUtil.isNull(data.fish_species_direct)) {
                    fishSpeciesList.add(data.fish_species_direct);
                }
                String fishSpeciesComment = TextUtils.join(",", fishSpeciesList);
                String fishingComment = fishingTypeComment+fishSpeciesComment;
                hol.itemProductBinding.txtProductFishSpecies.setText(fishingComment);
                hol.itemProductBinding.txtProductPrice.setText(TextUtil.makeStringWithComma(data.price, false));

                // Both counts go through parseIntSafe with 0 as its second argument. Example:
                // fixed_number "20" and reservation_count "8" give 12, shown comma-formatted with
                // the suffix appended.
                int totalNumber = TextUtil.parseIntSafe(data.fixed_number, 0);
                int reserveNumber = TextUtil.parseIntSafe(data.reservation_count, 0);
                int remainNumber = totalNumber - reserveNumber;

                hol.itemProductBinding.txtProductRemainCount.setText(TextUtil.makeStringWithComma(remainNumber+"", false)+"명");
                hol.itemProductBinding.txtProductMemo.setText(data.memo);
                // Example: date D with start 05:00 and end 13:00 becomes "D 05:00~13:00".
                String fishTimeInfo = data.date + " " + data.sailing_start_time + "~" + data.sailing_end_time;
                hol.itemProductBinding.txtProductTimeInfo.setText(fishTimeInfo);

                // Only the final list position hides the divider, so no line is drawn after the
                // last product.
                if(position == adapterArrayList.size()-1) {
                    hol.itemProductBinding.viewProductLine.setVisibility(View.GONE);
                }

                // Forwards the clicked view and the bind-time position; with no listener set, the
                // click is dropped.
                hol.itemProductBinding.txtProductMemoAllShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        // 0 for a null or empty list, otherwise its size.
        int adapterCnt = 0;
        if(adapterArrayList != null && adapterArrayList.size()>0) {
            adapterCnt = adapterArrayList.size();
        }
        return adapterCnt;
    }


    /**
     * Fades in only positions beyond lastPosition and then records them, so each position animates
     * at most once while scrolling down.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * The row root is the click target, and onClick reports getLayoutPosition at the time of the
     * tap rather than a bind-time position.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemProductBinding itemProductBinding;
        private AdapterItemClickListener itemClickListener;
        public ItemViewHolder(ItemProductBinding itemProductBinding){
            super(itemProductBinding.getRoot());
            this.itemProductBinding = itemProductBinding;
            itemProductBinding.getRoot().setOnClickListener(this);
        }
        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
        @Override
        public void onClick(View v) {
            if(itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }

}
