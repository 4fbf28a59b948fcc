package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

// 编码块，存放头信息、数据和偏移量
public final class EncodedBlock {
    public ByteSource2 header;
    public byte[] data;
    public int offset;

    // 从末尾向前，交替用两个键对字符做异或
    public static String unscramble(final String chunk) {
        final int seed = (2 ^ 5) << 4 ^ 4 << 1;
        final int length = chunk.length();
        final char[] chars = new char[length];
        final int secondKey = 3 << 3 ^ 5;
        int index;
        int pos = index = length - 1;
        final int firstKey = 2 << 3 ^ 3;
        for (; pos >= 0; pos = index) {
            final int current = index;
            final char c = chunk.charAt(current);
            index--;
            chars[current] = (char) (c ^ firstKey);
            if (index < 0) {
                break;
            }
            final int previous = index;
            index--;
            chars[previous] = (char) (chunk.charAt(previous) ^ secondKey);
        }
        return new String(chars);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
