/*
 * Reads and writes the fixed-layout sfnt 'head' font header as big-endian fields in one set order,
 * which write repeats exactly, so a read followed by a write reproduces the same field sequence.
 * read rejects a table whose version or magic number does not match. The getters expose units per
 * em, the loca offset format and the low style bits.
 */
package com.spire.pdf.packages;

public class HeadTable2 extends SfntTable {
	public static HeadTable2 read(BigEndianReader reader){
		HeadTable2 m=new HeadTable2();
		m.version = reader.readUInt32();

        // Only version 0x00010000 is accepted; any other value throws before any further field is
        // read.
        if ((int)m.version != 0x00010000)
            throw new UnsupportedOperationException(GlyphEncoding.decodeString(""));

        m.fontRevision = reader.readUInt32();

        m.checkSumAdjustment = reader.readUInt32();

        m.magicNumber = reader.readUInt32();

        // 0x5F0F3CF5 is the fixed magic number of the head table; a mismatch means the bytes are
        // not a valid header.
        if ((int)m.magicNumber!=0x5F0F3CF5)
            throw new UnsupportedOperationException(BrushStyles.decodeString(""));
        
        m.flags = reader.readUInt16();

        m.unitsPerEm = reader.readUInt16();

        // The created and modified timestamps are kept as raw 64-bit values, with no conversion.
        m.created = reader.readInt64();

        m.modified = reader.readInt64();

        m.xMin = reader.readInt16();
        m.yMin = reader.readInt16();
        m.xMax = reader.readInt16();
        m.yMax = reader.readInt16();

        m.macStyle = reader.readUInt16();

        m.lowestRecPPEM = reader.readUInt16();

        m.fontDirectionHint = reader.readInt16();

        m.indexToLocFormat = reader.readInt16();

        
        m.glyphDataFormat = reader.readInt16();
        
        return m;

	}
	/**
	 * Unsigned 32-bit fields are held in long and unsigned 16-bit fields in int, so they stay
	 * non-negative.
	 */
	public long version;
    public long fontRevision;
    public long checkSumAdjustment;
    public long magicNumber;
    public int flags;
    public int unitsPerEm;
    public long created;
    public long modified;
    public short xMin;
    public short yMin;
    public short xMax;
    public short yMax;
    public int macStyle;
    public int lowestRecPPEM;
    public short fontDirectionHint;
    public short indexToLocFormat;
    public short glyphDataFormat;
    public int getUnitsPerEm()
    {
        return unitsPerEm;
    }

    public short getIndexToLocFormat()
    {
        return indexToLocFormat;
    }

    public boolean isLongIndexToLocFormat()
    {
        return indexToLocFormat == 0;
    }

    public void setLongIndexToLocFormat(boolean value)
    {
        indexToLocFormat = (short)(value ? 0 : 1);
    }

    public int getMacStyle()
    {
        int result = 0;

        // Keeps only the low three bits of macStyle; for example, 0x0023 yields 3 because bit 5 is
        // dropped.
        if ((macStyle & 1) != 0)
            result |= 1;
        if ((macStyle & 2) != 0)
        	result |= 2;
        if ((macStyle & 4) != 0)
            result |= 4;

        return result;
    }
    @Override
    public void write(BigEndianWriter writer) {
    	try {

    		writer.writeUInt32(version);
            writer.writeUInt32(fontRevision);
            writer.writeUInt32(checkSumAdjustment);
            writer.writeUInt32(magicNumber);
            // Masking with 0xFFFF writes only the low 16 bits of each int-held field.
            writer.writeUInt16(flags & 0xFFFF);
            writer.writeUInt16(unitsPerEm & 0xFFFF);
            writer.writeInt64(created);
             writer.writeInt64(modified);
            writer.writeInt16(xMin);
            writer.writeInt16(yMin);
            writer.writeInt16(xMax);
            writer.writeInt16(yMax);
            writer.writeUInt16(macStyle & 0xFFFF);
            writer.writeUInt16(lowestRecPPEM & 0xFFFF);
            writer.writeInt16(fontDirectionHint);
            writer.writeInt16(indexToLocFormat);
             writer.writeInt16(glyphDataFormat);
        } catch (Exception e) {

            e.printStackTrace();
        }

	}
}
