/*
 * Holds an octet string, optionally preceded by an integer, and encodes it as a sequence of one or
 * two elements. Reading decides by size: one element means only the octets, and anything else puts
 * the integer first. Writing mirrors this by leaving out the integer when it is null.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class IntegerOctets extends ASN1Object {
   public Asn1Integer lengthValue;
   public Asn1OctetString dataString;

   public static IntegerOctets getInstance(Object obj) {
      if (obj instanceof IntegerOctets) {
         return (IntegerOctets)obj;
      } else {
         return obj != null ? new IntegerOctets(PdfArray7.cast(obj)) : null;
      }
   }

   private IntegerOctets(PdfArray7 seq) {
      // Any size other than 1 is read as integer then octets; the casts throw ClassCastException
      // if the element types differ.
      if (seq.size() == 1) {
         this.lengthValue = null;
         this.dataString = (Asn1OctetString)seq.get(0);
      } else {
         this.lengthValue = (Asn1Integer)seq.get(0);
         this.dataString = (Asn1OctetString)seq.get(1);
      }

   }

   public IntegerOctets(byte[] octets) {
      this.lengthValue = null;
      this.dataString = new OctetStringValue(octets);
   }

   public IntegerOctets(int maxLength, byte[] octets) {
      this.lengthValue = new Asn1Integer(maxLength);
      this.dataString = new OctetStringValue(octets);
   }

   /**
    * Returns null when the integer was absent, so callers must check before use.
    */
   public BigInteger getLength() {
      return this.lengthValue == null ? null : this.lengthValue.getValue();
   }

   public byte[] getDataBytes() {
      return this.dataString.getOctets();
   }

   @Override
   public AsnPrimitive toASN1Primitive() {
      ElementList v = new ElementList();
      if (this.lengthValue != null) {
         v.add(this.lengthValue);
      }

      v.add(this.dataString);
      return new EncodedArray(v);
   }
}
