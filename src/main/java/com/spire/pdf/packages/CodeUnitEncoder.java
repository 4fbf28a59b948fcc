package com.spire.pdf.packages;

/**
 * A UTF-16 encoder: it writes each code unit, and each surrogate pair, through its subclass,
 * which gives the byte order (EndianAwareWriter). CharEncoder, the name EndianAwareWriter gave
 * it, is the interface of the built char encoders.
 */
public abstract class CodeUnitEncoder extends BaseEncoder {

    public CodeUnitEncoder(TextEncodings options) {
        super(options);
    }

    /** The most bytes the number of characters can encode to. */
    public abstract int encodedLength(int srcLength);

    public abstract void writeUnit(EncodeBuffer dest, int val);

    public abstract void writePair(EncodeBuffer dest, char high, char low);

    /** How many bytes the characters encode to. */
    public abstract int maxByteCount(char[] texts, int offset, int count, boolean flush);

    @Override
    public int maxEncodedLength(int length) {
        return encodedLength(length);
    }

    @Override
    public int encodeAll(char[] input, int position, int length, boolean endOfInput) {
        // Returns the byte count maxByteCount reports, without writing anything.
        return maxByteCount(input, position, length, endOfInput);
    }

    @Override
    public void encode(EncodeBuffer buffer) {
        char c = buffer.input[buffer.position++];
        // A high surrogate goes out as a pair only when its low surrogate lies before the limit.
        // Otherwise it is written as a single unit, as an unpaired surrogate is.
        if (Character.isHighSurrogate(c) && buffer.position < buffer.limit
                && Character.isLowSurrogate(buffer.input[buffer.position])) {
            writePair(buffer, c, buffer.input[buffer.position++]);
        } else {
            writeUnit(buffer, c);
        }
    }
}
