package com.spire.pdf.packages;

/**
 * The certificate response message (CertRepMessage) of a certificate management message body (RFC 4210, 5.1.2): a sequence of
 * the CA certificates, optional under [1], and the responses. The sequence is kept as it was read.
 */
public class MultiTagContent extends ASN1Object {
	private PdfArray7 content;

	/**
	 * Null in, null out; an instance is returned as it is.
	 */
	public static MultiTagContent getInstance(Object obj) {
		if (obj instanceof MultiTagContent) {
			return (MultiTagContent)obj;
		} else if (obj != null) {
			return new MultiTagContent(PdfArray7.cast(obj));
		}

		return null;
	}

	private MultiTagContent(PdfArray7 seq) {
		content = seq;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		// The sequence as read, so encoding it again gives the same structure.
		return content;
	}
}
