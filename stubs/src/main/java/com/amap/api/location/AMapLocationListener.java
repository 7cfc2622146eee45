// Stand-in for AMap location (com.amap.api.location), written for this project: AMap's location SDK
// and its servers are out of reach here. Hears each location (or failure) the client reports.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
