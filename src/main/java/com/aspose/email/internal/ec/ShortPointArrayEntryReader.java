/*
 * Decodes a tension float, an offset, a segment count and a point count, then count points in
 * short or full form, into a ShortPointArrayEntry that replaces the record in entries[0].
 */
package com.aspose.email.internal.ec;

import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emf.PointReader;
import com.aspose.email.internal.emf.ShortPointArrayReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.ee.ShortPointArrayEntry;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.Array;
import com.aspose.email.system.io.Stream;

public class ShortPointArrayEntryReader extends EntryReader {
    @Override
    public boolean read(EmfPlusRecord[] entries, Stream stream) {
        ShortPointArrayEntry ent = new ShortPointArrayEntry(entries[0]);
        MapiStreamReader reader = new MapiStreamReader(stream);

        ent.setTension(reader.readSingle());
        ent.setOffset(reader.readInt32());
        ent.setSegmentCount(reader.readInt32());
        // Only this last count sizes the point read; the offset and the segment count are stored
        // but not used here.
        ent.setCount(reader.readInt32());

        // There is no relative branch here, because isRelative is not consulted.
        if (ent.isCompressed()) {
            ent.setPoints(Array.boxing(ShortPointArrayReader.readShortPointArray(ent.getCount(), reader)));
        } else {
            ent.setPoints(Array.boxing(PointReader.readPointArray(ent.getCount(), reader)));
        }

        entries[0] = ent;

        return true;
    }
}
