/*
 * Reads a brush field by field in stream order: fixed header values, colorCount surrounding
 * colors, a boundary whose kind depends on flag bit 1, then optional data governed by the same
 * flags.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.Boundary;
import com.aspose.email.internal.emfdata.Brush;
import com.aspose.email.internal.io.MapiStreamReader;

class BrushReader {

    public static Brush readBrush(MapiStreamReader reader) {
        Brush brush = new Brush();
        brush.setFlags(reader.readInt32());
        brush.setWrapMode(reader.readInt32());
        brush.setCenterColor(PrimitiveReader.readInt(reader));
        brush.setCenter(PointReader.readPoint(reader).copy());
        brush.setColorCount(reader.readInt32());
        brush.setSurroundingColors(PrimitiveReader.readIntArray(brush.getColorCount(), reader));
        Boundary data;

        // Bit 1 set means a path boundary follows; otherwise a point boundary is read.
        if ((brush.getFlags() & 1) == 1) {
            data = PathBoundaryReader.readPathBoundary(reader);
        } else {
            data = PointBoundaryReader.readPointBoundary(reader);
        }

        brush.setBoundary(data);
        // The brush flags are reused, so bits 2, 4, 8 and 64 decide what OptionalDataReader
        // consumes.
        brush.setOptionalData(new OptionalDataReader(brush.getFlags()).read(reader));
        return brush;
    }
}
