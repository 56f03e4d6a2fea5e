/*
 * Shows the tutorial by placing FragmentTutorial into the container of the shared sub-activity
 * layout. Before showing it, the activity records in preferences that the tutorial has been shown.
 * The refresh hooks and network callbacks are all empty.
 */
package com.dalvario.smartfishing_master.view.screen.tutorial.activity;

import android.os.Bundle;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.ActivitySubBinding;
import com.dalvario.smartfishing_master.utils.PrefUtil;
import com.dalvario.smartfishing_master.view.screen.tutorial.fragment.FragmentTutorial;

// 튜토리얼 액티비티
public class TutorialActivity extends BaseActivity {

    private ActivitySubBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySubBinding.inflate(getLayoutInflater());
        // The content view must be set before init so that R.id.container exists when the fragment
        // is switched in.
        setContentView(binding.getRoot());

        init();
    }

    @Override
    public void init() {
        // The flag is written as soon as the activity initializes, so leaving the tutorial early
        // still counts as shown.
        PrefUtil.getInstance().putPreference("TUTORIAL_IS_SHOW", true);
        switchContent(new FragmentTutorial(), R.id.container, false, false);

    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson data) {

    }

    @Override
    public void onNetworkStart(int networkCode) {

    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson data) {

    }
}
