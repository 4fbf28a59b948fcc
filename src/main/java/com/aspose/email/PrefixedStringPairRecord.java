/*
 * Reads a record made of a 16-bit number and two character strings. The base record parses first,
 * then the fields are read from the rewound position.
 */
package com.aspose.email;

class PrefixedStringPairRecord extends BinaryRecord
{

    private int number;
    private String firstText;
    private String secondText;

    // Constructors
    public PrefixedStringPairRecord()
    {
    }

    public PrefixedStringPairRecord(byte[] bytes, int[] offset, int[] size)
    {
        super(bytes, offset, size);
        
        // step back over the header to read the fields, then restore the caller's position
        int tmoff = offset[0];
        int tmsz = size[0];
        offset[0] -= super.getHeaderSize();
        size[0] += super.getHeaderSize();
        // The mask keeps only the low 16 bits, so number always lies between 0 and 65535.
        this.number = DnsNameCodec.readUnsignedShortAt(bytes, offset, size) & 0xFFFF;
        this.firstText = DnsNameCodec.readCharString(bytes, offset);
        this.secondText = DnsNameCodec.readCharString(bytes, offset);
        offset[0] = tmoff;
        size[0] = tmsz;        
    }
}
