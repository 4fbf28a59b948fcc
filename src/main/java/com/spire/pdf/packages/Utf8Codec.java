/*
 * Converts between strings, char arrays and bytes, both in UTF-8 and in Latin-1, where each char
 * keeps only its low 8 bits; it also changes case for ASCII letters only and splits a string on
 * one char. encodeUtf8 and encodeUtf8Chars collect writeUtf8's output in memory, and decodeLatin1
 * builds on latin1ToChars. No state is kept between calls.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public final class Utf8Codec {
    public static byte[] encodeUtf8(String value) {
        return encodeUtf8Chars(value.toCharArray());
    }

    /**
     * Uses 1 byte below 128, 2 bytes below 2048, 4 for a surrogate pair and 3 otherwise, e.g. 'é'
     * (233) becomes 0xC3 0xA9.
     */
    public static void writeUtf8(char[] array,OutputStream output) throws IOException {
        for(int i = 0; i < array.length; ++i) {
            char letter;
            if ((letter = array[i]) < 128) {
                output.write(letter);
            } else if (letter < 2048) {
                output.write(192 | letter >> 6);
                output.write(128 | letter & 63);
            } else if (letter >= '\ud800' && letter <= '\udfff') {
                // The pair's second char is consumed here; a surrogate as the last char, or a
                // first char above 0xDBFF, throws IllegalStateException.
                ++i;
                if (i >= array.length) {
                    throw new IllegalStateException(EncodingErrorText.decodeString(""));
                }

                char secondleter = array[i];
                if (letter > '\udbff') {
                    throw new IllegalStateException(TextFactory.getMessage(""));
                }

                // For U+1F600 the pair 0xD83D, 0xDE00 gives 0x10000 + (0x3D << 10 | 0x200) =
                // 0x1F600, which is written as F0 9F 98 80.
                int code = 65536 + ((letter & 1023) << 10 | secondleter & 1023);
                output.write(240 | code >> 18);
                output.write(128 | code >> 12 & 63);
                output.write(128 | code >> 6 & 63);
                output.write(128 | code & 63);
            } else {
                output.write(224 | letter >> 12);
                output.write(128 | letter >> 6 & 63);
                output.write(128 | letter & 63);
            }
        }

    }

    /**
     * Writes at bs[i + j], so bs needs room for string.length() bytes from i; the return is that
     * count, not the end offset.
     */
    public static int writeLatin1(String string, byte[] bs, int i) {
        int arrayLength = string.length();

        for(int j = 0; j < arrayLength; ++j) {
            bs[i + j] = (byte)string.charAt(j);
        }

        return arrayLength;
    }

    public static String toLowerAscii(String s) {
        char[] array = s.toCharArray();
        boolean lowercased = false;

        for(int i = 0; i != array.length; ++i) {
            char ch;
            if ('A' <= (ch = array[i]) && 'Z' >= ch) {
                lowercased = true;
                array[i] = (char)(ch - 65 + 97);
            }
        }

        // Returns s itself when no A-Z letter was found, so no new string is built.
        return lowercased ? new String(array) : s;
    }

    public static String decodeUtf8(byte[] array) {
        int len = 0;
        int p = 0;

        // This first pass only sizes the result: a 4-byte lead adds two chars for the surrogate
        // pair, and every other step adds one.
        while(p < array.length) {
            ++len;
            if ((array[p] & 240) == 240) {
                p += 4;
                ++len;
            } else if ((array[p] & 224) == 224) {
                p += 3;
            } else if ((array[p] & 192) == 192) {
                p += 2;
            } else {
                ++p;
            }
        }

        char[] rv = new char[len];
        int i = 0;
        int j = 0;

        while(j < array.length) {
            char ch;
            if ((array[j] & 240) == 240) {
                // Input must be well-formed; a lead byte near the end makes these continuation
                // reads run past the array and throw ArrayIndexOutOfBoundsException.
                int codePoint = (array[j] & 3) << 18 | (array[j + 1] & 63) << 12 | (array[j + 2] & 63) << 6 | array[j + 3] & 63;
                codePoint -= 65536;
                char high = (char)(55296 | codePoint >> 10);
                char low = (char)(56320 | codePoint & 1023);
                j += 4;
                rv[i++] = high;
                ch = low;
            } else if ((array[j] & 224) == 224) {
                ch = (char)((array[j] & 15) << 12 | (array[j + 1] & 63) << 6 | array[j + 2] & 63);
                j += 3;
            } else if ((array[j] & 208) == 208) {
                ch = (char)((array[j] & 31) << 6 | array[j + 1] & 63);
                j += 2;
            } else if ((array[j] & 192) == 192) {
                // e.g. 0xC3 0xA9 gives (3 << 6) | 41 = 233, 'é'.
                ch = (char)((array[j] & 31) << 6 | array[j + 1] & 63);
                j += 2;
            } else {
                // Any other byte, including a stray continuation byte, becomes one char with the
                // same 0-255 value.
                ch = (char)(array[j++] & 255);
            }
            rv[i++] = ch;
        }

        return new String(rv);
    }

    public static char[] latin1ToChars(byte[] b) {
        char[] c = new char[b.length];

        for(int i = 0; i != c.length; ++i) {
            // Masking with 255 maps negative bytes to chars 128-255 instead of sign-extending
            // them.
            c[i] = (char)(b[i] & 255);
        }

        return c;
    }

    public static byte[] charsToLatin1Bytes(char[] values) {
        byte[] bytes = new byte[values.length];

        for(int i = 0; i != bytes.length; ++i) {
            bytes[i] = (byte)values[i];
        }

        return bytes;
    }

    public static byte[] encodeUtf8Chars(char[] s) {
        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();

        try {
            writeUtf8(s, byteOutput);
        } catch (IOException e) {
            throw new IllegalStateException(EncodingErrorText.decodeString(""));
        }

        return byteOutput.toByteArray();
    }

    public static byte[] encodeLatin1(String stringValue) {
        byte[] bytes = new byte[stringValue.length()];

        for(int i = 0; i != bytes.length; ++i) {
            bytes[i] = (byte)stringValue.charAt(i);
        }

        return bytes;
    }

    public static String[] splitString(String s, char c) {
        Vector v = new Vector();

        boolean firstTime;
        int i;
        for(firstTime = true; firstTime; s = s.substring(i + 1)) {
            // A delimiter at index 0 does not split, so the rest is kept whole: "a,b" gives [a,
            // b], "a,,b" gives [a, ",b"] and "a," gives [a, ""].
            if ((i = s.indexOf(c)) > 0) {
                v.addElement(s.substring(0, i));
            } else {
                firstTime = false;
                v.addElement(s);
            }
        }

        String[] parts = new String[v.size()];

        for(i = 0; i != parts.length; ++i) {
            parts[i] = (String)v.elementAt(i);
        }

        return parts;
    }

    public static String decodeLatin1(byte[] b) {
        return new String(latin1ToChars(b));
    }

    public static String toUpperAscii(String s) {
        char[] array = s.toCharArray();
        boolean uppercased = false;

        for(int i = 0; i != array.length; ++i) {
            char ch;
            if ('a' <= (ch = array[i]) && 'z' >= ch) {
                uppercased = true;
                array[i] = (char)(ch - 97 + 65);
            }
        }

        return uppercased ? new String(array) : s;
    }
}
