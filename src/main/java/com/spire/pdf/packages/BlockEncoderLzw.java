package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * The LZW compressor of a GIF image block: it codes the palette indices it is given with codes of
 * growing width (up to 12 bits, starting one bit above the minimum code size), starting with a
 * clear code and starting the table over with a clear code once it holds 4096 entries. The codes
 * are packed least significant bit first into data sub-blocks of up to 255 bytes, each emitted
 * with its length byte ahead of it; the end code, the last sub-block and the zero-length block
 * terminator end the stream. (ImageFrame's GIF writer uses it; BlockEncoder is the JPEG
 * compressor's.)
 */
public class BlockEncoderLzw {
    private static final int MAX_BITS = 12;
    private static final int MAX_CODES = 1 << MAX_BITS;
    private static final int MAX_BLOCK = 255;

    private final ChunkWriterBase sink;
    private final int initialBits;
    private final int clearCode;
    private final int endCode;
    private final HashMap<Integer, Integer> table = new HashMap<Integer, Integer>();
    private final byte[] block = new byte[MAX_BLOCK + 1];
    private int blockLength;
    private int codeSize;
    private int maxCode;
    private int nextCode;
    private boolean clearing;
    private int prefix = -1;
    private int bitBuffer;
    private int bitCount;

    /** A compressor emitting through the sink, for the minimum code size given. */
    public BlockEncoderLzw(ChunkWriterBase sink, int initialBitDepth) {
        this.sink = sink;
        // Codes start one bit wider than the pixel depth: depth 8 gives 9-bit codes, clear code
        // 256 and end code 257.
        this.initialBits = initialBitDepth + 1;
        this.clearCode = 1 << initialBitDepth;
        this.endCode = this.clearCode + 1;
    }

    /** Starts the code stream with a clear code. */
    public void begin() {
        this.codeSize = this.initialBits;
        this.maxCode = (1 << this.codeSize) - 1;
        // The first free code comes right after the end code: 258 for depth 8.
        this.nextCode = this.endCode + 1;
        this.table.clear();
        this.prefix = -1;
        this.clearing = false;
        // The stream opens with a clear code, so decoding starts from a fresh table.
        writeCode(this.clearCode);
    }

    /** Codes the first length palette indices of the array. */
    public void writeBlock(byte[] data, int length) {
        for (int i = 0; i < length; i++) {
            int index = data[i] & 0xFF;
            if (this.prefix < 0) {
                this.prefix = index;
                continue;
            }
            // Joins the prefix code and the next index; prefix codes stay below 4096, so the key
            // fits in an int.
            int key = this.prefix << 8 | index;
            Integer code = this.table.get(key);
            // The string keeps growing while it is already in the table.
            if (code != null) {
                this.prefix = code;
                continue;
            }
            // Sends the longest known string, then adds it plus the index as a new code while
            // codes remain.
            writeCode(this.prefix);
            if (this.nextCode < MAX_CODES) {
                this.table.put(key, this.nextCode++);
            } else {
                this.table.clear();
                this.nextCode = this.endCode + 1;
                this.clearing = true;
                writeCode(this.clearCode);
            }
            this.prefix = index;
        }
    }

    /**
     * Ends the code stream once the image's last rows (rowCount of them) are coded: the pending
     * code, the end code, the last sub-block and the block terminator.
     */
    public void setBlockSize(int rowCount) {
        // A prefix left over from writeBlock has not been sent yet.
        if (this.prefix >= 0) {
            writeCode(this.prefix);
            this.prefix = -1;
        }
        writeCode(this.endCode);
        // The remaining bits go out in one last byte, padded with zeros.
        if (this.bitCount > 0) {
            addByte(this.bitBuffer & 0xFF);
            this.bitBuffer = 0;
            this.bitCount = 0;
        }
        flushBlock();
        // The zero-length block ends the image's data.
        this.sink.emit(new byte[] {0}, 1);
    }

    private void writeCode(int code) {
        // Codes are packed from the least significant bit up, as GIF stores them.
        this.bitBuffer |= code << this.bitCount;
        this.bitCount += this.codeSize;
        while (this.bitCount >= 8) {
            addByte(this.bitBuffer & 0xFF);
            this.bitBuffer >>>= 8;
            this.bitCount -= 8;
        }
        // the width changes after the code that fills the current width's range
        if (this.clearing) {
            // Width resets only after the clear code itself was written at the old width.
            this.codeSize = this.initialBits;
            this.maxCode = (1 << this.codeSize) - 1;
            this.clearing = false;
        } else if (this.nextCode > this.maxCode && this.codeSize < MAX_BITS) {
            this.codeSize++;
            this.maxCode = this.codeSize == MAX_BITS ? MAX_CODES : (1 << this.codeSize) - 1;
        }
    }

    private void addByte(int value) {
        // block[0] is kept for the length byte, so data starts at index 1.
        this.block[++this.blockLength] = (byte) value;
        // Each sub-block holds at most 255 data bytes.
        if (this.blockLength == MAX_BLOCK) {
            flushBlock();
        }
    }

    private void flushBlock() {
        if (this.blockLength > 0) {
            // The length byte goes ahead of the data; an empty block is never sent here, because a
            // zero length would end the data.
            this.block[0] = (byte) this.blockLength;
            this.sink.emit(this.block, this.blockLength + 1);
            this.blockLength = 0;
        }
    }
}
