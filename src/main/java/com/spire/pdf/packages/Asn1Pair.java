/*
 * Pairs an octet string with an integer count as a two-element ASN.1 sequence, written data first,
 * then count, in the order the sequence constructor reads it back.
 */
package com.spire.pdf.packages;

public class Asn1Pair
  extends ASN1Object
{
  public Asn1OctetString data;
  public Asn1Integer count;

  public static Asn1Pair getInstance(Object obj) {
    if (obj instanceof Asn1Pair)
      return (Asn1Pair)obj;
    if (obj != null) {
      // Any other non-null object goes through PdfArray7.cast; only null yields null.
      return new Asn1Pair(PdfArray7.cast(obj));
    }
    return null;
  }

  public Asn1Pair(PdfArray7 seq) {
    // Element 0 must be an octet string and element 1 an integer, or these casts throw
    // ClassCastException.
    this.data = (Asn1OctetString)seq.get(0);
    this.count = (Asn1Integer)seq.get(1);
  }

  @Override
  public AsnPrimitive toASN1Primitive() {
    Asn1EncodableVector vector = new Asn1EncodableVector();
    vector.add(this.data);
    vector.add(this.count);

    return new EncodedArray(vector);
  }

  public int getCount() {
    return this.count.getValue().intValue();
  }

  public byte[] getData() {
    return this.data.getOctets();
  }

  public Asn1Pair(byte[] data, int count) {
    this.data = new OctetStringValue(data);
    this.count = new Asn1Integer(count);
  }
}
