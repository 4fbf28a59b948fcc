/*
 * Pulls variable-width codes out of a stream made of length-prefixed sub-blocks. readSubBlock
 * loads one sub-block into inputBuffer. decodeLiteral moves those bytes into bitBuffer, lowest bit
 * first, and cuts off getCodeSize() bits for each code. decodeNext slides one bit at a time
 * through consumeBits until it meets getExpectedCode().
 */
package com.spire.pdf.packages;

public class BlockCodeReader extends CodeReaderBase {

    private final int windowOffset;
    private final OffsetStream source;
    private byte[] inputBuffer;

    /**
     * Unconsumed bits with the lowest bit first; bitsAvailable counts how many of them are valid.
     */
    private int bitBuffer;
    private int bitMask;
    private int bitsAvailable;
    /**
     * Exclusive end index of the unread bytes in inputBuffer, with inputPos as the next byte to
     * take; it becomes 0 after an empty sub-block.
     */
    private int pendingCount;
    private int inputPos;

    /**
     * State saved before the last code extraction, so that consumeBits can rewind to it.
     */
    private int savedBuffer;
    private int bitCount;

    public OffsetStream getSource() {
        return source;
    }

    @Override
    public DecodedBlock decodeLiteral() {
        DecodedBlock ib = new DecodedBlock();
        ib.success = true;
        int code = getDefaultCode();
        // Example: with code size 9 and no bits held, two bytes (16 bits) are loaded, 9 bits are
        // taken and 7 are left over.
        while (bitsAvailable < getCodeSize()) {
            if (inputPos < pendingCount) {
                bitBuffer |= (VariantConverter.toInt(inputBuffer[inputPos++], 6)) << bitsAvailable;
                bitsAvailable += 8;
            } else {
                DecodedBlock block;
                // A failed sub-block read is returned as it is, still carrying its end-of-stream
                // message.
                if (!(block = readSubBlock().Clone()).success) {
                    return block;
                }
                pendingCount = block.value;
                // A zero-length sub-block ends the loop, and this call then returns
                // getDefaultCode().
                if (pendingCount <= 0) {
                    break;
                }
                // Unread bytes start at windowOffset; with the default offset of 1, that is just
                // past the count byte that readSubBlock stores at index 0.
                pendingCount += windowOffset;
                inputPos = windowOffset;
            }

        }
        if (pendingCount > 0) {
            // Example: with code size 3, a bitBuffer of 0b101101 gives code 0b101 = 5 and leaves
            // 0b101 behind, with 3 fewer bits available.
            code = bitBuffer & bitMask;
            savedBuffer = bitBuffer;
            bitBuffer >>= getCodeSize();
            bitCount = bitsAvailable;
            bitsAvailable -= getCodeSize();
        }
        ib.value = code;
        return ib;
    }

    /**
     * Undoes the last decodeLiteral but drops a single bit instead of a whole code, so the next
     * read starts one bit later.
     */
    public void consumeBits() {
        bitBuffer = savedBuffer;
        bitBuffer >>= 1;
        bitsAvailable = bitCount;
        bitsAvailable--;
    }

    public DecodedBlock readSubBlock() {
        DecodedBlock ib = new DecodedBlock();
        ib.success = false;
        // A sub-block is one count byte followed by that many data bytes.
        int count = source.read(inputBuffer, 0, 1);
        if (count != 1) {
            ib.message = "Unexpected end of stream. Cannot decompress data.";
            return ib;
        }
        int length = VariantConverter.toInt(inputBuffer[0], 6);
        count = source.read(inputBuffer, 1, length);
        if (count != length) {
            ib.message = "Unexpected end of stream. Cannot decompress data.";
            return ib;
        } else {
            ib.success = true;
            ib.value = length;
            return ib;
        }
    }

    @Override
    public void updateMask() {
        // bitMask is cached, so it has to be rebuilt after the code size changes; a size of 9
        // gives 511.
        bitMask = ((1 << getCodeSize()) - 1);
    }

    @Override
    public DecodedBlock decodeNext() {
        DecodedBlock b = decodeLiteral().Clone();
        if (pendingCount != 0) {
            // On a mismatch the window slides one bit and the method recurses, until the expected
            // code appears, pendingCount reaches 0 or a read fails.
            if (b.success && b.value != getExpectedCode()) {
                consumeBits();
                return decodeNext();
            }
        }

        return b;
    }

    public void setInputBuffer(byte[] inputBuffer) {
        this.inputBuffer = inputBuffer;
    }

    public BlockCodeReader(OffsetStream source, int codeBits) {
        this(source, codeBits, 0, 1);
    }

    public byte[] getInputBuffer() {
        return inputBuffer;
    }

    public BlockCodeReader(OffsetStream source, int codeBits, int additionalBits, int inputWindowOffset) {
        super(codeBits, additionalBits);
        if (source == null) {
            throw new NullArgumentException(ConstantTable2.decodeString(""));
        }
        this.source = source;
        windowOffset = inputWindowOffset;
        // A sub-block holds at most 255 data bytes after the offset; because pendingCount starts
        // equal to inputPos, the first decode fetches a sub-block.
        inputBuffer = new byte[255+windowOffset];
        bitMask = ((1 << getCodeSize()) - 1);
        pendingCount = windowOffset;
        inputPos = windowOffset;
    }
}
