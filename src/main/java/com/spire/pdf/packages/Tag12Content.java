package com.spire.pdf.packages;

/**
 * The revocation response content (RevRepContent) of a certificate management message body (RFC 4210, 5.1.2): a sequence of
 * the statuses, then optionally the certificate ids [0] and the CRLs [1]. The sequence is kept as it was read.
 */
public class Tag12Content extends ASN1Object {
	private PdfArray7 content;

	/**
	 * The same object comes back unchanged, null gives null, and any other value is cast to a
	 * sequence and wrapped.
	 */
	public static Tag12Content getInstance(Object obj) {
		if (obj instanceof Tag12Content) {
			return (Tag12Content)obj;
		} else if (obj != null) {
			return new Tag12Content(PdfArray7.cast(obj));
		}

		return null;
	}

	private Tag12Content(PdfArray7 seq) {
		content = seq;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		// The sequence that was read is returned itself, and no copy is made.
		return content;
	}
}
