/*
 * ViewPager subclass that only forwards the two standard constructors, so it behaves like
 * ViewPager and can be inflated from layout XML.
 */
package com.dalvario.smartfishing_master.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * @brief 화면 탭 페이지용 ViewPager (레이아웃에서 사용)
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
