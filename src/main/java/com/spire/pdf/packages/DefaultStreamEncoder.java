/*
 * Writes bytes as hex text and reads hex text back into bytes, returning the number of characters
 * or bytes written.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Hex encoder: writeChunk writes each byte as two lower-case hex digits;
 * writeBytes and writeString read hex digits back into bytes, skipping white space.
 */
public class DefaultStreamEncoder implements StreamEncoder {
    private static final byte[] DIGITS = {
            (byte) '0', (byte) '1', (byte) '2', (byte) '3', (byte) '4', (byte) '5', (byte) '6', (byte) '7',
            (byte) '8', (byte) '9', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f'
    };

    @Override
    public int writeChunk(byte[] bytes, int offset, int length, OutputStream out) throws IOException {
        for (int i = offset; i < offset + length; i++) {
            // Masking keeps bytes of 0x80 and above non-negative for the table index; 0xA5 becomes
            // 165, written as 'a' then '5'.
            int b = bytes[i] & 0xff;
            out.write(DIGITS[b >>> 4]);
            out.write(DIGITS[b & 0x0f]);
        }
        // The count of characters written: two for each byte.
        return length * 2;
    }

    @Override
    public int writeBytes(byte[] bytes, int offset, int length, OutputStream out) throws IOException {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each byte is taken as one character in the range 0 to 255.
            chars[i] = (char) (bytes[offset + i] & 0xff);
        }
        return decode(chars, out);
    }

    @Override
    public int writeString(String s, OutputStream out) throws IOException {
        return decode(s.toCharArray(), out);
    }

    private int decode(char[] chars, OutputStream out) throws IOException {
        int result = 0;
        // Holds the first digit of a pair until its partner arrives; -1 when no digit is pending.
        int high = -1;
        for (char c : chars) {
            // Whitespace is skipped even inside a pair, so "a 5" decodes to 0xA5.
            if (c == '\n' || c == '\r' || c == '\t' || c == ' ') {
                continue;
            }
            int digit = Character.digit(c, 16);
            if (digit < 0) {
                throw new IOException("invalid hex digit");
            }
            if (high < 0) {
                high = digit;
            } else {
                out.write((high << 4) | digit);
                high = -1;
                result++;
            }
        }
        // The bytes before this point have already been written when the odd-digit error is
        // thrown.
        if (high >= 0) {
            throw new IOException("odd number of hex digits");
        }
        return result;
    }
}
