/*
 * Holds shared zero-length byte arrays for use as empty values.
 */
package com.spire.pdf.packages;

public class ByteArrayConstants {
    public static byte[] emptyBytes = new byte[0];
    public static byte[] emptyByteArray = new byte[0];
}
