/*
 * Static helpers over EncodingProvider and EncodingInfo that look up encodings by code page or
 * name, create them, read their code page and names, and compare two of them by name.
 * toCanonicalEncoding goes through getEncodingByCodePage, so any remapping done there applies to
 * both lookups.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.EncodingOptions;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.EncodingInfo;
import com.aspose.email.internal.numerics.InvariantCaselessEUComparer;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.InvariantCaselessEUComparer;

class CodePageUtils
{
	public static EncodingInfo getDefaultEncodingInfo()
	{
		return EncodingInfo.getDefault();
	}

	/**
	 * The comparer of names (headers, fonts, charsets): invariant and ignoring case.
	 */
	public static InvariantCaselessEUComparer getDefaultComparer()
	{
		return new InvariantCaselessEUComparer();
	}

	public static short getDefaultSize()
	{
		return 3;
	}

	public static EncodingProvider getDefaultEncoding()
	{
		return EncodingProvider.getSystemEncoding();
	}

	public static int getCodePage(EncodingProvider encoding)
	{
		return encoding.getCodePage();
	}

	public static String getEncodingName(EncodingProvider encoding)
	{
		return encoding.getName();
	}

	public static String getWebName(EncodingProvider encoding)
	{
		return encoding.getWebName();
	}

	/**
	 * Two nulls count as equal and a null never equals a non-null; otherwise equality depends only
	 * on getName, so two different objects with the same name compare equal.
	 */
	public static boolean areEncodingsEqual(EncodingProvider encoding1, EncodingProvider encoding2)
	{
		if (encoding1 == null && encoding2 == null)
			return true;
		if (encoding1 != null && encoding2 != null && StringHelper.equals(getEncodingName(encoding1), getEncodingName(encoding2)))
			return true;
		return false;
	}

	/**
	 * Rebuilds the encoding from its code page, so an encoding reporting 50949 comes back as the
	 * one looked up for 51949.
	 */
	public static EncodingProvider toCanonicalEncoding(EncodingProvider encoding)
	{
		return getEncodingByCodePage(encoding.getCodePage());
	}

	public static EncodingInfo[] getAllEncodings()
	{
		return EncodingProvider.getAll();
	}

	public static EncodingProvider getEncodingByCodePage(int codepage)
	{
		// Code page 50949 is served by code page 51949.
		if (codepage == 50949)
			return EncodingProvider.getByCodePage(51949);
		return EncodingProvider.getByCodePage(codepage);
	}

	public static EncodingProvider createEncoding(int codepage, EncodingKind kind, EncodingOptions args)
	{
		return EncodingProvider.create(codepage, kind, args);
	}

	public static EncodingProvider getEncodingByName(String name)
	{
		return EncodingProvider.getByName(name);
	}

	static void touch(String s)
	{
	}
}
