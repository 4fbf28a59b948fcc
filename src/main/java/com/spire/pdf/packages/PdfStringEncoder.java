/*
 * Holds a permutation of 0..n-1. It can be built as the identity, at random, from an int array or
 * from bytes, and it supports composition, inversion and serialization to bytes. The constructors
 * that take outside values check them with isPermutation, so the elements stay a valid
 * permutation. toBytes writes the size followed by fixed-width entries, the same layout the byte
 * constructor reads back. decodeXor is a separate static string helper that does not touch the
 * elements.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;
import java.util.Arrays;

public class PdfStringEncoder {
   private int[] elements;

   public PdfStringEncoder(int n) {
      if (n <= 0) {
         throw new IllegalArgumentException(TypeHandlerRegistry.transformChars(""));
      } else {
         this.elements = new int[n];
         // Builds the identity, where position i holds i. An n of zero or less is rejected above.
         for (int i = n - 1; i >= 0; --i) {
            this.elements[i] = i;
         }
      }
   }

   public PdfStringEncoder(byte[] PermutationID) {
      // At least one byte beyond the four-byte size field is required.
      if (PermutationID.length <= 4) {
         throw new IllegalArgumentException(MessageTable.getMessage(""));
      } else {
         int size = LittleEndianCodec2.readIntAt(PermutationID, 0);
         // The entry width comes from the largest value, size - 1. The total length must match it
         // exactly, so truncated or padded input is rejected.
         int width = BitMath.bitsNeeded(size - 1);
         if (PermutationID.length != 4 + size * width) {
            throw new IllegalArgumentException(TypeHandlerRegistry.transformChars(""));
         } else {
            this.elements = new int[size];
            for (int i = 0; i < size; ++i) {
               this.elements[i] = LittleEndianCodec2.readPartialInt(PermutationID, 4 + i * width, width);
            }

            // Duplicate or out-of-range values are rejected after decoding.
            if (!this.isPermutation(this.elements)) {
               throw new IllegalArgumentException(MessageTable.getMessage(""));
            }
         }
      }
   }

   public byte[] toBytes() {
      int size = this.elements.length;
      // Uses the same width rule as the byte constructor, so the output parses back to an equal
      // permutation.
      int width = BitMath.bitsNeeded(size - 1);
      byte[] bytes = new byte[4 + size * width];

      LittleEndianCodec2.writeInt(size, bytes, 0);
      for (int i = 0; i < size; ++i) {
         LittleEndianCodec2.writePartialInt(this.elements[i], bytes, 4 + i * width, width);
      }

      return bytes;
   }

   public PdfStringEncoder(int k, SecureRandom SR) {
      if (k <= 0) {
         throw new IllegalArgumentException(TypeHandlerRegistry.transformChars(""));
      } else {
         this.elements = new int[k];
         int[] remaining = new int[k];
         for (int i = 0; i < k; ++i) {
            remaining[i] = i;
         }

         // Draws each element at random from the values not yet taken.
         int index = 0;

         int available;
         int last;
         int pick;
         for (available = k; index < k; available = last) {
            last = available;
            pick = ErrorTextA.nextIntBounded(SR, available);
            --last;
            this.elements[index] = remaining[pick];
            // Moving the last pooled value into the taken slot shrinks the pool by one without
            // leaving gaps. Example for k = 3 with picks 1, 0, 0: pool [0,1,2] gives 1 and becomes
            // [0,2], then gives 0 and becomes [2], then gives 2, so the elements are [1,0,2].
            remaining[pick] = remaining[last];
            ++index;
         }
      }
   }

   public PdfStringEncoder compose(PdfStringEncoder that) {
      // Only permutations of equal length can be composed.
      if (that.elements.length != this.elements.length) {
         throw new IllegalArgumentException(MessageTable.getMessage(""));
      } else {
         PdfStringEncoder result = new PdfStringEncoder(this.elements.length);
         for (int i = this.elements.length - 1; i >= 0; --i) {
            // The result applies that first, then this: result[i] = this[that[i]]. Example: this
            // [2,0,1] and that [1,2,0] give [0,1,2].
            result.elements[i] = this.elements[that.elements[i]];
         }

         return result;
      }
   }

   public int[] toArray() {
      return IntArrays.copyOf(this.elements);
   }

   // Each character is XOR-ed with one of two keys, alternating from the end of the string.
   public static String decodeXor(String text) {
      int spareKey = 4 << 4 ^ 3;
      int length = text.length();
      char[] chars = new char[length];
      int secondKey = 4 << 3 ^ (3 ^ 5);
      int firstKey = (2 ^ 5) << 4 ^ 3;
      // The last character uses firstKey, the one before it uses secondKey, and so on. For three
      // characters, indexes 2 and 0 use firstKey and index 1 uses secondKey.
      int index = length - 1;

      do {
         if (index < 0) {
            break;
         }

         chars[index] = (char)(text.charAt(index) ^ firstKey);
         index += -1;
         if (index < 0) {
            break;
         }

         chars[index] = (char)(text.charAt(index) ^ secondKey);
         index += -1;
      } while (true);

      return new String(chars);
   }

   @Override
   public String toString() {
      String result = "";
      result = result + this.elements[0];
      for (int i = 1; i < this.elements.length; ++i) {
         result = result + TypeHandlerRegistry.transformChars("");
         result = result + this.elements[i];
      }

      return result + "";
   }

   @Override
   public boolean equals(Object o) {
      if (!(o instanceof PdfStringEncoder)) {
         return false;
      } else {
         PdfStringEncoder that = (PdfStringEncoder)o;
         return IntArrays.contentEquals(this.elements, that.elements);
      }
   }

   public PdfStringEncoder(int[] elements) {
      if (!this.isPermutation(elements)) {
         throw new IllegalArgumentException(MessageTable.getMessage(""));
      } else {
         this.elements = IntArrays.copyOf(elements);
      }
   }

   private boolean isPermutation(int[] arr) {
      int length = arr.length;
      boolean[] seen = new boolean[length];
      for (int i = 0; i < length; ++i) {
         // A value outside 0..length-1 or a value seen twice fails. An empty array passes.
         if (arr[i] < 0 || arr[i] >= length || seen[arr[i]]) {
            return false;
         }

         seen[arr[i]] = true;
      }

      return true;
   }

   public PdfStringEncoder invert() {
      PdfStringEncoder result = new PdfStringEncoder(this.elements.length);
      for (int i = this.elements.length - 1; i >= 0; --i) {
         // Each value becomes a position: result[this[i]] = i. Example: [2,0,1] inverts to
         // [1,2,0], and composing the two gives the identity.
         result.elements[this.elements[i]] = i;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Hashes the same elements array that equals compares.
      return Arrays.hashCode(this.elements);
   }
}
