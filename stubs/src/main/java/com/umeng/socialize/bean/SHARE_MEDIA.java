// Stand-in for UMeng share (com.umeng.socialize), written for this project: the UMeng share SDK is
// not served here. The share targets the app picks: WeChat chat and WeChat Moments.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
