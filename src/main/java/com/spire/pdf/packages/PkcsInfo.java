/*
 * Holds four ASN.1 fields, each with a default, and converts between them and an encoded sequence.
 * Parsing starts from the defaults and fills one field per tagged element, chosen by its size(): 0
 * to 3 for curve, generator, order and cofactor. Elements may come in any order, a repeated one
 * keeps the last value, and missing ones stay at their default. Encoding writes only fields that
 * differ from their defaults, each as an explicit tag with the same number, so a default-built
 * object encodes as an empty sequence.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class PkcsInfo extends ASN1Object {
	public static final AlgorithmId2 DEFAULT_CURVE = new AlgorithmId2(
			AlgorithmConstants.SHA1,
			NullObject.INSTANCE);
	/**
	 * The default generator carries the default curve as its parameter.
	 */
	public static final AlgorithmId2 DEFAULT_GENERATOR =
			new AlgorithmId2(
					AlgorithmIds.ID_MGF1,
					PkcsInfo.DEFAULT_CURVE);
	public static final Asn1Integer DEFAULT_ORDER = new Asn1Integer(20L);
	public static final Asn1Integer DEFAULT_COFACTOR = new Asn1Integer(1L);
	private AlgorithmId2 curve;
	private AlgorithmId2 generator;
	private Asn1Integer order;
	private Asn1Integer cofactor;

	public PkcsInfo(AlgorithmId2 curve, AlgorithmId2 generator,
			Asn1Integer order, Asn1Integer cofactor) {
		this.curve = curve;
		this.generator = generator;
		this.order = order;
		this.cofactor = cofactor;
	}

	public PkcsInfo() {
		this.curve = DEFAULT_CURVE;
		this.generator = DEFAULT_GENERATOR;
		this.order = DEFAULT_ORDER;
		this.cofactor = DEFAULT_COFACTOR;
	}

	public static PkcsInfo getInstance(Object obj) {
		if (obj instanceof PkcsInfo) {
			return (PkcsInfo) obj;
		}

		if (obj != null) {
			return new PkcsInfo(PdfArray7.cast(obj));
		}

		return null;
	}

	private PkcsInfo(PdfArray7 seq) {
		curve = DEFAULT_CURVE;
		generator = DEFAULT_GENERATOR;
		order = DEFAULT_ORDER;
		cofactor = DEFAULT_COFACTOR;

		for (int i = 0; i != seq.size(); i++) {
			// Every element must be tagged; any other element makes this cast throw
			// ClassCastException.
			PdfValueBase tagged =
					(PdfValueBase) seq.get(i);

			switch (tagged.size()) {
			case 0:
				curve = AlgorithmId2.fromTagged(tagged, true);
				break;
			case 1:
				generator = AlgorithmId2.fromTagged(tagged, true);
				break;
			case 2:
				order = Asn1Integer.fromTagged(tagged, true);
				break;
			case 3:
				cofactor = Asn1Integer.fromTagged(tagged, true);
				break;
			default:
				throw new IllegalArgumentException(
						MessageTexts.lookup(""));
			}
		}
	}

	public AlgorithmId2 getCurve() {
		return curve;
	}

	public AlgorithmId2 getGenerator() {
		return generator;
	}

	public BigInteger getOrder() {
		return order.getValue();
	}

	public BigInteger getCofactor() {
		return cofactor.getValue();
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		ElementList v = new ElementList();

		if (!curve.equals(DEFAULT_CURVE)) {
			v.add(new PdfPrimitive(true, 0, curve));
		}

		if (!generator.equals(DEFAULT_GENERATOR)) {
			v.add(new PdfPrimitive(true, 1, generator));
		}

		if (!order.equals(DEFAULT_ORDER)) {
			v.add(new PdfPrimitive(true, 2, order));
		}

		if (!cofactor.equals(DEFAULT_COFACTOR)) {
			v.add(new PdfPrimitive(true, 3, cofactor));
		}

		return new EncodedArray(v);
	}
}
