/*
 * Reads floating-point rectangles as four singles, 16 bytes each; the single form sets x, y, width
 * and height in stream order, and the array form passes the four singles to the constructor, which
 * Java evaluates left to right.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.geometry.RectangleF;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.system.Array;

public class RectangleReader {

    public static RectangleF readRectangle(MapiStreamReader reader) {
        RectangleF rectangle = new RectangleF();
        rectangle.setX(reader.readSingle());
        rectangle.setY(reader.readSingle());
        rectangle.setWidth(reader.readSingle());
        rectangle.setHeight(reader.readSingle());
        return rectangle;
    }

    public static RectangleF[] readRectangleArray(int length, MapiStreamReader reader) {
        RectangleF[] array = (RectangleF[]) Array.unboxing(Array.createInstance(Operators.typeOf(RectangleF.class), length));
        
        for (int i = 0; i < array.length; i++) {
            // Each rectangle is copied into the element already in the array rather than replacing
            // it.
            new RectangleF(reader.readSingle(), reader.readSingle(), reader.readSingle(), reader.readSingle()).copyTo(array[i]);
        }
        return array;
    }    
}
