/*
 * Holds the parts of an enveloped-data sequence, read in a fixed order where two of the parts may
 * be absent. getInstance and getTagged parse them, and toASN1Primitive writes them back in the
 * same order.
 */
package com.spire.pdf.packages;

/**
 * The enveloped data that an encrypted key holds when it is tagged [0] (RFC 5652, 6.1; RFC 4211,
 * 4.2.2): a version, the optional originator information [0], the recipient informations, the
 * encrypted content information and the optional unprotected attributes [1].
 */
public class TaggedChoice extends ASN1Object {
	private Asn1Integer version;
	private PdfValueBase originatorInfo;
	private ArrayDecoder recipientInfos;
	private PropertyHolder2 encryptedContentInfo;
	private ArrayDecoder unprotectedAttrs;

	private TaggedChoice(PdfArray7 seq) {
		int index = 0;
		this.version = Asn1Integer.getInstance(seq.get(index++));
		// Tells the optional originator [0] apart by its type: if the second element is a tagged
		// value, it is kept and the next element is read as the recipient infos. For example,
		// version, tagged, set, content gives four elements with an originator.
		PropertyHolder2 item = seq.get(index++);
		if (item instanceof PdfValueBase) {
			this.originatorInfo = (PdfValueBase) item;
			item = seq.get(index++);
		}
		this.recipientInfos = ArrayDecoder.fromObject(item);
		this.encryptedContentInfo = seq.get(index++);
		// Anything left after the encrypted content is taken as the unprotected attributes, read
		// implicitly (false), so the [1] tag's content is treated as the set itself.
		if (seq.size() > index) {
			this.unprotectedAttrs = ArrayDecoder.fromParsed(PdfValueBase.fromObject(seq.get(index)), false);
		}
	}

	public static TaggedChoice getTagged(PdfValueBase obj, boolean explicit) {
		return getInstance(PdfArray7.fromContent(obj, explicit));
	}

	/**
	 * The same instance is returned unchanged, and null gives null; anything else must cast to a
	 * sequence.
	 */
	public static TaggedChoice getInstance(Object obj) {
		if (obj instanceof TaggedChoice) {
			return (TaggedChoice) obj;
		}
		if (obj != null) {
			return new TaggedChoice(PdfArray7.cast(obj));
		}
		return null;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		ElementList v = new ElementList();
		v.add(this.version);
		if (this.originatorInfo != null) {
			v.add(this.originatorInfo);
		}
		v.add(this.recipientInfos);
		v.add(this.encryptedContentInfo);
		if (this.unprotectedAttrs != null) {
			// Re-tagged implicitly as [1], mirroring the implicit read in the constructor, so a
			// decode and encode round trip keeps the same tagging.
			v.add(new PdfPrimitive(false, 1, this.unprotectedAttrs));
		}
		return new EncodedArray(v);
	}
}
