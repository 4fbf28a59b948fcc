/*
 * Decodes an 8-byte type descriptor made of four unsigned 16-bit values and resolves its name
 * through a caller-supplied code-to-name map. The name's position in the static categoryLookup
 * table decides its category. Indexes 0 to 15 count as simple types and 16 to 27 as extended
 * types; the extended check also accepts simple types.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.Dictionary;

class TypeEntry
{
	int typeCode;
	int flags;
	int count;
	int size;
	String name;

	/**
	 * Fields are read from the start of data, so the caller passes a buffer that begins at the
	 * entry. A type code missing from the map leaves name null.
	 */
	public TypeEntry(byte[] data, Dictionary<Integer, String> mapping)
	{
		this.typeCode = BitConverter.toUInt16(data, 0);
		this.flags = (int) BitConverter.toUInt16(data, 2) & 0xFFFF;
		this.count = BitConverter.toUInt16(data, 4);
		this.size = BitConverter.toUInt16(data, 6);

		this.name = mapping.containsKey((int) this.typeCode & 0xFFFF) ? mapping.get_Item((int) this.typeCode & 0xFFFF) : null;
	}

	final boolean isSimpleType()
	{
		// Returns true only when the name's position in categoryLookup is between 0 and 15; any
		// other index gives false.
		switch (categoryLookup.getIndex(this.name))
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				return true;
			default:
				return false;
		}
	}

	final boolean isExtendedType()
	{
		switch (categoryLookup.getIndex(this.name))
		{
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
				return true;
			default:
				// Falls back to isSimpleType, so every simple type also counts as extended.
				if (isSimpleType())
				{
					return true;
				}
				return false;
		}
	}

	/**
	 * The order of entries matters: each name's position here is the index that the two switch
	 * statements test.
	 */
	private static final NameTable categoryLookup = new NameTable(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}));
}
