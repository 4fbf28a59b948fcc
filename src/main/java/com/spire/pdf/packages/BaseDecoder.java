package com.spire.pdf.packages;

/**
 * A decoder of the entropy-coded data of JPEG scans (ITU T.81, F.2.2): reads the blocks of one
 * minimum coded unit at a time, with the bit reading and Huffman decoding its kinds share.
 * The bit state holds the bit buffer (major) and the count of bits it holds (minor).
 */
public abstract class BaseDecoder {
    protected DecodeContext context;

    protected final BufferedByteReader input;

    /** The DC value last decoded for each band (the predictors, T.81 F.2.1.3.1). */
    protected final int[] predictors = new int[CodecConstants.PLANE_COUNT];

    protected BaseDecoder(DecodeContext context) {
        this.context = context;
        this.input = context.getReader();
    }

    /** Decodes the blocks of the next minimum coded unit into the table's items; false at a stop. */
    public abstract boolean decodeScan(BlockPlaneBuffer table);

    /** Prepares the decoder for the scan just read: its tables and restart count. */
    public abstract void buildHuffmanTables();

    /**
     * Makes the bit buffer hold at least count bits, reading bytes and unstuffing a 0xFF 0x00;
     * at a marker the marker's code is left pending on the input and zero bits are fed (F.2.2.5).
     */
    protected boolean ensureBits(int count, IntPair2[] state) {
        IntPair2 bits = state[0];
        int[] value = {0};
        // Bytes are added whole, so the buffer can end up holding up to 7 bits more than were
        // asked for.
        while (bits.minor < count) {
            int b = 0;
            // Once a marker is pending, no more bytes are read and zero bytes fill the buffer
            // instead.
            if (input.getPending() == 0) {
                if (!input.readUnsignedByte(value)) {
                    return false;
                }
                b = value[0];
                if (b == 0xFF) {
                    // 0xFF 0x00 is a stuffed data byte, so b stays 0xFF; any other second byte is
                    // a marker code.
                    input.readUnsignedByte(value);
                    if (value[0] != 0) {
                        input.setPending(value[0]);
                        b = 0;
                    }
                }
            }
            bits.major = (bits.major << 8) | b;
            bits.minor += 8;
        }
        return true;
    }

    /** Takes the next count bits of the buffer, which must hold them. */
    protected int readBits(int count, IntPair2[] state) {
        IntPair2 bits = state[0];
        bits.minor -= count;
        // For example, with minor 10 and count 3, minor becomes 7 and the bits of major from 9
        // down to 7 are returned.
        return (bits.major >> bits.minor) & ((1 << count) - 1);
    }

    /** Decodes one Huffman-coded value with the table (T.81 F.2.2.3); false if the data end or no code matches. */
    protected boolean decodeHuffman(CodeDef table, int[] output, IntPair2[] state) {
        if (table == null) {
            return false;
        }
        byte[] counts = table.getBits();
        byte[] values = table.getValues();
        int code = 0;
        int first = 0;
        int index = 0;
        for (int length = 1; length <= 16; length++) {
            if (!ensureBits(1, state)) {
                return false;
            }
            // Canonical codes: the codes of one length are consecutive, starting at first.
            code = (code << 1) | readBits(1, state);
            int count = counts[length - 1] & 0xFF;
            // code - first is the code's rank among codes of this length; index is where this
            // length's values start.
            if (code - first < count) {
                output[0] = values[index + code - first] & 0xFF;
                return true;
            }
            index += count;
            // The first code of the next length is one past the last code of this length, shifted
            // left.
            first = (first + count) << 1;
        }
        // No code of up to 16 bits matched, so the data do not fit this table.
        return false;
    }

    /** Extends a value of the given bit count to its signed value (T.81 F.2.2.1, EXTEND). */
    protected static int extendValue(int value, int count) {
        // For example, with count 3, the value 2 is below 4 and gives 2 - 8 + 1 = -5, while 5
        // stays 5.
        return value < (1 << (count - 1)) ? value - (1 << count) + 1 : value;
    }
}
