package com.spire.pdf.packages;

/**
 * The fixed-point comb table of a curve point: the 2^width sums of its precomputed powers, and
 * the comb width they were made for (-1 before any).
 */
public class PreCompTable implements PrecompInfo {
    private CurvePointData[] points;
    /**
     * -1 means no table has been built yet.
     */
    private int width = -1;

    public CurvePointData[] getPoints() {
        return points;
    }

    /**
     * The array is kept as given, so later changes to it show here.
     */
    public void setPoints(CurvePointData[] points) {
        this.points = points;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
