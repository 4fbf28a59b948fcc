/*
 * Reads two character strings from a binary record's data. The base constructor parses the record,
 * the offset is rewound to the data start, both strings are read, and the caller's offset and
 * length are then restored.
 */
package com.aspose.email;

class DecodedBinaryPair extends BinaryRecord
{
    private String firstValue;

    private String secondValue;

    public DecodedBinaryPair()
    {
    }

    public DecodedBinaryPair(byte[] message, int[] readOffset, int[] bytesLength)
    {
        super(message, readOffset, bytesLength);
        int offset = readOffset[0];
        int contentLength = bytesLength[0];
        readOffset[0] -= super.getDataLength();
        bytesLength[0] += super.getDataLength();
        firstValue = DnsNameCodec.readCharString(message, readOffset);
        secondValue = DnsNameCodec.readCharString(message, readOffset);
        readOffset[0] = offset;
        bytesLength[0] = contentLength;
    }
}
