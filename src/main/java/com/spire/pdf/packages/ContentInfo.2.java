/*
 * Wraps a two-part sequence: an octet string, read first, and an algorithm identifier, read
 * second. getInstance returns an existing ContentInfo as is, builds one from any other non-null
 * object through PdfArray7.cast, and gives null for null. toSequence writes the two parts back in
 * the same order as a DER sequence.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class ContentInfo extends Asn1Encodable
{
  private Asn1OctetString contentType;
  private AlgorithmId contentValue;

  public AlgorithmId getContent()
  {
    return this.contentValue;
  }

  public static ContentInfo getInstance(Object obj)
  {
    if ((obj instanceof ContentInfo)) {
      return (ContentInfo)obj;
    }
    else if (obj != null) {
      return new ContentInfo(PdfArray7.cast(obj));
    }

    return null;
  }

  public byte[] getContentData()
  {
    return this.contentType.getOctets();
  }

  @Override
  public AsnPrimitive toSequence()
  {
    ElementList elements = new ElementList();

    elements.add(this.contentType);
    elements.add(this.contentValue);

    return new DerEncoder(elements);
  }

  public static ContentInfo getInstanceFrom(PdfValueBase obj, boolean explicit)
  {
    return getInstance(PdfArray7.fromContent(obj, explicit));
  }

  public ContentInfo(PdfArray7 sequence) {
    Enumeration e = sequence.getEnumeration();

    // The sequence must hold these two types in this order. If it does not, the casts throw
    // ClassCastException.
    this.contentType = ((Asn1OctetString)e.nextElement());
    this.contentValue = ((AlgorithmId)e.nextElement());
  }
}
