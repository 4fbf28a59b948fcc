/*
 * Wrapper around a double array that reports its length and values and prints them tab-separated.
 */
package com.spire.pdf.packages;

public class DoubleVector
{
	private double[] values;
	private int count;

	public DoubleVector()
	{
		this(new double[0]);
	}

	public DoubleVector(double[] values)
	{
		// The array is kept by reference, so later changes by the caller show through. count is
		// fixed at the array's length.
		this.values = values;
		this.count = values.length;
	}
	
	@Override
	public String toString()
	{
		StringBuilder stringBuilder = new StringBuilder();
		// {1.0, 2.5} prints as 1.0, a tab, then 2.5, with no trailing tab. An empty vector prints
		// an empty string.
		for (int i = 0; i < count; ++i)
		{
			stringBuilder.append(values[i]);
			if (i != count - 1)
				stringBuilder.append('\t');
		}
		return stringBuilder.toString();
	}
	
	public int getCount()
	{
		return count;
	}
	
	public double getValue(int index)
	{
		return values[index];
	}
}
