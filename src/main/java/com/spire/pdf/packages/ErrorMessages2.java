package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeText, getMessage, getString are stand-ins that return the empty string.

import com.spire.ms.System.Collections.ArrayList;

public abstract class ErrorMessages2 {

  
    // XORs the characters from the end of the string, alternating between two keys.
    public static String unscramble(String scrambled) {
        int evenKey = 103;
        int oddKey = 9;
        int length = scrambled.length();
        char[] result = new char[length];
        int index = length - 1;

        while (index >= 0) {
            result[index] = (char) (scrambled.charAt(index--) ^ oddKey);
            if (index < 0) {
                break;
            }
            result[index] = (char) (scrambled.charAt(index--) ^ evenKey);
        }

        return new String(result);
    }

  
    public abstract void populate(ArrayList targetList);

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getString(String s) {
        return "";
    }
}
