package com.spire.pdf.packages;

/**
 * Reads a Windows metafile's little-endian fields.
 */
public class WmfRecordReader extends EndianDataReader {
    /**
     * Positions the reader on the stream it is given; all reads start at that stream's current
     * position.
     */
    public WmfRecordReader(StreamBase stream) {
        super(stream, false);
    }

    /** The stream read, placed where the reader stands. */
    public StreamBase getReader() {
        return getBaseStream();
    }

    /**
     * Signed: a field read as 0xFFFF gives -1 here but 65535 from readUInt16.
     */
    public short readInt16() {
        return readShort();
    }

    public int readUInt16() {
        return readUnsignedShort();
    }

    /**
     * Returned as long so values up to 4294967295 stay positive.
     */
    public long readUInt32() {
        return readUnsignedInt();
    }

    /**
     * Moves the position by count bytes without reading them; a negative count moves it back.
     */
    public void skip(int count) {
        StreamBase stream = getBaseStream();
        stream.setPosition(stream.getPosition() + count);
    }

    // Skips a record's reference point (its y and x, two 16-bit values), as META_EXTTEXTOUT starts.
    public void skipHeader() {
        skip(4);
    }

    // Skips the optional clipping/opaquing rectangle (four 16-bit values) of META_EXTTEXTOUT.
    public void skipPadding() {
        skip(8);
    }
}
