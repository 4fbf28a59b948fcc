/*
 * Decodes Base64 from a String or from a byte range into an OutputStream, and encodes a byte range
 * into Base64 text. Both decoders drop trailing whitespace, decode each four-character group
 * before the last four while skipping spaces, tabs, CR and LF, and pass the last four characters
 * to decodeTail, which reads the '=' padding. Both return the number of bytes written. decodeTable
 * is built from encodeTable by the constructor, so decoding relies on the two tables matching.
 * writeChunk encodes three bytes at a time and returns the number of characters written.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64编码器
 */
public class Base64Codec2 implements StreamEncoder {
    /**
     * Index i holds the Base64 character for the six-bit value i, so 0 is 'A', 26 is 'a', 52 is
     * '0', 62 is '+' and 63 is '/'.
     */
    public final byte[] encodeTable = {
            (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G',
            (byte) 'H', (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N',
            (byte) 'O', (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U',
            (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y', (byte) 'Z',
            (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f', (byte) 'g',
            (byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n',
            (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u',
            (byte) 'v',
            (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z',
            (byte) '0', (byte) '1', (byte) '2', (byte) '3', (byte) '4', (byte) '5',
            (byte) '6', (byte) '7', (byte) '8', (byte) '9',
            (byte) '+', (byte) '/'
    };
    /**
     * Written by writeChunk to fill a short final group to four characters, and compared with the
     * third and fourth tail characters when decoding.
     */
    public byte padding = (byte) '=';

    /*
     * decoding table, filled in by initDecodeTable().
     */
    public final byte[] decodeTable = new byte[128];

    /**
     * The table must be filled here because every decode indexes it, and an unfilled zero entry
     * would read as the value of 'A'.
     */
    public Base64Codec2() {
        initDecodeTable();
    }

    public void initDecodeTable() {
        // Each slot starts as 0xff, which is -1 as a byte, so a character outside the alphabet
        // decodes to a negative value that the OR checks catch.
        for (int i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = (byte) 0xff;
        }

        // Inverts encodeTable, so decodeTable['A'] is 0 and decodeTable['/'] is 63.
        for (int i = 0; i < encodeTable.length; i++) {
            decodeTable[encodeTable[i]] = (byte) i;
        }
    }

    @Override
    public int writeString(String s, OutputStream out) throws IOException {
        int result = 0;

        int length = s.length();
        // Trailing whitespace is trimmed so that the last four characters looked at form the final
        // Base64 group.
        while (length > 0 && isWhitespace(s.charAt(length - 1))) {
            length--;
        }
        int index = 0;

        // Characters before the final four are decoded in the loop; the final group goes to
        // decodeTail because it may hold padding.
        int substringLength = length - 4;

        index = skipWhitespace(s, index, substringLength);
        while (index < substringLength) {
            //获取当前掩码对应的十进制数值，转为byte数据
            byte firsthunded = decodeTable[s.charAt(index++)];
            //获取下个掩码的对应的十进制的数值
            index = skipWhitespace(s, index, substringLength);
            byte firstTwice = decodeTable[s.charAt(index++)];
            //获取下下个掩码的对应的十进制的数值
            index = skipWhitespace(s, index, substringLength);
            byte firstthree = decodeTable[s.charAt(index++)];
            //获取下下下个掩码的对应的十进制的数值
            index = skipWhitespace(s, index, substringLength);
            byte firstfour = decodeTable[s.charAt(index++)];
            //任一字符不在解码表中
            if ((firsthunded | firstTwice | firstthree | firstfour) < 0) {
                throw new IOException(NameKeyFactory.decode(""));
            }
            //把四个6位的值拼成三个字节
            int first2 = ((firsthunded << 2) | (firstTwice >> 4));
            // Worked example "TWFu": T=19, W=22, F=5, u=46 give 76|1 = 77 'M', then 352|1 = 353,
            // whose low eight bits 97 'a' are written, then 320|46 = 366, written as 110 'n';
            // OutputStream.write keeps only the low eight bits.
            result++;
            out.write(first2);
            int first3 = ((firstTwice << 4) | (firstthree >> 2));
            result++;
            out.write(first3);
            int first4 = ((firstthree << 6) | firstfour);
            result++;
            out.write(first4);
            // Skipping whitespace here lets the loop test see where the next group really starts.
            index = skipWhitespace(s, index, substringLength);
        }

        // The tail characters are taken as they stand; whitespace inside the last four characters
        // is not skipped.
        result += decodeTail(out, s.charAt(length - 4), s.charAt(length - 3), s.charAt(length - 2), s.charAt(length - 1));
        return result;
    }

    /**
     * Same decoding as writeString over bytes from offset to offset + length, with each byte
     * treated as a character.
     */
    @Override
    public int writeBytes(byte[] bytes, int offset, int length, OutputStream out) throws IOException {
        int result = 0;
        int end = offset + length;
        while (end > offset && isWhitespace((char) bytes[end - 1])) {
            end--;
        }
        // end now excludes trailing whitespace, so the four bytes before end form the tail group.
        final int substringLength = end - 4;
        int index = skipWhitespaceBytes(bytes, offset, substringLength);
        while (index < substringLength) {
            byte firsthunded = decodeTable[bytes[index++]];
            index = skipWhitespaceBytes(bytes, index, substringLength);
            byte firstTwice = decodeTable[bytes[index++]];
            index = skipWhitespaceBytes(bytes, index, substringLength);
            byte firstthree = decodeTable[bytes[index++]];
            index = skipWhitespaceBytes(bytes, index, substringLength);
            byte firstfour = decodeTable[bytes[index++]];

            if ((firsthunded | firstTwice | firstthree | firstfour) < 0) {
                throw new IOException(ValueListBuilder.decode(""));
            }
            int first2 = ((firsthunded << 2) | (firstTwice >> 4));
            result++;
            out.write(first2);
            int first3 = ((firstTwice << 4) | (firstthree >> 2));
            result++;
            out.write(first3);
            int first4 = ((firstthree << 6) | firstfour);
            result++;
            out.write(first4);
            index = skipWhitespaceBytes(bytes, index, substringLength);
        }
        result += decodeTail(out, (char) bytes[end - 4], (char) bytes[end - 3], (char) bytes[end - 2], (char) bytes[end - 1]);
        return result;
    }

    /**
     * A '=' in the third position means one output byte, a '=' only in the fourth means two, and
     * otherwise three; that count is returned. For "TQ==", T=19 and Q=16 give 76|1 = 77, one byte
     * 'M'. When c3 is padding, c4 is not examined.
     */
    private int decodeTail(OutputStream out, char c1, char c2, char c3, char c4) throws IOException {
        int result = 0;
        if (c3 == padding) {
            byte b1 = decodeTable[c1];
            byte b2 = decodeTable[c2];
            if ((b1 | b2) < 0) {
                throw new IOException(ValueListBuilder.decode(""));
            }
            out.write((b1 << 2) | (b2 >> 4));
            result++;
        } else if (c4 == padding) {
            byte b1 = decodeTable[c1];
            byte b2 = decodeTable[c2];
            byte b3 = decodeTable[c3];
            if ((b1 | b2 | b3) < 0) {
                throw new IOException(NameKeyFactory.decode(""));
            }
            out.write((b1 << 2) | (b2 >> 4));
            out.write((b2 << 4) | (b3 >> 2));
            result += 2;
        } else {
            byte b1 = decodeTable[c1];
            byte b2 = decodeTable[c2];
            byte b3 = decodeTable[c3];
            byte b4 = decodeTable[c4];
            if ((b1 | b2 | b3 | b4) < 0) {
                throw new IOException(ValueListBuilder.decode(""));
            }
            out.write((b1 << 2) | (b2 >> 4));
            out.write((b2 << 4) | (b3 >> 2));
            out.write((b3 << 6) | b4);
            result += 3;
        }
        return result;
    }

    /**
     * Moves start past whitespace but never beyond end, so the loop's bound is kept even when
     * whitespace runs up to it.
     */
    private int skipWhitespace(String input, int start, int end) {
        while (start < end && isWhitespace(input.charAt(start))) {
            start++;
        }
        return start;
    }

    private int skipWhitespaceBytes(byte[] input, int start, int end) {
        while (start < end && isWhitespace((char) input[start])) {
            start++;
        }
        return start;
    }

    /**
     * Only space, tab, CR and LF count as whitespace; any other character goes on to the decode
     * table.
     */
    private boolean isWhitespace(char currentChar) {
        return (currentChar == '\n' || currentChar == '\r'
                || currentChar == '\t' || currentChar == ' ');

    }

    /**
     * Encodes bytes from offset to offset + length in groups of three bytes to four characters,
     * then encodes one or two leftover bytes with padding.
     */
    @Override
    public int writeChunk(byte[] bytes, int offset, int length, OutputStream outputStream) throws IOException {
        // Example: length 5 gives lengthMod3 2 and len 3, so one full group plus a padded group,
        // and 8 is returned.
        final int lengthMod3 = length % 3;
        final int len = length - lengthMod3;
        int position = offset;

        while (position < offset + len) {
            // Masking with 0xff turns signed bytes into 0 to 255 before shifting, so negative
            // bytes do not carry sign bits into the output.
            final int byte1 = bytes[position++] & 0xff;
            final int byte2 = bytes[position++] & 0xff;
            final int byte3 = bytes[position++] & 0xff;
            // Each character takes six bits: the top six of byte1, two of byte1 with four of
            // byte2, four of byte2 with two of byte3, then the low six of byte3.
            outputStream.write(encodeTable[byte1 >>> 2 & 0x3f]);
            outputStream.write(encodeTable[(byte1 << 4 | byte2 >>> 4) & 0x3f]);
            outputStream.write(encodeTable[(byte2 << 2 | byte3 >>> 6) & 0x3f]);
            outputStream.write(encodeTable[byte3 & 0x3f]);
        }

        switch (lengthMod3) {
            case 1: {
                final int d1 = (bytes[offset + len] & 0xff);
                outputStream.write(encodeTable[d1 >>> 2 & 0x3f]);
                // The leftover byte's low two bits become the top of a six-bit value whose other
                // four bits are zero; two '=' then complete the group.
                outputStream.write(encodeTable[d1 << 4 & 0x3f]);
                outputStream.write(padding);
                outputStream.write(padding);
                break;
            }
            case 0:
                break;
            case 2:
                int d1 = bytes[offset + len] & 0xff;
                final int d2 = bytes[offset + len + 1] & 0xff;
                outputStream.write(encodeTable[d1 >>> 2 & 0x3f]);
                outputStream.write(encodeTable[(d1 << 4 | d2 >>> 4) & 0x3f]);
                // Two leftover bytes give 16 bits, spread over three characters whose last two
                // bits are zero, then one '=' completes the group.
                outputStream.write(encodeTable[d2 << 2 & 0x3f]);
                outputStream.write(padding);
                break;
        }

        //返回写出的字符数
        return len / 3 * 4 + (lengthMod3 == 0 ? 0 : 4);
    }

}
