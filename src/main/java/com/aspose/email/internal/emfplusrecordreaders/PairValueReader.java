/*
 * Reads a begin-container record body in a fixed order: the destination rectangle, then the source
 * rectangle, then a 32-bit stack index.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.emf.RectangleReader;
import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.BeginContainerRecord;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class PairValueReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        // The destination and source rectangles use the same encoding, so their order of reads
        // alone decides which is which.
        final BeginContainerRecord ev = new BeginContainerRecord(entry[0]);
        final MapiStreamReader reader = new MapiStreamReader(stream);
        ev.setDestinationRectangle(RectangleReader.readRectangle(reader).cloneValue());
        ev.setSourceRectangle(RectangleReader.readRectangle(reader).cloneValue());
        ev.setStackIndex(reader.readInt32());
        entry[0] = ev;
        return true;
    }
}
