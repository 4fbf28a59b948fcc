/*
 * Reads the body of a clip-rectangles record into an array of rectangles. Each rectangle is read
 * as four fields, and the width of each field depends on the compressed flag.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.geometry.Rectangle;
import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.ClipRectanglesRecord;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.io.Stream;

public class ArrayEntryReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        // The rectangle count is not read from the stream here; ev supplies it from the header
        // record passed in slot 0.
        final ClipRectanglesRecord ev = new ClipRectanglesRecord(entry[0]);
        MapiStreamReader reader = new MapiStreamReader(stream);

        // array with initialized elements
        final Rectangle[] arr = (Rectangle[]) Array.unboxing(Array.createInstance(ArrayHelper.typeOf(Rectangle.class), ev.getCount()));
        // Compressed rectangles use one byte per field, so 4 bytes each. For a count of 3 this
        // reads 12 bytes, while the uncompressed branch reads 3 × 4 × 2 = 24 bytes of 16-bit
        // values.
        if (ev.isCompressed())
        {
            for (int i = 0; i < arr.length; i++)
            {
                arr[i].setX(ArrayHelper.castToInt32(reader.readByte(), 6));
                arr[i].setY(ArrayHelper.castToInt32(reader.readByte(), 6));
                arr[i].setWidth(ArrayHelper.castToInt32(reader.readByte(), 6));
                arr[i].setHeight(ArrayHelper.castToInt32(reader.readByte(), 6));
            }
        }
        else
        {
            for (int i = 0; i < arr.length; i++)
            {
                arr[i].setX(reader.readInt16());
                arr[i].setY(reader.readInt16());
                arr[i].setWidth(reader.readInt16());
                arr[i].setHeight(reader.readInt16());
            }
        }
        ev.setRectangles(arr);
        // The caller passed in the header-only record and gets the typed record back through slot
        // 0.
        entry[0] = ev;
        return true;
    }
}
