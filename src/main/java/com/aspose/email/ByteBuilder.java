package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

/** 
 A growing byte buffer that MIME writers collect header lines in before they write them out.
*/
class ByteBuilder
{
	private byte[] buffer = new byte[256];
	private int length;

	/** 
	 Gets the buffer; its first {@link #getLength()} bytes are the content.
	*/
	final byte[] getBuffer()
	{
		return buffer;
	}

	/** 
	 Gets the number of bytes collected.
	*/
	final int getLength()
	{
		return length;
	}

	/** 
	 Empties the buffer.
	*/
	final void clear()
	{
		length = 0;
	}

	/** 
	 Drops the last byte.
	*/
	final void clearLast()
	{
		if (length > 0)
		{
			length--;
		}
	}

	/** 
	 Appends bytes.
	*/
	final void append(byte[] value)
	{
		append(value, 0, value.length);
	}

	/** 
	 Appends a range of bytes.
	*/
	final void append(byte[] value, int offset, int count)
	{
		ensureCapacity(length + count);
		System.arraycopy(value, offset, buffer, length, count);
		length += count;
	}

	/** 
	 Appends one byte.
	*/
	final void append(byte value)
	{
		ensureCapacity(length + 1);
		buffer[length++] = value;
	}

	/** 
	 Appends text whose characters are single bytes (header names and encoded header text).
	*/
	final void append(String value)
	{
		append(value, 0, value.length());
	}

	/** 
	 Appends a range of text whose characters are single bytes.
	*/
	final void append(String value, int start, int count)
	{
		ensureCapacity(length + count);
		for (int i = start; i < start + count; i++)
		{
			buffer[length++] = (byte) value.charAt(i);
		}
	}

	/** 
	 Appends the text from a position to its end in an encoding (raw 8-bit header text).
	*/
	final void append(String value, int start, EncodingProvider encoding)
	{
		if (encoding == null)
		{
			encoding = CharsetDefaults.defaultCharset;
		}
		append(encoding.getBytes(value.substring(start)));
	}

	private void ensureCapacity(int capacity)
	{
		if (capacity > buffer.length)
		{
			byte[] larger = new byte[Math.max(capacity, buffer.length * 2)];
			System.arraycopy(buffer, 0, larger, 0, length);
			buffer = larger;
		}
	}
}
