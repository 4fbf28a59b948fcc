package com.spire.pdf.packages;

/**
 * Reads bits from a byte source; a 0xFF byte is followed by a byte of which only 7 bits are used.
 */
public class BitReader3 {

    /** Byte read after a 0xFF byte. */
    public int previousByte;

    /** Current input byte. */
    public int currentByte;

    /** Buffered input for reading the data */
    public ByteBuffer2 bufferedInput;

    /** Indicates if read from byteBuffer */
    public boolean fromBuffer;

    /** Input stream for reading the data. */
    public RandomAccessSource input;

    /** Number of bits remaining in the current byte. */
    public int bitCount;

    public void resetToBuffer(ByteBuffer2 byteBuffer) {
        this.bufferedInput = byteBuffer;
        this.fromBuffer = true;
        currentByte = 0;
        bitCount = 0;
    }

    /** Discards the current byte and its remaining bits. */
    public void reset() {
        // Clearing currentByte as well as bitCount stops a pending 0xFF from making the next read
        // use previousByte.
        currentByte = 0;
        bitCount = 0;
    }

    public BitReader3(ByteBuffer2 byteBuffer) {
        this.bufferedInput = byteBuffer;
        this.fromBuffer = true;
    }

    /**
     * Reads a single bit.
     *
     * @return the bit that was read
     * @throws Exception any read error
     */
    public int readBit() throws Exception {
        if (bitCount == 0) {
            // After a 0xFF byte, the next byte is already in previousByte; it supplies only 7
            // bits, so its top bit is never returned.
            if (currentByte != 0xFF) {
                if (fromBuffer) {
                    currentByte = bufferedInput.read();
                } else {
                    currentByte = input.readByte() & 0xff;
                }
                bitCount = 8;
                if (currentByte == 0xFF) {
                    if (fromBuffer) {
                        // The byte after 0xFF is fetched at once and held until the 8 bits of the
                        // 0xFF are used up.
                        previousByte = bufferedInput.read();
                    } else {
                        previousByte = input.readByte() & 0xff;
                    }
                }
            } else {
                currentByte = previousByte;
                bitCount = 7;
            }
        }
        // Bits come out most significant first; the pre-decrement leaves bitCount as the number
        // left after this bit.
        return (currentByte >> --bitCount) & 0x00000001;
    }

    /**
     * Reads multiple bits.
     *
     * @param count the number of bits to read
     * @return the bits read
     * @throws Exception any read error
     */
    public int readBits(int count) throws Exception {
        // This fast path applies when the current byte still holds enough bits. count must stay
        // below 32 for the mask to work, and count 0 returns 0.
        if (count <= bitCount) {
            bitCount -= count;
            return (currentByte >> bitCount) & ((1 << count) - 1);
        }

        int bits = 0;
        do {
            bits <<= bitCount;
            count -= bitCount;
            // bitCount equals the requested count here, so this call takes the fast path and
            // leaves bitCount at 0. With 3 bits left and count 5, it takes those 3, then the top 2
            // of the next byte.
            bits |= readBits(bitCount);
            // bitCount is zero
            if (currentByte != 0xFF) {
                if (fromBuffer) {
                    currentByte = bufferedInput.read();
                } else {
                    currentByte = input.readByte() & 0xff;
                }
                bitCount = 8;
                if (currentByte == 0xFF) {
                    if (fromBuffer) {
                        previousByte = bufferedInput.read();
                    } else {
                        previousByte = input.readByte() & 0xff;
                    }
                }
            } else {
                currentByte = previousByte;
                bitCount = 7;
            }
        } while (count > bitCount);
        bits <<= count;
        bitCount -= count;
        bits |= (currentByte >> bitCount) & ((1 << count) - 1);

        return bits;
    }

    /**
     * Resets this class for new input data.
     *
     * @param input the input source
     */
    public void resetToInput(RandomAccessSource input) {
        this.input = input;
        this.fromBuffer = false;
        currentByte = 0;
        bitCount = 0;
    }

    public BitReader3(RandomAccessSource input) {
        this.input = input;
        this.fromBuffer = false;
    }
}
