/*
 * Single operation that encodes length chars of source, starting at start, into the byte array out
 * and returns an int.
 */
package com.spire.pdf.packages;

public interface CharEncoder {
    int encode(char[] source, int start, int length, byte[] out);
}
