/*
 * Contract for turning a slice of a byte array into chars in a destination array.
 */
package com.spire.pdf.packages;

public interface ByteToCharEncoder
{
	int encode(byte[] sourceBytes, int sourceIndex, int sourceCount, char[] destChars);
}
