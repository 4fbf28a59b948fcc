/*
 * Reads rectangles stored as four int16 values, 8 bytes each, passed to the constructor in stream
 * order. The single form widens them into a float RectangleF, while the array form builds integer
 * Rectangle values and copies each into the created array's elements.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.geometry.Rectangle;
import com.aspose.email.internal.geometry.RectangleF;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.system.Array;

public class ShortRectangleReader {
    
    public static RectangleF readShortRectangle(MapiStreamReader reader) {
        return new RectangleF(reader.readInt16(), reader.readInt16(), reader.readInt16(), reader.readInt16());
    }

    public static Rectangle[] readShortRectangleArray(int length, MapiStreamReader reader) {
        Rectangle[] array = (Rectangle[]) Array.unboxing(Array.createInstance(Operators.typeOf(Rectangle.class), length));
        for (int i = 0; i < array.length; i++) {
            new Rectangle(reader.readInt16(), reader.readInt16(), reader.readInt16(), reader.readInt16()).copyTo(array[i]);
        }
        return array;
    }
}
