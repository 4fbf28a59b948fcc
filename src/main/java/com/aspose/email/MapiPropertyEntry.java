/*
 * Holds a raw property tag and its data bytes, splits the tag into two 16-bit halves, and converts
 * itself to a MapiProperty; when built with meter set, it can report the data size.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;

class MapiPropertyEntry
{
	public final long getPropertyTag()
	{
		return propertyTag;
	}
	/**
	 * Takes bits 16 to 31 of the tag; for 0x37010102 this gives 0x3701, while getPropertyId gives
	 * the low half, 0x0102.
	 */
	public final int getPropertyType()
	{
		return (int)((propertyTag & 0xFFFFFFFFL & 0xFFFF0000L) >> 16);
	}
	public final long getPropertyId()
	{
		return propertyTag & 0xFFFF;
	}

	public final byte[] getData()
	{
		return data;
	}
	
	private final long propertyTag;
	private final byte[] data;

	MapiPropertyEntry(long propertyTag, byte[] data, boolean meter)
	{
		this.propertyTag = propertyTag;
		this.data = data;
		if (!meter)
		{
			return;
		}
		// Reporting happens only for non-empty data and only when isLicensed passes; 100 bytes of
		// data reports 108.
		if (data != null)
		{
			int length = data.length;
			if (length > 0 && LicenseChecker.isLicensed())
			{
				Metered.reportConsumedBytes(length + 8);
			}
		}
	}

	/**
	 * Passes StringExtensions.EMPTY as the named tag and 6 as the save flags.
	 */
	final MapiProperty toDefaultProperty()
	{
		return toMapiProperty(StringExtensions.EMPTY, 6L);
	}

	/**
	 * When the data is null and the tag is exactly 0x37010102, an empty array is passed instead;
	 * in all other cases outside the listed ids, the held data is passed through unchanged.
	 */
	final MapiProperty toMapiProperty(String namedtag, long saveFlags)
	{
		// multi-value ids are built by a dedicated helper
		if (getPropertyId() == 0x1102 || getPropertyId() == 0x101F || getPropertyId() == 0x101E)
			return MapiPropertyUtils.createMultiValueProperty(this.propertyTag, this.getData());
		else if (this.data == null && this.propertyTag == 0x37010102L)
			return new MapiProperty(namedtag, this.propertyTag, saveFlags, new byte[] { });
		else
			return new MapiProperty(namedtag, this.propertyTag, saveFlags, this.data);
	}
}
