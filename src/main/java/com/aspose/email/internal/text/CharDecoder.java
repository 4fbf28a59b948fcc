/*
 * Decodes bytes to chars across calls with one Java CharsetDecoder. An incomplete trailing byte
 * sequence is kept in pending and put in front of the next call's input. Malformed or unmappable
 * input becomes the charset's replacement character. getChars, readChars and decode all go through
 * convert without flushing.
 */
package com.aspose.email.internal.text;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/// <summary>
/// A stateful decoder of one encoding (.NET System.Text.Decoder): bytes split over several calls
/// are kept until their character is complete.
/// </summary>
public class CharDecoder {
    private final EncodingProvider encoding;
    private final CharsetDecoder decoder;
    /**
     * Holds the bytes of a character not yet complete, carried to the next convert; reset empties
     * it.
     */
    private byte[] pending = new byte[0];

    public CharDecoder(EncodingProvider encoding) {
        this.encoding = encoding;
        this.decoder = EncodingProvider.toCharset(encoding).newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
    }

    public EncodingProvider getEncoding() {
        return encoding;
    }

    public void reset() {
        decoder.reset();
        pending = new byte[0];
    }

    /// <summary>
    /// Decodes up to byteCount bytes into at most charCount chars; gives back the bytes used, the chars
    /// written and whether all input was used.
    /// </summary>
    public void convert(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount,
                        boolean flush, int[] bytesUsed, int[] charsUsed, boolean[] completed) {
        byte[] input = new byte[pending.length + byteCount];
        System.arraycopy(pending, 0, input, 0, pending.length);
        System.arraycopy(bytes, byteIndex, input, pending.length, byteCount);
        ByteBuffer in = ByteBuffer.wrap(input);
        CharBuffer out = CharBuffer.wrap(chars, charIndex, charCount);
        CoderResult result = decoder.decode(in, out, flush);
        if (flush && !result.isOverflow()) {
            decoder.flush(out);
            decoder.reset();
        }
        // Counts only this call's bytes; the result is clamped at 0 when the decoder took fewer
        // bytes than were pending.
        int consumed = in.position() - pending.length;
        if (consumed < 0) {
            consumed = 0;
        }
        // Underflow means the output had room, so what is left is an incomplete sequence; it is
        // kept and counted as used. For example, with UTF-8 bytes C3 then A9 in two calls, the
        // first keeps C3 and reports 1 byte used and 0 chars. The second decodes both bytes into
        // 'é' and reports completion.
        if (result.isUnderflow()) {
            pending = new byte[in.remaining()];
            in.get(pending);
            consumed = byteCount;
        } else {
            // On overflow nothing is kept, and bytesUsed tells how much of this call's input the
            // decoder took.
            pending = new byte[0];
        }
        bytesUsed[0] = consumed;
        charsUsed[0] = out.position() - charIndex;
        completed[0] = consumed == byteCount && pending.length == 0;
    }

    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        int[] used = new int[1];
        int[] written = new int[1];
        boolean[] done = new boolean[1];
        // Flush is false, so the bytes of an unfinished character stay pending for the next call.
        convert(bytes, byteIndex, byteCount, chars, charIndex, chars.length - charIndex, false, used, written, done);
        return written[0];
    }

    public int readChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    public String decode(byte[] bytes, int index, int count) {
        char[] chars = new char[encoding.getMaxCharCount(count)];
        int n = getChars(bytes, index, count, chars, 0);
        return new String(chars, 0, n);
    }
}
