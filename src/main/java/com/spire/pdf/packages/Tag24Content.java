package com.spire.pdf.packages;

/**
 * The certificate confirmation content (CertConfirmContent) of a certificate management message body (RFC 4210, 5.1.2): a sequence of
 * one certificate status per certificate. The sequence is kept as it was read.
 */
public class Tag24Content extends ASN1Object {
	private PdfArray7 content;

	/**
	 * Returns the object when it already has this type and null for null; anything else is cast to
	 * a sequence and wrapped.
	 */
	public static Tag24Content getInstance(Object obj) {
		if (obj instanceof Tag24Content) {
			return (Tag24Content)obj;
		} else if (obj != null) {
			return new Tag24Content(PdfArray7.cast(obj));
		}

		return null;
	}

	private Tag24Content(PdfArray7 seq) {
		content = seq;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		// The read sequence is returned itself rather than reassembled.
		return content;
	}
}
