/*
 * Fetches the summary, details or text entry of a message for a locale through MessageBase's
 * formatMessage. Overloads without a time zone pass TimeZone.getDefault(). The constructors
 * forward the resource name, message id, and optional encoding and format arguments unchanged to
 * MessageBase.
 */
package com.spire.pdf.packages;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.TimeZone;

public class LocalizedMessage extends MessageBase
{
	/**
	 * These names match the literals passed by getSummary and getDetails; the text entry used by
	 * getMessage has no constant.
	 */
	public static final String SUMMARY_KEY = "summary";
	public static final String DETAILS_KEY = "details";

	public String getSummary(Locale locale, TimeZone timeZone)
		throws LocalizedLoadException
	{
		return formatMessage("summary", locale, timeZone);
	}

	/** The message's text entry in the locale, as an exception carrying the message reports it. */
	public String getMessage(Locale locale)
		throws LocalizedLoadException
	{
		return formatMessage("text", locale, TimeZone.getDefault());
	}

	public String getDetails(Locale locale)
		throws LocalizedLoadException
	{
		return formatMessage("details", locale, TimeZone.getDefault());
	}

	/**
	 * Only the two encoding variants declare UnsupportedEncodingException, passed on from the base
	 * constructor.
	 */
	public LocalizedMessage(String resource, String id, String encoding)
		throws NullPointerException, UnsupportedEncodingException
	{
		super(resource, id, encoding);
	}

	public LocalizedMessage(String resource, String id)
		throws NullPointerException
	{
		super(resource, id);
	}

	public LocalizedMessage(String resource, String id, Object[] arguments)
		throws NullPointerException
	{
		super(resource, id, arguments);
	}

	public String getSummary(Locale locale)
		throws LocalizedLoadException
	{
		return formatMessage("summary", locale, TimeZone.getDefault());
	}

	public String getDetails(Locale locale, TimeZone timeZone)
		throws LocalizedLoadException
	{
		return formatMessage("details", locale, timeZone);
	}

	public LocalizedMessage(String resource, String id, String encoding, Object[] arguments)
		throws NullPointerException, UnsupportedEncodingException
	{
		super(resource, id, encoding, arguments);
	}
}
