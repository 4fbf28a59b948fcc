/*
 * Reads font data whose fields are optional: the flags given at construction decide which values
 * follow in the stream, and each set bit consumes its field in a fixed order from bit 1 up to bit
 * 4096.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.FontData;
import com.aspose.email.internal.io.MapiStreamReader;

class FontDataReader {

    private final int flags;

    public FontDataReader(int flags) {
        this.flags = flags;
    }

    public final FontData read(MapiStreamReader reader) {
        FontData fontData = new FontData();

        // The checks must stay in this bit order because the stream holds the present fields back
        // to back; e.g. flags 0x22 reads startCap then lineStyle, 8 bytes in all.
        if ((flags & 1) > 0) {
            fontData.setTransform(TransformReader.readTransform(reader));
        }

        if ((flags & 2) > 0) {
            fontData.setStartCap(reader.readInt32());
        }

        if ((flags & 4) > 0) {
            fontData.setEndCap(reader.readInt32());
        }

        if ((flags & 8) > 0) {
            fontData.setJoin(reader.readInt32());
        }

        if ((flags & 16) > 0) {
            fontData.setMiterLimit(reader.readSingle());
        }

        if ((flags & 32) > 0) {
            fontData.setLineStyle(reader.readInt32());
        }

        if ((flags & 64) > 0) {
            fontData.setDashCap(reader.readInt32());
        }

        if ((flags & 128) > 0) {
            fontData.setDashOffset(reader.readSingle());
        }

        if ((flags & 256) > 0) {
            fontData.setDashPattern(DashPatternReader.readDashPattern(reader));
        }

        if ((flags & 512) > 0) {
            fontData.setAlignment(reader.readInt32());
        }

        if ((flags & 1024) > 0) {
            fontData.setCompoundLine(CompoundLineReader.readCompoundLine(reader));
        }

        if ((flags & 2048) > 0) {
            fontData.setCustomStartCap(StartCapReader.readStartCap(reader));
        }

        if ((flags & 4096) > 0) {
            fontData.setCustomEndCap(EndCapReader.readEndCap(reader));
        }

        // Fields whose bits are clear keep the FontData defaults, and bits above 4096 are ignored.
        return fontData;
    }
}
