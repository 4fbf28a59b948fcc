/*
 * Wraps a PdfArray7 whose elements are read as TripleSequence values. toASN1Primitive returns that
 * same stored array, so the encoding is exactly that array.
 */
package com.spire.pdf.packages;

public class PdfObjectList extends ASN1Object {
	/**
	 * Builds a new array on each call, converting the elements in their stored order.
	 */
	public TripleSequence[] toArray() {
		TripleSequence[] values = new TripleSequence[rawArray.size()];
		for (int pos = 0, count = 0; pos != values.length; pos = count) {
			values[count] = TripleSequence.getInstance(rawArray.get(count++));
		}
		return values;
	}

	public static PdfObjectList fromObject(Object obj) {
		if (obj instanceof PdfObjectList)
			return (PdfObjectList) obj;
		else if (obj != null)
			return new PdfObjectList(PdfArray7.cast(obj));
		else
			return null;

	}

	private PdfArray7 rawArray;

	public PdfObjectList(TripleSequence entry) {
		this.rawArray = new EncodedArray(entry);
	}

	private PdfObjectList(PdfArray7 rawArray)

	{
		this.rawArray = rawArray;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		return rawArray;
	}
}
