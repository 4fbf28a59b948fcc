/*
 * Holds a pair of values, a required AlgorithmId and an optional PropertyHolder2, and converts it
 * to and from an ASN.1 sequence. fromObject builds it from a sequence through the private
 * constructor, and toASN1Primitive writes the second element only when it is present.
 */
package com.spire.pdf.packages;

public class ObjectPairValue extends ASN1Object {
	private PropertyHolder2 second;
	private AlgorithmId first;

	/**
	 * Element 0 is always taken as the first value; element 1 is read only when the sequence has
	 * more than one element, so a one-element sequence leaves second null.
	 */
	private ObjectPairValue(PdfArray7 seq) {
		first = (AlgorithmId) seq.get(0);
		if (seq.size() > 1) {
			second = seq.get(1);
		}
	}

	public AlgorithmId getFirst() {
		return first;
	}

	public ObjectPairValue(AlgorithmId first, PropertyHolder2 second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		ElementList v;
		(v = new ElementList()).add(first);

		if (second != null) {
			v.add(second);
		}

		return new EncodedArray(v);
	}

	public ObjectPairValue(AlgorithmId o) {
		this(o, null);
	}

	public PropertyHolder2 getSecond() {
		return second;
	}

	public static ObjectPairValue fromObject(Object o) {
		if (o instanceof ObjectPairValue) {
			return (ObjectPairValue) o;
		}

		// Returns an existing instance unchanged and null for null; any other object is converted
		// with PdfArray7.cast before the private constructor reads it.
		return o != null ? new ObjectPairValue(PdfArray7.cast(o)) : null;
	}
}
