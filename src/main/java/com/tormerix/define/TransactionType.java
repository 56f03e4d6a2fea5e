/*
 * Holds integer codes for transaction types. Its SOURCE retention drops the annotation from
 * compiled classes, so it works only as a marker in source, while its fields are implicitly public
 * static final constants that are inlined wherever they are used. There are two groups of codes:
 * hex values from 0x101 to 0x10f, and FUN_ values counted as offsets from TYPEBEGIN.
 */
package com.tormerix.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TransactionType {
    /**
     * The plain codes below are OFFSET plus a small index; for example, MSC_PAY is 0x100 + 1 =
     * 0x101, which is 257.
     */
    public final static int OFFSET = 0x00000100;

    /**
     * Equals OFFSET + 13, which is 269.
     */
    public final static int NO_PBOC = 0x0000010d;

    /***
     * 消费
     */
    public final static int MSC_PAY = 0x00000101;

    /***
     * 读取IC卡离线信息
     */
    public final static int READ_IC_CARD_OFFLINE_INFO = 0x0000010e;


    /**
     * OFFSET + 15, the highest of the plain codes.
     */
    public final static int ONLINE_CREDIT_FOR_CIRCLE = 0x0000010f;

    /**
     * OFFSET + 2 = 258; FUN_SALE below has the same value.
     */
    public final static int ONLINE_PAY = 0x00000102;

    /***
     * 查询
     */
    public final static int ONLINE_INQUIRY = 0x00000103;

    /***
     * 电子现金加载
     */
    public final static int ONLINE_CREDIT_FOR_LOAD = 0x00000104;

    /***
     * 获取离线余额
     */
    public final static int OFFLINE_INQUIRY = 0x00000105;

    /***
     * 取消
     */
    public final static int ONLINE_CANCEL = 0x00000106;

    /***
     * 读取磁道信息
     */
    public final static int GET_TRACK2 = 0x00000107;

    /***
     * 预授权
     */
    public final static int PRE_AUTH = 0x00000108;

    /***
     * 预授权完成通知
     */
    public final static int PRE_AUTH_COMPLETE_NOTIFIATION = 0x0000010b;

    /***
     * 预授权完成请求
     */
    public final static int PRE_AUTH_COMPLETE_REQUEST = 0x00000109;

    /***
     * 预授权完成撤销
     */
    public final static int PRE_AUTH_COMPLETE_CANCEL = 0x0000010c;

    /***
     * 预授权撤销
     */
    public final static int PRE_AUTH_CANCEL = 0x0000010a;

    /***
     * FUN_ 类型的起始值
     */
    public final static int TYPEBEGIN = 0x000000101;
    /***
     * 银联普通联机
     */
    public final static int FUN_SALE = TYPEBEGIN + 1;
    /***
     * 银联普通联机撤销
     */
    public final static int FUN_SALEVOID = TYPEBEGIN + 2;
    /**
     * TYPEBEGIN + 34 = 291, declared out of numeric order among the lower offsets.
     */
    public final static int FUN_CASH = TYPEBEGIN + 34;
    /***
     * 银联预授权
     */
    public final static int FUN_PREAUTH = TYPEBEGIN + 4;

    /***
     * 银联预授权撤销
     */
    public final static int FUN_PREAUTH_VOID = TYPEBEGIN + 5;
    /***
     * 银联预授权完成通知
     */
    public final static int FUN_PREAUTH_COMPLETE_NOTIFY = TYPEBEGIN + 6;
    /***
     * 银联预授权完成请求
     */
    public final static int FUN_PREAUTH_COMPLETE_REQUEST = TYPEBEGIN + 7;
    /***
     * 银联预授权完成撤销
     */
    public final static int FUN_PREAUTH_COMPLETE_REQUEST_VOID = TYPEBEGIN + 8;
    /***
     * 银联预授权查询
     */
    public final static int FUN_PREAUTH_QUERY = TYPEBEGIN + 9;
    /***
     * 银联手动预授权撤销
     */
    public final static int FUN_HAND_PREAUTHVOID = TYPEBEGIN + 10;
    /***
     * 银联手动预授权完成通知
     */
    public final static int FUN_HAND_PREAUTHCOMPLETE = TYPEBEGIN + 11;
    /***
     * 银联手动预授权完成请求撤销
     */
    public final static int FUN_HAND_PREAUTHCOMPLETE_VOID = TYPEBEGIN + 12;
    /***
     * 银联担保消费
     */
    public final static int FUN_STAGE_SALE = TYPEBEGIN + 13;
    /***
     * 银联担保撤消
     */
    public final static int FUN_STAGE_SALEVOID = TYPEBEGIN + 14;
    /***
     * 银联担保退货
     */
    public final static int FUN_STAGE_REFUND = TYPEBEGIN + 15;
    /***
     * 银联闪付签单
     */
    public final static int FUN_FIND_SIGN = TYPEBEGIN + 16;
    /***
     * 银联闪付签单请求
     */
    public final static int FUN_FIND_SIGN_REQUEST = TYPEBEGIN + 17;
    /***
     * 银联闪付签单完成
     */
    public final static int FUN_FIND_CHECK = TYPEBEGIN + 18;
    /***
     * 银联闪付签单通知
     */
    public final static int FUN_FIND_COLLECTION = TYPEBEGIN + 19;
    /***
     * 无卡快速消费
     */
    public final static int FUN_CASH_COLLECTION = TYPEBEGIN + 20;
    /**
     * Offsets 21 and 22 give 278 and 279.
     */
    public final static int FUN_UPCASH_SALE_CL = TYPEBEGIN + 21;
    public final static int FUN_UPCASH_SALE = TYPEBEGIN + 22;
    /***
     * 银联查询卡余额
     */
    public final static int FUN_UPCASH_QUERY_BALANCE = TYPEBEGIN + 23;
    /***
     * 银联查询明细
     */
    public final static int FUN_UPCASH_QUERY_DETAIL = TYPEBEGIN + 24;
    /**
     * TYPEBEGIN + 25 = 282.
     */
    public final static int FUN_UPCASH_OFFLINE_REFUND = TYPEBEGIN + 25;
    /***
     * 查询电子现金余额
     */
    public final static int FUN_QUERYBALANCE = TYPEBEGIN + 26;
    /***
     * 电子现金转账
     */
    public final static int FUN_EC_TRANSFER_CASH = TYPEBEGIN + 30;
    /***
     * 电子现金转账（提款）
     */
    public final static int FUN_EC_TRANSFER_FROM = TYPEBEGIN + 31;
    /***
     * 电子现金转账存款
     */
    public final static int FUN_EC_TRANSFER_NOFROM = TYPEBEGIN + 32;
    /***
     * 电子现金转账撤消
     */
    public final static int FUN_EC_TRANSDER_CASH_VOID = TYPEBEGIN + 33;
    /**
     * Offsets from here on are not in declaration order (36, 35, 37, 39, 38), so scan the whole
     * list before choosing a new offset.
     */
    public final static int FUN_RUAPY_BALANCE_ENQUIRY = TYPEBEGIN + 36;
    public final static int FUN_RUAPY_VOID = TYPEBEGIN + 35;
    public final static int FUN_RUAPY_MONEY_ADD = TYPEBEGIN + 37;
    public final static int FUN_RUPAY_UPDATE_BALANCE = TYPEBEGIN + 39;
    /**
     * TYPEBEGIN + 38 = 295, which falls between the two RUPAY/RUAPY entries above it.
     */
    public final static int FUN_CASHBACK = TYPEBEGIN + 38;
    /**
     * TYPEBEGIN + 40 = 297 (0x129), the largest value in this type.
     */
    public final static int FUN_FUNDS_INQUIRY = TYPEBEGIN + 40;
}
