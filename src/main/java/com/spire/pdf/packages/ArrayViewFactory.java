/*
 * Picks a view over a section of an array by the array's runtime type: byte, short, int and long
 * arrays each get their own view, and anything else gets a generic object view.
 */
package com.spire.pdf.packages;

public class ArrayViewFactory
{
   //#region Public

   public static IntPairKey createArrayView(Object points, int offset, int count)
   {
      // A null array or a negative offset or count gets a LockedRange with the same offset and
      // count instead of an exception.
      if (points == null || offset < 0 || count < 0)
      {
         return new LockedRange(offset, count);
      }

      if (points instanceof byte[])
      {
         return new ByteArrayView((byte[])points, offset, count);
      }

      if (points instanceof short[])
      {
         return new ShortArrayView((short[])points, offset, count);
      }

      if (points instanceof int[])
      {
         return new IntArrayView((int[])points, offset, count);
      }

      if (points instanceof long[])
      {
         return new LongArrayLayout((long[])points, offset, count);
      }

      return new ObjectArrayView<>(points, offset, count);
   }

   //#endregion
}
