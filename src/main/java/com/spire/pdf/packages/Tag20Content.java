package com.spire.pdf.packages;

/**
 * The nested message content (NestedMessageContent, that is PKIMessages) of a certificate management message body (RFC 4210, 5.1.2): a sequence of
 * the nested messages. The sequence is kept as it was read.
 */
public class Tag20Content extends ASN1Object {
	private PdfArray7 content;

	/**
	 * Returns an object already of this type as is and null for null; otherwise it wraps
	 * PdfArray7.cast of the value.
	 */
	public static Tag20Content getInstance(Object obj) {
		if (obj instanceof Tag20Content) {
			return (Tag20Content)obj;
		} else if (obj != null) {
			return new Tag20Content(PdfArray7.cast(obj));
		}

		return null;
	}

	private Tag20Content(PdfArray7 seq) {
		content = seq;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		// The sequence as it was read is handed back, not a rebuilt one.
		return content;
	}
}
