/*
 * Decodes an image-attributes id, a source unit, a full-size source rectangle, a count and then
 * count destination points. The source rectangle is always read in full form, while only the
 * points follow the relative and compressed flags, which are tested in that order.
 */
package com.aspose.email.internal.ec;

import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emf.IntPointArrayReader;
import com.aspose.email.internal.emf.PointReader;
import com.aspose.email.internal.emf.RectangleReader;
import com.aspose.email.internal.emf.ShortPointArrayReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.ee.RectangleArrayEntry;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.Array;
import com.aspose.email.system.io.Stream;

public class RectangleArrayEntryReader extends EntryReader {

    @Override
    public boolean read(EmfPlusRecord[] entries, Stream stream) {
        RectangleArrayEntry ent = new RectangleArrayEntry(entries[0]);
        MapiStreamReader reader = new MapiStreamReader(stream);

        ent.setImageAttributesId(reader.readInt32());
        ent.setSourceUnit(reader.readInt32());
        // The compressed flag does not affect this rectangle; it is always read with
        // RectangleReader.
        ent.setSourceRect(RectangleReader.readRectangle(reader).toRectangle());
        ent.setCount(reader.readInt32());

        // If relative and compressed both report true, only the relative reader runs.
        if (ent.isRelative()) {
            ent.setPoints(Array.boxing(IntPointArrayReader.readIntPointArray(ent.getCount(), reader)));
        } else if (ent.isCompressed()) {
            ent.setPoints(Array.boxing(ShortPointArrayReader.readShortPointArray(ent.getCount(), reader)));
        } else {
            ent.setPoints(Array.boxing(PointReader.readPointArray(ent.getCount(), reader)));
        }

        // The filled RectangleArrayEntry replaces the caller's record, and the method returns true
        // in every case.
        entries[0] = ent;

        return true;
    }
}
