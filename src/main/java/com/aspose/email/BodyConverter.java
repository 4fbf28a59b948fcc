package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

/**
 * Converts message bodies between the forms a store keeps: HTML to plain text, plain text to RTF.
 */
final class BodyConverter
{
	private BodyConverter()
	{
	}

	/**
	 * Converts an HTML body to plain text.
	 *
	 * @param html The HTML body.
	 * @param encoding The encoding of the body.
	 * @return The plain text; empty for a null body.
	 */
	static String htmlToText(String html, EncodingProvider encoding)
	{
		if (html == null)
		{
			return "";
		}

		return new HtmlRtfConverter().convertHtml(html);
	}

	/**
	 * Converts a plain text body to an RTF document: one paragraph a line, with the RTF special
	 * characters escaped and the characters beyond ASCII written as Unicode escapes.
	 *
	 * @param text The plain text.
	 * @return The RTF document.
	 */
	static String textToRtf(String text)
	{
		StringBuilder rtf = new StringBuilder("{\\rtf1\\ansi\\ansicpg1252\\deff0\\uc1{\\fonttbl{\\f0\\fswiss Arial;}}\\f0\\fs20 ");
		String value = text == null ? "" : text;
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
			case '\\':
			case '{':
			case '}':
				rtf.append('\\').append(c);
				break;
			case '\r':
				if (i + 1 < value.length() && value.charAt(i + 1) == '\n')
				{
					i++;
				}
				rtf.append("\\par\r\n");
				break;
			case '\n':
				rtf.append("\\par\r\n");
				break;
			case '\t':
				rtf.append("\\tab ");
				break;
			default:
				if (c < 0x80)
				{
					rtf.append(c);
				}
				else
				{
					rtf.append("\\u").append((int) (short) c).append('?');
				}
				break;
			}
		}

		return rtf.append('}').toString();
	}
}
