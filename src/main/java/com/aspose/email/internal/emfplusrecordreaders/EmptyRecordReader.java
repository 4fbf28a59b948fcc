/*
 * Handles records with no body. It only swaps the header record in slot 0 for an EmptyRecord and
 * reads nothing, so the stream position is left where it was.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplusrecords.EmptyRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class EmptyRecordReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        final EmptyRecord ev = new EmptyRecord(entry[0]);
        final MapiStreamReader mapiReader = new MapiStreamReader(stream);
        entry[0] = ev;
        return true;
    }
}
