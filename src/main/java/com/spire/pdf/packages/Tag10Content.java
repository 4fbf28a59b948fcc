package com.spire.pdf.packages;

/**
 * The key recovery response content (KeyRecRepContent) of a certificate management message body (RFC 4210, 5.1.2): a sequence of
 * the status, the new signing certificate, the CA certificates and the key pair history, the last three optional and tagged. The sequence is kept as it was read.
 */
public class Tag10Content extends ASN1Object {
	private PdfArray7 content;

	public static Tag10Content getInstance(Object obj) {
		// An instance of this type is returned as it is, null gives null, and anything else is
		// read as a sequence through PdfArray7.cast.
		if (obj instanceof Tag10Content) {
			return (Tag10Content)obj;
		} else if (obj != null) {
			return new Tag10Content(PdfArray7.cast(obj));
		}

		return null;
	}

	private Tag10Content(PdfArray7 seq) {
		content = seq;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		// Returns the sequence as it was read, so it encodes back unchanged.
		return content;
	}
}
