/*
 * Reads a record header: object id, a float scale, unit, style, a reserved int32 and a length,
 * then a name read by UnicodeTextReader using that length, so the length must be read first.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.RecordHeader;
import com.aspose.email.internal.emfio.UnicodeTextReader;
import com.aspose.email.internal.io.MapiStreamReader;

public class RecordHeaderReader {

    public static RecordHeader readRecordHeader(MapiStreamReader reader) {
        RecordHeader header = new RecordHeader();
        header.setObjectId(ObjectIdReader.readObjectId(reader));
        header.setScale(reader.readSingle());
        header.setUnit(reader.readInt32());
        header.setStyle(reader.readInt32());
        header.setReserved(reader.readInt32());
        header.setLength(reader.readInt32());
        header.setName(UnicodeTextReader.readText(header.getLength(), reader));
        return header;
    }
}
