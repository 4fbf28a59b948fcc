package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeText, resolve are stand-ins that return the empty string.

import com.spire.ms.System.Collections.Hashtable;

public class ChartTextStyle {
    private Hashtable store = new Hashtable();

    // XORs the characters from the end, alternating between two keys.
    public static String transformString(String str) {
        int len = str.length();
        char[] arrayChar = new char[len];

        for (int i = len - 1, key1 = 0x6a, key2 = 0x6e; i >= 0; i--) {
            arrayChar[i] = (char) (str.charAt(i) ^ key1);
            i--;
            if (i < 0) {
                break;
            }
            arrayChar[i] = (char) (str.charAt(i) ^ key2);
        }
        return new String(arrayChar);
    }

    public BrushHandle getEntry(int id) {
        BrushHandle style = null;
        if ((style = (BrushHandle) this.store.get(id)) != null) {
            return style;
        }
        style = new BrushHandle();
        return style;
    }

    public void setEntry(int id, BrushHandle style) {
        this.store.put(id, style);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String resolve(String s) {
        return "";
    }
}
