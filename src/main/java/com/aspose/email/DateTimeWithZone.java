/*
 * Pairs a date-time with a zone and an adjusted flag. The value goes to the DateTimeBase parent,
 * while the DateHeaderField in inner carries the same value plus the IdentityInfo zone and the
 * flag, which the accessors read and write. The static parse turns text into a DateTime by
 * choosing a format from where '-', 'T' and 'Z' sit, and the string constructors call it. toString
 * joins the parent's text, a 'T' and inner's text.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.FormatException;

class DateTimeWithZone extends DateTimeBase                        
{    
	/**
	 * The flag is kept in inner's signed state, not in the parent.
	 */
	public boolean isAdjusted()
	{
		return inner.isSigned();
	}

	public void setAdjusted(boolean value)
	{
		inner.setSigned(value);
	}

	public IdentityInfo getTimeZone()
	{
		return inner.getOwner();
	}

	public void setTimeZone(IdentityInfo value)
	{
		inner.setOwner(value);
	}

	private static final String timeFormat = StringDecoder.decode(new byte[]{});
	private static final String fullZoneFormat = StringDecoder.decode(new byte[]{});
	private static final String shortZoneFormat = StringDecoder.decode(new byte[]{});
	private static final String dateFormat = StringDecoder.decode(new byte[]{});
	private final DateHeaderField inner;

	public static DateTime parse(String value)
	{
		ArgumentValidator.checkNotNull(value, StringDecoder.decode(new byte[]{}));
		int style = 0;
		// The style flags are set only when a 'Z' appears after index 0; a 'Z' as the first
		// character does not count.
		style |= StringHelper.indexOf(value, 'Z') > 0 ? 80 : 0;

		// Any '-' after the first character sends the text to the general parser with no fixed
		// format, so none of the compact formats below are tried.
		if (StringHelper.indexOf(value, '-') > 0)
			return DateTime.parse(value, null, style);

		String format = dateFormat;

		// A 'T' at index 8 marks a compact date with a time. For example, eight digits, 'T', six
		// digits and 'Z' put the 'Z' at index 15, which picks the full zone format; a 'Z' at 13
		// picks the short one; otherwise the plain time format is used.
		if (StringHelper.indexOf(value, 'T') == 8)
		{
			format = timeFormat;

			if (StringHelper.indexOf(value, 'Z') == 15)
				format = fullZoneFormat;

			if (StringHelper.indexOf(value, 'Z') == 13)
				format = shortZoneFormat;
		}


		if (StringHelper.areEqual(value, StringDecoder.decode(new byte[]{})))
			return DateTime.MinValue.Clone();

		try
		{
			return DateTime.parseExact(value, format, null, style);
		}
		catch (FormatException ex)
		{
			// After a format error the exception is rethrown only when the text matches this
			// pattern; any other text falls back to DateTime.MinValue.
			if (PathSplitter.matches(value, StringDecoder.decode(new byte[]{})))
				throw ex;

			return DateTime.MinValue.Clone();
		}
	}

	public DateTimeWithZone()
	{
		inner = new DateHeaderField(DateTime.getNow().Clone(), IdentityInfo.getDefault());
	}

	public DateTimeWithZone(DateTime value)
	{
		super(value.Clone());
		inner = new DateHeaderField(value.Clone(), IdentityInfo.getDefault());
	}
	
	public DateTimeWithZone(DateTime value, boolean adjusted)
	{
		super(value.Clone());
		inner = new DateHeaderField(value.Clone(), IdentityInfo.getDefault(), adjusted);
	}

	public DateTimeWithZone(String value)
	{
		this(value, null);
	}

	public DateTimeWithZone(DateTime value, IdentityInfo timeZone)
	{
		super(value.Clone());
		inner = new DateHeaderField(value.Clone(), timeZone);
	}

	public DateTimeWithZone(String value, IdentityInfo timeZone)
	{
		// The text is parsed twice, once for the parent and once for inner, so both hold the same
		// moment.
		super(DateTimeWithZone.parse(value).Clone());
		try 
		{
			this.inner = new DateHeaderField(DateTimeWithZone.parse(value).Clone(), timeZone, StringHelper.endsWith(value, ""));
		}
		catch (RuntimeException ex)
		{
			throw ex;
		}
			
	}

	public DateTimeWithZone(boolean adjusted) 
	{
		inner = new DateHeaderField(DateTime.getNow().Clone(), IdentityInfo.getDefault(), adjusted);
	}

	@Override
	public String toString()
	{
		TextBuilder sb = new TextBuilder(super.toString());
		sb.append('T');
		sb.append(inner.toString());
		return sb.toString();
	}
}
