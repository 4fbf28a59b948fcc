package com.spire.pdf.packages;

public class StringDecoder {

    // Walks the string from its end, XOR-ing characters alternately with two keys.
    public static String decodeString(String data) {
        int key = 3 << 3 ^ 2;
        int seed = 4 << 4;
        int len = data.length();
        char[] result = new char[len];
        int idx = len - 1;

        while (idx >= 0) {
            int pos = idx--;
            result[pos] = (char) (data.charAt(pos) ^ seed);
            if (idx < 0) {
                break;
            }
            pos = idx--;
            result[pos] = (char) (data.charAt(pos) ^ key);
        }
        return new String(result);
    }

    public static final long CODE_LONG_1 = 101075792L;
    public static final int CODE_INT_1 = 26127;
    public static final int CODE_INT_2 = 128;
    public static final int CODE_INT_3 = 33639248;
    public static final int CODE_INT_4 = 192;
    public static final long CODE_LONG_2 = 808471376L;
    public static final int CODE_INT_5 = 26128;
    public static final int CODE_INT_6 = 26126;
    public static final long CODE_LONG_3 = 117853008L;
    public static final long CODE_LONG_4 = 101010256L;
    public static final int CODE_INT_7 = 67324752;
    public static final int CODE_INT_8 = 134695760;

}
