/*
 * Reads a brush id, a rectangle count and then count rectangles, choosing short or full rectangles
 * by the entry's compressed flag, and returns the PointFlagEntry in entries[0].
 */
package com.aspose.email.internal.ec;

import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emf.RectangleReader;
import com.aspose.email.internal.emf.ShortRectangleReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.ee.PointFlagEntry;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.Array;
import com.aspose.email.system.io.Stream;

public class PointFlagEntryReader extends EntryReader {
    @Override
    public boolean read(EmfPlusRecord[] entries, Stream stream) {
        PointFlagEntry ent = new PointFlagEntry(entries[0]);
        MapiStreamReader reader = new MapiStreamReader(stream);

        ent.setBrushId(reader.readInt32());
        // The count must come before the rectangles, because it is the number of rectangles that
        // each reader below consumes.
        ent.setCount(reader.readInt32());

        // There is no relative branch here: the rectangles are either compressed or full-size.
        if (ent.isCompressed()) {
            ent.setRects(Array.boxing(ShortRectangleReader.readShortRectangleArray(ent.getCount(), reader)));
        } else {
            ent.setRects(Array.boxing(RectangleReader.readRectangleArray(ent.getCount(), reader)));
        }

        entries[0] = ent;

        return true;
    }
}
