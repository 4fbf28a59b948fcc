/*
 * Byte-decoding contract like ByteFilter that also exposes a SecurityDescriptor of parameters.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public interface StreamFilter5 extends ElementSupplier {
    byte[] decodeBytes(byte[] encodedBytes) throws IOException;
    SecurityDescriptor getParameters();
}
