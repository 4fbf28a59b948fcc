package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.MemoryStream;

import java.nio.charset.Charset;

/**
 * Turns the RTF body of a message into HTML: an RTF that encapsulates HTML (\fromhtml1) gives
 * its HTML back; any other RTF gives its text as an HTML paragraph list.
 */
final class RtfConverter
{
	/**
	 * A group opened with one of these words is dropped with all its subgroups, since nested
	 * groups inherit skip.
	 */
	private static final String[] SKIPPED_DESTINATIONS = {
		"fonttbl", "colortbl", "stylesheet", "info", "pict", "header", "footer", "headerl", "headerr",
		"footerl", "footerr", "listtable", "listoverridetable", "rsidtbl", "generator", "xmlnstbl",
		"latentstyles", "themedata", "colorschememapping", "datastore", "filetbl", "revtbl", "object", "fldinst"
	};

	private RtfConverter()
	{
	}

	/**
	 * Gets the HTML an RTF document encapsulates, or the empty string when it encapsulates none.
	 */
	static String extractHtml(String rtf)
	{
		// Any text containing \fromhtml is read in HTML mode; without it there is no encapsulated
		// HTML.
		if (rtf == null || rtf.indexOf("\\fromhtml") < 0)
		{
			return "";
		}
		return new Reader(rtf, true).read();
	}

	/**
	 * Escapes the bytes above 0x7F of an RTF document as \'hh, so that it reads as US-ASCII.
	 */
	static byte[] escapeNonAscii(byte[] rtf)
	{
		if (rtf == null)
		{
			return null;
		}

		java.io.ByteArrayOutputStream result = new java.io.ByteArrayOutputStream(rtf.length + 16);
		for (byte b : rtf)
		{
			int value = b & 0xFF;
			if (value < 0x80)
			{
				result.write(value);
			}
			else
			{
				// e.g. byte 0xE9 becomes the four characters \'e9.
				String escape = String.format("\\'%02x", value);
				for (int i = 0; i < escape.length(); i++)
				{
					result.write(escape.charAt(i));
				}
			}
		}
		return result.toByteArray();
	}

	/**
	 * Turns plain text into an HTML document.
	 */
	static String toHtml(String text, EncodingProvider encoding)
	{
		StringBuilder html = new StringBuilder();
		html.append("<html><body>");
		// Null text gives an empty body.
		if (text != null)
		{
			appendEscaped(html, text);
		}
		html.append("</body></html>");
		return html.toString();
	}

	/**
	 * Turns an RTF document into HTML: the encapsulated HTML, else its text.
	 */
	static String streamToHtml(MemoryStream rtfStream, EncodingProvider encoding)
	{
		byte[] data = rtfStream.toArray();
		// ISO-8859-1 maps each byte to the char of the same value, so no byte is lost before
		// parsing.
		String rtf = new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
		if (rtf.indexOf("\\fromhtml") >= 0)
		{
			return new Reader(rtf, true).read();
		}
		return toHtml(new Reader(rtf, false).read(), encoding);
	}

	/**
	 * \r is dropped and each \n becomes <br> plus a line break, so a CRLF gives one break.
	 */
	private static void appendEscaped(StringBuilder html, String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '<':
					html.append("&lt;");
					break;
				case '>':
					html.append("&gt;");
					break;
				case '&':
					html.append("&amp;");
					break;
				case '"':
					html.append("&quot;");
					break;
				case '\r':
					break;
				case '\n':
					html.append("<br>\r\n");
					break;
				default:
					html.append(c);
					break;
			}
		}
	}

	/**
	 * A reader of RTF groups and control words. In HTML mode it keeps the text of \htmltag
	 * groups and the text outside \htmlrtf regions; in text mode it keeps the text of the
	 * document body.
	 */
	private static final class Reader
	{
		private final String rtf;
		private final boolean html;
		private final StringBuilder output = new StringBuilder();
		private final java.io.ByteArrayOutputStream pendingBytes = new java.io.ByteArrayOutputStream();
		/**
		 * The code page for \'hh bytes until \ansicpg changes it; it is not scoped to groups.
		 */
		private Charset charset = Charset.forName("windows-1252");
		private int position;

		// per group state: skipped destination, inside an htmltag, unicode fallback count, htmlrtf
		private final java.util.ArrayDeque<int[]> groups = new java.util.ArrayDeque<int[]>();
		private boolean skip;
		private boolean htmlTag;
		private boolean suppressed;
		private int unicodeSkip = 1;
		private int fallbackToSkip;

		Reader(String rtf, boolean html)
		{
			this.rtf = rtf;
			this.html = html;
		}

		String read()
		{
			while (this.position < this.rtf.length())
			{
				char c = this.rtf.charAt(this.position);
				if (c == '{')
				{
					// Pending \'hh bytes are decoded before the brace, so escapes on either side
					// of it never join into one character.
					this.flushBytes();
					this.groups.push(new int[] { this.skip ? 1 : 0, this.htmlTag ? 1 : 0, this.unicodeSkip, this.suppressed ? 1 : 0 });
					this.position++;
					this.readDestination();
				}
				else if (c == '}')
				{
					this.flushBytes();
					// An unmatched close brace is ignored and keeps the current state.
					if (!this.groups.isEmpty())
					{
						int[] state = this.groups.pop();
						this.skip = state[0] != 0;
						this.htmlTag = state[1] != 0;
						this.unicodeSkip = state[2];
						this.suppressed = state[3] != 0;
					}
					this.position++;
				}
				else if (c == '\\')
				{
					this.readControl();
				}
				else if (c == '\r' || c == '\n')
				{
					// Raw line breaks are not text in RTF; only \par and \line make breaks.
					this.position++;
				}
				else
				{
					this.position++;
					if (this.fallbackToSkip > 0)
					{
						this.fallbackToSkip--;
						continue;
					}
					this.flushBytes();
					this.emit(c);
				}
			}
			this.flushBytes();
			return this.output.toString();
		}

		// a group that starts with \* or a known destination is skipped, but an htmltag group
		private void readDestination()
		{
			int start = this.position;
			// \* marks an optional destination; any such group that is not an htmltag is skipped.
			boolean starred = this.rtf.startsWith("\\*", start);
			int wordStart = starred ? start + 2 : start;
			while (wordStart < this.rtf.length() && (this.rtf.charAt(wordStart) == '\r' || this.rtf.charAt(wordStart) == '\n' || this.rtf.charAt(wordStart) == ' '))
			{
				wordStart++;
			}
			// A group that does not start with a control word changes no state.
			if (wordStart >= this.rtf.length() || this.rtf.charAt(wordStart) != '\\')
			{
				return;
			}

			int end = wordStart + 1;
			while (end < this.rtf.length() && Character.isLetter(this.rtf.charAt(end)))
			{
				end++;
			}
			String word = this.rtf.substring(wordStart + 1, end);

			// An htmltag group is kept even when starred, but stays hidden inside a skipped group.
			if (word.equals("htmltag") || word.startsWith("mhtmltag"))
			{
				this.htmlTag = true;
				return;
			}
			if (starred || isSkipped(word))
			{
				this.skip = true;
			}
		}

		private static boolean isSkipped(String word)
		{
			for (String destination : SKIPPED_DESTINATIONS)
			{
				if (destination.equals(word))
				{
					return true;
				}
			}
			return false;
		}

		private void readControl()
		{
			// Steps over the backslash; a backslash at the very end is dropped.
			this.position++;
			if (this.position >= this.rtf.length())
			{
				return;
			}

			char c = this.rtf.charAt(this.position);
			if (c == '\\' || c == '{' || c == '}')
			{
				this.position++;
				this.flushBytes();
				this.emit(c);
				return;
			}
			if (c == '\'')
			{
				// Up to two hex digits; near the end fewer are taken, e.g. \'4 gives byte 4, and
				// none gives a dropped escape.
				String hex = this.rtf.substring(this.position + 1, Math.min(this.position + 3, this.rtf.length()));
				this.position += 1 + hex.length();
				if (this.fallbackToSkip > 0)
				{
					this.fallbackToSkip--;
					return;
				}
				try
				{
					// Bytes that are not visible are never buffered, so a later flush cannot
					// output them.
					if (this.visible())
					{
						this.pendingBytes.write(Integer.parseInt(hex, 16));
					}
				}
				catch (NumberFormatException e)
				{
					// a broken escape is dropped
				}
				return;
			}
			// \- and the other control symbols not named below produce no text.
			if (!Character.isLetter(c))
			{
				// control symbols: \~ non-breaking space, \- optional hyphen, \_ hyphen
				this.position++;
				this.flushBytes();
				if (c == '~')
				{
					this.emit('\u00A0');
				}
				else if (c == '_')
				{
					this.emit('-');
				}
				return;
			}

			int start = this.position;
			while (this.position < this.rtf.length() && Character.isLetter(this.rtf.charAt(this.position)))
			{
				this.position++;
			}
			String word = this.rtf.substring(start, this.position);

			Integer parameter = null;
			int parameterStart = this.position;
			if (this.position < this.rtf.length() && (this.rtf.charAt(this.position) == '-' || Character.isDigit(this.rtf.charAt(this.position))))
			{
				this.position++;
				while (this.position < this.rtf.length() && Character.isDigit(this.rtf.charAt(this.position)))
				{
					this.position++;
				}
				try
				{
					parameter = Integer.valueOf(Integer.parseInt(this.rtf.substring(parameterStart, this.position)));
				}
				catch (NumberFormatException e)
				{
					parameter = null;
				}
			}
			// One space after a control word is its delimiter, not text.
			if (this.position < this.rtf.length() && this.rtf.charAt(this.position) == ' ')
			{
				this.position++;
			}

			this.apply(word, parameter);
		}

		private void apply(String word, Integer parameter)
		{
			if (word.equals("ansicpg") && parameter != null)
			{
				try
				{
					// \ansicpg1252 tries windows-1252, then cp1252; a code page unknown to Java
					// leaves the charset as it was.
					this.charset = Charset.forName("windows-" + parameter.intValue());
				}
				catch (RuntimeException e)
				{
					try
					{
						this.charset = Charset.forName("cp" + parameter.intValue());
					}
					catch (RuntimeException ignored)
					{
						// the code page stays as it was
					}
				}
				return;
			}
			if (word.equals("htmlrtf"))
			{
				this.flushBytes();
				// \htmlrtf or \htmlrtf1 starts a suppressed region; \htmlrtf0 ends it.
				this.suppressed = parameter == null || parameter.intValue() != 0;
				return;
			}
			if (word.equals("uc") && parameter != null)
			{
				this.unicodeSkip = parameter.intValue();
				return;
			}
			if (word.equals("u") && parameter != null)
			{
				this.flushBytes();
				int code = parameter.intValue();
				if (code < 0)
				{
					code += 65536;
				}
				this.emit((char) code);
				this.fallbackToSkip = this.unicodeSkip;
				return;
			}
			if (word.equals("par") || word.equals("line"))
			{
				this.flushBytes();
				// \par and \line both give CRLF, which appendEscaped turns into a single <br>.
				this.emit('\r');
				this.emit('\n');
				return;
			}
			if (word.equals("tab"))
			{
				this.flushBytes();
				this.emit('\t');
			}
		}

		// text counts when it is in no skipped group and, for HTML, in an htmltag group or
		// outside an htmlrtf region
		private boolean visible()
		{
			if (this.skip)
			{
				return false;
			}
			if (this.html)
			{
				// In HTML mode, htmltag text is kept even inside an htmlrtf region.
				return this.htmlTag || !this.suppressed;
			}
			return true;
		}

		private void emit(char c)
		{
			if (this.visible())
			{
				this.output.append(c);
			}
		}

		private void flushBytes()
		{
			if (this.pendingBytes.size() > 0)
			{
				// Consecutive \'hh bytes are decoded together, so a character of a double-byte
				// code page written as two escapes comes out whole.
				this.output.append(new String(this.pendingBytes.toByteArray(), this.charset));
				this.pendingBytes.reset();
			}
		}
	}
}
