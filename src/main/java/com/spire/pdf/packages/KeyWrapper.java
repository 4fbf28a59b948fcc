/*
 * Exposes key algorithm info and cipher parameters, and wraps an output stream.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;

public interface KeyWrapper {
    AlgorithmId2 getKeyInfo();

    OutputStream wrap(OutputStream outputStream);

    BaseCipher getParameters();
}
