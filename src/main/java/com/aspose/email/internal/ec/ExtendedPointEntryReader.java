/*
 * Decodes a glyph-drawing entry from four integer header fields, then the glyph array, then one or
 * glyphCount positions, then an optional matrix. Each later step depends on a header value read
 * earlier, so the four leading reads must stay first and in this order.
 */
package com.aspose.email.internal.ec;

import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emf.MatrixReader;
import com.aspose.email.internal.emf.PointReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.ee.ExtendedPointEntry;
import com.aspose.email.internal.ej.TextDataReader;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.Stream;

public class ExtendedPointEntryReader extends EntryReader {
    @Override
    public boolean read(EmfPlusRecord[] entries, Stream stream) {
        ExtendedPointEntry ent = new ExtendedPointEntry(entries[0]);
        MapiStreamReader reader = new MapiStreamReader(stream);

        ent.setBrushId(reader.readInt32());
        ent.setOptionsFlags(reader.readInt32());
        ent.setMatrixPresent(reader.readInt32());
        ent.setGlyphCount(reader.readInt32());
        ent.setGlyphs(TextDataReader.readGlyphs(ent.getGlyphCount(), reader));

        // When bit 0x1 of the options is set, the glyphs just read are passed through lookupGlyphs
        // and replaced by its result, so the raw array is not kept.
        if ((ent.getOptionsFlags() & 0x00000001) == 0x00000001)
            ent.setGlyphs(TextDataReader.lookupGlyphs(ent.getGlyphs()));

        // with flag 0x4 set only a single position is stored
        int numPoints = 1;
        if ((ent.getOptionsFlags() & 0x00000004) != 0x00000004)
            numPoints = ent.getGlyphCount();

        // Example: glyphCount 5 with bit 0x4 clear reads 5 points; with that bit set, it reads 1
        // point whatever the count.
        ent.setGlyphPositions(PointReader.readPointArray(numPoints, reader));

        // Only the exact value 1 reads a matrix; any other value leaves it unset and reads no more
        // bytes.
        if (ent.getMatrixPresent() == 1)
            ent.setMatrix(MatrixReader.readMatrix(reader));

        entries[0] = ent;

        return true;
    }
}
