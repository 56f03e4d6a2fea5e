/*
 * Binds a list of NetworkData product records into RecyclerView rows built from
 * ItemMyProductBinding. Each row shows the ship name and image, sailing time, fishing type and
 * species, operation dates, operation count and weekdays, a not-exposed marker and a control row.
 * The owner hands in the list through setArrayList and a click listener through
 * setAdapterItemClickListener. getItemCount reads the list size, and onBindViewHolder formats one
 * record per row. The row itself and its modify, delete and two exposure buttons all report to the
 * same AdapterItemClickListener with a view and a position, so the listener tells the actions
 * apart by the clicked view.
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

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemMyProductBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class MyProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    private AdapterItemClickListener adapterItemClickListener;
    private BaseActivity baseActivity;

    /**
     * Highest position setAnimation has faded in so far; starting at -1 lets position 0 animate on
     * its first pass.
     */
    private int lastPosition = -1;
    private Context context;
    public boolean isLastPage = false;

    /**
     * Backing list, held by reference as passed in; null and empty both give zero rows.
     */
    private ArrayList<NetworkData> adapterArrayList;

    public MyProductAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must call a
     * notify method afterwards for the rows to change.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList) {
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterArrayList = null;
        }
        adapterArrayList = adapterList;
    }

    /**
     * After this getItemCount returns 0, which keeps onBindViewHolder from being called with a
     * null list.
     */
    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Every row is TYPE_ITEM, so onCreateViewHolder always takes its item branch.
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // attachToRoot is false because RecyclerView attaches the row itself. The holder
            // copies the listener at creation, so a listener set later reaches the root click of
            // new holders only, while the button listeners set in bind read the field at click
            // time.
            ItemViewHolder itemViewHolder = new ItemViewHolder(ItemMyProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                    false));
            itemViewHolder.setClickListener(adapterItemClickListener);
            return itemViewHolder;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder hol = (ItemViewHolder) holder;
            // Bind is only reached while getItemCount is above zero, which implies a non-null
            // list; the size check guards positions past its end.
            if (position < adapterArrayList.size()) {
                final NetworkData data = adapterArrayList.get(position);

                // Holders are recycled, so the previous record's text and image are cleared before
                // the new values are written.
                hol.itemMyProductBinding.txtShipName.setText(null);
                hol.itemMyProductBinding.txtSailingTime.setText(null);
                hol.itemMyProductBinding.txtUpdate.setText(null);
                hol.itemMyProductBinding.txtFishingSpecies.setText(null);
                hol.itemMyProductBinding.imgShip.setImageBitmap(null);

                hol.itemMyProductBinding.txtShipName.setText(data.ship_name);
                hol.itemMyProductBinding.txtUpdate.setText(data.upt_date);
                // A null or empty image URL is passed to Picasso as null, which starts no request
                // and leaves the image cleared above.
                Picasso.get().load(TextUtil.isNull(data.ship_image_url) ? null : data.ship_image_url)
                        .into(hol.itemMyProductBinding.imgShip);

                //출항시간
                String sailingTime = data.sailing_start_time + "~" + data.sailing_end_time;

                //출찰자리
                String fishingType = "선상";
                // Any fishing_type other than this one, null included, keeps the default label set
                // just above.
                if ("ROCKS_ON_THE_SEASHORE".equals(data.fishing_type)) {
                    fishingType = "갯바위";
                }

                //어종
                String fishSpecies = "";
                // Pipe-separated species become comma-separated; for example "A|B" shows as "A,B".
                // When fish_species is empty, fish_species_direct is used as typed.
                if (!TextUtil.isNull(data.fish_species)) {
                    fishSpecies = data.fish_species.replace("|", ",");
                } else {
                    fishSpecies = data.fish_species_direct;
                }

                // Fishing type and species are joined by a pipe, so the default type with species
                // "A|B" shows as the type label, then "|A,B". With no species, only the type label
                // is shown.
                String fishSpeciesComment = fishingType;
                if (!TextUtil.isNull(fishSpecies)) {
                    fishSpeciesComment = fishSpeciesComment + "|" + fishSpecies;
                }

                hol.itemMyProductBinding.txtSailingTime.setText(sailingTime);
                hol.itemMyProductBinding.txtFishingSpecies.setText(fishSpeciesComment);

                // These four buttons report the position passed to this bind, while a root click
                // reports getLayoutPosition at click time.
                hol.itemMyProductBinding.txtProductModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });

                hol.itemMyProductBinding.txtProductDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });

                hol.itemMyProductBinding.txtProductExposure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });

                hol.itemMyProductBinding.txtProductExposureY.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adapterItemClickListener != null) {
                            adapterItemClickListener.onAdapterItemClick(view, position);
                        }
                    }
                });

                //출항일자
                hol.itemMyProductBinding.txtOperationDateInfo.setText(null);
                hol.itemMyProductBinding.txtOperationYoil.setText(null);
                hol.itemMyProductBinding.txtOperationCount.setText(null);

                // All three operation lines are hidden first and then shown one by one only when
                // their data is present, so a recycled row never keeps lines from an earlier
                // record.
                hol.itemMyProductBinding.txtOperationDateInfo.setVisibility(View.GONE);
                hol.itemMyProductBinding.txtOperationYoil.setVisibility(View.GONE);
                hol.itemMyProductBinding.txtOperationCount.setVisibility(View.GONE);

                // The date range needs both ends; with only one present the line stays hidden.
                if(!TextUtil.isNull(data.first_operation_date) && !TextUtil.isNull(data.last_operation_date)) {
                    hol.itemMyProductBinding.txtOperationDateInfo.setVisibility(View.VISIBLE);

                    // Reformats from "yyyy-MM-dd" to "yy.M.d", dropping the century and leading
                    // zeros, so a month of "05" shows as "5".
                    String first = TimeUtil.timeConvert(data.first_operation_date, "yyyy-MM-dd", "yy.M.d");
                    String last = TimeUtil.timeConvert(data.last_operation_date, "yyyy-MM-dd", "yy.M.d");
                    hol.itemMyProductBinding.txtOperationDateInfo.setText("출항일자: 최초 " + first + "~최종 " + last);
                }

                //출항총수
                if(!TextUtil.isNull(data.product_operation_count)) {
                    hol.itemMyProductBinding.txtOperationCount.setVisibility(View.VISIBLE);
                    hol.itemMyProductBinding.txtOperationCount.setText("출항총수:  " + data.product_operation_count + "회");
                }

                //출항요일
                if(!TextUtil.isNull(data.operation_yoil)
                        && !TextUtil.isNull(data.last_operation_date)){

                    // operation_yoil holds comma-separated day indexes, where 0 is Monday and 6 is
                    // Sunday. "0,2,6" yields Monday, Wednesday and Sunday, joined by commas.
                    // Entries outside 0 to 6 never match, and output always follows week order,
                    // whatever order the input uses.
                    String[] yoils = data.operation_yoil.split(",");
                    List<String> yoilList = Arrays.asList(yoils);
                    ArrayList<String> existYoilList = new ArrayList<>();
                    String[] yoil = {"월", "화", "수", "목", "금", "토", "일"};
                    for(int cnt = 0; cnt < yoil.length; cnt++) {
                        String indexStr = cnt + "";
                        if(yoilList.contains(indexStr)) {
                            existYoilList.add(yoil[cnt]);
                        }
                    }

                    String yoilComment = TextUtils.join(",", existYoilList);
                    hol.itemMyProductBinding.txtOperationYoil.setText("출항요일 : " + yoilComment);
                    hol.itemMyProductBinding.txtOperationYoil.setVisibility(View.VISIBLE);
                }

                //미노출여부
                hol.itemMyProductBinding.llNoExposureState.setVisibility(View.GONE);
                // The not-exposed marker is shown only when operation_exposure_yn is exactly "N";
                // any other value leaves it hidden.
                if(!TextUtil.isNull(data.operation_exposure_yn)
                        && "N".equals(data.operation_exposure_yn)){
                    hol.itemMyProductBinding.llNoExposureState.setVisibility(View.VISIBLE);
                }

                // Made visible on every bind so a recycled row hidden by the date check below
                // shows again.
                hol.itemMyProductBinding.llProductControll.setVisibility(View.VISIBLE);

                //오늘날짜
                String today = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd");
                String selectDate = data.date;
                // TimeUtil.differDay compares the record's date with today's date in the same
                // "yyyy-MM-dd" form; a negative result hides the control row.
                long differDay = TimeUtil.differDay(selectDate, today);

                if(differDay < 0) {
                    hol.itemMyProductBinding.llProductControll.setVisibility(View.GONE);
                }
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
     * Fades a view in only the first time a position above lastPosition is seen, so scrolling back
     * up does not animate rows again.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * Holds the row binding and forwards clicks on the whole row to the listener given at
     * creation.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemMyProductBinding itemMyProductBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemMyProductBinding itemMyProductBinding) {
            super(itemMyProductBinding.getRoot());
            this.itemMyProductBinding = itemMyProductBinding;
            itemMyProductBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getLayoutPosition is read at click time, so the position matches the row's
                // current place in the layout.
                itemClickListener.onAdapterItemClick(view, getLayoutPosition());
            }
        }
    }

}
