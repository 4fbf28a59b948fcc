/*
 * Holds one MAPI property as a 32-bit tag plus its raw value bytes, and converts between those
 * bytes and Java or internal value types. The tag's upper 16 bits are the identifier and its lower
 * 16 bits the data type code, and most getters, the serializers and the size rules branch on that
 * type code. Values come in through the constructors, the static create methods and the package
 * setters, which write little-endian integers, file times or descriptor-serialized output into
 * data. The getters read the same bytes back, and getValue chooses the getter for the type.
 * Multi-value properties also keep their source objects in an entry list, and string output uses
 * that list instead of the bytes whenever it is not empty.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.BoolConverter;
import com.aspose.email.internal.numerics.Decimal;
import com.aspose.email.internal.numerics.DoubleHelper;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.ShortHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.UByteHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.globalization.DateFormats;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.IList;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.exceptions.NotSupportedException;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

/**
 * Represents a MAPI property.
 */
public class MapiProperty
{
	/**
	 * Signed flag of property (6 when signed, 2 otherwise).
	 */
	protected long signedFlag;
	/**
	 * Source objects of a multi-value property. The Iterable constructor, setMVEntries and
	 * addMultiValues fill it, and getMVEntries creates it on first use. When it is non-empty, both
	 * getString overloads return the formatted entries and do not decode data.
	 */
	private ArrayList mvEntries;
	
	/**
	 * Full property tag: the upper 16 bits are the identifier and the lower 16 bits the data type.
	 * For example, 0x8001001F has identifier 0x8001 and type 0x1F (31).
	 */
	protected long tag;
	/**
	 * Raw value bytes. This may be null for a property created only from a tag. Some setters keep
	 * the caller's array and others store a copy.
	 */
	protected byte[] data;
	/**
	 * Resolved lazily by getDescriptor and cached. setTag and setIdentifier do not clear it.
	 */
	private PropertyDescriptor descriptor;
	private String name;
	/**
	 * Used only by getMultipleString, and only for types other than 4127.
	 */
	private EncodingProvider encoding = EncodingProvider.getDefault();

	/**
	* Initializes a new instance of the MapiProperty class.
	*/
	protected MapiProperty()
	{
		// The tag and data stay at their defaults (0 and null) until a setter assigns them.
		this.name = "";
	}

	/**
	* Initializes a new instance of the MapiProperty class.
	* @param tag long
	* @param rawData byte[]
	*/
	public MapiProperty(long tag, byte[] rawData)
	{
		// The flag 6 makes the new property report isSigned() as true.
		this("", tag, 6, rawData);
	}

	/**
	* Initializes a new instance of the MapiProperty class.
	* @param tag long
	*/
	public MapiProperty(long tag)
	{
		this("", tag, 6, null);
	}

	/**
	* Initializes a new instance of the MapiProperty class.
	* @param propertyTag PidTagPropertyDescriptor
	* @param propertyValue Object
	*/
	public MapiProperty(PidTagPropertyDescriptor propertyTag, Object propertyValue)
	{
		// The descriptor turns the value into bytes, and the descriptor's tag becomes this
		// property's tag.
		this("", propertyTag.getTag(), 6, PropertyDescriptor.serializeValue(propertyTag, propertyValue));
	}

	/**
	* Initializes a new instance of the MapiProperty class.
	* @param propertyTag PidLidPropertyDescriptor
	* @param propertyValue Object
	*/
	public MapiProperty(PidLidPropertyDescriptor propertyTag, Object propertyValue)
	{
		// For a named-property descriptor, the long id is used as the whole tag.
		this("", propertyTag.getLongId(), 6, PropertyDescriptor.serializeValue(propertyTag, propertyValue));
	}

	/**
	* Initializes a new instance of the MapiProperty class.
	* @param propertyTag long
	* @param propertyValue Iterable
	*/
	@SuppressWarnings("unchecked")
	public MapiProperty(long propertyTag, Iterable<?> propertyValue)
	{
		if (propertyValue == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		// Each multi-value code handled below is its single-value code plus 0x1000; for example,
		// 4100 is 0x1000 + 4, the float type that getValue reads with getFloat.
		int dataType = (int) (propertyTag & 0xFFFF);
		// Every entry is kept as given, so getString can later format the original objects. An
		// empty iterable leaves data as an empty array for the numeric types.
		ArrayList tempList = new ArrayList();
		for (Object temp : (Iterable<Object>) propertyValue)
		{
			tempList.add(temp);
		}

		this.mvEntries = tempList;
		int count = this.mvEntries.size();
		byte[] resultValue = null;
		this.tag = propertyTag;
		this.signedFlag = 6;
		this.name = StringHelper.EMPTY;

		switch (dataType)
		{
			case 4100:
			{
				resultValue = new byte[0];
				float floatValue = 0.0F;
				for (Object entry : this.mvEntries)
				{
					if (ArrayHelper.isInstanceOf(entry, String.class))
					{
						// Each entry must be a String or a Float. The cast fails for any other
						// boxed type, such as Integer.
						floatValue =  Float.parseFloat(ArrayHelper.castTo(entry, String.class));
					}
					else
					{
						// The float's 4 bytes are appended, so n entries give 4n bytes, and
						// getMultipleFloating32 reads them back in 4-byte steps.
						floatValue = (float) entry;
					}

					byte[] floatBytes = BitConverter.getBytesSingle(floatValue);
					resultValue = MapiPropertyUtils.concatenatePair(resultValue, floatBytes);
				}
				this.data = resultValue;
				break;
			}

			// Both codes store 8-byte doubles. getValue reads 4101 with getMultipleFloating64 and
			// 4103 with getFloatingTimes.
			case 4101:
			case 4103:
			{
				resultValue = new byte[0];

				double doubleValue = 0.0F;
				for (Object entry : this.mvEntries)
				{
					if (ArrayHelper.isInstanceOf(entry, java.lang.String.class))
					{
						doubleValue = DoubleHelper.parseDouble(ArrayHelper.castTo(entry, String.class));
					}
					else
					{
						// The cast requires a Double; a Float or Integer entry fails here.
						doubleValue =  (double) entry;
					}

					byte[] floatBytes = BitConverter.getBytesDouble(doubleValue);
					resultValue = MapiPropertyUtils.concatenatePair(resultValue, floatBytes);
				}
				this.data = resultValue;
				break;
			}

			case 4102:
			{
				resultValue = new byte[0];

				for (Object entry : this.mvEntries)
				{
					// Entries must be Decimal, Double or String. Any other type leaves cyValue
					// null, and the copy call below then throws.
					Decimal cyValue = null;
					if (entry instanceof Decimal)
					{
						cyValue = (Decimal) entry;
					}

					if (entry instanceof Double)
					{
						// A Double is converted through ArrayHelper.toDecimal with the argument 14
						// before its bits are taken.
						cyValue = ArrayHelper.toDecimal((Double) entry, 14);
					}

					if (ArrayHelper.isInstanceOf(entry, java.lang.String.class))
					{
						cyValue = Decimal.parse(ArrayHelper.castTo(entry, String.class));
					}

					// The first two ints from Decimal.getBits are laid side by side as the 8-byte
					// value of each entry.
					int[] ints = Decimal.getBits(cyValue.copy());
					byte[] floatBytes = new byte[8];
					ArrayCopier.copy(Array.boxing(BitConverter.getBytesInt32(ints[0])), 0, Array.boxing(floatBytes), 0, 4);
					ArrayCopier.copy(Array.boxing(BitConverter.getBytesInt32(ints[1])), 0, Array.boxing(floatBytes), 4, 4);
					resultValue = MapiPropertyUtils.concatenatePair(resultValue, floatBytes);
				}
				this.data = resultValue;
				break;
			}

			case 4098:
			{
				resultValue = new byte[0];

				short intValue = 0;
				for (Object entry : this.mvEntries)
				{
					if (ArrayHelper.isInstanceOf(entry, java.lang.String.class))
					{
						intValue =  Short.parseShort(ArrayHelper.castTo(entry, String.class));
					}
					else
					{
						// The cast requires a Short entry; strings are parsed with
						// Short.parseShort instead.
						intValue = (short) entry;
					}

					byte[] floatBytes = BitConverter.getBytesInt16(intValue);
					resultValue = MapiPropertyUtils.concatenatePair(resultValue, floatBytes);
				}
				this.data = resultValue;
				break;
			}

			case 4099:
			{
				resultValue = new byte[0];

				int intValue = 0;
				for (Object entry : this.mvEntries)
				{
					if (ArrayHelper.isInstanceOf(entry, java.lang.String.class))
					{
						intValue =  Integer.parseInt(ArrayHelper.castTo(entry, String.class));
					}
					else
					{
						// The cast requires an Integer entry.
						intValue = (int) entry;
					}

					byte[] intBytes = BitConverter.getBytesInt32(intValue);
					resultValue = MapiPropertyUtils.concatenatePair(resultValue, intBytes);
				}
				this.data = resultValue;
				break;
			}

			case 4116:
			{
				resultValue = new byte[0];

				long intValue = 0L;
				for (Object entry : this.mvEntries)
				{
					if (ArrayHelper.isInstanceOf(entry, java.lang.String.class))
					{
						intValue =  Long.parseLong(ArrayHelper.castTo(entry, String.class));
					}
					else
					{
						// The cast requires a Long entry.
						intValue = (long) entry;
					}

					byte[] floatBytes = BitConverter.getBytesInt64(intValue);
					resultValue = MapiPropertyUtils.concatenatePair(resultValue, floatBytes);
				}
				this.data = resultValue;
				break;
			}

			case 4107:
			{
				resultValue = new byte[0];

				short int16Val = 0;
				for (Object entry : this.mvEntries)
				{
					// A Boolean goes through Base64Utils.toInt16, and any other entry is unboxed
					// as a short.
					if (ArrayHelper.isInstanceOf(entry, java.lang.Boolean.class))
					{
						boolean boolValue = ArrayHelper.unbox(entry, boolean.class);
						int16Val = Base64Utils.toInt16(boolValue);
					}
					else
					{
						int16Val = ArrayHelper.unbox(entry, short.class).shortValue();
					}

					// Each boolean entry is stored as 8 bytes
					byte[] boolBytes = BitConverter.getBytesInt64(int16Val);
					resultValue = MapiPropertyUtils.concatenatePair(resultValue, boolBytes);
				}
				this.data = resultValue;
				break;
			}

			case 4160:
			{
				resultValue = new byte[0];

				long intValue = 0L;
				Date dateTime;
				DateTime longdateTime;
				for (Object entry : this.mvEntries)
				{
					// DateTime and java.util.Date entries are both turned into file-time ticks,
					// and any other entry is unboxed as a long and taken as ticks already.
					if (ArrayHelper.isInstanceOf(entry, DateTime.class))
					{
						longdateTime =  (DateTime) entry;
						intValue = longdateTime.toFileTime();
					}
					else if (ArrayHelper.isInstanceOf(entry, Date.class))
					{
						dateTime =  (Date) entry;
						longdateTime = DateTime.fromJava(dateTime);
						intValue = longdateTime.toFileTime();
					}
					else
					{
						intValue =  ArrayHelper.unbox(entry, long.class).longValue();
					}

					byte[] floatBytes = BitConverter.getBytesInt64(intValue);
					resultValue = MapiPropertyUtils.concatenatePair(resultValue, floatBytes);
				}
				this.data = resultValue;
				break;
			}

			case 4168:
			{
				resultValue = new byte[0];

				UUID anyGuid = null;
				Guid netGuid;
				for (Object entry :	this.mvEntries)
				{
					// A UUID is converted through Guid.fromJava, and a String is parsed by the
					// Guid constructor. Any other entry must already be a Guid, or the cast fails.
					if (ArrayHelper.isInstanceOf(entry, java.util.UUID.class))
					{
						anyGuid = (UUID) entry;
						netGuid = Guid.fromJava(anyGuid);
					}
					else if (ArrayHelper.isInstanceOf(entry, String.class))
					{
						String strGuid = ArrayHelper.castTo(entry, String.class);
						netGuid = new Guid(strGuid);
					}
					else
					{
						netGuid = (Guid) entry;
					}

					// Each GUID adds 16 bytes, which matches the 16-byte steps used by getGuids.
					byte[] floatBytes = netGuid.toByteArray();
					resultValue = MapiPropertyUtils.concatenatePair(resultValue, floatBytes);
				}

				this.data = resultValue;
				break;
			}

			case 4126:
			case 4127:
			case 4354:
			{
				// Only the header is written: the first four bytes hold the entry count times four
				byte[] inBuf = new byte[8];
				Array.boxing(inBuf).initialize();
				// For example, three entries give 12 in the first four bytes and zero in the other
				// four. The entry values themselves stay only in mvEntries.
				Array.copy(Array.boxing(BitConverter.getBytesInt32(count * 4)), 0, Array.boxing(inBuf), 0, 4);
				this.data = inBuf;
				break;
			}

			default:
				// Type codes outside the cases above are rejected. By then the tag, flag and
				// entries have already been assigned.
				throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
		}
	}

	/**
	* Initializes a new instance of the MapiProperty class.
	* @param propertyTag long
	* @param signatureFlag long
	* @param rawData byte[]
	*/
	public MapiProperty(long propertyTag, long signatureFlag, byte[] rawData)
	{
		this("", propertyTag, signatureFlag, rawData);
	}

	public MapiProperty(String propertyName, long propertyTag, long signatureFlag, byte[] rawData)
	{
		// Unlike the tag-only path, this constructor also takes an explicit name and flag. A flag
		// other than 6 makes isSigned() false.
		this.tag = propertyTag;
		this.signedFlag = signatureFlag;
		this.name = propertyName;

		// The bytes are copied, so later changes to the caller's array do not reach this property.
		// A null array leaves data null.
		if (rawData != null)
		{
			this.data = new byte[rawData.length];
			Array.copy(Array.boxing(rawData), Array.boxing(this.data), rawData.length);
		}
	}

	public String getPropertyTagName()
	{
		// The lookup uses the full tag, type bits included.
		return MapiPropertyTag.getPropertyName(this.tag);
	}

	/**
	 * Gets name of MapiProperty.
	 */
	public String getName()
	{
		return this.name;
	}

	

	/**
	 * Gets identifier of MapiProperty.
	 */
	public long getIdentifier()
	{
		// The mask keeps the upper 16 bits before the shift; for example, 0x3001001F gives 0x3001.
		return (this.tag & 0xFFFF0000L) >> 16;
	}

	/**
	 * Get property tag of MapiProperty.
	 */
	public long getTag()
	{
		return this.tag;
	}

	/**
	 * Get property type of MapiProperty.
	 */
	public int getDataType()
	{
		// The low 16 bits, for example 0x001F = 31 for tag 0x3001001F.
		return (int) (this.tag & 0xFFFF);
	}

	/**
	 * Gets binary raw data of MapiProperty.
	 */
	public byte[] getData()
	{
		return this.data;
	}

	/**
	 * Gets Multi-value collection of MapiProperty.
	 */
	public final IList getMVEntries()
	{
		// The list is created on first access so callers can add to it. This also makes the later
		// non-empty checks in getString false for a freshly created list.
		if (this.mvEntries == null)
		{
			this.mvEntries = new ArrayList();
		}

		return this.mvEntries;
	}

	/**
	 * Sets the multi-value entries: a copy of the given ones.
	 */
	final void setMVEntries(IList value)
	{
		// A null argument clears the entries rather than keeping the old ones.
		this.mvEntries = new ArrayList();
		if (value != null)
		{
			for (Object entry : (Iterable<Object>) value)
			{
				this.mvEntries.addItem(entry);
			}
		}
	}

	final IGenericList<Object> getMultiValueList()
	{
		// A new list is filled from getMVEntries, so changing the result does not change this
		// property's entries.
		List<Object> resultList = new List();

		for(Object anyObj : (Iterable<Object>)getMVEntries())
		{
			resultList.add(anyObj);
		}
		return  resultList;
	}

	/**
	 * Gets signed flag of MapiProperty.
	 */
	public boolean isSigned()
	{
		// Only the exact value 6 counts as signed; 2, or any other value from a constructor, reads
		// as unsigned.
		return this.signedFlag == 6;
	}


	public void setSigned(boolean value)
	{
		// Only the values 6 and 2 are ever written here.
		this.signedFlag = value ? 6 : 2;
	}

	/**
	 * Gets the flags of the property in the property stream (6 for a signed property, else 2).
	 */
	final long getPropertyFlags()
	{
		return this.signedFlag;
	}

	/**
	 * Get or not named property of MapiProperty.
	 */
	public final boolean isNamed()
	{
		// Identifiers from 0x8000 to 0xFFFE inclusive count as named; 0xFFFF and everything below
		// 0x8000 do not.
		return this.getIdentifier() >= 0x8000L && this.getIdentifier() <= 0xFFFEL;
	}

	/**
	* Get long value of MapiProperty
	* @return long
	*/
	public long getLong()
	{
		// An empty value cannot be read as a number, so both null and zero-length data throw.
		if (this.data == null || this.data.length == 0)
		{
			throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
		}

		// Data shorter than 8 bytes falls back to the 32-bit reader, which in turn falls back to
		// the 16-bit reader below 4 bytes.
		if (this.data.length < 8)
		{
			return this.getInt32();
		}

		// Bytes 0..3 form the low word and bytes 4..7 the high word, both little-endian. For
		// example, {1,0,0,0,2,0,0,0} gives 1 and 2, combined as 0x200000001.
		long value = (this.data[3] & 0xFF);
		long valHigh = (this.data[7] & 0xFF);
		for (int i = 1; i < 4; i++)
		{
			value = (value << 8) + (this.data[3 - i] & 0xFF);
			valHigh = (valHigh << 8) + (this.data[7 - i] & 0xFF);
		}

		value = (valHigh << 32) | value;
		return value;
	}

	/**
	* Get int value of MapiProperty
	* @return int
	*/
	public int getInt32()
	{
		if (this.data == null || this.data.length == 0)
		{
			throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
		}

		if (this.data.length < 4)
		{
			return this.getShort();
		}

		// This is a little-endian build from bytes 3 down to 0; for example, {0x78,0x56,0x34,0x12}
		// gives 0x12345678. Bytes past the fourth are ignored.
		int value = (this.data[3] & 0xFF);
		for (int i = 1; i < 4; i++)
		{
			value = (value << 8) + (this.data[3 - i] & 0xFF);
		}

		return value;
	}

	/**
	* Get short value of MapiProperty
	* @return short
	*/
	public short getShort()
	{
		if (this.data == null || this.data.length == 0)
		{
			throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
		}

		if (this.data.length < 2)
		{
			// A single byte is read as an unsigned value from 0 to 255.
			return (short)(this.data[0] & 0xFF);
		}

		// Byte 1 is the high byte, so {0x34,0x12} gives 0x1234. Values with the top bit set come
		// out negative after the cast.
		short value = (short)(((this.data[1] & 0xFF) << 8) + (this.data[0] & 0xFF));
		return value;
	}

	/**
	* Get boolean value of MapiProperty
	* @return boolean
	*/
	public boolean getBoolean()
	{
		if (this.data == null || this.data.length == 0)
		{
			throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
		}

		// Only the first byte is checked; any non-zero value is true.
		boolean value = (this.data[0] != 0);
		return value;
	}

	/**
	* Get DateTime value of MapiProperty
	* @return Date
	*/
	public Date getDateTime()
	{
		DateTime businessTime = this.getFileDateTime();
		Date time = DateConverter.toJavaDate(businessTime);
		return time;
	}

	DateTime getFileDateTime()
	{
		// The tick count comes from getLong, so an empty value throws before any conversion is
		// tried.
		long binaryTime = this.getLong();
		DateTime businessTime;
		try 
		{
			// The ticks are read as UTC, whereas getTimes uses DateTime.fromFileTime for its
			// entries.
			businessTime = DateTime.fromFileTimeUtc(binaryTime);
		} 
		catch (ArgumentOutOfRangeException ex) 
		{
			// A tick count out of range falls back to OADate 0 instead of propagating the
			// exception.
			businessTime = DateTime.fromOADate(0);
		}

		return businessTime;
	}

	/**
	 * Gets string value of MapiProperty.
	 */
	public String getString()
	{
    	String result = null;

		if (this.getData() != null && this.getData().length > 0)
		{
			long valueType = this.tag & 0xFFFF;
			// When entries are present they take priority over the bytes, and the result skips
			// formatString.
			if ((this.mvEntries != null) && this.mvEntries.size() > 0)
			{
				return this.formatMultiValue();
			}
			else
			{
				switch ((int) valueType)
				{
					// Types 30 and 4126 are decoded as ANSI. Every other type, including 31 and
					// 4127, is decoded as Unicode.
					case 30:
					case 4126:
					{
						result = EncodingProvider.getAnsi().getString(this.getData());
						break;
					}

					case 4127:
					case 31:
					{
						result = EncodingProvider.getUnicode().getString(this.getData());
						break;
					}

					default:
					{
						result = EncodingProvider.getUnicode().getString(this.getData());
						break;
					}
				}
			}
		}

		// Null or empty data reaches this call as null and is returned unchanged.
		return formatString(result);
	}

	/**
	 * Wrapper of MvBinary property type to get value.
	 */
	public final byte[][] getMultipleBinary()
	{
		// MvBinary
		if (this.data == null)
		{
			return (byte[][]) null;
		}

		if (this.data.length == 0)
		{
			return new byte[0][];
		}

		List<byte[]> result = new List();
		int pos = 0;
		// The layout read here is a 4-byte count, 4 bytes that are skipped, then for each entry a
		// 4-byte size followed by that many bytes. At every size field, more than four bytes must
		// remain.
		if (this.data.length <= pos + 4)
		{
			throw new AsposeNotSupportedException("Format error");
		}

		// The count comes from the stored header, not from the data length. A count larger than
		// the data holds hits a format check and throws.
		long uint32Value = BitConverter.toUInt32(this.data, pos);
		int count = (int)uint32Value;

		pos = pos + 4;
		if (this.data.length <= pos + 4)
		{
			throw new AsposeNotSupportedException("Format error");
		}

		pos = pos + 4;
		for (int i = 0; i < count; i++)
		{
			if (this.data.length <= pos + 4)
			{
				throw new AsposeNotSupportedException("Format error");
			}

			uint32Value = BitConverter.toUInt32(this.data, pos);
			int elementSize = (int)uint32Value;
			pos = pos + 4;
			// This requires pos + elementSize <= data.length. For example, with 20 bytes and pos
			// 12, a size of 8 passes and a size of 9 throws.
			if (this.data.length <= pos + elementSize - 1)
			{
				throw new AsposeNotSupportedException("Format error");
			}

			byte[] tmp = new byte[elementSize];
			result.addItem(tmp);
			ArrayCopier.copy(Array.boxing(this.data), pos, Array.boxing(tmp), 0, elementSize);
			pos = pos + elementSize;
		}

		return result.toArray(new byte[0][0]);
	}

	/**
	 * Wrapper of MvString property type to get value.
	 */
	public final String[] getMultipleString()
	{
		// MvString
		ByteArrayOutputStream ms = new ByteArrayOutputStream();
		List<String> result = new List();
		// Type 4127 is decoded as Unicode. Every other type uses the default encoding from the
		// field.
		EncodingProvider encoding = (getDescriptor().getDataType() == 4127) ? EncodingProvider.getUnicode() : this.encoding;

		int pos = 0;
		if (this.data.length <= pos + 4)
		{
			throw new AsposeNotSupportedException("Format error");
		}

		// The leading 4-byte count is read but only skipped. Strings are found by scanning for
		// terminators up to the end of data.
		long uint32Value = BitConverter.toUInt32(this.data, pos);
		int count = (int)uint32Value;
		pos = pos + 4;
		while (pos < this.data.length)
		{
			int pad = 0;

			// Bytes are gathered into ms until a terminator. For type 4127 that is two zero bytes
			// in a row, and the scan then skips two positions; for the other types it is one zero
			// byte.
			for (; pos < this.data.length; pos++)
			{
				byte temp = this.data[pos];

				if ((temp & 0xFF) != 0)
				{
					ms.write(temp);
				}
				else
				{
					if (getDescriptor().getDataType() == 4127)
					{
						if (pos + 1 < this.data.length)
						{
							if ((this.data[pos + 1] & 0xFF) != 0)
							{
								// A zero byte inside a unicode character is kept
								ms.write(temp);
								continue;
							}
							else
								pad = 2;
						}
						else
							pad = 2;
					}
					else
						pad = 1;

					pos += pad;
					break;
				}
			}

			String value = encoding.getString(ms.toByteArray());
			result.addItem(value);
			// The buffer is emptied so the next string starts fresh. A final string that has no
			// terminator is still added when the data ends.
			ms.reset();
		}

		return result.toArray(new String[0]);
	}

	/**
	 * Wrapper of Multiple32bitFloatingPoint property type to get value.
	 */
	public final float[] getMultipleFloating32()
	{
		// MvSingle
		int count = this.data.length / 4;
		float[] result = new float[count];
		for (int i = 0; i < count; i++)
		{
			result[i] = BitConverter.toSingle(this.data, i * 4);
		}

		return result;
	}

	/**
	 * Wrapper of Multiple64bitFloatingPoint property type to get value.
	 */
	public final double[] getMultipleFloating64()
	{
		// MvDouble
		int count = this.data.length / 8;
		double[] result = new double[count];
		for (int i = 0; i < count; i++)
		{
			result[i] = BitConverter.toDouble(this.data, i * 8);
		}

		return result;
	}

	/**
	 * Wrapper of Multiple16bitInteger property type to get value.
	 */
	public final short[] getMultipleInteger16()
	{
		// MvInt16
		int count = this.data.length / 2;
		short[] result = new short[count];
		for (int i = 0; i < count; i++)
		{
			result[i] = (short) BitConverter.toInt16(this.data, i * 2);
		}

		return result;
	}

	/**
	 * Wrapper of Multiple32bitInteger property type to get value.
	 */
	public final int[] getMultipleInteger32()
	{
		// MvInt32
		int count = this.data.length / 4;
		int[] result = new int[count];
		for (int i = 0; i < count; i++)
		{
			result[i] = BitConverter.toInt32(this.data, i * 4);
		}

		return result;
	}

	/**
	 * Wrapper of Multiple64bitInteger property type to get value.
	 */
	public final long[] getMultipleInteger64()
	{
		// MvInt64
		int count = this.data.length / 8;
		long[] result = new long[count];
		for (int i = 0; i < count; i++)
		{
			result[i] = BitConverter.toInt64(this.data, i * 8);
		}

		return result;
	}

	/**
	 * Wrapper of MultipleBoolean property type to get value.
	 */
	public final boolean[] getMultipleBoolean()
	{
		// One entry per byte
		int count = this.data.length;
		boolean[] result = new boolean[count];

		for (int i = 0; i < count; i++)
		{
			result[i] = Base64Utils.toBoolean(Byte.valueOf(this.data[i]));
		}

		return result;
	}  

	public final BigDecimal[] getMultipleCurrency()
	{
		// The internal Decimal values are converted one by one into java.math.BigDecimal.
		Decimal[] currencyValues = getCurrencies();
		BigDecimal[] result = new BigDecimal[currencyValues.length];
		
		for (int i = 0; i < currencyValues.length; i++)
		{
			result[i] = Decimal.toBigDecimal(currencyValues[i]);
		}
		
		return result;
	}
	
	Decimal[] getCurrencies()
	{
		int count = this.data.length / 8;
		IGenericList<Decimal> resultList = new List();

		for (int i = 0; i < count; i++)
		{
			long integerValue = BitConverter.toInt64(this.data, i * 8);
			// Each signed 8-byte integer is divided by 10000; for example, 123456 becomes 12.3456
			// and -5000 becomes -0.5.
			Decimal d = Decimal.divide(Base64Utils.toDecimal(Long.valueOf(integerValue)), ArrayHelper.toDecimal(Integer.valueOf(10000), 9));

			Decimal resultValue = d.copy();
			resultList.addItem(resultValue.copy());
		}
		return resultList.toArray(new Decimal[0]);
	}

	/**
	 * Wrapper of MultipleGuid property type to get value.
	 */
	public final UUID[] getMultipleGuid()
	{
		Guid[] guidValues = getGuids();
		UUID[] result = new UUID[guidValues.length];
		
		for (int i = 0; i < guidValues.length; i++)
		{
			result[i] = Guid.toJava(guidValues[i]);
		}
		
		return result;
	}

	Guid[] getGuids()
	{
		// MultipleGuid
		int count = this.data.length / 16;
		IGenericList<Guid> resultList = new List();
		for (int i = 0; i < count; i++)
		{
			byte[] tmp = new byte[16];
			ArrayCopier.copy(Array.boxing(this.data), i * 16, Array.boxing(tmp), 0, 16);
			resultList.addItem(new Guid(tmp));
		}

		return resultList.toArray(new Guid[0]);
	}

	/**
	 * Wrapper of MultipleApplicationTime property type to get value.
	 */
	public final Date[] getMultipleTime()
	{
		DateTime[] dateTimeValues = getTimes();

		Date[] result = new Date[dateTimeValues.length];
		
		for (int i = 0; i < dateTimeValues.length; i++)
		{
			// The conversion happens only here; getValue returns the DateTime array from getTimes
			// directly.
			result[i] = DateTime.toJava(dateTimeValues[i]);
		}
		
		return result;
	}

	DateTime[] getTimes()
	{
		// MvSysTime/MvApptime
		int count = this.data.length / 8;
		IGenericList<DateTime> resultList = new List();
		for (int i = 0; i < count; i++)
		{
			DateTime time;
			long fileTime = BitConverter.toInt64(this.data, i * 8);

			try
			{
				// Validate FileTime value
				time = DateTime.fromFileTime(fileTime);
			}
			catch (ArgumentOutOfRangeException ex)
			{
				// Set "0" for DateTime on exception
				time = DateTime.fromOADate(0);
			}

			resultList.addItem(time.Clone());
		}

		return resultList.toArray(new DateTime[0]);
	}

	/**
	 * Wrapper of MultipleFloatingTime property type to get value.
	 */
	public final Date[] getMultipleFloatingTime()
	{
		DateTime[] dateTimeValues = getFloatingTimes();
		Date[] result = new Date[dateTimeValues.length];
		
		for (int i = 0; i < dateTimeValues.length; i++)
		{
			result[i] = DateTime.toJava(dateTimeValues[i]);
		}
		
		return result;
	}

	DateTime[] getFloatingTimes()
	{
		// MvFloatingtime
		int count = this.data.length / 8;
		IGenericList<DateTime> resultList = new List();
		
		for (int i = 0; i < count; i++)
		{
			double d = BitConverter.toDouble(this.data, i * 8);
			// Each 8-byte double goes through the same converter as getFloatingDateTime.
			resultList.addItem(DateTimeConverter2.fromFloatingTime(d).Clone());
		}

		return resultList.toArray(new DateTime[0]);
	}

	/**
	 * Gets property descriptor of MapiProperty.
	 */
	public final PropertyDescriptor getDescriptor()
	{
		// The descriptor is resolved from this property on first use and cached. Later tag changes
		// keep the cached one.
		if (this.descriptor == null)
		{
			this.descriptor = PropertyDescriptor.getInstance(this);
		}

		return this.descriptor;
	}

	public final Object getValue()
	{
		// Integer types return boxed primitives. Several others return internal types (DateTime,
		// Decimal, Guid and their arrays) rather than java.util or java.math values.
		int type = this.getDataType();

		switch (type)
		{
			case 1:
			{
				throw new NotImplementedException();
			}

			case 2:
			{
				return this.getShort();
			}

			case 3:
			// Type 10 is read like a 32-bit integer, and getDataSize also gives it 4 bytes.
			case 10:
			{
				return this.getInt32();
			}

			case 4:
			{
				return this.getFloat();
			}

			case 5:
			{
				return this.getDouble();
			}

			case 6:
			{
				return this.getCurrencyValue();
			}

			case 7:
			{
				return this.getFloatingDateTime();
			}

			case 11:
			{
				return this.getBoolean();
			}

			case 13:
			case 251:
			case 253:
			case 254:
			{
				// These codes, like any code not listed, throw instead of returning a value.
				throw new AsposeNotSupportedException("Value '{0}' does not supported", type);
			}

			case 20:
			{
				return this.getLong();
			}

			case 30:
			case 31:
			{
				return this.getString();
			}

			case 64:
			{
				return this.getFileDateTime();
			}

			case 72:
			{

				return this.getGuidObject();
			}

			case 258:
			{
				return this.getData();
			}

			// Multiple16bitInteger
			case 4098:
			{
				return this.getMultipleInteger16();
			}

			// Multiple32bitInteger
			case 4099:
			{
				return this.getMultipleInteger32();
			}

			case 4100:
			{
				return this.getMultipleFloating32();
			}

			case 4101:
			{
				return this.getMultipleFloating64();
			}

			case 4102:
			{
				// This returns internal Decimal values; getMultipleCurrency gives BigDecimal
				// values instead.
				return this.getCurrencies();
			}

			case 4103:
			{
				return this.getFloatingTimes();
			}

			case 4107:
			{
				return this.getMultipleBoolean();
			}

			case 4116:
			{
				return this.getMultipleInteger64();
			}

			case 4126:
			case 4127:
			{
				return this.getMultipleString();
			}

			// MultipleApplicationTime
			case 4160:
			{
				return this.getTimes();
			}

			// MultipleGuid
			case 4168:
			{
				return this.getGuids();
			}

			case 4354:
			{
				return this.getMultipleBinary();
			}

			default:
			{
                throw new AsposeNotSupportedException("Value '{0}' does not supported", type);
			}
		}
	}

	/**
	* Get Currency(Decimal) value of MapiProperty
	* @return BigDecimal
	*/
	public BigDecimal getCurrency()
	{
		Decimal cyValue = this.getCurrencyValue();
		return Decimal.toBigDecimal(cyValue);
	}

	Decimal getCurrencyValue()
	{
		// Only the first 8 bytes are read, with the same divide-by-10000 scaling as getCurrencies;
		// for example, 15000 becomes 1.5.
		long integerValue = BitConverter.toInt64(this.data, 0);
    	
		Decimal d1 = Decimal.divide(Base64Utils.toDecimal(Long.valueOf(integerValue)), ArrayHelper.toDecimal(Integer.valueOf(10000), 9));
		Decimal d = d1.copy();

		return d;
	}

	/**
	 * Get string value of MapiProperty by specified code page.
	 */
	public String getString(int codepage)
	{
		String result = null;
		if (this.getData() != null && this.getData().length > 0)
		{
			EncodingProvider encoder = null;

			//Using codepage to specify encoding for string data
			try
			{
				// If the code page cannot be resolved, one of the two catch blocks leaves encoder
				// null, and ANSI is used below.
				encoder = CodePageUtils.getEncodingByCodePage(codepage);
				// Any encoding other than the default is replaced by its canonical form before
				// use.
				if (!encoder.equals(EncodingProvider.getDefault()))
				{
					encoder = CodePageUtils.toCanonicalEncoding(encoder);
				}
			}
			catch (ArgumentException ex)
			{
				//Default encoder
	
			}
			catch (UnsupportedOperationException ex)
			{
				//Default encoder

			}

			if ((this.mvEntries != null) && this.mvEntries.size() > 0)
			{
				return this.formatMultiValue();
			}
			else
			{
				// Only types 30 and 4126 use the code page. For 31 and 4127,
				// HtmlNames.isDecodedTextMatch chooses between ANSI and Unicode, and the code page
				// is ignored.
				switch ((int) this.tag & 0xFFFF)
				{
					case 30:
					case 4126:
					{
						result = (encoder != null) ? encoder.getString(this.getData()) : EncodingProvider.getAnsi().getString(this.getData());
						break;
					}

					case 4127:
					case 31:
					{
						result = HtmlNames.isDecodedTextMatch(this.getData()) ? EncodingProvider.getAnsi().getString(this.getData()) : EncodingProvider.getUnicode().getString(this.getData());

						break;
					}

					default:
					{
						result = EncodingProvider.getUnicode().getString(this.getData());
						break;
					}
				}
			}

			char[] nullCharValues = new char[] { '\0' };
			// Trailing NUL characters are stripped here instead of going through formatString. The
			// multi-value path returns earlier and is not trimmed.
			result = StringHelper.trimEnd(result, nullCharValues);
		}

		return result;
	}

	/**
	* Get floating DateTime value of MapiProperty
	* @return Date
	*/
	public Date getFloatingDate()
	{
		DateTime businessTime = this.getFloatingDateTime();
		Date time = DateTime.toJava(businessTime);
		return time;
	}

	DateTime getFloatingDateTime()
	{
		if (this.data == null || this.data.length == 0)
		{
			throw new InvalidOperationException("The binary data should not be null or empty.");
		}

		// The first 8 bytes are read as a double, and any further bytes are ignored.
		double floatingTimeValue = (double)BitConverter.toDouble(this.data, 0);
		DateTime businessTime = DateTimeConverter2.fromFloatingTime(floatingTimeValue);
		return businessTime;
	}

	/**
	* Get Guid value of MapiProperty
	* @return UUID
	*/
	public UUID getGuidValue()
	{
		Guid guidValue = this.getGuidObject();
		UUID javaValue = Guid.toJava(guidValue);
		return javaValue;
	}

	Guid getGuidObject()
	{
		if (this.data == null || this.data.length == 0)
		{
			throw new InvalidOperationException("The binary data should not be null or empty.");
		}

		// All of data is passed to the Guid constructor, whatever its length.
		Guid guidValue = new Guid(this.data);
		return guidValue;
	}

	/**
	* Get double value of MapiProperty
	* @return double
	*/
	public double getDouble()
	{
		if (this.data == null || this.data.length == 0)
		{
			throw new InvalidOperationException("The binary data should not be null or empty.");
		}

		double doubleValue = BitConverter.toDouble(this.data, 0);
		return doubleValue;
	}

	/**
	* Get float value of MapiProperty
	* @return float
	*/
	public float getFloat()
	{
		if (this.data == null || this.data.length == 0)
		{
			throw new InvalidOperationException("The binary data should not be null or empty.");
		}

		float floatValue = BitConverter.toSingle(this.data, 0);
		return floatValue;
	}

	/**
	 * Returns string description of the property value.
	 */
	@Override
	public String toString()
	{
		String result;
		// Types 2, 3, 11 and 20 go through getters that throw on empty data. Types 30 and 31 use
		// getString, and type 64 uses the UTC file-time reading. Every other type is formatted
		// byte by byte.
		switch (getDataType())
		{
			case 2:
			{
				result = ShortHelper.formatInt16(this.getShort());
				break;
			}

			case 3:
			{
				result = IntegerHelper.formatInt32(this.getInt32());
				break;
			}

			case 11:
			{
				result = BoolConverter.format(this.getBoolean());
				break;
			}

			case 20:
			{
				result = LongHelper.format(this.getLong());
				break;
			}

			case 30:
			{
				result = this.getString();
				break;
			}

			case 31:
			{
				result = this.getString();
				break;
			}

			case 64:
			{
				// The internal DateTime's own toString is used, not java.util.Date formatting.
				result = this.getFileDateTime().toString();
				break;
			}

			case 258:
			{
				// Binary
				result = this.formatBinary();

				break;
			}

			default:
			{
				result = this.formatBinary();
				break;
			}
		}

		return result;
	}

	final int getDataSize()
	{
		// Null data always gives 0, whatever the type.
		int valueLength = 0;

		if (this.getData() != null)
		{
			switch (this.getDataType())
			{
				// Types 2, 3, 4, 10 and 11 report a fixed size regardless of the actual data
				// length. Types 5, 20 and 64 fall to the default and use the length of data.
				case 2:
				{
					valueLength = 2;
					break;
				}

				case 3:
				case 4:
				case 10:
				{
					valueLength = 4;
					break;
				}

				case 11:
				{
					valueLength = 1;
					break;
				}


				default:
				{
					// Empty data is counted as one byte rather than zero.
					if (this.getData().length == 0)
					{
						valueLength = 1;
					}
					else
					{
						valueLength = this.getData().length;
					}
					break;
				}
			}
		}

		return valueLength;
	}

	/**
	 * Create MapiProperty from long and property tag.
	 * @param propertyTag long
	 * @param value long
	 * @return MapiProperty.
	 */
	public static MapiProperty createMapiPropertyFromLong(long propertyTag, long value)
	{
		MapiProperty prop = new MapiProperty(propertyTag);
		// The value is stored as 8 little-endian bytes, whatever the tag's type.
		prop.setLongValue(value);
		return prop;
	}

	public static MapiProperty createMapiPropertyFromLong(long tag, long data, long delimiter)
	{
		MapiProperty prop = new MapiProperty(tag);
		// The first number fills the low four bytes and the second the high four. See
		// setTwoInt32Value for the byte order.
		prop.setTwoInt32Value(data, delimiter);
		return prop;
	}

	/**
	 * Create MapiProperty from byte[] and property tag.
	 * @param propertyTag long
	 * @param data byte[]
	 * @return MapiProperty.
	 */
	public static MapiProperty createMapiPropertyFromBytes(long propertyTag, byte[] data)
	{
		MapiProperty prop = new MapiProperty(propertyTag);
		// The caller's array is kept without copying, so later changes to it show through this
		// property.
		prop.data = data;
		return prop;
	}

	static MapiProperty createMapiPropertyFromString(long propertyTag, String value, EncodingProvider encoding)
	{
		ArgumentGuard.requireNonNull(encoding, StringDecoder.decode(new byte[]{}));
		MapiProperty prop = new MapiProperty(propertyTag);
		// The bytes are exactly what the encoding returns, with nothing appended. A null value
		// goes straight to encoding.getBytes.
		prop.data = encoding.getBytes(value);
		return prop;
	}

	/**
	* Create MapiProperty from Date and property tag.
	* @param propertyTag long
	* @param value Date
	* @return MapiProperty
	*/
	public static MapiProperty createMapiPropertyFromDateTime(long propertyTag, Date value)
	{
		DateTime businessTime = DateTime.fromJava(value);
		return createMapiPropertyFromDateTimeObject(propertyTag, businessTime);
	}

	static MapiProperty createMapiPropertyFromDateTimeObject(long propertyTag, DateTime value)
	{
		MapiProperty result = new MapiProperty(propertyTag);
		// A clone is passed so the conversion works on its own copy of the time.
		result.setDateTimeValue(value.Clone());
		return result;
	}

	final void setDataCopy(byte[] rawData)
	{
		// A null argument leaves the current data in place rather than clearing it.
		if (rawData != null)
		{
			this.data = new byte[rawData.length];
			Array.copy(Array.boxing(rawData), Array.boxing(this.data), rawData.length);
		}
	}

	final void setValue(Object value)
	{
		this.setValueWithOptions(value, null);
	}

	final void setValueWithOptions(Object value, DateFormats dateFormats)
	{
		// The descriptor chooses the byte layout, and dateFormats may be null, as setValue passes
		// it. If the serializer returns null, the old data is kept.
		byte[] serializedValue = PropertyDescriptor.serializeValueWithFormat(this.getDescriptor(), value, dateFormats);
		this.setDataCopy(serializedValue);
	}

	final void setLongValue(long longValue)
	{
		byte[] rawData = new byte[8];
		long mask = 0xFFL;

		// This is little-endian, the same order getLong reads; for example, 0x0102 gives
		// {2,1,0,0,0,0,0,0}.
		rawData[0] = (byte)(longValue & mask);    //LOWBYTE
		rawData[1] = (byte)((longValue & (mask << 8)) >> 8);    //2NDLOWBYTE
		rawData[2] = (byte)((longValue & (mask << 16)) >> 16);    //3RDLOWBYTE
		rawData[3] = (byte)((longValue & (mask << 24)) >> 24);   //4THLOWBYTE
		rawData[4] = (byte)((longValue & (mask << 32)) >> 32);
		rawData[5] = (byte)((longValue & (mask << 40)) >> 40);
		rawData[6] = (byte)((longValue & (mask << 48)) >> 48);
		rawData[7] = (byte)((longValue & (mask << 56)) >> 56);

		this.data = rawData;
	}

	
	final void setTag(long value)
	{
		// The cached descriptor is left as it was.
		this.tag = value;
	}

	final void setTwoInt32Value(long lowValue, long highValue)
	{
		byte[] rawData = new byte[8];
		long mask = 0xFFL;

		// The low value's bytes are written little-endian into bytes 0..3.
		rawData[0] = (byte)(lowValue & mask);    //LOWBYTE
		rawData[1] = (byte)((lowValue & (mask << 8)) >> 8);    //2NDLOWBYTE
		rawData[2] = (byte)((lowValue & (mask << 16)) >> 16);    //3RDLOWBYTE
		rawData[3] = (byte)((lowValue & (mask << 24)) >> 24);   //4THLOWBYTE

		// The high value goes in reversed, with its most significant byte first. For example, low
		// 1 and high 2 give {1,0,0,0,0,0,0,2}, which getLong reads as 1 | (0x02000000 << 32).
		rawData[4] = (byte)((highValue & (mask << 24)) >> 24); //4THHIGHBYTE
		rawData[5] = (byte)((highValue & (mask << 16)) >> 16); //3RDHIGHBYTE
		rawData[6] = (byte)((highValue & (mask << 8)) >> 8); //2NDHIGHBYTE
		rawData[7] = (byte)(highValue & mask); //HIGHBYTE

		this.data = rawData;
	}

	final void setDateTimeValue(DateTime value)
	{
		DateTime newTime = DateTime.specifyKind(value, 1L);

		long fileTime;
		// Times at or below this tick threshold store 0 instead of a computed file time.
		if (newTime.getTicks() <= 504911232000000000l)
		{
			// Adjust minimum time ticks
			fileTime = 0;
		}
		else
		{
			fileTime = newTime.toFileTime();
		}

		byte[] rawData = new byte[8];
		long mask = 0xFFL;

		// The 8 bytes are little-endian like setLongValue, so getFileDateTime and getTimes can
		// read them back.
		rawData[0] = (byte)(fileTime & mask); //LOWBYTE
		rawData[1] = (byte)((fileTime & (mask << 8)) >> 8); //2NDLOWBYTE
		rawData[2] = (byte)((fileTime & (mask << 16)) >> 16);//3RDLOWBYTE
		rawData[3] = (byte)((fileTime & (mask << 24)) >> 24); //4THLOWBYTE

		rawData[4] = (byte)((fileTime & (mask << 32)) >> 32); //4THHIGHBYTE
		rawData[5] = (byte)((fileTime & (mask << 40)) >> 40);//3RDHIGHBYTE
		rawData[6] = (byte)((fileTime & (mask << 48)) >> 48);//2NDHIGHBYTE
		rawData[7] = (byte)((fileTime & (mask << 56)) >> 56); //HIGHBYTE

		this.data = rawData;
	}

	final void setData(byte[] value)
	{
		// The array is kept by reference, the same as assignData.
		this.data = value;
	}

	/**
	 * Takes the given bytes as the data (no copy).
	 */
	final void assignData(byte[] value)
	{
		this.data = value;
	}

	/**
	 * Replaces the data with a copy of the given bytes.
	 */
	final void replaceData(byte[] value)
	{
		this.setDataCopy(value);
	}

	/**
	 * Replaces the data with a copy of the given bytes.
	 */
	final void updateData(byte[] value)
	{
		this.setDataCopy(value);
	}

	/**
	 * Sets the tag: a new property id (a whole tag, as the named property mapping gives it).
	 */
	final void setIdentifier(long value)
	{
		// The whole value replaces the tag, so the low 16 data-type bits change along with the
		// identifier.
		this.tag = value;
	}

	/**
	 * Gets whether the property is kept in a stream of its own (a variable-size value).
	 */
	final boolean isStreamProperty()
	{
		return this.isVariableSize();
	}

	/**
	 * Gets whether the property is saved as a stream: a variable-size value that has data.
	 */
	final boolean isPersistable()
	{
		// A variable-size property whose data is still null is not persisted.
		return this.isVariableSize() && this.getData() != null;
	}

	/**
	 * Creates a date property.
	 */
	static MapiProperty createFromDateTime(long propertyTag, DateTime value)
	{
		return createMapiPropertyFromDateTimeObject(propertyTag, value);
	}

	final void setName(String value)
	{
		this.name = value;
	}

	private static String formatString(String value)
	{
		// Null and empty strings are returned unchanged.
		if (StringHelper.isNullOrEmpty(value))
		{
			return value;
		}

		TextBuilder builder = new TextBuilder(value, value.length());
		builder.replace("", StringHelper.EMPTY);
		return builder.toString();
	}

	private String formatMultiValue()
	{
		TextBuilder builder = new TextBuilder();
		// Each entry is formatted in list order with the same decoded pattern.
		for (Object entry : this.getMVEntries())
		{
			builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{entry});
		}

		// The last character of the joined text is dropped, and an empty entry list gives the
		// empty string.
		return (builder.getLength() > 0) ? builder.substring(0, builder.getLength() - 1) : StringHelper.EMPTY;
	}

	private String formatBinary()
	{
		// Null data gives an empty string. Empty data also gives an empty string, through the loop
		// below.
		if (this.getData() == null)
		{
			return "";
		}

		TextBuilder builder = new TextBuilder();
		for (int i = 0; i < this.getData().length; i++)
		{
			// Each byte is formatted separately by UByteHelper, and the results are joined with no
			// separator.
			byte item = data[i];
			String itemText = UByteHelper.format(item, "");
			builder.append(itemText);
		}

		return builder.toString();
	}

	final boolean isVariableSize()
	{
		return isVariableSizeType(this.getDataType());
	}

	static boolean isVariableSizeType(long dataType)
	{
		// Only the codes listed are fixed-size. Every other code, including 30, 31, 72, 258 and
		// all multi-value codes, counts as variable-size.
		switch ((int) dataType)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 10:
			case 11:
			case 20:
			case 64:
			case 253:
			case 254:
				// Fixed-size.
				return false;

			default:
				// Variable-size.
				return true;
		}
	}

	MapiProperty copy()
	{
		// The constructor copies the data bytes, and the descriptor is not carried over, so the
		// copy resolves its own descriptor on first use.
		MapiProperty result = new MapiProperty(this.getName(), this.getTag(), this.signedFlag, this.getData());

		if (this.mvEntries != null)
		{
			// The copy gets its own list only when the source has one; otherwise the copy's list
			// is created lazily as well.
			result.mvEntries = new ArrayList(this.mvEntries);
		}

		return result;
	}

	static byte[] dateTimeToBytes(DateTime dateTime)
	{
		// A throwaway property with tag 0 is used only to reuse the file-time byte layout of
		// setDateTimeValue.
		MapiProperty prop = new MapiProperty(0L);
		prop.setDateTimeValue(dateTime.Clone());
		return prop.getData();
	}

	final void addMultiValues(IList entries)
	{
		// A null list is ignored. Entries are appended after any existing ones.
		if (entries == null)
		{
			return;
		}
				
		for (Object anyObj : (Iterable<Object>)entries)
		{
			// Only the entry list grows; data is left as it is.
			this.getMVEntries().addItem(anyObj);
		}
	}

	final void addMultiValues(IGenericList<? extends Object> entries)
	{
		if (entries == null)
		{
			return;
		}
				
		// This does the same as the IList overload, for generic lists.
		for (Object anyObj : (Iterable<Object>)entries)
		{
			this.getMVEntries().addItem(anyObj);
		}
	}
}
