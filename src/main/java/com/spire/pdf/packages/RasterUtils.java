/*
 * Static integer helpers and row copiers. The copiers move the first numCols bytes of numRows
 * consecutive rows from a source row index to a destination row index.
 */
package com.spire.pdf.packages;

public class RasterUtils
{
	public static int[] EMPTY_INTS = new int[] {};

	public static void copyRowsToBytes(IndexedByteArray inputArray,
			int sourceRow, byte[][] outputArray, int destRow, int numRows,
			int numCols)
	{
		for (int r = 0; r < numRows; r++)
		{
			System.arraycopy(inputArray.getBuffer(sourceRow + r), 0,
					outputArray[destRow + r], 0, numCols);
		}
	}

	public static int alignUp(int a, int b)
	{
		// Rounds a up to a multiple of b. For a=10 and b=4, 13 minus 13%4 gives 12. b must be
		// positive.
		a += (b - 1);
		a -= a % b;
		return a;
	}

	public static void copyRowsBetween(IndexedByteArray inputArray,
			int sourceRow, IndexedByteArray outputArray, int destRow,
			int numRows, int numCols)
	{
		for (int r = 0; r < numRows; r++)
		{
			System.arraycopy(inputArray.getBuffer(sourceRow + r), 0,
					outputArray.getBuffer(destRow + r), 0, numCols);
		}
	}

	public static int ceilDiv(int numerator, int denom)
	{
		// Ceiling division for positive values, for example 7 and 2 give 8/2 = 4.
		return (numerator + denom - 1) / denom;
	}

	public static int shiftRight(int x, int shft)
	{
		return x >> shft;
	}

	public static void copyRowArrays(byte[][] inputArray, int sourceRow,
			byte[][] outputArray, int destRow, int numRows, int numCols)
	{
		for (int r = 0; r < numRows; r++)
		{
			System.arraycopy(inputArray[sourceRow++], 0,
					outputArray[destRow++], 0, numCols);
		}
	}

	/**
	 * Shifts right and rounds to nearest by first adding half of 2^n. For x=5 and n=1, 6>>1 gives
	 * 3. n must be at least 1.
	 */
	public static int roundShift(int x, int n)
	{
		return shiftRight((x + (1 << (n - 1))), n);
	}

}
