package com.spire.pdf.packages;

/**
 * A relative distinguished name of an X.500 name: a SET of one or more attribute types and values.
 * Not PdfArray, the PDF array that keeps that name.
 */
public class RelativeName extends ASN1Object
{
	private final ArrayDecoder values;

	private RelativeName(ArrayDecoder values)
	{
		this.values = values;
	}

	/** Gets the relative name from a relative name or its ASN.1 SET; null gives null. */
	public static RelativeName getInstance(Object obj)
	{
		if (obj == null || obj instanceof RelativeName)
		{
			// An existing instance is returned itself, not copied.
			return (RelativeName) obj;
		}
		return new RelativeName(ArrayDecoder.fromObject(obj));
	}

	/** Whether the relative name holds more than one attribute. */
	public boolean isMultiple()
	{
		return values.size() > 1;
	}

	/** The first attribute, or null when the set is empty. */
	public TypedValueAttribute first()
	{
		// Null on an empty set, instead of failing on index 0.
		return values.size() == 0 ? null : TypedValueAttribute.getInstance(values.getElement(0));
	}

	/** All the attributes, in the set's order. */
	public TypedValueAttribute[] toArray()
	{
		// A new array on every call; changing it does not change the set.
		TypedValueAttribute[] result = new TypedValueAttribute[values.size()];
		for (int i = 0; i != result.length; i++)
		{
			result[i] = TypedValueAttribute.getInstance(values.getElement(i));
		}
		return result;
	}

	@Override
	public AsnPrimitive toASN1Primitive()
	{
		// The held set itself, not a copy.
		return values;
	}
}
