/*
 * Splits a cookie header string into Cookie objects by moving one shared cursor, pos, over text.
 * parseAll calls parseCookie until the input is used up. parseCookie reads a name and optional
 * value with readToken and readValue, then passes each following attribute to applyAttribute,
 * which sets Cookie properties by the attribute's index in attributeIndex. Commas end a cookie and
 * semicolons separate its attributes. A RuntimeException while reading one cookie makes parseAll
 * drop it and resume after the next comma.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.DateTime;

public   class  CookieParser  extends  AbstractNumeric<CookieParser> 
{
	public   String text;
	
	/**
	 * Cached length of text; every scan stops at this bound.
	 */
	public   int length;
	
	/**
	 * Index of the next unread character, advanced by every read method and by the separator
	 * checks.
	 */
	private   int pos;

	/**
	 * Formats tried in array order by parseDate; the first one that parses wins.
	 */
	public  static final  String[] dateFormats = { "", ColorValueFactory.unscramble(""), EncodedStrings.decode("") };

	/**
	 * Attribute names looked up by position; applyAttribute and isMultiValueAttribute switch on
	 * the returned index.
	 */
	private   static final  StringIndex attributeIndex = new  StringIndex(ColorValueFactory.unscramble(""), EncodedStrings.decode(""), ColorValueFactory.unscramble(""), EncodedStrings.decode(""), ColorValueFactory.unscramble(""), EncodedStrings.decode(""), ColorValueFactory.unscramble(""), EncodedStrings.decode(""), ColorValueFactory.unscramble(""), EncodedStrings.decode(""), ColorValueFactory.unscramble(""), EncodedStrings.decode(""), ColorValueFactory.unscramble(""), EncodedStrings.decode(""), ColorValueFactory.unscramble(""), EncodedStrings.decode(""), ColorValueFactory.unscramble(""), EncodedStrings.decode(""), ColorValueFactory.unscramble(""), EncodedStrings.decode(""), ColorValueFactory.unscramble(""), EncodedStrings.decode(""), ColorValueFactory.unscramble(""), EncodedStrings.decode(""), ColorValueFactory.unscramble(""));

	public   CookieParser(String input)
	{
		this.text = input;
		// A null input fails here, before any parsing.
		this.length = input.length();
		this.pos = 0;
	}

	public   IGenericEnumerable<Cookie> parseAll()
	{
		List<Cookie> list = new  List<Cookie>();

		while (this.pos < this.length)
		{
			Cookie cookie;
			try
			{
				// Any RuntimeException from parsing, including the CookieException for an empty
				// attribute name, discards the whole cookie.
				cookie = this.parseCookie();
			}
			catch (RuntimeException unused)
			{
				// skip the malformed cookie up to the next separator
				while (this.pos < this.length && text.charAt(this.pos) != ',')
				{
					this.pos++;
				}
				// Steps past the comma so the next iteration starts on the following cookie.
				this.pos++;
				continue;
			}
			list.add(cookie);
		}
		return list;
	}

	private   Cookie parseCookie()
	{
		String name = this.readToken();
		if (this.pos >= this.length)
		{
			return new  Cookie(name, StringHelper.EMPTY);
		}
		String value = StringHelper.EMPTY;
		// 61 is '=', 44 is ',' and 59 is ';'. For "a=1; Path=/x, b=2" the name is "a" and the
		// value is "1". The cursor then stops on ';', which starts the attribute loop.
		if (text.charAt(this.pos) == 61)
		{
			this.pos++;
			value = this.readValue();
		}
		Cookie cookie = new  Cookie(name, value);
		if (this.pos >= this.length)
		{
			return cookie;
		}
		if (text.charAt(this.pos) == 44)
		{
			this.pos++;
			return cookie;
		}
		// Consumes the separator in either case; a ';' at the very end of the input yields the
		// cookie with no attributes.
		if (text.charAt(this.pos++) != 59 || this.pos >= this.length)
		{
			return cookie;
		}
		while (this.pos < this.length)
		{
			String attrName = this.readToken();
			String attrValue = StringHelper.EMPTY;
			if (this.pos < this.length && text.charAt(this.pos) == 61)
			{
				this.pos++;
				attrValue = this.readValue();
			}
			// The cookie is created before its attributes are applied, so a throw here loses the
			// cookie even though its name and value were read.
			this.applyAttribute(cookie, attrName, attrValue);
			if (this.pos >= this.length)
			{
				return cookie;
			}
			if (text.charAt(this.pos) == 44)
			{
				this.pos++;
				return cookie;
			}
			if (text.charAt(this.pos) != 59)
			{
				return cookie;
			}
			this.pos++;
		}
		return cookie;
	}

	private   void applyAttribute(Cookie out, String name, String value)
	{
		if (name == null || StringHelper.sameOrEqual(name, StringHelper.EMPTY))
		{
			throw new CookieException();
		}
		int index = attributeIndex.indexOf(StringHelper.toUpperCaseRoot(name));
		// Index 1 goes to the final else branch and sets the domain only if none is set yet.
		// Likewise, the value, comment and path cases keep the first value seen.
		if (index != 1)
		{
			switch (index)
			{
			case 3:
				if ("".equals(out.getPath()))
				{
					out.setPath(value);
				}
				break;
			case 2:
				out.setSecure(true);
				break;
			case 5:
			{
				// An expiry already set, either by this case or by case 6, is never overwritten.
				if (DateTime.op_Inequality(out.getExpires(), DateTime.MinValue))
				{
					break;
				}
				try
				{
					// Converts relative seconds to an absolute expiry, for example now + 3600 s.
					// Parse failures are swallowed, so the expiry stays MinValue.
					out.setExpires(out.getNow().addSeconds(VariantConverter.toDouble(Uint32Utils.parse(value), 10)).Clone());
				}
				catch (RuntimeException unused)
				{
				}
				break;
			}
			case 4:
				out.setHttpOnly(true);
				break;
			case 7:
				out.setMaxAge(value);
				break;
			case 9:
				out.setPartitioned(true);
				break;
			case 6:
			{
				if (DateTime.op_Inequality(out.getExpires(), DateTime.MinValue))
				{
					break;
				}
				// a date containing a comma was split by the separator; rejoin it
				if (this.pos < this.length && text.charAt(this.pos) == 44 && isMultiValueAttribute(value))
				{
					this.pos++;
					value = StringHelper.concatAll(value, EncodedStrings.decode(""), this.readValue());
				}
				out.setExpires(parseDate(value).Clone());
				break;
			}
			case 8:
				if (out.getComment() == null)
				{
					out.setComment(value);
				}
				break;
			case 0:
				if (out.getValue() == null)
				{
					out.setValue(value);
				}
				break;
			case 10:
				try
				{
					// An unparsable number leaves the previous max-age seconds unchanged.
					out.setMaxAgeSeconds(VariantConverter.toInt(Uint32Utils.parse(value), 10));
				}
				catch (RuntimeException unused)
				{
				}
				break;
			}
		}
		else if (out.getDomain() == null)
		{
			out.setDomain(value);
		}
	}

	public   static  DateTime parseDate(String input)
	{
		// Null or empty input and input no format accepts both give MinValue, which applyAttribute
		// treats as "no expiry yet".
		if (StringHelper.isEmptyOrNull(input))
		{
			return DateTime.MinValue.Clone();
		}
		for (int i = 0; i < ArrayUtil.wrap(dateFormats).length(); i++)
		{
			try
			{
				// The parsed time is given kind 1 and then converted to local time.
				return DateTime.specifyKind(DateTime.parseExact(input, dateFormats[i], ContextHolder.getCachedInvariant()).Clone(), 1L).Clone().toLocalTime();
			}
			catch (RuntimeException unused)
			{
			}
		}
		return DateTime.MinValue.Clone();
	}

	public   static  boolean isMultiValueAttribute(String name)
	{
		// Uses a lower-cased lookup, whereas applyAttribute upper-cases names before looking them
		// up in the same table.
		switch (attributeIndex.indexOf(StringHelper.toLowerCaseRoot(name)))
		{
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
			return true;
		}
		return false;
	}

	private   String readToken()
	{
		int pos;
		int skip = pos = this.pos;
		// Skips leading whitespace; skip and scan only mirror the local pos for the loop bounds.
		while (skip < this.length && CharacterUtils.isWhitespace(text.charAt(pos)))
		{
			pos++;
			skip = pos;
		}
		int start = pos;
		int scan = pos;
		// Stops on ';', ',' or '=' without consuming it, so the caller can decide what the
		// delimiter means. A delimiter at the start yields an empty token.
		while (scan < this.length && text.charAt(pos) != ';' && text.charAt(pos) != ',' && text.charAt(pos) != '=')
		{
			pos++;
			scan = pos;
		}
		this.pos = pos;
		return StringHelper.trimWhitespace(StringHelper.substringCount(text, start, pos - start));
	}

	private   String readValue()
	{
		// Returns null, not an empty string, when '=' was the last character.
		if (this.pos >= this.length)
		{
			return null;
		}
		int pos;
		int skip = pos = this.pos;
		while (skip < this.length && CharacterUtils.isWhitespace(text.charAt(pos)))
		{
			pos++;
			skip = pos;
		}
		int start;
		int scan;
		if (text.charAt(pos) == '"')
		{
			// A quoted value keeps its quotes: start includes the opening quote and pos ends just
			// past the closing one. For example, "a;b" stays whole with its quotes, because
			// separators inside quotes are not checked.
			start = pos;
			pos++;
			scan = pos;
			while (scan < this.length && text.charAt(pos) != '"')
			{
				pos++;
				scan = pos;
			}
			pos++;
			// the value ends at the closing quote; anything up to the separator is skipped
			int end = pos;
			scan = end;
			// Text between the closing quote and the next separator is skipped and not returned.
			while (scan < this.length && text.charAt(end) != ';' && text.charAt(end) != ',')
			{
				end++;
				scan = end;
			}
			this.pos = end;
		}
		else
		{
			start = pos;
			scan = pos;
			while (scan < this.length && text.charAt(pos) != ';' && text.charAt(pos) != ',')
			{
				pos++;
				scan = pos;
			}
			this.pos = pos;
		}
		return StringHelper.trimWhitespace(StringHelper.substringCount(text, start, pos - start));
	}

	public   CookieParser Clone()
	{
		// The no-argument constructor leaves text null; CloneTo then copies all three cursor
		// fields.
		CookieParser b = new  CookieParser();
		this.CloneTo(b);
		return b;
	}

	public   Object clone()
	{
		return Clone();
	}

	public   boolean equals(Object other)
	{
		assert other != null;
		if (ObjectUtils.referenceEquals(null, other))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, other))
		{
			return true;
		}
		if (!(other instanceof CookieParser))
		{
			return false;
		}
		return this.sameStateAs((CookieParser)other);
	}

	public   static  boolean isEqual(CookieParser a, CookieParser b)
	{
		return a.equals(b);
	}

	private   boolean sameStateAs(CookieParser other)
	{
		// Two parsers are equal when they hold the same text, length and cursor position, whatever
		// cookies they have already produced.
		return StringHelper.sameOrEqual(other.text, text) && other.length == this.length && other.pos == this.pos;
	}

	public   void CloneTo(CookieParser other)
	{
		other.text = text;
		other.length = this.length;
		other.pos = this.pos;
	}

	public   CookieParser()
	{
	}

}
