/*
 * Holds a float location and size as a mutable value type. copy, Clone, cloneValue, cloneTo and
 * CloneTo all end in copyTo, so every copy path copies the same four fields. toRectangle turns it
 * into an integer Rectangle by rounding, and equals and hashCode both work on float bit patterns,
 * so they agree with each other.
 */
package com.aspose.email.internal.geometry;

import com.aspose.email.internal.factories.Factory;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Struct;

/**
 * A rectangle with float location and size (a value type: copy it with {@link #copyTo},
 * {@link #cloneTo} or {@link #cloneValue}).
 */
public class RectangleF extends Struct {

    static {
        // new arrays of this value type get a fresh default instance in each slot
        ArrayHelper.registerFactory(RectangleF.class, new Factory() {
            public Object create() {
                return new RectangleF();
            }
        });
    }

    private float x;
    private float y;
    private float width;
    private float height;

    public RectangleF() {
    }

    public RectangleF(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public void setX(float value) {
        x = value;
    }

    public float getY() {
        return y;
    }

    public void setY(float value) {
        y = value;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float value) {
        height = value;
    }

    public void copyTo(RectangleF target) {
        target.x = x;
        target.y = y;
        target.width = width;
        target.height = height;
    }

    /**
     * Delegates to copyTo, so both names have the same effect.
     */
    public void cloneTo(RectangleF target) {
        copyTo(target);
    }

    public RectangleF copy() {
        RectangleF rectangle = new RectangleF();
        copyTo(rectangle);
        return rectangle;
    }

    public RectangleF cloneValue() {
        return copy();
    }

    /**
     * Converts to a rectangle with integer values, rounding each value to the nearest integer.
     */
    public Rectangle toRectangle() {
        // Each value is rounded on its own with Math.round, which rounds halves up (2.5 to 3, -2.5
        // to -2), turns NaN into 0 and clamps values beyond the int range. The right edge is
        // therefore not rounded as a whole: x=0.5, width=0.5 gives x=1, width=1, a right edge of 2
        // where 1.0 would round to 1.
        return new Rectangle(Math.round(x), Math.round(y), Math.round(width), Math.round(height));
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object dst) {
        copyTo((RectangleF) dst);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RectangleF)) {
            return false;
        }
        RectangleF other = (RectangleF) obj;
        // Float.compare instead of == makes NaN equal to NaN and keeps 0.0f and -0.0f apart, which
        // matches the floatToIntBits values used by hashCode.
        return Float.compare(other.x, x) == 0 && Float.compare(other.y, y) == 0
                && Float.compare(other.width, width) == 0 && Float.compare(other.height, height) == 0;
    }

    @Override
    public int hashCode() {
        // floatToIntBits maps every NaN to one bit pattern, so rectangles that equals finds equal
        // also hash alike.
        int result = Float.floatToIntBits(x);
        result = 31 * result + Float.floatToIntBits(y);
        result = 31 * result + Float.floatToIntBits(width);
        return 31 * result + Float.floatToIntBits(height);
    }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}";
    }
}
