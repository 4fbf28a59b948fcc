/*
 * Holds the integers of an RSA private key plus an optional trailing sequence, and converts them
 * to and from an ASN.1 sequence. fromObject and fromTagged build an instance by reading the
 * elements in a fixed order: version, modulus, public and private exponents, two primes, two
 * exponents, coefficient. toASN1Primitive writes them in the same order, so the two sequences must
 * stay aligned. The public constructor always gives version 0 with no trailing sequence.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class RsaPrivateKeyStructure2 extends ASN1Object
{
	private BigInteger version;
	private BigInteger modulus;
	private BigInteger publicExponent;
	private BigInteger privateExponent;
	private BigInteger prime1;
	private BigInteger prime2;
	private BigInteger exponent1;
	private BigInteger exponent2;
	private BigInteger coefficient;
	private PdfArray7 optionalSequence = null;
	
	public BigInteger getPublicExponent() {
		return publicExponent;
	}
	public BigInteger getExponent2() {
		return exponent2;
	}

	/**
	 * Convert the passed in tagged object into an RsaPrivateKeyStructure2 instance.
	 * 
	 * @param obj the tagged object to be converted.
	 * @param explicit true if the tagged object was explicitly tagged.
	 * @return an RsaPrivateKeyStructure2 object.
	 */
	public static RsaPrivateKeyStructure2 fromTagged(
		PdfValueBase obj,
		boolean explicit) {
		// fromContent unwraps the tagged object into a sequence using the explicit flag, and
		// fromObject then parses it.
		return fromObject(PdfArray7.fromContent(obj, explicit));
	}

	/** Create from a constructed sequence.
	 * @param seq - The sequence containing the parts of the structure.
	 * @throws IllegalArgumentException if the version is incorrect.
	 */
	private RsaPrivateKeyStructure2(PdfArray7 seq) {
		Enumeration e = seq.getEnumeration();

		// Version
        BigInteger v = ((Asn1Integer) e.nextElement()).getValue();
        int vers = v.intValue();
        // Only versions 0 and 1 are accepted, and any other value is rejected before the remaining
        // fields are read.
        if (vers != 0 && vers != 1)
        {
            throw new IllegalArgumentException(StringTable.decode(""));
        }
        version = v;
		modulus = ((Asn1Integer) e.nextElement()).getValue();
		publicExponent = ((Asn1Integer) e.nextElement()).getValue();
		privateExponent =  ((Asn1Integer) e.nextElement()).getValue();
		prime1 =  ((Asn1Integer) e.nextElement()).getValue();
		prime2 =  ((Asn1Integer) e.nextElement()).getValue();
		exponent1 =  ((Asn1Integer) e.nextElement()).getValue();
		exponent2 =  ((Asn1Integer) e.nextElement()).getValue();
		coefficient =  ((Asn1Integer) e.nextElement()).getValue();
		
		// A tenth element is cast to a sequence and written back unchanged by toASN1Primitive. Any
		// elements after it are ignored.
		if (e.hasMoreElements()) {
			this.optionalSequence = (PdfArray7)e.nextElement();
		}
	}

	public BigInteger getPrime1() {
		return prime1;
	}

	public BigInteger getExponent1() {
		return exponent1;
	}

	/**
	 * This outputs the key as a sequence.
	 *
	 * @return DerSequence containing the key.
	 */
	@Override
	public AsnPrimitive toASN1Primitive() {
		ElementList v = new ElementList();

		// The version is written from the stored value, so a parsed version 1 key encodes as
		// version 1 again.
		v.add(new Asn1Integer(this.version));  // version
		v.add(new Asn1Integer(getModulus()));
		v.add(new Asn1Integer(getPublicExponent()));
		v.add(new Asn1Integer(getPrivateExponent()));
		v.add(new Asn1Integer(getPrime1()));
		v.add(new Asn1Integer(getPrime2()));
		v.add(new Asn1Integer(getExponent1()));
		v.add(new Asn1Integer(getExponent2()));
		v.add(new Asn1Integer(getCoefficient()));
		
		if (this.optionalSequence != null)
		{
			v.add(this.optionalSequence);
		}

		return new EncodedArray(v);
	}

	public BigInteger getVersion() {
		return version;
	}

	public RsaPrivateKeyStructure2(
		BigInteger  modulus,
		BigInteger  publicExponent,
		BigInteger  privateExponent,
		BigInteger  prime1,
		BigInteger  prime2,
		BigInteger  exponent1,
		BigInteger  exponent2,
		BigInteger  coefficient)
	{
		// Keys built this way have no optional sequence, so they encode as exactly nine integers.
		this.version = BigInteger.valueOf(0);
		this.modulus = modulus;
		this.publicExponent = publicExponent;
		this.privateExponent = privateExponent;
		this.prime1 = prime1;
		this.prime2 = prime2;
		this.exponent1 = exponent1;
		this.exponent2 = exponent2;
		this.coefficient = coefficient;
	}
	
	public BigInteger getCoefficient() {
		return coefficient;
	}

	/**
	 * An existing instance is returned as it is, and null input returns null.
	 */
	public static RsaPrivateKeyStructure2 fromObject(Object o) {
		if (o instanceof RsaPrivateKeyStructure2)
		{
			return (RsaPrivateKeyStructure2)o;
		}
		else if (o != null)
		{
			return new RsaPrivateKeyStructure2(PdfArray7.cast(o));
		}
		return null;
	}

	public BigInteger getModulus() {
		return modulus;
	}

	public BigInteger getPrivateExponent() {
		return privateExponent;
	}

	public BigInteger getPrime2() {
		return prime2;
	}

}
