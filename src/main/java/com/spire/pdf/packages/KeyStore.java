package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * An operator that works on a stream of content: a signer, digest or key encryptor. The content is
 * written to the stream it opens, and the result (signature, digest or encrypted key) is read after.
 */
public interface KeyStore {
    /** The stream the content is written to. */
    OutputStream openStream();

    /** The result for the content written so far. */
    byte[] toBytes();

    /** The algorithm the operator uses. */
    AlgorithmId2 getAlgorithm();

    /** The encoded parameters of the algorithm. */
    byte[] getParameters();
}
