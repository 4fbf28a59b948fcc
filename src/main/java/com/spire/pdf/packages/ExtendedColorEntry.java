package com.spire.pdf.packages;

/**
 * The colour lookup table of four inputs (CMYK): the grid of LookupTable with one more
 * dimension; a colour is interpolated between the sixteen grid points around it.
 */
public class ExtendedColorEntry extends LookupTable
{
	public ExtendedColorEntry(byte colCount, byte rowCount, byte depth, byte format)
	{
		super(colCount, rowCount, depth, format);
	}

	// offsets[corner] is the distance to a corner of the grid cell: bit k of corner steps input k by one.
	@Override
	public void buildLookupTable()
	{
		// strides[3] is the channel count, and each earlier input multiplies it by the grid size.
		// With 9 points and 3 channels: 2187, 243, 27, 3. So offsets[15] = 2460.
		int gridPoints = this.depth & 255;
		int[] strides = new int[4];
		strides[3] = this.rowCount & 255;
		for(int input = 2; input >= 0; input--)
		{
			strides[input] = strides[input + 1] * gridPoints;
		}
		this.offsets = new int[16];
		for(int corner = 0; corner < 16; corner++)
		{
			for(int input = 0; input < 4; input++)
			{
				if((corner & (1 << input)) != 0)
				{
					this.offsets[corner] += strides[input];
				}
			}
		}
	}

	// Quadrilinear interpolation of the clamped input through the grid, written back into the same array.
	@Override
	public void applyMatrix(float[] input)
	{
		int gridPoints = this.depth & 255;
		int channels = this.rowCount & 255;
		if(gridPoints < 2 || this.values == null || this.offsets == null || input.length < Math.max(4, channels))
		{
			throw new IllegalArgumentException("Lookup table dimensions out of range");
		}

		// The highest grid index: 8 for 9 points.
		byte max = (byte)(gridPoints - 1);
		int base = 0;
		float[] fractions = new float[4];
		for(int index = 0; index < 4; index++)
		{
			// Clamped to 0..1, then scaled: 0.5 with 9 points gives 4.0, cell 4, fraction 0.
			float scaled = NumberUtils.clamp01(input[index]) * (max & 255);
			int[] cRef = new int[] { (int)scaled };
			float[] wRef = new float[] { scaled - (float)cRef[0] };
			LookupTable.clampIndex(max, cRef, wRef);
			base += cRef[0] * this.offsets[1 << index];
			fractions[index] = wRef[0];
		}
		// The far corner of the cell plus every channel must lie inside values.
		if(base + this.offsets[15] + channels > this.values.length)
		{
			throw new IllegalArgumentException("Lookup table dimensions out of range");
		}

		float[] weights = new float[16];
		for(int corner = 0; corner < 16; corner++)
		{
			float weight = 1.0F;
			for(int index = 0; index < 4; index++)
			{
				// The product of per-input fractions. The 16 weights sum to 1.
				weight *= (corner & (1 << index)) != 0 ? fractions[index] : 1.0F - fractions[index];
			}
			weights[corner] = weight;
		}

		for(int channel = 0; channel < channels; channel++)
		{
			double sum = 0.0;
			for(int corner = 0; corner < 16; corner++)
			{
				sum += (double)(this.values[base + this.offsets[corner] + channel] * weights[corner]);
			}
			// All four inputs were read above, so writing the outputs into the same array is fine.
			input[channel] = NumberUtils.clamp01((float)sum);
		}
	}
}
