package com.aspose.email;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.Stream;

/**
 * Writes the RTF text of a conversion to a stream: control words, numbered control words, and
 * text with the RTF special characters escaped. Text outside ASCII is written either as
 * \'hh escapes in the document's code page or as \\uN? escapes.
 * <p>
 * A restartable writer keeps what it is given back from the stream until it is finished,
 * flushed, or the kept output passes the restart limit, so that the conversion can start over
 * without a trace in the destination.
 */
class RtfOutputWriter
{
	private final Stream out;
	private final OutputOptions options;
	private final ConversionSettings settings;
	private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
	private boolean restartable;
	private EncodingProvider encoding;
	private CharsetEncoder encoder;
	private boolean lastKeyword;
	private int column;

	RtfOutputWriter(Stream out, OutputOptions options, boolean restartable, ConversionSettings settings)
	{
		this.out = out;
		this.options = options != null ? options : new OutputOptions();
		this.settings = settings != null ? settings : new ConversionSettings();
		this.restartable = restartable;
	}

	/**
	 * Sets the encoding of the document's code page, in which \'hh escapes are written.
	 */
	final void setEncoding(EncodingProvider value)
	{
		this.encoding = value;
		this.encoder = null;
		if (value != null)
		{
			Charset charset = EncodingProvider.toCharset(value);
			if (charset != null && charset.canEncode())
				this.encoder = charset.newEncoder();
		}
	}

	/**
	 * Writes control text as it is. When delim is set, the text ends with a control word, so
	 * text written next is set apart from it by a space.
	 */
	final void writeToken(String s, boolean delim)
	{
		// An empty token writes nothing and leaves the pending delimiter state as it was.
		if (s.length() != 0)
		{
			this.appendAscii(s);
			this.lastKeyword = delim;
		}
	}

	/**
	 * Writes a control word with its numeric parameter.
	 */
	final void writeNumber(String s, int value)
	{
		this.appendAscii(s);
		this.appendAscii(Integer.toString(value));
		this.lastKeyword = true;
	}

	/**
	 * Writes the characters from index from up to (not including) index upTo of s as text;
	 * characters outside ASCII are written as \\uN? escapes.
	 */
	final void writeText(String s, int from, int upTo)
	{
		for (int i = from; i < upTo; i++)
			this.appendChar(s.charAt(i), true);
	}

	/**
	 * Writes len characters of cs from index pos as text, as writeText does.
	 */
	final void writeChars(char[] cs, int pos, int len)
	{
		for (int i = pos; i < pos + len; i++)
			this.appendChar(cs[i], true);
	}

	/**
	 * Writes the characters from index from up to (not including) index upTo of s as text;
	 * characters outside ASCII are written as \'hh escapes of their bytes in the document's
	 * code page (as font and list texts are), or as \\uN? escapes where the code page lacks them.
	 */
	final void writeEscaped(String s, int from, int upTo)
	{
		for (int i = from; i < upTo; i++)
			this.appendChar(s.charAt(i), false);
	}

	/**
	 * Ends the current line of the RTF source when more than minColumn characters stand on it.
	 * Line breaks in the source are not part of the document's text.
	 */
	final void endLine(int minColumn)
	{
		if (this.column > minColumn)
		{
			// column counts the bytes written since the last line break.
			this.append((byte) '\r');
			this.append((byte) '\n');
			this.column = 0;
			this.lastKeyword = false;
		}
	}

	/**
	 * Gets whether the output can still be withdrawn: the writer is restartable and has not
	 * yet committed anything to the stream.
	 */
	final boolean hasPending()
	{
		return this.restartable;
	}

	/**
	 * Gets whether the destination still takes output.
	 */
	final boolean isActive()
	{
		return this.out.canWrite();
	}

	/**
	 * Withdraws the output kept back for a restart.
	 */
	final void restart()
	{
		// Bytes already committed to the stream cannot be withdrawn; only the kept bytes are
		// dropped.
		if (this.restartable)
			this.pending.reset();
		this.lastKeyword = false;
		this.column = 0;
	}

	/**
	 * Commits the output kept back; the writer is no longer restartable.
	 */
	final void finish()
	{
		this.restartable = false;
		this.commit();
	}

	/**
	 * Commits all output and flushes the stream.
	 */
	final void flush()
	{
		this.finish();
		this.out.flush();
	}

	private void appendChar(char c, boolean unicode)
	{
		// A control word ends at the first character that is not a letter or digit. The space
		// written here ends it and is swallowed by RTF readers. Without it, text "bold" after "\b"
		// would read as the word "\bbold".
		if (this.lastKeyword)
		{
			this.append((byte) ' ');
			this.lastKeyword = false;
		}

		switch (c)
		{
			case '\\':
			case '{':
			case '}':
				this.append((byte) '\\');
				this.append((byte) c);
				return;
			case '\t':
				this.appendAscii("\\tab ");
				return;
			case '\n':
				this.appendAscii("\\line ");
				return;
			// A carriage return is dropped, so "\r\n" yields a single \line.
			case '\r':
				return;
			default:
				break;
		}

		if (c >= 0x20 && c < 0x7f)
		{
			this.append((byte) c);
		}
		else if (c < 0x80)
		{
			this.appendHex(c);
		}
		else if (!unicode && this.encoder != null && this.encoder.canEncode(c))
		{
			// A multi-byte code page yields one \'hh escape per byte.
			for (byte b : this.encoding.getBytes(String.valueOf(c)))
				this.appendHex(b & 0xff);
		}
		else
		{
			this.appendAscii("\\u" + (short) c + "?");
		}
	}

	private void appendHex(int b)
	{
		this.appendAscii("\\'");
		// forDigit gives lowercase hex, e.g. 0xe9 becomes \'e9. b must lie in 0..255.
		this.append((byte) Character.forDigit(b >> 4, 16));
		this.append((byte) Character.forDigit(b & 0xf, 16));
	}

	private void appendAscii(String s)
	{
		for (int i = 0; i < s.length(); i++)
			this.append((byte) s.charAt(i));
	}

	private void append(byte b)
	{
		this.pending.write(b);
		this.column++;
		// While restartable, the bytes are kept until they pass the restart limit. finish() then
		// commits them all and ends restartability. After that they are committed whenever the
		// buffer size is reached.
		if (this.restartable)
		{
			if (this.pending.size() > this.settings.getRestartLimit())
				this.finish();
		}
		else if (this.pending.size() >= this.options.getBufferSize())
		{
			this.commit();
		}
	}

	private void commit()
	{
		if (this.pending.size() != 0)
		{
			byte[] bytes = this.pending.toByteArray();
			this.out.write(bytes, 0, bytes.length);
			this.pending.reset();
		}
	}
}
