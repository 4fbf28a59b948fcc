package com.spire.pdf.packages;

// Hidden-string holder: create, decode, decodeMessage are stand-ins that return the empty string.

public class ColorFactory
{
    public static LookupTable Create(final byte b, final byte b2, final byte b3, final byte b4) {
        switch (b) {
            case 3: {
                return new LookupTable(b, b2, b3, b4);
            }
            case 4: {
                return new ExtendedColorEntry(b, b2, b3, b4);
            }
            default: {
                throw new UnsupportedFeatureException(MessageDecoder.decode(""));
            }
        }
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String create(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeMessage(String s) {
        return "";
    }
}
