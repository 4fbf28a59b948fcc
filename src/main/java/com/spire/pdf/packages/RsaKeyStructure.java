/*
 * Models an ASN.1 sequence of an AlgorithmSet, an integer and an optional bit string; getInstance
 * and getTagged parse sequences into it, and toASN1Primitive writes the elements back in the same
 * order.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class RsaKeyStructure extends ASN1Object {

	public Asn1Integer modulus;
	public AlgorithmSet	algorithm;
	public BitStringValue	parameters;

	public RsaKeyStructure(Algorithm algid, BigInteger modulus) {
		// Wraps the bare Algorithm in AlgorithmWrapper and AlgorithmSet; parameters stays null, so
		// the encoding has two elements.
		this(new AlgorithmSet(new AlgorithmWrapper(algid)), new Asn1Integer(modulus));
	}

	public Asn1Integer getModulus() {
		return modulus;
	}
	public static RsaKeyStructure getTagged(PdfValueBase obj, boolean explicit) {
		// The explicit flag goes to PdfArray7.fromContent, whose sequence getInstance then parses.
		return getInstance(PdfArray7.fromContent(obj, explicit));
	}
	/**
	 * @return the algorithmIdentifier
	 */
	public AlgorithmSet getAlgorithm() {
		return algorithm;
	}

	/** The issuer, under the name the certificate selector uses. */
	public AlgorithmSet getCRLIssuer() {
		return algorithm;
	}

	/** The serial number, under the name the certificate selector uses. */
	public Asn1Integer getFullName() {
		return modulus;
	}

	/** The serial number, under the name the certificate holder uses. */
	public Asn1Integer getPublicKey() {
		return modulus;
	}

	/** The issuer, under the name the certificate holder uses. */
	public AlgorithmSet getSignatureAlgorithm() {
		return algorithm;
	}

	private RsaKeyStructure(PdfArray7 seq) {
		// Any size other than 2 or 3 is rejected, with the size appended to the message.
		if (seq.size() != 2 && seq.size() != 3) {
			throw new IllegalArgumentException(ResourceStrings.decode("") + seq.size());
		}
		this.algorithm = AlgorithmSet.getInstance(seq.get(0));
		this.modulus = Asn1Integer.getInstance(seq.get(1));
		if (seq.size() == 3) {
			this.parameters = BitStringValue.fromObject(seq.get(2));
		}
	}
	public static RsaKeyStructure getInstance(Object obj) {
		// An existing instance is returned as is, null gives null, and anything else must pass
		// PdfArray7.cast before its elements are parsed.
		if (obj instanceof RsaKeyStructure) {
			return (RsaKeyStructure)obj;
		} else if (obj != null) {
			return new RsaKeyStructure(PdfArray7.cast(obj));
		}
		return null;
	}
	public BitStringValue getParameters() {
		return parameters;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		ElementList v = new ElementList();
		v.add(algorithm);
		v.add(modulus);
		// The third element is written only when present, so a structure read from two elements
		// encodes back to two.
		if (this.parameters != null) {
			v.add(parameters);
		}
		return new EncodedArray(v);
	}
	public RsaKeyStructure(AlgorithmSet algid, Asn1Integer modulus) {
		this.algorithm = algid;
		this.modulus = modulus;
	}
	public RsaKeyStructure(AlgorithmSet algid, BigInteger modulus) {
		this(algid, new Asn1Integer(modulus));
	}
}
