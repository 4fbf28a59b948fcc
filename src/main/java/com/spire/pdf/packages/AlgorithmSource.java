/*
 * Pairs an algorithm identifier with a method that wraps a given encrypted payload stream in
 * another input stream.
 */
package com.spire.pdf.packages;

import java.io.InputStream;

public interface AlgorithmSource {
    InputStream wrap(InputStream encryptedPayload);

    AlgorithmId2 getAlgorithm();
}
