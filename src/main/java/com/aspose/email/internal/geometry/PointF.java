/*
 * A mutable two-float point used as a value type. copyTo copies both coordinates into an existing
 * instance, and copy, Clone and CloneTo all go through it. equals and hashCode compare the exact
 * float bit patterns, so points behave consistently as map or set keys.
 */
package com.aspose.email.internal.geometry;

import com.aspose.email.internal.factories.Factory;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Struct;

/**
 * A point with float coordinates (a value type: copy it with {@link #copyTo} or {@link #copy}).
 */
public class PointF extends Struct {

    static {
        // new arrays of this value type get a fresh default instance in each slot
        ArrayHelper.registerFactory(PointF.class, new Factory() {
            public Object create() {
                return new PointF();
            }
        });
    }

    /**
     * Both coordinates default to 0.0f, which is what the no-argument constructor and the array
     * factory produce.
     */
    private float x;
    private float y;

    public PointF() {
    }

    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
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

    /**
     * Overwrites the target in place rather than allocating, so callers can reuse an existing
     * point; a null target throws NullPointerException.
     */
    public void copyTo(PointF target) {
        target.x = x;
        target.y = y;
    }

    public PointF copy() {
        PointF point = new PointF();
        copyTo(point);
        return point;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object dst) {
        // The cast throws ClassCastException if dst is not a PointF.
        copyTo((PointF) dst);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PointF)) {
            return false;
        }
        PointF other = (PointF) obj;
        // Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f apart, unlike ==, so
        // equality stays consistent with hashCode below.
        return Float.compare(other.x, x) == 0 && Float.compare(other.y, y) == 0;
    }

    @Override
    public int hashCode() {
        // Uses floatToIntBits, which matches Float.compare's view of equality; for example, (1,2)
        // and (2,1) hash differently because x is weighted by 31.
        return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
    }

    @Override
    public String toString() {
        return "{X=" + x + ", Y=" + y + "}";
    }
}
