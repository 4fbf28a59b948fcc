package com.spire.pdf.packages;

public final class StringDecoder {
    public PdfResourceHolder2 pdfResource;

    // Walks the string from its end, XOR-ing characters alternately with two keys.
    public static String decodeString(String sourceString) {
        int m = 5;
        int n = (2 ^ 5) << 4 ^ 1;
        char[] tempChars = new char[sourceString.length()];
        int i = sourceString.length() - 1;
        int j = 0;
        for (; i >= j; ) {
            char a = sourceString.charAt(i--);
            tempChars[i + 1] = (char) (a ^ m);
            if (i < j)
                break;
            char b = sourceString.charAt(i--);
            tempChars[i + 1] = (char) (b ^ n);
        }
        return new String(tempChars);
    }
}
