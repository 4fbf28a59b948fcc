/*
 * Holds an optional crypt filter algorithm identifier and two octet strings, a user key and an
 * owner key, and converts between these fields and an encoded sequence. getInstance rebuilds the
 * object from a sequence of two or three elements. toASN1Primitive writes the fields back in the
 * same order the private constructor reads them, so a round trip keeps the layout.
 */
package com.spire.pdf.packages;

public class EncryptionParams extends ASN1Object {
   private AlgorithmId2 cryptFilter;
   private Asn1OctetString userKey;
   private Asn1OctetString ownerKey;

   public EncryptionParams(byte[] userKey, byte[] ownerKey) {
      this((AlgorithmId2) null, userKey, ownerKey);
   }

   public EncryptionParams(AlgorithmId2 cryptFilter, byte[] userKey, byte[] ownerKey) {
      this.cryptFilter = cryptFilter;
      this.userKey = new OctetStringValue(userKey);
      this.ownerKey = new OctetStringValue(ownerKey);
   }

   private EncryptionParams(PdfArray7 seq) {
      int seqStart = 0;
      // Only a three-element sequence carries the leading filter; a sequence of any other size is
      // read as user key at index 0 and owner key at index 1, and the filter stays null.
      if (seq.size() == 3) {
         this.cryptFilter = AlgorithmId2.getInstance(seq.get(seqStart++));
      }

      this.userKey = Asn1OctetString.getInstance(seq.get(seqStart++));
      this.ownerKey = Asn1OctetString.getInstance(seq.get(seqStart));
   }

   /**
    * Returns the same instance when given one, null for null, and otherwise casts the input to a
    * sequence and parses it.
    */
   public static EncryptionParams getInstance(Object obj) {
      if (obj instanceof EncryptionParams) {
         return (EncryptionParams) obj;
      } else {
         return obj != null ? new EncryptionParams(PdfArray7.cast(obj)) : null;
      }
   }

   public AlgorithmId2 getCryptFilter() {
      return this.cryptFilter;
   }

   public byte[] getUserKey() {
      return this.userKey.getOctets();
   }

   public byte[] getOwnerKey() {
      return this.ownerKey.getOctets();
   }

   @Override
   public AsnPrimitive toASN1Primitive() {
      ElementList v = new ElementList();
      // The filter is written only when non-null, so a null filter yields the two-element form
      // that the parser reads back without one.
      this.addIfPresent(v, this.cryptFilter);
      v.add(this.userKey);
      v.add(this.ownerKey);
      return new EncodedArray(v);
   }

   private void addIfPresent(ElementList v, PropertyHolder2 o) {
      if (o != null) {
         v.add(o);
      }

   }
}
