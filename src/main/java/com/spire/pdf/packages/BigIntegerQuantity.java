/*
 * A Quantity whose value can also be read as a BigInteger.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public interface BigIntegerQuantity extends Quantity {

	BigInteger getBigInteger();

}
