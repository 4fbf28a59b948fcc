package com.spire.pdf.packages;

/**
 * The PKCS #10 certification request (CertificationRequest, RFC 2986) of a certificate management message body (RFC 4210, 5.1.2): a sequence of
 * the request info, the signature algorithm and the signature. The sequence is kept as it was read.
 */
public class Tag4Content extends ASN1Object {
	private PdfArray7 content;

	/**
	 * Returns an instance of this type as it is and null as null; anything else is cast to a
	 * sequence and then wrapped.
	 */
	public static Tag4Content getInstance(Object obj) {
		if (obj instanceof Tag4Content) {
			return (Tag4Content)obj;
		} else if (obj != null) {
			return new Tag4Content(PdfArray7.cast(obj));
		}

		return null;
	}

	private Tag4Content(PdfArray7 seq) {
		content = seq;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		// Hands back the held sequence itself, which keeps its three elements as read.
		return content;
	}
}
