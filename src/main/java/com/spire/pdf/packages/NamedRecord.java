/*
 * Parses a record whose payload starts with two 4-byte ints, version and flags, followed by a
 * zero-terminated name. The name bytes are stored without the terminator, and toString decodes
 * them as ASCII.
 */
package com.spire.pdf.packages;

public class NamedRecord extends SignatureRecord
{

    public int version;
    public int flags;
    public byte nameBytes[];

    @Override
    public String toString()
    {
        // The name is decoded as ASCII, so bytes above 127 do not round-trip as text.
        return (new StringBuilder()).insert(0, "[")
                .append(super.toString())
                .append(RecordLabelDecoder.decode(""))
                .append(CharsetDecoder2.getAsciiEncoding().decode(nameBytes, 0, nameBytes.length))
                .append(ParseContext2.reverseText(""))
                .toString();
    }

    public NamedRecord(int signature, byte data[], int offset, int length)
    {
        super(signature, data, offset, length);
        int pos = offset;
        version = BinaryCodec2.readInt(data, pos);
        pos += 4;
        flags = BinaryCodec2.readInt(data, pos);
        pos += 4;
        // the name is a zero-terminated byte string after the two header ints
        int nameLen;
        // The scan stops only at a zero byte, not at length; data with no zero after pos throws
        // ArrayIndexOutOfBoundsException.
        for(nameLen = 0; data[pos + nameLen] != 0; nameLen++);
        nameBytes = new byte[nameLen];
        System.arraycopy(data, pos, nameBytes, 0, nameLen);
    }
}
