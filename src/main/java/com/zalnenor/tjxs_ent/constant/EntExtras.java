/*
 * String keys for order data, update checks, a web page URL and title, and order and complaint
 * numbers, plus three type ids numbered 0 to 2.
 */
package com.zalnenor.tjxs_ent.constant;

public interface EntExtras {

    String EXTRA_ORDER_DATA = "order_data";

    String EXTRA_CHECK_UPDATE = "extra_check_update";

    String EXTRA_H5_URL = "extra_h5_url";

    String EXTRA_H5_TITLE = "extra_h5_title";

    String EXTRA_ORDER_NO = "extra_order_no";

    String EXTRA_COMPLAIN_NO = "extra_complain_no";


    int TYPE_JIXIN = 0;
    int TYPE_SHEBEI = 1;
    int TYPE_FUWU = 2;


}
