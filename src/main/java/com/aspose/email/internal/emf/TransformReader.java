package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.Transform;
import com.aspose.email.internal.io.MapiStreamReader;

class TransformReader {

    /**
     * Reads a 2x3 transform matrix: six floats m11, m12, m21, m22, dx, dy.
     */
    public static Transform readTransform(MapiStreamReader reader) {
        Transform transform = new Transform();
        // The six reads must keep this order. Swapping two calls swaps the matrix values.
        transform.setM11(reader.readSingle());
        transform.setM12(reader.readSingle());
        transform.setM21(reader.readSingle());
        transform.setM22(reader.readSingle());
        transform.setDx(reader.readSingle());
        transform.setDy(reader.readSingle());
        return transform;
    }
}
