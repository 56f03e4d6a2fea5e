package com.dalvario.smartfishing_master;

public final class R {
  private R() {}

  public static final class anim {
    public static int ani_fade_in = 2130771980;

    public static int ani_fade_out = 2130771981;

    public static int ani_rotate = 2130771982;

    public static int ani_rotate2 = 2130771983;

    public static int slide_down_ani = 2130772008;

    public static int slide_up_ani = 2130772009;

    private anim() {}
  }

  public static final class attr {
    public static int errorTitle = 2130968994;

    public static int guideTitle = 2130969080;

    public static int hintTitle = 2130969100;

    public static int isEmail = 2130969134;

    public static int isHour = 2130969135;

    public static int isMonry = 2130969140;

    public static int isMultiline = 2130969141;

    public static int isNumber = 2130969142;

    public static int isPassword = 2130969143;

    public static int isPhone = 2130969144;

    public static int isRightTitleShow = 2130969145;

    public static int isSearchIcon = 2130969146;

    public static int maxLength = 2130969336;

    public static int maxNumber = 2130969338;

    public static int minNumber = 2130969348;

    public static int riCornerRadius = 2130969552;

    public static int rightTitle = 2130969553;

    public static int rightTitleColor = 2130969554;

    private attr() {}
  }

  public static final class color {
    public static int bg_chip = 2131099681;

    public static int bg_chip_stroke = 2131099682;

    public static int bg_chip_text = 2131099683;

    public static int bg_chip_text2 = 2131099684;

    public static int black = 2131099685;

    public static int blue_100 = 2131099686;

    public static int blue_200 = 2131099687;

    public static int blue_700 = 2131099688;

    public static int btn_main = 2131099699;

    public static int btn_text = 2131099700;

    public static int gray_100 = 2131099772;

    public static int gray_200 = 2131099773;

    public static int gray_300 = 2131099774;

    public static int gray_400 = 2131099775;

    public static int gray_500 = 2131099776;

    public static int gray_600 = 2131099777;

    public static int gray_700 = 2131099778;

    public static int input_text = 2131099781;

    public static int orange_200 = 2131100278;

    public static int orange_700 = 2131100279;

    public static int purple_200 = 2131100288;

    public static int purple_500 = 2131100289;

    public static int purple_700 = 2131100290;

    public static int teal_200 = 2131100303;

    public static int teal_700 = 2131100304;

    public static int txt_b_000000_s_ffffff = 2131100307;

    public static int txt_b_333333_s_1e76db = 2131100308;

    public static int txt_b_333333_s_3b5cdf = 2131100309;

    public static int txt_b_333333_s_ffffff = 2131100310;

    public static int txt_b_4d222222_s_1e76db = 2131100311;

    public static int txt_b_4d333333_s_1e76db = 2131100312;

    public static int txt_b_999999_s_333333 = 2131100313;

    public static int txt_b_999999_s_3b5cdf = 2131100314;

    public static int txt_b_a3a3a3_s_3b5cdf = 2131100315;

    public static int txt_b_ffffff_e_4dffffff = 2131100316;

    public static int txt_b_gray_600_s_blue_700 = 2131100317;

    public static int txt_b_gray_600_s_white = 2131100318;

    public static int txt_b_gray_700_s_white = 2131100319;

    public static int txt_embarkation_cal = 2131100320;

    public static int txt_embarkation_mul = 2131100321;

    public static int txt_gender = 2131100322;

    public static int white = 2131100323;

    private color() {}
  }

  public static final class drawable {
    public static int bg_attach_main_select = 2131230836;

    public static int bg_attach_main_select_indicator = 2131230837;

    public static int bg_bottom_dlg = 2131230838;

    public static int bg_box = 2131230839;

    public static int bg_cal = 2131230840;

    public static int bg_cursor = 2131230841;

    public static int bg_f_000000_r_11 = 2131230842;

    public static int bg_f_000000_r_4 = 2131230843;

    public static int bg_f_3a5adb1_r_10 = 2131230844;

    public static int bg_f_3a5adb1_r_5 = 2131230845;

    public static int bg_f_4067f1_r_8 = 2131230846;

    public static int bg_f_4b8bfb_r_10 = 2131230847;

    public static int bg_f_51c95d_r_5 = 2131230848;

    public static int bg_f_80000000_r_8 = 2131230849;

    public static int bg_f_999999_r_5 = 2131230850;

    public static int bg_f_b9b9b9_r_5 = 2131230851;

    public static int bg_f_blue_100_r_4dp = 2131230852;

    public static int bg_f_blue_100_r_8dp = 2131230853;

    public static int bg_f_blue_200_r_10dp = 2131230854;

    public static int bg_f_blue_700_r_10dp = 2131230855;

    public static int bg_f_blue_700_r_20dp = 2131230856;

    public static int bg_f_d8d8d8_r_8 = 2131230857;

    public static int bg_f_dde7f3_r_5 = 2131230858;

    public static int bg_f_ddedff_r_6dp = 2131230859;

    public static int bg_f_e64949_r_4 = 2131230860;

    public static int bg_f_eaeefb_r_11 = 2131230861;

    public static int bg_f_eaeefb_r_28 = 2131230862;

    public static int bg_f_ececec_r_10 = 2131230863;

    public static int bg_f_f4f4f4_r_11 = 2131230864;

    public static int bg_f_f4f5f5_b_e8e8e8_r8 = 2131230865;

    public static int bg_f_f6f7f9_b_eeeeee = 2131230866;

    public static int bg_f_f8f8f8_r_8 = 2131230867;

    public static int bg_f_f8f9fa_b_eaeaea_r8 = 2131230868;

    public static int bg_f_f8fafa_r_8 = 2131230869;

    public static int bg_f_f8fafb_b_eeeeee = 2131230870;

    public static int bg_f_f9f9f9_r_8 = 2131230871;

    public static int bg_f_ffffff_b_19000000 = 2131230872;

    public static int bg_f_ffffff_b_19000000_r_21 = 2131230873;

    public static int bg_f_ffffff_b_dbdbdb = 2131230874;

    public static int bg_f_ffffff_b_dbdbdb2 = 2131230875;

    public static int bg_f_ffffff_b_e6e6e6 = 2131230876;

    public static int bg_f_ffffff_b_e8e8e8_r16 = 2131230877;

    public static int bg_f_ffffff_b_e8e8e8_r8 = 2131230878;

    public static int bg_f_ffffff_b_eeeeee_r8 = 2131230879;

    public static int bg_f_ffffff_r_10 = 2131230880;

    public static int bg_f_ffffff_r_11 = 2131230881;

    public static int bg_f_ffffff_r_28 = 2131230882;

    public static int bg_f_ffffff_r_8 = 2131230883;

    public static int bg_f_gray_200_r_4dp = 2131230884;

    public static int bg_f_gray_200_r_8dp = 2131230885;

    public static int bg_f_orange_200_r_4dp = 2131230886;

    public static int bg_f_trans_b_99ffffff_r_80dp = 2131230887;

    public static int bg_f_white_b_blue_700 = 2131230888;

    public static int bg_f_white_b_blue_700_r_10dp = 2131230889;

    public static int bg_f_white_b_gray_300_r_20dp = 2131230890;

    public static int bg_f_white_b_gray_700_r_50dp = 2131230891;

    public static int bg_f_white_top_r_10dp = 2131230892;

    public static int bg_file = 2131230893;

    public static int bg_input = 2131230894;

    public static int bg_input_new = 2131230895;

    public static int bg_like = 2131230896;

    public static int bg_line = 2131230897;

    public static int bg_line2 = 2131230898;

    public static int bg_list = 2131230899;

    public static int bg_oval_b_330086e7_s_0086e7 = 2131230900;

    public static int bg_oval_b_4d000000_s_1e76db = 2131230901;

    public static int bg_oval_b_trans_b_ffffff = 2131230902;

    public static int bg_oval_f_1e76db = 2131230903;

    public static int bg_oval_f_333333 = 2131230904;

    public static int bg_oval_f_333b5cdf = 2131230905;

    public static int bg_oval_f_3a82d5 = 2131230906;

    public static int bg_oval_f_4bbfde = 2131230907;

    public static int bg_oval_f_66000000 = 2131230908;

    public static int bg_oval_f_7e7e7e = 2131230909;

    public static int bg_oval_f_80000000 = 2131230910;

    public static int bg_oval_f_999999 = 2131230911;

    public static int bg_oval_f_cccccc = 2131230912;

    public static int bg_oval_f_ffffff = 2131230913;

    public static int bg_oval_f_ffffff_b_19000000 = 2131230914;

    public static int bg_oval_indicator = 2131230915;

    public static int bg_paytype_bg = 2131230916;

    public static int bg_product_box = 2131230917;

    public static int bg_register_box = 2131230918;

    public static int bg_report = 2131230919;

    public static int bg_report_share = 2131230920;

    public static int bg_shadow = 2131230921;

    public static int bg_ship_month = 2131230922;

    public static int bg_tab = 2131230923;

    public static int bg_tab2 = 2131230924;

    public static int bg_tab3 = 2131230925;

    public static int bg_tab4 = 2131230926;

    public static int bg_tab_left_round = 2131230927;

    public static int bg_tab_right_round = 2131230928;

    public static int bg_tag = 2131230929;

    public static int bg_tag_box = 2131230930;

    public static int bg_top_round_r10 = 2131230931;

    public static int bg_up_and_down = 2131230932;

    public static int btn_account = 2131230933;

    public static int btn_check_off = 2131230934;

    public static int btn_check_on = 2131230935;

    public static int btn_chip = 2131230940;

    public static int btn_common = 2131230941;

    public static int btn_common2 = 2131230942;

    public static int btn_common3 = 2131230943;

    public static int btn_common_line = 2131230944;

    public static int btn_common_line2 = 2131230945;

    public static int btn_common_line_round = 2131230946;

    public static int btn_common_line_round2 = 2131230947;

    public static int btn_common_line_round3 = 2131230948;

    public static int btn_common_new = 2131230949;

    public static int btn_common_new_r9 = 2131230950;

    public static int btn_community = 2131230951;

    public static int btn_dashboard = 2131230952;

    public static int btn_embarkation1 = 2131230953;

    public static int btn_embarkation2 = 2131230954;

    public static int btn_embarkation3 = 2131230955;

    public static int btn_finger_select = 2131230956;

    public static int btn_gender_select = 2131230957;

    public static int btn_main_camera = 2131230958;

    public static int btn_main_finger = 2131230959;

    public static int btn_my = 2131230960;

    public static int btn_radio_off = 2131230961;

    public static int btn_radio_on = 2131230964;

    public static int btn_report_modify = 2131230967;

    public static int btn_reservation = 2131230968;

    public static int btn_ship = 2131230969;

    public static int btn_ticket = 2131230970;

    public static int cal_next = 2131230971;

    public static int cal_next_arrow = 2131230972;

    public static int cal_pre = 2131230973;

    public static int cal_pre_arrow = 2131230974;

    public static int check_common = 2131230975;

    public static int circled_info = 2131230976;

    public static int component_toggle_off = 2131230996;

    public static int component_toggle_on = 2131230997;

    public static int face_detection_scan = 2131231082;

    public static int fingerprint = 2131231083;

    public static int hand = 2131231086;

    public static int ic_add = 2131231087;

    public static int ic_arrow_more = 2131231088;

    public static int ic_back = 2131231089;

    public static int ic_back_img = 2131231090;

    public static int ic_calendar_left = 2131231091;

    public static int ic_calendar_right = 2131231092;

    public static int ic_camera = 2131231093;

    public static int ic_category = 2131231094;

    public static int ic_chevron_more = 2131231095;

    public static int ic_close = 2131231097;

    public static int ic_completion = 2131231098;

    public static int ic_detail_close = 2131231099;

    public static int ic_detail_more = 2131231100;

    public static int ic_detail_more_arrow = 2131231101;

    public static int ic_detail_plus = 2131231102;

    public static int ic_detail_plus_white = 2131231103;

    public static int ic_detail_top = 2131231104;

    public static int ic_edit = 2131231105;

    public static int ic_filter_more = 2131231106;

    public static int ic_home = 2131231107;

    public static int ic_home_comment = 2131231108;

    public static int ic_home_like = 2131231109;

    public static int ic_home_like_on = 2131231110;

    public static int ic_kakao = 2131231111;

    public static int ic_launcher_background = 2131231113;

    public static int ic_launcher_foreground = 2131231114;

    public static int ic_list_down = 2131231115;

    public static int ic_list_more = 2131231116;

    public static int ic_login_location = 2131231117;

    public static int ic_login_notice = 2131231118;

    public static int ic_login_photo = 2131231119;

    public static int ic_mail_alert = 2131231123;

    public static int ic_main_alert = 2131231124;

    public static int ic_main_calendar = 2131231125;

    public static int ic_main_calender = 2131231126;

    public static int ic_main_close_b = 2131231127;

    public static int ic_main_close_w = 2131231128;

    public static int ic_main_community = 2131231129;

    public static int ic_main_pencil_b = 2131231130;

    public static int ic_main_pencil_w = 2131231131;

    public static int ic_main_plus = 2131231132;

    public static int ic_menu = 2131231133;

    public static int ic_minus_off = 2131231134;

    public static int ic_more = 2131231135;

    public static int ic_more_menu = 2131231136;

    public static int ic_notice = 2131231141;

    public static int ic_notice_on = 2131231142;

    public static int ic_pencil = 2131231143;

    public static int ic_phone = 2131231144;

    public static int ic_photo_plus = 2131231145;

    public static int ic_plus_on = 2131231146;

    public static int ic_profile_default = 2131231147;

    public static int ic_search = 2131231148;

    public static int ic_speaker = 2131231149;

    public static int ic_thum_check = 2131231150;

    public static int ic_thum_close = 2131231151;

    public static int ic_thum_select = 2131231152;

    public static int ic_thum_vod = 2131231153;

    public static int ic_user = 2131231154;

    public static int icon_24_carmera = 2131231155;

    public static int icon_24_carmera_on = 2131231156;

    public static int icon_24_community = 2131231157;

    public static int icon_24_community_on = 2131231158;

    public static int icon_24_dashboard = 2131231159;

    public static int icon_24_dashboard_on = 2131231160;

    public static int icon_24_finger_on = 2131231161;

    public static int icon_24_my = 2131231162;

    public static int icon_24_my_on = 2131231163;

    public static int icon_24_reservation = 2131231164;

    public static int icon_24_reservation_on = 2131231165;

    public static int icon_24_ship = 2131231166;

    public static int icon_24_ship_on = 2131231167;

    public static int icon_24_ticket = 2131231168;

    public static int icon_24_ticket_on = 2131231169;

    public static int icon_24_wallet = 2131231170;

    public static int icon_24_wallet_on = 2131231171;

    public static int icon_close = 2131231172;

    public static int icon_finger = 2131231173;

    public static int icon_finger_on = 2131231174;

    public static int icon_star = 2131231175;

    public static int img_back_new = 2131231176;

    public static int img_direct_product_add = 2131231177;

    public static int img_tutorial_01 = 2131231178;

    public static int img_tutorial_02 = 2131231179;

    public static int img_tutorial_03 = 2131231180;

    public static int login_logo = 2131231181;

    public static int login_logo2 = 2131231182;

    public static int main_ic_wallet = 2131231191;

    public static int more_arrow = 2131231202;

    public static int page_logo = 2131231301;

    public static int radio_common = 2131231302;

    public static int ratingstars = 2131231303;

    public static int ratingstars2 = 2131231304;

    public static int search = 2131231305;

    public static int splash_logo = 2131231306;

    public static int splash_logo_text = 2131231307;

    public static int splash_logo_text2 = 2131231308;

    public static int toggle_common = 2131231310;

    private drawable() {}
  }

  public static final class font {
    public static int notosans_bold = 2131296256;

    public static int notosans_extrabold = 2131296257;

    public static int notosans_medium = 2131296258;

    public static int notosans_regular = 2131296259;

    public static int notosans_semibold = 2131296260;

    public static int pretendard_bold = 2131296261;

    public static int pretendard_extrabold = 2131296262;

    public static int pretendard_medium = 2131296263;

    public static int pretendard_regular = 2131296264;

    public static int pretendard_semibold = 2131296265;

    public static int roboto_black = 2131296266;

    private font() {}
  }

  public static final class id {
    public static int appBar = 2131361875;

    public static int bgBack = 2131361888;

    public static int btnAccount = 2131361901;

    public static int btnBoardingAll = 2131361902;

    public static int btnCarryover = 2131361903;

    public static int btnComposeAll = 2131361904;

    public static int btnConfirmAll = 2131361905;

    public static int btnDirReceived = 2131361906;

    public static int btnDirSent = 2131361907;

    public static int btnDisembark = 2131361908;

    public static int btnMatch = 2131361909;

    public static int btnModeCarryover = 2131361910;

    public static int btnModeDisembark = 2131361911;

    public static int btnModeStay = 2131361912;

    public static int btnModeTransfer = 2131361913;

    public static int btnPickerCancel = 2131361914;

    public static int btnPoliceNotify = 2131361915;

    public static int btnReportGo = 2131361916;

    public static int btnRetake = 2131361917;

    public static int btnSearch = 2131361918;

    public static int btnSelectAll = 2131361919;

    public static int btnShipSearch = 2131361920;

    public static int btnStayBivouac = 2131361921;

    public static int btnStayCamp = 2131361922;

    public static int btnStayDay = 2131361923;

    public static int btnStayMinbak = 2131361924;

    public static int btnSwitchCamera = 2131361925;

    public static int btnTabDelegation = 2131361926;

    public static int btnTabPlan = 2131361927;

    public static int btnTransfer = 2131361928;

    public static int btnViewCams = 2131361929;

    public static int btnWebRegister = 2131361930;

    public static int captureButton = 2131361936;

    public static int cardFishingInfo = 2131361937;

    public static int checkServiceUseYn = 2131361947;

    public static int chipConvenientFacilities = 2131361950;

    public static int chipFishLocation = 2131361951;

    public static int chipFishSpecies = 2131361952;

    public static int chipFishType = 2131361953;

    public static int chipGroupFishSpecies1 = 2131361954;

    public static int chipGroupFishSpecies2 = 2131361955;

    public static int chipGroupFishSpecies3 = 2131361956;

    public static int chipSupplyService = 2131361957;

    public static int chipUserType = 2131361958;

    public static int circularProgressBar = 2131361961;

    public static int container = 2131361972;

    public static int dlgContent = 2131362006;

    public static int edCommon = 2131362020;

    public static int editReply = 2131362021;

    public static int editReportShareUserPhone = 2131362022;

    public static int editSearch = 2131362023;

    public static int editShipSearch = 2131362024;

    public static int editTripFee = 2131362025;

    public static int etSearch = 2131362034;

    public static int exoPlayerView = 2131362036;

    public static int faceOverlay = 2131362088;

    public static int fragmentNewShipDetailBoard = 2131362109;

    public static int fragmentNewShipDetailBoard2 = 2131362110;

    public static int fragmentNewShipDetailIntroduce = 2131362111;

    public static int fragmentNewShipDetailReservation = 2131362112;

    public static int fullscreen_loading = 2131362116;

    public static int imgAccountFile = 2131362139;

    public static int imgAlarm = 2131362140;

    public static int imgAlert = 2131362141;

    public static int imgBack = 2131362142;

    public static int imgBackWhite = 2131362143;

    public static int imgBoard = 2131362144;

    public static int imgBoardLife = 2131362145;

    public static int imgCOFile = 2131362146;

    public static int imgCOFileDelete = 2131362147;

    public static int imgCRFile = 2131362148;

    public static int imgCRFileDelete = 2131362149;

    public static int imgCameraOnOff = 2131362150;

    public static int imgCancelCheck = 2131362151;

    public static int imgCaptured = 2131362152;

    public static int imgClose = 2131362153;

    public static int imgCommenctMore = 2131362154;

    public static int imgCompanyImageEdit = 2131362155;

    public static int imgCompanyMain = 2131362156;

    public static int imgContent = 2131362157;

    public static int imgDelete = 2131362158;

    public static int imgDiv = 2131362159;

    public static int imgDownload = 2131362160;

    public static int imgEditSearch = 2131362161;

    public static int imgExtend = 2131362162;

    public static int imgFaceDetection = 2131362163;

    public static int imgFaceDetectionClose = 2131362164;

    public static int imgFile = 2131362165;

    public static int imgFileClose = 2131362166;

    public static int imgFilter = 2131362167;

    public static int imgFingerPrint = 2131362168;

    public static int imgFishingBoard = 2131362169;

    public static int imgFishingStudy = 2131362170;

    public static int imgHome = 2131362171;

    public static int imgIdentificationYN = 2131362172;

    public static int imgIndicator = 2131362173;

    public static int imgIndicator1 = 2131362174;

    public static int imgIndicator2 = 2131362175;

    public static int imgIndicator3 = 2131362176;

    public static int imgIndicator4 = 2131362177;

    public static int imgIndicator5 = 2131362178;

    public static int imgLeft = 2131362179;

    public static int imgLeftLogo = 2131362180;

    public static int imgLifeWriteGo = 2131362181;

    public static int imgLikeYn = 2131362182;

    public static int imgLoginLogo1 = 2131362183;

    public static int imgLoginLogo2 = 2131362184;

    public static int imgMinus = 2131362185;

    public static int imgMobileAuthYN = 2131362186;

    public static int imgMore = 2131362187;

    public static int imgMyProfile = 2131362188;

    public static int imgNext = 2131362189;

    public static int imgNoticeImage = 2131362190;

    public static int imgNoticeOn = 2131362191;

    public static int imgNoticeWrite = 2131362192;

    public static int imgPlus = 2131362193;

    public static int imgPrev = 2131362194;

    public static int imgProductDelete = 2131362195;

    public static int imgProductModify = 2131362196;

    public static int imgProfile = 2131362197;

    public static int imgProfileEdit = 2131362198;

    public static int imgQrCode = 2131362199;

    public static int imgRIFile = 2131362200;

    public static int imgRIFileDelete = 2131362201;

    public static int imgRating1 = 2131362202;

    public static int imgRating2 = 2131362203;

    public static int imgRating3 = 2131362204;

    public static int imgRating4 = 2131362205;

    public static int imgRating5 = 2131362206;

    public static int imgRecommandShip = 2131362207;

    public static int imgRefundInfo1 = 2131362208;

    public static int imgRefundInfo2_1 = 2131362209;

    public static int imgRefundInfo3_1 = 2131362210;

    public static int imgRefundInfo4 = 2131362211;

    public static int imgReportCheck = 2131362212;

    public static int imgRight = 2131362213;

    public static int imgSearch = 2131362214;

    public static int imgSet = 2131362215;

    public static int imgShare = 2131362216;

    public static int imgShip = 2131362217;

    public static int imgShipDelete = 2131362218;

    public static int imgShipModify = 2131362219;

    public static int imgShipMore = 2131362220;

    public static int imgStudy = 2131362221;

    public static int imgTalkContent = 2131362222;

    public static int imgTalkWrite = 2131362223;

    public static int imgVideoIcon = 2131362224;

    public static int img_splash_logo = 2131362225;

    public static int img_splash_logo2 = 2131362226;

    public static int listAccountCancelBreakdown = 2131362248;

    public static int listAccountProductRow = 2131362249;

    public static int listAlarm = 2131362250;

    public static int listAnswer = 2131362251;

    public static int listAttachImage = 2131362252;

    public static int listBoardingConfirm = 2131362253;

    public static int listBoardingStandBy = 2131362254;

    public static int listBreakdownRow = 2131362255;

    public static int listCompanyNotice = 2131362256;

    public static int listCoupon = 2131362257;

    public static int listDayAccountBreakdown = 2131362258;

    public static int listDayAccountRowBreakdown = 2131362259;

    public static int listEmbarkation = 2131362260;

    public static int listEmbarkationUser = 2131362261;

    public static int listEvent = 2131362262;

    public static int listExistTodaySailing = 2131362263;

    public static int listFileAttach = 2131362264;

    public static int listFishingImage = 2131362265;

    public static int listFishingLife = 2131362266;

    public static int listFishingLifeMain = 2131362267;

    public static int listFishingStudy = 2131362268;

    public static int listFishingTalk = 2131362269;

    public static int listFishingTalkSmall = 2131362270;

    public static int listGoods = 2131362271;

    public static int listHarbor = 2131362272;

    public static int listImage = 2131362273;

    public static int listMonthAccountBreakdown = 2131362275;

    public static int listMoreMenu = 2131362276;

    public static int listMyProduct = 2131362277;

    public static int listMyShip = 2131362278;

    public static int listNotice = 2131362279;

    public static int listNoticeImage = 2131362280;

    public static int listProduct = 2131362281;

    public static int listProductAccountBreakdown = 2131362282;

    public static int listRecommandPlace = 2131362283;

    public static int listReply = 2131362284;

    public static int listReportOption = 2131362285;

    public static int listReportPassenger = 2131362286;

    public static int listReservationDate = 2131362287;

    public static int listReservationSailing = 2131362288;

    public static int listReservationUser = 2131362289;

    public static int listSailor = 2131362290;

    public static int listShip = 2131362291;

    public static int listShipAccountBreakdown = 2131362292;

    public static int listShipBoard = 2131362293;

    public static int listShipImage = 2131362294;

    public static int listShipNames = 2131362295;

    public static int listShipProduct = 2131362296;

    public static int listShipReservation = 2131362297;

    public static int listShipReservationMonth = 2131362298;

    public static int listShipReview = 2131362299;

    public static int listSmallLargeRanking = 2131362300;

    public static int listTopLargeRanking = 2131362301;

    public static int listTopRecommandPlace = 2131362302;

    public static int listWithdrawalReason = 2131362303;

    public static int list_cal = 2131362304;

    public static int list_reservation = 2131362306;

    public static int lisyMyActBreakdown = 2131362307;

    public static int lisyMyFavoriteShip = 2131362308;

    public static int lisyMyReservation = 2131362309;

    public static int llAccountDayDetailGo = 2131362310;

    public static int llAccountEmpty = 2131362311;

    public static int llAccountExist = 2131362312;

    public static int llAccountManage = 2131362313;

    public static int llAccountShip = 2131362314;

    public static int llAgreeTerm = 2131362315;

    public static int llAgreeTerm0 = 2131362316;

    public static int llAgreeTerm2 = 2131362317;

    public static int llAgreeTerm3 = 2131362318;

    public static int llAllAgree = 2131362319;

    public static int llAppJoinRequest = 2131362320;

    public static int llAttachFile = 2131362321;

    public static int llAuthFunc1 = 2131362322;

    public static int llAuthFunc2 = 2131362323;

    public static int llBaitSelect = 2131362324;

    public static int llBankName = 2131362325;

    public static int llBg = 2131362326;

    public static int llBirthday = 2131362327;

    public static int llBoardActInfo = 2131362328;

    public static int llBoardFilter = 2131362329;

    public static int llBoardReplyGo = 2131362330;

    public static int llBoardingInfo = 2131362331;

    public static int llCOFileEmpty = 2131362332;

    public static int llCOFileExist = 2131362333;

    public static int llCRFileEmpty = 2131362334;

    public static int llCRFileExist = 2131362335;

    public static int llCal = 2131362336;

    public static int llCamList = 2131362337;

    public static int llCameraArea = 2131362338;

    public static int llCancelBg = 2131362339;

    public static int llCancelDate = 2131362340;

    public static int llCancelPrice = 2131362341;

    public static int llCancelReason1 = 2131362342;

    public static int llCancelReason2 = 2131362343;

    public static int llCaptainAdd = 2131362344;

    public static int llCeoSame = 2131362345;

    public static int llCheckAuthSelect = 2131362346;

    public static int llCheckAuthSelectTitle = 2131362347;

    public static int llCityName = 2131362348;

    public static int llClose = 2131362349;

    public static int llComposeBody = 2131362350;

    public static int llContactSearch = 2131362351;

    public static int llContent = 2131362352;

    public static int llCouponDownload = 2131362353;

    public static int llCustomerList = 2131362354;

    public static int llDateReservation = 2131362355;

    public static int llDateSelect = 2131362356;

    public static int llDefault = 2131362357;

    public static int llDetailBody = 2131362358;

    public static int llDirToggle = 2131362359;

    public static int llDriveNumber = 2131362360;

    public static int llEditBox = 2131362361;

    public static int llEmbarkationEmpty = 2131362362;

    public static int llEventGo = 2131362363;

    public static int llExistBoarding = 2131362364;

    public static int llExistProduct = 2131362365;

    public static int llExistShip = 2131362366;

    public static int llFaceDetection = 2131362367;

    public static int llFilter = 2131362368;

    public static int llFingerAdd = 2131362369;

    public static int llFingerGo = 2131362370;

    public static int llFingerPrintGo = 2131362371;

    public static int llFishingAddress = 2131362372;

    public static int llFishingDate = 2131362373;

    public static int llFishingSpeciesSelect = 2131362374;

    public static int llFishingTechniqueSelect = 2131362375;

    public static int llFishingType1 = 2131362376;

    public static int llFishingType2 = 2131362377;

    public static int llGender = 2131362378;

    public static int llGenderSelect = 2131362379;

    public static int llHomeTab0 = 2131362380;

    public static int llHomeTab1 = 2131362381;

    public static int llHomeTab11 = 2131362382;

    public static int llHomeTab12 = 2131362383;

    public static int llHomeTab2 = 2131362384;

    public static int llHomeTab2_1 = 2131362385;

    public static int llHomeTab3 = 2131362386;

    public static int llHomeTab4 = 2131362387;

    public static int llHomeTab5 = 2131362388;

    public static int llIdentificationYN = 2131362389;

    public static int llImageContent = 2131362390;

    public static int llIssueDate = 2131362391;

    public static int llKakaoChannelGO = 2131362392;

    public static int llKakaoInquiry = 2131362393;

    public static int llKakaoOrPhoneInquiry = 2131362394;

    public static int llLifeMoreGo = 2131362395;

    public static int llLike = 2131362396;

    public static int llListArea = 2131362397;

    public static int llLocationAddr = 2131362398;

    public static int llLogout = 2131362399;

    public static int llMainList = 2131362400;

    public static int llMainSelect = 2131362401;

    public static int llMap = 2131362402;

    public static int llMobileAuthCheck = 2131362403;

    public static int llMobileAuthCheckTitle = 2131362404;

    public static int llMobileAuthYN = 2131362405;

    public static int llMobileReRequest = 2131362406;

    public static int llMonth = 2131362407;

    public static int llMyCoupon = 2131362408;

    public static int llMyProductCount = 2131362409;

    public static int llMyProductReview = 2131362410;

    public static int llMyShipAndProductGo = 2131362411;

    public static int llMyShipCount = 2131362412;

    public static int llNoExposureState = 2131362413;

    public static int llNotExistProduct = 2131362414;

    public static int llNotExistShip = 2131362415;

    public static int llNotExistTodaySailing = 2131362416;

    public static int llNoticeGo = 2131362417;

    public static int llNoticeIndicator = 2131362418;

    public static int llPassengerAdd = 2131362419;

    public static int llPassengerFunc = 2131362420;

    public static int llPassengerList = 2131362421;

    public static int llPasswordSetting = 2131362422;

    public static int llPayType4 = 2131362423;

    public static int llPayType4Info = 2131362424;

    public static int llPeriodSelect = 2131362425;

    public static int llPersonMinus = 2131362426;

    public static int llPersonPlus = 2131362427;

    public static int llPhoneInquiry = 2131362428;

    public static int llPickerArea = 2131362429;

    public static int llPrint = 2131362430;

    public static int llProductAdd = 2131362431;

    public static int llProductControll = 2131362432;

    public static int llProductDeitailGo = 2131362433;

    public static int llRIFileEmpty = 2131362434;

    public static int llRIFileExist = 2131362435;

    public static int llRankingChallenge = 2131362436;

    public static int llRankingDetailGo = 2131362437;

    public static int llRankingInformationGo = 2131362438;

    public static int llRecommandPlaceMore = 2131362439;

    public static int llReservationAble = 2131362440;

    public static int llReservationCancelState = 2131362441;

    public static int llReservationNoCancelState = 2131362442;

    public static int llReservationStateSelect = 2131362443;

    public static int llResidentRegistrationNumber = 2131362444;

    public static int llResultArea = 2131362445;

    public static int llResultList = 2131362446;

    public static int llResultPhotos = 2131362447;

    public static int llReviewInfo = 2131362448;

    public static int llSailingEndHour = 2131362449;

    public static int llSailingEndMin = 2131362450;

    public static int llSailingStartHour = 2131362451;

    public static int llSailingStartMin = 2131362452;

    public static int llSailorAdd = 2131362453;

    public static int llSailorDetailGo = 2131362454;

    public static int llSailorShipOfficerNumber = 2131362455;

    public static int llSearchResult = 2131362456;

    public static int llSelectShip = 2131362457;

    public static int llServiceRule = 2131362458;

    public static int llShipArea = 2131362459;

    public static int llShipFilter = 2131362460;

    public static int llShipImageIndicator = 2131362461;

    public static int llShipInfo = 2131362462;

    public static int llShipList = 2131362463;

    public static int llShipOfficerNumber = 2131362464;

    public static int llShipReview = 2131362465;

    public static int llShipSelect = 2131362466;

    public static int llSpinnerCompany = 2131362467;

    public static int llSpinnerCompanyTitle = 2131362468;

    public static int llSplashBg = 2131362469;

    public static int llStatus = 2131362470;

    public static int llStayButtons = 2131362471;

    public static int llStayManage = 2131362472;

    public static int llStudyGo = 2131362473;

    public static int llTab1 = 2131362474;

    public static int llTab1Content = 2131362475;

    public static int llTab2 = 2131362476;

    public static int llTab2Content = 2131362477;

    public static int llTab3 = 2131362478;

    public static int llTab3Content = 2131362479;

    public static int llTab4 = 2131362480;

    public static int llTab4Content = 2131362481;

    public static int llTalkMoreGo = 2131362482;

    public static int llTideSelect = 2131362483;

    public static int llTransferTargets = 2131362484;

    public static int llUseShip = 2131362485;

    public static int map_fragment = 2131362486;

    public static int pager = 2131362599;

    public static int pagerAccount = 2131362600;

    public static int pagerBanner = 2131362601;

    public static int pagerCommunity = 2131362602;

    public static int pagerPassenger = 2131362603;

    public static int pagerShipAndProduct = 2131362604;

    public static int pagerTutorial = 2131362605;

    public static int previewView = 2131362622;

    public static int progress_common = 2131362624;

    public static int ratingbarScore = 2131362627;

    public static int screenVideoView = 2131362643;

    public static int scroll = 2131362644;

    public static int scrollShipDetail = 2131362647;

    public static int scrollTransferTargets = 2131362648;

    public static int spinnerCompany = 2131362682;

    public static int spinnerOperation = 2131362683;

    public static int spinnerSailor = 2131362684;

    public static int svComposeArea = 2131362708;

    public static int svDetailArea = 2131362709;

    public static int timePicker = 2131362742;

    public static int tvCancelCount = 2131362761;

    public static int tvConfirmCount = 2131362762;

    public static int tvConfirmPercent = 2131362763;

    public static int tvDate = 2131362764;

    public static int tvEmpty = 2131362765;

    public static int tvFailCount = 2131362766;

    public static int tvFinger1 = 2131362767;

    public static int tvFinger10 = 2131362768;

    public static int tvFinger2 = 2131362769;

    public static int tvFinger3 = 2131362770;

    public static int tvFinger4 = 2131362771;

    public static int tvFinger5 = 2131362772;

    public static int tvFinger6 = 2131362773;

    public static int tvFinger7 = 2131362774;

    public static int tvFinger8 = 2131362775;

    public static int tvFinger9 = 2131362776;

    public static int tvFingerConfirm = 2131362777;

    public static int tvFingerType = 2131362778;

    public static int tvGoodsInfo = 2131362779;

    public static int tvGoodsName = 2131362780;

    public static int tvOrderByNew = 2131362781;

    public static int tvOrderByShipName = 2131362782;

    public static int tvOrderByUsername = 2131362783;

    public static int tvPeriod = 2131362784;

    public static int tvPeriod2 = 2131362785;

    public static int tvReportStatus = 2131362786;

    public static int tvShipName = 2131362787;

    public static int tvShipPersonnelComment = 2131362788;

    public static int tvStatus = 2131362789;

    public static int tvTab1 = 2131362790;

    public static int tvTab2 = 2131362791;

    public static int tvUserAddress = 2131362792;

    public static int tvUserBirthDate = 2131362793;

    public static int tvUserEmergencyPhone = 2131362794;

    public static int tvUserInfo = 2131362795;

    public static int tvUserPhone = 2131362796;

    public static int tvVisitCount = 2131362797;

    public static int tvWaitCount = 2131362798;

    public static int txtAccountBankName = 2131362799;

    public static int txtAccountDate = 2131362800;

    public static int txtAccountInfoSave = 2131362801;

    public static int txtAccountNumber = 2131362802;

    public static int txtAccountOwnerName = 2131362803;

    public static int txtAccountPrice = 2131362804;

    public static int txtAccountState = 2131362805;

    public static int txtAccountTab1 = 2131362806;

    public static int txtAccountTab2 = 2131362807;

    public static int txtAdTag = 2131362808;

    public static int txtAddProduct = 2131362809;

    public static int txtAddSailor = 2131362810;

    public static int txtAddShip = 2131362811;

    public static int txtAddUser = 2131362812;

    public static int txtAddress = 2131362813;

    public static int txtAddressSearch1 = 2131362814;

    public static int txtAddressSearch2 = 2131362815;

    public static int txtAgreeComment = 2131362816;

    public static int txtAgreeTermComment = 2131362817;

    public static int txtAgreeTermComment0 = 2131362818;

    public static int txtAgreeTermComment2 = 2131362819;

    public static int txtAgreeTermComment3 = 2131362820;

    public static int txtAlertMessage = 2131362821;

    public static int txtAllReservationDelete = 2131362822;

    public static int txtAllReservationDeleteConfirm = 2131362823;

    public static int txtAllReviewShow = 2131362824;

    public static int txtAnswerContent = 2131362825;

    public static int txtAvgReviewScore = 2131362826;

    public static int txtBaitSelect = 2131362827;

    public static int txtBirthday = 2131362828;

    public static int txtBoardTitle = 2131362829;

    public static int txtBoardType = 2131362830;

    public static int txtBoardingDelete = 2131362831;

    public static int txtBoardingListWriteGo = 2131362832;

    public static int txtBoardingNoRideCount = 2131362833;

    public static int txtBoardingNoRideCount2 = 2131362834;

    public static int txtBoardingPay = 2131362835;

    public static int txtBoardingRideCount = 2131362836;

    public static int txtBoardingState = 2131362837;

    public static int txtBoardingTotalCount = 2131362838;

    public static int txtBoardingWriteGo = 2131362839;

    public static int txtCal = 2131362840;

    public static int txtCancel = 2131362841;

    public static int txtCancelAccountEmpty = 2131362842;

    public static int txtCancelCount = 2131362843;

    public static int txtCancelDate = 2131362844;

    public static int txtCancelDateInfo = 2131362845;

    public static int txtCancelPrice = 2131362846;

    public static int txtCancelReason = 2131362847;

    public static int txtCaptainModify = 2131362848;

    public static int txtCaptainName = 2131362849;

    public static int txtChipSubValue = 2131362850;

    public static int txtChipValue = 2131362851;

    public static int txtCityName = 2131362852;

    public static int txtCommunityTab1 = 2131362853;

    public static int txtCommunityTab2 = 2131362854;

    public static int txtCompanyAddress = 2131362855;

    public static int txtCompanyName = 2131362856;

    public static int txtCompanyRegGo = 2131362857;

    public static int txtConfirm = 2131362858;

    public static int txtContactOpen = 2131362859;

    public static int txtContent = 2131362860;

    public static int txtCouponAmount = 2131362861;

    public static int txtCouponCondition = 2131362862;

    public static int txtCouponGo = 2131362863;

    public static int txtCouponPrice = 2131362864;

    public static int txtCouponTitle = 2131362865;

    public static int txtCurrentAccountPrice = 2131362866;

    public static int txtCurrentCal = 2131362867;

    public static int txtCurrentMonth = 2131362868;

    public static int txtCurrentVersion = 2131362869;

    public static int txtCurrentVersionState = 2131362870;

    public static int txtCurrentYear = 2131362871;

    public static int txtCustomerCenterComment = 2131362872;

    public static int txtCustomerCrm = 2131362873;

    public static int txtDate = 2131362874;

    public static int txtDateSelect = 2131362875;

    public static int txtDateTitle = 2131362876;

    public static int txtDelete = 2131362877;

    public static int txtDepartHarbor = 2131362878;

    public static int txtDepartHarborEdit = 2131362879;

    public static int txtDevGo = 2131362880;

    public static int txtDeviceId = 2131362881;

    public static int txtDownloadState = 2131362882;

    public static int txtEmailJoin = 2131362883;

    public static int txtEmailWarningCommenr = 2131362884;

    public static int txtEmailWarningComment = 2131362885;

    public static int txtEmbarkation = 2131362886;

    public static int txtEmbarkationDetailGo = 2131362887;

    public static int txtEmbarkationReportGo = 2131362888;

    public static int txtEmergencyMobile = 2131362889;

    public static int txtEmpty = 2131362890;

    public static int txtEmptyUser = 2131362891;

    public static int txtEndDate = 2131362892;

    public static int txtEnterHarbor = 2131362893;

    public static int txtEnterHarborEdit = 2131362894;

    public static int txtEtcMemo = 2131362895;

    public static int txtExpectAccountDate = 2131362896;

    public static int txtFileCount = 2131362897;

    public static int txtFilterCount = 2131362898;

    public static int txtFilterOption1 = 2131362899;

    public static int txtFilterOption2 = 2131362900;

    public static int txtFilterOption3 = 2131362901;

    public static int txtFinalPayPrice = 2131362902;

    public static int txtFingerComment = 2131362903;

    public static int txtFingerWarning = 2131362904;

    public static int txtFishSpeciesTitle = 2131362905;

    public static int txtFishingAddress = 2131362906;

    public static int txtFishingBait = 2131362907;

    public static int txtFishingDate = 2131362908;

    public static int txtFishingImageCount = 2131362909;

    public static int txtFishingInfo = 2131362910;

    public static int txtFishingLifeWriteGo = 2131362911;

    public static int txtFishingReviewWriteGo = 2131362912;

    public static int txtFishingSpecies = 2131362913;

    public static int txtFishingSpeciesSelect = 2131362914;

    public static int txtFishingTechnique = 2131362915;

    public static int txtFishingTechniqueSelect = 2131362916;

    public static int txtFishingTide = 2131362917;

    public static int txtFishingType = 2131362918;

    public static int txtFishingType1 = 2131362919;

    public static int txtFishingType2 = 2131362920;

    public static int txtFishingTypeTag = 2131362921;

    public static int txtFixedNumber = 2131362922;

    public static int txtGoMain = 2131362923;

    public static int txtGuide = 2131362924;

    public static int txtHarborAddress = 2131362925;

    public static int txtHarborName = 2131362926;

    public static int txtHarborSearch1 = 2131362927;

    public static int txtHarborSearch2 = 2131362928;

    public static int txtIdOrPwFind = 2131362929;

    public static int txtIndicator = 2131362930;

    public static int txtInformationMessage = 2131362931;

    public static int txtInquiryCallGo = 2131362932;

    public static int txtJoin = 2131362933;

    public static int txtJoinNext = 2131362934;

    public static int txtLat = 2131362935;

    public static int txtLeft = 2131362936;

    public static int txtLeftTitle = 2131362937;

    public static int txtLeftTitleBlack = 2131362938;

    public static int txtLikeCount = 2131362939;

    public static int txtListGo = 2131362940;

    public static int txtListTitle = 2131362941;

    public static int txtLive = 2131362942;

    public static int txtLiveFaces = 2131362943;

    public static int txtLocation = 2131362944;

    public static int txtLocationAddr = 2131362945;

    public static int txtLocationTag = 2131362946;

    public static int txtLoginErrorInquiryPopup = 2131362947;

    public static int txtLoginGo = 2131362948;

    public static int txtLoginWarningComment = 2131362949;

    public static int txtLogout = 2131362950;

    public static int txtLon = 2131362951;

    public static int txtMaxReviewScore = 2131362952;

    public static int txtMobile = 2131362953;

    public static int txtMobileAuthCheck = 2131362954;

    public static int txtMobileAuthFail = 2131362955;

    public static int txtMobileAuthFuction = 2131362956;

    public static int txtMobileAuthGo = 2131362957;

    public static int txtMonth = 2131362958;

    public static int txtMonthAccountEmpty = 2131362959;

    public static int txtMoreMenu = 2131362960;

    public static int txtMul = 2131362961;

    public static int txtMyAddr = 2131362962;

    public static int txtMyCouponSelect = 2131362963;

    public static int txtMyProductCount = 2131362964;

    public static int txtMyReservationGo = 2131362965;

    public static int txtMyShipCount = 2131362966;

    public static int txtName = 2131362967;

    public static int txtNextCal = 2131362968;

    public static int txtNickname = 2131362969;

    public static int txtNicknameWarningCommenr = 2131362970;

    public static int txtNoExistBoarding = 2131362971;

    public static int txtNoticeDate = 2131362972;

    public static int txtNoticeWriteDate = 2131362973;

    public static int txtOk = 2131362974;

    public static int txtOperationCount = 2131362975;

    public static int txtOperationDate = 2131362976;

    public static int txtOperationDateInfo = 2131362977;

    public static int txtOperationDepartDate = 2131362978;

    public static int txtOperationEnterDate = 2131362979;

    public static int txtOperationInfo = 2131362980;

    public static int txtOperationYoil = 2131362981;

    public static int txtOtherProductCount = 2131362982;

    public static int txtPassengerSailorAddTab = 2131362983;

    public static int txtPassengerUserAddTab = 2131362984;

    public static int txtPasswordConfirmWarningComment = 2131362985;

    public static int txtPasswordReSetting = 2131362986;

    public static int txtPasswordSettingComplete = 2131362987;

    public static int txtPasswordWarningComment = 2131362988;

    public static int txtPayInfo = 2131362989;

    public static int txtPayPrice = 2131362990;

    public static int txtPayType = 2131362991;

    public static int txtPayType1 = 2131362992;

    public static int txtPayType2 = 2131362993;

    public static int txtPayType3 = 2131362994;

    public static int txtPayType4 = 2131362995;

    public static int txtPayment = 2131362996;

    public static int txtPeriodOption = 2131362997;

    public static int txtPeriodTab1 = 2131362998;

    public static int txtPeriodTab2 = 2131362999;

    public static int txtPeriodTab3 = 2131363000;

    public static int txtPersonCount = 2131363001;

    public static int txtPersonCount2 = 2131363002;

    public static int txtPhotoGuide = 2131363003;

    public static int txtPickerHint = 2131363004;

    public static int txtPickerTitle = 2131363005;

    public static int txtProductAccountEmpty = 2131363006;

    public static int txtProductAccoutPrice = 2131363007;

    public static int txtProductAdd = 2131363008;

    public static int txtProductCount = 2131363009;

    public static int txtProductDelete = 2131363010;

    public static int txtProductEmpty = 2131363011;

    public static int txtProductExposure = 2131363012;

    public static int txtProductExposureY = 2131363013;

    public static int txtProductFishSpecies = 2131363014;

    public static int txtProductInfo = 2131363015;

    public static int txtProductInfo2 = 2131363016;

    public static int txtProductMemo = 2131363017;

    public static int txtProductMemoAllShow = 2131363018;

    public static int txtProductModify = 2131363019;

    public static int txtProductMore = 2131363020;

    public static int txtProductName = 2131363021;

    public static int txtProductOptionInfo = 2131363022;

    public static int txtProductPrice = 2131363023;

    public static int txtProductPriceTitle = 2131363024;

    public static int txtProductRegisteration = 2131363025;

    public static int txtProductRemainCount = 2131363026;

    public static int txtProductStateTab1 = 2131363027;

    public static int txtProductStateTab2 = 2131363028;

    public static int txtProductStateTab3 = 2131363029;

    public static int txtProductTab = 2131363030;

    public static int txtProductTime = 2131363031;

    public static int txtProductTimeInfo = 2131363032;

    public static int txtProfileEdit = 2131363033;

    public static int txtProfileUpdate = 2131363034;

    public static int txtRankingChallengeComment = 2131363035;

    public static int txtReReservation = 2131363036;

    public static int txtReUseValue1 = 2131363037;

    public static int txtReUseValue2 = 2131363038;

    public static int txtReUseValue3 = 2131363039;

    public static int txtRecommandPlace = 2131363040;

    public static int txtRecommandShipInfo = 2131363041;

    public static int txtRefundInfo1 = 2131363042;

    public static int txtRefundInfo2 = 2131363043;

    public static int txtRefundInfo3 = 2131363044;

    public static int txtRefundInfo4 = 2131363045;

    public static int txtRefundTitle = 2131363046;

    public static int txtRegDate = 2131363047;

    public static int txtRegdate = 2131363048;

    public static int txtReplyContent = 2131363049;

    public static int txtReplyCount = 2131363050;

    public static int txtReplyNickname = 2131363051;

    public static int txtReplyWrite = 2131363052;

    public static int txtReportFingerPrintGo = 2131363053;

    public static int txtReportOption = 2131363054;

    public static int txtReqeustDelete = 2131363055;

    public static int txtRequestMobileAuth = 2131363056;

    public static int txtRequestMobileAuthCheck = 2131363057;

    public static int txtReservationCancel = 2131363058;

    public static int txtReservationCount = 2131363059;

    public static int txtReservationCountTitle = 2131363060;

    public static int txtReservationDate = 2131363061;

    public static int txtReservationEtcMemo = 2131363062;

    public static int txtReservationGoMap = 2131363063;

    public static int txtReservationMobile = 2131363064;

    public static int txtReservationName = 2131363065;

    public static int txtReservationNotAble = 2131363066;

    public static int txtReservationNumber = 2131363067;

    public static int txtReservationPerson = 2131363068;

    public static int txtReservationPrice = 2131363069;

    public static int txtReservationState = 2131363070;

    public static int txtReservationStateSelect = 2131363071;

    public static int txtReservationTab0 = 2131363072;

    public static int txtReservationTab1 = 2131363073;

    public static int txtReservationTab2 = 2131363074;

    public static int txtReservationTotalPrice = 2131363075;

    public static int txtReservationTotalPrice2 = 2131363076;

    public static int txtReservationUserInfo = 2131363077;

    public static int txtResidentRegistrationNumber = 2131363078;

    public static int txtReviewContent = 2131363079;

    public static int txtReviewScore = 2131363080;

    public static int txtRight = 2131363081;

    public static int txtRight2 = 2131363082;

    public static int txtRightTitle = 2131363083;

    public static int txtSailingEndHour = 2131363084;

    public static int txtSailingEndMin = 2131363085;

    public static int txtSailingEndTimeEdit = 2131363086;

    public static int txtSailingStartHour = 2131363087;

    public static int txtSailingStartMin = 2131363088;

    public static int txtSailingStartTimeEdit = 2131363089;

    public static int txtSailingTime = 2131363090;

    public static int txtSailorTypeTitle = 2131363091;

    public static int txtSearchTitle = 2131363092;

    public static int txtSelect = 2131363093;

    public static int txtSelectCount = 2131363094;

    public static int txtSelectMonth = 2131363095;

    public static int txtSelectShipName = 2131363096;

    public static int txtSendReport = 2131363097;

    public static int txtShipAccountEmpty = 2131363098;

    public static int txtShipAccountPrice = 2131363099;

    public static int txtShipAdd = 2131363100;

    public static int txtShipAddress = 2131363101;

    public static int txtShipAddressCopy = 2131363102;

    public static int txtShipBoardingNumber = 2131363103;

    public static int txtShipCaptainName = 2131363104;

    public static int txtShipConvenientFacilities = 2131363105;

    public static int txtShipDate = 2131363106;

    public static int txtShipDelete = 2131363107;

    public static int txtShipFishSpecies = 2131363108;

    public static int txtShipHarborName = 2131363109;

    public static int txtShipInfo = 2131363110;

    public static int txtShipInformationShow = 2131363111;

    public static int txtShipIntroduce = 2131363112;

    public static int txtShipLike = 2131363113;

    public static int txtShipModify = 2131363114;

    public static int txtShipName = 2131363115;

    public static int txtShipNameTag = 2131363116;

    public static int txtShipOfficerNumber = 2131363117;

    public static int txtShipPictureTitle = 2131363118;

    public static int txtShipProduct = 2131363119;

    public static int txtShipRegisteration = 2131363120;

    public static int txtShipReservation = 2131363121;

    public static int txtShipSailorNames = 2131363122;

    public static int txtShipSelect = 2131363123;

    public static int txtShipSupplyService = 2131363124;

    public static int txtShipTab = 2131363125;

    public static int txtShipTotalScore = 2131363126;

    public static int txtStartDate = 2131363127;

    public static int txtState = 2131363128;

    public static int txtStudySelectCount = 2131363129;

    public static int txtStudyTitle = 2131363130;

    public static int txtSub = 2131363131;

    public static int txtSubTitle = 2131363132;

    public static int txtSubTitle1 = 2131363133;

    public static int txtSummary = 2131363134;

    public static int txtTReservationStaste = 2131363135;

    public static int txtTab1 = 2131363136;

    public static int txtTab2 = 2131363137;

    public static int txtTabMan = 2131363138;

    public static int txtTabWoman = 2131363139;

    public static int txtTideSelect = 2131363140;

    public static int txtTimeInfo = 2131363141;

    public static int txtTimeOrAnswerReg = 2131363142;

    public static int txtTimePickerTitle = 2131363143;

    public static int txtTitle = 2131363144;

    public static int txtTitle1 = 2131363145;

    public static int txtTitle2 = 2131363146;

    public static int txtTopTitle = 2131363147;

    public static int txtTotalPrice = 2131363148;

    public static int txtTutorialEnd = 2131363149;

    public static int txtUpdate = 2131363150;

    public static int txtUserInfo = 2131363151;

    public static int txtWarningMessage1 = 2131363152;

    public static int txtWarningMessage2 = 2131363153;

    public static int txtWarningMessage3 = 2131363154;

    public static int txtWelcomeTitle = 2131363155;

    public static int txtWithdrawal = 2131363156;

    public static int txtWithdrawalReasonGo = 2131363157;

    public static int txtWrite = 2131363158;

    public static int txtWriteNext = 2131363159;

    public static int txtWriter = 2131363160;

    public static int txt_splash_logo = 2131363161;

    public static int vTab1 = 2131363167;

    public static int vTab2 = 2131363168;

    public static int viewAccountNumber = 2131363171;

    public static int viewAccountOwnerName = 2131363172;

    public static int viewAddress = 2131363173;

    public static int viewAddressDetail = 2131363174;

    public static int viewAuth = 2131363175;

    public static int viewAuthNumber = 2131363176;

    public static int viewBirthday = 2131363177;

    public static int viewBoardingNumber = 2131363178;

    public static int viewBottom = 2131363179;

    public static int viewBottomLine = 2131363180;

    public static int viewCompanyName = 2131363181;

    public static int viewContent = 2131363182;

    public static int viewConvenientFacilitiesDetail = 2131363183;

    public static int viewDriveNumber = 2131363184;

    public static int viewEmail = 2131363185;

    public static int viewEmergencyPhone = 2131363186;

    public static int viewFishSpeciesDetail = 2131363187;

    public static int viewFishingLifeView = 2131363188;

    public static int viewFishingTalkView = 2131363189;

    public static int viewHarbor = 2131363190;

    public static int viewIntroduce = 2131363191;

    public static int viewIssueDate = 2131363192;

    public static int viewLastReplyInfo = 2131363193;

    public static int viewLine = 2131363194;

    public static int viewMemo = 2131363195;

    public static int viewMobile = 2131363196;

    public static int viewMobileAuthNumber = 2131363197;

    public static int viewMyProductLine = 2131363198;

    public static int viewName = 2131363199;

    public static int viewNickname = 2131363200;

    public static int viewNoticeMediaView = 2131363201;

    public static int viewPasswod = 2131363202;

    public static int viewPassword = 2131363203;

    public static int viewPasswordConfirm = 2131363204;

    public static int viewProductLine = 2131363205;

    public static int viewProductPrice = 2131363206;

    public static int viewProgress1 = 2131363207;

    public static int viewProgress2 = 2131363208;

    public static int viewProgress3 = 2131363209;

    public static int viewRefundInfo = 2131363210;

    public static int viewRefundInfo1 = 2131363211;

    public static int viewRefundInfo2 = 2131363212;

    public static int viewRefundInfo2_1 = 2131363213;

    public static int viewRefundInfo2_2 = 2131363214;

    public static int viewRefundInfo2_3 = 2131363215;

    public static int viewRefundInfo3_1 = 2131363216;

    public static int viewRefundInfo3_2 = 2131363217;

    public static int viewRefundInfo3_3 = 2131363218;

    public static int viewRefundInfo4 = 2131363219;

    public static int viewRegion = 2131363220;

    public static int viewReportContent = 2131363221;

    public static int viewReportFingerPrintGo = 2131363222;

    public static int viewRepresentativeName = 2131363223;

    public static int viewReservationAccountOwnerName = 2131363224;

    public static int viewReservationMobile = 2131363225;

    public static int viewReservationName = 2131363226;

    public static int viewResidentRegistrationNumber = 2131363227;

    public static int viewReviewLine = 2131363228;

    public static int viewSailorEmergencyMobie = 2131363229;

    public static int viewSailorMobile = 2131363230;

    public static int viewSailorName = 2131363231;

    public static int viewSailorResidentRegistrationNumber = 2131363232;

    public static int viewSailorShipOfficerNumber = 2131363233;

    public static int viewShipName = 2131363234;

    public static int viewShipNumber = 2131363235;

    public static int viewSupplyServiceDetail = 2131363236;

    public static int viewTitle = 2131363237;

    public static int viewTop = 2131363238;

    public static int viewWithdrawalReason = 2131363239;

    public static int web = 2131363248;

    private id() {}
  }

  public static final class layout {
    public static int activity_image = 2131558428;

    public static int activity_init = 2131558429;

    public static int activity_login = 2131558430;

    public static int activity_main = 2131558431;

    public static int activity_mmain = 2131558432;

    public static int activity_splash = 2131558433;

    public static int activity_sub = 2131558434;

    public static int activity_tutorial = 2131558436;

    public static int dlg_alert = 2131558455;

    public static int dlg_alert_reservation_delete = 2131558456;

    public static int dlg_alert_select = 2131558457;

    public static int dlg_birth_search = 2131558458;

    public static int dlg_board_filter = 2131558459;

    public static int dlg_contact_search = 2131558460;

    public static int dlg_date_select = 2131558461;

    public static int dlg_embarkation_date_select = 2131558462;

    public static int dlg_embarkation_sailor = 2131558463;

    public static int dlg_fish_chip = 2131558464;

    public static int dlg_fish_species = 2131558465;

    public static int dlg_goods_select = 2131558466;

    public static int dlg_harbor_search = 2131558467;

    public static int dlg_location_map = 2131558468;

    public static int dlg_mobile_auth_check = 2131558469;

    public static int dlg_mobile_search = 2131558470;

    public static int dlg_more = 2131558471;

    public static int dlg_period_select = 2131558472;

    public static int dlg_permission = 2131558473;

    public static int dlg_product_detail = 2131558474;

    public static int dlg_progress = 2131558475;

    public static int dlg_pw_confirm = 2131558476;

    public static int dlg_service_rule = 2131558477;

    public static int dlg_service_rule_all = 2131558478;

    public static int dlg_ship_filter = 2131558479;

    public static int dlg_time_picker = 2131558480;

    public static int dlg_withdrawal = 2131558481;

    public static int dlg_withdrawal_warning = 2131558482;

    public static int fragment_account_day_detail = 2131558494;

    public static int fragment_account_info_manage = 2131558495;

    public static int fragment_account_manage = 2131558496;

    public static int fragment_account_page1 = 2131558497;

    public static int fragment_account_page2 = 2131558498;

    public static int fragment_alarm = 2131558499;

    public static int fragment_board_reply_detail = 2131558500;

    public static int fragment_camera_manage = 2131558501;

    public static int fragment_coupon = 2131558502;

    public static int fragment_customer_manage = 2131558503;

    public static int fragment_dashboard = 2131558504;

    public static int fragment_dashboard_confirm = 2131558505;

    public static int fragment_dashboard_standby = 2131558506;

    public static int fragment_date_product_list = 2131558507;

    public static int fragment_embarkation_detail = 2131558508;

    public static int fragment_embarkation_detail_new = 2131558509;

    public static int fragment_embarkation_manage = 2131558510;

    public static int fragment_embarkation_passenger = 2131558511;

    public static int fragment_embarkation_passenger_sailor_add = 2131558512;

    public static int fragment_embarkation_passenger_user_add = 2131558513;

    public static int fragment_embarkation_report = 2131558514;

    public static int fragment_embarkation_report_backup = 2131558515;

    public static int fragment_event_page = 2131558516;

    public static int fragment_face_boarding_all = 2131558517;

    public static int fragment_face_capture = 2131558518;

    public static int fragment_face_manage = 2131558519;

    public static int fragment_find_result = 2131558520;

    public static int fragment_find_result_no = 2131558521;

    public static int fragment_finger_other_add = 2131558522;

    public static int fragment_fingerprint_manage = 2131558523;

    public static int fragment_fishing_community = 2131558524;

    public static int fragment_fishing_life = 2131558525;

    public static int fragment_fishing_life_detail = 2131558526;

    public static int fragment_fishing_life_detail_write = 2131558527;

    public static int fragment_fishing_life_write = 2131558528;

    public static int fragment_fishing_notice_detail = 2131558529;

    public static int fragment_fishing_notice_write = 2131558530;

    public static int fragment_fishing_review_write = 2131558531;

    public static int fragment_fishing_study = 2131558532;

    public static int fragment_fishing_study_page = 2131558533;

    public static int fragment_fishing_talk = 2131558534;

    public static int fragment_fishing_talk_detail = 2131558535;

    public static int fragment_fishing_talk_write = 2131558536;

    public static int fragment_home = 2131558537;

    public static int fragment_image = 2131558538;

    public static int fragment_join = 2131558539;

    public static int fragment_join_company_file = 2131558540;

    public static int fragment_join_complete = 2131558541;

    public static int fragment_login = 2131558542;

    public static int fragment_main_banner = 2131558543;

    public static int fragment_main_ship_and_product = 2131558544;

    public static int fragment_map_detail = 2131558545;

    public static int fragment_mobile_auth = 2131558546;

    public static int fragment_my = 2131558547;

    public static int fragment_my_act_breakdown = 2131558548;

    public static int fragment_my_favorite_ship = 2131558549;

    public static int fragment_my_reservation = 2131558550;

    public static int fragment_new_ship_detail = 2131558551;

    public static int fragment_new_ship_detail_backup = 2131558552;

    public static int fragment_new_ship_detail_board = 2131558553;

    public static int fragment_new_ship_detail_introduce = 2131558554;

    public static int fragment_new_ship_detail_reservation = 2131558555;

    public static int fragment_notice_or_event = 2131558556;

    public static int fragment_notice_or_event_detail = 2131558557;

    public static int fragment_notice_page = 2131558558;

    public static int fragment_password_setting = 2131558559;

    public static int fragment_product_manage = 2131558560;

    public static int fragment_product_manage_backup = 2131558561;

    public static int fragment_product_page = 2131558562;

    public static int fragment_product_page_backup = 2131558563;

    public static int fragment_profile_edit = 2131558564;

    public static int fragment_ranking_detail = 2131558565;

    public static int fragment_ranking_information = 2131558566;

    public static int fragment_report = 2131558567;

    public static int fragment_report_fingerprint = 2131558568;

    public static int fragment_reservation = 2131558569;

    public static int fragment_reservation_complete = 2131558570;

    public static int fragment_reservation_detail = 2131558571;

    public static int fragment_reservation_manage = 2131558572;

    public static int fragment_reservation_page1 = 2131558573;

    public static int fragment_reservation_page2 = 2131558574;

    public static int fragment_reservation_sailing_detail = 2131558575;

    public static int fragment_sailor_manage = 2131558576;

    public static int fragment_setting = 2131558577;

    public static int fragment_ship = 2131558578;

    public static int fragment_ship_and_product = 2131558579;

    public static int fragment_ship_detail = 2131558580;

    public static int fragment_ship_manage = 2131558581;

    public static int fragment_ship_manage_backup = 2131558582;

    public static int fragment_ship_page = 2131558583;

    public static int fragment_ship_relation = 2131558584;

    public static int fragment_ship_review_detail = 2131558585;

    public static int fragment_stay_manage = 2131558586;

    public static int fragment_system_password_setting = 2131558587;

    public static int fragment_top_recommand_place = 2131558588;

    public static int fragment_tutorial = 2131558589;

    public static int fragment_tutorial1 = 2131558590;

    public static int fragment_tutorial2 = 2131558591;

    public static int fragment_tutorial3 = 2131558592;

    public static int fragment_web = 2131558593;

    public static int item_account_cancel = 2131558594;

    public static int item_account_day = 2131558595;

    public static int item_account_day_row = 2131558596;

    public static int item_account_month = 2131558597;

    public static int item_account_product = 2131558598;

    public static int item_account_product_row = 2131558599;

    public static int item_account_ship = 2131558600;

    public static int item_alarm = 2131558601;

    public static int item_answer = 2131558602;

    public static int item_attach_file = 2131558603;

    public static int item_attach_file2 = 2131558604;

    public static int item_board_breakdown = 2131558605;

    public static int item_cal = 2131558606;

    public static int item_cal_reservation = 2131558607;

    public static int item_camera = 2131558608;

    public static int item_cancel_row = 2131558609;

    public static int item_common_chip = 2131558610;

    public static int item_company_notice = 2131558611;

    public static int item_coupon = 2131558612;

    public static int item_dashboard_product = 2131558613;

    public static int item_embarkation = 2131558614;

    public static int item_embarkation_all = 2131558615;

    public static int item_embarkation_all_new = 2131558616;

    public static int item_embarkation_cal = 2131558617;

    public static int item_embarkation_sailor = 2131558618;

    public static int item_embarkation_user = 2131558619;

    public static int item_event = 2131558620;

    public static int item_favorite_ship = 2131558621;

    public static int item_fishing_image = 2131558622;

    public static int item_fishing_large_ranking_view = 2131558623;

    public static int item_fishing_life = 2131558624;

    public static int item_fishing_life_main = 2131558625;

    public static int item_fishing_life_total = 2131558626;

    public static int item_fishing_small_ranking_view = 2131558627;

    public static int item_fishing_talk = 2131558628;

    public static int item_fishing_talk_small = 2131558629;

    public static int item_fishing_talk_total = 2131558630;

    public static int item_goods = 2131558631;

    public static int item_harbor = 2131558632;

    public static int item_init_product = 2131558633;

    public static int item_init_ship = 2131558634;

    public static int item_large_ranking_view = 2131558635;

    public static int item_more_menu = 2131558636;

    public static int item_my_act_breakdown = 2131558637;

    public static int item_my_act_breakdown_row = 2131558638;

    public static int item_my_product = 2131558639;

    public static int item_my_reservation = 2131558640;

    public static int item_my_ship = 2131558641;

    public static int item_new_embarkation = 2131558642;

    public static int item_new_embarkation_backup = 2131558643;

    public static int item_notice = 2131558644;

    public static int item_notice_image = 2131558645;

    public static int item_product = 2131558646;

    public static int item_product2 = 2131558647;

    public static int item_recommand_place = 2131558648;

    public static int item_recommand_place_large = 2131558649;

    public static int item_reply = 2131558650;

    public static int item_report = 2131558651;

    public static int item_report_passenger = 2131558652;

    public static int item_reservation = 2131558653;

    public static int item_reservation2 = 2131558654;

    public static int item_reservation3 = 2131558655;

    public static int item_reservation_date = 2131558656;

    public static int item_reservation_date2 = 2131558657;

    public static int item_reservation_user = 2131558658;

    public static int item_reservation_user2 = 2131558659;

    public static int item_review = 2131558660;

    public static int item_review_image = 2131558661;

    public static int item_review_large = 2131558662;

    public static int item_ship = 2131558663;

    public static int item_ship_board = 2131558664;

    public static int item_ship_name = 2131558665;

    public static int item_ship_reservation_month = 2131558666;

    public static int item_simple_spinner = 2131558667;

    public static int item_small_ranking_view = 2131558668;

    public static int item_small_reply = 2131558669;

    public static int item_study = 2131558670;

    public static int item_today_sailing = 2131558671;

    public static int view_bottom = 2131558750;

    public static int view_common_title = 2131558751;

    public static int view_editbox = 2131558752;

    public static int view_editbox_new = 2131558753;

    public static int view_notice_media = 2131558754;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_adaptive_back = 2131689473;

    public static int ic_launcher_adaptive_fore = 2131689474;

    public static int ic_launcher_dev = 2131689475;

    public static int ic_launcher_dev_adaptive_back = 2131689476;

    public static int ic_launcher_dev_adaptive_fore = 2131689477;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131886108;

    public static int app_name2 = 2131886109;

    public static int app_name2_dev = 2131886110;

    public static int app_name_dev = 2131886111;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886123;

    public static int default_web_client_id = 2131886144;

    public static int gcm_defaultSenderId = 2131886207;

    public static int google_api_key = 2131886208;

    public static int google_app_id = 2131886209;

    public static int google_crash_reporting_api_key = 2131886210;

    public static int google_storage_bucket = 2131886211;

    public static int kakao_app_key = 2131886215;

    public static int project_id = 2131886324;

    private string() {}
  }

  public static final class style {
    public static int BlackTheme = 2131951886;

    public static int DialogAnimation = 2131951890;

    public static int DialogAnimation2 = 2131951891;

    public static int InfoNumberPickerTheme = 2131951924;

    public static int ProgressBar = 2131951958;

    public static int SplashTheme = 2131952021;

    public static int Theme_SMARTFISHING_MASTER = 2131952243;

    public static int Theme_SMARTFISHING_USER = 2131952244;

    public static int TransTheme = 2131952353;

    public static int TutorialTheme = 2131952355;

    public static int taskRatingBar = 2131952716;

    private style() {}
  }

  public static final class styleable {
    public static int CustomEditView_errorTitle;

    public static int CustomEditView_guideTitle = 1;

    public static int CustomEditView_hintTitle = 2;

    public static int CustomEditView_isEmail = 3;

    public static int CustomEditView_isHour = 4;

    public static int CustomEditView_isMonry = 5;

    public static int CustomEditView_isMultiline = 6;

    public static int CustomEditView_isNumber = 7;

    public static int CustomEditView_isPassword = 8;

    public static int CustomEditView_isPhone = 9;

    public static int CustomEditView_isRightTitleShow = 10;

    public static int CustomEditView_isSearchIcon = 11;

    public static int CustomEditView_maxLength = 12;

    public static int CustomEditView_maxNumber = 13;

    public static int CustomEditView_minNumber = 14;

    public static int CustomEditView_rightTitle = 15;

    public static int CustomEditView_rightTitleColor = 16;

    public static int RadiusImageView_riCornerRadius;

    public static int[] CustomEditView = new int[] { 2130968994, 2130969080, 2130969100, 2130969134, 2130969135, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969336, 2130969338, 2130969348, 2130969553, 2130969554 };

    public static int[] RadiusImageView = new int[] { 2130969552 };

    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    public static int file_paths = 2132082690;

    public static int network_security_config = 2132082692;

    private xml() {}
  }
}
