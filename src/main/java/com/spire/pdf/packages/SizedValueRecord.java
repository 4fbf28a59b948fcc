/*
 * Parses a record body whose form depends on the inherited length. Lengths 1 and 2 each read one
 * byte, into a value or a sequence number, and length 6 reads three bytes into one value; any
 * other length throws ParseException4.
 */
package com.spire.pdf.packages;

public class SizedValueRecord extends ByteRecord2 {
    @Override
    public int getSize() {
        return 1649100612;
    }
 
    @Override
    public BaseHeader parse(BinaryStream reader) {
        switch (length) {
            case 1: 
            	IntValueRecord2 integer = new IntValueRecord2();
                integer.setValue(reader.readByte());
                return integer;
            case 2: 
            	ByteRecordHeader header = new ByteRecordHeader();
                header.setSequenceNumber(reader.readByte());
                return header;
            case 6: 
            	// Only the first byte passes through signExtend and lands in bits 16 to 23; the
            	// other two go through toUnsigned.
            	TripleByteRecord marker = new TripleByteRecord();
                // three bytes combined into one 24-bit value
                marker.setValue(
                        (VariantConverter.signExtend(reader.readByte(), 8) << 16)
                        + (VariantConverter.toUnsigned(reader.readByte(), 8) << 8)
                        + VariantConverter.toUnsigned(reader.readByte(), 8));
                return marker;
            default:
                throw new ParseException4(LabelledOffset.decode(""));
        }
    }
}
