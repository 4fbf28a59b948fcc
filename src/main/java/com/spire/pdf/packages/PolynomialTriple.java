/*
 * Holds three ProductFormPolynomial factors and applies them as a product form: the result for an
 * input is the second factor applied to the first factor's result, plus the third factor applied
 * to the original input. The concat and getTransform methods build the matching IntArrayHolder in
 * the same shape, chaining first and second and attaching the third as the tail. Serialization
 * writes the three factors back to back as first, second, third, which is the order fromStream
 * reads them.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;

public class PolynomialTriple implements ColorTransform {
   private ProductFormPolynomial second;
   private ProductFormPolynomial third;
   private ProductFormPolynomial first;

   public PolynomialTriple(ProductFormPolynomial f1, ProductFormPolynomial f2, ProductFormPolynomial f3) {
      this.first = f1;
      this.second = f2;
      this.third = f3;
   }

   public static PolynomialTriple fromBytes(byte[] input, int n, int df1, int df2, int df3, int dg3) throws IOException {
      return fromStream(new ByteArrayInputStream(input), n, df1, df2, df3, dg3);
   }

   /**
    * All three factors read from the same stream in sequence, so the byte layout must match
    * toBytes. The first two factors use their d value for both counts, while the third takes df3
    * and dg3.
    */
   public static PolynomialTriple fromStream(InputStream res, int n, int df1, int df2, int df3, int dg3) throws IOException {
      ProductFormPolynomial F1 = ProductFormPolynomial.fromStream(res, n, df1, df1);
      ProductFormPolynomial F2 = ProductFormPolynomial.fromStream(res, n, df2, df2);
      ProductFormPolynomial F3 = ProductFormPolynomial.fromStream(res, n, df3, dg3);
      return new PolynomialTriple(F1, F2, F3);
   }

   public static PolynomialTriple random(int N, int df1, int df2, int df3, int dg3, SecureRandom random) {
      ProductFormPolynomial F1 = ProductFormPolynomial.random(N, df1, df1, random);
      ProductFormPolynomial F2 = ProductFormPolynomial.random(N, df2, df2, random);
      ProductFormPolynomial F3 = ProductFormPolynomial.random(N, df3, dg3, random);
      return new PolynomialTriple(F1, F2, F3);
   }

   @Override
   public BigPolynomial transformRect(BigPolynomial dIntegers) {
      BigPolynomial b1 = this.first.transformRect(dIntegers);
      BigPolynomial b2 = this.second.transformRect(b1);
      BigPolynomial b3 = b2;
      b2.add(this.third.transformRect(dIntegers));
      return b3;
   }

   @Override
   public IntArrayHolder getTransform() {
      IntArrayHolder ji = this.first.concat(this.second.getTransform());
      ji.setTail(this.third.getTransform());
      return ji;
   }

   @Override
   public IntArrayHolder scale(IntArrayHolder p2, int cappedNormWeight1) {
      IntArrayHolder ji = this.concat(p2);
      ji.shift(cappedNormWeight1);
      return ji;
   }

   @Override
   public IntArrayHolder concat(IntArrayHolder p2) {
      // The third factor gets the original p2, not ji, and its result becomes the tail of the
      // chained holder.
      IntArrayHolder ji = this.first.concat(p2);
      IntArrayHolder ji1 = this.second.concat(ji);
      IntArrayHolder ji2 = ji1;
      ji1.setTail(this.third.concat(p2));
      return ji1;
   }

   public byte[] toBytes() {
      byte[] a = this.first.toByteArray();
      byte[] b = this.second.toByteArray();
      byte[] c = this.third.toByteArray();
      // copyOf sizes the buffer for all three parts and fills in the first; the other two are
      // copied directly after it.
      byte[] bytes = ByteArrays.copyOf(a, a.length + b.length + c.length);
      System.arraycopy(b, 0, bytes, a.length, b.length);
      System.arraycopy(c, 0, bytes, a.length + b.length, c.length);
      return bytes;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else if (this.getClass() != obj.getClass()) {
         return false;
      } else {
         PolynomialTriple other = (PolynomialTriple)obj;
         if (this.first == null) {
            if (other.first != null) {
               return false;
            }
         } else if (!this.first.equals(other.first)) {
            return false;
         }

         if (this.second == null) {
            if (other.second != null) {
               return false;
            }
         } else if (!this.second.equals(other.second)) {
            return false;
         }

         if (this.third == null) {
            return other.third == null;
         } else {
            return this.third.equals(other.third);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = 1;
      result = 31 * result + (this.first == null ? 0 : this.first.hashCode());
      result = 31 * result + (this.second == null ? 0 : this.second.hashCode());
      return 31 * result + (this.third == null ? 0 : this.third.hashCode());
   }
}
