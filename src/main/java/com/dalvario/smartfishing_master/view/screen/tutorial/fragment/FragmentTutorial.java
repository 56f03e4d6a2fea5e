/*
 * Shows a three-page swipeable tutorial in a ViewPager and keeps three progress indicator views in
 * step with the current page. Tapping the end text hands off to the base activity's login
 * navigation. onCreateView inflates the layout and runs init. init installs the adapter, the
 * page-change listener and the click handler, then calls uiRefresh once. The binding is usable
 * only until onDestroyView clears it.
 */
package com.dalvario.smartfishing_master.view.screen.tutorial.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.databinding.FragmentTutorial1Binding;
import com.dalvario.smartfishing_master.databinding.FragmentTutorial2Binding;
import com.dalvario.smartfishing_master.databinding.FragmentTutorial3Binding;
import com.dalvario.smartfishing_master.databinding.FragmentTutorialBinding;

/**
 * @brief 튜토리얼: 세 장의 안내 페이지를 넘겨 보고, 마지막에 로그인 화면으로 이동
 */
public class FragmentTutorial extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private FragmentTutorialBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTutorialBinding.inflate(inflater, container, false);

        // init reads binding, so it has to run after inflation and before the root is returned.
        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view hierarchy; init and uiRefresh depend on it, so
        // they belong only to the view's lifetime.
        binding = null;
    }

    @Override
    public void init() {
        binding.pagerTutorial.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Must match the pages instantiateItem can build and the three progress views that
                // uiRefresh sets.
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Identity works because instantiateItem returns the page's root view itself as
                // the key object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ViewBinding page;
                // Any position other than 0 or 1 falls to the third page, so a count above 3 would
                // show that page again.
                if (position == 0) {
                    // Passing true attaches the page root to the container right here, which is
                    // why destroyItem only has to remove it.
                    page = FragmentTutorial1Binding.inflate(getLayoutInflater(), container, true);
                } else if (position == 1) {
                    page = FragmentTutorial2Binding.inflate(getLayoutInflater(), container, true);
                } else {
                    page = FragmentTutorial3Binding.inflate(getLayoutInflater(), container, true);
                }
                return page.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });

        binding.pagerTutorial.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For example, swiping to position 1 leaves only viewProgress2 selected.
                uiRefresh();
            }
        });

        binding.txtTutorialEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.goLoginAct(1, true);
            }
        });

        // Sets the indicators for the page shown before any page change calls the listener.
        uiRefresh();
    }

    @Override
    public void dataUpdate() {

    }

    /**
     * @brief 현재 페이지 표시 (진행 표시 선택 상태)
     */
    @Override
    public void uiRefresh() {
        // Each indicator is selected only when its index equals the current item, so exactly one
        // of the three is selected for positions 0 to 2.
        int position = binding.pagerTutorial.getCurrentItem();
        binding.viewProgress1.setSelected(position == 0);
        binding.viewProgress2.setSelected(position == 1);
        binding.viewProgress3.setSelected(position == 2);
    }

    @Override
    public void onBack() {

    }
}
