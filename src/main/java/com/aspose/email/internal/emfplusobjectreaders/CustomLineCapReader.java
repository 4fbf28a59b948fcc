/*
 * Decodes a custom line cap in one forward pass: two integers pick the layout, then come the
 * adjustable-arrow fields or the default fields. For the default layout, up to two paths follow,
 * as its flag bits announce. Only static methods exist, and each call fills a fresh CustomLineCap
 * through its setters.
 */
package com.aspose.email.internal.emfplusobjectreaders;

import com.aspose.email.internal.emf.PathReader;
import com.aspose.email.internal.emf.PointReader;
import com.aspose.email.internal.emfplusobjects.CustomLineCap;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads a custom line cap object: version, type, then the default cap data (with its optional fill
 * and line paths) or the adjustable arrow cap data.
 */
public final class CustomLineCapReader
{
    /**
     * Only type 1 selects the arrow layout; any other type value, unknown ones included, is read
     * with the default layout.
     */
    private static final int TYPE_ADJUSTABLE_ARROW = 1;
    /**
     * Bits tested in the flags of the default layout; with flags 3 both paths follow, fill path
     * first.
     */
    private static final int FLAG_FILL_PATH = 0x1;
    private static final int FLAG_LINE_PATH = 0x2;

    private CustomLineCapReader()
    {
    }

    public static CustomLineCap read(final MapiStreamReader reader)
    {
        final CustomLineCap cap = new CustomLineCap();
        cap.setVersion(reader.readInt32());
        cap.setType(reader.readInt32());
        if (cap.getType() == TYPE_ADJUSTABLE_ARROW)
        {
            cap.setWidth(reader.readSingle());
            cap.setHeight(reader.readSingle());
            cap.setMiddleInset(reader.readSingle());
            cap.setFillState(reader.readInt32());
            cap.setStrokeStartCap(reader.readInt32());
            cap.setStrokeEndCap(reader.readInt32());
            cap.setStrokeJoin(reader.readInt32());
            cap.setStrokeMiterLimit(reader.readSingle());
            cap.setWidthScale(reader.readSingle());
            cap.setFillHotSpot(PointReader.readPoint(reader));
            cap.setLineHotSpot(PointReader.readPoint(reader));
            // Early return: for an arrow cap the flags, base cap, base inset and both paths keep
            // their defaults, zero or null.
            return cap;
        }

        cap.setFlags(reader.readInt32());
        cap.setBaseCap(reader.readInt32());
        cap.setBaseInset(reader.readSingle());
        cap.setStrokeStartCap(reader.readInt32());
        cap.setStrokeEndCap(reader.readInt32());
        cap.setStrokeJoin(reader.readInt32());
        cap.setStrokeMiterLimit(reader.readSingle());
        cap.setWidthScale(reader.readSingle());
        cap.setFillHotSpot(PointReader.readPoint(reader));
        cap.setLineHotSpot(PointReader.readPoint(reader));
        // each optional path is preceded by its size in bytes
        if ((cap.getFlags() & FLAG_FILL_PATH) != 0)
        {
            // The size value is consumed but never checked, so PathReader alone decides how far
            // the path reads.
            reader.readInt32();
            cap.setFillPath(PathReader.readPath(reader));
        }
        if ((cap.getFlags() & FLAG_LINE_PATH) != 0)
        {
            reader.readInt32();
            cap.setLinePath(PathReader.readPath(reader));
        }
        return cap;
    }
}
