/*
 * Turns a LogEntry into text and stores the result in the entry's formatCache under this
 * formatter, so a repeat call on the same entry returns the stored string. When the entry has
 * contextual properties, each message line is run through a pattern with the prefix, suffix, level
 * and category. Otherwise the first line is formatted with the timestamp, and later lines are
 * indented to the timestamp's width plus a tab.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.Dictionary;

class ContextualLogFormatter extends Formatter
{
	/**
	 * Lookup keys into the contextual property dictionary; format reads the level, prefix, suffix
	 * and category under them.
	 */
	public static final String keyPrefix = StringDecoder.decode(new byte[] {});
	public static final String keySuffix = StringDecoder.decode(new byte[] {});
	public static final String keyLevel = StringDecoder.decode(new byte[] {});
	public static final String keyCategory = StringDecoder.decode(new byte[] {});

	public ContextualLogFormatter()
	{
		super();
	}

	public ContextualLogFormatter(String pattern)
	{
		super(pattern);
	}

	@Override
	public String format(LogEntry entry)
	{
		// The cache is kept per formatter instance, so two formatters applied to one entry each
		// store their own text.
		if (entry.formatCache.containsKey(this))
			return entry.formatCache.get_Item(this);

		TextBuilder builder = new TextBuilder();
		Dictionary<String, Object> contenxtualProps = (Dictionary)entry.getContextualProperties();
		if (contenxtualProps != null)
		{
			String level = (String)contenxtualProps.get_Item(keyLevel);
			String prefix = (String)contenxtualProps.get_Item(keyPrefix);
			String suffix = (String)contenxtualProps.get_Item(keySuffix);
			String category = (String)contenxtualProps.get_Item(keyCategory);
			String message = entry.getMessage();

			// Returns before the caching step, so a null or empty message gives an empty string
			// each time and nothing is stored.
			if (StringExtensions.isNullOrEmpty(message))
				return "";

			// The pattern gets its arguments in the order prefix, suffix, level, category, line
			// (indexes 0 to 4), and appendLine ends each piece with a line break.
			for (String line : StringExtensions.split(message, new String[] { "\n", StringDecoder.decode(new byte[] {}) }, 0))
				builder.appendLine(StringExtensions.format(StringDecoder.decode(new byte[] {}), new Object[] { prefix, suffix, level, category, line }));
		}
		else
		{
		String timestamp = entry.getTimestamp().toString();
		// Blank padding as wide as the timestamp; for example, a 19-character timestamp gives 19
		// spaces before the tab on each later line.
		char[] prefix = new char[timestamp.length()];
		for (int k = 0; k < prefix.length; k++)
			prefix[k] = ' ';

		// Stripping "\r" first makes "a\r\nb" become "a\nb", which splits into the two lines "a"
		// and "b".
		String[] lines = StringExtensions.split(StringExtensions.replace(entry.getMessage(), "\r", ""), '\n'); // possible line endings are \n \r and \n\r
		int lineIndex = 0;
		for (String line : lines)
		{
			// Only the first line carries the timestamp; the post-increment makes the test true
			// once, on the first pass.
			if (lineIndex++ == 0)
			{
				builder.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] { timestamp, line });
			}
			else
			{
				builder.append(prefix);
				builder.append("\t"); // tab
				builder.appendLine(line);
			}
		}
		}

		String outStr = builder.toString();

		entry.formatCache.addItem(this, outStr);

		return outStr;
	}

	@Override
	public String getHeader()
	{
		return StringExtensions.EMPTY;
	}

	@Override
	public String getFooter()
	{
		return StringExtensions.EMPTY;
	}
}
