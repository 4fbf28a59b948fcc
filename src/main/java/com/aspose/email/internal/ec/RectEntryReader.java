/*
 * Reads a brush id followed by one rectangle, picking the short or full rectangle reader from the
 * entry's compressed flag, and stores the result on a RectEntry returned via entries[0].
 */
package com.aspose.email.internal.ec;

import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emf.RectangleReader;
import com.aspose.email.internal.emf.ShortRectangleReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.ee.RectEntry;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class RectEntryReader extends EntryReader {
    @Override
    public boolean read(EmfPlusRecord[] entries, Stream stream) {
        RectEntry ent = new RectEntry(entries[0]);
        MapiStreamReader reader = new MapiStreamReader(stream);

        ent.setBrushId(reader.readInt32());

        // Both branches convert to the same rectangle type with toRectangle, so code further on
        // sees one type whatever size was stored.
        if (ent.isCompressed())
            ent.setRect(ShortRectangleReader.readShortRectangle(reader).toRectangle());
        else
            ent.setRect(RectangleReader.readRectangle(reader).toRectangle());

        entries[0] = ent;

        return true;
    }
}
