/*
 * Declares character tests, encoding into char arrays, byte encoding and an emptiness check.
 */
package com.aspose.email;

interface CharEncoder {
    boolean canEncode(char ch);

    boolean encodeChar(char ch, char[] chars, int[] off, int count);

    byte[] encodeBytes(byte[] bytes);

    boolean isEmpty();
}
