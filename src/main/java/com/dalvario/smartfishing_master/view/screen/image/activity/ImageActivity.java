/*
 * Full-screen image viewer: it reads an image list and a start index from the launching intent and
 * pages through them, with one FragmentImage per image.
 */
package com.dalvario.smartfishing_master.view.screen.image.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.view.screen.image.fragment.FragmentImage;

import java.util.ArrayList;

/**
 * @brief 이미지 크게 보기
 * BaseActivity.goImage 로 받은 이미지 목록(IMAGE_LIST)을 넘겨 보며, 선택한 이미지(POSITION)부터 보여준다.
 */
public class ImageActivity extends BaseActivity {

    private ViewPager pager;
    private ArrayList<NetworkData> imageList;
    private int position;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        // A missing list becomes empty, which gives a pager with zero pages; a missing POSITION
        // defaults to 0.
        imageList = (ArrayList<NetworkData>) getIntent().getSerializableExtra("IMAGE_LIST");
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        position = getIntent().getIntExtra("POSITION", 0);

        init();
    }

    @Override
    public void init() {
        pager = findViewById(R.id.pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; each page
        // gets its NetworkData from the list by index.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int pos) {
                FragmentImage fragmentImage = new FragmentImage();
                fragmentImage.setImageData(imageList.get(pos));
                return fragmentImage;
            }

            @Override
            public int getCount() {
                return imageList.size();
            }
        });

        // Index 0 is already the first page, and values out of range are ignored: with three
        // images, POSITION 5 leaves the pager on page 0. Passing false jumps without a scroll
        // animation.
        if (position > 0 && position < imageList.size()) {
            pager.setCurrentItem(position, false);
        }
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }
}
