package com.aspose.email;

import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.internal.text.EncodingProvider;

import com.aspose.email.internal.numerics.CharHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.numerics.EncodingInfo;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.Action;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.MemoryStream;

import java.nio.charset.Charset;

class MailAddressParser
{
	// the code page of display names that need an encoding and name none: UTF-8
	static final int DEFAULT_CODE_PAGE = 65001;

	// Name of the charset used for encoded words when no encoding is given.
	final static String emptyText = MessageDecoder.decode(new byte[] { });


	static boolean isMultiByteEncoding(EncodingProvider textEncoding)
	{
		return (textEncoding == EncodingProvider.getUnicode() || textEncoding == EncodingProvider.getUtf8() || textEncoding == EncodingProvider.getBigEndianUnicode() || textEncoding == EncodingProvider.getIso2022Jp());
	}

	// Encodes the text as encoded words only when it contains characters above 0x80.
	static String encodeHeaderText(String str, EncodingProvider textEncoding, boolean useBase64)
	{
		for (int i = 0; i < str.length(); i++)
		{
			if (str.charAt(i) > 0x80)
				return encodeWords(str, textEncoding, useBase64);
		}

		return str;
	}
	static String encodeWords(String txts, EncodingProvider enc, boolean useBase64)
	{
		String encKind, qsPrefix;

		TextBuilder sb = new TextBuilder(), sb2 = new TextBuilder();

		if (enc == null && isSevenBitClean(txts, false))
			return txts;

		if (enc == null)
			enc = CodePageUtils.getEncodingByName(emptyText);

		String encName = CodePageUtils.getEncodingName(enc);
		if (enc == EncodingProvider.getIso2022Jp())
			encName = MessageDecoder.decode(new byte[] { });

		sb.append("=?");
		sb.append(encName);
		sb.append("?");
		sb.append(useBase64 ? "" : "");
		sb.append("?");

		qsPrefix = sb.toString();

		if (useBase64)
		{
			encKind = Base64Stream.encode(txts, enc, (75 - qsPrefix.length()));
		}
		else
		{
			byte[] src = enc.getBytes(txts);
			Base64Encoder2 b64e;
			// This charset is encoded without a line length limit.
			if (StringHelper.areEqual(StringHelper.toLower(encName), MessageDecoder.decode(new byte[] { })))
				b64e = new Base64Encoder2(-1);
			else
			{
				b64e = new Base64Encoder2(75 - (qsPrefix.length() + 2));
			}
			b64e.encode(src, 0, src.length);
			encKind = EncodingProvider.getAscii().getString(b64e.getOutput().getBuffer(), 0,
					b64e.getOutput().getLength());
			if (StringHelper.areEqual(StringHelper.toLower(encName), MessageDecoder.decode(new byte[] { })))
			{
				int index = StringHelper.indexOf(encKind, MessageDecoder.decode(new byte[] { }), (short) 4);
				if (index != -1)
					encKind = StringHelper.insert(encKind, index, MessageDecoder.decode(new byte[] { }));
			}

			encKind = StringHelper.replace(encKind, "_", MessageDecoder.decode(new byte[] { }));
			encKind = StringHelper.replace(encKind, "?", MessageDecoder.decode(new byte[] { }));
			encKind = StringHelper.replace(encKind, "\t", MessageDecoder.decode(new byte[] { }));
			encKind = StringHelper.replace(encKind, MessageDecoder.decode(new byte[] { }), MessageDecoder.decode(new byte[] { }));
			encKind = StringHelper.replace(encKind, " ", "_");

		}

		String[] lines = StringHelper.split(encKind, new char[] { }, (short) 1);

		// Every line gets its own encoded-word prefix.
		for (String l : lines)
		{
			String newLine = l;
			sb2.appendFormat(MessageDecoder.decode(new byte[] { }), new Object[] { qsPrefix, newLine, sb2.length() == 0 ? StringHelper.EMPTY : MessageDecoder.decode(new byte[] { }) });
		}

		return sb2.toString();
	}
	static String decodeWithEncoding(byte[] from, EncodingProvider enc)
	{
		String content;

		content = EncodingProvider.getUtf8().getString(from);

		// Try to decode text using the encoded-word format.
		String ret = decodeEncodedWords(content);

		// Nothing was decoded as encoded words, so use the given encoding.
		if (StringHelper.equals(content, ret) && enc != null)
		{
			if (StringHelper.equals(enc.getName(), MessageDecoder.decode(new byte[] { })))
			{
				if (!isAsciiBytes(from))
					enc = CodePageUtils.getEncodingByName(MessageDecoder.decode(new byte[] { }));

				ret = enc.getString(from);
			}
			else if (!isAsciiBytes(from))
				ret = enc.getString(from);
		}

		return ret;
	}
	// Decodes a "charset'language'text" value; the text part is URL-decoded.
	static String decodeHeaderValue(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
			return StringHelper.EMPTY;

		String[] valueParts = StringHelper.split(value, new String[] { "'" }, 0);

		String charset = null;
		String language = null;
		EncodingProvider enc = null;

		String text = value;
		enc = EncodingProvider.getUtf8();
		// Extract the charset name portion of the value
		if (valueParts.length == 2)
		{
			charset = valueParts[0];
			text = valueParts[1];
		}
		else if (valueParts.length == 3)
		{
			charset = valueParts[0];
			language = valueParts[1];
			text = valueParts[2];
		}

		try
		{
			if (charset != null)
				enc = CodePageUtils.getEncodingByName(valueParts[0]);
		}
		catch (RuntimeException ce)
		{
			return text;
		}

		return WebEncoder.urlDecode(text, enc);
	}
	static String decodeEncodedWords(String textTxt)
	{
		if (StringHelper.isNullOrEmpty(textTxt))
			return StringHelper.EMPTY;

		String originalValue = textTxt;

		textTxt = StringHelper.replace(textTxt, MessageDecoder.decode(new byte[] { }), StringHelper.EMPTY);

		final TextBuilder[] sb = { new TextBuilder() };
		final TextBuilder[] sbEncodedText = { new TextBuilder() };
		final String[] spaceSeparatedEncodingCharSet = { null };
		final String[] spaceSeparatedEncodingSpec = { null };

		Action<Object> Commit;

		// Decodes the collected encoded text and starts a new collection.
		Commit = new Action<Object>()
		{
			@Override
			public void invoke(Object p)
			{
				if (sbEncodedText[0].length() > 0)
				{
					String add = decodeWord(spaceSeparatedEncodingCharSet[0], spaceSeparatedEncodingSpec[0], sbEncodedText[0].toString());
					sb[0].append(add);
				}
				sbEncodedText[0] = new TextBuilder();
			}
		};

		boolean canConvertEWTags = true;

		int index = 0;
		while (index < textTxt.length())
		{
			if (canConvertEWTags)
			{
				canConvertEWTags = false;

				int wordBeginIndex = StringHelper.indexOf(textTxt, "=?", 0);
				int wordEndIndex = StringHelper.indexOf(textTxt, "?=", 0);

				// A leading "=?=" is malformed; keep it as text without the '?'.
				if ((wordEndIndex == wordBeginIndex + 1))
				{
					index = wordEndIndex + 1;

					sb[0].append(StringHelper.replace(StringHelper.substring(textTxt, 0, index++), "?", MessageDecoder.decode(new byte[] { })));
					continue;
				}
			}

			int startIndex = StringHelper.indexOf(textTxt, "=?", index);
			if (startIndex == -1)
			{
				// No more encoded words: commit what was collected and keep the rest as is.
				Commit.invoke(null);
				sb[0].append(StringHelper.substring(textTxt, index));
				break;
			}

			if (startIndex > 0)
			{
				String replaceText = StringHelper.substring(textTxt, index, startIndex - index);
				// Whitespace between encoded words is dropped; other text ends the current set.
				if (!isBlankText(replaceText))
				{
					Commit.invoke(null);
					sb[0].append(replaceText);
				}
			}

			// the next tag char after the start should be where the charset ends
			int charsetIndex = StringHelper.indexOf(textTxt, '?', startIndex + 2);

			if (charsetIndex == -1)
			{
				// keep the remaining text unconverted
				Commit.invoke(null);
				sb[0].append(StringHelper.substring(textTxt, startIndex));
				break;
			}

			String charset = StringHelper.substring(textTxt, startIndex + 2, charsetIndex - startIndex - 2);

			if (StringHelper.isNullOrEmpty(charset))
			{
				// without a charset the words cannot be converted
				Commit.invoke(null);
				sb[0].append(StringHelper.substring(textTxt, startIndex));
				break;
			}
			int encodingIndex = StringHelper.indexOf(textTxt, '?', charsetIndex + 1);

			if (encodingIndex == -1)
			{
				// without the encoding spec the words cannot be converted
				Commit.invoke(null);
				sb[0].append(StringHelper.substring(textTxt, startIndex));
				break;
			}
			String encoding = StringHelper.substring(textTxt, charsetIndex + 1, encodingIndex - charsetIndex - 1);

			if (StringHelper.isNullOrEmpty(encoding) ||
					(!"".equals(StringHelper.toLower(encoding)) && !"".equals(StringHelper.toLower(encoding))))
			{
				// missing or unknown encoding spec
				Commit.invoke(null);
				sb[0].append(StringHelper.substring(textTxt, startIndex));
				break;
			}

			int endIndex = StringHelper.indexOf(textTxt, "?=", encodingIndex + 1);

			// If the next word starts before the end tag, the word ends at the last '?' before that start.
			int nextWordStart = StringHelper.indexOf(textTxt, "=?", encodingIndex + 1);
			if (nextWordStart > 0 && endIndex > nextWordStart)
			{
				int literalIndex = StringHelper.indexOf(textTxt, "?", encodingIndex + 1, (nextWordStart - encodingIndex - 1));
				if (literalIndex > 0)
					endIndex = literalIndex;
			}

			if (endIndex == -1)
			{
				// without the end tag the words cannot be converted
				Commit.invoke(null);
				sb[0].append(StringHelper.substring(textTxt, startIndex));
				break;
			}

			int end = endIndex;
			String encodedText = StringHelper.substring(textTxt, encodingIndex + 1, end - encodingIndex - 1);
			boolean partsQuantityChanged = !StringHelper.equals(spaceSeparatedEncodingCharSet[0], charset) || !StringHelper.equals(spaceSeparatedEncodingSpec[0], encoding);

			// a different charset or encoding spec finishes the previous set
			if (partsQuantityChanged)
				Commit.invoke(null);

			switch (defaultContentType.getIndex(StringHelper.toLower(charset)))
			{
				case 0:
					// words of the same charset and spec are collected and decoded together
					if ((StringHelper.equals(spaceSeparatedEncodingCharSet[0], charset)
							&& StringHelper.equals(spaceSeparatedEncodingSpec[0], encoding) && sbEncodedText[0].length() != 0)
							&& sbEncodedText[0].charAt(sbEncodedText[0].length() - 1) == '=')
						Commit.invoke(null);
					sbEncodedText[0].append(encodedText);
					break;

				default:
					String converted = decodeWord(charset, encoding, encodedText);

					sb[0].append(converted);
					break;
			}
			spaceSeparatedEncodingCharSet[0] = charset;
			spaceSeparatedEncodingSpec[0] = encoding;
			index = encodingIndex + 3 + encodedText.length();

		}

		Commit.invoke(null);

		String resultTxt = sb[0].toString();
		resultTxt = StringHelper.replace(resultTxt, MessageDecoder.decode(new byte[] { }), StringHelper.EMPTY);

		String normalizedOriginal = StringHelper.replace(originalValue, MessageDecoder.decode(new byte[] { }), StringHelper.EMPTY);
		if (StringHelper.equals(normalizedOriginal, resultTxt))
			return originalValue;

		return resultTxt;
	}
	static EncodingProvider getWordEncoding(String text)
	{
		if (StringHelper.isNullOrEmpty(text))
			return null;

		String[] words = StringHelper.split(StringHelper.trim(text), '?');

		if (words.length < 5 || !"=".equals(words[0]) || !StringHelper.startsWith(words[4], "="))
			return null;

		String name = words[1];
		if (StringHelper.isNullOrEmpty(name))
			return null;

		EncodingProvider[] result = { null };
		boolean success = CodePageHandler.tryGetEncodingByName(name, result);

		return success ? result[0] : findEncodingByName(name);
	}
	static EncodingProvider findEncodingByName(String name)
	{
		String encodingName;

		EncodingInfo[] encodings = CodePageUtils.getAllEncodings();
		encodingName = StringHelper.trim(name);

		for (EncodingInfo encRec : encodings)
		{
			if (StringHelper.areEqual(StringHelper.toLower(encodingName), StringHelper.toLower(encRec.getName())))
				return encRec.getEncoding();
		}
		return CharsetDefaults.fallbackEncoding;
	}
	static boolean containsUnicodeChars(String text)
	{
		if (StringHelper.isNullOrEmpty(text))
			return false;

		return PathSplitter.matches(text,
				MessageDecoder.decode(new byte[] { }), 66).getCount() > 0;
	}	// containsUnicodeChars()

	static boolean containsNonLatinChars(String text)
	{
		if (StringHelper.isNullOrEmpty(text))
			return false;

		return (PathSplitter.matches(text,
				MessageDecoder.decode(new byte[] { }), 66).getCount() > 0);
	}	// containsNonLatinChars()

	static boolean isSevenBitClean(String input, boolean allowUI)
	{
		if (input == null)
			throw new ArgumentNullException(MessageDecoder.decode(new byte[] { }));

		for (int idx = 0; idx < input.length(); idx++)
		{
			if (input.charAt(idx) > 0x7f)
				return false;

			// the =\r\n\x20 sequence must not be considered when checking
			if (input.charAt(idx) == '\r' && idx + 2 < input.length() &&
					input.charAt(idx + 1) == '\n' && input.charAt(idx + 2) == ' ' &&
					(idx == 0 || input.charAt(idx - 1) == '=') &&
					(idx + 3 == input.length() || input.charAt(idx + 3) == '='))
			{
				// skip the special sequence and examine the next character
				idx += 3;
				continue;
			}

			// also, CR and/or LF alone are not 7bit clean if allowUI is not specified
			if (!allowUI && (input.charAt(idx) == '\r' || input.charAt(idx) == '\n'))
				return false;
		}

		return true;
	}	// isSevenBitClean()

	static boolean isValidName(String name, boolean allowUI)
	{
		if (name == null)
			throw new ArgumentNullException(MessageDecoder.decode(new byte[] { }));

		// a header name is a token: printable characters other than separators
		for (int idx = 0; idx < name.length(); idx++)
		{
			char ch = name.charAt(idx);
			if (ch > 0x7e)
			{
				if (!allowUI)
					return false;
				continue;
			}
			if (ch <= 0x20 || "()<>@,;:\\\"/[]?={}".indexOf(ch) >= 0)
				return false;
		}

		return true;
	}	// isValidName()

	static boolean isValidValue(String value, boolean allowUI)
	{
		if (value == null)
			throw new ArgumentNullException(MessageDecoder.decode(new byte[] { }));

		for (int idx = 0; idx < value.length(); idx++)
		{
			char ch = value.charAt(idx);

			// CRLF is allowed only when the next line is folded (starts with a space or a tab)
			if (ch == '\r' && idx + 2 < value.length() && value.charAt(idx + 1) == '\n' &&
					(value.charAt(idx + 2) == ' ' || value.charAt(idx + 2) == '\t'))
			{
				idx += 2;
				continue;
			}

			if (ch > 0x7f && !allowUI)
				return false;
			if ((ch < 0x20 && ch != '\t') || ch == 0x7f)
				return false;
		}

		return true;
	}	// isValidValue()

	// A display name or a subject as a server hands it over: a quoted string loses its quotes and
	// escapes, then encoded words are decoded.
	static String parseDisplayName(String token)
	{
		if (token == null)
			return null;

		String text = token;
		if (text.length() > 1 && text.charAt(0) == '"' && text.charAt(text.length() - 1) == '"')
		{
			StringBuilder sb = new StringBuilder();
			for (int idx = 1; idx < text.length() - 1; idx++)
			{
				char ch = text.charAt(idx);
				if (ch == '\\' && idx + 1 < text.length() - 1)
					ch = text.charAt(++idx);
				sb.append(ch);
			}
			text = sb.toString();
		}

		return decodeEncodedWords(text);
	}	// parseDisplayName()

	// The text of an address part: encoded words are decoded; where an encoding is given, raw 8-bit
	// characters are read as bytes in it. Where strict, a value that can't stand in a header is refused.
	static String parseAddressValue(String value, EncodingProvider encoding, boolean strict)
	{
		if (value == null)
			return null;

		String result = encoding == null
				? decodeEncodedWords(value)
				: decodeWithEncoding(EncodingProvider.getByCodePage(28591).getBytes(value), encoding);

		if (strict && !isValidValue(result, true))
			throw new FormatException("The specified string is not in the form required for an e-mail address.");

		return result;
	}	// parseAddressValue()

	// True where the text is one mail address and nothing more.
	static boolean isValid(String address)
	{
		if (StringHelper.isNullOrEmpty(address))
			return false;

		try
		{
			int[] position = { 0 };
			MailAddress result = MailAddressTokenizer.readMailAddress(address, position, true);
			return result != null && StringHelper.isNullOrEmpty(StringHelper.trim(address.substring(position[0])));
		}
		catch (FormatException e)
		{
			return false;
		}
	}	// isValid()

	static boolean isAsciiBytes(byte[] input)
	{
		for (byte ch : input)
		{
			if (((ch & 0xFF) > 127))
				return false;
		}

		return true;
	}	// isAsciiBytes()

	static boolean isLatin1Clean(String input, boolean allowUI)
	{
		if (input == null)
			throw new ArgumentNullException(MessageDecoder.decode(new byte[] { }));

		for (int idx = 0; idx < input.length(); idx++)
		{
			if (input.charAt(idx) > 0xff)
				return false;

			if (!allowUI && (input.charAt(idx) == '\r' || input.charAt(idx) == '\n'))
				return false;
		}

		return true;
	}	// isLatin1Clean()

	private static final NameTable defaultContentType = new NameTable(MessageDecoder.decode(new byte[] { }));

	private static String decodeWord(String aCharsetName, String aTransferEncoding, String aData)
	{
		if (StringHelper.isNullOrEmpty(aCharsetName))
			throw new ArgumentException(MessageDecoder.decode(new byte[] { }));

		if (StringHelper.isNullOrEmpty(aTransferEncoding))
			throw new ArgumentException(MessageDecoder.decode(new byte[] { }));

		boolean isQuotedPrintable = StringHelper.equals(aTransferEncoding, "", (short) 5);

		if (!isSevenBitClean(aData, true))
			return aData;

		String spec;

		if (isQuotedPrintable)
			spec = StringHelper.replace(aData, "\t", "");
		else
			spec = StringHelper.replace(aData, "_", MessageDecoder.decode(new byte[] { }));


		EncodingProvider[] resultEncoding = new EncodingProvider[1];
		boolean isEncodingSuccess = !CodePageHandler.tryGetEncodingByName(aCharsetName, resultEncoding);
		EncodingProvider enc = resultEncoding[0];
		if (isEncodingSuccess)
			enc = findEncodingByName(aCharsetName);

		byte pAry[] = EncodingProvider.getAscii().getBytes(spec);
		int specSize = 0;

		// decoding is done in place; the result size is returned
		if (isQuotedPrintable)
		{
			Base64Encoder2 quotedStream = new Base64Encoder2();
			specSize = quotedStream.decode(pAry, 0, pAry.length);
		}
		else
		{
			Base64Stream quotedStream = new Base64Stream();
			specSize = quotedStream.decode(pAry, 0, pAry.length);
		}

		if (pAry.length == 0 && specSize == 0)
			return "";

		String decodedTxt = enc.getString(pAry, 0, specSize);

		return decodedTxt;
	}

	private static boolean isBlankText(String v)
	{
		if (v == null)
			return false;

		for (int i = 0; i < v.length(); i++)
		{
			if (!CharHelper.isWhiteSpace(v.charAt(i)))
				return false;
		}

		return true;
	}

}
