/*
 * Splits a byte array into three sections, decodes each and merges them, guided by a header made
 * of a leading byte and three 32-bit values. The other two static methods map strings to strings:
 * one by alternating XOR from the end, one by returning the empty string.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

public class BlockParser {
    // Decodes text whose characters were XOR-ed, from the end, alternately with two keys.
    public static String unscramble(String text) {
        int unusedKey = (3 ^ 5) << 3;
        int length = text.length();
        char[] chars = new char[length];
        int otherKey = 5 << 4 ^ 2 << 1;
        int lastKey = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ lastKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ otherKey);
            index--;
        }
        return new String(chars);
    }

    public static byte[] unpack(byte[] bytes) throws Exception {
        ByteBuffer2 ms = new ByteBuffer2(bytes);
        try {
            BigEndianReader reader = new BigEndianReader(ms);
            byte[] decode;
            // A leading byte other than 3 rejects the input before any offsets are read.
            if (reader.readByte() == (byte) 3) {
                // The first 32-bit value is read only to skip it; the next two are the end offsets
                // of the first two sections.
                reader.readInt32();
                int i1 = reader.readInt32();
                int i2 = reader.readInt32();
                // Offsets must be ordered and inside the array. For example, a 100-byte input with
                // i1=20 and i2=50 yields the sections 13..19, 20..49 and 50..99, because the
                // header takes 13 bytes.
                if (i1 <= i2 && i2 < bytes.length) {
                    decode = BlockReader.decodeBlock(reader.readBytes(i1 - ((int) ms.getPosition())));
                    byte[] data2 = BlockReader.decodeBlock(reader.readBytes(i2 - ((int) ms.getPosition())));
                    byte[] data3 = BlockReader.decodeBlock(reader.readBytes(bytes.length - ((int) ms.getPosition())));
                    return BlockCombiner.combine(decode, data2, data3);
                }
                throw new IllegalStateException(ErrorMessages7.lookup(""));
            }
            throw new IllegalStateException(ExceptionText.lookup(""));
        } finally {
            if (ms != null) {
                ms.close();
            }
        }
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
