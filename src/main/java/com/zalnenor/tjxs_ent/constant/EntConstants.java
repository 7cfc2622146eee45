/*
 * Shared app constants: role and business-type ids, licence states, HTTP header and parameter
 * names, runtime permission groups, verification-code types, and the look of the pull-to-refresh
 * header and footer. Interface fields are implicitly public static final, but the permission
 * arrays stay mutable, so callers must not write into them.
 */
package com.zalnenor.tjxs_ent.constant;

import android.Manifest;

import com.zalnenor.tjxs_ent.R;

public interface EntConstants {

    String PUSH_TAG = "TJXS_PUSH_TAG";

    long ENT_ROLE_MANAGER = 0x1;
    long ENT_ROLE_CHILD = 0x3;

    /**
     * Licence states are numbered 0 to 3 with no gaps.
     */
    int ENT_LICENCE_NONE = 0;
    int ENT_LICENCE_PASSED = 1;
    int ENT_LICENCE_CHECKING = 2;
    int ENT_LICENCE_DECLINE = 3;

    long ENT_BID_COMPANY = 0x2;
    long ENT_BID_PERSONAL = 0x3;

    int HTTP_DEFAULT_TIME = 10;
    /**
     * 2 * 60 * 1000 evaluates to 120000.
     */
    int HTTP_PAYLOAD_RESERVED = 2 * 60 * 1000;

    String HTTP_LOG_TAG = "HttpLogTag";
    String HTTP_HEADER_UID = "KXD-UID";
    String HTTP_HEADER_DEV = "KXD-DEV";
    String HTTP_HEADER_VER = "KXD-VER";
    String HTTP_HEADER_JWT = "KXD-JWT";
    String HTTP_HEADER_BID = "KXD-BID";


    String HTTP_PARAM_EID = "eid";
    String HTTP_PARAM_UID = "uid";
    String HTTP_PARAM_BID = "bid";
    String HTTP_PAYLOAD_KEY = "JWT-TOKEN";

    //启动页申请获取权限
    String START_PERMISSIONS[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    //分享所需权限
    String SHAER_PERMISSIONS[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.GET_ACCOUNTS,
    };

    //定位权限
    String LOCATION_PERMISSIONS[] = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    //相册权限
    String SELECT_IMG_PERMISSIONS[] = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA+sPQseXSmyiSGUqAHSYuUhdLjlSIfbhSu0bY7znXke6Kn4576vGIXfiPTYnNo3va8LB1HycqCRflRBBDiooh71QYMF2/dG86k7zPKZqio+SlOiZv7aFPr4twYp1kG1JmlJmPcyaVABbVeWvTu5bqMrq2frzKrEIpLjHhoaqhC3fJMcIxhgzXJcCS/TEuHBxXT5B2R84ZjfESoxpbB/5U0QERb3QQeS4GFMYH7KIaH0X/VkDHeutVCgSrm2aYS0XPmIOZ/m1fSNOjHt0Jga0lfxWD3PgDZk1X04DoN8Xizr5l64Akj7fQHX8hJiikrn6CC+QgBByqe04kehnpkBMw9wIDAQAB";

    //图片占位
    int SHARE_PLACE_HOLDER = R.drawable.share_icon_default;


    int VCODE_TYPE_REGISTER = 11;
    int VCODE_TYPE_FORGET_PWD = 12;
    int VCODE_TYPE_ORDER_CANCEL = 21;
    int VCODE_TYPE_USERENTER = 31;
    int VCODE_TYPE_BIND_CARD = 41;
    /**
     * VCODE_TYPE_CHANGE_ACCOUNT is 15, so the numeric order of these values does not follow their
     * declaration order.
     */
    int VCODE_TYPE_CHANGE_ACCOUNT = 15;


    //进度 Header 高度，单位 dp
    int REFRESH_HEADER_HEIGHT = 70;
    /**
     * Footer height, in dp like the header height above.
     */
    int REFRESH_FOOTER_HEIGHT = 57;
    int REFRESH_DRAWABLE_MARGIN = 7;
    /**
     * This is a color resource id, not a color value, so it must be resolved through resources
     * before it is applied to text.
     */
    int REFRESH_TEXT_COLOR = R.color.tra_black_20;
    int REFRESH_TEXT_SIZE = 12;

    /**
     * These are drawable resource ids, resolved through resources in the same way as the text
     * color above.
     */
    int REFRESH_PULL_IMG = R.drawable.refresh_pull_icon;
    int REFRESH_LOADING_IMG = R.drawable.refresh_loading_icon;
    int REFRESG_FINISH_DURATION = 0;
}
