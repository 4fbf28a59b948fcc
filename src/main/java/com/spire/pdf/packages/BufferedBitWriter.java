package com.spire.pdf.packages;

/*
 * Writes arbitrary size bits to the underlying stream. The bits are written from left to right in the byte.
 */
public class BufferedBitWriter extends BitWriterBase {
    private final ByteSink out;

    /**
     * The output buffer, which is then flushed to the output stream
     */
    private final byte[] buffer;
    private final int bufferSize;

    /**
     * Number of free bits in the current byte.
     */
    private int freeBits = 8;

    /**
     * Index of the byte of the buffer being filled.
     */
    private int position;

    /**
     * Constructs a bit output stream
     *
     * @param out    the output stream to write bits to
     * @param bufferSize the buffer size
     */
    public BufferedBitWriter(ByteSink out, int bufferSize) {
        this.out = out;
        buffer = ArrayHelper2.allocateByteArray(bufferSize);
        this.bufferSize = buffer.length;
    }


    /**
     * Writes <i>n</i> bits to this bit output stream.
     *
     * @param bits the bits
     */
    public void writeBits(VersionTriple bits) {
        int bitsLeft = bits.getMajor();
        int value = bits.getKind();

        // we need to break the value up into pieces that fit into a single byte of the buffer
        int bitsToWriteNow = bitsLeft;
        while (bitsToWriteNow > freeBits) {

            // OR the bits we want to write
            this.buffer[position] = (byte) ((this.buffer[position] & 0xff) | value >> (bitsLeft - freeBits));

            bitsLeft -= freeBits;
            bitsToWriteNow = bitsLeft;

            // move to the next byte
            ++position;
            freeBits = 8;
        }

        // OR the bits we want to write
        this.buffer[position] = (byte) (((byte) ((value & BitMasks.MASKS[bitsLeft]) << (freeBits - bitsLeft))) | (this.buffer[position] & 0xff));
        freeBits -= bitsLeft;

        // if we filled the current byte, move to the next byte
        if (freeBits == 0) {
            ++position;
            freeBits = 8;
        }

        // check if itll be full next time
        if (this.position + 3 > this.bufferSize) {
            this.flushBuffer();
        }
    }


    public void alignToByte() {
        if (freeBits != 8) {
            position++;
            freeBits = 8;
        }
    }


    /**
     * Closes this bit output stream.
     */
    public void close() {
        flushBuffer();
        out.flush();
    }

    private void flushBuffer() {
        if (this.position > 0) {
            this.out.write(this.buffer, this.position);

            // there is a "partial" byte in buffer which we should move to [0]
            if (this.freeBits == 8) {
                // just zero it
                ArrayUtils.clearByteRange(this.buffer, 0, this.buffer.length);
            } else {
                this.buffer[0] = this.buffer[position];
                ArrayUtils.clearByteRange(this.buffer, 1, this.buffer.length - 1);
            }

            this.position = 0;
        }
    }
}
