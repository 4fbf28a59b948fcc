/*
 * Turns a BitmapImage into raw sample bytes in header, per-pixel alpha bytes in content and a
 * palette in chunks. The constructor first normalizes the bitmap, redrawing any encoding type
 * other than three accepted ones, and stores the type in flags, which every later size and format
 * test reads. decodeData takes the palette-index path when flag bit 0x10000 is set and the
 * three-bytes-per-pixel path otherwise. Both paths get pixels from readBitmapData, and the
 * partialAlpha they set later drives isValid and isCompressed.
 */
package com.spire.pdf.packages;

public class ImageDecodeFilter extends ImageData2
{
	// Bits per sample for each supported pixel format
	@Override
	public int getSize()
	{
		switch (flags)
		{
		    case 137224  :
		    case 139273  :
		    case 198659  :
		    case 925707  : 
		    case 2498570 :
		        return 8;
		
		    case 196865  : return 1;
		    case 197634  : return 4;
		    
		    case 1060876 :
			case 1851406 :
			case 3424269 : return 16;
		}
		
		// Any other type prints a stack trace and falls through to 0 instead of throwing.
		try
        {
            throw new Exception(
                Context3.message("")
            );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
		
		return 0;
	}

    public boolean hasAlpha()
    {
        return (flags & 0x10000) == 0x10000;
    }

    @Override
    public BitmapImage getBitmap()
    {
        return bitmap;
    }

    @Override
    public ColorSpace getColorSpace()
    {
        return hasAlpha() ?  ColorSpace.byName(ColorSpace.DEVICE_RGB) : ColorSpace.byName(ColorSpace.DEVICE_GRAY);
    }

    @Override
    public int getHeight()
    {
        return this.bitmap.getHeight();
    }

    public boolean isPaletted()
    {
        // Indexed types always count; otherwise bit 0x10000 must be set and the lowest bit of the
        // palette flags must be on.
        return
            BitmapImage.isIndexedType(flags) ?
            true : hasAlpha() &&
            ((bitmap.getPalette().getFlags() & 1) == 1);
    }

    @Override
    public int getFlags()
    {
        return this.bitmap.getWidth();
    }

    private BitmapImage bitmap;
    private boolean partialAlpha = false;
    private static final int TWO = 2;
    private static final int FOUR = 4;
    private int flags;

    private static final int ONE = 1;
    private ImageDecodeFilter() { }

    private void decodeIndexed()
    {
        // Bytes per packed row, rounded up: width 10 at 4 bits gives 5, and width 10 at 1 bit
        // gives ceil(1.25) = 2.
        int rowBytes = (int)Math.ceil((float)bitmap.getWidth() * getSize() / 8f);
        header = new byte[rowBytes * bitmap.getHeight()];

        // Allocate buffer for transparency
        int alphaLength = isPaletted() ? bitmap.getWidth() * bitmap.getHeight() * ONE : 0;
        // One alpha byte per pixel, or none when isPaletted is false.
        content = new byte[alphaLength];
        

        ArgbColor[] entries = bitmap.getPalette().getEntries();

        chunks = entries;

        
        byte[][] buf = { null };
        int[] bufWidth = { 0 };
        readBitmapData(bitmap, buf, bufWidth);

        byte[] body = buf[0];
        int dataLength = bufWidth[0] * bitmap.getHeight();
        int scanlineOffset = 0;
        // Padding at the end of each BMP row, since rows are stored in multiples of four bytes: a
        // 5-byte row has stride 8 and waste 3.
        int scanlineWaste = bufWidth[0] - rowBytes;
        int offset = 0;
        int h = 0, w = 0;
        // Without alpha, the packed rows are copied unchanged, dropping only the padding.
        if (!isPaletted())
            for (h = 0; h < bitmap.getHeight(); h++)
            {
                for (w = 0; w < rowBytes; w++)
                {
                    header[offset++] = body[scanlineOffset++];
                }
                scanlineOffset += scanlineWaste;
            }
        else
        {
            int offsetAlpha = 0;
            // Low-bit mask for one sample: 1 for one-bit images and 15 for four-bit images.
            int mask = (1 << getSize()) - 1;
            for (h = 0; h < bitmap.getHeight(); h++)
            {
                for (w = 0; w < rowBytes; w++)
                {
                    // Translate 8 bit integer into 1 or 4 bit chunks
                    // depending on bits per pixel value.
                    header[offset] = body[scanlineOffset++];
                    int shift = 8 - getSize();
                    int j = 0;
                    for (j = shift; j > 0; j -= getSize())
                    {
                        // Each shifted sample is a palette index whose alpha is recorded; any
                        // alpha below 255 marks the image as partly transparent.
                        int chunk = ((header[offset] & 0xFF) >> j) & mask;
                        ArgbColor entry = entries[chunk];
                        // Fill alpha information
                        content[offsetAlpha++] = entry.getAlpha();


                        if ((entry.getAlpha() & 0xFF) < 0xFF)
                            partialAlpha = true;
                    }
                    offset++;
                }
                scanlineOffset += scanlineWaste;
            }
        }
    }

    private void decodeTruecolor()
    {
        // Output is three bytes per pixel whatever the source width per pixel.
        header = new byte[bitmap.getWidth() * bitmap.getHeight() * 3];
        int alphaLength = isPaletted() ? bitmap.getWidth() * bitmap.getHeight() * ONE : 0;
        content = new byte[alphaLength];

        chunks = new ArgbColor[0];

        byte[][] buf = { new byte[0] };
        int[] bufWidth = { 0 };
        readBitmapData(bitmap, buf, bufWidth);

        byte[] body = buf[0];

        int dataLength = bufWidth[0] * bitmap.getHeight();

        // A negative stride starts the output at the last row
        int offset = bufWidth[0] < 0 ?
            header.length - bitmap.getWidth() * 3 : 0;

        int offsetAlpha = bufWidth[0] < 0 ?
            content.length - bitmap.getWidth() * ONE : 0;

        int scanlineOffset = 0;
        for (int h = 0; h < bitmap.getHeight(); h++)
        {
            for (int w = 0; w < bitmap.getWidth(); w++)
            {
                // Read three/four bytes but output three
                header[offset + 2] = body[scanlineOffset++];
                header[offset + 1] = body[scanlineOffset++];
                header[offset + 0] = body[scanlineOffset++];

                // BMP stores blue first, so the writes above reverse each triple into red, green,
                // blue order. For type 139273 a fourth byte is skipped, while an alpha-bearing
                // source supplies its fourth byte as alpha.
                if (bitmap.getEncodingType() == 139273)
                    scanlineOffset++;
                else if (isPaletted())
                {
                    // Also extract alpha channel
                    int alpha = body[scanlineOffset++];

                    if ((alpha & 0xFF) < 0xFF)
                        partialAlpha = true;

                    content[offsetAlpha++] = (byte)alpha;
                }

                offset += 3;
            }

            if (bufWidth[0] < 0)
                scanlineOffset -= bitmap.getWidth() * 3 * 2;

            // Jumps to the start of the next stored row, skipping padding: width 3 ends at byte 9
            // while the stride is 12, so reading resumes at 12.
            if (scanlineOffset < bufWidth[0] * (h + 1))
                scanlineOffset = bufWidth[0] * (h + 1);
        }
    }

    private void decodeData()
    {

        if (!hasAlpha())
            decodeTruecolor();
        else
            decodeIndexed();
    }

    /**
     * Serializes the bitmap as a BMP in memory, reads the file size and pixel-data offset from its
     * headers, and fills bitmapData[0] and stride[0] as out parameters; the stride is the
     * pixel-data size divided by the height.
     */
    public static void readBitmapData(BitmapImage bitmap, byte[][] bitmapData,
            int[] stride)
    {
        ByteBuffer2 dib = new ByteBuffer2();
        bitmap.writeImage(dib, TypeCode.getBmpKind());
        dib.setPosition(0);

        ByteStreamReader r = new ByteStreamReader(dib);
        ByteStreamReader br = r;

        br.readBytes(2);    // signature
        int filesize = br.readInt();
        br.readBytes(4);    // reserved fields
        int pixelarraydata = br.readInt();

        br.readInt();       // header size
        br.readInt();       // width
        br.readInt();       // height
        br.readShort();     // planes
        br.readShort();     // bits per pixel
        br.readInt();       // compression
        br.readInt();       // data size
        br.readInt();       // horizontal resolution
        br.readInt();       // vertical resolution
        br.readInt();       // colors in table
        br.readInt();       // important colors
        
        dib.setPosition(pixelarraydata);
        bitmapData[0] = new byte[filesize - pixelarraydata];
        stride[0] = bitmapData[0].length / bitmap.getHeight();
        
        // BMP rows run bottom-up, so the first stored row goes to the last slot: with height 2 and
        // stride 12 it lands at 12 and the next row at 0.
        for (int i = bitmap.getHeight() - 1; i >= 0; i--)
        {
        	 dib.readBytes(bitmapData[0], i * stride[0], stride[0]);
        }
        dib.close();
        dib = null;
    }

    /**
     * normalizeBitmap must run first, because decodeData and getSize read the flags it sets.
     */
    public ImageDecodeFilter(BitmapImage bitmap)
    {
        this.bitmap = bitmap;
        normalizeBitmap();
        decodeData();
    }

    public int getBitsPerPixel()
    {
        // Total pixel data in bytes: 100 by 100 at 24 bits per pixel gives 30000.
        return bitmap.getWidth() *
            bitmap.getHeight() * AbstractImage.getPixelFormatSize(flags) / 8;
    }

    @Override
    public boolean isValid()
    {
        // True only after decoding has met an alpha value below 255.
        return partialAlpha;
    }

    private void normalizeBitmap()
    {
        BitmapImage tmp = null;
        // Other pixel formats are redrawn onto a new bitmap
        if (bitmap.getEncodingType() != 2498570 &&
            bitmap.getEncodingType() != 137224 &&
            bitmap.getEncodingType() != 139273)
        {
            PdfGraphics g = PdfGraphics.wrapCanvas(tmp = ImageUtils.createBitmapWithDefaultDpi(
                    bitmap.getWidth(), bitmap.getHeight()));
            try
            {
                g.drawImageAtCoordsF(bitmap, 0, 0);
                // The field is replaced only after the draw succeeds, and the graphics object is
                // disposed either way.
                bitmap = tmp;
            }
            finally
            {
                if (g != null)
                {
                    g.dispose();
                }
            }
        }

        // Read from the final bitmap, so a redrawn image reports the new bitmap's type.
        flags = bitmap.getEncodingType();
    }

    @Override
    public boolean isCompressed()
    {
        // Small, fully opaque images report true: a 32 by 32 image sized at 24 bits per pixel is
        // 3072 bytes, under the 4096 limit.
        if (getBitsPerPixel() < 4096 && !partialAlpha)
            return true;
        return false;
    }
}
