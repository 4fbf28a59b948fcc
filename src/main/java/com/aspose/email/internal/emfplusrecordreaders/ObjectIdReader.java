/*
 * Reads a rectangle record: the body is one rectangle read by RectangleReader, and its
 * cloneValue() result is stored on a RectangleRecord that replaces the header record in slot 0.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.emf.RectangleReader;
import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplusrecords.RectangleRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class ObjectIdReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        final RectangleRecord ev = new RectangleRecord(entry[0]);
        ev.setRectangle(RectangleReader.readRectangle(new MapiStreamReader(stream)).cloneValue());

        // This method never returns false; the caller gets the typed record through slot 0.
        entry[0] = ev;
        return true;
    }
}
