package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/*
 * Provides character writer.
 */
class CharWriter
{
	private CodePageDetector buffer;

	/*
	 * Initializes new instance of CharWriter
	 */
	public CharWriter()
	{
		buffer = new CodePageDetector();
		buffer.initCounts();
	}

	/*
	 * Implements single character writing.
	 */
	public final void write(char value)
	{
		buffer.countChar(value);
	}

	/*
	 * Implements string writing.
	 * 
	 * @param str String to write.
	 */
	public final void write(String str)
	{
		if (str == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}

		buffer.countString(str, 0, str.length());
	}

	/*
	 * Implements character array writing
	 * 
	 * @param chars Character array
	 * 
	 * @param index Index of the first element to write
	 * 
	 * @param count Number of elements to write
	 */
	public final void write(char[] chars, int index, int count)
	{
		if (chars == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}

		if (index < 0 || index > chars.length)
		{
			throw new ArgumentOutOfRangeException(zbit.a(new byte[]{}));
		}

		if (count < 0 || count > chars.length)
		{
			throw new ArgumentOutOfRangeException(zbit.a(new byte[]{}));
		}

		if (chars.length - index < count)
		{
			throw new ArgumentOutOfRangeException(zbit.a(new byte[]{}));
		}

		buffer.countChars(chars, index, count);
	}

	public final int getLength()
	{
		return buffer.getBestCodePage(false, false);
	}

	/*
	 * Returns the code page that best fits the characters written so far.
	 */
	public final int detectCodePage()
	{
		return getLength();
	}

	/*
	 * Writes a single character.
	 */
	public final void append(char value)
	{
		write(value);
	}

	/*
	 * Writes part of a character array.
	 */
	public final void append(char[] chars, int index, int count)
	{
		write(chars, index, count);
	}

	public void writeChar(int c)
	{
		write((char) c);
	}

	public void writeChars(char[] buffer, int index, int count)
	{
		write(buffer, index, count);
	}

	/*
	 * The writer only counts characters, so it is never closed.
	 */
	public boolean isClosed()
	{
		return false;
	}

	/*
	 * Clears writer's buffer.
	 */
	public final void clear()
	{
		buffer.resetCounts();
	}

}
