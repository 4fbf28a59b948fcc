/*
 * Holds cipher parameters together with its own copy of a byte range, so later writes to the
 * caller's buffer do not reach data.
 */
package com.spire.pdf.packages;

public class ByteSlice3 implements CipherParameters
{
	private byte[] data;

	private CipherParameters source;
	
	public byte[] getData()
	{
		return this.data;
	}

	public CipherParameters getSource() 
	{
		return this.source;
	}

	public ByteSlice3(CipherParameters parameters, 
			byte[] buffer) 
	{
		this(parameters, buffer, 0, buffer.length);
	}

	/**
	 * arraycopy throws if offset plus length runs past buffer; a length of zero gives an empty
	 * array.
	 */
	public ByteSlice3(CipherParameters parameters, 
			byte[] buffer, 
			int offset, 
			int length) 
	{
		data = new byte[length];
		
		source = parameters;
		
		System.arraycopy(buffer, offset, data, 0, length);
	}
}
