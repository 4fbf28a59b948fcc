package com.spire.pdf.packages;

public class AlgorithmEntry extends ASN1Object {

	private Asn1Integer subtype;

	private RecipientIdentifier algorithm;

	private AlgorithmId2 flags;

	private Asn1OctetString dictionary;

	public AlgorithmEntry(RecipientIdentifier algorithm, AlgorithmId2 flags, Asn1OctetString dictionary) {
		if (algorithm.getParameters() instanceof PdfValueBase) {
			this.subtype = new Asn1Integer(2L);
		} else {
			this.subtype = new Asn1Integer(0L);
		}

		this.algorithm = algorithm;
		this.flags = flags;
		this.dictionary = dictionary;
	}

	public AlgorithmEntry(PdfArray7 seq) {
		this.subtype = (Asn1Integer) seq.get(0);
		this.algorithm = RecipientIdentifier.from(seq.get(1));
		this.flags = AlgorithmId2.getInstance(seq.get(2));
		this.dictionary = (Asn1OctetString) seq.get(3);
	}

	public Asn1Integer getSubtype() {
		return subtype;
	}

	public RecipientIdentifier getAlgorithm() {
		return algorithm;
	}

	public AlgorithmId2 getFlags() {
		return flags;
	}

	public Asn1OctetString getDictionary() {
		return dictionary;
	}

	public static AlgorithmEntry from(Object obj) {
		if (obj instanceof AlgorithmEntry) {
			return (AlgorithmEntry) obj;
		} else if (obj != null) {
			return new AlgorithmEntry(PdfArray7.cast(obj));
		}

		return null;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		ElementList v = new ElementList();
		v.add(subtype);
		v.add(algorithm);
		v.add(flags);
		v.add(dictionary);
		return (new EncodedArray(v));
	}
}
