package com.spire.pdf.packages;

/**
 * The CA key update announcement content (CAKeyUpdAnnContent) of a certificate management message body (RFC 4210, 5.1.2): a sequence of
 * the old-with-new, new-with-old and new-with-new certificates. The sequence is kept as it was read.
 */
public class Tag15Content extends ASN1Object {
	private PdfArray7 content;

	/**
	 * Returns an instance of this type as it is and null as null; other values are cast to a
	 * sequence and wrapped.
	 */
	public static Tag15Content getInstance(Object obj) {
		if (obj instanceof Tag15Content) {
			return (Tag15Content)obj;
		} else if (obj != null) {
			return new Tag15Content(PdfArray7.cast(obj));
		}

		return null;
	}

	private Tag15Content(PdfArray7 seq) {
		content = seq;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		// Returns the held sequence itself rather than a sequence rebuilt from its parts.
		return content;
	}
}
