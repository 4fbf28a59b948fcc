/*
 * Holds a path object as an EmfPlusObject: version, point count, flags, the points, their types
 * and trailing padding. The flag bits decide how points and types are encoded, so points is an
 * untyped Array whose elements may be PointF or Point, and pointTypes may hold PlainPointType or
 * RunPointType entries.
 */
package com.aspose.email.internal.emfdata;

import com.aspose.email.internal.emfplusobjects.EmfPlusObject;
import com.aspose.email.system.Array;

/**
 * A path object: version, points, point types and the padding to the next 4-byte boundary.
 */
public class Path extends EmfPlusObject {
    private ObjectId objectId;
    /**
     * Number of points as stored; with run-length types, pointTypes can hold fewer entries than
     * this count.
     */
    private int pointCount;
    // 0x800 relative, 0x1000 run-length types, 0x4000 compressed points
    private short flags;
    private short reserved;
    // PointF or Point elements
    private Array points;
    private PathPointType[] pointTypes;
    /**
     * Bytes that bring the object to a 4-byte boundary; for example, 3 bytes of point types need 1
     * padding byte.
     */
    private byte[] padding;

    public ObjectId getObjectId() {
        return objectId;
    }

    public void setObjectId(ObjectId value) {
        objectId = value;
    }

    public int getPointCount() {
        return pointCount;
    }

    public void setPointCount(int value) {
        pointCount = value;
    }

    public short getFlags() {
        return flags;
    }

    public void setFlags(short value) {
        flags = value;
    }

    public short getReserved() {
        return reserved;
    }

    public void setReserved(short value) {
        reserved = value;
    }

    public Array getPoints() {
        return points;
    }

    public void setPoints(Array value) {
        points = value;
    }

    public PathPointType[] getPointTypes() {
        return pointTypes;
    }

    public void setPointTypes(PathPointType[] value) {
        pointTypes = value;
    }

    public byte[] getPadding() {
        return padding;
    }

    public void setPadding(byte[] value) {
        padding = value;
    }
}
