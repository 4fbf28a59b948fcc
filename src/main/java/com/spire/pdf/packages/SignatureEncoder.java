package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;

/**
 * Encodes the two integers (r, s) of a DSA-style signature into the signature bytes, and reads them back.
 */
public interface SignatureEncoder {

    byte[] encodeSignature(BigInteger r, BigInteger s) throws IOException;

    /**
     * Reverses encodeSignature for the same encoding.
     */
    BigInteger[] decodeSignature(byte[] encoded) throws IOException;
}
