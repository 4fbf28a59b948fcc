/*
 * Encodes its elements as a DER sequence: a tag byte of 48, the content length, then each
 * element's encoding in order. The content length is the sum of each element's DER length. It is
 * computed once and then reused by both encodedLength and writeTo.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

public class EncodedArray extends PdfArray7
{
	/**
	 * Stays -1 until computeContentLength first runs, and nothing here resets it.
	 */
	private int cachedLength = -1;

	public EncodedArray()
	{
		super();
	}

	public EncodedArray(PropertyHolder2 element)
	{
		super(element);
	}

	public EncodedArray(ElementList elementList)
	{
		super(elementList);
	}

	public EncodedArray(PropertyHolder2[] array)
	{
		super(array);
	}

	/** Makes the sequence of the encodable elements of the vector, in their order. */
	public EncodedArray(Asn1EncodableVector vector)
	{
		super(toElementList(vector));
	}

	private static ElementList toElementList(Asn1EncodableVector vector)
	{
		ElementList list = new ElementList();
		for (int i = 0; i < vector.size(); i++)
		{
			list.add((PropertyHolder2) vector.get(i));
		}
		return list;
	}

	@Override
	public int encodedLength() throws IOException
	{
		int i = computeContentLength();
		// The total is one tag byte, plus the bytes of the length field, plus the content; for
		// example, 10 content bytes give 1 + LengthCoder.lengthOf(10) + 10.
		return 1 + LengthCoder.lengthOf(i) + i;
	}

	@Override
	public void writeTo(DataSink dataOut) throws IOException
	{
		// The tag and length go to the parent sink, while the elements are written through the
		// child sink.
		DataSink dataOut2 = dataOut.getChildSink();

		int i = computeContentLength();
		dataOut.write(48);
		dataOut.writeLength(i);
		for (Enumeration enumeration = getEnumeration(); enumeration.hasMoreElements();)
		{
			PropertyHolder2 element = (PropertyHolder2)enumeration.nextElement();
			dataOut2.writeObject(element);
		}
	}

	private int computeContentLength() throws IOException
	{
		if (cachedLength < 0)
		{
			int i = 0;
			for (Enumeration enumeration = getEnumeration(); enumeration.hasMoreElements();)
			{
				PropertyHolder2 element = (PropertyHolder2)enumeration.nextElement();
				i += element.getResources().toDer().encodedLength();
			}

			cachedLength = i;
		}
		return cachedLength;
	}
}
