/*
 * Holds a position as two longs that transform multiplies in place by a 2x2 matrix; a null matrix
 * changes nothing.
 */
package com.spire.pdf.packages;

 public class GlyphContext {
		public long posX;
		public long posY;

		public GlyphContext()
		{
			posX = 0;
            posY = 0;
		}
		
		public static long[] EMPTY_VALUES = new long[0];

        public void transform(TransformParams matrix)
		{
			if (matrix == null)
				return;

			long newX = FixedMath.multiply(posX, matrix.xx) + FixedMath.multiply(posY, matrix.xy);
			long newY = FixedMath.multiply(posX, matrix.yx) + FixedMath.multiply(posY, matrix.yy);
			// Fields change only after both sums are computed, because newY still needs the old
			// posX.
			posX = newX;
			posY = newY;
		}
    }
