/*
 * Encodes bytes as Base64 character bytes, turning every three input bytes into four characters
 * looked up in Base64Tables.encodeTable. processBlock encodes exactly one three-byte group per
 * call, and processFinal takes the remaining zero to three bytes and returns them encoded with '='
 * padding. Both entry points delegate to the static encodeGroup and encode helpers, which can also
 * be called directly without an instance. A disposed flag, set by close or dispose and never
 * cleared, makes both entry points throw from then on.
 */
package com.spire.pdf.packages;

/** Base64 encoding transform from bytes to Base64 character bytes. **/
public class Base64Encoder2 implements BlockCipher7 {
    /**
     * Starts false and is set only by closeInternal; once true, processFinal and processBlock
     * throw ClosedStreamException before checking any argument.
     */
    private boolean disposed;

    /**
     * Together with BYTES_PER_GROUP this fixes the 3:4 ratio, because 24 input bits split into
     * four 6-bit table indices.
     */
    private static final int CHARS_PER_GROUP = 4;
    private static final int BYTES_PER_GROUP = 3;
    @Override
    public int getInputBlockSize() {
        return BYTES_PER_GROUP;
    }

    @Override
    public int getOutputBlockSize() {
        return CHARS_PER_GROUP;
    }

    @Override
    public boolean canTransformMultipleBlocks() {
        // Each processBlock call handles a single group, so a caller with more data must call it
        // once per three bytes.
        return false;
    }

    @Override
    public boolean supportsReuse() {
        return true;
    }

    @Override
    public byte[] processFinal(byte[] input, int inputOrigin,
                               int inputLength) {
        if (disposed)
            throw new ClosedStreamException(ByteUtils2.decode(""));

        if (input == null)
            throw new NullArgumentException(ParameterNames.decode(""));
        if (inputLength < 0)
            throw new ArgumentOutOfRangeException2(
                    ByteUtils2.decode(""), ParameterNames.decode(""));
        if (inputOrigin > input.length - inputLength)
            throw new ArgumentException2(ByteUtils2.decode("") +
                    ErrorMessages29.format(ParameterNames.decode("")));

        // A final call may carry at most one group; zero bytes give an empty array, and one or two
        // bytes give four padded characters.
        if (inputLength > getInputBlockSize())
            throw new ArgumentException2(ByteUtils2.decode("") +
                    ErrorMessages29.format(ParameterNames.decode("")));

        return encode(input, inputOrigin, inputLength);
    }

    @Override
    public int processBlock(byte[] input, int inputOrigin,
            int inputLength, byte[] output, int outputOrigin) {
        if (disposed)
            throw new ClosedStreamException(ByteUtils2.decode(""));

        if (input == null)
            throw new NullArgumentException(ParameterNames.decode(""));
        if (output == null)
            throw new NullArgumentException(ByteUtils2.decode(""));

        if (inputLength < 0)
            throw new ArgumentException2(ParameterNames.decode(""),
                    ByteUtils2.decode(""));
        if (inputLength > input.length)
            throw new ArgumentException2(ParameterNames.decode(""),
                    ErrorMessages29.format(
                            ByteUtils2.decode("")));

        if (inputOrigin < 0)
            throw new ArgumentOutOfRangeException2(ParameterNames
                    .decode(""), ByteUtils2.decode(""));
        if (inputOrigin > input.length - inputLength)
            throw new ArgumentException2(ParameterNames
                    .decode("")
                    + ErrorMessages29
                            .format(ByteUtils2.decode("")));

        if (outputOrigin < 0)
            throw new ArgumentOutOfRangeException2(ParameterNames
                    .decode(""), ByteUtils2.decode(""));
        if (outputOrigin > output.length - inputLength)
            throw new ArgumentException2(ParameterNames
                    .decode("")
                    + ErrorMessages29
                            .format(ByteUtils2.decode("")));

        // encodeGroup reads exactly three bytes starting at inputOrigin and writes four characters
        // starting at outputOrigin.
        encodeGroup(input, inputOrigin, inputLength,
                output, outputOrigin);

        // The number of characters written is always four, whatever inputLength was.
        return getOutputBlockSize();
    }

    public void close() {
        // Does the same as dispose but without the suppressFinalize call.
        closeInternal(true);
    }

    @Override
    public void dispose() {

        // Mark as disposed
        closeInternal(true);

        VariantConverter.suppressFinalize(this);
    }

    /**
     * Encodes a group of 3 bytes as 4 Base64 characters.
     */
    public static void encodeGroup(byte[] input, int inputOrigin,
            int inputLength, byte[] chars, int charsOrigin) {
        // The & 0xFF masks undo Java's signed bytes; without them a byte such as 0x80 would
        // sign-extend and the right shifts would give negative indices. For example, 77, 97, 110
        // split into the indices 19, 22, 5 and 46.
        byte[] chars64 = Base64Tables.encodeTable;
        int i1 = input[inputOrigin + 0] & 0xFF;
        int i2 = input[inputOrigin + 1] & 0xFF;
        int i3 = input[inputOrigin + 2] & 0xFF;
        chars[charsOrigin + 0] = chars64[i1 >> 2];
        chars[charsOrigin + 1] = chars64[((i1 << 4) & 0x30) | (i2 >> 4)];
        chars[charsOrigin + 2] = chars64[((i2 << 2) & 0x3C) | (i3 >> 6)];
        chars[charsOrigin + 3] = chars64[i3 & 0x3F];
    }

    /**
     * Encodes a byte range as Base64.
     * @param buffer the buffer to be encoded.
     * @param bufferOrigin offset in the buffer.
     * @param bufferLength length to be encoded.
     * @return the encoded byte array.
     */
    public static byte[] encode(byte[] buffer,
            int bufferOrigin, int bufferLength) {

        // The output is sized as ceil(length / 3) * 4. For example, 5 bytes give groups = 1 and
        // extra = 2, so (5 + 2) / 3 * 4 = 8 characters.
        int groups = bufferLength / BYTES_PER_GROUP;
        int extra = bufferLength % BYTES_PER_GROUP;
        byte[] chars = new byte[bufferLength != 0 ? ((bufferLength + BYTES_PER_GROUP - 1) / BYTES_PER_GROUP)
                * CHARS_PER_GROUP
                : 0];
        int charsIndex = 0;

        // Bytes -> Chars, for each group
        for (int i = 0; i < groups; i++) {
            encodeGroup(buffer, bufferOrigin, BYTES_PER_GROUP, chars,
                    charsIndex);
            // bufferOrigin doubles as the read cursor, so after the loop it points at the first
            // leftover byte.
            bufferOrigin += BYTES_PER_GROUP;
            charsIndex += CHARS_PER_GROUP;
        }

        // Extra bytes
        byte[] chars64 = Base64Tables.encodeTable;
        int i1, i2;
        switch (extra) {
        case 0:
            break;
        // A single leftover byte supplies 8 bits: its top six become the first index, and its low
        // two bits, shifted to the top of the second index, fill that index with zeros below. Two
        // '=' characters complete the group.
        case 1:
            for (;;) {
                i1 = buffer[bufferOrigin] & 0xFF;
                chars[charsIndex + 0] = chars64[i1 >> 2];
                chars[charsIndex + 1] = chars64[((i1 << 4) & 0x30)];
                chars[charsIndex + 2] = (byte) '=';
                chars[charsIndex + 3] = (byte) '=';
                break;
            }
            break;
        // Two leftover bytes supply 16 bits, which make three indices (the last padded with two
        // zero bits) followed by one '='.
        case 2:
            i1 = buffer[bufferOrigin] & 0xFF;
            i2 = buffer[bufferOrigin + 1] & 0xFF;
            chars[charsIndex + 0] = chars64[i1 >> 2];
            chars[charsIndex + 1] = chars64[((i1 << 4) & 0x30) | (i2 >> 4)];
            chars[charsIndex + 2] = chars64[((i2 << 2) & 0x3C)];
            chars[charsIndex + 3] = (byte) '=';
            break;
        }

        return chars;
    }

    /**
     * The disposing argument is not read, and calling this again leaves the flag true.
     */
    public void closeInternal(boolean disposing) {

        if (!disposed) {
            disposed = true;
        }
    }
}
