package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

/**
 * Finds the encoding of a document's code page.
 */
final class EncodingLookup
{
	private EncodingLookup()
	{
	}

	/**
	 * Gets the encoding of the code page; returns false, with a null encoding, when the code page
	 * is unknown or not available.
	 */
	static boolean tryGet(int codePage, EncodingProvider[] encoding)
	{
		// Cleared first, so a false return always leaves null, even if the array held an encoding.
		encoding[0] = null;
		// Zero and negative code pages fail without a lookup.
		if (codePage <= 0)
			return false;

		try
		{
			encoding[0] = EncodingProvider.getByCodePage(codePage);
			return true;
		}
		catch (IllegalArgumentException e)
		{
			return false;
		}
	}
}
