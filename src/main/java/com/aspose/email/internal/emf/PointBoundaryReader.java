package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.Boundary;
import com.aspose.email.internal.emfdata.PointBoundary;
import com.aspose.email.internal.io.MapiStreamReader;

class PointBoundaryReader {

    /**
     * Reads a point boundary: the point count, then the points of the closed figure.
     */
    public static Boundary readPointBoundary(MapiStreamReader reader) {
        PointBoundary boundary = new PointBoundary();
        boundary.setCount(reader.readInt32());
        // Relies on setCount having run first, since the point count comes from getCount.
        boundary.setPoints(PointReader.readPointArray(boundary.getCount(), reader));
        return boundary;
    }
}
