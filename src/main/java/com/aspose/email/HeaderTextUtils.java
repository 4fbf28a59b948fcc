package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class HeaderTextUtils {
	/// <summary>
	/// The default text
	/// </summary>
	public static final String defaultText;

	/// <summary>
	/// Converts to text.
	/// </summary>
	/// <param name="obj">Target object.</param>
	/// <returns>The text representation.</returns>
	public static String toText(Object obj) {
		return (obj != null) ? (StringHelper.a(StringDecoder.a(new byte[]{}), new Object[]{obj})) : StringDecoder.a(new byte[]{});
	}

	/// <summary>
	/// Unquotes the specified string.
	/// </summary>
	/// <param name="str">The string.</param>
	/// <returns>The unquote string.</returns>
	public static String unquote(String str) {
		if ((str != null) && str.length() >= 2 && (str.charAt(0) == '"') && (str.charAt(str.length() - 1) == '"')) {
			return StringHelper.b(str, 1, str.length() - 2);
		}

		return str;
	}

	/// <summary>
	/// Escapes the special characters of the value.
	/// </summary>
	/// <param name="value">The value.</param>
	/// <returns>The encoded value.</returns>
	public static String encodeValue(String value) {
		if (value == null) {
			return null;
		}

		return StringHelper.a(StringHelper.a(StringHelper.a(StringHelper.a(StringHelper.a(value, StringDecoder.a(new byte[]{}), StringDecoder.a(new byte[]{})), ";", StringDecoder.a(new byte[]{})), ",", StringDecoder.a(new byte[]{})), "\n", StringDecoder.a(new byte[]{})), "\"", StringDecoder.a(new byte[]{}));
	}

	/// <summary>
	/// Decodes the encoded value.
	/// </summary>
	/// <param name="encodedText">The encoded text.</param>
	/// <returns>The decoded text.</returns>
	public static String decodeValue(String encodedText) {
		if (encodedText == null) {
			return null;
		}

		return StringHelper.a(StringHelper.a(StringHelper.a(StringHelper.a(StringHelper.a(StringHelper.a(encodedText, StringDecoder.a(new byte[]{}), "\""), StringDecoder.a(new byte[]{}), "\n"), StringDecoder.a(new byte[]{}), "\n"), StringDecoder.a(new byte[]{}), ","), StringDecoder.a(new byte[]{}), ";"), StringDecoder.a(new byte[]{}), StringDecoder.a(new byte[]{}));
	}

	/// <summary>
	/// Unfolds a header value: a line break and the white space after it become one space.
	/// </summary>
	/// <param name="value">The value.</param>
	/// <returns>The value on one line.</returns>
	public static String normalize(String value) {
		if (value == null) {
			return null;
		}

		return value.replaceAll("\\r?\\n[ \\t]*", " ");
	}

	/// <summary>
	/// Returns empty string if object is null.
	/// </summary>
	/// <param name="value">The value.</param>
	/// <returns>The string.</returns>
	public static String toStringOrEmpty(Object value) {
		return (value == null) ? "" : value.toString();
	}

	static {
		defaultText = StringDecoder.a(new byte[]{});
	}
}
