package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.io.MapiStreamWriter;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

/**
 * A MAPI property as a TNEF stream holds it (attMsgProps, attAttachment, attRecipTable): the
 * property tag, the name of a named property (its property set and a numeric or a string
 * name) and the values, each padded to four bytes.
 */
final class MapiPropertyValue
{
	/**
	 * Bit of the type word marking a multi-valued property; 0x101F is multi-valued with single
	 * type 0x001F.
	 */
	private static final int MULTI_VALUE_FLAG = 0x1000;

	private long propertyTag;
	private Guid guid;
	/**
	 * -1 means no name was read or set; getName then gives null and getNameId gives 0.
	 */
	private int nameKind = -1;
	private long nameId;
	private String name;
	private final List<Object> values = new List<Object>();

	/**
	 * Reads a property value from a TNEF property list.
	 *
	 * @param reader The reader positioned on the property.
	 */
	MapiPropertyValue(MapiStreamReader reader)
	{
		this(reader, true);
	}

	/**
	 * Reads a property value from a TNEF property list or recipient table.
	 *
	 * @param reader The reader positioned on the property.
	 * @param isRecipientsFolder Whether the value belongs to a recipient table; the rows of a
	 *                           recipient table lay their values out as a property list does.
	 */
	MapiPropertyValue(MapiStreamReader reader, boolean isRecipientsFolder)
	{
		if (reader == null)
		{
			throw new ArgumentNullException("reader");
		}

		// The mask keeps the tag as an unsigned 32-bit value inside the long.
		this.propertyTag = reader.readUInt32() & 0xFFFFFFFFL;
		// The name comes between the tag and the values, so it must be read first.
		if (this.isNamed())
		{
			this.readName(reader);
		}
		this.readValues(reader);
	}

	/**
	 * Creates the TNEF form of a property.
	 *
	 * @param property The property.
	 * @param parent The item that holds the named property mapping of a named property, or null.
	 */
	MapiPropertyValue(MapiProperty property, MapiMessageItemBase parent)
	{
		if (property == null)
		{
			throw new ArgumentNullException("property");
		}

		this.propertyTag = property.getTag() & 0xFFFFFFFFL;
		// The name comes from the parent's mapping for the tag; without such an entry the guid and
		// name stay unset.
		if (property.isNamed() && parent != null)
		{
			MapiProperty named = parent.getNamedProperties().get_Item(property.getTag());
			if (named instanceof MapiNamedProperty)
			{
				MapiNamedProperty namedProperty = (MapiNamedProperty) named;
				this.guid = namedProperty.formatMultiValue();
				this.nameKind = namedProperty.getKind();
				// Kind 1 is a string name; any other kind keeps the numeric name.
				if (this.nameKind == 1)
				{
					this.name = namedProperty.getNameId();
				}
				else
				{
					this.nameId = namedProperty.lid & 0xFFFFFFFFL;
				}
			}
		}

		int type = this.getType();
		int single = type & ~MULTI_VALUE_FLAG;
		// Byte entries are decoded to the single type; entries of other types are kept as they
		// are. A null entry list falls back to the single-value path.
		if ((type & MULTI_VALUE_FLAG) != 0 && property.getMVEntries() != null)
		{
			for (Object entry : property.getMVEntries())
			{
				this.values.addItem(entry instanceof byte[] ? decode((byte[]) entry, single) : entry);
			}
		}
		else
		{
			// Fixed-size data is cut or zero-filled to the type's size. For example, 8 bytes for
			// PT_LONG keep the first 4, and null data becomes 4 zero bytes.
			byte[] data = property.getData() == null ? new byte[0] : property.getData();
			int size = fixedSize(type);
			if (size > 0 && data.length != size)
			{
				byte[] sized = new byte[size];
				System.arraycopy(data, 0, sized, 0, Math.min(size, data.length));
				data = sized;
			}
			this.values.addItem(decode(data, single));
		}
	}

	/**
	 * Gets the property tag.
	 */
	final long getPropertyTag()
	{
		return this.propertyTag;
	}

	/**
	 * Gets the property id (the high word of the tag).
	 */
	final int getPropertyId()
	{
		// For tag 0x8001001F the id is 0x8001 and the type is 0x001F.
		return (int) ((this.propertyTag >> 16) & 0xFFFF);
	}

	/**
	 * Gets the property type (the low word of the tag).
	 */
	final int getType()
	{
		return (int) (this.propertyTag & 0xFFFF);
	}

	/**
	 * Gets the values: a String for the string types, an Integer, Short, Long, Float, Double or
	 * Boolean for the numeric types, the bytes for the others.
	 */
	final List<Object> getValues()
	{
		return this.values;
	}

	/**
	 * Gets the property set of a named property.
	 */
	final Guid getGuid()
	{
		// An unset property set reads as Guid.EMPTY, never null.
		return this.guid == null ? Guid.EMPTY.Clone() : this.guid;
	}

	/**
	 * Gets the string name of a named property, or null.
	 */
	final String getName()
	{
		return this.nameKind == 1 ? this.name : null;
	}

	/**
	 * Gets the numeric name (LID) of a named property, or 0.
	 */
	final long getNameId()
	{
		return this.nameKind == 0 ? this.nameId : 0L;
	}

	private boolean isNamed()
	{
		// Ids from 0x8000 to 0xFFFF are named and carry a name in the stream.
		return this.getPropertyId() >= 0x8000;
	}

	/**
	 * Builds the MAPI property of the value.
	 */
	final MapiProperty toMapiProperty()
	{
		int type = this.getType();
		int single = type & ~MULTI_VALUE_FLAG;
		if ((type & MULTI_VALUE_FLAG) != 0)
		{
			List<Object> entries = new List<Object>();
			for (Object value : this.values)
			{
				// String types and String values stay text; every other value is encoded to bytes.
				entries.addItem(single == 0x001E || single == 0x001F || value instanceof String ? value : encode(value, single));
			}
			MapiProperty property = new MapiProperty(this.propertyTag, entries);
			property.setSigned(true);
			return property;
		}

		// With no values the data is empty; string data loses its terminator, two bytes wide for
		// 0x001F and one for 0x001E.
		byte[] data = this.values.size() > 0 ? encode(this.values.get_Item(0), single) : new byte[0];
		if (single == 0x001E || single == 0x001F)
		{
			data = trimTerminator(data, single == 0x001F ? 2 : 1);
		}
		return new MapiProperty(this.propertyTag, isVariable(type) ? 6L : 2L, data);
	}

	/**
	 * Writes the property: the tag, the name of a named property and the values.
	 */
	final void write(MapiStreamWriter writer)
	{
		// The layout is the tag, then for a named property the guid, the kind and the name, then
		// an optional count and the values. Each name or variable value is padded to four bytes.
		writer.writeUInt32(this.propertyTag & 0xFFFFFFFFL);
		if (this.isNamed())
		{
			writer.write(this.getGuid().toByteArray());
			writer.writeUInt32(this.nameKind == 1 ? 1L : 0L);
			if (this.nameKind == 1)
			{
				// The name is written with its terminator, two bytes a character. For example,
				// "ab" gives 6 bytes: a length of 6, then 2 padding bytes.
				byte[] text = EncodingProvider.getUnicode().getBytes((this.name == null ? "" : this.name) + '\0');
				writer.writeUInt32(text.length);
				writer.write(text);
				writePadding(writer, text.length);
			}
			else
			{
				writer.writeUInt32(this.nameId & 0xFFFFFFFFL);
			}
		}

		int type = this.getType();
		boolean multiValued = (type & MULTI_VALUE_FLAG) != 0;
		int single = type & ~MULTI_VALUE_FLAG;
		// A count is written only for multi-valued or variable types, matching readValues.
		if (multiValued || isVariable(single))
		{
			writer.writeUInt32(this.values.size());
		}

		for (Object value : this.values)
		{
			byte[] data = encode(value, single);
			if (isVariable(single))
			{
				writer.writeUInt32(data.length);
				writer.write(data);
				writePadding(writer, data.length);
			}
			else
			{
				writer.write(data);
				writePadding(writer, data.length);
			}
		}
	}

	private void readName(MapiStreamReader reader)
	{
		this.guid = new Guid(reader.readBytes(16));
		// Kind 0 is followed by a numeric name and kind 1 by a length-prefixed string; any other
		// kind stops the read.
		this.nameKind = (int) reader.readUInt32();
		if (this.nameKind == 0)
		{
			this.nameId = reader.readUInt32() & 0xFFFFFFFFL;
		}
		else if (this.nameKind == 1)
		{
			int length = (int) reader.readUInt32();
			byte[] text = reader.readBytes(length);
			// The length excludes the padding, which is skipped before the next field.
			skipPadding(reader, length);
			this.name = EncodingProvider.getUnicode().getString(trimTerminator(text, 2));
		}
		else
		{
			throw new InvalidOperationException("Unknown kind of a named property: " + this.nameKind);
		}
	}

	private void readValues(MapiStreamReader reader)
	{
		int type = this.getType();
		boolean multiValued = (type & MULTI_VALUE_FLAG) != 0;
		int single = type & ~MULTI_VALUE_FLAG;

		// A fixed-size single value has no count and is read once.
		long count = 1;
		if (multiValued || isVariable(single))
		{
			count = reader.readUInt32() & 0xFFFFFFFFL;
		}

		for (long i = 0; i < count; i++)
		{
			int length = isVariable(single) ? (int) reader.readUInt32() : fixedSize(single);
			// An unknown type has no fixed size (-1), and a length above the int range also turns
			// negative; both stop the read.
			if (length < 0)
			{
				throw new InvalidOperationException("Unknown MAPI property type: " + type);
			}
			byte[] data = reader.readBytes(length);
			skipPadding(reader, length);
			this.values.addItem(decode(data, single));
		}
	}

	/**
	 * The size of a value of a fixed-size type, or -1 for a variable one.
	 */
	private static int fixedSize(int type)
	{
		// The flag is masked off, so a multi-valued type gets the size of one value.
		switch (type & ~MULTI_VALUE_FLAG)
		{
			case 0x0002: // PT_SHORT
			case 0x000B: // PT_BOOLEAN
				return 2;
			case 0x0003: // PT_LONG
			case 0x0004: // PT_FLOAT
			case 0x000A: // PT_ERROR
				return 4;
			case 0x0005: // PT_DOUBLE
			case 0x0006: // PT_CURRENCY
			case 0x0007: // PT_APPTIME
			case 0x0014: // PT_I8
			case 0x0040: // PT_SYSTIME
				return 8;
			case 0x0048: // PT_CLSID
				return 16;
			default:
				return -1;
		}
	}

	/**
	 * Types listed in neither this switch nor fixedSize cannot be read.
	 */
	private static boolean isVariable(int type)
	{
		switch (type & ~MULTI_VALUE_FLAG)
		{
			case 0x000D: // PT_OBJECT
			case 0x001E: // PT_STRING8
			case 0x001F: // PT_UNICODE
			case 0x0102: // PT_BINARY
			case 0x00FB: // PT_SVREID
			case 0x00FD: // PT_RESTRICTION
			case 0x00FE: // PT_ACTIONS
				return true;
			default:
				return false;
		}
	}

	private static void writePadding(MapiStreamWriter writer, int length)
	{
		// Pads to the next multiple of four: length 6 gives 2 zero bytes, 5 gives 3, and 8 gives
		// none.
		int padding = (4 - length % 4) % 4;
		if (padding > 0)
		{
			writer.write(new byte[padding]);
		}
	}

	private static void skipPadding(MapiStreamReader reader, int length)
	{
		int padding = (4 - length % 4) % 4;
		if (padding > 0)
		{
			reader.readBytes(padding);
		}
	}

	private static byte[] withTerminator(byte[] data, int width)
	{
		// Data already ending in a zero unit at a width-aligned length is kept; otherwise a zero
		// unit is appended. For example, 4 bytes of text become 6.
		if (data.length >= width && isZero(data, data.length - width, width) && data.length % width == 0)
		{
			return data;
		}
		byte[] result = new byte[data.length + width];
		System.arraycopy(data, 0, result, 0, data.length);
		return result;
	}

	private static byte[] trimTerminator(byte[] data, int width)
	{
		int length = data.length;
		// Strips every trailing zero unit, not only one. With width 2, 61 00 00 00 00 00 becomes
		// 61 00.
		while (length >= width && isZero(data, length - width, width))
		{
			length -= width;
		}
		if (length == data.length)
		{
			return data;
		}
		byte[] trimmed = new byte[length];
		System.arraycopy(data, 0, trimmed, 0, length);
		return trimmed;
	}

	private static boolean isZero(byte[] data, int offset, int count)
	{
		for (int i = offset; i < offset + count; i++)
		{
			if (data[i] != 0)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Decodes one value: strings to String (without their terminator), numbers to their boxed
	 * type, other values stay bytes.
	 */
	private static Object decode(byte[] data, int type)
	{
		// Values are little-endian. Data shorter than the type gives 0, false or 0.0 instead of
		// failing.
		java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		switch (type)
		{
			case 0x001F:
				return EncodingProvider.getUnicode().getString(trimTerminator(data, 2));
			case 0x001E:
				return CodePageUtils.getDefaultEncoding().getString(trimTerminator(data, 1));
			case 0x0002:
				return data.length >= 2 ? Short.valueOf(buffer.getShort(0)) : Short.valueOf((short) 0);
			case 0x0003:
			case 0x000A:
				return data.length >= 4 ? Integer.valueOf(buffer.getInt(0)) : Integer.valueOf(0);
			case 0x000B:
				return Boolean.valueOf(data.length > 0 && data[0] != 0);
			case 0x0004:
				return data.length >= 4 ? Float.valueOf(buffer.getFloat(0)) : Float.valueOf(0f);
			case 0x0005:
			case 0x0007:
				return data.length >= 8 ? Double.valueOf(buffer.getDouble(0)) : Double.valueOf(0d);
			case 0x0006:
			case 0x0014:
				return data.length >= 8 ? Long.valueOf(buffer.getLong(0)) : Long.valueOf(0L);
			// PT_SYSTIME, PT_CLSID, binary and the other types stay as raw bytes.
			default:
				return data;
		}
	}

	/**
	 * Encodes one value back to the bytes of its type (strings with their terminator).
	 */
	private static byte[] encode(Object value, int type)
	{
		if (value instanceof byte[])
		{
			return (byte[]) value;
		}
		if (value instanceof String)
		{
			String text = (String) value;
			// Only 0x001E uses the code page; every other type gets the two-byte encoding.
			return type == 0x001E
				? withTerminator(CodePageUtils.getDefaultEncoding().getBytes(text), 1)
				: withTerminator(EncodingProvider.getUnicode().getBytes(text), 2);
		}

		java.nio.ByteBuffer buffer;
		if (value instanceof Short)
		{
			buffer = java.nio.ByteBuffer.allocate(2).order(java.nio.ByteOrder.LITTLE_ENDIAN).putShort((Short) value);
		}
		else if (value instanceof Integer)
		{
			// An Integer for a PT_SHORT property is cut to 2 bytes.
			buffer = java.nio.ByteBuffer.allocate(type == 0x0002 ? 2 : 4).order(java.nio.ByteOrder.LITTLE_ENDIAN);
			if (type == 0x0002)
			{
				buffer.putShort(((Integer) value).shortValue());
			}
			else
			{
				buffer.putInt((Integer) value);
			}
		}
		else if (value instanceof Boolean)
		{
			// Booleans take 2 bytes, the PT_BOOLEAN size.
			buffer = java.nio.ByteBuffer.allocate(2).order(java.nio.ByteOrder.LITTLE_ENDIAN).putShort((short) (((Boolean) value).booleanValue() ? 1 : 0));
		}
		else if (value instanceof Float)
		{
			buffer = java.nio.ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putFloat((Float) value);
		}
		else if (value instanceof Double)
		{
			buffer = java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putDouble((Double) value);
		}
		else if (value instanceof Long)
		{
			buffer = java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong((Long) value);
		}
		else if (value instanceof com.aspose.email.system.DateTime)
		{
			return MapiProperty.dateTimeToBytes((com.aspose.email.system.DateTime) value);
		}
		else if (value instanceof Guid)
		{
			return ((Guid) value).toByteArray();
		}
		else
		{
			// Null values and any type not listed above stop the write.
			throw new InvalidOperationException("Unsupported property value: " + (value == null ? "null" : value.getClass().getName()));
		}
		return buffer.array();
	}
}
