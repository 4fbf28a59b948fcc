/*
 * Decodes a brush id, a point count and the points, using short points when the entry reports
 * compressed and full points otherwise, then puts the PolyPointArrayEntry in entries[0].
 */
package com.aspose.email.internal.ec;

import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emf.PointReader;
import com.aspose.email.internal.emf.ShortPointArrayReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.ee.PolyPointArrayEntry;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.Array;
import com.aspose.email.system.io.Stream;

public class PolyPointArrayEntryReader extends EntryReader {
    @Override
    public boolean read(EmfPlusRecord[] entries, Stream stream) {
        PolyPointArrayEntry ent = new PolyPointArrayEntry(entries[0]);
        MapiStreamReader reader = new MapiStreamReader(stream);

        ent.setBrushId(reader.readInt32());
        ent.setCount(reader.readInt32());

        // Only two encodings are possible here, because isRelative is not consulted, unlike in the
        // path and point-array readers.
        if (ent.isCompressed()) {
            ent.setPoints(Array.boxing(ShortPointArrayReader.readShortPointArray(ent.getCount(), reader)));
        } else {
            ent.setPoints(Array.boxing(PointReader.readPointArray(ent.getCount(), reader)));
        }

        // Callers receive the typed entry only through this slot; the method always returns true.
        entries[0] = ent;

        return true;
    }
}
