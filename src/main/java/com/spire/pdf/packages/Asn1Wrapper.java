/*
 * Holds exactly one of two alternatives, a NumericValue2 or a SubjectKeyReference, picked by which
 * constructor runs while the other field stays null. getInstance chooses the alternative from the
 * runtime type of its input, and toASN1Primitive encodes whichever one is set.
 */
package com.spire.pdf.packages;

public class Asn1Wrapper extends ASN1Object implements Convertible
{
	public Asn1Wrapper(NumericValue2 keyIdentifier)
	{
		value = keyIdentifier;
		type = null;
	}

	public Asn1Wrapper(SubjectKeyReference other)
	{
		value = null;
		type = other;
	}

	public NumericValue2 getValue()
	{
		return value;
	}

	public SubjectKeyReference getType()
	{
		return type;
	}

	public static Asn1Wrapper getInstance(PdfValueBase obj, boolean explicit)
	{
		return getInstance(PdfArray7.fromContent(obj, explicit));
	}

	/**
	 * The checks run in order: null or an existing wrapper is returned as is, a PdfArray7 becomes
	 * the numeric alternative, and only a PdfValueBase of size 0 becomes the reference
	 * alternative; anything else throws.
	 */
	public static Asn1Wrapper getInstance(Object obj)
	{
		if (obj == null || obj instanceof Asn1Wrapper)
		{
			return (Asn1Wrapper) obj;
		}
		if (obj instanceof PdfArray7)
		{
			return new Asn1Wrapper(NumericValue2
					.getInstance(obj));
		}
		if (obj instanceof PdfValueBase
				&& ((PdfValueBase) obj).size() == 0)
		{
			return new Asn1Wrapper(SubjectKeyReference.getInstance(
					((PdfValueBase) obj), false));
		}
		throw new IllegalArgumentException(ResourceStrings.decode("")
				+ obj.getClass().getName());
	}

	@Override
	public AsnPrimitive toASN1Primitive()
	{
		if (value != null)
		{
			return value.toASN1Primitive();
		}
		return new PdfPrimitive(false, 0, type);
	}

	private NumericValue2 value;
	
	private SubjectKeyReference type;
}
