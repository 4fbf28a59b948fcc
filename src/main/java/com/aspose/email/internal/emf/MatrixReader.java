/*
 * Reads a matrix header as three int32 values, type, count and flags, 12 bytes in all; read
 * returns a transform by delegating to TransformReader.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.Matrix;
import com.aspose.email.internal.emfdata.Transform;
import com.aspose.email.internal.io.MapiStreamReader;

public class MatrixReader {

    public static Matrix readMatrix(MapiStreamReader reader) {
	Matrix matrix = new Matrix();
	matrix.setType(reader.readInt32());
	matrix.setCount(reader.readInt32());
	matrix.setFlags(reader.readInt32());
	return matrix;
    }

    /**
     * Reads a 2x3 transform matrix (six floats).
     */
    public static Transform read(MapiStreamReader reader) {
        return TransformReader.readTransform(reader);
    }
}
