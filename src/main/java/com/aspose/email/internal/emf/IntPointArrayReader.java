/*
 * Reads length points stored as int32 pairs, x then y, 8 bytes each; values are copied into the
 * elements the created array already holds, and length 0 yields an empty array.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.geometry.Point;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.system.Array;

public class IntPointArrayReader {

    public static Point[] readIntPointArray(int length, MapiStreamReader reader) {
	Point[] array = (Point[]) Array.unboxing(Array.createInstance(Operators.typeOf(Point.class), length));
        
	for (int i = 0; i < array.length; i++) {
            new Point(reader.readInt32(), reader.readInt32()).copyTo(array[i]);
        }
        
	return array;
    }
}
