/*
 * Shows reply entries in a RecyclerView, one row per NetworkData item. Each row has a nickname,
 * the reply text, a date line and a profile picture loaded by Picasso. The caller hands over the
 * list with setArrayList and the listener with setAdapterItemClickListener. onCreateViewHolder
 * gives each new ItemViewHolder that listener, and the holder reports row taps back with the
 * tapped layout position. Every position is reported as TYPE_ITEM, so only item rows are built,
 * and the row count comes straight from the stored list.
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

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemReplyBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.image.CircleTransform;

import java.util.ArrayList;

public class ReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //context, baseAct
    private Context context;
    private BaseActivity baseActivity;

    //view type
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    //reply list
    private ArrayList<NetworkData> adapterArrayList;
    private AdapterItemClickListener adapterItemClickListener;

    //animation
    private int lastPosition = -1;

    //is lastPage?
    public boolean isLastPage = false;

    public ReplyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference as is, not a copy, so later changes the caller makes to
     * that list appear on the next bind. The adapter sends no change notification itself.
     */
    public void setArrayList(ArrayList<NetworkData> adapterList){
        if (adapterArrayList != null && adapterArrayList.size() > 0){
            adapterArrayList = null;
        }
        adapterArrayList = adapterList;
    }

    /**
     * After this, getItemCount returns 0 until setArrayList is called again.
     */
    public void setAdapterArrayListNull() {
        adapterArrayList = null;
    }

    /**
     * Holders receive the listener only when onCreateViewHolder builds them, so set it before rows
     * are first shown; holders built earlier keep the listener they were given.
     */
    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Every position maps to TYPE_ITEM, so onCreateViewHolder only ever sees that type.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Treats any position at or past the end of the list as a footer slot; with no list it returns
     * false.
     */
    private boolean isPositionFooter(int position) {
        if (adapterArrayList == null) return false;

        return position >= adapterArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // Inflates the row without attaching it to parent, because RecyclerView attaches item
            // views itself.
            ItemViewHolder vh = new ItemViewHolder(ItemReplyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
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
            // A position beyond the current list leaves the row untouched.
            if (position < adapterArrayList.size()){
                NetworkData data = adapterArrayList.get(position);
                //init
                hol.itemReplyBinding.txtNickname.setText(null);
                hol.itemReplyBinding.txtReplyContent.setText(null);
                hol.itemReplyBinding.txtTimeOrAnswerReg.setText(null);
                // Clearing the image first stops a recycled row from showing the previous reply's
                // picture while Picasso loads the new one.
                hol.itemReplyBinding.imgProfile.setImageBitmap(null);


                //setData
                hol.itemReplyBinding.txtNickname.setText(data.nickname);
                hol.itemReplyBinding.txtReplyContent.setText(data.content);
                // The date line is reg_date followed by a fixed suffix after a middle-dot
                // separator.
                hol.itemReplyBinding.txtTimeOrAnswerReg.setText(data.reg_date + "・답글쓰기");


                // A present profile path is loaded and passed through CircleTransform; otherwise
                // the bundled ic_user drawable is shown without a transform.
                if (!TextUtil.isNull(data.profile_image_path)) {
                    Picasso.get()
                            .load(data.profile_image_path)
                            .transform(new CircleTransform())
                            .into(hol.itemReplyBinding.imgProfile);
                }else {
                    Picasso.get()
                            .load(R.drawable.ic_user)
                            .into(hol.itemReplyBinding.imgProfile);
                }


            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null and an empty list, so no rows are shown in either case.
        int adapterCnt = 0;
        if (adapterArrayList != null && adapterArrayList.size() > 0) {
            adapterCnt = adapterArrayList.size();
        }
        return adapterCnt;
    }

    /**
     * Fades a row in only when its position is past the highest one animated so far. Since
     * lastPosition starts at -1, positions 0, 1 and 2 fade in while scrolling down, and scrolling
     * back to 1 plays nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Holds one row's binding and forwards taps on the whole row to the listener the adapter gave
     * it.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemReplyBinding itemReplyBinding;
        private AdapterItemClickListener itemClickListener;

        public ItemViewHolder(ItemReplyBinding itemReplyBinding) {
            super(itemReplyBinding.getRoot());
            this.itemReplyBinding = itemReplyBinding;
            itemReplyBinding.getRoot().setOnClickListener(this);
        }

        public void setClickListener(AdapterItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener is set. Otherwise the listener gets the view and
            // its layout position, which can differ from the adapter position while an update is
            // pending.
            if (itemClickListener != null) {
                itemClickListener.onAdapterItemClick(v, getLayoutPosition());
            }
        }
    }


    /**
     * @param isLastPage true or false
     */
    public void setLastPage(boolean isLastPage) {
        // Only stores the flag; the item count and view types stay the same whatever its value.
        this.isLastPage = isLastPage;
    }


}
