package com.spire.pdf.packages;

/**
 * A SEQUENCE meant for BER. The writer here writes DER, which BER allows too, so it is written as
 * an {@link EncodedArray} is.
 */
public class BerSequence2 extends EncodedArray
{
	public BerSequence2(ElementList elementList)
	{
		// The elements are passed through unchanged; nothing here alters the encoding.
		super(elementList);
	}
}
