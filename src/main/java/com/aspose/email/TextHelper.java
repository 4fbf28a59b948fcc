/*
 * Static text helpers. normalizeText and replaceNewlines do chained literal replacements and pass
 * null through; findHeaderValue looks up a name=value entry by name, ignoring case; parseDateTime
 * rebuilds a digit string into date-time text and parses it with the invariant culture.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.FormatException;

class TextHelper
{

	static String normalizeText(String text)
	{
		if (text == null)
		{
			return null;
		}
		// The replacements run innermost first, each on the previous result: two decoded sequences
		// are removed, then every space, then a last decoded sequence becomes "\n".
		return StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(text, StringDecoder.decode(new byte[]{}), ""), StringDecoder.decode(new byte[]{}), ""), " ", ""), StringDecoder.decode(new byte[]{}), "\n");
	}

	static String replaceNewlines(String text)
	{
		if (text == null)
		{
			return null;
		}
		else
		{
			// Each "\n" becomes a decoded sequence.
			return StringHelper.replace(text, "\n", StringDecoder.decode(new byte[]{}));
		}
	}

	static String findHeaderValue(String[] headers, String headerName)
	{
		for (int headerIndex = 0; headerIndex < headers.length; 
			 headerIndex++ )
		{
			String[] nameValue = StringHelper.split(headers[headerIndex], '=');
			// The first matching entry in array order wins; the method returns null when none
			// matches.
			if (StringHelper.compare(nameValue[0], headerName, true) == 0)
			{
				return nameValue[1];
			}
		}
		return null;
	}

	static DateTime parseDateTime(String date)
	{
		// A null date is rejected before any processing.
		ArgumentGuard.checkNotNull(date, StringDecoder.decode(new byte[]{}));
		// 1 or 0 from this suffix check is passed to specifyKind as the kind of the result.
		long isUtc = (StringHelper.endsWith(date, "")) ? 
			1L : 0L;
		String cleaned = StringHelper.replace(date, "", "");
		if (StringHelper.indexOf(cleaned, "") == (-1))
		{
			cleaned = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {});
		}
		String digits = StringHelper.replace(cleaned, "", "");
		try
		{
			// the digit groups are rearranged into a date and time text before parsing
			return DateTime.specifyKind(DateTime.parse(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {
										StringHelper.insert(StringHelper.substring(digits, 4, 4), 2, "-"), "-", StringHelper.substring(digits, 0, 4), " ",
										StringHelper.insert(StringHelper.insert(StringHelper.substring(digits, 8, 6), 4, ":"), 2, ":")}), CultureHelper.getInvariantCulture()), isUtc);
		}
		catch (FormatException formatException)
		{
			// Only FormatException is converted here, into the library's own exception with the
			// cleaned string, not the digits, in its message.
			throw new AsposeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { cleaned }));
		}
	}
}
