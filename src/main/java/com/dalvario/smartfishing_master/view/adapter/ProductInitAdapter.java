/*
 * Lists NetworkData records as editable product rows, each showing the ship name, a summary line,
 * and delete and modify icons. setArrayList supplies the records and setAdapterItemClickListener
 * the listener. onBindViewHolder builds the summary from the sailing times, fishing type and
 * species, and wires both icons to the listener with the position of that bind. A tap on the row
 * itself reaches the same listener through the holder with its layout position. Each call passes
 * the clicked view, which is what separates the three kinds of tap.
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
import com.dalvario.smartfishing_master.databinding.ItemInitProductBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class ProductInitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * Kept by reference; replacing or nulling it does not notify the RecyclerView, so the caller
     * must refresh it.
     */
    private ArrayList<NetworkData> adapterArrayList;
    private Context context;
    private int lastPosition = -1;
    public boolean isLastPage = false;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;

    public ProductInitAdapter(Context context) {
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

    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Always TYPE_ITEM, so the item branch of onCreateViewHolder is the only path that returns a
     * holder.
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
            ItemViewHolder vh = new ItemViewHolder(ItemInitProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // Copied into the holder once, so a listener set after rows exist is seen only by the
            // icon clicks wired during binding, not by taps on the row.
            vh.setClickListener(adapterItemClickListener);
            vwHolder = vh;
        }
        return vwHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder) holder;

            // Safe to read size() because getItemCount returns 0 when the list is null, so no bind
            // happens without a list.
            if (position < adapterArrayList.size()) {
                final NetworkData adapterList = adapterArrayList.get(position);


                // Recycled holders still show the last record, so both texts are cleared first.
                hol.itemInitProductBinding.txtShipName.setText(null);
                hol.itemInitProductBinding.txtProductInfo.setText(null);


                hol.itemInitProductBinding.txtShipName.setText(adapterList.ship_name);


                // For 05:00, 12:00, ABOARD and species "A|B" the summary reads 05:00~12:00・선상・A,B.
                StringBuilder builder = new StringBuilder();

                // 시간
                builder.append(adapterList.sailing_start_time).append("~").append(adapterList.sailing_end_time);
                // Here only ROCKS_ON_THE_SEASHORE gets 갯바위, and every other value, null included,
                // gets 선상, the opposite default from ProductAdapter2.
                builder.append("・");

                // 낚시 종류
                builder.append("ROCKS_ON_THE_SEASHORE".equals(adapterList.fishing_type) ? "갯바위" : "선상");


                // 어종
                builder.append("・");


                // fish_species wins whenever present; fish_species_direct is only the fallback,
                // and StringBuilder appends a null fallback as the text null.
                if(!TextUtil.isNull(adapterList.fish_species))
                {
                    // 어종을 , 로 변환한다.
                    builder.append(adapterList.fish_species.replace("|",","));

                }
                else
                {
                    builder.append(adapterList.fish_species_direct);

                }




                String itemComment = builder.toString();
                hol.itemInitProductBinding.txtProductInfo.setText(itemComment);





                // Both icon listeners capture the position of this bind and are replaced on every
                // rebind; they pass the same position, so only the view argument tells delete from
                // modify.
                hol.itemInitProductBinding.imgProductDelete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });

                hol.itemInitProductBinding.imgProductModify.setOnClickListener(new View.OnClickListener() {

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
        // Returns 0 for a null or empty list, which is what keeps onBindViewHolder from running
        // without data.
        int adapterCnt = 0;
        if (adapterArrayList != null && adapterArrayList.size() > 0)
            adapterCnt = adapterArrayList.size();


        return adapterCnt;
    }

    /**
     * Animates only positions beyond the highest one seen, so each row fades in at most once as
     * the list scrolls down.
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
     * Its root click reports getLayoutPosition, while the icon clicks report the captured bind
     * position.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemInitProductBinding itemInitProductBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemInitProductBinding itemInitProductBinding) {
            super(itemInitProductBinding.getRoot());
            this.itemInitProductBinding = itemInitProductBinding;

            itemInitProductBinding.getRoot().setOnClickListener(this);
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
