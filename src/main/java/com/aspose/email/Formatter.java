/*
 * Builds the text a logger writes. formatTime turns a DateTime into a zero-padded timestamp from
 * lookup tables that the static block fills once. format wraps a log entry's message between the
 * header and footer, and the constructors assemble a multi-line log header from caller text or the
 * default text, followed by the current time. A process-wide default IFormatter sits in a static
 * field that any caller can replace.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.DateTime;

import java.util.Date;

/**
 * The base class for log formatters.
 */
abstract public class Formatter implements IFormatter
{

	/**
	 * Produces year-month-day hour:minute:second.millis with every field after the year
	 * zero-padded from the caches; for example, month 3 gives "03", minute 7 gives "07" and
	 * millisecond 45 gives "045".
	 */
	String formatTime(DateTime dt)
	{
		TextBuilder sb = new TextBuilder(50);

		final int year = dt.getYear();
		// Years below 2101, the cache length, are read from yearCache; any later year is formatted
		// on each call.
		if (year < getYearCache().length)
		{
			sb.append(getYearCache()[year]).appendChar('-');
		}
		else
		{
			sb.append(IntegerHelper.formatInt32(year)).appendChar('-');
		}
		sb.append(getTwoDigitCache()[dt.getMonth()]).appendChar('-');
		sb.append(getTwoDigitCache()[dt.getDay()]).appendChar(' ');
		sb.append(getTwoDigitCache()[dt.getHour()]).appendChar(':');
		sb.append(getTwoDigitCache()[dt.getMinute()]).appendChar(':');
		sb.append(getTwoDigitCache()[dt.getSecond()]).appendChar('.');
		sb.append(getThreeDigitCache()[dt.getMillisecond()]);

		return sb.toString();
	}

	/**
	 * Gets the default formatter.
	 */
	public static IFormatter getDefaultFormatter()
	{
		return s_defaultFormatter;
	}

	/**
	 * Sets the default formatter.
	 */
	public static void setDefaultFormatter(IFormatter value)
	{
		// Stored as given and shared by every caller in the process.
		s_defaultFormatter = value;
	}

	/**
	 * The text logged in place of a password or another secret.
	 */

	static final String FALLBACK_PASSWORD = Formatter.SENSITIVE;

	/**
	 * The text logged in place of content left out of the log.
	 */
	static final String PLACEHOLDER = "...";

	static final String prefixText = StringDecoder.decode(new byte[]{});

	/**
	 * Fills a decoded pattern with the product name and "20.2".
	 */
	private static final String defaultLogHeader = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{Markers.PRODUCT_NAME, "20.2"});

	private static final String logHeaderStart = StringDecoder.decode(new byte[]{});

	private static final String logLinePrefix = StringDecoder.decode(new byte[]{});

	static final String newLine = StringHelper.fromChars(new char[]{});

	/**
	 * Used until setDefaultFormatter replaces it.
	 */
	private static IFormatter s_defaultFormatter = new StandardFormatter();

	private static final String dayNames[] = new String[]
	{
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{})
	};

	/**
	 * Index 0 holds an empty string, so months 1 to 12 index the array directly.
	 */
	private static final String monthShortNames[] = new String[]
	{
			"",
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
	};

	private static final String monthLongNames[] = new String[]
	{
			"",
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
	};

	private static final String[] emptyNames = new String[] {};

	/**
	 * Fifty '-' characters, used to frame each entry in the default header and footer.
	 */
	private static final String separatorLine = StringHelper.repeat('-', 50);

	static final String summerSample = new DateTime(2000, 7, 1).toString(StringDecoder.decode(new byte[]{}));
	static final String winterSample = new DateTime(2000, 1, 1).toString(StringDecoder.decode(new byte[]{}));

	private static final String oneZero = "0";

	private static final String twoZeros = "00";

	/**
	 * 61 slots, so index 60 is valid in addition to 0 to 59.
	 */
	private static final String[] twoDigitCache = new String[61];

	private static final String[] threeDigitCache = new String[1000];

	private static final String[] yearCache = new String[2101]; // 1900..2100



	static
	{
		// Values under 10 get one leading zero, so 7 becomes "07".
		for (int i = 0; i < 10; i++)
		{
			twoDigitCache[i] = StringHelper.concatAll(new String[]{oneZero, IntegerHelper.formatInt32(i)});
		}
		for (int i = 10; i <= 60; i++)
		{
			twoDigitCache[i] = IntegerHelper.formatInt32(i);
		}

		// Pads to three digits: 5 becomes "005" and 45 becomes "045".
		for (int i = 0; i < 10; i++)
		{
			threeDigitCache[i] = StringHelper.concatAll(new String[]{twoZeros, IntegerHelper.formatInt32(i)});
		}
		for (int i = 10; i < 100; i++)
		{
			threeDigitCache[i] = StringHelper.concatAll(new String[]{oneZero, IntegerHelper.formatInt32(i)});
		}

		for (int i = 100; i < 1000; i++)
		{
			threeDigitCache[i] = IntegerHelper.formatInt32(i);
		}


		for (int i = 1900; i <= 2100; i++)
		{
			yearCache[i] = IntegerHelper.formatInt32(i);
		}
	}



	/**
	 * Per-instance and replaceable through setHeader and setFooter; format reads them through the
	 * getters, so overriding getHeader or getFooter also changes its output.
	 */
	private String header = StringHelper.concatAll(new String[]{separatorLine, newLine});

	private String footer = StringHelper.concatAll(new String[]{newLine, separatorLine, newLine});

	/**
	 * Replaced by buildLogHeader during construction.
	 */
	private String logHeader = StringHelper.EMPTY;

	private String logHeaderText;

	/**
	 * Initializes a new instance of the Formatter class with the default log header text.
	 */
	protected Formatter()
	{
		this(defaultLogHeader);
	}

	/**
	 * Initializes a new instance of the Formatter class.
	 *
	 * @param logHeaderText The log header text, which is included into the log header.
	 */
	protected Formatter(StringBuilder logHeaderText)
	{
		// A null builder falls back to the default header text.
		this(logHeaderText != null ? logHeaderText.toString() : defaultLogHeader);
	}


	protected Formatter(String logHeaderText)
	{
		// Null counts as empty, and empty or whitespace-only text is replaced by the default
		// header; any other text is kept untrimmed.
		String text = logHeaderText;
		if (text == null)
		{
			text = StringHelper.EMPTY;
		}

		this.logHeaderText = StringHelper.areEqual(StringHelper.trim(text), StringHelper.EMPTY) ? defaultLogHeader : logHeaderText;

		// Append the current date/time to the log header text.
		this.logHeaderText = StringHelper.concat(this.logHeaderText,
			StringHelper.concatAll(new String[]{StringDecoder.decode(new byte[]{}), DateTime.getNow().toString()}));

		// Runs last because the built header is stored once and is not rebuilt later.
		this.buildLogHeader();
	}

	static String[] getTwoDigitCache()
	{
		return twoDigitCache;
	}

	static String[] getThreeDigitCache()
	{
		return threeDigitCache;
	}



	static String[] getYearCache()
	{
		return yearCache;
	}

	/**
	 * Formats the specified log entry using the specified formatter.
	 */
	public String format(LogEntry entry)
	{
		// When the message is null the message block is left out, and the footer follows the
		// header directly.
		TextBuilder sb = new TextBuilder(128);
		sb.append(this.getHeader());
		if (entry.getMessage() != null)
		{
			sb.append(newLine).append(entry.getMessage()).append(newLine);
		}
		sb.append(this.getFooter());
		return sb.toString();
	}

	public String format(Date dateTime)
	{
		// Converts to DateTime so the result goes through the same formatting path as formatTime.
		return this.formatTime(DateTime.fromJava(dateTime));
	}


	/**
	 * Gets the header string placed before the log entry.
	 */
	public String getHeader()
	{
		return header;
	}

	final void setHeader(String value)
	{
		header = value;
	}

	/**
	 * Gets the footer string placed after the log entry.
	 */
	public String getFooter()
	{
		return footer;
	}

	final void setFooter(String value)
	{
		footer = value;
	}

	/**
	 * Gets the log header.
	 */
	public String getLogHeader()
	{
		return logHeader;
	}

	/**
	 * Builds and stores the log header.
	 */
	private void buildLogHeader()
	{
		// Each line of the header text becomes one trimmed line led by logLinePrefix and a space,
		// with logHeaderStart written before the first line and after the last.
		String[] lines = StringHelper.split(logHeaderText, '\n');

		TextBuilder sb = new TextBuilder();
		sb.appendLine();
		sb.appendText(logHeaderStart);

		for (String line : lines)
			sb.append(logLinePrefix).append(" ").append(StringHelper.trim(line)).appendLine();

		sb.appendText(logHeaderStart);
		sb.appendLine();
		logHeader = sb.toString();
	}

	/**
	 * The text written to the log in place of a secret (a password, a token).
	 */
	static final String MASK = StringDecoder.decode(new byte[]{});

	/**
	 * Static fields are initialized top to bottom, so these aliases must stay below MASK to pick
	 * up its value.
	 */
	static final String PASSWORD_PLACEHOLDER = MASK;

	static final String SENSITIVE = MASK;

	/**
	 * The token sent when a token could not be had.
	 */
	static final String DEFAULT_TOKEN = StringDecoder.decode(new byte[]{});
}
