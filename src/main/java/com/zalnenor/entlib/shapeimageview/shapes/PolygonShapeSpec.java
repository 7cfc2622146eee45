/*
 * Plain value holder for polygon geometry. All six values are set once in the constructor and are
 * only read back through getters, with no checks or derived values.
 */
package com.zalnenor.entlib.shapeimageview.shapes;

/**
 * 多边形的参数：中心点、外接圆直径、顶点数、旋转角度与圆角半径（单位 px / 度）
 */
public class PolygonShapeSpec {

    private float centerX;
    private float centerY;
    private float diagonal;
    private int numVertex;
    private float rotation;
    private float cornerRadius;

    /**
     * Values are stored as given, so a zero or negative vertex count, diagonal or radius passes
     * through unchanged to whatever reads it.
     */
    public PolygonShapeSpec(float centerX, float centerY, float diagonal, int numVertex, float rotation, float cornerRadius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.diagonal = diagonal;
        this.numVertex = numVertex;
        this.rotation = rotation;
        this.cornerRadius = cornerRadius;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getDiagonal() {
        return diagonal;
    }

    public int getNumVertex() {
        return numVertex;
    }

    public float getRotation() {
        return rotation;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }
}
