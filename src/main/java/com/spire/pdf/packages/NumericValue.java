/*
 * Exposes one numeric value both as a BigInteger and as an int.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public interface NumericValue {
    BigInteger getBigInteger();

    int getInt();
}
