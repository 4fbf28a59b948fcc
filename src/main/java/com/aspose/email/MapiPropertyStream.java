/*
 * Presents a property container as a MAPI property stream, whose content comes from the subclass's
 * _getContent and whose property view replaces each value with its stream-entry encoding.
 * getProperties copies every stored property and swaps its data for the result of getEncodedValue.
 * Fixed-size values keep their bytes, while variable-size and multi-valued values become
 * HtmlNames.toLittleEndian64 of a size and a flags constant.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;

/**
 * 
 * Represents a MAPI property stream of MAPI message or attachment.
 * 
 */
public abstract class MapiPropertyStream extends MapiPropertyContainer
{
	/**
	 * Gets name of the stream.
	 */
	public final String getName()
	{
		return StringDecoder.decode(new byte[]{});
	}

	/**
	 * 
	 * Gets properties of the MAPI nodes.
	 * 
	 */
	@Override
	public MapiPropertyCollection getProperties()
	{
		// Builds a new collection on every call, so changes made to it do not reach
		// this.properties.
		MapiPropertyCollection result = new MapiPropertyCollection();
		Iterator iterator = ((IGenericCollection<MapiProperty>) this.properties.getValues()).iterator();
		while (iterator.hasNext())
		{
			MapiProperty prop = (MapiProperty) iterator.next();
			MapiProperty property = prop.copy();
			property.replaceData(getEncodedValue(prop));
			result.add(property.getTag(), property);
		}
		return result;
	}

	/**
	 * Gets the content of the property stream.
	 */
	public final Object getContent()
	{
		return _getContent();
	}

	protected abstract MemoryStream _getContent();

	static byte[] getLittleEndianBytes(long val)
	{
		// this will give least significant bytes first
		byte[] leb = new byte[4];
		// Keeps only the low 32 bits, least significant byte first; for example, 0x12345678 gives
		// 78 56 34 12.
		leb[0] = (byte) (val & 0XFFL);
		leb[1] = (byte) ((val >>= 8) & 0XFFL);
		leb[2] = (byte) ((val >>= 8) & 0XFFL);
		leb[3] = (byte) ((val >> 8) & 0XFFL);
		return leb;
	}

	static byte[] getEncodedValue(MapiProperty prop)
	{
		if (prop != null && prop.getData() != null)
		{
			long tag = prop.getTag();
			// For tag 0x3701000D, data that is exactly 8 bytes and starts with 0xFF is kept; any
			// other data becomes BitConverter's bytes of 0xFFFFFFFF as a 64-bit value.
			if (tag == 0x3701000DL)
			{
				if (prop.getData().length == 8 && (prop.getData()[0] & 255) == 255)
				{
					return prop.getData();
				}
				else
				{
					return BitConverter.getBytesInt64(0XFFFFFFFFL);
				}
			}
			else
			{
				long type = prop.getDataType();
				//convert properties according its type including multiple valued properties
				switch ((int) type)
				{
					case MapiPropertyType.PT_NULL:
					case MapiPropertyType.PT_SHORT:
					case MapiPropertyType.PT_LONG:
					case MapiPropertyType.PT_FLOAT:
					case MapiPropertyType.PT_DOUBLE:
					case MapiPropertyType.PT_SYSTIME:
					case MapiPropertyType.PT_ERROR:
					case MapiPropertyType.PT_BOOLEAN:
					case MapiPropertyType.PT_LONGLONG:
					case MapiPropertyType.PT_SRESTRICTION:
					case MapiPropertyType.PT_ACTIONS:
					case MapiPropertyType.PT_UNSPECIFIED:
						return prop.getData();
					case MapiPropertyType.PT_BINARY:
					case MapiPropertyType.PT_CLSID:
					case MapiPropertyType.PT_MV_APPTIME:
					case MapiPropertyType.PT_MV_CLSID:
					case MapiPropertyType.PT_OBJECT:
					case MapiPropertyType.PT_MV_FLOAT:
					case MapiPropertyType.PT_MV_DOUBLE:
					case MapiPropertyType.PT_MV_SHORT:
					case MapiPropertyType.PT_MV_LONG:
					case MapiPropertyType.PT_MV_CURRENCY:
					case MapiPropertyType.PT_MV_LONGLONG:
					case MapiPropertyType.PT_SVREID:
					case MapiPropertyType.PT_MV_SYSTIME:
					case MapiPropertyType.PT_MV_BOOLEAN:
					{
						long flags = 50391559L;
						// The size is the data length in bytes, combined with the flags constant.
						return HtmlNames.toLittleEndian64(prop.getData().length, flags); //encode the length with flags
					}

					case MapiPropertyType.PT_UNICODE:
						// Adds 2 to the length for a UTF-16LE terminator, so 10 data bytes encode
						// as 12; PT_STRING8 adds 1 instead.
						return HtmlNames.toLittleEndian64(prop.getData().length + 2, 0);//UTF-16LE encoding
					case MapiPropertyType.PT_STRING8:
						return HtmlNames.toLittleEndian64(prop.getData().length + 1, 0);//UTF-8 or other encodings
					case MapiPropertyType.PT_MV_STRING8:
					case MapiPropertyType.PT_MV_UNICODE:
					{
						long flags = 50391559L;
						// Multi-valued strings count 4 bytes per entry and multi-valued binaries
						// 8, so 3 string entries give 12.
						return HtmlNames.toLittleEndian64(prop.getMVEntries().size() * 4, flags); //encode the length with flags
					}
					case MapiPropertyType.PT_MV_BINARY:
					{
						long flags = 50391559L;
						return HtmlNames.toLittleEndian64(prop.getMVEntries().size() * 8, flags); //encode the length with flags
					}
					case MapiPropertyType.PT_MV_xxx:
					// PT_MV_xxx alone and any unlisted type yield null, as do a null property and
					// null data.
					default:
						return null;
				}
			}
		}
		else
		{
			return null;
		}
	}
}
