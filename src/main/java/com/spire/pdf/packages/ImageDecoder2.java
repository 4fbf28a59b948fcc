/*
 * Turns a stream of packed pixel bytes into a BitmapImage that is width columns by colorMode rows.
 * The constructor stores the stream and sizes. Each decode method reads the whole stream into
 * memory, locks the bitmap region, writes each row through its buffer address while stepping by
 * the stride, and then unlocks it. decodeImage copies each row's bytes as they are, while
 * decodeImageRaw expands each pixel through decodePixel into three bytes.
 */
package com.spire.pdf.packages;

public class ImageDecoder2
{
	private StreamBase stream;
	private int width;
	private int colorMode;
	
	public ImageDecoder2(StreamBase imageStream,int width,int colorMode)
	{
		this.width = width;
		this.stream = imageStream;
		this.colorMode = colorMode;
	}
	// Pixels are packed as 12 bits each: three 4-bit channels expanded to 8 bits.
	private Color3 decodePixel(byte[] buf,int col,int row)
	{
		Color3 pixel = Color3.EMPTY;
		int location = row * width + col;
		int blue;
		int red;
		int green;
		int idxJ;
		if (location % 2 == 0)
		{
			// location * 1.5 gives the byte where the pixel's 12 bits begin. Pixel 2 starts on a
			// byte boundary at byte 3, while pixel 3 starts at byte 4 (4.5 truncated) in its low
			// nibble. That is why even and odd pixels read different nibbles.
			location = (int)((double)location * 1.5);
			int tmp1 = ((buf[location] & 0xff) >> 4);
			int tmp2 = (byte)(buf[location] & 0xff & 0x0f);
			int tmp3 = buf[location + 1] & 0xff;
			idxJ = (byte)(tmp3 >> 4);
			// Each nibble n becomes n * 16 + 15, so 0 maps to 15 and 15 maps to 255.
			red = tmp1 * 0x10 + 0x0f;
			green = tmp2 * 0x10 + 0x0f;
			blue = idxJ * 0x10 + 0x0f;
		}
		else
		{
			location = (int)((double)location * 1.5);
			int tmp2 = buf[location] & 0xff & 0x0f;
			int tmp3 = buf[location + 1] & 0xff;
			idxJ = tmp3 >> 4;
			int idxI = buf[location + 1] & 0xff & 0x0f;
			red = tmp2 * 0x10 + 0x0f;
			green = idxJ * 0x10 + 0x0f;
			blue = idxI * 0x10 + 0x0f;
		}

		pixel = Color3.fromRgb(red, green, blue);
		return pixel;
	}
	// Copies the packed 4-bit rows straight into the bitmap.
	public AbstractImage decodeImage()
	{	
		byte[] data = new byte[(int)stream.length()];
		stream.read(data,0,data.length);
		BitmapImage rasterImage = new BitmapImage(width,colorMode,197634);
		FlagValue bmd = rasterImage.lockRegion(new Rect(0,0,width,colorMode),3,rasterImage.getEncodingType());
		bmd.getStride();
		bmd.getBuffer();
		// Two pixels share each source byte, so a row of width 5 takes 3 bytes. The source is read
		// contiguously, while the destination pointer advances by the bitmap's stride, which can
		// be wider than the row.
		int bytesPerRow = (width + 1) / 2;
		long dataPtr = bmd.getBuffer().toLong();
		int idx = 0;
		for (int row = 0; row < colorMode; row++)
		{
			ArrayBufferAccess.writeBytes(data,idx,new HandleValue(dataPtr),bytesPerRow);
			idx += bytesPerRow;
			dataPtr += bmd.getStride();
		}

		rasterImage.unlockRaster(bmd);
		return rasterImage;
	}

	public AbstractImage decodeImageRaw()
	{
		byte[] data = new byte[(int)stream.length()];
		stream.read(data,0,data.length);
		BitmapImage rasterImage = new BitmapImage(width,colorMode,137224);
		FlagValue bmd = rasterImage.lockRegion(new Rect(0,0,width,colorMode),3,rasterImage.getEncodingType());
		bmd.getStride();
		bmd.getBuffer();
		for (int row = 0;row < colorMode;row++)
		{
			HandleValue destPtr = new HandleValue(bmd.getBuffer().toLong() + row * bmd.getStride());
			// The row is read out first so that bytes past width * 3 keep their existing contents
			// when the full stride is written back.
			byte[] destBytes = new byte[bmd.getStride()];
			ArrayBufferAccess.readBytes(destPtr,destBytes,0,bmd.getStride());
			for (int col = 0; col < width; col++)
			{
				Color3 pixel = decodePixel(data,col,row);
				// Channels are stored as red, green, blue starting at col * 3.
				destBytes[col * 3] = (byte) pixel.getRed();
				destBytes[col * 3 + 1] = (byte) pixel.getGreen();
				destBytes[col * 3 + 2] = (byte) pixel.getBlue();
			}

			HandleValue destPtr2 = new HandleValue(bmd.getBuffer().toLong() + row * bmd.getStride());
			ArrayBufferAccess.writeBytes(destBytes,0,destPtr2,bmd.getStride());
		}

		rasterImage.unlockRaster(bmd);
		return rasterImage;
	}


}
