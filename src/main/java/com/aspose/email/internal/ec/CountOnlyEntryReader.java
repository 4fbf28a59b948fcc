/*
 * Produces a CountOnlyEntry using the same single-integer layout as the other count readers, and
 * puts it in place of the record in entries[0].
 */
package com.aspose.email.internal.ec;

import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.ee.CountOnlyEntry;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class CountOnlyEntryReader extends EntryReader {
    @Override
    public boolean read(EmfPlusRecord[] entries, Stream stream) {
        CountOnlyEntry ent = new CountOnlyEntry(entries[0]);
        MapiStreamReader reader = new MapiStreamReader(stream);

        // Consumes exactly four bytes, leaving the stream that much further on for whatever reads
        // next.
        ent.setValue(reader.readInt32());

        entries[0] = ent;

        return true;
    }
}
