/*
 * Serialises the properties of a recipient storage: an 8-byte zero header, then, for each property
 * with an encoded value, a 16-byte entry of the little-endian tag, a flags byte (6 when signed,
 * else 2), three zero bytes and an 8-byte value area.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.io.MemoryStream;

/**
 * The property stream of a recipient storage: 8 reserved bytes, then a 16 bytes entry a
 * property (tag, flags, value or size).
 */
public class MapiRecipientPropertyStream extends MapiPropertyStream
{
	public MapiRecipientPropertyStream()
	{
	}

	MapiRecipientPropertyStream(MapiPropertyCollection properties)
	{
		this.properties = properties;
	}

	@Override
	protected MemoryStream _getContent()
	{
		MemoryStream stream = new MemoryStream();
		stream.write(new byte[8], 0, 8);

		for (MapiProperty property : (IGenericCollection<MapiProperty>) this.properties.getValues())
		{
			byte[] value = getEncodedValue(property);
			if (value == null)
			{
				// A property without an encoded value is left out entirely.
				continue;
			}

			stream.write(getLittleEndianBytes(property.getTag()), 0, 4);
			stream.writeByte(property.isSigned() ? (byte) 6 : (byte) 2);
			stream.writeByte((byte) 0);
			stream.writeByte((byte) 0);
			stream.writeByte((byte) 0);
			stream.write(value, 0, value.length);
			// Pads the value area to 8 bytes; a 4-byte value gets 4 zero bytes.
			StreamUtil.writeZeros(stream, 8 - value.length);
		}

		return stream;
	}
}
