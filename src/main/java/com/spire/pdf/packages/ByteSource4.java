/*
 * Produces a byte array from an object, given a ContextBase for the encoding.
 */
package com.spire.pdf.packages;

public interface ByteSource4
{
	byte[] toBytes(ContextBase encoding);

}
