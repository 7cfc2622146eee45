// Stand-in for AMap search (com.amap.api.services.help), written for this project: AMap's input-tip
// server is out of reach, so the tips are the places of the stand-in's list (core.Places) whose name
// or address holds the keyword, answered on the main thread with code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        if (query.keyword != null && !query.keyword.isEmpty()) {
            for (PoiItem poi : Places.matching(query.keyword)) {
                Tip tip = new Tip();
                tip.setName(poi.getTitle());
                tip.setDistrict(poi.getProvinceName() + (poi.getCityName().equals(poi.getProvinceName()) ? "" : poi.getCityName()) + poi.getAdName());
                tip.setAddress(poi.getSnippet());
                tip.setAdcode(poi.getAdCode());
                tip.setPoint(poi.getLatLonPoint());
                tips.add(tip);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetInputtips(tips, 1000);
        });
    }
}
