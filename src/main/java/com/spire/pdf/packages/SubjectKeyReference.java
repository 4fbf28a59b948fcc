/*
 * Builds the structure from a sequence or encodes it back to one. The parser takes the key
 * identifier from the first element, then a date only if the next element is a CatalogSpec, then
 * treats any element left over as the other attribute. toASN1Primitive writes the same order and
 * leaves out absent parts, so a parsed value encodes back to the same element order.
 */
package com.spire.pdf.packages;

/**
 * A recipient key identifier (CMS, RFC 5652, 6.2.2): the recipient's subject key identifier,
 * with an optional date and other key attribute.
 */
public class SubjectKeyReference extends ASN1Object
{
	private Asn1OctetString keyIdentifier;
	private CatalogSpec date;
	private PropertyHolder2 other;

	public SubjectKeyReference(Asn1OctetString keyIdentifier, CatalogSpec date, PropertyHolder2 other)
	{
		this.keyIdentifier = keyIdentifier;
		this.date = date;
		this.other = other;
	}

	private SubjectKeyReference(PdfArray7 seq)
	{
		keyIdentifier = Asn1OctetString.getInstance(seq.get(0));
		int index = 1;
		// When the second element is not a CatalogSpec, index stays 1 and that element becomes the
		// other attribute.
		if (seq.size() > index && seq.get(index).getResources() instanceof CatalogSpec)
		{
			date = CatalogSpec.getInstance(seq.get(index++));
		}
		if (seq.size() > index)
		{
			other = seq.get(index);
		}
	}

	public static SubjectKeyReference getInstance(PdfValueBase obj, boolean explicit)
	{
		return getInstance(PdfArray7.fromContent(obj, explicit));
	}

	public static SubjectKeyReference getInstance(Object obj)
	{
		// Null and an existing instance are returned as they are; anything else must cast to a
		// sequence.
		if (obj == null || obj instanceof SubjectKeyReference)
		{
			return (SubjectKeyReference) obj;
		}
		return new SubjectKeyReference(PdfArray7.cast(obj));
	}

	public Asn1OctetString getKeyIdentifier()
	{
		return keyIdentifier;
	}

	@Override
	public AsnPrimitive toASN1Primitive()
	{
		ElementList v = new ElementList();
		v.add(keyIdentifier);
		if (date != null)
		{
			v.add(date);
		}
		if (other != null)
		{
			v.add(other);
		}
		return new EncodedArray(v);
	}
}
