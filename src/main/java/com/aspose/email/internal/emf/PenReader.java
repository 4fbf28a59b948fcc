/*
 * Reads a pen as six consecutive int32 values, object id, type, unit, color, width and style, 24
 * bytes; the width is an integer here, not a float.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.Pen;
import com.aspose.email.internal.io.MapiStreamReader;

public class PenReader {

    public static Pen readPen(MapiStreamReader reader) {
        Pen pen = new Pen();
        pen.setObjectId(ObjectIdReader.readObjectId(reader));
        pen.setType(reader.readInt32());
        pen.setUnit(reader.readInt32());
        pen.setColor(PrimitiveReader.readInt(reader));
        pen.setWidth(reader.readInt32());
        pen.setStyle(reader.readInt32());
        return pen;
    }
}
