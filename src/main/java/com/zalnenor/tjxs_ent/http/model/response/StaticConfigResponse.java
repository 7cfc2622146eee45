/*
 * Holds the app-wide configuration parsed from one response: a content version, the service phone,
 * and nested beans for switches, page links, map search settings, order tips, update info, home
 * banners and the startup ad. The nested beans are plain holders. Only ImagesBean and
 * StartUpAdBean are Parcelable, so the startup ad can be handed to another screen along with its
 * images. Text getters return "" for null, but the getters for nested beans and the ads list pass
 * null through, so callers must check them.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalnenor.tjxs_ent.dao.entity.UpdateInfoBean;

import java.util.List;

/**
 * 静态配置: content version, switches, pages, map settings, order tips, the service phone, the app
 * update, the home banners and the startup ad. StaticConfigDao, UpdateInfoDao and BannerDao store
 * the parts.
 */
public class StaticConfigResponse {

    private int ver; //内容版本
    private String csPhoneNum; //客服电话
    private SettingsBean settings;
    private PageBean page;
    private AmapBean amap;
    private OrderConfigBean order;
    private UpdateInfoBean upd; //版本更新
    private List<AdsBean> ads; //首页轮播
    private StartUpAdBean startupAd; //启动广告, null when there is none

    public int getVer() {
        return ver;
    }

    public String getCsPhoneNum() {
        return csPhoneNum == null ? "" : csPhoneNum;
    }

    public SettingsBean getSettings() {
        // The settings, page, map, order and update beans are null unless the parsed data filled
        // them; none of these getters supplies a default.
        return settings;
    }

    public PageBean getPage() {
        return page;
    }

    public AmapBean getAmap() {
        return amap;
    }

    public OrderConfigBean getOrder() {
        return order;
    }

    public UpdateInfoBean getUpd() {
        return upd;
    }

    public List<AdsBean> getAds() {
        // Returns the raw list, so this can be null where the list getters of the other responses
        // give an empty list; callers must check before looping.
        return ads;
    }

    public StartUpAdBean getStartupAd() {
        return startupAd;
    }

    /**
     * App switches.
     */
    public static class SettingsBean {

        private boolean register; //是否开放注册

        public boolean isRegister() {
            // False when the data omits the switch, so registration reads as closed unless true is
            // sent.
            return register;
        }
    }

    /**
     * Links of the static pages.
     */
    public static class PageBean {

        private String about;
        private String agreement;
        /**
         * Keeps its underscore so the field name matches its key in the parsed data; renaming it
         * would break parsing unless a SerializedName is added.
         */
        private String appeal_desc;
        private String clause;

        public String getAbout() {
            return about == null ? "" : about;
        }

        public String getAgreement() {
            return agreement == null ? "" : agreement;
        }

        public String getAppeal_desc() {
            return appeal_desc == null ? "" : appeal_desc;
        }

        public String getClause() {
            return clause == null ? "" : clause;
        }
    }

    /**
     * Map search settings.
     */
    public static class AmapBean {

        private AmapSettingsBean settings;

        public AmapSettingsBean getSettings() {
            return settings;
        }

        /**
         * Radius (m), page size and POI types of the map search.
         */
        public static class AmapSettingsBean {

            /**
             * These ints read 0 when absent, so the caller must handle a search radius or page
             * size of 0.
             */
            private int searchRadius;
            private int searchSize;
            private String searchType;

            public int getSearchRadius() {
                return searchRadius;
            }

            public int getSearchSize() {
                return searchSize;
            }

            public String getSearchType() {
                return searchType == null ? "" : searchType;
            }
        }
    }

    /**
     * Order texts.
     */
    public static class OrderConfigBean {

        private PreviewBean preview;

        public PreviewBean getPreview() {
            return preview;
        }

        /**
         * Tips shown when an order is released.
         */
        public static class PreviewBean {

            private String tips;

            public String getTips() {
                return tips == null ? "" : tips;
            }
        }
    }

    /**
     * Image links of an ad; the JSON key of the default image is "default".
     */
    public static class ImagesBean implements Parcelable {

        /**
         * default is a Java keyword and cannot name a field, so the field is called defaultX and
         * SerializedName maps the JSON key onto it.
         */
        @SerializedName("default")
        private String defaultX;

        public ImagesBean() {
        }

        public String getDefaultX() {
            return defaultX == null ? "" : defaultX;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only this one string is written, and the Parcel constructor reads it back, null
            // included.
            dest.writeString(this.defaultX);
        }

        protected ImagesBean(Parcel in) {
            this.defaultX = in.readString();
        }

        public static final Creator<ImagesBean> CREATOR = new Creator<ImagesBean>() {
            @Override
            public ImagesBean createFromParcel(Parcel source) {
                return new ImagesBean(source);
            }

            @Override
            public ImagesBean[] newArray(int size) {
                return new ImagesBean[size];
            }
        };
    }

    /**
     * One home banner: image, title and where a tap leads (hrefType as JumpUtil.jumpHref reads it).
     */
    public static class AdsBean {

        private long id;
        private String title;
        private String href;
        private int hrefType;
        /**
         * images may be null. AdsBean is not Parcelable, so banners cannot be passed through a
         * Parcel the way the startup ad is.
         */
        private ImagesBean images;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getHref() {
            return href == null ? "" : href;
        }

        public int getHrefType() {
            return hrefType;
        }

        public ImagesBean getImages() {
            return images;
        }
    }

    /**
     * The startup ad; Parcelable, so it travels to AdActivity. delayTime is in milliseconds.
     */
    public static class StartUpAdBean implements Parcelable {

        private String title;
        private String href;
        private int hrefType;
        private boolean allowSkip;
        /**
         * A plain int that reads 0 when absent.
         */
        private int delayTime;
        private ImagesBean images;

        public StartUpAdBean() {
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getHref() {
            return href == null ? "" : href;
        }

        public int getHrefType() {
            return hrefType;
        }

        public boolean isAllowSkip() {
            return allowSkip;
        }

        public int getDelayTime() {
            return delayTime;
        }

        public ImagesBean getImages() {
            return images;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.href);
            dest.writeInt(this.hrefType);
            // The boolean goes as one byte, 1 for true, and reads back as true for any non-zero
            // byte.
            dest.writeByte(this.allowSkip ? (byte) 1 : (byte) 0);
            dest.writeInt(this.delayTime);
            // The images bean is nested with writeParcelable, which stores its class name first,
            // so the reading side passes the class loader of ImagesBean to resolve it.
            dest.writeParcelable(this.images, flags);
        }

        /**
         * Reads in the writing order: title, href, hrefType, allowSkip, delayTime, images.
         * Changing one side alone misreads every later field.
         */
        protected StartUpAdBean(Parcel in) {
            this.title = in.readString();
            this.href = in.readString();
            this.hrefType = in.readInt();
            this.allowSkip = in.readByte() != 0;
            this.delayTime = in.readInt();
            this.images = in.readParcelable(ImagesBean.class.getClassLoader());
        }

        public static final Creator<StartUpAdBean> CREATOR = new Creator<StartUpAdBean>() {
            @Override
            public StartUpAdBean createFromParcel(Parcel source) {
                return new StartUpAdBean(source);
            }

            @Override
            public StartUpAdBean[] newArray(int size) {
                return new StartUpAdBean[size];
            }
        };
    }
}
