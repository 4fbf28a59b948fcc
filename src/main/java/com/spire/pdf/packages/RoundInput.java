package com.spire.pdf.packages;

/**
 * A private key of the McEliece (Goppa code) scheme as the decryption primitive reads it.
 */
public interface RoundInput {
    /** The dimension k of the code (the message length in bits). */
    int getCount();

    /** The permutation of the code positions. */
    PdfStringEncoder getEncoder();

    /** The field GF(2^m). */
    GaloisField getRoundTable();

    /** The Goppa polynomial. */
    PdfFunction2 getRounder();

    /** The canonical parity-check matrix. */
    SaltBytes getSalt();

    /** The matrix of square roots modulo the Goppa polynomial, for syndrome decoding. */
    PdfFunction2[] getRounders();
}
