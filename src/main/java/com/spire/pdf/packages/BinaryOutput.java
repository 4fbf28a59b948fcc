package com.spire.pdf.packages;

/**
 * The big-endian writer CffIndexWriter writes a CFF INDEX with: it can move to a position of its
 * stream, write an offset in the offset size the INDEX gives (1 to 4 bytes) and an item's bytes.
 */
public class BinaryOutput extends BigEndianWriter {

    public BinaryOutput(StreamBase stream) {
        super(stream);
    }

    public void seek(long position) {
        // Moves the underlying stream, so the writes that follow land at that position.
        getStream().setPosition(position);
    }

    /** Writes the offset in offSize bytes, most significant first. */
    public void writeOffset(int offSize, int offset) {
        // offSize 2 with offset 0x0102 writes 0x01, 0x02; bits above offSize bytes are dropped.
        for (int shift = (offSize - 1) * 8; shift >= 0; shift -= 8) {
            writeByte((offset >>> shift) & 0xFF);
        }
    }

    public void writeItem(byte[] item) {
        write(item, 0, item.length);
    }
}
