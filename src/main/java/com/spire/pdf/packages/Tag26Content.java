package com.spire.pdf.packages;

/**
 * The polling response content (PollRepContent) of a certificate management message body (RFC 4210, 5.1.2): a sequence of
 * for each request id, the time to check back and an optional reason. The sequence is kept as it was read.
 */
public class Tag26Content extends ASN1Object {
	private PdfArray7 content;

	/**
	 * An object of this type comes back unchanged and null gives null; other values go through
	 * PdfArray7.cast and get wrapped.
	 */
	public static Tag26Content getInstance(Object obj) {
		if (obj instanceof Tag26Content) {
			return (Tag26Content)obj;
		} else if (obj != null) {
			return new Tag26Content(PdfArray7.cast(obj));
		}

		return null;
	}

	private Tag26Content(PdfArray7 seq) {
		content = seq;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		// Returns the sequence as it was read, without rebuilding it.
		return content;
	}
}
