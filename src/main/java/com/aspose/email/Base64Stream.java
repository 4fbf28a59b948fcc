package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.Stream;

/** 
 The base64 transfer encoding (RFC 2045): a stream that encodes what is written to it into the
 stream below in lines of a given length, an in-place decoder, and the encoder of "B" encoded words.
*/
class Base64Stream extends StreamWrapper
{
	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
	private static final byte[] CRLF = { 13, 10 };

	private final int lineLength;
	private final byte[] pending = new byte[3];
	private int pendingCount;
	private int column;
	private boolean finished;

	/** 
	 Initializes a decoder.
	*/
	Base64Stream()
	{
		this.lineLength = 76;
	}

	/** 
	 Initializes an encoding stream with lines of 76 characters.
	 
	 @param stream The stream that receives the encoded text.
	*/
	Base64Stream(Stream stream)
	{
		this(stream, 76);
	}

	/** 
	 Initializes an encoding stream.
	 
	 @param stream The stream that receives the encoded text.
	 @param lineLength The length of the encoded lines (rounded down to a multiple of 4); 0 or less: one line.
	*/
	Base64Stream(Stream stream, int lineLength)
	{
		super(stream);
		// For example, 75 becomes 72 and 2 becomes 4, so groups of four fill each line exactly.
		this.lineLength = lineLength > 0 ? Math.max(4, lineLength - lineLength % 4) : 0;
	}

	@Override
	public boolean canRead()
	{
		return false;
	}

	@Override
	public boolean canWrite()
	{
		return true;
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		// There is room for every group this call can form, plus carried bytes, a CRLF per line
		// and 8 bytes of slack. For example, count 57 at length 76 gives (19+2)*4 + 84/76*2 + 8 =
		// 94.
		byte[] out = new byte[(count / 3 + 2) * 4 + (count / 3 + 2) * 4 / Math.max(4, lineLength) * 2 + 8];
		int outLength = 0;
		for (int i = offset; i < offset + count; i++)
		{
			// Bytes that do not complete a group of three wait in pending for the next write or
			// for finish.
			pending[pendingCount++] = buffer[i];
			if (pendingCount == 3)
			{
				outLength = putGroup(out, outLength, 3);
				pendingCount = 0;
				// The buffer is flushed once fewer than 8 bytes of room remain; a group with its
				// line break needs at most 6.
				if (outLength > out.length - 8)
				{
					getBaseStream().write(out, 0, outLength);
					outLength = 0;
				}
			}
		}
		if (outLength > 0)
		{
			getBaseStream().write(out, 0, outLength);
		}
	}

	/** 
	 Writes the last bytes with their padding and closes the stream below.
	*/
	@Override
	public void close()
	{
		finish();
		super.close();
	}

	/** 
	 Writes the last bytes with their padding, leaving the stream below open.
	*/
	final void finish()
	{
		if (finished || getBaseStream() == null)
		{
			return;
		}
		finished = true;
		byte[] out = new byte[8];
		int outLength = 0;
		if (pendingCount > 0)
		{
			// The last one or two bytes are padded: one byte gives two characters and "==", two
			// bytes give three and "=". For example, "M" becomes "TQ==".
			outLength = putGroup(out, outLength, pendingCount);
			pendingCount = 0;
		}
		// A closing CRLF is added only when the last line holds characters, so empty input writes
		// nothing.
		if (column > 0)
		{
			out[outLength++] = CRLF[0];
			out[outLength++] = CRLF[1];
			column = 0;
		}
		if (outLength > 0)
		{
			getBaseStream().write(out, 0, outLength);
		}
	}

	private int putGroup(byte[] out, int at, int count)
	{
		// The break goes before a group that would overflow, so a line ends only when another
		// group follows; finish ends the last one.
		if (lineLength > 0 && column + 4 > lineLength)
		{
			out[at++] = CRLF[0];
			out[at++] = CRLF[1];
			column = 0;
		}
		int b0 = pending[0] & 0xFF;
		int b1 = count > 1 ? pending[1] & 0xFF : 0;
		int b2 = count > 2 ? pending[2] & 0xFF : 0;
		// Three bytes give four 6-bit indexes. For example, "Man" (4D 61 6E) gives 19, 22, 5, 46,
		// which is "TWFu".
		out[at++] = (byte) ALPHABET[b0 >> 2];
		out[at++] = (byte) ALPHABET[((b0 & 3) << 4) | (b1 >> 4)];
		out[at++] = count > 1 ? (byte) ALPHABET[((b1 & 15) << 2) | (b2 >> 6)] : (byte) '=';
		out[at++] = count > 2 ? (byte) ALPHABET[b2 & 63] : (byte) '=';
		column += 4;
		return at;
	}

	/** 
	 Decodes base64 text in place: characters outside the alphabet (line breaks, spaces) are skipped,
	 and decoding stops at the padding.
	 
	 @param data The encoded bytes; the decoded ones are written from offset on.
	 @param offset Where the text starts.
	 @param count The length of the text.
	 @return The number of decoded bytes.
	*/
	final int decode(byte[] data, int offset, int count)
	{
		int bits = 0;
		int bitCount = 0;
		int outAt = offset;
		for (int i = offset; i < offset + count; i++)
		{
			int c = data[i] & 0xFF;
			if (c == '=')
			{
				// Decoding stops at the first '=', so anything after the padding is ignored. In
				// place, outAt never passes i, since four characters give three bytes.
				break;
			}
			int v = valueOf(c);
			// Anything outside the alphabet is skipped, line breaks included, and no error is
			// raised.
			if (v < 0)
			{
				continue;
			}
			bits = (bits << 6) | v;
			bitCount += 6;
			if (bitCount >= 8)
			{
				bitCount -= 8;
				data[outAt++] = (byte) (bits >> bitCount);
				bits &= (1 << bitCount) - 1;
			}
		}
		return outAt - offset;
	}

	private static int valueOf(int c)
	{
		if (c >= 'A' && c <= 'Z')
		{
			return c - 'A';
		}
		if (c >= 'a' && c <= 'z')
		{
			return c - 'a' + 26;
		}
		if (c >= '0' && c <= '9')
		{
			return c - '0' + 52;
		}
		if (c == '+')
		{
			return 62;
		}
		if (c == '/')
		{
			return 63;
		}
		return -1;
	}

	/** 
	 Encodes text for "B" encoded words: the text is cut at character boundaries into pieces whose
	 base64 form is at most maxLength characters long, and the pieces are returned one a line (CRLF).
	 
	 @param text The text.
	 @param encoding The charset of the encoded words.
	 @param maxLength The longest encoded piece.
	 @return The encoded pieces, one a line.
	*/
	static String encode(String text, EncodingProvider encoding, int maxLength)
	{
		// maxLength/4*3 bytes fit in maxLength characters; for example, 75 gives 54 bytes, which
		// is 72 characters. The minimum of 1 keeps a tiny maxLength moving forward.
		int maxBytes = Math.max(1, maxLength / 4 * 3);
		StringBuilder result = new StringBuilder();
		int start = 0;
		while (start < text.length())
		{
			int end = start;
			byte[] piece = new byte[0];
			while (end < text.length())
			{
				// The piece grows one code point at a time, so a surrogate pair or multi-byte
				// character is never split. The check end > start lets one oversized character
				// through alone, so each piece holds at least one character and the loop advances.
				int next = end + Character.charCount(text.codePointAt(end));
				byte[] candidate = encoding.getBytes(text.substring(start, next));
				if (candidate.length > maxBytes && end > start)
				{
					break;
				}
				piece = candidate;
				end = next;
			}
			// Pieces are joined by CRLF, with none after the last.
			if (result.length() > 0)
			{
				result.append("\r\n");
			}
			result.append(toBase64(piece));
			start = end;
		}
		return result.toString();
	}

	private static String toBase64(byte[] bytes)
	{
		StringBuilder sb = new StringBuilder((bytes.length + 2) / 3 * 4);
		for (int i = 0; i < bytes.length; i += 3)
		{
			int b0 = bytes[i] & 0xFF;
			int b1 = i + 1 < bytes.length ? bytes[i + 1] & 0xFF : 0;
			int b2 = i + 2 < bytes.length ? bytes[i + 2] & 0xFF : 0;
			sb.append(ALPHABET[b0 >> 2]);
			sb.append(ALPHABET[((b0 & 3) << 4) | (b1 >> 4)]);
			sb.append(i + 1 < bytes.length ? ALPHABET[((b1 & 15) << 2) | (b2 >> 6)] : '=');
			sb.append(i + 2 < bytes.length ? ALPHABET[b2 & 63] : '=');
		}
		return sb.toString();
	}
}
