package com.spire.pdf.packages;

/**
 * The error message content (ErrorMsgContent) of a certificate management message body (RFC 4210, 5.1.2): a sequence of
 * the status info, then optionally the error code and the error details. The sequence is kept as it was read.
 */
public class Tag23Content extends ASN1Object {
	private PdfArray7 content;

	/**
	 * An instance of this type is returned as it is and null gives null; other values are wrapped
	 * after PdfArray7.cast.
	 */
	public static Tag23Content getInstance(Object obj) {
		if (obj instanceof Tag23Content) {
			return (Tag23Content)obj;
		} else if (obj != null) {
			return new Tag23Content(PdfArray7.cast(obj));
		}

		return null;
	}

	private Tag23Content(PdfArray7 seq) {
		content = seq;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		// Hands back the held sequence itself, with no copy and no rebuild.
		return content;
	}
}
