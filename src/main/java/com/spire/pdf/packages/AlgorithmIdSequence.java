/*
 * Holds an array of ContentEnvelope items and turns it into an encoded sequence. Parsing through
 * getInstance records whether the source sequence was an EncodedArray. toASN1Primitive uses that
 * flag to choose between EncodedArray and BerSequence2, so a parsed sequence keeps its encoding
 * form.
 */
package com.spire.pdf.packages;

public class AlgorithmIdSequence extends ASN1Object {
	public static AlgorithmIdSequence getInstance(Object obj) {
		if (obj instanceof AlgorithmIdSequence)
			return (AlgorithmIdSequence) obj;
		else if (obj != null)
			return new AlgorithmIdSequence(PdfArray7.cast(obj));
		else
			return null;
	}

	private ContentEnvelope[] elements;

	private boolean useDer = true;

	public ContentEnvelope[] getElements() {
		return elements;
	}

	public AlgorithmIdSequence(ContentEnvelope[] elements)

	{
		this.elements = elements;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		ElementList list = new ElementList();

		for (int i = 0, count = 0; i != elements.length; i = count) {

			list.add(elements[count++]);
		}

		// When built through the public constructor, useDer stays true and the output is an
		// EncodedArray.
		if (useDer) {
			return new EncodedArray(list);
		} else {
			return new BerSequence2(list);
		}
	}

	private AlgorithmIdSequence(PdfArray7 seq) {

		this.elements = new ContentEnvelope[seq.size()];

		for (int i = 0, count = 0; i != this.elements.length; i = count) {
			this.elements[count] = ContentEnvelope.getInstance(seq.get(count++));
		}

		this.useDer = seq instanceof EncodedArray;
	}

}
