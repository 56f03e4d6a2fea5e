/*
 * Shows one zoomable image, loaded with Picasso from the image_url of a NetworkData that the
 * caller passes to setImageData before the view is created. onCreateView inflates the binding,
 * registers with the default EventBus, restores a saved zoom level and then calls init, which
 * attaches a matrix listener and starts the image load. The listener keeps imageScale current, and
 * onSaveInstanceState writes it under the "scale" key so a recreated view reopens at the same
 * zoom. onDestroyView clears the binding and unregisters from EventBus, so the binding is usable
 * only between those two callbacks.
 */
package com.dalvario.smartfishing_master.view.screen.image.fragment;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentImageBinding;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.senab.photoview.PhotoViewAttacher;

public class FragmentImage extends BaseFragment {
    private FragmentImageBinding binding;
    private BaseActivity baseActivity;
    View view = null;
    private float imageScale;
    /**
     * Not written to the saved-state bundle, so on a recreated fragment it stays null until
     * setImageData is called again, and until then init loads nothing.
     */
    private NetworkData imageData;

    public void setImageData(NetworkData imageData) {
        this.imageData = imageData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentImageBinding.inflate(inflater, container, false);
        // The check avoids registering twice, which EventBus rejects with an exception, for
        // example when the view is created again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        view = binding.getRoot();
        if (savedInstanceState != null) {
            imageScale = savedInstanceState.getFloat("scale");
            // Applied before init starts the image load; the value comes from onSaveInstanceState,
            // e.g. 2.0 if the user had zoomed to twice the base size.
            binding.imgExtend.setScale(imageScale);
        }
        init();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        binding.imgExtend.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                // Updated after each zoom or pan, so onSaveInstanceState has the latest scale to
                // store.
                imageScale = binding.imgExtend.getScale();
                Debug.showDebug("image scale::" + imageScale);

                // let the parent take over swipes only when the image is not zoomed in
                if (imageScale <= 1) {
                    binding.imgExtend.setAllowParentInterceptOnEdge(true);
                } else {
                    binding.imgExtend.setAllowParentInterceptOnEdge(false);
                }
            }
        });

        // With no data, or with a URL that TextUtil.isNull flags, the view stays empty, but the
        // zoom listener above is still attached.
        if (imageData != null && !TextUtil.isNull(imageData.image_url)) {
            Picasso.get().load(imageData.image_url).into(binding.imgExtend);
        }
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
    }

    @Subscribe
    public void onEvent(EventData event) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the field rather than reading the view, because binding is null once onDestroyView
        // has run.
        outState.putFloat("scale", imageScale);
        super.onSaveInstanceState(outState);
    }
}
