/*
 * Checks that an EMF comment record's payload starts with a 32-bit signature. If it does, a
 * RecordParser reads the rest of the same memory stream and pushes each record into a
 * RecordCollector, and the collector's list is returned.
 */
package com.aspose.email.internal.emfplus;

import com.aspose.email.internal.emfpluscollection.RecordCollector;
import com.aspose.email.internal.emfplusreading.RecordParser;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfrecords.EmfCommentRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.MemoryStream;

import java.util.List;

public class ItemParser
{
    public static List<EmfPlusRecord> parse(EmfCommentRecord source)
    {
        final MemoryStream ms = new MemoryStream(source.getData());
        // prepare reader
        final MapiStreamReader reader = new MapiStreamReader(ms);

        // "EMF+" signature
        final int sig = reader.readInt32();
        if (sig != 0x2B464D45)
        {
            // Callers get null, not an empty list, when the payload does not start with the
            // signature, so they must check for it.
            return null;
        }

        final RecordCollector builder = new RecordCollector();
        // The parser shares the memory stream, which is now positioned just past the 4-byte
        // signature, so parsing starts at the first record.
        final RecordParser lexer = new RecordParser(builder, ms);
        lexer.parse(source.getSize());

        return builder.getRecords();
    }
}
