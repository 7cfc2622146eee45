/*
 * Mutable result of a map location pick: place name, map description, detailed address, latitude
 * and longitude, plus an optional AddressIds with province, city and county ids. The constructor
 * sets every field at once, the setters change single fields later, and the string getters replace
 * null with an empty string.
 */
package com.zalnenor.tjxs_ent.event;

/**
 * @desc: 地图选址事件（企业信息、地址编辑），带省市区 id 与坐标
 */
public class SelectMapEvent {

    //地点名称
    private String title;
    //地图上的描述，例如 东门步行街
    private String desc;
    //详细地址
    private String detailAds;
    /**
     * Stored as passed, with no range check on latitude or longitude.
     */
    private double lat;
    private double lon;
    //省市区 id
    private AddressIds addressIds;

    public SelectMapEvent(String title, String desc, String detailAds, double lat, double lon, AddressIds addressIds) {
        this.title = title;
        this.desc = desc;
        this.detailAds = detailAds;
        this.lat = lat;
        this.lon = lon;
        this.addressIds = addressIds;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDetailAds() {
        return detailAds == null ? "" : detailAds;
    }

    public void setDetailAds(String detailAds) {
        this.detailAds = detailAds;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * Never null: ids that were not given read as 0.
     */
    public AddressIds getAddressIds() {
        // When the field is null, a new AddressIds is made on every call, so writes made through
        // its setters are lost; call setAddressIds to keep changes.
        return addressIds == null ? new AddressIds(0, 0, 0) : addressIds;
    }

    public void setAddressIds(AddressIds addressIds) {
        this.addressIds = addressIds;
    }

    /**
     * 省、市、区（县）id
     */
    public static class AddressIds {
        /**
         * The ids are plain longs, so 0 is the only value left to mean none; this class has no
         * other empty marker.
         */
        private long provinceId;
        private long cityId;
        private long countryId;

        /**
         * Arguments go in province, city, county order, and swapping them still compiles because
         * all three are long.
         */
        public AddressIds(long provinceId, long cityId, long countryId) {
            this.provinceId = provinceId;
            this.cityId = cityId;
            this.countryId = countryId;
        }

        public long getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(long provinceId) {
            this.provinceId = provinceId;
        }

        public long getCityId() {
            return cityId;
        }

        public void setCityId(long cityId) {
            this.cityId = cityId;
        }

        public long getCountryId() {
            return countryId;
        }

        public void setCountryId(long countryId) {
            this.countryId = countryId;
        }
    }
}
