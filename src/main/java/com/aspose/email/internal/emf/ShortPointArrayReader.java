/*
 * Reads length points stored as int16 pairs, x then y, 4 bytes each, widening them into integer
 * points copied into the created array's elements.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.geometry.Point;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.system.Array;

public class ShortPointArrayReader {

    public static Point[] readShortPointArray(int length, MapiStreamReader reader) {
	Point[] array = (Point[]) Array.unboxing(Array.createInstance(Operators.typeOf(Point.class), length));
	for (int i = 0; i < array.length; i++) {
	    new Point(reader.readInt16(), reader.readInt16()).copyTo(array[i]);
	}
	return array;
    }
}
