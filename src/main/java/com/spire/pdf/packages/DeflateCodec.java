/*
 * Static helpers that run byte arrays and strings through one shared BinaryEncoder, a
 * UrlSafeAlphabet instance. Each either collects the output in a fresh ByteBuffer2 and returns it
 * as a byte array, or writes it to a caller's TextEncoding and returns the codec's int result.
 */
package com.spire.pdf.packages;

public class DeflateCodec {

	public static int encodeStringInto(String value, TextEncoding downlevelEncoding)
	{
		return codec.encodeText(value, downlevelEncoding);
	}
	
	private static final BinaryEncoder codec = new UrlSafeAlphabet();

	public static byte[] inflate(byte[] in)
	{
		ByteBuffer2 outputStream = new ByteBuffer2();
		try {
			// The whole array from offset 0 is processed, so a null input fails on in.length; a
			// ProcessException is rethrown wrapped, with the original kept as the cause.
			codec.decodeBlock(in, 0, in.length, outputStream);
		} catch (ProcessException e) {
			throw new com.spire.ms.System.Exception(StringHelper.concat(SignatureException2.format(""), e.getMessage()), e);
		}
		return outputStream.toByteArray();
	}

	public static byte[] deflate(byte[] in)
	{
		ByteBuffer2 outputStream = new ByteBuffer2();
		try {
			codec.encodeBlock(in, 0, in.length, outputStream);
		} catch (ProcessException e) {
			throw new com.spire.ms.System.Exception(StringHelper.concat(ErrorMessages23.format(""), e.getMessage()), e);
		}
		return outputStream.toByteArray();
	}

	public static byte[] deflateString(String in)
	{
		ByteBuffer2 outputStream = new ByteBuffer2();
		try {
			codec.encodeText(in, outputStream);
		} catch (ProcessException e) {
			throw new com.spire.ms.System.Exception(StringHelper.concat(SignatureException2.format(""), e.getMessage()), e);
		}
		return outputStream.toByteArray();
	}

	public static int deflateInto(byte[] in, TextEncoding out)
	{
		return codec.encodeBlock(in, 0, in.length, out);
	}
	
	public static int inflateInto(byte[] in, TextEncoding out)
	{
		return codec.decodeBlock(in, 0, in.length, out);
	}
	
}
