package com.aspose.email.internal.emfplusreading;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplustypes.RecordType;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.io.Stream;

/**
 * Base for readers that turn a generic record into a typed one; read gets a one-element array and
 * puts the typed record into entry[0].
 */
public abstract class EntryReader
{
    /**
     * Reads the record data and replaces entry[0] with the typed record.
     */
    public abstract boolean read(final EmfPlusRecord[] entry, final Stream reader);

    /**
     * Reads the record header.
     *
     * @return false if the record type is not a known one
     */
    public static boolean readEntry(final EmfPlusRecord entry, final Stream stream)
    {
        final MapiStreamReader stream_reader = new MapiStreamReader(stream);

        boolean result = true;

        // record type
        final short val = stream_reader.readInt16();
        if (com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(RecordType.class), val))
        {
            entry.setRecordType(val);
        }
        else
        {
            // Flags and both sizes are still read below, so the 12-byte header is consumed even
            // for an unknown type and the stream stays aligned.
            result = false;
        }

        // flags
        entry.setFlags(stream_reader.readInt16());

        // record size
        entry.setSize(stream_reader.readInt32());
        // data size
        entry.setDataSize(stream_reader.readInt32());

        return result;
    }
}
