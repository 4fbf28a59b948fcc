/*
 * Parses a header by calling advance with 7 and the data length, and reports a fixed size.
 */
package com.aspose.email;

class RawBytesPropertyWriter extends ContainerPropertyParser
{
	@Override
	public void parseHeader(MapiPropertyContainer container, byte[] data, int[] position ) 
	{
		advance(position, 7, data.length);
	}

	@Override
	public long getSize() 
	{
		return 9223372036854774804L;
	}
}
