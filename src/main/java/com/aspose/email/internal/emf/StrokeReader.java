/*
 * Reads a stroke as three int32 values, style, width and color, 12 bytes; the width is read as an
 * integer like the color.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.Stroke;
import com.aspose.email.internal.io.MapiStreamReader;

class StrokeReader {

    public static Stroke readStroke(MapiStreamReader reader) {
        Stroke stroke = new Stroke();
        stroke.setStyle(reader.readInt32());
        stroke.setWidth(PrimitiveReader.readInt(reader));
        stroke.setColor(PrimitiveReader.readInt(reader));
        return stroke;
    }
}
