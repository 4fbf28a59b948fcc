/*
 * Exposes content as a header, its raw bytes and an output stream.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;

public interface ByteContent {

    AlgorithmId getHeader();

    byte[] getBytes();
    
    OutputStream openOutput();
}
