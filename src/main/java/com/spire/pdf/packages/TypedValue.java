/*
 * Pairs an AlgorithmId with a value and encodes them as a two-element sequence: the identifier,
 * then the value inside a PdfPrimitive with 0. Parsing takes element 0 as the identifier and
 * resolves element 1.
 */
package com.spire.pdf.packages;

public class TypedValue
  extends ASN1Object
{
  private AlgorithmId type;
  private PropertyHolder2 value;

  public TypedValue(AlgorithmId type, PropertyHolder2 value)
  {
    this.type = type;
    this.value = value;
  }

  /**
   * Element 0 must be an AlgorithmId and element 1 a PdfPrimitive, otherwise the casts throw
   * ClassCastException.
   */
  private TypedValue(PdfArray7 seq)
  {
    type = (AlgorithmId)seq.get(0);
    value = ((PdfPrimitive)seq.get(1)).getResolved();
  }

  public PropertyHolder2 getValue() { return  value; }

  public AlgorithmId getType() { return  type; }

  public static TypedValue getInstance(Object obj)
  {
    if (obj instanceof TypedValue)
    {
      return (TypedValue)obj;
    }
    else if (obj != null)
    {
      return new TypedValue(PdfArray7.cast(obj));
    }

    return null;
  }

  @Override
  public AsnPrimitive toASN1Primitive()
  {
    Asn1EncodableVector meta = new Asn1EncodableVector();

    meta.add(type);
    meta.add(new PdfPrimitive(0, value));

    return new EncodedArray(meta);
  }
}
