/*
 * Holds an integer x/y pair as a mutable value type: copy and Clone build a new Point through
 * copyTo, CloneTo overwrites an existing one, and equals and hashCode use both coordinates, so a
 * copy equals its source until either changes.
 */
package com.aspose.email.internal.geometry;

import com.aspose.email.internal.factories.Factory;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Struct;

/**
 * A point with integer coordinates (a value type: copy it with {@link #copyTo}).
 */
public class Point extends Struct {

    static {
        // new arrays of this value type get a fresh default instance in each slot
        ArrayHelper.registerFactory(Point.class, new Factory() {
            public Object create() {
                return new Point();
            }
        });
    }

    private int x;
    private int y;

    public Point() {
    }

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public void setX(int value) {
        x = value;
    }

    public int getY() {
        return y;
    }

    public void setY(int value) {
        y = value;
    }

    /**
     * Writes the coordinates into target instead of sharing this object, so later changes to
     * either point leave the other alone.
     */
    public void copyTo(Point target) {
        target.x = x;
        target.y = y;
    }

    public Point copy() {
        Point point = new Point();
        copyTo(point);
        return point;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object dst) {
        // A dst that is not a Point fails the cast with ClassCastException.
        copyTo((Point) dst);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Point)) {
            return false;
        }
        Point other = (Point) obj;
        return other.x == x && other.y == y;
    }

    @Override
    public int hashCode() {
        // Example: (1,2) hashes to 31*1+2 = 33, and (0,33) hashes to 33 as well; equals still
        // tells such points apart.
        return 31 * x + y;
    }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + "}";
    }
}
