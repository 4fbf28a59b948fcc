/*
 * Static helpers that turn values into text and back, check arguments, and build XML log records.
 * A type code from 1 to 10 selects a prefix and a local name from a set of shared constants, and
 * XmlElementReader uses that pair to match elements. Type names are read back into codes through a
 * name table. Dates are formatted by kind or converted to UTC before formatting. Stream contents
 * are wrapped in an indented XML element stamped with the thread id and UTC time, or copied as raw
 * text when they are not well-formed XML.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.XmlException;
import com.aspose.email.system.io.MemoryStream;

class ValueFormatter
{
    /**
     * A String argument must be neither null nor empty, and any other object only non-null. An
     * empty string therefore fails with the same AsposeArgumentNullException, naming paramName, as
     * a null does.
     */
    static void requireNonNull(Object value, String paramName)
    {
        String casted = com.aspose.email.internal.runtime.ArrayHelper.tryCast(value, String.class);
        boolean success = (casted != null) ? !com.aspose.email.internal.numerics.StringHelper.isNullOrEmpty(casted) : (!(value == null));
        if (!success)
        {
            throw new AsposeArgumentNullException(paramName);
        }
    }
    
    /**
     * The message is built by formatting paramName and message into a fixed template on every
     * call, even when the check passes. Verifier decides what happens when value is false.
     */
    static void checkArgument(boolean value, String paramName, String message)
    {
        Verifier.verifyWithMessage(value, com.aspose.email.internal.numerics.StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{paramName, message}));
    }
    
    /**
     * These constants are decoded once, when the class is initialized. getPrefix, getLocalName and
     * booleanToString hand back these shared instances.
     */
    static final String falseText = StringDecoder.decode(new byte[]{});
    
    static final String trueText = StringDecoder.decode(new byte[]{});
    
    static final String prefixFour = StringDecoder.decode(new byte[]{});
    
    static final String prefixSix = StringDecoder.decode(new byte[]{});
    
    static final String prefixSeven = StringDecoder.decode(new byte[]{});
    
    static final String prefixEight = StringDecoder.decode(new byte[]{});
    
    static final String prefixNine = StringDecoder.decode(new byte[]{});
    
    static final String defaultPrefixH = StringDecoder.decode(new byte[]{});
    
    static final String defaultPrefixI = StringDecoder.decode(new byte[]{});
    
    static final String localNameTwo = StringDecoder.decode(new byte[]{});
    
    static final String localNameOne = StringDecoder.decode(new byte[]{});
    
    static final String localNameThree = StringDecoder.decode(new byte[]{});
    
    static final String localNameFour = StringDecoder.decode(new byte[]{});
    
    static final String localNameFive = StringDecoder.decode(new byte[]{});
    
    static final String localNameSix = StringDecoder.decode(new byte[]{});
    
    static final String localNameSeven = StringDecoder.decode(new byte[]{});
    
    static final String localNameEight = StringDecoder.decode(new byte[]{});
    
    static final String localNameNine = StringDecoder.decode(new byte[]{});
    
    static final String localNameTen = StringDecoder.decode(new byte[]{});
    
    static final String emptyValueT = StringDecoder.decode(new byte[]{});
    
    static final String emptyValueU = StringDecoder.decode(new byte[]{});

    /**
     * Codes 4 and 5 share prefixFour. Any code outside 1..10, including 0, yields
     * StringHelper.EMPTY. XmlElementReader compares this value with the reader's namespace URI and
     * puts it in its error messages.
     */
    static String getPrefix(int type)
    {
        switch (type)
        {
            case 1:
                return "";
                
            case 2:
                return "";
                
            case 3:
                return "";
                
            case 4:
            case 5:
                return prefixFour;
                
            case 6:
                return prefixSix;
                
            case 7:
                return prefixSeven;
                
            case 8:
                return prefixEight;
                
            case 9:
                return prefixNine;
                
            case 10:
                return "";
                
            default:
                return com.aspose.email.internal.numerics.StringHelper.EMPTY;
        
        }
    }
    
    /**
     * Unlike getPrefix, each code from 1 to 10 has its own constant here. Any other code yields
     * StringHelper.EMPTY, and XmlElementReader compares the result with the reader's prefix.
     */
    static String getLocalName(int type)
    {
        switch (type)
        {
            case 1:
                return localNameOne;
                
            case 2:
                return localNameTwo;
                
            case 3:
                return localNameThree;
                
            case 4:
                return localNameFour;
                
            case 5:
                return localNameFive;
                
            case 6:
                return localNameSix;
                
            case 7:
                return localNameSeven;
                
            case 8:
                return localNameEight;
                
            case 9:
                return localNameNine;
                
            case 10:
                return localNameTen;
                
            default:
                return com.aspose.email.internal.numerics.StringHelper.EMPTY;
        
        }
    }
    
    /**
     * The order of these nine names fixes the indexes that parseTypeCode switches on, so
     * reordering them changes which type code each name yields.
     */
    private static final NameTable kindLookup = new NameTable(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    
    /**
     * The first three table positions map in reverse (0 to 3, 1 to 2, 2 to 1), and positions 3..8
     * map to codes 4..9. A name that is not found yields 0, so code 10 never comes from this
     * method.
     */
    static int parseTypeCode(String value)
    {
        switch (kindLookup.indexOf(value))
        {
        
            case 0: return 3;
            case 1: return 2;
            case 2: return 1;
            case 3: return 4;
            case 4: return 5;
            case 5: return 6;
            case 6: return 7;
            case 7: return 8;
            case 8: return 9;
        
        }
        return 0;
    }
    
    /**
     * For an enum class the text goes through Enum.parse and the numeric result is boxed. For any
     * other class, Base64Utils.changeType converts it with the current culture.
     */
    static <T> T parseEnum(String value, Class<T> clazz)
    {
        if (com.aspose.email.internal.runtime.ArrayHelper.getType(clazz).isEnum())
        {
            int intValue = (int)com.aspose.email.system.Enum.parse(com.aspose.email.internal.runtime.ArrayHelper.getType(clazz), value, false);
            return (T)(Integer) intValue;
        }
        else
        {
			return (T)Base64Utils.changeType(value, com.aspose.email.internal.runtime.ArrayHelper.getType(clazz), com.aspose.email.internal.globalization.CultureHelper.getCulture());
        }
    }
    
    static String formatEnum(com.aspose.email.system.Enum value)
    {
        return value.toString();
    }
    
    static String booleanToString(boolean value)
    {
        return value ? trueText : falseText;
    }
    
    /**
     * A base pattern gets one suffix for kind 1 and another for kind 2. Any other kind uses the
     * base pattern unchanged. The value is then formatted with the current culture.
     */
    static String formatDateTime(DateTime value)
    {
        String format = StringDecoder.decode(new byte[]{});
        switch ((int) value.getKind ())
        {
            case 1:
                format = StringHelper.concat(format, "");
                break;
                
            case 2:
                format = StringHelper.concat(format, StringDecoder.decode(new byte[]{}));
                break;
                
        }
        
		return value.toString(format, com.aspose.email.internal.globalization.CultureHelper.getCulture());
    }
    
    /**
     * A copy of the value goes to the converter, so the caller's instance is not passed along. An
     * AsposeArgumentException is rethrown as ErrorInfoException, whose message names the formatted
     * value and the converter and which keeps the original exception as its cause.
     */
    static DateTime convertDateTime(DateTime value, DateTimeConverter converter)
    {
        try
        {
            return converter.toUtc(value.Clone());
        }
        catch (AsposeArgumentException ex)
        {
            throw new ErrorInfoException(com.aspose.email.internal.numerics.StringHelper.format("Unable to convert {0} from {1} to {2}.", new Object[]{formatDateTime(value.Clone()), converter.getName(), StringDecoder.decode(new byte[]{})}), ex);
        }
    }
    
    /**
     * Kind 2 values are converted with the local zone and kind 0 values with the supplied
     * converter. Any other kind is copied unchanged. Every path fills cloneRef, which is then
     * formatted with one fixed pattern. For example, a kind 0 value passes through converter.toUtc
     * first, while a kind 1 value is formatted as it is.
     */
    static String convertDateTimeToString(DateTime value, DateTimeConverter converter)
    {
        DateTime cloneRef = new DateTime();
        DateTime returnValue = null;
        switch ((int) value.getKind ())
        {
            case 2:
                returnValue = convertDateTime(value.Clone(), DefaultTimeZone.getLocalZone());
                returnValue.CloneTo(cloneRef);
                break;
                
            case 0:
                returnValue = convertDateTime(value.Clone(), converter);
                returnValue.CloneTo(cloneRef);
                break;
                
            default:
                value.CloneTo(cloneRef);
                break;
                
        }
        
		return cloneRef.toString(StringDecoder.decode(new byte[]{}), com.aspose.email.internal.globalization.CultureHelper.getCulture());
    }
    
    /**
     * Writes the name, the current thread id and the current UTC time as attributes, plus one more
     * fixed attribute when inner is true. The element is left open, so the caller must write the
     * matching writeEndElement.
     */
    private static void writeHeader(com.aspose.email.internal.xml.XmlWriter writer, String name, boolean inner)
    {
        writer.writeStartElement(StringDecoder.decode(new byte[]{}));
        writer.writeAttributeString(StringDecoder.decode(new byte[]{}), name);
        writer.writeAttributeString(StringDecoder.decode(new byte[]{}), "" + ThreadUtils.getCurrentThreadId());
        writer.writeAttributeString(StringDecoder.decode(new byte[]{}), DateTime.getUtcNow().toString("", com.aspose.email.internal.globalization.DateFormatInfo.getDefaultInfo()));
        
        if(inner)
        {
            writer.writeAttributeString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }
    }
    
    /**
     * Reads the whole stream as XML, skipping comments and whitespace, and copies every node into
     * the wrapper element that writeHeader opens, producing one indented record.
     */
    static String streamToXml(MemoryStream stream)
    {
        TextBuilder builder = new TextBuilder();
        
        com.aspose.email.internal.xml.XmlReaderSettings readerSettings = new com.aspose.email.internal.xml.XmlReaderSettings();
        readerSettings.setConformanceLevel(1);
        readerSettings.setIgnoreComments(true);
        readerSettings.setIgnoreWhitespace(true);
        readerSettings.setCheckCharacters(false);
        
        // The caller's position is restored at the end, on both the success path and the fallback
        // path, so the stream can be used again afterwards.
        long oldPosition = stream.getPosition();
        stream.setPosition(0);
        
        try
        {
            com.aspose.email.internal.xml.PropertyReader reader = com.aspose.email.internal.xml.PropertyReader.create(stream, readerSettings);
            try
            {
				com.aspose.email.internal.io.StringWriter stringWriter = new com.aspose.email.internal.io.StringWriter(builder);
				try
				{
					com.aspose.email.internal.xml.XmlTextWriter te = new com.aspose.email.internal.xml.XmlTextWriter(stringWriter);
					try
					{
						te.setFormatting(1);
						writeHeader(te, "", true);
						// writeNode with true copies the current node with its children and moves
						// the reader past it, so the loop ends once the reader reaches the end of
						// input.
						while(!reader.isEof())
						{
							te.writeNode(reader, true);
						}

						// Closes the element that writeHeader opened. Without it the record would
						// be unterminated.
						te.writeEndElement();
						te.writeRaw(Newline.get());
					}
					finally
					{
						// The writers are disposed from the inside out (text writer, string
						// writer, then reader), so each is flushed before the one beneath it
						// closes.
						if (te != null)
						{
							te.dispose();
						}
					}

				}
				finally
				{
					if (stringWriter != null)
					{
						stringWriter.dispose();
					}
				}

            }
            finally
            {
                if (reader != null)
                {
                    reader.dispose();
                }
            }
        
        }
        catch (XmlException ex)
        {
            // Anything written before the failure is discarded, so the result holds either the
            // complete record or the raw text, never a mix of both.
            builder.setLength(0);
            
            // The fallback decodes the buffer from byte 0 to getLength with the shared encoding.
            // It covers the whole stream whatever the read position was when parsing failed.
            stream.setPosition(0);
            
            // Not well-formed XML: fall back to the raw stream contents
            builder.append(EncodingProvider.getEncoding().getString(stream.getBuffer(), 0, (int)stream.getLength ()));
        }
        
        stream.setPosition(oldPosition);
        
        return builder.toString();
    }
    
    /**
     * Writes the thread id and UTC time attributes, then the body framed by newlines, then
     * writeEndElement and a final newline. The result is returned as one string.
     */
    static String buildXml(String body)
    {
        TextBuilder builder = new TextBuilder();
        
		com.aspose.email.internal.io.StringWriter writer = new com.aspose.email.internal.io.StringWriter(builder);
		try
		{
			com.aspose.email.internal.xml.XmlTextWriter te = new com.aspose.email.internal.xml.XmlTextWriter(writer);
			try
			{
				te.setFormatting(1);
				te.writeAttributeString(StringDecoder.decode(new byte[]{}), ThreadUtils.getCurrentThreadId() + "");
				te.writeAttributeString(StringDecoder.decode(new byte[]{}), DateTime.getUtcNow().toString("", com.aspose.email.internal.globalization.DateFormatInfo.getDefaultInfo()));
				te.writeRaw(Newline.get());
				// writeString escapes markup characters such as < and &, so the body appears as
				// text rather than as nested elements.
				te.writeString(body);
				te.writeRaw(Newline.get());
				te.writeEndElement();
				te.writeRaw(Newline.get());
			}
			finally
			{
				if (te != null)
				{
					te.dispose();
				}
			}

		}
		finally
		{
			if (writer != null)
			{
				writer.dispose();
			}
		}

        
        return builder.toString();
    }
    
    static String getText(SmtpConnection conn)
    {
    	return conn.getHost();
    }
    
    /**
     * A connected client gets its stream rendered through streamToXml. Otherwise a fixed message
     * is wrapped by buildXml and the stream is never read.
     */
    static String resolveBody(ResponseInfo client, MemoryStream stream)
    {
    	if(client.isConnected())
    	{
    		return streamToXml(stream);
    	}
    	else
    	{
    		return buildXml(StringDecoder.decode(new byte[]{}));
    	}
    }
    
    static String getValue(ResponseInfo client)
    {
    	return client.getHost();
    }
    
    static ResponseInfo getSourceValue(DelegatingException ex)
    {
    	return ex.getDetails();
    }
    
    static boolean hasValue(ResponseInfo client)
    {
    	return client.isSecure();
    }

    /**
     * Splits on every '@', so the address needs exactly one '@' and a non-empty part after it. For
     * example, "user@host" yields "host", while "a@b@c" splits into three parts and throws
     * FormatException.
     */
    static String extractDomain(String email) {
    	String[] addressParts = StringHelper.split(email, '@');
    	if (addressParts.length != 2 || StringHelper.isNullOrEmpty(addressParts[1])) {
    		throw new FormatException("The e-mail address is formed incorrectly.");
    	}
    	return addressParts[1];
    }
    
    /**
     * Cuts the text at the first occurrence of a fixed marker and keeps only what comes before it.
     * With no occurrence the text is kept whole. A new TextValue is returned in both cases.
     */
    static TextValue trimAddress(TextValue userName)
    {
        String source = userName.getValue();
        
        int pos = StringHelper.indexOf(source, StringDecoder.decode(new byte[]{}), (short)5);
        
        if(pos != -1)
        {
            source = StringHelper.substring(source, 0, pos);
        }
        
        return new TextValue(source);
    }

}
