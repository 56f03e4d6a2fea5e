/*
 * Wraps the inflated ItemFishingLargeRankingView layout in a FrameLayout. Each of the three
 * constructors calls init, which inflates the binding with the system LayoutInflater, gives its
 * root full width and wrap-content height, and adds it as the only child. setPosition and
 * setBaseActivity only store the values they are given.
 */
package com.dalvario.smartfishing_master.view.screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.databinding.ItemFishingLargeRankingViewBinding;

public class FishingLargeRankingView extends FrameLayout {

    private ItemFishingLargeRankingViewBinding binding;
    private int position;
    private BaseActivity baseActivity;

    public void setPosition(int position) {
        this.position = position;
    }
    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public FishingLargeRankingView(Context context) {
        super(context);
        init();
    }

    public FishingLargeRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FishingLargeRankingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout_width and layout_height on the XML root are not
        // applied; the params set below are what make the row fill the parent's width and wrap its
        // height.
        binding = ItemFishingLargeRankingViewBinding.inflate(li);

        ViewGroup.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(lp);

        addView(binding.getRoot());
    }

}
