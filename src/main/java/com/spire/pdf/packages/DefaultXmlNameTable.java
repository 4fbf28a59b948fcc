package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The name table of an XML document: keeps one instance of each element, attribute and prefix
 * name, so that names can be compared by reference. The encode members add a name (and return
 * the stored instance); the decode members look a name up (null when it was never added).
 */
public class DefaultXmlNameTable extends AbstractTextCodec
{
	private final Map<String, String> names = new HashMap<String, String>();

	@Override
	public String encodeString(String toEnc)
	{
		if (toEnc == null)
			throw new NullPointerException("key");
		String stored = names.get(toEnc);
		// The first add stores the given instance; later adds of equal text return that same one,
		// so names compare with ==.
		if (stored == null)
		{
			stored = toEnc;
			names.put(stored, stored);
		}
		return stored;
	}

	@Override
	public String encodeChars(char[] toEnc, int offset, int count)
	{
		// A zero count gives "" without adding anything to the table.
		if (count == 0)
			return "";
		return encodeString(new String(toEnc, offset, count));
	}

	@Override
	public String decodeString(String toDec)
	{
		if (toDec == null)
			throw new NullPointerException("value");
		return names.get(toDec);
	}

	@Override
	public String decodeChars(char[] toDec, int offset, int count)
	{
		// A zero count gives "" even though no such name was ever added.
		if (count == 0)
			return "";
		return names.get(new String(toDec, offset, count));
	}
}
