/*
 * Binds a list of NetworkData ship records to ItemMyShipBinding rows in a RecyclerView, showing
 * the ship name, the first captain's name, the update date and a Picasso-loaded ship image. The
 * caller supplies the list with setArrayList and the listener with setAdapterItemClickListener.
 * getItemCount and onBindViewHolder both read that one list field. Clicks reach
 * AdapterItemClickListener in two ways: the row root reports the holder's layout position, and six
 * controls inside the row report the clicked view with the position captured at bind time.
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
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemMyShipBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class MyShipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private Context context;
    private ArrayList<NetworkData> adapterArrayList;
    /**
     * Highest position setAnimation has faded in so far; starting at -1 lets position 0 qualify.
     */
    private int lastPosition = -1;
    public boolean isLastPage = false;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;

    public MyShipAdapter(Context context) {
        this.context = context;
    }

    /**
     * Either branch ends with the field referencing adapterList itself, not a copy, so later edits
     * to that list show through. No change notification is sent here, so the caller has to notify
     * the adapter.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList) {
        if (adapterArrayList != null && adapterArrayList.size()>0) {
            adapterArrayList = null;
        }
        this.adapterArrayList = adapterList;
    }
    /**
     * Afterwards getItemCount returns 0, so RecyclerView binds no rows.
     */
    public void setAdapterArrayListNull() {
        this.adapterArrayList = null;
    }
    /**
     * Holders copy this listener only when onCreateViewHolder creates them, so row-root clicks
     * need it set before rows are first created. The per-control listeners read this field at
     * click time and so see later changes.
     */
    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }
    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Every position is TYPE_ITEM, so onCreateViewHolder always takes its first branch.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }
    /**
     * True for any position at or past the list's end; false while the list is null.
     */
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
            ItemViewHolder vh = new ItemViewHolder(ItemMyShipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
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
            // RecyclerView binds only positions below getItemCount, which is 0 while the list is
            // null. The bounds check also skips a position past a list that has since become
            // shorter.
            if(position < adapterArrayList.size()) {
                NetworkData data = adapterArrayList.get(position);
                // Holders are recycled, so the previous row's text and image are cleared first.
                // Otherwise a row whose captain entry doesn't parse, or whose image URL is absent,
                // would keep the old values.
                hol.itemMyShipBinding.txtShipName.setText(null);
                hol.itemMyShipBinding.txtCaptainName.setText(null);
                hol.itemMyShipBinding.txtUpdate.setText(null);
                hol.itemMyShipBinding.imgShip.setImageBitmap(null);

                // captain_info holds comma-separated "id|name" entries; show the first captain's name
                String captainInfo = data.captain_info;
                if(!TextUtil.isNull(captainInfo)) {
                    // Example: "12|Name,15|Other" gives two entries, and the first, "12|Name",
                    // splits into ["12","Name"], so "Name" is shown. The pipe is escaped because
                    // split takes a regex. An entry without exactly one pipe leaves the captain
                    // field blank, and a lone "," splits into an empty array, which the length
                    // check catches.
                    String[] captainInfoAllArr = captainInfo.split(",");
                    if(captainInfoAllArr.length > 0) {
                        String[] captainInfoArr = captainInfoAllArr[0].split("\\|");
                        if(captainInfoArr.length == 2) {
                            hol.itemMyShipBinding.txtCaptainName.setText(captainInfoArr[1]);
                        }
                    }
                }
                hol.itemMyShipBinding.txtShipName.setText(data.ship_name);
                hol.itemMyShipBinding.txtUpdate.setText(data.upt_date);

                if(!TextUtil.isNull(data.ship_image_url)) {
                    // The target width is 86 times DefineUtil.DESTINY, truncated to int. A height
                    // of 0 makes Picasso keep the image's aspect ratio.
                    int width = (int)(86 * DefineUtil.DESTINY);
                    Picasso.get().load(data.ship_image_url).resize(width, 0).into(hol.itemMyShipBinding.imgShip);
                }

                // The six controls share one pattern: each forwards the clicked view and the
                // bind-time position, so only the view argument tells the actions apart. With no
                // listener set, the click is dropped.
                hol.itemMyShipBinding.imgShip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });
                hol.itemMyShipBinding.txtShipModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });
                hol.itemMyShipBinding.txtShipDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });
                hol.itemMyShipBinding.llProductAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });
                hol.itemMyShipBinding.txtCaptainModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });
                hol.itemMyShipBinding.txtShipProduct.setOnClickListener(new View.OnClickListener() {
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
     * Fades a view in only when its position is past the highest already animated, so scrolling
     * back up doesn't replay the fade.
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
     * Wraps the row binding and makes the row root its own click target. onClick reports
     * getLayoutPosition at click time rather than a bind-time value.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemMyShipBinding itemMyShipBinding;
        private AdapterItemClickListener itemClickListener;
        public ItemViewHolder(ItemMyShipBinding itemMyShipBinding){
            super(itemMyShipBinding.getRoot());
            this.itemMyShipBinding = itemMyShipBinding;
            itemMyShipBinding.getRoot().setOnClickListener(this);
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
