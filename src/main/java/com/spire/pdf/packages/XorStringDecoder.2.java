package com.spire.pdf.packages;

public final class XorStringDecoder {

    public int index;

    public static String decode(String str)
    {
        int key1 = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);
        int key2 = 5 << 3;

        int length = str.length();
        char[] arr = new char[length];

        for (int i = length - 1; i >= 0; i--) {
            arr[i] = (char)(str.charAt(i) ^ key1);
            if (--i >= 0) {
                arr[i] = (char)(str.charAt(i) ^ key2);
            }
        }

        return new String(arr);
    }

}
