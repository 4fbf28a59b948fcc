package com.spire.pdf.packages;

/**
 * The graphic control extension of a GIF image (introducer 0x21, label 0xF9, a 4-byte block): the
 * packed flags (disposal method in bits 2-4, user input in bit 1, transparent colour in bit 0), the
 * delay in hundredths of a second and the palette index of the transparent colour. It stands just
 * before the image it applies to.
 */
public class ImageHeaderChunk extends AbstractFlagHolder {
    private static final int LABEL = 0xF9;
    private static final int BLOCK_SIZE = 4;
    private static final int TRANSPARENT_FLAG = 1;

    private byte flags;
    private int delay;
    private byte index;

    public ImageHeaderChunk() {
    }

    /**
     * The flags are kept as given; the transparent bit is not derived from the index.
     */
    public ImageHeaderChunk(byte flags, int delay, byte transparentIndex) {
        this.flags = flags;
        this.delay = delay;
        this.index = transparentIndex;
    }

    /** Sets whether the transparent colour index is in force. */
    public void setSmooth(boolean value) {
        // Only bit 0 changes; the disposal and user-input bits keep their values.
        flags = (byte) (value ? (flags | TRANSPARENT_FLAG) : (flags & ~TRANSPARENT_FLAG));
    }

    /** Sets the palette index of the transparent colour. */
    public void setAlpha(byte value) {
        index = value;
    }

    /** The palette index of the transparent colour. */
    public byte getIndex() {
        return index;
    }

    @Override
    public void writeTo(StreamBase stream) {
        // The delay is little-endian: 300 becomes 0x2C, 0x01. The trailing 0 ends the block, so
        // the array is 8 bytes.
        byte[] block = new byte[] {
                HEADER_BYTE, (byte) LABEL, (byte) BLOCK_SIZE, flags,
                (byte) (delay & 0xFF), (byte) ((delay >> 8) & 0xFF), index, 0 };
        stream.write(block, 0, block.length);
    }
}
