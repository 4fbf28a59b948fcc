/*
 * Declares a number type with two kinds of arithmetic: add, multiply, divide and invert return a
 * value, while addAssign, subtractAssign and copyFrom change the receiver. Values convert to
 * BigInteger, bytes or a radix string.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public interface NumericValue3 {
	@Override
	public abstract String toString();
	public abstract NumericValue3 add(NumericValue3 other) throws 
    RuntimeException;
	public abstract Object clone();

	
	public abstract void addAssign(NumericValue3 other) throws 
			RuntimeException;


	
	public abstract BigInteger toBigInteger();

	
	@Override
	public abstract int hashCode();

	
	public abstract void subtractAssign(NumericValue3 other) throws 
			RuntimeException;

	
	public abstract String toRadixString(int radix);

	
	@Override
	public abstract boolean equals(Object other);

	
	public abstract void copyFrom(NumericValue3 other);

	
	/**
	 * ArithmeticException, like the RuntimeException the other methods declare, is unchecked, so
	 * callers need not catch it.
	 */
	public abstract NumericValue3 invert() throws 
    ArithmeticException;

	
	public abstract boolean isZero();

	
	public abstract boolean isNegative();

	
	public abstract byte[] toByteArray();

	
	public abstract NumericValue3 multiply(NumericValue3 other) throws 
			RuntimeException;

	
	public abstract NumericValue3 divide(NumericValue3 other) throws 
    RuntimeException;
}
