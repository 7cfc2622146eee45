// Stand-in for AMap search, written for this project: AMap's search servers are out of reach here, so
// the searches look through this small list of real places (name, address, district, area code and
// position) instead. Not part of AMap's API.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class Places {

    private static final Object[][] PLACES = {
            {"北京站", "东城区毛家湾胡同甲13号", "北京市", "北京市", "东城区", "110101", 39.9029, 116.4270},
            {"王府井百货大楼", "东城区王府井大街255号", "北京市", "北京市", "东城区", "110101", 39.9143, 116.4109},
            {"中关村科技园", "海淀区中关村大街", "北京市", "北京市", "海淀区", "110108", 39.9833, 116.3158},
            {"国贸大厦", "朝阳区建国门外大街1号", "北京市", "北京市", "朝阳区", "110105", 39.9087, 116.4593},
            {"上海站", "静安区秣陵路303号", "上海市", "上海市", "黄浦区", "310101", 31.2495, 121.4554},
            {"陆家嘴金融中心", "浦东新区世纪大道", "上海市", "上海市", "浦东新区", "310115", 31.2397, 121.4998},
            {"深圳湾科技生态园", "南山区高新南十道", "广东省", "深圳市", "南山区", "440305", 22.5283, 113.9447},
            {"福田高铁站", "福田区深南大道", "广东省", "深圳市", "福田区", "440304", 22.5390, 114.0553},
            {"天河体育中心", "天河区天河路299号", "广东省", "广州市", "天河区", "440106", 23.1378, 113.3251},
            {"西湖文化广场", "拱墅区中山北路", "浙江省", "杭州市", "拱墅区", "330105", 30.2787, 120.1655},
            {"新街口", "玄武区中山路", "江苏省", "南京市", "玄武区", "320102", 32.0419, 118.7838},
            {"天府广场", "青羊区人民南路一段", "四川省", "成都市", "青羊区", "510105", 30.6574, 104.0659},
    };

    private Places() {
    }

    /** The places whose name or address holds the keyword (all for an empty one). */
    public static List<PoiItem> matching(String keyword) {
        List<PoiItem> out = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            Object[] p = PLACES[i];
            if (keyword == null || keyword.isEmpty() || ((String) p[0]).contains(keyword) || ((String) p[1]).contains(keyword)) {
                PoiItem item = new PoiItem("P" + i, (String) p[0], (String) p[1]);
                item.setAdName((String) p[4]);
                item.setPlace((String) p[2], (String) p[3], (String) p[5], new LatLonPoint((Double) p[6], (Double) p[7]));
                out.add(item);
            }
        }
        return out;
    }

    /** Distance in metres between two points. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double r = 6371000, dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }
}
