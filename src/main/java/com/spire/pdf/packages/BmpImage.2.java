package com.spire.pdf.packages;

public class BmpImage implements Bitmap2
{
	private int width;
	private int height;
	private byte[] pixelData;
	private int bufferSize;

	public BmpImage(int height, int width)  throws Exception
	{
		this.height = height;
		this.width = width;
		bufferSize = getWidth() * getHeight() * 4 + 54;
		pixelData = new byte[bufferSize];

		writeHeader();
	}

	public void setPixel(int x, int y, byte b, byte g, byte r)
	{
		final int bytesPerPixel = 4;
		final int headerSize = 54;
		int pIndex = (y * width + x) * bytesPerPixel + headerSize;

		pixelData[pIndex] = b;
		pixelData[pIndex + 1] = g;
		pixelData[pIndex + 2] = r;
		pixelData[pIndex + 3] = (byte)255;
	}

	@Override
	public int getHeight()
	{
		return height;
	}

	private void writeHeader() throws Exception
	{
		ByteArrayStream bs = new ByteArrayStream(pixelData);
		PdfWriter2 writer = new PdfWriter2(bs);
		try
		{
			writer.writeByte((byte)'B');
			writer.writeByte((byte)'M');
			writer.writeInt32(bufferSize);

			short bfResrved = 0;
			writer.writeInt32(bfResrved);

			int headerSize = 54;
			writer.writeInt32(headerSize);

			int biSize = 40;
			writer.writeInt32(biSize);

			int biWidth = getWidth();
			writer.writeInt32(biWidth);

			int biHeight = getHeight();
			// a negative height stores the rows top-down
			writer.writeInt32(-biHeight);

			final short biPlanes = 1;
			writer.writeInt16(biPlanes);

			final short biBitCount = 32;
			writer.writeInt16(biBitCount);

			final int biCompression = 0;

			writer.writeInt32(biCompression);
			int biSizeImage = 0;
			writer.writeInt32(biSizeImage);

			int biXPixelsPerMeter = 0;
			int biYPixelsPerMeter = 0;
			int biClrUsed = 0;
			int biClrImportant = 0;

			writer.writeInt32(biXPixelsPerMeter);
			writer.writeInt32(biYPixelsPerMeter);
			writer.writeInt32(biClrUsed);
			writer.writeInt32(biClrImportant);
		}
		finally
		{
			if (writer != null)
			{
				writer.close();
			}
		}
	}

	@Override
	public byte[] getPixelData()
	{
		return pixelData;
	}

	@Override
	public int getWidth()
	{
		return width;
	}
}
