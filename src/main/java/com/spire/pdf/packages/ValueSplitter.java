/*
 * Declares a data source that splits one BigInteger into an array of BigIntegers.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public interface ValueSplitter extends DataSource2 {
    BigInteger[] splitValue(BigInteger value);
}
