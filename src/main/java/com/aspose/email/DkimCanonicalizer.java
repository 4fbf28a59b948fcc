/*
 * Produces the canonical text and bytes that DKIM signing hashes and signs. There are three forms:
 * selected headers written as bytes through a MimeHeaderWriter, a relaxed text form of the same
 * headers, and a simple or relaxed form of a message body. Both header methods first pass the
 * requested names through normalizeHeaderList. That method copies the list, adds a fixed decoded
 * name when the list is empty, and appends another fixed decoded name when the list lacks it.
 * collapseWhitespace is shared by relaxed header values and relaxed body lines.
 */
package com.aspose.email;

import com.aspose.email.internal.io.TextSource;
import com.aspose.email.internal.numerics.CharHelper;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

class DkimCanonicalizer
{
    /**
     * Headers are written in the order of the normalized list. Null names are skipped, and a name
     * that headers does not contain raises ArgumentException before any bytes are returned.
     */
    public static byte[] canonicalizeHeaders(HeaderCollection headers, final HeaderList headersToCanonicalize)
    {
        byte[] retval = null;

        MemoryStream memoryStream = new MemoryStream();

        try
        {
            MimeHeaderWriter headerWriter = new MimeHeaderWriter(memoryStream);
            try
            {
                for (String headerName : normalizeHeaderList(headersToCanonicalize))
                {
                    if (headerName == null)
                    {
                        continue;
                    }

                    if (!headers.contains(headerName))
                    {
                        throw new ArgumentException(StringHelper.concat(new String[] {}));
                    }

                    headerWriter.addHeader(headerName, headers.get(headerName));
                }

                // Buffered header output is flushed before the bytes are taken, so the array holds
                // everything the writer was given.
                headerWriter.flushBuffer();
                retval = memoryStream.toArray();
            }
            finally
            {
                // The writer is disposed before the stream, and both are disposed even when a
                // missing header aborts the loop.
                if (headerWriter != null)
                    headerWriter.dispose();
            }
        }
        finally
        {
            if (memoryStream != null)
                memoryStream.dispose();
        }

        return retval;
    }

    /**
     * Each header becomes its normalized, trimmed name, then a colon, then its trimmed value with
     * whitespace runs collapsed, then a decoded separator. For example, name " Subject " with
     * value "  Hi   there " yields the normalized name, then ":Hi there".
     */
    public static String canonicalizeHeadersText(HeaderCollection headers, HeaderList headersToCanonicalize)
    {
        TextBuilder builder = new TextBuilder();

        for (String headerName : normalizeHeaderList(headersToCanonicalize))
        {
            if (headerName == null)
            {
                continue;
            }

            if (!headers.contains(headerName))
            {
                throw new ArgumentException(StringHelper.concat(new String[] {}));
            }
            String value = headers.get(headerName);
            builder.append(StringHelper.normalize(StringHelper.trim(headerName)));
            builder.append(':');
            builder.append(collapseWhitespace(StringHelper.trim(value)));
            builder.append(MessageDecoder.decode(new byte[] {}));
        }

        // Drops the separator appended after the last header, so the text ends with the last
        // value.
        builder.setLength(builder.length() - MessageDecoder.decode(new byte[] {}).length());
        return builder.toString();
    }

    public static String canonicalizeBody(String body, int bodyCanonicalization)
    {
        if (StringHelper.isNullOrEmpty(body))
        {
        	return MessageDecoder.decode(new byte[] {});
        }

        String retval = null;
        switch (bodyCanonicalization)
        {
            // The body is trimmed at the end and given exactly one line separator, whatever line
            // endings it had.
            case 0: // simple
            	{
            		retval = StringHelper.concat(new String[] { StringHelper.trimEnd(body, new char[0]), 
            				Newline.lineSeparator() });
            		break;
            	}
            case 1: // relaxed
            	{
            		// Each line is trimmed at its end and has its inner whitespace runs collapsed,
            		// so "a  \t b   " becomes "a b". The whole result is then trimmed at the end
            		// and given one line separator.
            		TextBuilder builder = new TextBuilder(body.length());
                    TextSource reader = new TextSource(StringHelper.trimEnd(body, new char[0]));
            		try 
            		{
            			String text;
            			while ((text = reader.readLine()) != null)
            			{
            				builder.appendText(collapseWhitespace(StringHelper.trimEnd(text, new char[0])));
            			}
            		}
            		finally 
            		{
            			if (reader != null)
            				reader.dispose();
            		}
            		retval = StringHelper.concat(new String[] { StringHelper.trimEnd(builder.toString(), new char[0]), 
            				Newline.lineSeparator() });
            		break;
            	}
            // Only 0 and 1 are accepted; any other value is rejected.
            default:
                throw new ArgumentException(MessageDecoder.decode(new byte[] {}));
        }

        return retval;
    }

    private static HeaderList normalizeHeaderList(HeaderList headersToCanonicalize)
    {
        // Items are added to a new list, so the caller's list is left unchanged by the names added
        // below.
        HeaderList retval = new HeaderList();

        for (String header : headersToCanonicalize)
        {
            retval.addItem(header);
        }

        if (retval.size() == 0)
        {
            retval.addItem(MessageDecoder.decode(new byte[] {}));
        }

        if (retval.containsItem(MessageDecoder.decode(new byte[] {})) == false)
        {
            retval.addItem(MessageDecoder.decode(new byte[] {}));
        }

        return retval;
    }

    /// <summary>
    /// Collapse whiteSpace/s sequences to one space.
    /// </summary>
    /// <param name="text">Text to collapse</param>
    /// <returns>Collapsed string</returns>
    private static String collapseWhitespace(String text)
    {
        if (text == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        // A whitespace run is written as one space only when a non-whitespace character follows
        // it. Trailing whitespace is therefore dropped entirely, while a leading run becomes one
        // space: "  x \t y  " gives " x y".
        TextBuilder builder = new TextBuilder(text.length());

        // Records that at least one whitespace character has been skipped since the last character
        // written.
        boolean spaceAlreadyAdded = false;

        for (int currentCharNumber = 0; currentCharNumber < text.length(); )
        {
            char currentChar = text.charAt(currentCharNumber);

            //Whitespace sequence detected
            if (CharHelper.isWhitespace(currentChar))
            {
                spaceAlreadyAdded = true;
                currentCharNumber++;
                continue;
            }

            if (spaceAlreadyAdded)
            {
                builder.append(' ');
            }

            builder.append(currentChar);

            spaceAlreadyAdded = false;
            currentCharNumber++;
        }

        return builder.toString();
    }
}
