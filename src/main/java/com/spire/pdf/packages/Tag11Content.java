package com.spire.pdf.packages;

/**
 * The revocation request content (RevReqContent) of a certificate management message body (RFC 4210, 5.1.2): a sequence of
 * one set of revocation details per certificate. The sequence is kept as it was read.
 */
public class Tag11Content extends ASN1Object {
	private PdfArray7 content;

	/**
	 * Returns the object itself when it is already of this type and null for null; anything else
	 * goes through PdfArray7.cast.
	 */
	public static Tag11Content getInstance(Object obj) {
		if (obj instanceof Tag11Content) {
			return (Tag11Content)obj;
		} else if (obj != null) {
			return new Tag11Content(PdfArray7.cast(obj));
		}

		return null;
	}

	private Tag11Content(PdfArray7 seq) {
		content = seq;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		// Hands back the sequence as it was read, not a rebuilt one.
		return content;
	}
}
