/*
 * Header parsing only calls advance with 7 and the data length; getSize returns a constant.
 */
package com.aspose.email;

class MapiBinaryPropertyHandler extends ContainerPropertyParser
{
	@Override
	public void parseHeader(MapiPropertyContainer container, byte[] data, int[] index)
	{
		advance(index, 7, data.length);
	}

	@Override
	public long getSize()
	{
		return 9223372036854774803L;
	}
}
