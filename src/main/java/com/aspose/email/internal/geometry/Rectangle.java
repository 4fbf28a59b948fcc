/*
 * Holds an integer location and size as a mutable value type: copy and Clone create a new
 * Rectangle through copyTo, while CloneTo overwrites an existing one. equals compares all four
 * fields, so a copy equals its source until either is changed. Nothing checks the size, so a
 * negative width or height is stored as given.
 */
package com.aspose.email.internal.geometry;

import com.aspose.email.internal.factories.Factory;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Struct;

/**
 * A rectangle with integer location and size (a value type: copy it with {@link #copyTo}).
 */
public class Rectangle extends Struct {

    static {
        // new arrays of this value type get a fresh default instance in each slot
        ArrayHelper.registerFactory(Rectangle.class, new Factory() {
            public Object create() {
                return new Rectangle();
            }
        });
    }

    private int x;
    private int y;
    private int width;
    private int height;

    public Rectangle() {
    }

    public Rectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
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

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    /**
     * Copies field by field into target, so the two rectangles stay independent after the call.
     */
    public void copyTo(Rectangle target) {
        target.x = x;
        target.y = y;
        target.width = width;
        target.height = height;
    }

    public Rectangle copy() {
        Rectangle rectangle = new Rectangle();
        copyTo(rectangle);
        return rectangle;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object dst) {
        // A dst that is not a Rectangle fails the cast with ClassCastException.
        copyTo((Rectangle) dst);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Rectangle)) {
            return false;
        }
        Rectangle other = (Rectangle) obj;
        return other.x == x && other.y == y && other.width == width && other.height == height;
    }

    @Override
    public int hashCode() {
        // Folds x, y, width and height in that order with multiplier 31: (1,2,3,4) gives
        // ((31*1+2)*31+3)*31+4 = (1023+3)*31+4 = 31810.
        return ((31 * x + y) * 31 + width) * 31 + height;
    }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}";
    }
}
