package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.Stream;

/** 
 The target that a MIME entity writes itself to: its headers first, then its content through
 {@link #getStream()}. MimeHeaderWriter and MimePartWriter are the two kinds.
*/
abstract class MessagePart
{
	/**
	 * Stays null until setContext is called.
	 */
	private EncodingProvider encoding;
	/**
	 * Created once and never replaced, so callers add headers to the returned collection rather
	 * than setting a new one.
	 */
	private final HeaderCollection context = new HeaderCollection();
	/**
	 * False until setCompleted(true) is called.
	 */
	private boolean completed;

	/** 
	 Ends the part and closes the output.
	*/
	abstract void begin();

	/** 
	 Gets the stream that the content of the part is written to.
	*/
	abstract Stream getStream();

	/** 
	 Writes one header line.
	 
	 @param name The header name.
	 @param value The header value.
	*/
	abstract void addHeader(String name, String value);

	/** 
	 Writes every header of a collection.
	 
	 @param headers The headers.
	*/
	abstract void writeHeaders(HeaderCollection headers);

	/** 
	 Gets the line terminator.
	*/
	abstract byte[] getBytes();

	/** 
	 Sets the line terminator.
	*/
	abstract void writeBytes(byte[] value);

	/** 
	 Gets the logger that records what is written, or null.
	*/
	Logger getLogger()
	{
		// The base part records nothing; callers must allow for a null logger.
		return null;
	}

	/** 
	 Gets the encoding of the text that the part writes (the message's encoding).
	*/
	final EncodingProvider getEncoding()
	{
		return encoding;
	}

	/** 
	 Sets the encoding of the text that the part writes.
	*/
	final void setContext(EncodingProvider value)
	{
		encoding = value;
	}

	/** 
	 Gets the headers that every nested part written through this one repeats.
	*/
	final HeaderCollection getContext()
	{
		return context;
	}

	/** 
	 Gets whether the nested parts are written too.
	*/
	final boolean isCompleted()
	{
		return completed;
	}

	/** 
	 Sets whether the nested parts are written too.
	*/
	final void setCompleted(boolean value)
	{
		completed = value;
	}
}
