/*
 * Reads a graphics-state record body in a fixed order: four single-byte settings, three 16-bit
 * values, two more single-byte settings and a world-to-device matrix. A trailing region follows
 * only when the record says so.
 */
package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.emf.MatrixReader;
import com.aspose.email.internal.emf.RegionReader;
import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplusrecords.GraphicsStateRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.io.Stream;

public class FlaggedValueReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        final GraphicsStateRecord div = new GraphicsStateRecord(entry[0]);
        MapiStreamReader reader = new MapiStreamReader(stream);

        // The setters follow the exact byte order of the stream, so moving any of them changes
        // which bytes each field receives.
        div.setAntiAliasMode(ArrayHelper.castToUInt8(reader.readByte(), 6));
        div.setTextRenderingHint(ArrayHelper.castToUInt8(reader.readByte(), 6));
        div.setCompositingMode(ArrayHelper.castToUInt8(reader.readByte(), 6));
        div.setCompositingQuality(ArrayHelper.castToUInt8(reader.readByte(), 6));
        div.setRenderingOriginX(reader.readInt16());
        div.setRenderingOriginY(reader.readInt16());
        div.setTextContrast(reader.readInt16());
        div.setFilterType(ArrayHelper.castToUInt8(reader.readByte(), 6));
        div.setPixelOffsetMode(ArrayHelper.castToUInt8(reader.readByte(), 6));
        div.setWorldToDevice(MatrixReader.read(reader));
        // The region is read only when hasOptionalData is true; otherwise the body ends right
        // after the matrix.
        if (div.hasOptionalData())
        {
            div.setOptionalData(RegionReader.readRegion(reader));
        }

        entry[0] = div;
        return true;
    }

}
