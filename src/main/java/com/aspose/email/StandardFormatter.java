package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;

/**
 * Classic logging format.
 */
public class StandardFormatter extends Formatter
{
	public StandardFormatter()
	{
	}
	/**
	 * Creates a new instance of the StandardFormatter class with the specified header.
	 * @param headerText The header text.
	 */
	public StandardFormatter(StringBuilder headerText)
	{
		super(headerText);
	}
	/**
	 * Creates a new instance of the StandardFormatter class with the specified header.
	 * @param headerText The header text.
	 */
	public StandardFormatter(String headerText)
	{
		super(headerText);
	}
	/**
	 * Returns the string representation of this .
	 * @param entry The LogEntry.
	 * @return the string representation
	 */
	@Override
	public String format(LogEntry entry)
	{
		if (entry.formatCache.containsKey(this))
			return entry.formatCache.get_Item(this);

		TextBuilder sb = new TextBuilder();
		String ts = entry.getTimestamp().toString();
		char[] offset = new char[ts.length()];
		for (int i = 0; i < offset.length; i++)
		{
			offset[i] = ' ';
		}

		String message = StringHelper.replace(entry.getMessage(), "\r", "");
		String[] strs = StringHelper.split(message, '\n');

		int j = 0;
		for (String str : strs)
		{
			if (j++ == 0)
				sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{ts, str});
			else
			{
				sb.append(offset);
				sb.append("\t");
				sb.appendText(str);
			}
		}

		String result = sb.toString();
		entry.formatCache.addItem(this, result);

		return result;
	}

	/**
	 * Returns the header text.
	 */
	@Override
	public String getHeader()
	{
		return StringHelper.EMPTY;
	}
	/**
	 * Returns the footer text.
	 */
	@Override
	public String getFooter()
	{
		return StringHelper.EMPTY;
	}
}
