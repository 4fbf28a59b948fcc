package com.spire.pdf.packages;

/**
 * The general message content (GenMsgContent) of a certificate management message body (RFC 4210, 5.1.2): a sequence of
 * the info type and value pairs. The sequence is kept as it was read.
 */
public class Tag21Content extends ASN1Object {
	private PdfArray7 content;

	/**
	 * Returns an instance of this type unchanged and null for null; any other value is cast to a
	 * sequence.
	 */
	public static Tag21Content getInstance(Object obj) {
		if (obj instanceof Tag21Content) {
			return (Tag21Content)obj;
		} else if (obj != null) {
			return new Tag21Content(PdfArray7.cast(obj));
		}

		return null;
	}

	private Tag21Content(PdfArray7 seq) {
		content = seq;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		// Returns the sequence that was read, unchanged and not rebuilt.
		return content;
	}
}
