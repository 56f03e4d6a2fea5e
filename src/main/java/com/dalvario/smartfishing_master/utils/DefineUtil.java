/*
 * Holds app-wide shared values: mutable static fields for screen size, typefaces and flags that
 * other code sets at run time, fixed menu label arrays, and nested interfaces of constants. Those
 * constants serve as preference keys, broadcast actions, intent extra keys and numeric codes for
 * screens, login steps, rules and results. Nothing here runs logic; sender and receiver only stay
 * in step by using the same constant.
 */
package com.dalvario.smartfishing_master.utils;

import android.graphics.Typeface;

public class DefineUtil {
    /**
     * Starts at 0 and holds a real size only after some caller assigns it, so code reading it
     * earlier gets 0.
     */
    public static int PHONE_W = 0;

    public static int PHONE_H = 0;

    /**
     * Float field, 0.0f until assigned.
     */
    public static float DESTINY = 0.0f;

    /**
     * Each typeface is null until some caller assigns it.
     */
    public static Typeface regularFont;
    public static Typeface mediumFont;
    public static Typeface semiboldFont;
    public static Typeface boldFont;
    public static Typeface extraboldFont;
    public static Typeface robotoBlackFont;

    /**
     * Static, so it lasts only while the process lives and is false again after a restart; the
     * same holds for IS_FIRST_SHIP_SAVE.
     */
    public static boolean IS_VISITATION = false; //탑승 이력 체크 여부

    /**
     * A chosen dialog position maps to the label at that index; every menu array except the
     * reservation-state one ends with a cancel entry, so adding items must keep that last
     * position.
     */
    public static String[] MENU_BOARD_ARR = {"수정하기", "삭제하기", "취소"};
    public static String[] MENU_REPORT_ARR = {"신고하기", "취소"};
    public static String[] MENU_PICTURE_ARR = {"사진 앨범에서 선택", "기본 이미지로 변경", "취소"};
    public static String[] MENU_PICTURE_ARR2 = {"사진 앨범에서 선택", "카메라 촬영하기", "동영상 선택", "취소"};
    public static String[] MENU_PICTURE_ARR3 = {"사진 앨범에서 선택", "카메라 촬영하기", "취소"};
    public static String[] MENU_RESERVATION_STATE_ARR = {"전체보기", "예약확정", "예약취소", "예약일괄취소"};
    public static String[] MENU_OPERATION_DELETE_ARR = {"일괄삭제", "해당일 삭제", "취소"};
    public static String[] MENU_OPERATION_EXPOSURE_ARR = {"일괄 상품 숨기기", "해당일 상품 숨기기", "취소"};
    public static boolean IS_FIRST_SHIP_SAVE = false; //선박의 첫 등록 여부

    /**
     * Each key's string equals its constant name; changing a value would leave data already saved
     * under the old string unreachable.
     */
    public interface PREFKEY {
        String SERVICE_INFO = "SERVICE_INFO";
        String USER_INFO = "USER_INFO";
        String DEV_MODE = "DEV_MODE";
        String CALENDAR_INFO = "CALENDAR_INFO";
        String SAVED_ID = "SAVED_ID";
        String SAVED_PW = "SAVED_PW";
        String USER_TOKEN = "USER_TOKEN";
        String PERMISSION = "PERMISSION";
        String TUTORIAL_IS_SHOW = "TUTORIAL_IS_SHOW";
        String CAPTAIN_IS_WARNING_SHOW = "CAPTAIN_IS_WARNING_SHOW"; //선장/선원 수동정원변경 경고 표시 플래그값
        String PUSH_TOKEN = "PUSH_TOKEN";
        String SYSTEM_PW = "SYSTEM_PW";
        String SERVICE_CONTS_INFO = "SERVICE_CONTS_INFO";
    }

    public interface DEV_MODE_TYPE {
        String ENV = "env";
        String DEV = "dev";
    }

    /**
     * Receivers match broadcasts only on an exact action string, so both sides must use these
     * constants.
     */
    public interface INTENT_ACTION {
        String GPS_ON = "com.airfactory.gps.on";
        String GPS_OFF = "com.airfactory.gps.off";
        String GPS_CHANGE = "com.airfactory.gps.change";
        String NETWORK_CONNECTED = "kr.luxi.network_connected";
        String NETWORK_NOT_CONNECTED = "kr.luxi.network_not_connected";
    }

    public interface INTENT_KEY {
        String DATA = "DATA";
        String LOGIN_TYPE = "LOGIN_TYPE";
        String SUB_TYPE = "SUB_TYPE";
        String IS_TUTORIAL = "IS_TUTORIAL";
        String IS_ALL_DISPLAY = "IS_ALL_DISPLAY";
        String BOARD_DATA = "BOARD_DATA";
        String TTS_MESSAGE = "TTS_MESSAGE";
    }

    /**
     * Codes 1 to 52 run in sequence with no gaps; the larger codes extend a lower one by a digit,
     * e.g. SHIP_AND_PRODUCT 35 with 351 to 353, EMBARKATION_PASSENGER_ADD 40 with 401 and 402,
     * FINGER_ADD 43 with 431, NOTICE_OR_EVENT 13 with 131 and 132. All values are distinct.
     */
    public interface SUB_TYPE {
        int TUTORIAL = 1;
        int FISHING_LIFE_DETAIL = 2;
        int REPORT = 3; //이용신고
        int FISHING_TALK_DETAIL = 4;
        int SETTING = 5; //설정
        int ALARM = 6; //알림
        int PROFILE_EDIT = 7; //내 프로필 수정
        int MY_RESERVATION = 8; //내 예약
        int RESERVATION_DETAIL = 9; //내 예약(상세)
        int MY_FAVORITE_SHIP = 10; //내 찜한 배
        int MY_ACT_BREAKDOWN = 11; //나의 활동 상세
        int STUDY = 12;
        int NOTICE_OR_EVENT = 13; //공지사항/이벤트
        int NOTICE_OR_EVENT_DETAIL = 14; //공지사항/이벤트 상세
        int TALK_WRITE = 15; //톡 글쓰기
        int LIFE_WRITE = 16; //생활 글쓰기
        int LIFE_DETAIL_WRITE = 17; //생활 글상세
        int TOP_RECOMMAND_PLACE = 18; //추천 낚시포인트
        int RANKING_DETAIL = 19;
        int RANKING_INFORMATION = 20;
        int MAP_DETAIL = 21;
        int BOARD_REPLY_DETAIL = 22;
        int SHIP_DETAIL = 23;
        int RESERVATION = 24;
        int COUPON = 25;
        int REVIEW_WRITE = 26;
        int REVIEW_DETAIL = 27;
        int COUPON_INSERT = 28;
        int RESERVATION_COMPLETE = 29;
        int SHIP_MANAGE = 30;
        int COMMON_WEBVIEW = 31;
        int SAILOR_MANAGE = 32;
        int COMMON_WEBVIEW2 = 33;
        int PRODUCT_MANAGE = 34;
        int SHIP_AND_PRODUCT = 35;
        int ACCOUNT_MANAGE = 36;
        int RESERVATION_SAILING_DETAIL = 37;
        int ACCOUNT_DAY_DETAIL = 38;
        int EMBARKATION_DETAIL = 39;
        int EMBARKATION_PASSENGER_ADD = 40;
        int EMBARKATION_REPORT = 41;
        int REPORT_FINGERPRINT = 42;
        int FINGER_ADD = 43;
        int SYSTEM_PASSWORD_SETTING = 44;
        int NOTICE_WRITE = 45;
        int FISHING_NOTICE_DETAIL = 46;
        int DATE_PRODUCT_LIST = 47;
        int FINGER_ADD_TEMP = 48;
        int FACE_BOARDING_ALL = 49;
        int STAY_MANAGE = 50;
        int SHIP_RELATION = 51;
        int CUSTOMER_CRM = 52;
        int SHIP_LIST = 351;
        int PRODUCT_LIST = 352;
        int SHIP_PRODUCT_LIST = 353;
        int EMBARKATION_SAILOR_ADD = 401;
        int EMBARKATION_CAPTAIN_ADD = 402;
        int FINGER_ADD2 = 431;
        int NOTICE = 131;
        int EVENT = 132;

    }

    /**
     * Fixed IDs mean posting again with the same one replaces the earlier notification, unlike the
     * time-based IDs the push service uses.
     */
    public interface NOTIFICATION_ID {
        int GPS_ON = 101;
        int ABOUT_LUXIPOOL = 500;
        int ABOUT_CARPOOL = 600;
    }

    public interface RESULT_CODE {
        int CARD_APPROVAL = 1000001; //카드 정보가 유효하여 결제가 이루어졌습니다.
        int CARD_REVOKE = 1000002; //카드 정보가 무효(사용중지, 정보오류 등)한 경우
    }

    public interface SEND_POINT_TYPE {
        int ADMIN_TO_USER = 1; //관리자 -> 사용자
        int USER_TO_FRIEND = 2; //사용자 -> 친구
        int USER_TO_ADMIN = 3; //사용자 -> 관리자
    }

    /**
     * The two-digit codes extend a one-digit one: MAIN1 is 11 and MAIN12 is 12 next to MAIN 1,
     * MAIN21 is 21 next to MAIN2, so MAIN1 is not 1.
     */
    public interface MAIN_TYPE {
        int MAIN0 = 0; //동행요청
        int MAIN = 1; //메인
        int MAIN2 = 2; //피생활
        int MAIN21 = 21; //피생활 상세
        int MAIN3 = 3; //마이페이지
        int MAIN4 = 4; //더보기
        int MAIN5 = 5; //검색결과
        int MAIN1 = 11; //지도화면
        int MAIN12 = 12; //지도화면 카로젤 선박 선택
    }

    /**
     * Several names share a value (WELCOME and FIND_RESULT_NO are 6, PW_SETTING and FIND_ID_PW are
     * 7, JOIN_START and JOIN_SELECT are 2), so a comparison can't tell those pairs apart and a
     * switch can hold only one case per value.
     */
    public interface LOGIN_TYPE {
        int LOGIN = 1;
        int JOIN_START = 2;
        int MOBILE_AUTH = 3; //휴대폰 간략 인증(서버)
        int JOIN = 4;
        int FIND_RESULT = 5;
        int WELCOME = 6;
        int PW_SETTING = 7;
        int INQUIRY = 8;
        int FIND_RESULT_NO = 6;
        int FIND_ID_PW = 7;
        int MOBILE_AUTH_FIND_ID_OR_PW = 32; //휴대폰 간략 인증(서버)
        int MOBILE_AUTH_BY_PROFILE_UPDATE = 33; //프로필 수정시 휴대폰 인증
        int JOIN_COMPANY_FILE = 34; //선사가입시 첨부파일 삽입부분
        int JOIN_COMPLETE = 35; //선사가입시 완료화면
        int PROFILE_UPDATE = 11; //프로필 수정(비밀번호 수정 포함)
        int JOIN_SELECT = 2;
    }

    /**
     * Codes 1 to 7, one per rule or agreement screen.
     */
    public interface RULE_TYPE {
        int USE_TERM = 1; //서비스이용약관
        int PRIVACY = 2; //개인정보처리방침
        int LOCATION_TERM = 3; //위치서비스 이용약관
        int MARKETING_AGREE = 4; //마케팅 수신 동의
        int KGPAY = 5; //KGPay 결제서비스 약관
        int SERVICE_REQUEST = 6; //서비스문의 요청
        int PRIVACY_AGREE = 7; //개인정보 동의
    }

    /**
     * String codes rather than ints, so compare them with equals.
     */
    public interface BELONG_TYPE {
        String BELONG_TYPE_SKMA = "100";
        String BELONG_TYPE_OTHER_COMPANY = "200"; //타사
    }

    /**
     * Ten labels: indexes 0 to 4 are the right hand from thumb to little finger, 5 to 9 the left
     * hand in the same order.
     */
    public static String[] FINGER_ARR = new String[]{"오른손 엄지", "오른손 검지", "오른손 중지", "오른손 약지", "오른손 새끼", "왼손 엄지", "왼손 검지", "왼손 중지", "왼손 약지", "왼손 새끼"};
}
