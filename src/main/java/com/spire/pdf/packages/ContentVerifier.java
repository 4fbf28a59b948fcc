package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * Checks a signature: the signed bytes are written to its stream, then verify compares the
 * signature given with them.
 */
public interface ContentVerifier {

    /** Gets the stream the signed bytes are written to. */
    OutputStream getOutputStream();

    /** Tells whether the signature is right for the bytes written. */
    boolean verify(byte[] expected);
}
