/*
 * Wraps a stream so that every write is checked for bytes above 0x7F and rejected with a
 * FormatException before reaching the wrapped stream. isSevenBit scans a whole seekable stream for
 * such bytes.
 */
package com.aspose.email;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.io.Stream;

class SevenBitStream extends StreamWrapper
{
	SevenBitStream(Stream stream)
	{
		super(stream);
	}

	@Override
	public IAsyncResult beginWrite(byte[] buffer, int offset, int count, AsyncCallback callback, Object state)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		// Unlike write, an offset equal to the buffer length is rejected here.
		if (offset < 0 || offset >= buffer.length)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}

		if (offset + count > buffer.length)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}

		// Checking before delegating means nothing is written when any byte fails.
		checkAscii(buffer, offset, count);
		return super.beginWrite(buffer, offset, count, callback, state);
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		if (offset < 0 || offset > buffer.length)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}

		if (offset + count > buffer.length)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}

		checkAscii(buffer, offset, count);
		super.write(buffer, offset, count);
	}

	private static void checkAscii(byte[] bytes, int offset, int count)
	{
		for (int i = offset; i < offset + count; ++i)
		{
			// Masking makes signed bytes unsigned, so byte -128 reads as 0x80 and fails.
			if ((bytes[i] & 0xFF) > 0x7F)
			{
				throw new FormatException("An invalid character was found in the 7-bit stream.");
			}
		}
	}

	static boolean isSevenBit(Stream stream)
	{
		long originalPosition = stream.getPosition();

		try
		{
			// Scans from the start whatever the current position; the finally block restores that
			// position even if a read throws. readByte returning a negative value at the end means
			// no byte above 0x7F was found.
			stream.setPosition(0);

			while (true)
			{
				int b = stream.readByte();
				if (b < 0)
				{
					return true;
				}

				if (b > 0x7F)
				{
					return false;
				}
			}
		}
		finally
		{
			stream.setPosition(originalPosition);
		}
	}
}
