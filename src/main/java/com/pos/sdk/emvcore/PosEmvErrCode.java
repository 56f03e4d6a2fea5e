/*
 * Collects the integer result codes of the EMV core as public constants, for comparing against
 * returned values. Zero means success, and the log, EMV and card codes are small negatives. The
 * contactless group is built by subtracting 1 to 23 from ERR_BASE_QPBOC, and a few positive values
 * close the list. Several numbers are shared by two or three names, so a returned value alone
 * cannot tell those names apart.
 */
package com.pos.sdk.emvcore;

/**
 * Used to get emv error code.
 */
public class PosEmvErrCode {

    public static final int EMV_OK               = 0;
    /**
     * EMV_NEEDUSERSEL also has the value -19. Because Java rejects duplicate case labels, a switch
     * over these constants cannot list both names as separate cases.
     */
    public static final int NO_TRANS_LOG         = -19;  //交易日志不存在
    /**
     * The value -20 is shared with EMV_PED_GOON and EMV_DATA_EXIST.
     */
    public static final int RECORD_NOTEXIST      = -20;  //记录不存在
    /**
     * The value -21 is shared with EMV_FILE_ERR.
     */
    public static final int LOGITEM_NOTEXIST     = -21;  //记录项不存在
    public static final int RUPAY_ISSUER_DATA_ERR    = -23;
    public static final int RUPAY_UPDATE_BALANCE_ERR = -24;

    public static final int EMV_RSP_ERR           = -4;
    public static final int EMV_APP_BLOCK         = -5;    //block

    public static final int EMV_NO_APP            = -6;    //no application
    public static final int EMV_USER_CANCEL       = -7;    //user cancel
    public static final int EMV_TIME_OUT          = -8;
    public static final int EMV_DATA_ERR          = -9;
    public static final int EMV_NOT_ACCEPT        = -10;   //not accept
    public static final int EMV_DENIAL            = -11;
    public static final int EMV_KEY_EXP           = -12;
    public static final int EMV_NO_PINPAD         = -13;
    public static final int EMV_NO_PASSWORD       = -14;
    public static final int EMV_SUM_ERR           = -15;
    public static final int EMV_NOT_FOUND         = -16;
    public static final int EMV_NO_DATA           = -17;
    public static final int EMV_OVERFLOW          = -18;
    /**
     * Same value as NO_TRANS_LOG, so matching -19 cannot tell the two apart.
     */
    public static final int EMV_NEEDUSERSEL       = -19;    //选择参数文件并装载，再次调用
    public static final int EMV_PED_GOON          = -20;
    /**
     * Same value as EMV_PED_GOON and RECORD_NOTEXIST.
     */
    public static final int EMV_DATA_EXIST        = -20;
    public static final int EMV_FILE_ERR          = -21;//文件操作错误

    public static final int EMV_PIN_BLOCK         = -22;//PIN BLOCK
    /**
     * Shares -30 with ICC_NO_RECORD.
     */
    public static final int EMV_CID_ERR           = -30;    //cid error

    public static final int EMV_NEED_ONLINE       = -31;    //need go online
    public static final int EMV_NEED_ONLINE_EC    = -32;    //need go online
    public static final int EMV_LASTRECORD_ERR    = -33;    //ec record error
    public static final int EMV_ONLY_EC_ERR       = -35;    //ec only error
    public static final int EMV_RETURN_DENIAL     = -36;    //return denial

    /**
     * The card-level codes reuse the small negative range; -1 to -3 appear only here.
     */
    public static final int ICC_RESET_ERR         = -1;
    public static final int ICC_CMD_ERR           = -2;
    public static final int ICC_BLOCK             = -3;
    public static final int ICC_RSP_6985          = -29;    //6985 error
    public static final int ICC_NO_RECORD         = -30;    //无更多纪录

    /**
     * Each code below is this base minus an offset: ERR_APP_TRANSDENIL is -70000 - 11 = -70011.
     * The group runs from -70001 to -70023 and stays clear of the small codes above.
     */
    public static final int ERR_BASE_QPBOC = -70000;
    public static final int ERR_NEED_OTHERCHANL = ERR_BASE_QPBOC - 1;
    public static final int ERR_APP_OVERDUE = ERR_BASE_QPBOC - 2;
    public static final int ERR_APP_NOTEFFECT = ERR_BASE_QPBOC - 3;
    public static final int ERR_APP_INBLACKLIST = ERR_BASE_QPBOC - 4;
    public static final int ERR_APP_NEEDONLINEPIN = ERR_BASE_QPBOC - 5;
    public static final int ERR_APP_ONLINEPINERR = ERR_BASE_QPBOC - 6;
    public static final int ERR_APP_DDAFAILED = ERR_BASE_QPBOC - 7;
    public static final int ERR_APP_SELQPBOC = ERR_BASE_QPBOC - 8;
    public static final int ERR_APP_SELSTDPBOC = ERR_BASE_QPBOC - 9;
    public static final int ERR_APP_NEEDTOONLINETRANS = ERR_BASE_QPBOC - 10;
    public static final int ERR_APP_TRANSDENIL = ERR_BASE_QPBOC - 11;
    public static final int ERR_APP_TRANSEND = ERR_BASE_QPBOC - 12;
    public static final int ERR_APP_GPO = ERR_BASE_QPBOC - 13;
    public static final int ERR_APP_NEEDUSERSELAPP = ERR_BASE_QPBOC - 14;
    public static final int ERR_APP_DATAINVALID = ERR_BASE_QPBOC - 15;
    public static final int ERR_APP_FINGERBLOCK = ERR_BASE_QPBOC - 16;
    public static final int ERR_APP_FINGERMODULEERR = ERR_BASE_QPBOC - 17;
    public static final int ERR_APP_FINGERCANCLE = ERR_BASE_QPBOC - 18;
    public static final int ERR_APP_FINGERVERIFYERR = ERR_BASE_QPBOC - 19;
    public static final int ERR_APP_ADDCAPKERRNEEDUSERCONFIRM = ERR_BASE_QPBOC - 20;
    public static final int ERR_APP_ADDCAPKERRNOCONFIRM = ERR_BASE_QPBOC - 21;
    public static final int ERR_APP_BALANCELIMIT = ERR_BASE_QPBOC - 22;
    public static final int ERR_NO_PDOL = ERR_BASE_QPBOC - 23;

    /**
     * Unlike every code above, these values are positive, so a check for a result below zero does
     * not catch them.
     */
    public static final int EXCEPTION_ERR = 170;
    public static final int INSERTED_ICCARD = 80;
    public static final int SWIPED_MAGCARD = 81;
    public static final int INSERTED_PICC = 82;
    public static final int MUTIL_INSERTED_PICC = 83;
    public static final int NO_DEV = 84;
}
