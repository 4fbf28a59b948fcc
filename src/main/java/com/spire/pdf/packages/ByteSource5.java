/*
 * Declares a single getter that supplies a byte array to callers.
 */
package com.spire.pdf.packages;

public interface ByteSource5 {
    byte[] getBytes();
}
