/*
 * Merges a stored template text with an inserted string by searching the template for marker
 * strings and splicing new content in around the match. transform tries several markers in turn
 * when start is zero and puts the extension, then the inherited emitTokens output, right after the
 * first match. With any other start it inserts before a marker or appends at the end. transformAlt
 * follows a similar search with no tokens, and falls back to a formatted string when no marker
 * matches.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;

class HtmlDocument extends AbstractTokenWriter
{
	/** Inserts the given text together with the written tokens into the template. */
	@Override
	public String transform(String extension)
	{
		// A null or empty template skips all marker searching and emits no tokens; the result is
		// only the extension formatted into a fixed pattern.
		if (StringHelper.isNullOrEmpty(text)) // Empty template
		{
			return StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { extension });
		}

		TextBuilder resultStr = new TextBuilder();

		// A zero start puts content after the matched marker, with the extension ahead of the
		// tokens; any other start puts it before a marker, with the tokens first.
		if (start == 0) 
		{
			int firstPos = StringHelper.indexOf(text, StringDecoder.decode(new byte[] {}), (short)5);
			if (firstPos >= 0)
			{
				int closeTagPos = StringHelper.indexOf(text, ">", firstPos, (short)5);
				// without a closing bracket a fixed length after the match is used
				int contentPos = closeTagPos > 0 ? closeTagPos + 1 : firstPos + 6;
				resultStr.append(StringHelper.substring(text, 0, contentPos));
				resultStr.append(extension);
				emitTokens(resultStr);
				// The third substring argument is a count, so the prefix and this remainder
				// together reproduce the whole template around the insertion.
				resultStr.append(StringHelper.substring(text, contentPos, text.length() - contentPos));
			}
			else if (firstPos == -1)
			{
				int secondPos = StringHelper.indexOf(text, StringDecoder.decode(new byte[] {}), (short)5);

				if (secondPos >= 0)
				{
					int secondEndPos = StringHelper.indexOf(text, StringDecoder.decode(new byte[] {}), (short) 5);
					// Adding the marker length keeps the matched marker itself in the copied
					// prefix.
					int contentPos = secondPos + StringDecoder.decode(new byte[] {}).length();
					
					resultStr.append(StringHelper.substring(text, 0, contentPos));
					resultStr.append(StringDecoder.decode(new byte[] {}));
					
					resultStr.append(extension);
					emitTokens(resultStr);

					// When the end marker is found, an extra fixed piece is spliced in just before
					// it; otherwise that piece is appended after the rest of the template.
					if (secondEndPos > 0)
					{
						resultStr.append(StringHelper.substring(text, contentPos, secondEndPos - contentPos));
						resultStr.append(StringDecoder.decode(new byte[] {}));
						resultStr.append(StringHelper.substring(text, secondEndPos, text.length() - secondEndPos));
					}
					else
					{
						resultStr.append(StringHelper.substring(text, contentPos, text.length() - contentPos));
						resultStr.append(StringDecoder.decode(new byte[] {}));

					}
				}
				else
				{
					int thirdPos = StringHelper.indexOf(text, StringDecoder.decode(new byte[] {}), (short)5);
					if (thirdPos >= 0)
					{
						int thirdEndPos = StringHelper.indexOf(text, StringDecoder.decode(new byte[] {}), (short) 5);
						int contentPos = thirdPos + StringDecoder.decode(new byte[] {}).length();
						
						resultStr.append(StringHelper.substring(text, 0, contentPos));
						resultStr.append(StringDecoder.decode(new byte[] {}));
						
						resultStr.append(extension);
						emitTokens(resultStr);
						
						if (thirdEndPos > 0)
						{
							resultStr.append(StringHelper.substring(text, contentPos, thirdEndPos - contentPos));
							resultStr.append(StringDecoder.decode(new byte[] {}));
							resultStr.append(StringHelper.substring(text, thirdEndPos, text.length() - thirdEndPos));
						}
						else
						{
							resultStr.append(StringHelper.substring(text, contentPos, text.length() - contentPos));
							resultStr.append(StringDecoder.decode(new byte[] {}));
						} 
					}
					else
					{
						// With no marker found, the whole template is wrapped: two fixed pieces,
						// the extension and tokens, the full template, then two more fixed pieces.
						resultStr.append(StringDecoder.decode(new byte[] {}));
						resultStr.append(StringDecoder.decode(new byte[] {}));
						
						resultStr.append(extension);
						emitTokens(resultStr);
							
						resultStr.append(text);
						resultStr.append(StringDecoder.decode(new byte[] {}));
						resultStr.append(StringDecoder.decode(new byte[] {}));

					}
				}
			}
		}
		else
		{
			int markerPos = StringHelper.indexOf(text, StringDecoder.decode(new byte[] {}), (short)5);
			if (markerPos >= 0)
			{
				resultStr.append(StringHelper.substring(text, 0, markerPos));
				// Here tokens are written before the extension, the reverse of the order used when
				// start is zero.
				emitTokens(resultStr);

				resultStr.append(extension);
				resultStr.append(StringHelper.substring(text, markerPos, text.length() - markerPos));
			}
			else if (markerPos == -1)
			{
				// Without a marker the template is kept whole, and tokens and extension go at its
				// end.
				resultStr.append(text);
				emitTokens(resultStr);
				resultStr.append(extension);
			}
		}
		return resultStr.toString();
	}

	/** Inserts the given text into the template without emitting tokens. */
	public final String transformAlt(String tmpbody)
	{
		if (StringHelper.isNullOrEmpty(text)) // empty template
		{
			return StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { tmpbody });
		}

		TextBuilder resultStr = new TextBuilder();

		// Three markers are tried in order, and the first one found decides where tmpbody goes; no
		// tokens are written on any path.
		int markerPos = StringHelper.indexOf(text, StringDecoder.decode(new byte[] {}), (short)5);
		if (markerPos >= 0)
		{
			resultStr.append(StringHelper.substring(text, 0, markerPos));
			resultStr.append(tmpbody);
			resultStr.append(StringHelper.substring(text, markerPos, text.length() - markerPos));
		}
		else
		{
			markerPos = StringHelper.indexOf(text, StringDecoder.decode(new byte[] {}), (short)5);

			if (markerPos >= 0)
			{
				resultStr.append(StringHelper.substring(text, 0, markerPos));
				// This append formats tmpbody into a fixed pattern before inserting it, unlike the
				// plain insert in the first branch.
				resultStr.append(StringDecoder.decode(new byte[] {}), new Object[] { tmpbody });
				resultStr.append(StringHelper.substring(text, markerPos, text.length() - markerPos));
			}
			else
			{
				markerPos = StringHelper.indexOf(text, StringDecoder.decode(new byte[] {}), (short)5);
				if (markerPos >= 0)
				{
					int posTagEnd = StringHelper.indexOf(text, ">", markerPos);
					// If no '>' follows the marker, posTagEnd is -1, so the prefix is empty and
					// the full template follows the inserted text.
					resultStr.append(StringHelper.substring(text, 0, posTagEnd + 1));
					resultStr.append(StringDecoder.decode(new byte[] {}), new Object[] { tmpbody });
					resultStr.append(StringHelper.substring(text, posTagEnd + 1, text.length() - (posTagEnd + 1)));
				}
				else
				{
					// No marker matched, so the template text is dropped and only the formatted
					// tmpbody is returned.
					resultStr.append(StringDecoder.decode(new byte[] {}), new Object[] { tmpbody });
				}
			}
		}

		return resultStr.toString();
	}

	/**
	 * Every call yields the same fixed string; nothing here depends on state.
	 */
	@Override
	protected String nextToken()
	{
		return StringDecoder.decode(new byte[] {});
	}
}
