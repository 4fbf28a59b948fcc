/*
 * Converts rows of 3-byte pixels into 4-byte pixels, writing each triple in reverse byte order
 * followed by an opaque alpha of 255. Source rows advance by the inherited rowStride, destination
 * rows by dstStride.
 */
package com.spire.pdf.packages;

public class Bgr24ToBgra32Converter
  extends  BaseColorConverter
{
	  private static final int BYTES_PER_PIXEL = 3;
	  
	  public Bgr24ToBgra32Converter(int width, int height, int blockCount, DataType inputType, Rect layout, DataType outputType,int bitsPerValue)
	  {
		  super(width, height, blockCount, inputType, layout.Clone(),outputType,bitsPerValue);
   
	  }
	  
	  @Override
	  public void convert(byte[] src, int srcOffset, int srcStride, int width, int height, byte[] dst, int dstOffset, int dstStride)
	  {
		  for (int y = 0; y < height; y++)
		  {
			  int srcIndex = srcOffset + this.rowStride * y;
			  int dstIndex = y * dstStride + dstOffset;
			  for (int x = 0; x < width; x++)
			  {
				  int first = (src[(srcIndex++)]) & 0xFF;
				  int second = (src[(srcIndex++)]) & 0xFF;
				  int third = (src[(srcIndex++)]) & 0xFF;
				  
				  // For example, source bytes 10, 20, 30 come out as 30, 20, 10, 255.
				  dst[(dstIndex++)] = ((byte)third);
				  dst[(dstIndex++)] = ((byte)second);
				  dst[(dstIndex++)] = ((byte)first);
				  dst[(dstIndex++)] = ((byte)255); 
			  }
		  }
	  }
}
