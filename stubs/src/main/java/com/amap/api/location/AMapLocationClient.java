// Stand-in for AMap location (com.amap.api.location), written for this project: AMap's location SDK
// and its servers are out of reach here, so positions come from the device's Android LocationManager
// (a test gives one through Robolectric's ShadowLocationManager). While started, the client listens
// to the providers the option's mode names and reports to its listener on the main thread: at once
// and then every interval, the newest fix it has (an update received or the providers' last known
// location); each new update is reported as it comes. Without a fix it reports an AMapLocation with
// ERROR_CODE_FAILURE_LOCATION, without a location permission ERROR_CODE_FAILURE_LOCATION_PERMISSION.
// AMap's own location cache does not exist here, so the cache switch changes nothing; mock fixes are
// dropped unless the mock switch allows them.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private Location latest;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            report(best());
        }
    };

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (usable(location)) {
                latest = location;
                report(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        if (permitted()) {
            LocationManager lm = locationManager();
            for (String provider : providers()) {
                try {
                    lm.requestLocationUpdates(provider, option.interval, 0, updates, Looper.getMainLooper());
                } catch (RuntimeException e) {
                    // the device has no such provider
                }
            }
        }
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
        LocationManager lm = locationManager();
        if (lm != null) {
            try {
                lm.removeUpdates(updates);
            } catch (RuntimeException e) {
                // nothing was registered
            }
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
        latest = null;
    }

    private void report(Location fix) {
        if (!started) {
            return;
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, option.interval);
        AMapLocation result;
        if (!permitted()) {
            result = new AMapLocation(LocationManager.NETWORK_PROVIDER);
            result.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            result.setErrorInfo("缺少定位权限");
        } else if (fix == null) {
            result = new AMapLocation(LocationManager.NETWORK_PROVIDER);
            result.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            result.setErrorInfo("定位失败，未获得位置");
        } else {
            result = new AMapLocation(fix);
        }
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }

    private Location best() {
        Location best = latest;
        LocationManager lm = locationManager();
        if (lm == null || !permitted()) {
            return best;
        }
        for (String provider : providers()) {
            try {
                Location known = lm.getLastKnownLocation(provider);
                if (usable(known) && (best == null || known.getTime() > best.getTime())) {
                    best = known;
                }
            } catch (RuntimeException e) {
                // the device has no such provider
            }
        }
        return best;
    }

    @SuppressWarnings("deprecation")
    private boolean usable(Location location) {
        if (location == null) {
            return false;
        }
        return option.mockEnable || Build.VERSION.SDK_INT < 18 || !location.isFromMockProvider();
    }

    private List<String> providers() {
        List<String> list = new ArrayList<>();
        if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            list.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            list.add(LocationManager.NETWORK_PROVIDER);
        }
        return list;
    }

    private boolean permitted() {
        int pid = Process.myPid();
        int uid = Process.myUid();
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED;
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
