/*
 * Reads a conditional-float record, whose body may hold one 32-bit float, and returns it in slot 0
 * of the entry array.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.ConditionalFloatRecord;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class ConditionalValueReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        final ConditionalFloatRecord ev = new ConditionalFloatRecord(entry[0]);
        MapiStreamReader reader = new MapiStreamReader(stream);

        // the value is only present when the record carries data
        if (ev.getDataSize() > 0)
        {
            ev.setValue(reader.readSingle());
        }

        // With a data size of zero nothing is read and the stream position is unchanged, so the
        // value keeps whatever the ConditionalFloatRecord constructor gave it.
        entry[0] = ev;
        return true;
    }
}
