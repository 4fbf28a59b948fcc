/*
 * Packs rows of 3-byte RGB pixels into palette indices: each pixel becomes an opaque ARGB int, is
 * looked up in the palette context, and its index is OR-ed into bitBuffer at a falling shift. A
 * byte is written when the shift drops below zero or the row ends, so rows never share a byte.
 */
package com.spire.pdf.packages;

public class IndexedPixelPacker
  extends  PackedRowDecoder
{
	  private byte bitBuffer;

	  public IndexedPixelPacker(int width, int height, int blockCount, DataType inputType, Rect layout, DataType outputType, int bitsPerValue, Palette palette, int maxLevel)
	  {
		  super(width, height, blockCount, inputType, layout.Clone(), outputType,bitsPerValue ,palette ,maxLevel );
    }

	  @Override
	  public void convertWithShift(byte[] src, int srcOffset, int srcStride, int width, int height, byte[] dst, int dstOffset, int dstStride, int initialShift)
	  {
		  for (int y = 0; y < height; y++)
		  {
			  int srcIndex = srcOffset + this.rowStride * y;
			  int dstIndex = y * dstStride + dstOffset;
			  int shift = initialShift;
			  for (int x = 0; x < width; x++)
			  {
				  int red = (src[(srcIndex++)]) & 0xFF;
				  int green = (src[(srcIndex++)]) & 0xFF;
				  int blue = (src[(srcIndex++)]) & 0xFF;

				  int color = 0xFF000000 | red << 16 | green << 8 | blue;

				  // Map the color to its palette index; out-of-range results fall back to blockCount
				  int rel = this.context.getIndex(color);
				  if (rel > this.maxLevel)
				  {
					  rel = this.blockCount;
				  }
				  // Example: with bitsPerSample 4 and initialShift and this.shift both 4, the
				  // first index fills bits 4 to 7, the second bits 0 to 3, then the shift reaches
				  // -4 and the byte is written.
				  this.bitBuffer = (byte)( (this.bitBuffer & 0xff) | (0xFF & (byte)(rel << shift)));

				  shift -= this.bitsPerSample;
				  if ((shift < 0) || (x + 1 == width))
				  {
					  shift = this.shift;

					  dst[(dstIndex++)] = this.bitBuffer;
					  this.bitBuffer = 0;
				  }
			  }
		  }
	  }

}
