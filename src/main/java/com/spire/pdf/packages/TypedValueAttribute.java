package com.spire.pdf.packages;

/**
 * One attribute of a relative distinguished name (X.501 AttributeTypeAndValue): the attribute's
 * type and its value, in a plain SEQUENCE. {@link ValueListBuilder} builds X.500 names from these;
 * it names them after {@link TypedValue}, whose value is tagged [0] explicitly.
 */
public class TypedValueAttribute extends ASN1Object
{
  private AlgorithmId type;
  private PropertyHolder2 value;

  public TypedValueAttribute(AlgorithmId type, PropertyHolder2 value)
  {
    this.type = type;
    this.value = value;
  }

  /** Gets the attribute from an attribute or its ASN.1 SEQUENCE of type and value. */
  public static TypedValueAttribute getInstance(Object obj)
  {
    if (obj instanceof TypedValueAttribute)
    {
      return (TypedValueAttribute)obj;
    }
    // Anything else is read as a sequence with the type at index 0 and the value at index 1.
    // Another class at index 0 throws ClassCastException.
    PdfArray7 seq = PdfArray7.cast(obj);
    return new TypedValueAttribute((AlgorithmId)seq.get(0), seq.get(1));
  }

  /** The attribute's type. */
  public AlgorithmId getKey()
  {
    return type;
  }

  /** The attribute's value. */
  public PropertyHolder2 getValue()
  {
    return value;
  }

  @Override
  public AsnPrimitive toASN1Primitive()
  {
    // The encoding is type then value, the order getInstance reads back.
    Asn1EncodableVector v = new Asn1EncodableVector();

    v.add(type);
    v.add(value);

    return new EncodedArray(v);
  }
}
