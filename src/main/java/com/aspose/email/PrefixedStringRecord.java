package com.aspose.email;

class PrefixedStringRecord extends BinaryRecord
{
    //Fields
    private String value;
    // Constructors
    public PrefixedStringRecord()
    {
    }

    public PrefixedStringRecord(byte[] bytes, int[] offset, int[] size)
    {
        super(bytes, offset, size);
        
        // step back over the header to read the text, then restore the caller's position
        int tmoff = offset[0];
        int tmsz = size[0];
        offset[0] -= super.getHeaderSize();
        size[0] += super.getHeaderSize();
        this.value = DnsNameCodec.readCharString(bytes, offset);
        offset[0] = tmoff;
        size[0] = tmsz;                
    }
}
