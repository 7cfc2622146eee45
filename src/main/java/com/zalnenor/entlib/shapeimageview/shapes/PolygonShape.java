/*
 * Contract for turning a polygon spec into a path that can be drawn.
 */
package com.zalnenor.entlib.shapeimageview.shapes;

import android.graphics.Path;

/**
 * 多边形接口
 */
public interface PolygonShape {
    Path getPolygonPath(PolygonShapeSpec spec);
}
