package com.spire.pdf.packages;

/**
 * The revocation announcement content (RevAnnContent) of a certificate management message body (RFC 4210, 5.1.2): a sequence of
 * the status, the certificate id, the will-be-revoked-at and bad-since times and optional CRL details. The sequence is kept as it was read.
 */
public class Tag17Content extends ASN1Object {
	private PdfArray7 content;

	public static Tag17Content getInstance(Object obj) {
		if (obj instanceof Tag17Content) {
			return (Tag17Content)obj;
		} else if (obj != null) {
			return new Tag17Content(PdfArray7.cast(obj));
		}

		return null;
	}

	private Tag17Content(PdfArray7 seq) {
		content = seq;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		return content;
	}
}
