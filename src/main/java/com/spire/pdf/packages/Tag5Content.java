package com.spire.pdf.packages;

/**
 * The proof-of-possession challenge content (POPODecKeyChallContent) of a certificate management message body (RFC 4210, 5.1.2): a sequence of
 * one challenge per certificate request. The sequence is kept as it was read.
 */
public class Tag5Content extends ASN1Object {
	private PdfArray7 content;

	/**
	 * An object already of this type is returned unchanged and null gives null; other values are
	 * cast to a sequence.
	 */
	public static Tag5Content getInstance(Object obj) {
		if (obj instanceof Tag5Content) {
			return (Tag5Content)obj;
		} else if (obj != null) {
			return new Tag5Content(PdfArray7.cast(obj));
		}

		return null;
	}

	private Tag5Content(PdfArray7 seq) {
		content = seq;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		// Returns the sequence that was read, not one rebuilt from its parts.
		return content;
	}
}
