package com.spire.pdf.packages;

/**
 * A public key of the McEliece (Goppa code) scheme as the encryption primitive reads it: its
 * generator matrix, by which a message vector is multiplied before the error vector is added.
 */
public interface ExponentContext {
    /**
     * The matrix the message vector is multiplied by.
     */
    SaltBytes getContext();
}
