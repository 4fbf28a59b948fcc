package com.spire.pdf.colorspace;

// Hidden-string holder: decode, getString, resolveText are stand-ins that return the empty string.

public abstract class PdfComplexColor {
    public PdfComplexColor(PdfColorSpaces colorSpace)
    {
        this.colorSpace = colorSpace;

    }
    public static String decodeString(String s)
    {
        int seed = (2 ^ 5) << 4 ^ 2 << 1;
        // XOR masks alternate, starting from the last character
        int key1 = 2 ^ 5;
        int key2 = 5 << 4;

        char[] characters = new char[s.length()];
        for (int i = s.length() - 1; i >= 0; i--)
        {
            characters[i] = (char)(s.charAt(i--) ^ key1);
            if (i >= 0)
                characters[i] = (char)(s.charAt(i) ^ key2);
        }

        return String.valueOf(characters);
    }

    public PdfColorSpaces colorSpace;
    public PdfColorSpaces getColorSpace()  {
        return colorSpace; }

    /** Throws when the color has no color space to be written in. */
    public void validate() {
        if (colorSpace == null)
            throw new NullPointerException("colorSpace");
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String resolveText(String s) {
        return "";
    }
}
