/*
 * Shared integer and string codes, grouped by topic: share targets, HTTP and server result codes,
 * payment channel names, record, order-action, invoice, amount, service and step types, and
 * tracking ids. Interface fields are implicitly public static final, so the sums below are
 * constants. Groups reuse the same numbers, so a value only has meaning within the group it is
 * compared against.
 */
package com.zalnenor.tjxs_ent.constant;

public interface EntCodes {

    int SHARE_WX = 0x1;
    int SHARE_WX_CIRCLE = 0x3;

    int HTTP_SUCCESS = 0;
    int HTTP_LIMIT = 403;
    int HTTP_ERROR = 500;
    int HTTP_REFUSE = 401;
    /**
     * The client-side failure codes are negative, so they cannot equal the HTTP statuses or the
     * positive server codes here.
     */
    int HTTP_NET_ERROR = -9990001;
    int HTTP_OTHER_ERROR = -9990002;
    int HTTP_TIME_OUT = -9990003;


    int ENT_VERIFY_NOT_EXISTS = 111201;
    int ENT_VERIFY_STATUS_REFUSE = 111205;
    int ENT_VERIFY_STATUS_PENDING = 111206;
    int HTTP_COMPANY_MSG_MISSE = 200209;


    int HTTP_MISSING_HEADER = 999000;
    int HTTP_MISSING_PARAMS = 999001;
    int HTTP_PARAMS_ERROR = 999002;
    int HTTP_JWT_NO_PERMISSION = 999003;
    int HTTP_JWT_DECODE_FAIL = 999004;
    int HTTP_JWT_EXPIRED = 999010;
    int HTTP_JWT_INVALID = 999011;
    int HTTP_JWT_TOKEN_INVALID = 999012;

    int FAULT_HARD = 101;
    int FAULT_SOFT = 201;


    String PAY_WX = "WX_APP";
    String PAY_ALI = "ALIPAY_APP";
    String PAY_BALANCE = "KXD_CREDIT";


    /**
     * Each type is a base plus an offset. For example, RECODE_INSTALL3 is 20 + 3 = 23 and
     * RECODE_STEPS2 is 100 + 21 = 121.
     */
    int RECODE_DEFAULT = 10 + 1;
    int RECODE_INSTALL = 20 + 1;
    int RECODE_INSTALL2 = 20 + 2;
    int RECODE_INSTALL3 = 20 + 3;
    int RECODE_CHECK = 30 + 1;
    int RECODE_SURVEY = 40 + 1;
    int RECODE_TEST = 50 + 1;
    int RECODE_SUPPORT = 60 + 1;
    int RECODE_REPAIR = 70 + 1;
    int RECODE_REAPIR2 = 70 + 2;
    int RECODE_REAPIR3 = 70 + 3;
    int RECODE_PLACE = 80 + 1;
    int RECODE_STEPS = 100 + 11;
    int RECODE_STEPS2 = 100 + 21;

    int INPUT_VALUE_TYPE_INTEGER = 1;
    int INPUT_VALUE_TYPE_DECIMAL = 2;
    int INPUT_VALUE_TYPE_OTHER = 3;

    int SEARCH_ORDER = 0x1;
    int SEARCH_REPORT = 0x2;
    int SEARCH_TIMEOUT = 0x3;

    /**
     * Order actions run from 201 to 216; ORDER_APPEAL_VIEW is 200 + 16 = 216.
     */
    int ORDER_CANCEL = 200 + 1;
    int ORDER_PASS = 200 + 2;
    int ORDER_APPEAL = 200 + 3;
    int ORDER_PUBLISH = 200 + 4;
    int ORDER_AUDIT_PASS = 200 + 5;
    int ORDER_AUDIT_NOT_PASS = 200 + 6;
    int ORDER_COMMENT = 200 + 7;
    int ORDER_PAY = 200 + 8;
    int ORDER_AFTER_SALE = 200 + 9;
    int ORDER_DELETE = 200 + 10;
    int ORDER_VIEW_COMMENT = 200 + 11;
    int ORDER_LAST_STEP = 200 + 12;
    int ORDER_CONFIRM = 200 + 13;
    int ORDER_AUDIT = 200 + 14;
    int ORDER_REPUBLISH = 200 + 15;
    int ORDER_APPEAL_VIEW = 200 + 16;

    /**
     * 193 * 10000 + 1 evaluates to 1930001.
     */
    int JUMP_ORDER_DET = 193 * 10000 + 1;

    int ORDER_OPER_BG_WHITE = 0x0;
    int ORDER_OPER_BG_ORANGE = 0x1;


    int INVOICE_STATUS_DEALING = 11;
    int INVOICE_STATUS_DONE = 21;

    int AMOUNT_TYPE_DEFAULT = 0;
    int AMOUNT_TYPE_COMSUME = 1;
    int AMOUNT_TYPE_REFOUND = 2;


    /**
     * These share 11, 12, 21 and 22 with the attribute types below, so the two groups must not be
     * mixed.
     */
    int SERVICE_OP_TYPE_PLUS = 11;
    int SERVICE_OP_TYPE_PLUS1 = 12;
    int SERVICE_OP_TYPE_MULTIPLY = 21;
    int SERVICE_OP_TYPE_MULTIPLY1 = 22;

    int SERVICE_ATTR_TYPE_SINGLE_CHOOSE = 11;
    int SERVICE_ATTR_TYPE_SINGLE_CHOOSE2 = 12;
    int SERVICE_ATTR_TYPE_MUTI_CHOOSE = 21;
    int SERVICE_ATTR_TYPE_MUTI_CHOOSE2 = 22;
    int SERVICE_ATTR_TYPE_SINGLE_CHOSNE_INPUT = 31;
    int SERVICE_ATTR_TYPE_MUTI_INPUT = 32;
    int SERVICE_ATTR_TYPE_SINGLE_INPUT = 33;
    int SERVICE_ATTR_TYPE_PIC = 41;

    //故障步骤分组
    int STEP_SINGLE = 11;
    int STEP_SINGLE_MUTI = 12;
    int STEP_MUTI = 21;
    int STEP_INPUT = 31;
    int STEP_IMG = 51;

    //埋点信息
    int COMPLAIN_PROGRESS_ENT = 1960_0201;
    /**
     * Underscores only group digits: 1960_0301 is 19600301.
     */
    int COMPLAIN_PROGRESS_PERSONAL = 1960_0301;
    int COMPLAIN_ADD_TRACE_ENT = 1960_0202;
    int COMPLAIN_ADD_TRACE_PERSONAL = 1960_0302;


}
