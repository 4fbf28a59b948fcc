/*
 * Holds an image attributes object as an EmfPlusObject: after the version in objectId come five
 * int values, stored under the field names type, unit, color, width and style. The class only
 * stores values and validates nothing.
 */
package com.aspose.email.internal.emfdata;

import com.aspose.email.internal.emfplusobjects.EmfPlusObject;

/**
 * An image attributes object: version, wrap mode, clamp color and object clamp.
 */
public class Pen extends EmfPlusObject {
    /**
     * The version as an Integer inside ObjectId, which can be null if it was never set.
     */
    private ObjectId objectId;
    // reserved
    private int type;
    // wrap mode
    private int unit;
    // clamp color
    private int color;
    // object clamp
    private int width;
    // reserved
    private int style;

    public ObjectId getObjectId() {
        return objectId;
    }

    public void setObjectId(ObjectId value) {
        objectId = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int value) {
        type = value;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int value) {
        unit = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int value) {
        color = value;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int value) {
        style = value;
    }
}
