/*
 * Models a three-element ASN.1 sequence made of an integer, an AlgorithmId2 and a ContentEnvelope.
 * It decodes the sequence from a PdfArray7 and encodes it back as an EncodedArray in the same
 * order. fromObject and fromSource are the entry points for parsed input, and the public
 * constructor builds a new value with the integer fixed at 0.
 */
package com.spire.pdf.packages;

public class AlgorithmInfo
    extends ASN1Object
{
  private ContentEnvelope transform;
  private AlgorithmId2 number;
  private Asn1Integer offset;

  public ContentEnvelope getTransform()
  {
    return transform;
  }

  /**
   * Returns an existing instance unchanged, returns null for null, and treats anything else as a
   * sequence to decode.
   */
  public static AlgorithmInfo fromObject(Object obj)
  {
    if (obj instanceof AlgorithmInfo)
    {
      return (AlgorithmInfo)obj;
    }
    else if (obj != null)
    {
      return new AlgorithmInfo(PdfArray7.cast(obj));
    }


    return null;
  }

  private AlgorithmInfo(PdfArray7 seq)
  {
    // Positions 0, 1 and 2 must match the order written by toASN1Primitive; a first element that
    // is not an Asn1Integer throws ClassCastException.
    this.offset = (Asn1Integer)seq.get(0);
    this.number = AlgorithmId2.getInstance(seq.get(1));
    this.transform = ContentEnvelope.getInstance(seq.get(2));
  }

  @Override
  public AsnPrimitive toASN1Primitive()
  {
    ElementList v = new ElementList();

    v.add(this.offset);
    v.add(this.number);
    v.add(this.transform);

    return new EncodedArray(v);
  }

  public static AlgorithmInfo fromSource(PdfValueBase el, boolean isExplicit)
  {
    return fromObject(PdfArray7.fromContent(el, isExplicit));
  }

  public AlgorithmInfo(AlgorithmId2 number, ContentEnvelope transform)
  {
    this.offset = new Asn1Integer(0L);
    this.number = number;
    this.transform = transform;
  }

  public Asn1Integer getOffset()
  {
    return this.offset;
  }

  public AlgorithmId2 getNumber()
  {
    return this.number;
  }
}
