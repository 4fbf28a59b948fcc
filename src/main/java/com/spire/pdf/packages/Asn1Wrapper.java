package com.spire.pdf.packages;

public class Asn1Wrapper extends ASN1Object implements Option
{
	public Asn1Wrapper(NumericValue2 keyIdentifier)
	{
		value = keyIdentifier;
		type = null;
	}

	public Asn1Wrapper(SequenceValue other)
	{
		value = null;
		type = other;
	}

	public NumericValue2 getValue()
	{
		return value;
	}

	public SequenceValue getType()
	{
		return type;
	}

	public static Asn1Wrapper getInstance(Asn1TaggedObject obj, boolean explicit)
	{
		return getInstance(ASN1Array.fromContent(obj, explicit));
	}

	public static Asn1Wrapper getInstance(Object obj)
	{
		if (obj == null || obj instanceof Asn1Wrapper)
		{
			return (Asn1Wrapper) obj;
		}
		if (obj instanceof ASN1Array)
		{
			return new Asn1Wrapper(NumericValue2
					.getInstance(obj));
		}
		if (obj instanceof Asn1TaggedObject
				&& ((Asn1TaggedObject) obj).size() == 0)
		{
			return new Asn1Wrapper(SequenceValue.getInstance(
					((Asn1TaggedObject) obj), false));
		}
		throw new IllegalArgumentException(MatrixMessages.decode("")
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
	
	private SequenceValue type;
}
