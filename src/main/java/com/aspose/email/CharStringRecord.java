package com.aspose.email;

/// <summary>
/// Character string record
/// </summary>

class CharStringRecord extends BinaryRecord {
    /// <summary>
    /// Record value.
    /// </summary>
    private String value;

    /// <summary>
    /// Default constructor.
    /// </summary>
    public CharStringRecord() {
    }

    /// <summary>
    /// Constructor
    /// </summary>
    /// <param name="bytes">Buffer</param>
    /// <param name="offset">Current offset</param>
    /// <param name="length">Total length</param>
    public CharStringRecord(byte[] bytes, int[] offset, int[] length) {
        super(bytes, offset, length);
        int streamOffset = offset[0];
        int streamLength = length[0];
        offset[0] -= super.getDataLength();
        length[0] += super.getDataLength();

        value = DnsNameCodec.readCharString(bytes, offset);

        offset[0] = streamOffset;
        length[0] = streamLength;
    }
}
