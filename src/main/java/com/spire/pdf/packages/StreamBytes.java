/*
 * Wraps a byte source and rejects one with no primitive at construction, so getData can read its
 * octets.
 */
package com.spire.pdf.packages;

public class StreamBytes extends ArgumentMessages7
{
	private void validate() throws InvalidDataException
	{
		if (this.source.getPrimitive() == null)
		{
			throw new InvalidDataException(StringPair.xorDecodeA(""));
		}

	}

	public StreamBytes(ByteSource3 params) throws InvalidDataException
	{
		super(params);
		this.validate();
	}

	public byte[] getData()
	{
		return this.source.getPrimitive().getOctets();
	}
}
