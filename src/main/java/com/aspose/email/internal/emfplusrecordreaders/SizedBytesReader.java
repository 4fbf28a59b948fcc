/*
 * Reads a comment record body as raw bytes, taking the byte count from the header's data size, and
 * returns a CommentRecord in slot 0.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.CommentRecord;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class SizedBytesReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        final CommentRecord ev = new CommentRecord(entry[0]);
        final MapiStreamReader reader = new MapiStreamReader(stream);
        // A data size of 0 reads no bytes; otherwise the stream advances by exactly that many
        // bytes.
        ev.setData(reader.readBytes(ev.getDataSize()));
        entry[0] = ev;
        return true;
    }
}
