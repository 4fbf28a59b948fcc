/*
 * Reads a record body made of one 32-bit float into a FloatValueRecord and returns that record
 * through slot 0 of the entry array.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplusrecords.FloatValueRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class WordFieldReader extends EntryReader
{

    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        final FloatValueRecord ev = new FloatValueRecord(entry[0]);
        final MapiStreamReader mapiReader = new MapiStreamReader(stream);

        // Exactly 4 bytes are consumed; any further body bytes are left unread by this method.
        ev.setValue(mapiReader.readSingle());

        entry[0] = ev;
        return true;
    }
}
