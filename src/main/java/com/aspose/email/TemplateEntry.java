package com.aspose.email;

import com.aspose.email.internal.numerics.TypeDescriptor;

/**
 * A field that an MHT body builder writes for an Outlook item: the key of its template, the property
 * it is read from, the kind of value (0 text, 1 date, 2 percentage, 3 integer or enumeration,
 * 5 other), and for enumerations, the enumeration type that names the values.
 */
class TemplateEntry
{
	/**
	 * The enumeration type whose constant names stand for the integer values.
	 */
	static final class EnumInfo
	{
		private final Class<?> enumType;

		EnumInfo(Class<?> enumType)
		{
			this.enumType = enumType;
		}

		final Class<?> getEnumType()
		{
			return enumType;
		}
	}

	private final String key;
	private final long tag;
	private final int valueKind;
	private final EnumInfo enumInfo;

	/**
	 * Used for fields whose values are not enumerations, so getEnumInfo returns null.
	 */
	TemplateEntry(String key, long tag, int valueKind)
	{
		this.key = key;
		this.tag = tag;
		this.valueKind = valueKind;
		this.enumInfo = null;
	}

	TemplateEntry(String key, long tag, int valueKind, TypeDescriptor enumType)
	{
		this.key = key;
		this.tag = tag;
		this.valueKind = valueKind;
		// A null enumeration type also gives no EnumInfo, the same as the three-argument
		// constructor.
		this.enumInfo = enumType != null ? new EnumInfo(enumType.getJavaClass()) : null;
	}

	final String getKey()
	{
		return key;
	}

	// the property tag, or below 65535 the id of a named property
	final long getTag()
	{
		return tag;
	}

	final int getValueKind()
	{
		return valueKind;
	}

	final EnumInfo getEnumInfo()
	{
		return enumInfo;
	}
}
