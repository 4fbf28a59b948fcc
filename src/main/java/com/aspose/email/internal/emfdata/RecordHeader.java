/*
 * Holds the fields of one EMF+ object record as plain mutable state: an object id, a float scale,
 * integer unit, style and reserved values, and a name with a separate count. Every member is a
 * direct getter or setter with no checks.
 */
package com.aspose.email.internal.emfdata;

import com.aspose.email.internal.emfplusobjects.EmfPlusObject;

/**
 * A font object: version, em size, size unit, style flags and family name.
 */
public class RecordHeader extends EmfPlusObject {
    private ObjectId objectId;
    // em size
    private float scale;
    private int unit;
    private int style;
    // characters in the name
    private int length;
    private int reserved;
    /**
     * Nothing ties this string to the length field; each is set on its own, so whoever fills the
     * object keeps the two in step.
     */
    private String name;

    public ObjectId getObjectId() {
        return objectId;
    }

    public void setObjectId(ObjectId value) {
        objectId = value;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float value) {
        scale = value;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int value) {
        unit = value;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int value) {
        style = value;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        length = value;
    }

    public int getReserved() {
        return reserved;
    }

    public void setReserved(int value) {
        reserved = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
