/*
 * Reads and writes a fixed 36-byte big-endian header: a 32-bit version followed by sixteen 16-bit
 * fields. Both directions use the same field order, so a parsed header writes back field for
 * field. The constructor rejects any header whose version is not 65536.
 */
package com.spire.pdf.packages;

public class FontTableHeader extends SfntTable {
public FontTableHeader(BigEndianReader reader) {
     this.version = reader.readUnsignedInt();
     // Masking keeps the low 32 bits, so the version is compared as an unsigned value; any other
     // value aborts construction with UnsupportedOperationException.
     if ((this.version & 4294967295L) != 65536L)
     {
         throw new UnsupportedOperationException(FontMessages.decode(""));
     }
     this.numTables = reader.readShort();
     this.searchRange = reader.readShort();
     this.entrySelector = reader.readShort();
     // rangeShift and checksum are read unsigned into int fields, so they hold 0 to 65535 instead
     // of going negative.
     this.rangeShift = reader.readUnsignedShort();
     this.checksumAdjust = reader.readShort();
     this.reserved1 = reader.readShort();
     this.reserved2 = reader.readShort();
     this.reserved3 = reader.readShort();
     this.reserved4 = reader.readShort();
     this.reserved5 = reader.readShort();
     this.reserved6 = reader.readShort();
     this.reserved7 = reader.readShort();
     this.reserved8 = reader.readShort();
     this.reserved9 = reader.readShort();
     this.reserved10 = reader.readShort();
     this.checksum = reader.readUnsignedShort();
}
public long version;
public short numTables;
public short searchRange;
public short entrySelector;
public int rangeShift;
public short checksumAdjust;
public short reserved1;
public short reserved2;
public short reserved3;
public short reserved4;
public short reserved5;
public short reserved6;
public short reserved7;
public short reserved8;
public short reserved9;
public short reserved10;
public int checksum;
@Override
public void write(BigEndianWriter writer) {
try {
     {
        writer.writeUnsignedInt(this.version);
        writer.writeShort(this.numTables);
        writer.writeShort(this.searchRange);
        writer.writeShort(this.entrySelector);
        // Masking with 65535 writes only the low 16 bits; a rangeShift of 65535 goes out as the
        // two bytes FF FF.
        writer.writeShort(this.rangeShift & 65535);
        writer.writeShort(this.checksumAdjust);
        writer.writeShort(this.reserved1);
        writer.writeShort(this.reserved2);
        writer.writeShort(this.reserved3);
        writer.writeShort(this.reserved4);
        writer.writeShort(this.reserved5);
        writer.writeShort(this.reserved6);
        writer.writeShort(this.reserved7);
        writer.writeShort(this.reserved8);
        writer.writeShort(this.reserved9);
        writer.writeShort(this.reserved10);
        writer.writeShort(this.checksum & 65535);
    }
}
    catch (Exception e) {
        // Any exception from the writer is printed and swallowed, so the caller gets no signal
        // that writing stopped early.
        e.printStackTrace();
    }
}
}
