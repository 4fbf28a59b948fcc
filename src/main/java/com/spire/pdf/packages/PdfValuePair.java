/*
 * Pairs an AlgorithmId with an optional PdfArray7 and encodes them as a sequence of one or two
 * elements. The optional part is added only when it is not null.
 */
package com.spire.pdf.packages;

public class PdfValuePair extends ASN1Object {
	public PdfArray7 getOptionalValue() {
		return optionalValue;
	}

	private PdfArray7 optionalValue;

	private PdfValuePair(PdfArray7 seq) {
		// Only one- or two-element sequences are accepted: the first element becomes the
		// AlgorithmId and the second the optional array. Any other size throws, with the size
		// appended to the message.
		if (seq.size() >= 1 && seq.size() <= 2) {
			primaryValue = AlgorithmId.fromObject(seq.get(0));
			if (seq.size() > 1) {
				this.optionalValue = PdfArray7.cast(seq.get(1));
			}
		} else {
			throw new IllegalArgumentException(ValuePairErrors.decode("") + seq.size());
		}
	}

	public AlgorithmId getPrimaryValue() {
		return primaryValue;
	}

	private AlgorithmId primaryValue;

	@Override
	public AsnPrimitive toASN1Primitive() {
		ElementList elements = new ElementList();

		elements.add(primaryValue);
		if (optionalValue != null) {
			elements.add(optionalValue);
		}
		return new EncodedArray(elements);
	}

	public static PdfValuePair fromObject(Object obj) {
		if (obj == null || obj instanceof PdfValuePair)
			return (PdfValuePair) obj;

		return new PdfValuePair(PdfArray7.cast(obj));
	}

	public PdfValuePair(AlgorithmId primaryValue, PdfArray7 optionalValue)

	{
		this.primaryValue = primaryValue;
		this.optionalValue = optionalValue;
	}

	public PdfValuePair(AlgorithmId primaryValue) {
		this.primaryValue = primaryValue;
	}
}
