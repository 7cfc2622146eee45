// Stand-in for the AMap 3D map (com.amap.api.maps), written for this project: AMap's map renderer
// (native code and map tiles from AMap's servers) is out of reach here. A plain View where the map
// would be: it draws a neutral background with the word 地图, and takes the lifecycle calls a
// screen hosting a map makes; the word shows between onCreate and onDestroy.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean created;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(0xFFE8EEF2);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    public void onResume() {
        // nothing is rendered continuously, so nothing to restart
    }

    public void onPause() {
        // nothing is rendered continuously, so nothing to stop
    }

    public void onSaveInstanceState(Bundle outState) {
        // no map state (camera, zoom) to keep
    }

    public void onLowMemory() {
        // no tiles held
    }

    public void onDestroy() {
        created = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (created) {
            canvas.drawText("地图", getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
