/*
 * Static helpers that allocate and reshape jagged arrays for block-based codec data: rectangular
 * int, short and BlockPlane grids, a square byte grid built from a flat vector, per-component
 * block extraction, a row slice, and copies of a 2-D patch into the first plane of a 3-D array.
 * The helpers share no state and can be called in any order. Each allocated grid is indexed first
 * by the width argument and then by the height argument.
 */
package com.spire.pdf.packages;

public class ArrayUtils2
{
	public static int[][] newIntGrid(int width,int height)
	{
		// The outer index runs over width and each inner array holds height zeros, so callers
		// index as grid[x][y].
		int[][] retval = new int[width][];
		for (int i = 0; i < width; i++)
		{
			retval[i] = new int[height];
		}
		return retval;
	}


	public static short[][] newShortGrid(int width,int height)
	{
		short[][] retval = new short[width][];
		for (int i = 0;i < width;i++)
		{
			retval[i] = new short[height];
		}
		return retval;
	}

	public static byte[][] toSquareGrid(byte[] vector)
	{
		int dim = (int)MathExtensions.integerSqrt(vector.length);
		byte[][] retval = new byte[dim][];
		for (int i = 0; i < dim; i++)
		{
			retval[i] = new byte[dim];
			for (int j = 0;j < dim;j++)
			{
				// The vector is read column by column: with dim 3, retval[0][1] takes vector[3]
				// and retval[1][0] takes vector[1].
				retval[i][j] = vector[j * dim + i];
			}
		}
		return retval;
	}


	public static short[][][] extractBlocks(short[][][] source,int blockId,int length,int count)
	{
		short[][][] retval = new short[source.length][][];
		for (int componentIdx = 0; componentIdx < source.length; componentIdx++)
		{
			// Null components stay null in the result, so the output keeps the same component
			// positions as the source.
			if (source[componentIdx] == null)
			{
				continue;
			}

			retval[componentIdx] = new short[count][];
			for (int blockIdx = 0; blockIdx < count; blockIdx++)
			{
				retval[componentIdx][blockIdx] = new short[length];
				short[] srcBlock = source[componentIdx][blockIdx];
				// The start offset depends only on blockId, so each block of a component is copied
				// from position blockId * BLOCK_SIZE of its own source array. Each source block
				// must hold that offset plus length shorts, or arraycopy throws.
				int srcOffset = blockId * CodecConstants.BLOCK_SIZE;
				short[] destBlock = retval[componentIdx][blockIdx];
				System.arraycopy(srcBlock,srcOffset,destBlock,0,length);
			}

		}

		return retval;
	}

	public static BlockPlane[][] newObjectGrid(int width,int height)
	{
		BlockPlane[][] retval = new BlockPlane[width][];
		for (int i = 0;i < width;i++)
		{
			retval[i] = new BlockPlane[height];
		}

		return retval;
	}


	public static BlockPlane[][] sliceRows(BlockPlane[][] data,int offset,byte length)
	{
		// length is taken as unsigned, so (byte)200 yields 200 rows rather than a negative size.
		// The row arrays are shared with data, not copied.
		BlockPlane[][] retval = new BlockPlane[length & 0xff][];
		for (int i = 0; i < (length & 0xff); i++)
		{
			retval[i] = data[offset + i];
		}

		return retval;
	}

	public static void copyIntoInts(int[][][] target,int[][] data,int rowOffset,int colOffset)
	{
		for (int i = 0; i < data.length; i++)
		{
			for (int j = 0; j < data[i].length; j++)
			{
				// Only plane 0 of target is written. Rows of data may differ in length, and each
				// value lands at rowOffset + i, colOffset + j, which must lie inside target[0].
				target[0][rowOffset + i][colOffset + j] = data[i][j];
			}
		}

	}

	public static void copyIntoShorts(short[][][] target,short[][] data,int rowOffset,int colOffset)
	{
		for (int i = 0;i < data.length;i++)
		{
			for (int j = 0;j < data[i].length;j++)
			{
				target[0][rowOffset + i][colOffset + j] = data[i][j];
			}
		}

	}
}
