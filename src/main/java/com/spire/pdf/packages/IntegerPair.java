package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class IntegerPair extends ASN1Object {
   public Asn1Integer second;
   public Asn1Integer first;

   public static IntegerPair wrap(Object obj) {
      return obj instanceof IntegerPair?(IntegerPair)obj:(obj != null?new IntegerPair(PdfArray7.cast(obj)):null);
   }

   public BigInteger getSecondValue() {
      return this.second.getValue();
   }

   private IntegerPair(PdfArray7 sequence) {
      Enumeration elements = sequence.getEnumeration();
      this.first = (Asn1Integer)elements.nextElement();
      this.second = (Asn1Integer)elements.nextElement();
   }

   public BigInteger getFirstValue() {
      return this.first.getValue();
   }

   @Override
   public AsnPrimitive toASN1Primitive() {
      ElementList elements = new ElementList();
      elements.add(this.first);
      elements.add(this.second);
      return new SequenceBase(elements);
   }

   public IntegerPair(BigInteger first, BigInteger second) {
      this.first = new Asn1Integer(first);
      this.second = new Asn1Integer(second);
   }
}
