/*
 * Reads floating-point points as pairs of singles, x first because Java evaluates constructor
 * arguments left to right; the array form copies each pair into the element the created array
 * already holds, 8 bytes per point.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.geometry.PointF;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.system.Array;

public class PointReader {

    public static PointF readPoint(MapiStreamReader reader) {
	return new PointF(reader.readSingle(), reader.readSingle());
    }
    
    public static PointF[] readPointArray(int length, MapiStreamReader reader) {
	PointF[] array = (PointF[]) Array.unboxing(Array.createInstance(Operators.typeOf(PointF.class), length));
        
	for (int i = 0; i < array.length; i++) {
            new PointF(reader.readSingle(), reader.readSingle()).copyTo(array[i]);
        }
        
	return array;
    }
}
