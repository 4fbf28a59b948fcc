package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.Stream;

/** 
 Writes MIME headers and content to a stream.
*/
class MimeHeaderWriter extends MessagePart implements IDisposable
{
	private final ByteBuilder lineBuffer = new ByteBuilder();
	private byte[] newLine = new byte[] { 13, 10 };

	/** 
	 Initializes a new instance of the MimeHeaderWriter class.
	 
	 @param stream Stream receiving the header data.
	*/
	MimeHeaderWriter(Stream stream)
	{
		this(stream, 78);
	}

	/** 
	 Initializes a new instance of the MimeHeaderWriter class.
	 
	 @param stream Stream receiving the header data.
	 @param lineLength Maximum length of text lines in chars.
	*/
	MimeHeaderWriter(Stream stream, int lineLength)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
		}
		if (lineLength < 0)
		{
			throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[] {}));
		}
		this.output = stream;
		this.lineLength = lineLength;
		eventHandler = new EventHandler()
		{
			public void invoke(Object sender, EventArgs e)
			{
				onStreamFlushed(sender, e);
			}
		};
	}

	/** 
	 Flushes the internal buffer to the stream.
	*/
	public final void flushBuffer()
	{
		if (lineBuffer.getLength() > 0)
		{
			output.write(lineBuffer.getBuffer(), 0, lineBuffer.getLength());
			lineBuffer.clear();
		}
	}

	/** 
	 Write the end of headers and optionally close the stream.
	 
	 @param sync False to close the stream, true to keep it open.
	*/
	final void finish(boolean sync)
	{
		output.write(newLine, 0, newLine.length);

		if (!sync)
		{
			output.close();
		}
	}

	/** 
	 Stream receiving the header data.
	*/
	private Stream output;

	/** 
	 Writes the buffered headers and the line terminator, then closes and releases the output stream.
	*/
	@Override
	void begin()
	{
		if (output != null)
		{
			flushBuffer();
			output.write(newLine, 0, newLine.length);
			output.close();
			output = null;
		}
	}

	//------------------------------------------------------------------------
	// IDisposable implementation
	//------------------------------------------------------------------------

	/** 
	 Close the writer and send the final new line.
	*/
	@Override
	public final void dispose()
	{
		begin();
	}

	/** 
	 <p>Get a stream for the body.</p>
	 <p>
	 This stream should be closed before calling further methods on
	 this class.
	 </p>
	 
	 @return Stream writing the body without encoding.
	*/
	@Override
	Stream getStream()
	{
		return openEncodedStream(3);
	}

	/** 
	 Maximum length of a line.
	*/
	private final int lineLength;

	/** 
	 <p>Write a single header to the stream.</p>
	 <p>
	 The header values are not encoded, so it is the programmers responsibility 
	 to ensure all characters sent can be handled by the receiving client.
	 </p>
	 
	 @param name Name of the header, excluding colon delimiter.
	 @param value Value of the header.
	*/
	@Override
	void addHeader(String name, String value)
	{
		if (name == null)
		{
			throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
		}
		if (value == null)
		{
			throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
		}
		if (inContent)
		{
			throw new InvalidOperationException("This operation cannot be performed while in content.");
		}

		// reformat a value that is not enclosed in angle brackets
		if ((StringHelper.areEqual(name, ErrorCodeTable.nameAt(15))) && value.length() > 0 && value.charAt(0) != '<' && value.charAt(value.length() - 1) != '>')
		{
			value = StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { value });
		}

		// write header
		lineBuffer.append(name);
		lineBuffer.append(": ");

		if (!StringHelper.contains(value, MessageDecoder.decode(new byte[] {})))
		{
			// check if the value contains line breaks
			if (StringHelper.contains(value, "\r") || StringHelper.contains(value, "\n"))
			{
				// replace the line terminator
				value = StringHelper.replace(value, StringHelper.contains(value, "\r") ? "\r" : "\n", MessageDecoder.decode(new byte[] {}));
			}
		}


		// write the value as is, or fold lines that are too long
		if (StringHelper.contains(value, MessageDecoder.decode(new byte[] {})))
		{
			lineBuffer.append(value);

			// terminate line if needed
			if (!StringHelper.endsWith(value, MessageDecoder.decode(new byte[] {})))
			{
				lineBuffer.append(newLine);
			}
		}
		else
		{
			writeFolded(value);
			this.lineBuffer.append(newLine);
		}
	}

	/** 
	 <p>The new line terminator to use.
	 Default is \r\n.</p>
	 
	 @return Line terminator.
	*/
	@Override
	byte[] getBytes()
	{
		return newLine;
	}

	@Override
	void writeBytes(byte[] value)
	{
		newLine = value;
	}

	/** 
	 Write a complete set of headers from a header collection.
	 
	 @param field A header collection to write.
	*/
	@Override
	void writeHeaders(HeaderCollection field)
	{
		if (field == null)
		{
			throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
		}
		if (inContent)
		{
			throw new InvalidOperationException("This operation cannot be performed while in content.");
		}

		for (String key : field.getKeys())
		{
			String[] values = field.getValues(key);
			if (values != null)
			{
				for (int i = 0; i < values.length; i++)
				{
					addHeader(key, values[i]);
				}
			}
		}
	}

	private static void onWriteCompleted(IAsyncResult ar)
	{
		if (!ar.getCompletedSynchronously())
		{
			CountdownResult context = (CountdownResult)ar.getAsyncState();
			MimeHeaderWriter mimeHeaderWriter = (MimeHeaderWriter)context.getResult();

			try
			{
				mimeHeaderWriter.output.endWrite(ar);
				context.signalDone();

			}
			catch (RuntimeException ex)
			{
				context.completeWith(ex);
			}
		}
	}

	private Stream openEncodedStream(int encoding)
	{
		if (inContent)
		{
			throw new InvalidOperationException("This operation cannot be performed while in content.");
		}
		inContent = true;
		if (!isCompleted())
		{
			lineBuffer.append(newLine);
		}

		flushBuffer();
		Stream stream = output;
		if (encoding == 2)
		{
			stream = new SevenBitStream(stream);
		}
		else if (encoding == 0)
		{
			stream = new Base64Encoder2(stream, lineLength);
		}
		else if (encoding == 1)
		{
			stream = new Base64Stream(stream, lineLength);
		}

		currentStream = new NotifyingStream(stream, eventHandler);
		return currentStream;
	}

	/** 
	 Stream currently being used.
	*/
	private Stream currentStream;

	/** 
	 Called when the current stream is closed; flushes it and leaves content writing.
	 
	 @param sender Stream that is being closed.
	 @param e Empty event arguments class.
	*/
	private void onStreamFlushed(Object sender, EventArgs e)
	{
		Assertions.verify(currentStream == sender);
		currentStream.flush();
		currentStream = null;
		inContent = false;
	}

	/** 
	 When <c>true</c> the structure has entered body/part content writing.
	*/
	private boolean inContent;

	/** 
	 Handler notified when the current stream is closed.
	*/
	private final EventHandler eventHandler;

	/** 
	 Completion callback called when the write operation has been performed.
	 
	 @param ar Pointer to data storing the asynchronous operation context.
	*/
	private static AsyncCallback completionCallback = new AsyncCallback()
	{
		public void invoke(IAsyncResult ar)
		{
			onWriteCompleted(ar);
		}
	};

	//------------------------------------------------------------------------
	// Streaming
	//------------------------------------------------------------------------

	/** 
	 Appends a fixed string to the header buffer.
	*/
	final void writeBlankLine()
	{
		lineBuffer.append(MessageDecoder.decode(new byte[] {}));
	}

	/** 
	 Appends a header value, breaking lines longer than 78 characters at spaces where possible.
	 
	 @param s Value to be written
	*/
	private void writeFolded(String s)
	{
		if (s.length() < 78)
		{
			lineBuffer.append(s);
		}
		else
		{
			int start = 0;
			int length = s.length();
			while (length - start > 78)
			{
				int pos = StringHelper.lastIndexOf(s, (char)32, start + 77, 77);
				if (pos > -1)
				{
					lineBuffer.append(s, start, pos - start);
					lineBuffer.append(newLine);
					start = pos;
				}
				else
				{
					lineBuffer.append(s, start, 78);
					start += 78;
				}
			}

			if (start < length)
			{
				lineBuffer.append(s, start, length - start);
			}
		}
	}
}
