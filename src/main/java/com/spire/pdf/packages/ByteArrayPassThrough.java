/*
 * Returns the given array itself, the same reference, with no copying.
 */
package com.spire.pdf.packages;

public class ByteArrayPassThrough
{
	public static byte[] identity(byte[] buffer)
	{
		return buffer;
	}
}
