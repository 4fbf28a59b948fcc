package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeMessage, label are stand-ins that return the empty string.

public abstract class FilterCodec {
    public abstract String shapeText(String input, boolean reorder);

    public abstract String transformText(String input, boolean reverse, int numSpaces);

    // Decodes a string by XOR-ing its characters, from the last one backwards, with two alternating keys.
    public static String xorChars(String inputst) {
        int key1 = (1 << 3) ^ (3 ^ 5);
        int count = inputst.length();
        char[] result = new char[count];
        int index = count - 1;
        int key2 = (3 ^ 5) << 4;
        int key3 = (1 << 1) ^ key2;
        int key4 = (4 << 4) ^ (1 << 1);
        while (true) {
            if (index < 0) {
                break;
            }
            result[index] = (char) (inputst.charAt(index) ^ key4);
            index--;
            if (index < 0) {
                break;
            }
            result[index] = (char) (inputst.charAt(index) ^ key3);
            index--;
        }
        return new String(result);
    }

    public static FilterCodec of(String text) {
        if (ShapingTransformer.needsShaping(text)) {
            return new ShapingTransformer();
        }
        if (SecondFilterCodec.matches(text)) {
            return new SecondFilterCodec();
        }
        return null;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String label(String s) {
        return "";
    }
}
