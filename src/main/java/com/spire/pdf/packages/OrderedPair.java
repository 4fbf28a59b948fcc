/*
 * Holds two integers: the first constructor argument becomes index and the second becomes code.
 */
package com.spire.pdf.packages;

public class OrderedPair
{

	public OrderedPair(int value, int code)
	{
		this.code = code;
		this.index = value;
	}

	private int index;
	private int code;
}
