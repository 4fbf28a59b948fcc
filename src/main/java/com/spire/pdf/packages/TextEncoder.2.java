/*
 * Encodes strings or byte ranges using shared EncodingOptions, and each call returns an int.
 */
package com.spire.pdf.packages;

public interface TextEncoder {
	public int flushBlock(byte[] outBuf, int outOff, int len, EncodingOptions context);
	public int encodeBlock(byte[] inoutBuf, int start, int delta, EncodingOptions context);
	public int encodeText(String value, EncodingOptions context);

}
