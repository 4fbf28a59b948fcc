/*
 * Colour lookup table with trilinear interpolation. read or readValues fills the grid values,
 * buildLookupTable derives the index strides, and only then can applyMatrix map a three-component
 * input through the grid. Byte fields are read as unsigned 0–255 through & 255.
 */
package com.spire.pdf.packages;

public class LookupTable
{
	public byte depth;
	public byte rowCount;
	public byte colCount;
	public float[] values;
	public byte format;
	public byte[] data = null;
	public int[] offsets;

	/**
	 * offsets[1], [2] and [4] are the strides along X, Y and Z. The rest are their sums, giving
	 * the seven other corners of a cell. For example, with depth 17 and rowCount 3 these are 867,
	 * 51 and 3, so offsets[7] is 921.
	 */
	public void buildLookupTable()
	{
		this.offsets = new int[8];
		this.offsets[0] = 0;
		this.offsets[1] = (this.rowCount & 255) * (this.depth & 255) * (this.depth & 255);
		this.offsets[2] = (this.rowCount & 255) * (this.depth & 255);
		this.offsets[3] = this.offsets[1] + this.offsets[2];
		this.offsets[4] = this.rowCount & 255;
		this.offsets[5] = this.offsets[4] + this.offsets[1];
		this.offsets[6] = this.offsets[4] + this.offsets[2];
		this.offsets[7] = this.offsets[6] + this.offsets[1];
	}

	// Trilinear interpolation of the clamped input through the grid, written back into the same array.
	public void applyMatrix(float[] input)
	{
		this.checkGrid(input);

		// Only the first colCount entries are clamped to 0..1. The interpolation below always
		// reads exactly three.
		for(int index = 0; index < (this.colCount & 255); index++)
		{
			input[index] = NumberUtils.clamp01(input[index]);
		}

		byte maxX = (byte)((this.depth & 255) - 1);
		byte maxY = (byte)((this.depth & 255) - 1);
		byte maxZ = (byte)((this.depth & 255) - 1);
		// With depth 17, an input of 0.5 scales to 8.0, giving cell 8 and fraction 0. An input of
		// 1.0 scales to 16, which clampIndex turns into cell 15 with fraction 1.
		float scaledX = input[0] * (maxX & 255);
		float scaledY = input[1] * (maxY & 255);
		float scaledZ = input[2] * (maxZ & 255);
		int cellX = (int)scaledX;
		int cellY = (int)scaledY;
		int cellZ = (int)scaledZ;
		float fracX = scaledX - (float)cellX;
		float fracY = scaledY - (float)cellY;
		float fracZ = scaledZ - (float)cellZ;

		int[] cRef = new int[1];
		cRef[0] = cellX;
		float[] wRef = new float[1];
		wRef[0] = fracX;
		LookupTable.clampIndex(maxX, cRef, wRef);
		cellX = cRef[0];
		fracX = wRef[0];

		cRef = new int[1];
		cRef[0] = cellY;
		wRef = new float[1];
		wRef[0] = fracY;
		LookupTable.clampIndex(maxY, cRef, wRef);
		cellY = cRef[0];
		fracY = wRef[0];

		cRef = new int[1];
		cRef[0] = cellZ;
		wRef = new float[1];
		wRef[0] = fracZ;
		LookupTable.clampIndex(maxZ, cRef, wRef);
		cellZ = cRef[0];
		fracZ = wRef[0];

		float invZ = 1.0F - fracZ;
		float invY = 1.0F - fracY;
		float invX = 1.0F - fracX;
		// Start index of the cell's lowest corner. Each weights[i] pairs with offsets[i], for
		// example weights[1] with the X stride.
		int base = cellX * this.offsets[1] + cellY * this.offsets[2] + cellZ * this.offsets[4];
		float[] weights = new float[8];
		weights[0] = invZ * invY * invX;
		weights[1] = invZ * invY * fracX;
		weights[2] = invZ * fracY * invX;
		weights[3] = invZ * fracY * fracX;
		weights[4] = fracZ * invY * invX;
		weights[5] = fracZ * invY * fracX;
		weights[6] = fracZ * fracY * invX;
		weights[7] = fracZ * fracY * fracX;

		for(int channel = 0; channel < (this.rowCount & 255); channel++)
		{
			double sum = 0.0;

			for(int corner = 0; corner < 8; ++corner)
			{
				sum += (double)(this.values[base + this.offsets[corner] + channel] * weights[corner]);
			}

			// Output channels overwrite the input array in place, so the caller's values are
			// replaced.
			input[channel] = NumberUtils.clamp01((float)sum);
		}
	}

	// Verifies that every grid point and channel reached by applyMatrix lies inside the arrays.
	private void checkGrid(float[] input)
	{
		int gridPoints = this.depth & 255;
		int channels = this.rowCount & 255;
		// Throws if buildLookupTable has not run, if there are fewer than two grid points, or if
		// input is shorter than 3, colCount or rowCount.
		if(gridPoints < 2 || this.values == null || this.offsets == null || input.length < Math.max(3, Math.max(this.colCount & 255, channels)))
		{
			throw new IllegalArgumentException("Lookup table dimensions out of range");
		}

		long cellStride = (long)this.offsets[1] + this.offsets[2] + this.offsets[4];
		// Highest reachable index is the largest cell base, (depth-2) times the summed strides,
		// plus offsets[7] plus channels-1. This sum must not exceed values.length.
		long required = (long)(gridPoints - 2) * cellStride + this.offsets[7] + channels;
		if(required > this.values.length)
		{
			throw new IllegalArgumentException("Lookup table dimensions out of range");
		}
	}

	public LookupTable(byte colCount, byte rowCount, byte depth, byte format)
	{
		this.colCount = colCount;
		this.rowCount = rowCount;
		this.depth = depth;
		this.format = format;
		this.values = null;
		this.offsets = null;
	}

	public static LookupTable create(byte colCount, byte rowCount, byte depth, byte format)
	{
		return ColorFactory.Create(colCount, rowCount, depth, format);
	}

	// Moves an index sitting on the last grid point back one cell with a full weight.
	public static void clampIndex(byte max, int[] index, float[] weight)
	{
		// Example: with max 16, index 16 becomes 15 with weight 1, so the upper corner lands
		// exactly on grid point 16.
		if(index[0] == (max & 255))
		{
			--index[0];
			weight[0] = 1.0F;
		}
	}

	public void read(DataReader reader)
	{
		// Sixteen grid-point bytes are read, and only the first sets depth. Three further bytes
		// after the format byte are kept in data.
		byte[] gridPoints = reader.readBytes(16);
		this.format = reader.readByte();
		this.data = reader.readBytes(3);
		this.depth = gridPoints[0];
		this.readValues(reader);
	}

	public void readValues(DataReader reader)
	{
		// Value count is rowCount times depth raised to colCount. For example, 3 × 17³ = 14739.
		// Overflowing int throws.
		long total = this.rowCount & 255;
		for(int index = 0; index < (this.colCount & 255); index++)
		{
			total *= (this.depth & 255);
			if(total > Integer.MAX_VALUE)
			{
				throw new IllegalArgumentException("Lookup table size out of range");
			}
		}

		int count = (int)total;
		// Format 1 reads 8-bit values and format 2 reads 16-bit values. Any other format leaves
		// values unchanged.
		switch(this.format)
		{
		case 1:
			this.values = reader.readUInt8Values(count);
			return;
		case 2:
			this.values = reader.readUInt16Values(count);
			break;
		default:
			break;
		}
	}

}
