/*
 * Reads a brush id, a format id, a text length, a full-size layout rectangle and the text, then
 * keeps whatever remains of the entry's data size as raw trailing bytes. The stream position taken
 * before the first read is what lets that remainder be worked out.
 */
package com.aspose.email.internal.ec;

import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emf.RectangleReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.ee.TextEntry;
import com.aspose.email.internal.ej.TextDataReader;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class TextEntryReader extends EntryReader {

    @Override
    public boolean read(EmfPlusRecord[] entries, Stream stream) {
        TextEntry ent = new TextEntry(entries[0]);
        MapiStreamReader reader = new MapiStreamReader(stream);

        // This is captured before any read, so that the number of bytes used by the structured
        // fields can be measured.
        long posBeforeReading = stream.getPosition();

        ent.setBrushId(reader.readInt32());
        ent.setFormatId(reader.readInt32());
        ent.setLength(reader.readInt32());
        ent.setLayoutRect(RectangleReader.readRectangle(reader).toRectangle());
        ent.setText(TextDataReader.readString(ent.getLength(), reader));

        // the rest of the entry's data is kept as raw bytes
        int bytesAlreadyReaded = (int) (stream.getPosition() - posBeforeReading);
        // Example: a data size of 40 with 36 bytes already consumed reads 4 trailing bytes.
        byte[] misc = reader.readBytes(ent.getDataSize() - bytesAlreadyReaded);
        ent.setTrailingData(misc);

        entries[0] = ent;

        return true;
    }
}
