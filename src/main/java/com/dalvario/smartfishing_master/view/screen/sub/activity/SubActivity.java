/*
 * Shows one sub page, picked by an integer code in the launching intent. onCreate reads that code
 * from the SUB_TYPE extra and an optional NetworkData from the DATA extra. init then maps the code
 * to one fragment type, passes it the data or the code it needs, and puts it in R.id.container
 * through switchContent. The codes 13/131/132, 35/351/352, 43/431 and 401/402 each share a
 * fragment that is given the code itself, so the fragment can tell its variants apart. The data
 * hooks and network callbacks from BaseActivity have empty bodies here, so this activity does no
 * loading or network handling of its own.
 */
package com.dalvario.smartfishing_master.view.screen.sub.activity;

import android.os.Bundle;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.ActivitySubBinding;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentFaceManage;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentNewShipDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentAccountDayDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentAccountInfoManage;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentAlarm;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentBoardReplyDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentCoupon;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentCustomerManage;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentDateProductList;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentEmbarkationDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentEmbarkationPassengerSailorAdd;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentEmbarkationPassengerUserAdd;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentEmbarkationReport;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFaceBoardingAll;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFaceConfirm;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFaceEnroll;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingLifeDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingLifeDetailWrite;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingLifeWrite;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingNoticeDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingNoticeWrite;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingReviewWrite;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingStudy;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingTalkDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentFishingTalkWrite;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentMapDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentMyActBreakdown;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentMyFavoriteShip;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentMyProductList;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentMyReservation;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentNoticeOrEvent;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentNoticeOrEventDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentProductManage;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentProfileEdit;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentRankingDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentRankingInformation;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentReport;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentReservation;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentReservationComplete;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentReservationDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentReservationSailingDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentSailorManage;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentSetting;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentShipAndProduct;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentShipManage;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentShipRelation;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentShipReviewDetail;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentStayManage;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentSystemPasswordSetting;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentTopRecommandPlace;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentWebview;

public class SubActivity extends BaseActivity {
    /**
     * Holds the inflated activity_sub layout. Its root becomes the content view in onCreate before
     * init adds any fragment.
     */
    private ActivitySubBinding binding;
    /**
     * Holds -1 when the SUB_TYPE extra is missing. Some three-digit codes share a branch with a
     * two-digit one: 131 and 132 with 13, 351 and 352 with 35, and 431 with 43. Codes 353, 401 and
     * 402 have branches of their own.
     */
    private int subType;
    /**
     * Read once in onCreate, and null when no DATA extra was put. Cases 31/33, 32, 40 and 401/402
     * use this field. The other cases that take data read the same extra from the intent again.
     */
    private NetworkData intentData;

    /**
     * Builds the page in a fixed order. It reads subType and intentData first, because every
     * branch of init depends on them, and then runs init, dataUpdate and uiRefresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 화면은 intent 의 DATA 로 새로 만든다: 시스템이 되살린 (setData 를 받지 못한) 조각과 다이얼로그는 쓰지 않는다
        super.onCreate(null);
        // View binding generated from activity_sub. Inflating with the activity's own
        // LayoutInflater keeps the activity theme for the views.
        binding = ActivitySubBinding.inflate(getLayoutInflater());
        // Sets the content before init, so the layout holding R.id.container is already attached
        // when switchContent is called.
        setContentView(binding.getRoot());
        // The default of -1 stands for a missing extra, and init checks for it first. For example,
        // an intent built without SUB_TYPE gives -1, which leads to finish().
        subType = getIntent().getIntExtra("SUB_TYPE", -1);
        // The cast is unchecked. If DATA holds some other Serializable type, a ClassCastException
        // is thrown here. If the extra is absent, getSerializableExtra returns null and the field
        // stays null.
        intentData = (NetworkData)getIntent().getSerializableExtra("DATA");
        // dataUpdate and uiRefresh are empty in this class, so init is the only one of the three
        // calls that has any effect.
        init();
        dataUpdate();
        uiRefresh();
    }

    /**
     * Chooses exactly one fragment for subType and shows it. Every branch creates a new instance,
     * so each onCreate shows a fresh page built from the intent extras.
     */
    @Override
    public void init() {
        // finish() only asks the activity to close. Execution goes on into the switch, where -1
        // matches no case, and onCreate still calls dataUpdate and uiRefresh afterwards.
        if( subType==-1 )
            finish();

        // Each branch calls switchContent with R.id.container and two false flags. The branches
        // differ only in what they give the fragment first. A code with no case, such as 28, adds
        // no fragment at all.
        switch (subType){
            case 2:{
                // In every data-taking branch, setData runs before switchContent. The fragment
                // therefore already holds its NetworkData when the transaction adds it.
                FragmentFishingLifeDetail fragmentFishingLifeDetail = new FragmentFishingLifeDetail();
                fragmentFishingLifeDetail.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentFishingLifeDetail, R.id.container, false, false);
                break;
            }
            case 3:{
                // Gets the same DATA object as the detail pages, so whatever item the caller
                // passed becomes the subject of the report page.
                FragmentReport fragmentReport = new FragmentReport();
                fragmentReport.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentReport, R.id.container, false, false);
                break;
            }
            case 4:{
                FragmentFishingTalkDetail fragmentFishingTalkDetail = new FragmentFishingTalkDetail();
                fragmentFishingTalkDetail.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentFishingTalkDetail, R.id.container, false, false);
                break;
            }
            case 5:{
                // Codes 5 through 8 build a bare fragment with no data. These pages start from
                // nothing the caller passes in.
                switchContent(new FragmentSetting(), R.id.container, false, false);
                break;
            }
            case 6:{
                switchContent(new FragmentAlarm(), R.id.container, false, false);
                break;
            }
            case 7:{
                switchContent(new FragmentProfileEdit(), R.id.container, false, false);
                break;
            }
            case 8:{
                // Code 8 opens the reservation list. The single-reservation page under code 9
                // needs DATA instead.
                switchContent(new FragmentMyReservation(), R.id.container, false, false);
                break;
            }
            case 9:{
                FragmentReservationDetail fragmentReservationDetail = new FragmentReservationDetail();
                fragmentReservationDetail.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentReservationDetail, R.id.container, false, false);
                break;
            }
            case 10:{
                switchContent(new FragmentMyFavoriteShip(), R.id.container, false, false);
                break;
            }
            case 11:{
                switchContent(new FragmentMyActBreakdown(), R.id.container, false, false);
                break;
            }
            case 12:{
                switchContent(new FragmentFishingStudy(), R.id.container, false, false);
                break;
            }
            case 13:
            case 131:
            case 132:{
                // One fragment serves three codes. setType gets the raw value (13, 131 or 132), so
                // the fragment, not this activity, decides how the three differ.
                FragmentNoticeOrEvent fragmentNoticeOrEvent = new FragmentNoticeOrEvent();
                fragmentNoticeOrEvent.setType(subType);
                switchContent(fragmentNoticeOrEvent, R.id.container, false, false);
                break;
            }
            case 14:{
                // Code 14 shows one entry and needs DATA. The list under 13/131/132 needs only the
                // code.
                FragmentNoticeOrEventDetail fragmentNoticeOrEventDetail = new FragmentNoticeOrEventDetail();
                fragmentNoticeOrEventDetail.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentNoticeOrEventDetail, R.id.container, false, false);
                break;
            }
            case 15:{
                // The write page also takes DATA. If the extra is absent, setData receives null.
                FragmentFishingTalkWrite fragmentFishingTalkWrite = new FragmentFishingTalkWrite();
                fragmentFishingTalkWrite.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentFishingTalkWrite, R.id.container, false, false);
                break;
            }
            case 16:{
                // Codes 16 through 20 pass neither data nor a code to their fragments.
                switchContent(new FragmentFishingLifeWrite(), R.id.container, false, false);
                break;
            }
            case 17:{
                switchContent(new FragmentFishingLifeDetailWrite(), R.id.container, false, false);
                break;
            }
            case 18:{
                switchContent(new FragmentTopRecommandPlace(), R.id.container, false, false);
                break;
            }
            case 19:{
                switchContent(new FragmentRankingDetail(), R.id.container, false, false);
                break;
            }
            case 20:{
                switchContent(new FragmentRankingInformation(), R.id.container, false, false);
                break;
            }
            case 21:{
                // The map detail page gets the DATA object passed by the caller.
                FragmentMapDetail fragmentMapDetail = new FragmentMapDetail();
                fragmentMapDetail.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentMapDetail, R.id.container, false, false);
                break;
            }
            case 22:{
                FragmentBoardReplyDetail fragmentBoardReplyDetail = new FragmentBoardReplyDetail();
                fragmentBoardReplyDetail.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentBoardReplyDetail, R.id.container, false, false);
                break;
            }
            case 23:{
                // This fragment comes from the main screen package. It is reused here without
                // data.
                switchContent(new FragmentNewShipDetail(), R.id.container, false, false);
                break;
            }
            case 24:{
                // The reservation page receives the item the caller chose through DATA. Code 29
                // later gets its own NetworkData for the completion page.
                FragmentReservation fragmentReservation = new FragmentReservation();
                fragmentReservation.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentReservation, R.id.container, false, false);
                break;
            }
            case 25:{
                // The coupon page is created without data, even though a DATA extra, if present,
                // is still read into intentData.
                FragmentCoupon fragmentCoupon = new FragmentCoupon();
                switchContent(fragmentCoupon, R.id.container, false, false);
                break;
            }
            case 26:{
                FragmentFishingReviewWrite fragmentFishingReviewWrite = new FragmentFishingReviewWrite();
                fragmentFishingReviewWrite.setData( (NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentFishingReviewWrite, R.id.container, false, false);
                break;
            }
            case 27:{
                FragmentShipReviewDetail fragmentShipReviewDetail = new FragmentShipReviewDetail();
                fragmentShipReviewDetail.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentShipReviewDetail, R.id.container, false, false);
                break;
            }
            case 29:{
                FragmentReservationComplete fragmentReservationComplete = new FragmentReservationComplete();
                fragmentReservationComplete.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentReservationComplete, R.id.container, false, false);
                break;
            }
            case 30:{
                FragmentShipManage fragmentShipManage = new FragmentShipManage();
                fragmentShipManage.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentShipManage, R.id.container, false, false);
                break;
            }
            case 31:
            case 33:{
                // Writes the code into the shared intentData object before settingData, so the web
                // view fragment gets the item and the code (31 or 33) in one object. This branch
                // needs a DATA extra, because the assignment dereferences intentData.
                intentData.subType = subType;
                FragmentWebview fragmentWebview = new FragmentWebview();
                fragmentWebview.settingData(intentData);
                switchContent(fragmentWebview, R.id.container, false, false);
                break;
            }
            case 32:{
                FragmentSailorManage fragmentSailorManage = new FragmentSailorManage();
                // Passes intentData through setShipInfo rather than setData. Code 32 uses the
                // field read in onCreate, not a second read of the extra.
                fragmentSailorManage.setShipInfo(intentData);
                switchContent(fragmentSailorManage, R.id.container, false, false);
                break;
            }
            case 34:{
                FragmentProductManage fragmentProductManage = new FragmentProductManage();
                // Code 34 passes DATA. The 35/351/352 group below passes only the code.
                fragmentProductManage.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentProductManage, R.id.container, false, false);
                break;
            }
            case 35:
            case 351:
            case 352:{
                FragmentShipAndProduct fragmentShipAndProduct = new FragmentShipAndProduct();
                // Passes the raw code, for example 351, through setSubType. No NetworkData is
                // given to this fragment.
                fragmentShipAndProduct.setSubType(subType);
                switchContent(fragmentShipAndProduct, R.id.container, false, false);
                break;
            }
            case 36:{
                switchContent(new FragmentAccountInfoManage(), R.id.container, false, false);
                break;
            }
            case 37:{
                // Code 37 takes DATA. Code 36 just above it, the account info page, takes nothing.
                FragmentReservationSailingDetail fragmentReservationSailingDetail = new FragmentReservationSailingDetail();
                fragmentReservationSailingDetail.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentReservationSailingDetail, R.id.container, false, false);
                break;
            }
            case 38:{
                FragmentAccountDayDetail fragmentAccountDayDetail = new FragmentAccountDayDetail();
                // The day detail page is created without DATA, so any extra the caller put is not
                // passed to it.
                switchContent(fragmentAccountDayDetail, R.id.container, false, false);
                break;
            }
            case 39:{
                FragmentEmbarkationDetail fragmentEmbarkationDetail = new FragmentEmbarkationDetail();
                // The embarkation detail page reads DATA again from the intent.
                fragmentEmbarkationDetail.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentEmbarkationDetail, R.id.container, false, false);
                break;
            }
            case 40:{
                FragmentEmbarkationPassengerUserAdd fragmentEmbarkationPassengerUserAdd = new FragmentEmbarkationPassengerUserAdd();
                // Code 40 passes intentData. Codes 401 and 402 also pass intentData, to a
                // different fragment, together with their code.
                fragmentEmbarkationPassengerUserAdd.setData(intentData);
                switchContent(fragmentEmbarkationPassengerUserAdd, R.id.container, false, false);
                break;
            }
            case 41:{
                FragmentEmbarkationReport fragmentEmbarkationReport = new FragmentEmbarkationReport();
                // The embarkation report takes DATA the same way as the detail page under 39.
                fragmentEmbarkationReport.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentEmbarkationReport, R.id.container, false, false);
                break;
            }
            case 42:{
                FragmentFaceConfirm fragmentFaceConfirm = new FragmentFaceConfirm();
                // The face confirm page gets DATA before it is shown.
                fragmentFaceConfirm.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentFaceConfirm, R.id.container, false, false);
                break;
            }
            case 43:
            case 431:{
                FragmentFaceEnroll fragmentFaceEnroll = new FragmentFaceEnroll();
                // Both data and type are set before switchContent. The fragment gets DATA plus the
                // code 43 or 431 that picked it.
                fragmentFaceEnroll.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                fragmentFaceEnroll.setType(subType);
                switchContent(fragmentFaceEnroll, R.id.container, false, false);
                break;
            }
            case 44:{
                // The password setting page takes no input from the intent.
                FragmentSystemPasswordSetting fragmentSystemPasswordSetting = new FragmentSystemPasswordSetting();
                switchContent(fragmentSystemPasswordSetting, R.id.container, false, false);
                break;
            }
            case 45:{
                FragmentFishingNoticeWrite fragmentFishingNoticeWrite = new FragmentFishingNoticeWrite();
                // The notice write page and the detail page under 46 both take DATA.
                fragmentFishingNoticeWrite.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentFishingNoticeWrite, R.id.container, false, false);
                break;
            }
            case 46:{
                FragmentFishingNoticeDetail fragmentFishingNoticeDetail = new FragmentFishingNoticeDetail();
                fragmentFishingNoticeDetail.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentFishingNoticeDetail, R.id.container, false, false);
                break;
            }
            case 47:{
                FragmentDateProductList fragmentDateProductList = new FragmentDateProductList();
                // The date product list is given DATA through setData.
                fragmentDateProductList.setData( (NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentDateProductList, R.id.container, false, false);
                break;
            }
            // These labels come after 47 in the source, but Java matches case labels by value, so
            // their position in the switch does not change which branch runs.
            case 401:
            case 402:{
                FragmentEmbarkationPassengerSailorAdd fragmentEmbarkationPassengerSailorAdd = new FragmentEmbarkationPassengerSailorAdd();
                fragmentEmbarkationPassengerSailorAdd.setData(intentData);
                // setSubType comes after setData. The fragment gets the same intentData object for
                // both 401 and 402, and the code is the only thing that differs.
                fragmentEmbarkationPassengerSailorAdd.setSubType(subType);
                switchContent(fragmentEmbarkationPassengerSailorAdd, R.id.container, false, false);
                break;
            }
            case 48:{
                // Like FragmentNewShipDetail, this page comes from the main package and is added
                // with no data.
                switchContent(new FragmentFaceManage(), R.id.container, false, false);
                break;
            }
            case 49:{
                FragmentFaceBoardingAll fragmentFaceBoardingAll = new FragmentFaceBoardingAll();
                // The boarding list page receives DATA.
                fragmentFaceBoardingAll.setData( (NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentFaceBoardingAll, R.id.container, false, false);
                break;
            }
            case 50:{
                FragmentStayManage fragmentStayManage = new FragmentStayManage();
                // Codes 50 and 51 both pass DATA to their fragments.
                fragmentStayManage.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentStayManage, R.id.container, false, false);
                break;
            }
            case 51:{
                FragmentShipRelation fragmentShipRelation = new FragmentShipRelation();
                fragmentShipRelation.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentShipRelation, R.id.container, false, false);
                break;
            }
            case 52:{
                // The customer page gets no data.
                switchContent(new FragmentCustomerManage(), R.id.container, false, false);
                break;
            }
            case 353:{
                // Although 353 shares its leading digits with 351 and 352, it opens a different
                // fragment and passes DATA instead of the code.
                FragmentMyProductList fragmentMyProductList = new FragmentMyProductList();
                fragmentMyProductList.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragmentMyProductList, R.id.container, false, false);
                break;
            }
        }
    }

    /**
     * Called once from onCreate after init. The body is empty, so no data is loaded at the
     * activity level.
     */
    @Override
    public void dataUpdate() {

    }

    /**
     * Runs last in onCreate. It is empty, so the views depend only on the hosted fragment.
     */
    @Override
    public void uiRefresh() {

    }

    /**
     * An empty override of a BaseActivity callback. Any networkCode passed in has no effect here.
     */
    @Override
    public void onNetworkStart(int networkCode) {

    }

    /**
     * Empty, so any resultData given to this activity for any networkCode is not read here.
     */
    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {

    }

    /**
     * Empty, so a failure reported to this activity causes no message or retry at this level.
     */
    @Override
    public void onNetworkFail(int networkCode, NetworkJson data) {

    }

}
