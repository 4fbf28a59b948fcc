/*
 * Holds a digest together with its algorithm identifier as a two-element ASN.1 sequence, with the
 * algorithm first and the octets second. toASN1Primitive writes the elements in that order, and
 * the private constructor reads them back in the same order.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class DigestInfo
extends ASN1Object
{

	private Asn1OctetString digest;
	private AlgorithmId2 algorithm;

	@Override
	public AsnPrimitive toASN1Primitive()
	{
		ElementList elements = new ElementList();
		elements.add(algorithm);
		elements.add(digest);
		return new EncodedArray(elements);
	}

	public static DigestInfo getInstance(Object obj)
	{
		if(obj instanceof DigestInfo)
			return (DigestInfo)obj;
		if(obj != null)
			return new DigestInfo(PdfArray7.cast(obj));
		else
			return null;
	}

	/**
	 * Needs at least two elements, because Enumeration.nextElement throws NoSuchElementException
	 * when they run out.
	 */
	private DigestInfo(PdfArray7 seq)
	{
		Enumeration e = seq.getEnumeration();
		algorithm = AlgorithmId2.getInstance(e.nextElement());
		digest = Asn1OctetString.getInstance(e.nextElement());
	}

	public AlgorithmId2 getAlgorithm()
	{
		return algorithm;
	}

	public byte[] getDigest()
	{
		return digest.getOctets();
	}

	public DigestInfo(AlgorithmId2 algId, byte digest[])
	{
		algorithm = algId;
		this.digest = new OctetStringValue(digest);
	}
}
