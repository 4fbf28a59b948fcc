package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * Reads compressed content back: the algorithm it undoes, and a stream of the expanded bytes over
 * a stream of the compressed ones.
 */
public interface InputExpander {
    /**
     * The compression algorithm this expander undoes.
     */
    AlgorithmId2 getAlgorithm();

    InputStream decode(InputStream inputStream);
}
