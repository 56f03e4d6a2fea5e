/*
 * Shows a company's detail screen: a header with the main image, name and address, a swipeable
 * list of company notices with dot indicators, and four tabs that each show one child fragment.
 * The fragment subscribes to EventBus while its view exists, and every onStart calls dataUpdate,
 * which sends a profile request and a company-notice board request. Results come back through
 * onNetworkEnd, keyed by network code. One code saves the user info and redraws the header;
 * another fills the notice pager and rebuilds the indicators. Editing the image goes from a choice
 * dialog to the host activity's album or camera, and the picked file is uploaded through
 * company_master.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentNewShipDetailBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.listener.TakePictureListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.CompanyNoticeAdapter;
import com.dalvario.smartfishing_master.view.dialog.DlgMore;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentNewShipDetail extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that run later, such as the
     * delayed scroll, must check it for null before use.
     */
    private FragmentNewShipDetailBinding binding;
    /**
     * Menu Fragment
     */
    private FragmentNewShipDetailIntroduce fragmentNewShipDetailIntroduce;
    /**
     * Menu Fragment
     */
    private FragmentNewShipDetailBoard fragmentNewShipDetailBoard;
    /**
     * Menu Fragment
     */
    private FragmentNewShipDetailBoard fragmentNewShipDetailBoard2;
    /**
     * Menu Fragment
     */
    private FragmentNewShipDetailReservation fragmentNewShipDetailReservation;
    /**
     * 업체 공지사항
     */
    private ArrayList<NetworkData> boardList;
    private CompanyNoticeAdapter companyNoticeAdapter;
    /**
     * Holds one dot per notice, rebuilt on each board load with more than one notice; the
     * page-change callback indexes it by pager position, so its length follows boardList.
     */
    private AppCompatImageView[] indicatorImgViews;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard is needed because onCreateView runs again whenever the view is recreated, and
        // EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // attachToParent is false because the fragment manager adds the returned root itself; init
        // below needs binding to be set first.
        this.binding = FragmentNewShipDetailBinding.inflate(inflater, container, false);
        this.init();
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Data is refetched every time the fragment starts, so returning from the notice-writing
        // screen shows fresh content.
        this.dataUpdate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        // tab
        this.binding.llTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pagerSelect(0);
            }
        });
        this.binding.llTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pagerSelect(1);
            }
        });
        this.binding.llTab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pagerSelect(3);
            }
        });
        this.binding.llTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagerSelect(2);
            }
        });

        // company notice
        this.binding.imgNoticeWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.goSubTypeAct(45, null, false);
            }
        });

        companyNoticeAdapter = new CompanyNoticeAdapter(this.getContext());
        companyNoticeAdapter.setParentAct(this.baseActivity);
        companyNoticeAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                // position indexes boardList, the same list handed to the adapter in onNetworkEnd,
                // so the clicked item and the looked-up entry stay aligned.
                NetworkData info = boardList.get(position);
                baseActivity.goSubTypeAct(46, info, false);
            }

            @Override
            public void onAdapterItemClick(View view, Object data) {
            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {
            }
        });
        CompositePageTransformer transform = new CompositePageTransformer();
        // The page gap is 10 scaled by DefineUtil.DESTINY; for example, a DESTINY of 3.0 gives a
        // 30 px margin between notice pages.
        transform.addTransformer(new MarginPageTransformer((int) (DefineUtil.DESTINY * 10.0F)));
        this.binding.listCompanyNotice.setPageTransformer(transform);
        this.binding.listCompanyNotice.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Debug.showDebug("------------------------ >>" + position);
                // The dots exist only when there is more than one notice; the visibility check
                // skips stale arrays left from an earlier load after the strip was hidden.
                if (binding.llNoticeIndicator.getVisibility() == View.VISIBLE && indicatorImgViews != null) {
                    for (AppCompatImageView imageView : indicatorImgViews) imageView.setSelected(false);
                    indicatorImgViews[position].setSelected(true);
                }
            }
        });

        // child fragments
        FragmentManager fm = this.getChildFragmentManager();
        // The child fragments come from the layout by ID and may be null, which is why pagerSelect
        // checks each one before use.
        this.fragmentNewShipDetailIntroduce = (FragmentNewShipDetailIntroduce) fm.findFragmentById(R.id.fragmentNewShipDetailIntroduce);
        this.fragmentNewShipDetailBoard = (FragmentNewShipDetailBoard) fm.findFragmentById(R.id.fragmentNewShipDetailBoard);
        this.fragmentNewShipDetailBoard2 = (FragmentNewShipDetailBoard) fm.findFragmentById(R.id.fragmentNewShipDetailBoard2);
        this.fragmentNewShipDetailReservation = (FragmentNewShipDetailReservation) fm.findFragmentById(R.id.fragmentNewShipDetailReservation);

        // camera
        this.baseActivity.setTakePictureListener(new TakePictureListener() {
            @Override
            public void takePicture(Bitmap bm) {
            }

            @Override
            public void takePicture(Bitmap bm, String imageFilePath) {
                // Only the file and func_type "update" are sent; once the upload finishes, the
                // response reaches onNetworkEnd.
                File companyFile = new File(imageFilePath);
                NetworkData params = new NetworkData();
                params.func_type = "update";
                callRetrofit.company_master(params, companyFile);
            }

            @Override
            public void takeFile(Bitmap bm, String filePath, String thumFilePath) {
            }
        });

        // image edit
        this.binding.imgCompanyImageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DlgMore dlgMore = new DlgMore();
                dlgMore.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        // Dialog position 0 opens the album and 1 opens the camera; any other
                        // position or a null result does nothing.
                        if (dlgData == null) return;
                        if (dlgData.dlgPos == 0) {
                            baseActivity.album();
                        } else if (dlgData.dlgPos == 1) {
                            baseActivity.camera();
                        }
                    }
                }, DefineUtil.MENU_PICTURE_ARR3);
                baseActivity.dialogShow(dlgMore, "DLG_MORE");
            }
        });

        // Starts on the first tab, which also refreshes the reservation fragment.
        this.pagerSelect(0);
    }

    private void settingCompanyNoticeIndicator() {
        // The strip starts hidden, so a null, empty or single-notice list leaves no indicator
        // shown.
        this.binding.llNoticeIndicator.setVisibility(View.GONE);
        if (this.boardList == null || this.boardList.size() <= 1) {
            return;
        }
        this.indicatorImgViews = new AppCompatImageView[this.boardList.size()];
        this.binding.llNoticeIndicator.setVisibility(View.VISIBLE);
        // Old dots are removed so that reloading the board does not stack a second set.
        this.binding.llNoticeIndicator.removeAllViews();
        for (int cnt = 0; cnt < this.boardList.size(); cnt++) {
            AppCompatImageView imageView = new AppCompatImageView(this.baseActivity);
            // Each dot is 6 scaled by DESTINY square; with DESTINY 2.0, dots are 12x12 px with a
            // 12 px left margin on every dot except the first.
            int dp6 = (int) (DefineUtil.DESTINY * 6.0F);
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(dp6, dp6);
            if (cnt > 0) {
                params.leftMargin = dp6;
            }
            imageView.setLayoutParams(params);
            imageView.setBackgroundResource(R.drawable.bg_oval_indicator);
            imageView.setSelected(false);
            this.binding.llNoticeIndicator.addView(imageView);
            this.indicatorImgViews[cnt] = imageView;
        }
        // The first dot is marked because the pager shows page 0 right after setAdapter.
        this.indicatorImgViews[0].setSelected(true);
    }

    @Override
    public void dataUpdate() {
        // Both calls return asynchronously; uiRefresh and the notice list are updated only when
        // their results arrive in onNetworkEnd.
        this.callRetrofit.profile("select", null);
        this.callRetrofit.board("select", "COMPANY_NOTICE", null);
    }

    @Override
    public void uiRefresh() {
        // Reads what saveNetworkUserInfo stored and leaves the views untouched when the user or
        // company info is missing.
        NetworkData userInfo = FishingManager.getUserInfo();
        if (userInfo == null) return;
        NetworkData companyInfo = userInfo.company_info;
        if (companyInfo == null) return;
        if (!TextUtil.isNull(companyInfo.company_main_image)) {
            int width = DefineUtil.PHONE_W;
            // In Picasso, a target height of 0 scales the image to the phone width while keeping
            // its aspect ratio.
            Picasso.get().load(companyInfo.company_main_image).resize(width, 0).into(this.binding.imgCompanyMain);
        }
        this.binding.txtCompanyName.setText(companyInfo.company_name);
        this.binding.txtCompanyAddress.setText(companyInfo.city + " " + companyInfo.region);
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
        // Code 4 stores the returned user info before refreshing, because uiRefresh reads it back
        // from FishingManager rather than from resultData.
        if (networkCode == 4) {
            FishingManager.saveNetworkUserInfo(resultData);
            this.uiRefresh();
        } else if (networkCode == 2) {
            // The adapter always receives the new list, even an empty one, while the pager is
            // hidden first and shown only when there is at least one notice.
            this.boardList = resultData.list;
            this.companyNoticeAdapter.setArrayList(this.boardList);
            this.binding.listCompanyNotice.setVisibility(View.GONE);
            if (this.boardList != null && this.boardList.size() > 0) {
                this.binding.listCompanyNotice.setVisibility(View.VISIBLE);
                // The offscreen limit equals the notice count, so every page stays created; for
                // example, 5 notices keep 5 pages alive.
                this.binding.listCompanyNotice.setOffscreenPageLimit(this.boardList.size());
                this.binding.listCompanyNotice.setAdapter(this.companyNoticeAdapter);
                this.settingCompanyNoticeIndicator();
            }
        } else if (networkCode == 77) {
            // The toast appears only for a non-empty message, but the refetch runs in either case.
            if (!TextUtil.isNull(resultData.error_message))
                Debug.showToast(this.baseActivity, resultData.error_message);
            this.dataUpdate();
        }
    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
    }

    @Subscribe
    public void onEvent(EventData event) {
        // Event 28 closes the host activity, event 38 scrolls to the bottom, and event 42 reloads
        // the header and notices.
        if (event.getEvent() == 28) {
            this.baseActivity.finish();
        } else if (event.getEvent() == 38) {
            // scroll to the bottom of the detail view
            this.uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding == null) return;
                    // The very large distance is meant to reach the end of the scroll view
                    // whatever its content height.
                    binding.scrollShipDetail.smoothScrollBy(0, 1000000000);
                }
            }, 500);
        } else if (event.getEvent() == 42) {
            this.dataUpdate();
        }
    }

    public void pagerSelect(int position) {
        // All tabs are reset before one is enabled, so a position outside 0 to 3 leaves every tab
        // hidden and unselected.
        this.binding.llTab1Content.setVisibility(View.GONE);
        this.binding.llTab2Content.setVisibility(View.GONE);
        this.binding.llTab3Content.setVisibility(View.GONE);
        this.binding.llTab4Content.setVisibility(View.GONE);

        this.binding.llTab1.setSelected(false);
        this.binding.llTab2.setSelected(false);
        this.binding.llTab3.setSelected(false);
        this.binding.llTab4.setSelected(false);
        if (position == 0) {
            this.binding.llTab1Content.setVisibility(View.VISIBLE);
            this.binding.llTab1.setSelected(true);
            if (this.fragmentNewShipDetailReservation != null) {
                this.fragmentNewShipDetailReservation.dataUpdate();
            }
        } else if (position == 1) {
            this.binding.llTab2Content.setVisibility(View.VISIBLE);
            this.binding.llTab2.setSelected(true);
            if (this.fragmentNewShipDetailBoard != null) {
                // Tabs 2 and 4 share the same board fragment class and differ only in the board
                // type, which must be set before dataUpdate so that the request uses it.
                this.fragmentNewShipDetailBoard.setBoardType("TALK");
                this.fragmentNewShipDetailBoard.dataUpdate();
            }
        } else if (position == 2) {
            this.binding.llTab3Content.setVisibility(View.VISIBLE);
            this.binding.llTab3.setSelected(true);
            if (this.fragmentNewShipDetailIntroduce != null) {
                this.fragmentNewShipDetailIntroduce.dataUpdate();
            }
        } else if (position == 3) {
            this.binding.llTab4Content.setVisibility(View.VISIBLE);
            this.binding.llTab4.setSelected(true);
            if (this.fragmentNewShipDetailBoard2 != null) {
                this.fragmentNewShipDetailBoard2.setBoardType("LIFE");
                this.fragmentNewShipDetailBoard2.dataUpdate();
            }
        }
    }
}
