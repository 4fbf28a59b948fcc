/*
 * Holds up to two optional values that are read from or written to an encoded sequence. The
 * private constructor sorts each element by its type rather than its position. toASN1Primitive
 * writes the first value before the second and leaves out any that is null.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class DualValueSequence extends ASN1Object {
   private ParameterPair firstValue;
   private ContextTag secondValue;

   public ParameterPair getFirstValue() {
      return this.firstValue;
   }

   @Override
   public AsnPrimitive toASN1Primitive() {
      ElementList v = new ElementList();
      if (this.firstValue != null) {
         v.add(this.firstValue);
      }

      if (this.secondValue != null) {
         v.add(this.secondValue);
      }

      return new EncodedArray(v);
   }

   public ContextTag getSecondValue() {
      return this.secondValue;
   }

   private DualValueSequence(PdfArray7 sequence) {
      Enumeration e = sequence.getEnumeration();
      while (e.hasMoreElements()) {
         PropertyHolder2 o = (PropertyHolder2)e.nextElement();
         // ContextTag or TextProvider elements become the second value, and ParameterPair or
         // PdfArray7 elements become the first; anything else throws with its class name. When a
         // kind repeats, the later element overwrites the earlier one.
         if (!(o instanceof ContextTag) && !(o instanceof TextProvider)) {
            if (!(o instanceof ParameterPair) && !(o instanceof PdfArray7)) {
               throw new IllegalArgumentException(PasswordEncryptorBuilder.messagePrefix("") + o.getClass().getName());
            }

            this.firstValue = ParameterPair.getInstance(o);
         } else {
            this.secondValue = ContextTag.of(o);
         }
      }

   }

   public static DualValueSequence getInstance(Object objp) {
      if (objp instanceof DualValueSequence) {
         return (DualValueSequence)objp;
      } else {
         // Null gives null; any other object must be accepted by PdfArray7.cast.
         return objp != null ? new DualValueSequence(PdfArray7.cast(objp)) : null;
      }
   }

   public DualValueSequence(ParameterPair firstValue, ContextTag secondValue) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }
}
