package com.aspose.email;

import com.aspose.email.internal.globalization.FormatProviders;
import com.aspose.email.internal.io.StringWriter;
import com.aspose.email.internal.io.LogWriter;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.FormatException;

final class WebEncoder {
	// Methods
	static String decodeEntities(String s) {
		if (s == null)
			return null;
		if (StringHelper.indexOf(s, '&') < 0)
			return s;

		TextBuilder sb = new TextBuilder();
		LogWriter w = new StringWriter(sb);
		writeDecoded(s, w);
		return sb.toString();
	}
	private static final char[] entityTerminators = new char[] { ';', '&' };
	static void writeDecoded(String s, LogWriter os) {
		if (s == null)
			return;
		ArgumentValidator.checkNotNull(os, EncodedStrings.decode(new byte[] {}));
		if (StringHelper.indexOf(s, '&') < 0) {
			os.write(s);
			return;
		}
		int len = s.length();
		for (int i = 0; i < len; i++) {
			// Common case, not &
			char c = s.charAt(i);
			if (c != 38) {
				os.write(c);
				continue;
			}

			// Read the entity, if present, otherwise just return &
			int n = StringHelper.indexOfAny(s, entityTerminators, i + 1);
			if (n <= 0) {
				// No entities from here to end of string
				os.write(c);
				continue;
			}
			if (s.charAt(n) != ';') {
				// Incomplete entity: just output '&' and continue
				os.write(c);
				continue;
			}
			String name = StringHelper.substring(s, i + 1, n - i - 1);

			// Decode, check for numeric entities
			if (name.length() > 1 && name.charAt(0) == '#') {
				try {
					// Numeric
					if ((name.charAt(1) == 'x') || (name.charAt(1) == 'X'))
						c = (char) IntegerHelper.parseInt32(StringHelper.substring(name, 2), 512);
					else
						c = (char) IntegerHelper.parseInt32(StringHelper.substring(name, 1));
					i = n;
				} catch (FormatException ex) {
					// Not a valid number: write the '&' and skip the '#'
					i++;
				} catch (ArgumentException ex) {
					i++;
				}
			} else {
				i = n;
				// Lookup
				char c1 = entitymap_EntityNameToCharacter.lookup(name);
				if (c1 == (char) 0) {
					// Give up on it, just output the string as-is
					os.write('&');
					os.write(name);
					os.write(';');
					continue;
				}
				c = c1;
			}

			// Write that character out
			os.write(c);
		}
	}

	static String encodeEntities(String s) {
		if (s == null)
			return null;

		// Find first special char
		int i = indexOfSpecialChar(s, 0);
		if (i == -1)
			return s;

		TextBuilder sb = new TextBuilder(s.length() + 5);
		int len = s.length();

		int n = 0;

		// Process special chars
		while (true) {
			// Add intermediate chars
			if (i > n)
				sb.append(s, n, i - n);

			// Add entity
			char c = s.charAt(i);
			if (c <= '>') {
				switch (c) {
				case '"':
					sb.append(EncodedStrings.decode(new byte[] {}));
					break;
				case '&':
					sb.append(EncodedStrings.decode(new byte[] {}));
					break;
				case '>':
					sb.append(EncodedStrings.decode(new byte[] {}));
					break;
				case '<':
					sb.append(EncodedStrings.decode(new byte[] {}));
					break;
				default:
					Verifier.verifyWithMessage(false, StringHelper.concat(new Object[] {}));
					break;
				}
			} else {
				sb.append("&#");
				sb.append(IntegerHelper.formatInt32(c, FormatProviders.invariant()));
				sb.append(';');
			}

			// Find start of next segment
			n = i + 1;
			if (n >= len)
				break;

			// Find next special char
			i = indexOfSpecialChar(s, n);
			if (i == -1) {
				sb.append(s, n, len - n);
				break;
			}
		}

		// Done
		return sb.toString();
	}

	static int indexOfSpecialChar(String s, int startIndex) {
		// Get number of chars to search
		Verifier.verifyWithMessage(0 <= startIndex && startIndex <= s.length(),
				EncodedStrings.decode(new byte[] {}));
		int len = s.length() - startIndex;

		// Loop
		int n = startIndex;
		while (len > 0) {
			// Get the char
			char c = s.charAt(n);

			// Special?
			if (c <= '>') {
				switch (c) {
				case '&':
				case '<':
				case '>':
				case '"':
					return s.length() - len;
				default:
					break;
				}
			} else if (c >= 160 && c < 256) {
				return s.length() - len;
			} else if (c >= 880 && c < 3455) {
				return s.length() - len;
			}

			// Next char
			n++;
			len--;
		}

		// Not found
		return -1;
	}

	/**
	 * Encodes a URL string using the default encoding.
	 * 
	 * @param str
	 *            The text to encode.
	 * @return An encoded string.
	 */
	public static String urlEncode(String str) {
		if (str == null)
			return null;
		return urlEncode(str, EncodingProvider.getDefault());
	}

	/**
	 * Encodes a URL string using the specified encoding object.
	 * 
	 * @param str
	 *            The text to encode.
	 * @param e
	 *            The encoding to use.
	 * @return An encoded string.
	 */
	static String urlEncode(String str, EncodingProvider e) {
		if (str == null)
			return null;
		return EncodingProvider.getAscii().getString(urlEncodeToBytes(str, e));
	}

	/**
	 * Encodes a URL string into a byte array using the specified encoding
	 * object.
	 * 
	 * @param str
	 *            The text to encode.
	 * @param e
	 *            The encoding to use.
	 * @return An encoded byte array.
	 */
	static byte[] urlEncodeToBytes(String str, EncodingProvider e) {
		if (str == null)
			return null;

		byte[] bytes = e.getBytes(str);
		return encodeBytes(bytes, 0, bytes.length, false);
	}

	/**
	 * Converts a string that has been encoded for transmission in a URL into a
	 * decoded string, using the default encoding.
	 * 
	 * @param str
	 *            The text to decode.
	 * @return A decoded string.
	 */
	public static String urlDecode(String str) {
		if (str == null)
			return null;
		return urlDecode(str, EncodingProvider.getDefault());
	}

	/**
	 * Escapes the characters that may not stand in an address (spaces, non-ASCII characters...)
	 * as UTF-8 percent escapes, keeping the delimiters of the address and the escapes it has.
	 * 
	 * @param url
	 *            The address to encode.
	 * @return The encoded address.
	 */
	public static String encodeUrl(String url) {
		if (url == null)
			return null;
		StringBuilder sb = new StringBuilder(url.length());
		for (byte b : url.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
			char ch = (char) (b & 0xff);
			if (ch < 0x80 && ch > ' ' && (isUnreservedChar(ch) || ":/?#[]@$&+,;=%~".indexOf(ch) >= 0))
				sb.append(ch);
			else
				sb.append('%').append(toHexChar((b >> 4) & 0xf)).append(toHexChar(b & 0xf));
		}
		return sb.toString();
	}

	/**
	 * Decodes the percent escapes of a part of an address (a '+' stays as it is).
	 * 
	 * @param value
	 *            The text to decode.
	 * @return The decoded text.
	 */
	public static String decode(String value) {
		if (value == null)
			return null;
		return urlDecode(StringHelper.replace(value, "+", "%2b"), EncodingProvider.getUTF8());
	}

	/**
	 * Decodes the file name taken from an address.
	 * 
	 * @param fileName
	 *            The escaped file name.
	 * @return The file name.
	 */
	public static String decodeFileName(String fileName) {
		return decode(fileName);
	}

	/**
	 * Converts a string that has been encoded for transmission in a URL into a
	 * decoded string, using the specified encoding object.
	 * 
	 * @param str
	 *            The text to decode.
	 * @param e
	 *            The encoding to use.
	 * @return A decoded string.
	 */
	static String urlDecode(String str, EncodingProvider e) {
		if (str == null)
			return null;

		return decodeUrl(str, e);
	}

	/**
	 * Encodes a byte array into a byte array for transmission in a URL.
	 * 
	 * @param bytes
	 *            The array of bytes to encode.
	 * @param offset
	 *            The position in <i>bytes</i> at which to begin encoding.
	 * @param count
	 *            The number of bytes of <i>bytes</i> to encode.
	 * @param alwaysCreateNewReturnValue
	 *            Whether a new byte-array object is returned even if no
	 *            encoding was performed.
	 * @return An encoded byte array.
	 */
	private static byte[] encodeBytes(byte[] bytes, int offset, int count, boolean alwaysCreateNewReturnValue) {
		// First pass - to count the unsafe chars that must be encoded.
		int bttlenecked = 0;
		int totalToEncode = 0;
		for (int i = 0; i < count; i++) {
			char ch = (char) (bytes[offset + i] & 0xFF);
			if (ch == ' ')
				bttlenecked++;
			else if (!isUnreservedChar(ch))
				totalToEncode++;
		}

		// Done.
		if (!alwaysCreateNewReturnValue && bttlenecked == 0 && totalToEncode == 0)
			return bytes;

		byte[] encodedBytes = new byte[count + totalToEncode * 2];
		int c = 0;

		// Second pass - to perform the encoding proper.
		for (int i = 0; i < count; i++) {
			byte b = bytes[offset + i];
			char ch = (char) (b & 0xFF);
			if (isUnreservedChar(ch))
				encodedBytes[c++] = b;
			else if (ch == ' ')
				encodedBytes[c++] = (byte) '+';
			else {
				encodedBytes[c++] = (byte) '%';
				encodedBytes[c++] = (byte) toHexChar((b & 255) >> 4 & 15);
				encodedBytes[c++] = (byte) toHexChar(b & 255 & 15);
			}
		}

		return encodedBytes;
	}

	private static final EntityMap entitymap_EntityNameToCharacter = new EntityMap();

	/**
	 * The named character references of HTML: {@link #lookup} gives the character of a name, or 0
	 * for a name it does not know. The names are those of the JDK's HTML 3.2 DTD.
	 */
	private static class EntityMap {
		private final javax.swing.text.html.parser.DTD dtd;

		EntityMap() {
			javax.swing.text.html.parser.DTD d = null;
			try {
				new javax.swing.text.html.parser.ParserDelegator(); // loads the default DTD
				d = javax.swing.text.html.parser.DTD.getDTD("html32");
			} catch (java.io.IOException | RuntimeException ex) {
				// no table: every name is unknown
			}
			dtd = d;
		}

		char lookup(String name) {
			if (dtd == null || name == null)
				return (char) 0;
			javax.swing.text.html.parser.Entity entity = dtd.entityHash.get(name);
			if (entity == null || entity.getData() == null || entity.getData().length != 1)
				return (char) 0;
			return entity.getData()[0];
		}
	}

	private static class UrlBuffer {
		// Fields
		private final int capacity;
		private int charCount;
		private final char[] charBuffer;
		private int byteCount;
		private final EncodingProvider encoding;
		private byte[] byteBuffer;
		private void flushBytes() {
			if (byteCount > 0) {
				charCount += encoding.getChars(byteBuffer, 0, byteCount, charBuffer, charCount);
				byteCount = 0;
			}
		}

		// Constructors
		UrlBuffer(int capacity, EncodingProvider encoding) {
			this.capacity = capacity;
			this.encoding = encoding;
			charBuffer = new char[capacity];
		}

		// Methods
		final void appendChar(char ch) {
			if (byteCount > 0)
				flushBytes();
			charBuffer[charCount++] = ch;
		}

		final void appendByte(byte b) {
			if (byteBuffer == null)
				byteBuffer = new byte[capacity];
			byteBuffer[byteCount++] = b;
		}

		final String build() {
			if (byteCount > 0)
				flushBytes();
			if (charCount > 0)
				return StringHelper.fromChars(charBuffer, 0, charCount);
			return StringHelper.EMPTY;
		}
	}

	/**
	 * Converts a string that has been encoded for transmission in a URL into a
	 * decoded string, using the specified encoding object.
	 * 
	 * @param s
	 *            The string to decode.
	 * @param e
	 *            The encoding to use.
	 * @return A decoded string.
	 */
	private static String decodeUrl(String s, EncodingProvider e) {
		int length = s.length();
		UrlBuffer buf = new UrlBuffer(length, e);

		// Go through the input...
		for (int i = 0; i < length; i++) {
			char ch = s.charAt(i);

			if (ch == '+')
				ch = ' ';

			else if (ch == '%' && i < length - 2) {
				// Unicode char?
				if (s.charAt(i + 1) == 'u' && i < length - 5) {
					// Yes - read next four as hex
					int h1 = hexDigitValue(s.charAt(i + 2));
					int h2 = hexDigitValue(s.charAt(i + 3));
					int h3 = hexDigitValue(s.charAt(i + 4));
					int h4 = hexDigitValue(s.charAt(i + 5));
					if (h1 >= 0 && h2 >= 0 && h3 >= 0 && h4 >= 0) {
						// Got a valid hex value these four digits represent a
						// unicode char
						ch = (char) (((h1 << 12) | (h2 << 8) | (h3 << 4) | h4));
						i += 5;
						buf.appendChar(ch);
						continue;
					}
				} else {
					// Read next two as hex byte
					int h1 = hexDigitValue(s.charAt(i + 1));
					int h2 = hexDigitValue(s.charAt(i + 2));
					if (h1 >= 0 && h2 >= 0) {
						// Got a valid hex value - append as a single byte
						byte b = (byte) ((h1 << 4) | h2);
						i += 2;
						buf.appendByte(b);
						continue;
					}
				}
			}

			if ((ch & 0xff80) == 0)
				buf.appendByte((byte) ch);
			else
				buf.appendChar(ch);
		}

		// Build string and return
		return buf.build();
	}

	/**
	 * Converts the single-character hexadecimal numeric value of the specified
	 * Unicode character to the corresponding integer value.
	 * 
	 * @param c
	 *            The Unicode character to convert.
	 * @return The integer value of the parsed character; otherwise, -1.
	 */
	private static int hexDigitValue(char c) {
		// Number?
		if (c >= '0' && c <= '9')
			return c - '0';
		else if (c >= 'a' && c <= 'f')
			return ((c - 'a') + 10);
		else if (c >= 'A' && c <= 'F')
			return ((c - 'A') + 10);

		// Invalid
		return -1;
	}

	static char toHexChar(int digit) {
		Verifier.verify(digit < 16);
		if (digit <= 9)
			return (char) (digit + '0');
		else
			return (char) ((digit - 10) + 'a');
	}

	static boolean isUnreservedChar(char ch) {
		if (ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z' || ch >= '0' && ch <= '9')
			return true;

		switch (ch) {
		case '.':
		case '(':
		case '*':
		case '-':
		case ')':
		case '!':
		case '\'':
		case '_':
			return true;
		default:
			return false;
		}
	}
}
