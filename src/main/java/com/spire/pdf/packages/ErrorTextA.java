package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeMessage are stand-ins that return the empty string.

import java.security.SecureRandom;

public class ErrorTextA
{

    public static String xorDecodeText(String val)
    {
        int f = 5 << 4 ^ 3, g = 3 ^ 2 << 3, v = (2 ^ 5) << 4
            ^ (4 << 1), j = val.length();
        char n[] = new char[j];
        for (int m = j - 1; m >= 0; m--)
        {
            n[m] = (char) (val.charAt(m) ^ v);
            m--;
            if (m < 0)
            {
                break;
            }
            n[m] = (char) (val.charAt(m) ^ g);
        }
        return new String(n);
    }

    /**
     * Returns a uniformly distributed value in [0, boundAddress).
     */
    public static int nextIntBounded(SecureRandom binding, int boundAddress)
    {
        if ((boundAddress & -boundAddress) == boundAddress)
        {
            return (int)((boundAddress * (long)(binding.nextInt() >>> 1)) >> 31);
        }
        int fromPlatform;
        int fromJavaBase;
        do
        {
            fromPlatform = binding.nextInt() >>> 1;
            fromJavaBase = fromPlatform % boundAddress;
        }
        while (fromPlatform - fromJavaBase + (boundAddress - 1) < (5 >> 7));
        return fromJavaBase;
    }

    // hidden-string stand-in: returns the empty string
    public static String decodeString(String value) {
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
