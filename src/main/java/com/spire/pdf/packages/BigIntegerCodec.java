/*
 * Declares writing a value to a CipherParameters key, reading a BigInteger from one, and reporting
 * a length.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public interface BigIntegerCodec {
    void writeTo(CipherParameters key);
    BigInteger readValue(CipherParameters key);
    int getLength();
}
