/*
 * Reads a header record body of four 32-bit integers in order: a version value held in a new
 * GraphicsVersion, then flags, then horizontal and vertical DPI.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.emfplusobjects.GraphicsVersion;
import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplusrecords.HeaderRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public final class RectReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        final HeaderRecord b = new HeaderRecord(entry[0]);
        final MapiStreamReader reader = new MapiStreamReader(stream);
        // read version
        b.setVersion(new GraphicsVersion());
        b.getVersion().setValue(reader.readInt32());

        b.setFlags(reader.readInt32());
        b.setDpiX(reader.readInt32());
        b.setDpiY(reader.readInt32());

        entry[0] = b;

        return true;
    }
}
