/*
 * Looks up a localized text in a resource bundle, re-decodes it when an encoding other than
 * ISO-8859-1 is set, and fills it with arguments through MessageFormat. The constructors check
 * their inputs, and formatMessage turns a missing bundle, missing entry or bad encoding into a
 * LocalizedLoadException.
 */
package com.spire.pdf.packages;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * A message read from a resource bundle: the entry "id.key" of the bundle named by resource, read in
 * the given encoding and formatted with the arguments.
 */
public class MessageBase
{
	public static final String DEFAULT_ENCODING = "ISO-8859-1";

	protected final String resource;
	protected final String id;
	protected String encoding = DEFAULT_ENCODING;
	/**
	 * Never null after construction; an empty array means the text is returned without formatting.
	 */
	protected Object[] arguments;

	public MessageBase(String resource, String id)
		throws NullPointerException
	{
		if (resource == null || id == null)
		{
			throw new NullPointerException();
		}
		this.resource = resource;
		this.id = id;
		this.arguments = new Object[0];
	}

	public MessageBase(String resource, String id, String encoding)
		throws NullPointerException, UnsupportedEncodingException
	{
		this(resource, id);
		// An unsupported encoding name fails here, when the object is built.
		if (!Charset.isSupported(encoding))
		{
			throw new UnsupportedEncodingException(encoding);
		}
		this.encoding = encoding;
	}

	public MessageBase(String resource, String id, Object[] arguments)
		throws NullPointerException
	{
		this(resource, id);
		if (arguments == null)
		{
			throw new NullPointerException();
		}
		this.arguments = arguments;
	}

	public MessageBase(String resource, String id, String encoding, Object[] arguments)
		throws NullPointerException, UnsupportedEncodingException
	{
		this(resource, id, encoding);
		if (arguments == null)
		{
			throw new NullPointerException();
		}
		this.arguments = arguments;
	}

	/**
	 * The entry "id.key" (or "id" where key is null) for the locale, with dates in the time zone.
	 */
	protected String formatMessage(String key, Locale locale, TimeZone timeZone)
		throws LocalizedLoadException
	{
		// With id "error" and key "missing" the entry looked up is "error.missing".
		String entry = key == null ? id : id + "." + key;
		Locale loc = locale == null ? Locale.getDefault() : locale;
		ClassLoader loader = getClass().getClassLoader();
		try
		{
			ResourceBundle bundle = ResourceBundle.getBundle(resource, loc, loader);
			String text = bundle.getString(entry);
			if (!encoding.equals(DEFAULT_ENCODING))
			{
				// Turns the text back into bytes as ISO-8859-1 and decodes those bytes in the
				// chosen encoding; with UTF-8, two characters that were one UTF-8 sequence become
				// a single character.
				text = new String(text.getBytes(DEFAULT_ENCODING), encoding);
			}
			// Without arguments the text skips MessageFormat, so its quotes and braces are left
			// untouched.
			if (arguments.length == 0)
			{
				return text;
			}
			// The locale is set before applyPattern because the number and date formats for the
			// pattern's elements are created when the pattern is applied.
			MessageFormat format = new MessageFormat(" ");
			format.setLocale(loc);
			format.applyPattern(text);
			if (timeZone != null)
			{
				// Only the date and time elements get the time zone; a plain {0} has no format and
				// fails the instanceof test.
				for (Format f : format.getFormats())
				{
					if (f instanceof DateFormat)
					{
						((DateFormat) f).setTimeZone(timeZone);
					}
				}
			}
			return format.format(arguments);
		}
		catch (MissingResourceException e)
		{
			// Both a missing bundle and a missing entry end up here, reported with the entry name,
			// bundle name, locale and loader used.
			throw new LocalizedLoadException(e.getMessage(), e, entry, resource, loc, loader);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new LocalizedLoadException(e.getMessage(), e, entry, resource, loc, loader);
		}
	}
}
