/*
 * Declares a single method for types that can render themselves as a byte array.
 */
package com.spire.pdf.packages;

public interface ByteConvertible {
   byte[] toBytes();
}
