package com.aspose.email;

import com.aspose.email.system.io.Stream;

/** 
 The quoted-printable transfer encoding (RFC 2045): a stream that encodes what is written to it into
 the stream below with soft line breaks, a buffer encoder for "Q" encoded words, and an in-place decoder.
*/
class Base64Encoder2 extends StreamWrapper
{
	private static final byte[] HEX = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	private final int lineLength;
	private final byte[] lineEnd;
	private final ByteBuilder output = new ByteBuilder();
	private int column;
	private boolean pendingCr;
	private boolean finished;

	/** 
	 Initializes a decoder.
	*/
	Base64Encoder2()
	{
		// A lineLength of -1 means encode never breaks lines.
		this(-1);
	}

	/** 
	 Initializes a buffer encoder whose output pieces are at most maxLineLength characters long,
	 one a line (CRLF); -1: no limit.
	*/
	Base64Encoder2(int maxLineLength)
	{
		this.lineLength = maxLineLength;
		this.lineEnd = new byte[] { 13, 10 };
	}

	/** 
	 Initializes an encoding stream with lines of 76 characters.
	 
	 @param stream The stream that receives the encoded text.
	 @param lineEnd The line terminator of the content.
	*/
	Base64Encoder2(Stream stream, byte[] lineEnd)
	{
		super(stream);
		this.lineLength = 76;
		this.lineEnd = lineEnd != null ? lineEnd : new byte[] { 13, 10 };
	}

	/** 
	 Initializes an encoding stream.
	 
	 @param stream The stream that receives the encoded text.
	 @param lineLength The longest encoded line.
	*/
	Base64Encoder2(Stream stream, int lineLength)
	{
		super(stream);
		this.lineLength = lineLength > 4 ? lineLength : 76;
		this.lineEnd = new byte[] { 13, 10 };
	}

	/** 
	 Gets what the buffer encoder has produced.
	*/
	final ByteBuilder getOutput()
	{
		return output;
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

	/** 
	 Encodes bytes into the output buffer ("Q" encoded word text: line breaks are plain CRLF
	 between pieces, spaces stay for the caller to replace).
	*/
	final void encode(byte[] data, int offset, int count)
	{
		for (int i = offset; i < offset + count; i++)
		{
			int b = data[i] & 0xFF;
			// In encoded words a space stays literal for the caller to replace, and '=' is always
			// escaped because it starts an escape. Unlike putEncoded, a tab is escaped here.
			boolean literal = b >= 33 && b <= 126 && b != '=' || b == ' ';
			int width = literal ? 1 : 3;
			// The break comes before a token that would overflow, so an escape is never split. For
			// example, with a limit of 10 and column 8, "=3D" starts a new piece.
			if (lineLength > 0 && column + width > lineLength)
			{
				output.append(lineEnd);
				column = 0;
			}
			putByte(output, b, literal);
			column += width;
		}
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		// Each call encodes into its own buffer and writes it once to the stream below; column
		// carries over across calls.
		ByteBuilder out = new ByteBuilder();
		for (int i = offset; i < offset + count; i++)
		{
			int b = buffer[i] & 0xFF;
			// A CR is held until the next byte. CR LF becomes the content's line end, while a lone
			// CR is encoded as =0D. pendingCr survives across calls, so a CRLF split between two
			// writes still counts.
			if (pendingCr)
			{
				pendingCr = false;
				if (b == 10)
				{
					endLine(out);
					continue;
				}
				putEncoded(out, 13);
			}
			if (b == 13)
			{
				pendingCr = true;
				continue;
			}
			if (b == 10)
			{
				endLine(out);
				continue;
			}
			putEncoded(out, b);
		}
		if (out.getLength() > 0)
		{
			getBaseStream().write(out.getBuffer(), 0, out.getLength());
		}
	}

	/** 
	 Writes what is left and closes the stream below.
	*/
	@Override
	public void close()
	{
		// finish runs first, so a held CR reaches the stream below before it closes.
		finish();
		super.close();
	}

	/** 
	 Writes what is left, leaving the stream below open.
	*/
	final void finish()
	{
		// finished makes this run once. A CR still held at the end had no LF after it, so it is
		// encoded as =0D.
		if (!finished && getBaseStream() != null)
		{
			finished = true;
			ByteBuilder out = new ByteBuilder();
			if (pendingCr)
			{
				pendingCr = false;
				putEncoded(out, 13);
			}
			if (out.getLength() > 0)
			{
				getBaseStream().write(out.getBuffer(), 0, out.getLength());
			}
		}
	}

	private void putEncoded(ByteBuilder out, int b)
	{
		boolean literal = b >= 33 && b <= 126 && b != '=' || b == ' ' || b == '\t';
		// With a length of 76, a line holds at most 75 characters plus the soft-break '='. For
		// example, column 74 followed by an escape (width 3) breaks first.
		int width = literal ? 1 : 3;
		// a soft line break keeps the line within its length: '=' and the terminator
		if (column + width > lineLength - 1)
		{
			out.append((byte) '=');
			out.append(lineEnd);
			column = 0;
		}
		putByte(out, b, literal);
		column += width;
	}

	private void endLine(ByteBuilder out)
	{
		// a space or tab at the end of a line must be encoded
		int last = out.getLength() - 1;
		// column > 0 ensures the last byte belongs to the current line and is not a line
		// terminator.
		if (last >= 0 && column > 0 && (out.getBuffer()[last] == ' ' || out.getBuffer()[last] == '\t'))
		{
			int b = out.getBuffer()[last];
			// The blank becomes its escape (=20 or =09), so its width grows from 1 to 3.
			out.clearLast();
			column--;
			putByte(out, b, false);
			column += 3;
		}
		out.append(lineEnd);
		column = 0;
	}

	private static void putByte(ByteBuilder out, int b, boolean literal)
	{
		if (literal)
		{
			out.append((byte) b);
		}
		else
		{
			out.append((byte) '=');
			// Uppercase hex digits are used, e.g. byte 0xE9 becomes =E9; b must be in the range
			// 0-255.
			out.append(HEX[b >> 4]);
			out.append(HEX[b & 15]);
		}
	}

	/** 
	 Decodes quoted-printable text in place: "=XX" gives a byte, a soft line break ("=" before the end
	 of a line) is dropped and "_" is a space, as in "Q" encoded words.
	 
	 @param data The encoded bytes; the decoded ones are written from offset on.
	 @param offset Where the text starts.
	 @param count The length of the text.
	 @return The number of decoded bytes.
	*/
	final int decode(byte[] data, int offset, int count)
	{
		int end = offset + count;
		// Decoding in place works because every output byte consumes at least one input byte, so
		// outAt never passes i.
		int outAt = offset;
		for (int i = offset; i < end; i++)
		{
			int c = data[i] & 0xFF;
			if (c == '=')
			{
				// Both digits must be present; lowercase hex is accepted as well.
				if (i + 2 < end && hex(data[i + 1]) >= 0 && hex(data[i + 2]) >= 0)
				{
					data[outAt++] = (byte) ((hex(data[i + 1]) << 4) | hex(data[i + 2]));
					i += 2;
					continue;
				}
				// soft line break: skip trailing blanks and the line end
				int j = i + 1;
				while (j < end && (data[j] == ' ' || data[j] == '\t'))
				{
					j++;
				}
				if (j < end && data[j] == 13)
				{
					j++;
				}
				if (j < end && data[j] == 10)
				{
					i = j;
					continue;
				}
				// An '=' followed only by blanks at the end of the data is dropped as a soft
				// break. Any other stray '=' is kept literally.
				if (j == end)
				{
					break;
				}
				data[outAt++] = (byte) c;
				continue;
			}
			data[outAt++] = c == '_' ? (byte) ' ' : (byte) c;
		}
		return outAt - offset;
	}

	private static int hex(byte b)
	{
		if (b >= '0' && b <= '9')
		{
			return b - '0';
		}
		if (b >= 'A' && b <= 'F')
		{
			return b - 'A' + 10;
		}
		if (b >= 'a' && b <= 'f')
		{
			return b - 'a' + 10;
		}
		return -1;
	}
}
