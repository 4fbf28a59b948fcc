/*
 * Reads two 32-bit floats, in stream order, into the first and second values of a FloatPairRecord,
 * consuming 8 bytes, and puts that record in slot 0 of the entry array.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplusrecords.FloatPairRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class PairShortReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        final FloatPairRecord ev = new FloatPairRecord(entry[0]);
        final MapiStreamReader reader = new MapiStreamReader(stream);
        ev.setFirstValue(reader.readSingle());
        ev.setSecondValue(reader.readSingle());
        entry[0] = ev;
        return true;
    }
}
