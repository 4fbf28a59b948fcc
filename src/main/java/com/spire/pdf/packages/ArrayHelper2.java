/*
 * Static helpers that allocate byte and int arrays under one shared size cap, copy a rectangular
 * block out of a row-major buffer, and apply a character XOR transform. The cap is the static
 * maxAllocationSize, set through setMaxAllocationSize; a value of zero or less turns it off. When
 * a request exceeds the cap, the allocators shrink it and retry rather than fail, so callers must
 * read the length of the array they get back.
 */
package com.spire.pdf.packages;

public class ArrayHelper2
{
	private static int maxAllocationSize;

	public static int getMaxAllocationSize()
	{
		return maxAllocationSize;
	}

	public static String decodeString(String s)
	{
		int key1 = 5 << 4 ^ (3 << 2 ^ 1);
		int len = s.length();

		char[] result = new char[len];
		int i = len - 1;
		int j = (3 ^ 5) << 3 ^ (3 ^ 5);

		while (i >= 0)
		{
			// Works from the last character toward the first, XORing characters alternately with
			// two fixed keys, so the last character always takes the first key whatever the string
			// length.
			result[i] = (char) (s.charAt(i--) ^ (1 << 3 ^ 3));

			if (i < 0)
			{
				break;
			}
			result[i] = (char) (s.charAt(i--) ^ j);
		}
		return new String(result);
	}

	public static void setMaxAllocationSize(int value)
	{
		maxAllocationSize = value;
	}

	public static byte[] allocateByteArray(long length)
	{
		if (length <= 0)
		{
			// Zero and negative lengths are rejected before any allocation attempt.
			throw new ArgumentOutOfRangeException2(
					StringHelperThree.getParamName(""),
					Namespace.getMessage(""));
		}

		long rentAmount = length;
		byte[] buffer = null;
		int divisorStep = 2;
		while (buffer == null)
		{
			try
			{
				// Only this cap check raises ProgramMemoryError; a negative or oversized cast
				// length fails in the array creation itself and is not retried.
				if (maxAllocationSize > 0 && rentAmount > maxAllocationSize)
				{
					throw new ProgramMemoryError();
				}

				buffer = new byte[(int) rentAmount];
			}
			catch (ProgramMemoryError e)
			{
				// The divisor doubles on every retry. Example with a cap of 300 and a request of
				// 1000: 1000/2 = 500 is still over the cap, 500/4 = 125 fits, so a 125-byte array
				// is returned.
				long reduced = rentAmount / divisorStep;
				// A positive amount that integer division would turn into 0 is held at 1, so a
				// one-element attempt is made before giving up.
				if (rentAmount > 1 && reduced == 0)
				{
					reduced = 1;
				}
				rentAmount = reduced;
				divisorStep *= 2;
				if (rentAmount == 0)
				{
					throw e;
				}
			}
		}
		return buffer;
	}

	/**
	 * Copies the block described by rotatedImage (x, y, width, height) out of src, which holds
	 * streamRowCount rows of streamRowLength elements, into newImageData as height rows of width
	 * elements. A full-width block at the origin spanning every row returns src itself unless
	 * isCmyk is set. A full-width block is copied in one span starting at row top. Otherwise each
	 * row is copied on its own: with streamRowLength 10, top 2 and left 3, rows start at 23, 33,
	 * and so on.
	 */
	public static byte[] copyRotatedBlock(byte[] src, int streamRowLength,
			int streamRowCount, byte[] newImageData, Rect rotatedImage,
			boolean isCmyk)
	{
		int pixelsPerRow = rotatedImage.getWidth();
		int left = rotatedImage.getX();
		int top = rotatedImage.getY();
		int blockRowCount = rotatedImage.getHeight();
		int blockRowLength = rotatedImage.getWidth();
		int numRotatedColumns = rotatedImage.getHeight();

		if (left == 0 && pixelsPerRow == streamRowLength && top == 0
				&& blockRowCount == streamRowCount)
		{
			if (isCmyk)
			{
				// 整块复制到newImageData...
				ArrayUtil.copy(ArrayUtil.asArray(src), 0,
						ArrayUtil.asArray(newImageData), 0,
						streamRowLength * streamRowCount);
			}
			else
			{
				return src;
			}
		}
		else if (left == 0 && pixelsPerRow == streamRowLength)
		{
			// 块可以由原始图像获得...
			ArrayUtil.copy(ArrayUtil.asArray(src), streamRowLength * top,
					ArrayUtil.asArray(newImageData), 0,
					blockRowLength * numRotatedColumns);
		}
		else
		{
			// 块不能由整个原始图像组成...
			int streamIndex = streamRowLength * top + left;
			for (int row = 0; row < numRotatedColumns; row++)
			{
				ArrayUtil.copy(ArrayUtil.asArray(src),
						streamIndex + row * streamRowLength,
						ArrayUtil.asArray(newImageData),
						row * blockRowLength, blockRowLength);
			}
		}

		return newImageData;
	}

	/**
	 * Uses the same shrink-and-retry loop as allocateByteArray but has no length check: zero
	 * yields an empty array, and a negative length throws from the array creation without a retry.
	 */
	public static int[] allocateIntArray(long length)
	{
		long rentAmount = length;
		int[] buffer = null;
		int divisorStep = 2;
		while (buffer == null)
		{
			try
			{
				if (maxAllocationSize > 0 && rentAmount > maxAllocationSize)
				{
					throw new ProgramMemoryError();
				}

				buffer = new int[(int) rentAmount];
			}
			catch (ProgramMemoryError e)
			{
				long reduced = rentAmount / divisorStep;
				if (rentAmount > 1 && reduced == 0)
				{
					reduced = 1;
				}
				rentAmount = reduced;
				divisorStep *= 2;
				if (rentAmount == 0)
				{
					throw e;
				}
			}
		}
		return buffer;
	}
}
