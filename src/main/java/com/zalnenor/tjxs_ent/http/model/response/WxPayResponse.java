/*
 * Holds an order response: a payway string and retData, whose fields are the signed parameters for
 * a WeChat Pay app request. Gson fills the private fields by reflection, and each string getter
 * returns "" in place of null.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 微信下单响应值: retData holds what PayReq needs.
 */
public class WxPayResponse {

    private String payway;
    private RetDataBean retData;

    public String getPayway() {
        return payway == null ? "" : payway;
    }

    public RetDataBean getRetData() {
        // Unlike the string getters, this returns null when retData is absent, so callers must
        // check it before reading its fields.
        return retData;
    }

    /**
     * The WeChat pay request; the JSON key of packageX is "package".
     */
    public static class RetDataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * Needed because package is a Java keyword and cannot be used as a field name.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid == null ? "" : appid;
        }

        public String getPartnerid() {
            return partnerid == null ? "" : partnerid;
        }

        public String getPrepayid() {
            return prepayid == null ? "" : prepayid;
        }

        public String getNoncestr() {
            return noncestr == null ? "" : noncestr;
        }

        public String getTimestamp() {
            return timestamp == null ? "" : timestamp;
        }

        public String getPackageX() {
            return packageX == null ? "" : packageX;
        }

        public String getSign() {
            return sign == null ? "" : sign;
        }
    }
}
