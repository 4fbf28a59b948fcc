package com.spire.pdf.packages;

/**
 * A decoder of a fixed-width encoding: the input is read one whole block at a time (hasFullBlock,
 * readFourBytes), the block's bytes are joined into one code point in the byte order given
 * (joinBytes), and the code point is written out as chars (writeCodePoint). Bytes of an unfinished
 * block are kept for the next call, or decoded with the fallback when the input ends.
 */
public abstract class BlockCodec2 extends BufferedDecoder {

    /**
     * Byte order joinBytes uses when it turns a block into a code point.
     */
    public boolean bigEndian;

    public BlockCodec2(boolean bigEndian, TextEncodings encoding) {
        super(encoding);
        this.bigEndian = bigEndian;
    }

    public abstract int estimateEncodedSize(int maxCodePoints);

    public abstract int joinBytes(int[] bytes);

    public abstract void writeCodePoint(CodecBuffer output, int code);

    public abstract int[] readFourBytes(CodecBuffer input);

    public abstract boolean hasFullBlock(CodecBuffer input);

    public int getMaxCharCount(int byteCount) {
        // Bounded by the subclass's estimate for that many bytes.
        return estimateEncodedSize(byteCount);
    }

    @Override
    public void decodeChunk(CodecBuffer buffer) {
        while (hasFullBlock(buffer)) {
            // Each full block becomes one code point, its bytes joined in the set byte order.
            writeCodePoint(buffer, joinBytes(readFourBytes(buffer)));
        }
        // Bytes short of a full block are kept for the next chunk instead of being decoded now.
        if (buffer.inputPos < buffer.inputEnd) {
            saveLeftover(buffer);
        }
    }
}
