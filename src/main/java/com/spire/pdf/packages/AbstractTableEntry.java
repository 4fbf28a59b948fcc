/*
 * Base for transform entries whose key is the AlgorithmId2 given to the constructor.
 */
package com.spire.pdf.packages;

public abstract class AbstractTableEntry implements KeyedTransform
{
	private AlgorithmId2 owner;

	@Override
	public AlgorithmId2 getKey()
	{
		return owner;
	}

	public AbstractTableEntry(AlgorithmId2 owner)
	{
		this.owner = owner;
	}
}
