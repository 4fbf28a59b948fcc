package com.spire.pdf.packages;

// Hidden-string holder: decodeScrambled is a stand-in that returns the empty string.

public class DecoderFactory {

    /**
     * Creates a reader over the data source.
     * 
     *  @param data Data source to read
     *  @param byteOrder Byte order mark; 19789 (0x4D4D, "MM") selects the big-endian reader
     *  @return Reader for the data source
     */
    public static BinaryDataStream create(final StreamBase data, final int byteOrder) {
        if(byteOrder == 19789) {
            return new ByteArrayCodec(data);
        }
        return new BinaryDataStream(data);
    }

    /** Undoes an XOR with two alternating keys, walking from the last character. */
    public static String decode(String s) {
        int unusedKey = (2 ^ 5) << 3 ^ 1;
        int length = s.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ (3 ^ 5) << 1;
        int index;
        int next = index = length - 1;
        int firstKey = 4 << 4 ^ 1 << 1;
        for (; next >= 0; next = index) {
            int position = index;
            char charAt = s.charAt(position);
            index--;
            chars[position] = (char) (charAt ^ firstKey);
            if (index < 0) {
                break;
            }
            int previous = index;
            index--;
            chars[previous] = (char) (s.charAt(previous) ^ secondKey);
        }
        return new String(chars);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeScrambled(String s) {
        return "";
    }
}
