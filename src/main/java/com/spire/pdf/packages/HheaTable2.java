/*
 * Holds the 'hhea' table fields, reading them in file order and writing them back in the same
 * order. A serialized table is 36 bytes.
 */
package com.spire.pdf.packages;

/**
 * The 'hhea' table of a TrueType font read whole from a big-endian reader (OpenType spec,
 * "hhea — Horizontal Header Table"), its fields open to a subsetting writer, which sets
 * numberOfHMetrics to the glyphs kept and writes the table back.
 */
public class HheaTable2 extends SfntTable {
    public long version;
    public short ascender;
    public short descender;
    public short lineGap;
    /**
     * The unsigned 16-bit fields are kept in int, and the 32-bit version in long, so values above
     * the signed short range keep their sign.
     */
    public int advanceWidthMax;
    public short minLeftSideBearing;
    public short minRightSideBearing;
    public short xMaxExtent;
    public short caretSlopeRise;
    public short caretSlopeRun;
    public short caretOffset;
    public short metricDataFormat;
    /**
     * A subsetting writer may change this count before write; the other fields go back out exactly
     * as they were read.
     */
    public int numberOfHMetrics;

    public HheaTable2(BigEndianReader reader) {
        version = reader.readUInt32();
        ascender = reader.readShort();
        descender = reader.readShort();
        lineGap = reader.readShort();
        advanceWidthMax = reader.readUInt16();
        minLeftSideBearing = reader.readShort();
        minRightSideBearing = reader.readShort();
        xMaxExtent = reader.readShort();
        caretSlopeRise = reader.readShort();
        caretSlopeRun = reader.readShort();
        caretOffset = reader.readShort();
        // The reader skips 8 reserved bytes, four shorts, so that metricDataFormat is read at its
        // offset.
        for (int i = 0; i < 4; i++) {
            reader.readShort(); // reserved
        }
        metricDataFormat = reader.readShort();
        numberOfHMetrics = reader.readUInt16();
    }

    public short getAscender() {
        return ascender;
    }

    public short getDescender() {
        return descender;
    }

    public short getLineGap() {
        return lineGap;
    }

    @Override
    public void write(BigEndianWriter writer) {
        writer.writeUInt32(version);
        writer.writeShort(ascender);
        writer.writeShort(descender);
        writer.writeShort(lineGap);
        writer.writeUInt16(advanceWidthMax);
        writer.writeShort(minLeftSideBearing);
        writer.writeShort(minRightSideBearing);
        writer.writeShort(xMaxExtent);
        writer.writeShort(caretSlopeRise);
        writer.writeShort(caretSlopeRun);
        writer.writeShort(caretOffset);
        // The reserved shorts are written as zeros, whatever was read, so the layout stays 36
        // bytes.
        for (int i = 0; i < 4; i++) {
            writer.writeShort(0);
        }
        writer.writeShort(metricDataFormat);
        writer.writeUInt16(numberOfHMetrics);
    }
}
