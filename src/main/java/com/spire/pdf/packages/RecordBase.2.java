package com.spire.pdf.packages;

import java.io.IOException;

public abstract class RecordBase extends AbstractDecoder {
    public short second;
    public short first;
    public short fourth;
    public short third;

    @Override
    public void writeBytes(byte[] data, int offset, int count) throws EncodingException, IOException {
        this.first = BigEndianReader.readShort(data, offset);
        offset += 2;
        this.second = BigEndianReader.readShort(data, offset);
        offset += 2;
        this.third = BigEndianReader.readShort(data, offset);
        offset += 2;
        this.fourth = BigEndianReader.readShort(data, offset);
        offset += 2;
    }

    public RecordBase(short v1, short v2, short v3, short v4) {
        super();
        this.fourth = v1;
        this.third = v2;
        this.second = v3;
        this.first = v4;
    }

    public RecordBase() {
        super();
    }

    @Override
    public int getCapacity() {
        return 8;
    }

    @Override
    public int readBytes(byte[] data, int offset) {
        BigEndianReader.writeShort(data, offset, this.first);
        offset += 2;
        BigEndianReader.writeShort(data, offset, this.second);
        offset += 2;
        BigEndianReader.writeShort(data, offset, this.third);
        offset += 2;
        BigEndianReader.writeShort(data, offset, this.fourth);
        offset += 2;
        return offset;
    }
}
