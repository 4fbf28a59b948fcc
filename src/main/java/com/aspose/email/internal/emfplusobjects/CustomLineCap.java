/*
 * Holds the decoded fields of a custom line cap as plain mutable state, with setters that store
 * values unchecked. One class serves both layouts: some fields are filled only for the adjustable
 * arrow, some only for the default cap, and the stroke, width scale and hot spot fields for both.
 * So which fields mean anything depends on type.
 */
package com.aspose.email.internal.emfplusobjects;

import com.aspose.email.internal.emfdata.Path;
import com.aspose.email.internal.geometry.PointF;

/**
 * A custom line cap object: version, type (0 default, 1 adjustable arrow) and the cap data.
 */
public class CustomLineCap extends EmfPlusObject
{
    private int version;
    /**
     * 1 means adjustable arrow; CustomLineCapReader reads every other value with the default
     * layout.
     */
    private int type;
    // default cap: 0x1 fill path present, 0x2 line path present
    private int flags;
    private int baseCap;
    /**
     * Default cap only, like baseCap; stays zero for an arrow cap.
     */
    private float baseInset;
    // arrow cap
    private float width;
    // arrow cap
    private float height;
    // arrow cap
    private float middleInset;
    // arrow cap
    private int fillState;
    /**
     * Start cap, end cap, join, miter limit, width scale and both hot spots are read for both
     * layouts, in the same order.
     */
    private int strokeStartCap;
    private int strokeEndCap;
    private int strokeJoin;
    private float strokeMiterLimit;
    private float widthScale;
    /**
     * Null until set; the reader sets both hot spots for either layout.
     */
    private PointF fillHotSpot;
    private PointF lineHotSpot;
    /**
     * Stays null for an arrow cap and for a default cap whose flags lack the matching bit, so
     * callers can receive null here and from getLinePath.
     */
    private Path fillPath;
    private Path linePath;

    public int getVersion()
    {
        return version;
    }

    public void setVersion(int value)
    {
        version = value;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int value)
    {
        type = value;
    }

    public int getFlags()
    {
        return flags;
    }

    public void setFlags(int value)
    {
        // Nothing ties flags to the paths: calling setFlags(3) alone leaves both paths null.
        flags = value;
    }

    public int getBaseCap()
    {
        return baseCap;
    }

    public void setBaseCap(int value)
    {
        baseCap = value;
    }

    public float getBaseInset()
    {
        return baseInset;
    }

    public void setBaseInset(float value)
    {
        baseInset = value;
    }

    public float getWidth()
    {
        return width;
    }

    public void setWidth(float value)
    {
        width = value;
    }

    public float getHeight()
    {
        return height;
    }

    public void setHeight(float value)
    {
        height = value;
    }

    public float getMiddleInset()
    {
        return middleInset;
    }

    public void setMiddleInset(float value)
    {
        middleInset = value;
    }

    public int getFillState()
    {
        return fillState;
    }

    public void setFillState(int value)
    {
        fillState = value;
    }

    public int getStrokeStartCap()
    {
        return strokeStartCap;
    }

    public void setStrokeStartCap(int value)
    {
        strokeStartCap = value;
    }

    public int getStrokeEndCap()
    {
        return strokeEndCap;
    }

    public void setStrokeEndCap(int value)
    {
        strokeEndCap = value;
    }

    public int getStrokeJoin()
    {
        return strokeJoin;
    }

    public void setStrokeJoin(int value)
    {
        strokeJoin = value;
    }

    public float getStrokeMiterLimit()
    {
        return strokeMiterLimit;
    }

    public void setStrokeMiterLimit(float value)
    {
        strokeMiterLimit = value;
    }

    public float getWidthScale()
    {
        return widthScale;
    }

    public void setWidthScale(float value)
    {
        widthScale = value;
    }

    public PointF getFillHotSpot()
    {
        return fillHotSpot;
    }

    public void setFillHotSpot(PointF value)
    {
        fillHotSpot = value;
    }

    public PointF getLineHotSpot()
    {
        return lineHotSpot;
    }

    public void setLineHotSpot(PointF value)
    {
        lineHotSpot = value;
    }

    public Path getFillPath()
    {
        return fillPath;
    }

    public void setFillPath(Path value)
    {
        fillPath = value;
    }

    public Path getLinePath()
    {
        return linePath;
    }

    public void setLinePath(Path value)
    {
        linePath = value;
    }
}
