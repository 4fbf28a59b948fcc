/*
 * Contract for decoding an encoded byte array into plain bytes, which may fail with IOException.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public interface ByteFilter extends ElementSupplier {
    byte[] decodeBytes(byte[] encodedBytes) throws IOException;
}
