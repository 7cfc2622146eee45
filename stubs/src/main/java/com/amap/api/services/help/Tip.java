// Stand-in for AMap search (com.amap.api.services.help), written for this project: AMap's input-tip
// server is out of reach here. An input tip as plain data: name, district, address, area code and position.
package com.amap.api.services.help;

public class Tip {
    private String name;
    private String district;
    private String address;
    private String adcode;
    private com.amap.api.services.core.LatLonPoint point;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public com.amap.api.services.core.LatLonPoint getPoint() {
        return point;
    }

    public void setPoint(com.amap.api.services.core.LatLonPoint point) {
        this.point = point;
    }
}
