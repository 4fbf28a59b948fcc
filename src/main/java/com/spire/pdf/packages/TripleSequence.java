/*
 * Holds a three-part sequence of a CertListInfo, an AlgorithmId2 and a BitStringValue. The parts
 * are read in that order from a three-element array and written back in the same order as an
 * EncodedArray. getInstance returns an existing instance unchanged, wraps any other non-null
 * object, and returns null for null. Several getters pass through to the first part.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class TripleSequence extends ASN1Object
{
	public CertListInfo first;
	public AlgorithmId2 second;
	public BitStringValue third;

	public boolean hashComputed = false;
	public int cachedHash;

	public static TripleSequence fromSource(PdfValueBase obj, boolean explicit)
	{
		return getInstance(PdfArray7.fromContent(obj, explicit));
	}

	public static TripleSequence getInstance(
		Object obj)
	{
		if (obj instanceof TripleSequence)
		{
			return (TripleSequence)obj;
		}
		else if (obj != null)
		{
			return new TripleSequence(PdfArray7.cast(obj));
		}

		return null;
	}

	public TripleSequence(PdfArray7 obj)
	{
		// Any other element count throws IllegalArgumentException.
		if (obj.size() == 3)
		{
			this.first = CertListInfo.getInstance(obj.get(0));
			this.second = AlgorithmId2.getInstance(obj.get(1));		
			this.third = BitStringValue.fromObject(obj.get(2));
		}
		else
		{
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
	}

	public TaggedSequence[] getFirstItems() {
		return first.getEntries();
	}
	
	public DateValue getFirstDate() {
		return first.getDate();
	}
	
	public DateValue getFirstSpan() {
		return first.getSpan();
	}
	
	public Algorithm getFirstValue() {
		return first.getIdentifier();
	}
	
	public int getFirstCount() {
		return first.getCount();
	}

	public AlgorithmId2 getSecond() {
		return second;
	}

	public BitStringValue getThird() {
		return third;
	}

	public CertListInfo getFirst() {
		return first;
	}

	@Override
	public AsnPrimitive toASN1Primitive()
	{
		ElementList v = new ElementList();
		v.add(this.first);
		v.add(this.second);
		v.add(this.third);
		return new EncodedArray(v);
	}
	
	public Enumeration getObjects() {
		return first.getElements(); 
	}

	@Override
	public int hashCode()
	{
		// The superclass hash is computed on first use and then reused, so later changes to the
		// public fields do not change it.
		if (!this.hashComputed)
		{
			this.cachedHash = super.hashCode();
			this.hashComputed = true;
		}

		return this.cachedHash;
	}
}
