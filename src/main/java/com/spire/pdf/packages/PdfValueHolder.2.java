/*
 * Wraps one of three value kinds and encodes it as a tagged element whose tag number matches
 * getKind: PdfValueWrapper2 as tag 0, Asn1OctetString as tag 1, and anything else, such as the
 * boolean form, as tag 2. fromObject converts a tagged base back by reading its tag, so encoding
 * and decoding share this numbering.
 */
package com.spire.pdf.packages;

public class PdfValueHolder extends Asn1Encodable implements Convertible {
	public static final int KIND_DIRECT = 0;
	public static final int KIND_REFERENCE = 1;
	public static final int KIND_OTHER = 2;

	public int getKind() {
		if (value instanceof PdfValueWrapper2)
			return KIND_DIRECT;
		if (value instanceof Asn1OctetString)
			return KIND_REFERENCE;
		return KIND_OTHER;
	}

	/**
	 * Return a PdfValueHolder from the passed in Object.
	 *
	 * @param obj the object we want converted.
	 * @return a PdfValueHolder instance, or null.
	 */
	public static PdfValueHolder fromObject(Object obj) {
		// Null and existing holders pass through unchanged, so converting twice does not wrap
		// twice.
		if (obj == null || obj instanceof PdfValueHolder) {
			return (PdfValueHolder) obj;
		}

		if (obj instanceof PdfValueBase)
			return new PdfValueHolder((PdfValueBase) obj);

		throw new IllegalArgumentException(ErrorMessages.prefix("") + obj);
	}

	private PropertyHolder2 value;

	public PdfValueHolder(PdfValueWrapper2 value) {
		this.value = value;
	}

	public PdfValueHolder(Asn1OctetString  value) {
		this.value = value;
	}

	public PdfValueHolder(boolean  value) {
		this.value = PdfBooleanFactory.createBoolean(value);
	}

	private PdfValueHolder(PdfValueBase tagged) {
		// The tag number picks the decoder: tag 1 rebuilds an octet string, for example, and a tag
		// of 3 or more throws with that number appended.
		switch (tagged.size()) {
			case 0:
				this.value = PdfValueWrapper2.fromObject(tagged.getResolved());
				break;
			case 1:
				this.value = Asn1OctetString.fromBase(tagged, false);
				break;
			case  2:
				this.value = PdfBooleanFactory.fromValue(tagged, false);
				break;
			default:
				throw new IllegalArgumentException(ResourceStrings.decode("") + tagged.size());
		}
	}

	@Override
	public AsnPrimitive toPrimitive() {
		if (value instanceof PdfValueWrapper2) {
			// Only tag 0 is marked explicit (true); tags 1 and 2 are implicit.
			return new TaggedElement(true, 0, value);
		} else if (value instanceof Asn1OctetString) {
			return new TaggedElement(false, 1, value);
		} else {
			return new TaggedElement(false, 2, value);
		}
	}

	public PropertyHolder2  getValue() {
		return value;
	}
}
