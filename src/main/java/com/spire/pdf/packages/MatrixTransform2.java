package com.spire.pdf.packages;

/**
 * The scale factors of EMR_SCALEVIEWPORTEXTEX and EMR_SCALEWINDOWEXTEX ([MS-EMF] 2.3.11): an extent is
 * multiplied by xNum / xDenom and yNum / yDenom.
 */
public class MatrixTransform2 {
    private int xNum;
    private int xDenom;
    private int yNum;
    private int yDenom;

    public MatrixTransform2(int xNum, int xDenom, int yNum, int yDenom) {
        this.xNum = xNum;
        this.xDenom = xDenom;
        this.yNum = yNum;
        this.yDenom = yDenom;
    }

    /** The extent scaled by these factors; an axis whose denominator is 0 is left as it is. */
    public FloatSize apply(FloatSize extent) {
        // Computed in float: width 100 with xNum 3, xDenom 2 gives 150, and 5 with 1/2 gives 2.5,
        // not 2.
        float width = this.xDenom == 0 ? extent.getWidth() : extent.getWidth() * this.xNum / this.xDenom;
        float height = this.yDenom == 0 ? extent.getHeight() : extent.getHeight() * this.yNum / this.yDenom;
        return new FloatSize(width, height);
    }
}
