/*
 * Contract for an object exposing a settable integer offset and count.
 */
package com.spire.pdf.packages;

public interface IntAccessor {
   void setOffset(int offset);
   int getOffset();

   int getCount();
   void setCount(int count);
}
