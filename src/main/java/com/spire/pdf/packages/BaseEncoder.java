package com.spire.pdf.packages;

/**
 * A text encoder that works through an {@link EncodeBuffer}, the mirror of BufferedDecoder:
 * encodeInto hands the buffer to {@link #encode(EncodeBuffer)} until every character is read, then
 * to {@link #finish(EncodeBuffer)}, where a subclass closes what it holds open (Base64Encoder's
 * base64 shift) when the call ends the input. The options are the encoder's fallback.
 */
public abstract class BaseEncoder extends Encoder {

    public BaseEncoder(TextEncodings options) {
        // With null options, setFallback is not called.
        if (options != null) {
            setFallback(options);
        }
    }

    /** The most bytes the number of characters can encode to. */
    public abstract int maxEncodedLength(int length);

    /** How many bytes the characters encode to. */
    public abstract int encodeAll(char[] input, int position, int length, boolean endOfInput);

    /** Encodes what stands at the buffer's position, moving the position past it. */
    public abstract void encode(EncodeBuffer buffer);

    /** Called once all characters of a call are encoded. */
    public void finish(EncodeBuffer buffer) {
    }

    @Override
    public int encode(char[] chars, int index, int count, boolean flush) {
        return encodeAll(chars, index, count, flush);
    }

    @Override
    public int encodeInto(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        EncodeBuffer buffer = new EncodeBuffer(chars, charIndex, charCount, bytes, byteIndex, flush);
        // Each encode call must move the position forward, or this loop never ends.
        while (buffer.position < buffer.limit) {
            encode(buffer);
        }
        // This runs even when charCount is 0, so a flushing call with no characters can still
        // close an open shift.
        finish(buffer);
        // The number of bytes written by this call, counted from byteIndex.
        return buffer.outputPos - byteIndex;
    }
}
