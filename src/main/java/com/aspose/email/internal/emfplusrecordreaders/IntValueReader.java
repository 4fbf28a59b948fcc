/*
 * Reads a record whose body is one 32-bit integer and stores it as the value of an IntValueRecord,
 * which replaces the header record in slot 0.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplusrecords.IntValueRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class IntValueReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        final IntValueRecord ev = new IntValueRecord(entry[0]);
        final MapiStreamReader reader = new MapiStreamReader(stream);
        // Only these 4 bytes are read, whatever the header's data size says.
        ev.setValue(reader.readInt32());
        entry[0] = ev;
        return true;
    }
}
