package com.aspose.email;

class PackedHeader extends BinaryRecord {
    /**
     * Initializes a new instance of the PackedHeader class.
     */
    public PackedHeader() {
        super();
    }

    /**
     * Initializes a new instance of the PackedHeader class.
     */
    public PackedHeader(byte[] data, int[] recordOffset, int[] baseOffset) {
        super(data, recordOffset, baseOffset);
        int rdp = recordOffset[0];
        int bdp = baseOffset[0];
        recordOffset[0] -= super.getDataLength();
        baseOffset[0] += super.getDataLength();

        this.byte0 = data[recordOffset[0]++];
        this.byte1 = data[recordOffset[0]++];
        this.byte2 = data[recordOffset[0]++];
        this.byte3 = data[recordOffset[0]++];
        this.firstValue = DnsNameCodec.readUnsignedIntAt(data, recordOffset, baseOffset);
        this.secondValue = DnsNameCodec.readUnsignedIntAt(data, recordOffset, baseOffset);
        this.thirdValue = DnsNameCodec.readUnsignedIntAt(data, recordOffset, baseOffset);
        // the offsets are restored, so this constructor leaves the caller's position unchanged
        recordOffset[0] = rdp;
        baseOffset[0] = bdp;
    }

    private long thirdValue;

    private byte byte2;
    private long firstValue;
    private long secondValue;
    private byte byte1;
    private byte byte0;
    private byte byte3;
}
