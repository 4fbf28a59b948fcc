/*
 * Wraps a byte array together with an ASN.1 integer and converts them to and from a two-element
 * sequence. fromObject reads element 0 as the integer and element 1 as an octet string, and
 * toASN1Primitive writes them back in that same order.
 */
package com.spire.pdf.packages;

public class ByteBlobObject extends ASN1Object {
	private Asn1Integer offset;
	private byte[] data;

	public byte[] getData() {
		return ByteArrays.copy(this.data);
	}

	public ByteBlobObject(byte[] inData) {
		// A blob built straight from bytes always carries the integer 0.
		this.offset = new Asn1Integer(0L);
		this.data = inData;
	}

	private ByteBlobObject(PdfArray7 seq) {
		// A sequence of any size other than two is rejected, and the message ends with the actual
		// size.
		if (seq.size() != 2)
			throw new IllegalArgumentException(
					ErrorText.decode("")
							+ seq.size());
		this.offset = Asn1Integer.getInstance(seq.get(0));
		this.data = Asn1OctetString.getInstance(seq.get(1))
				.getOctets();
	}

	public static ByteBlobObject fromObject(Object obj) {
		if (obj instanceof ByteBlobObject)
			return (ByteBlobObject) obj;
		if (obj != null)
			return new ByteBlobObject(PdfArray7.cast(obj));
		return null;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		ElementList ret = new ElementList();
		ret.add(offset);
		ret.add(new OctetStringValue(data));
		return new EncodedArray(ret);
	}
}
