package com.spire.pdf.packages;

import java.awt.image.BufferedImage;

/**
 * Works on the pixels of a bitmap (one given, or one made from a texture brush's image) and gives
 * the result encoded as PNG: effects and painters change its bitmap, {@link #applyFade} fades its
 * alpha from one edge to the other, {@link #finish} encodes it.
 */
public class ImageProcessor
{
    private final PdfBitmap2 bitmap;
    private final boolean ownsBitmap;
    private byte[] result;

    public ImageProcessor(PdfBitmap2 bitmap)
    {
        if (bitmap == null)
        {
            throw new NullArgumentException(ResourceLookup.get(""));
        }
        this.bitmap = bitmap;
        // A bitmap passed in is not disposed by this processor.
        this.ownsBitmap = false;
    }

    public ImageProcessor(Brush5 textureBrush)
    {
        this.bitmap = new PdfBitmap2(textureBrush);
        this.ownsBitmap = true;
    }

    /** The bitmap worked on. */
    public PdfBitmap2 getBitmap()
    {
        return this.bitmap;
    }

    /**
     * Multiplies the alpha of each pixel by a level that runs linearly from startAlpha to endAlpha
     * (0 to 255): from the top row to the bottom one when direction is 1, else from the left column
     * to the right one.
     */
    public void applyFade(int startAlpha, int endAlpha, int direction)
    {
        BufferedImage image = this.bitmap.getNativeBitmap().getImage();
        int width = image.getWidth();
        int height = image.getHeight();
        // steps is at least 1, so a single row or column does not divide by zero. With height 5,
        // direction 1 and 0 to 255, the rows get 0, 63, 127, 191 and 255.
        int steps = Math.max((direction == 1 ? height : width) - 1, 1);
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                int position = direction == 1 ? y : x;
                int level = startAlpha + (endAlpha - startAlpha) * position / steps;
                // Levels are clamped, so start or end values outside 0 to 255 cannot wrap the
                // alpha.
                level = Math.max(0, Math.min(255, level));
                int argb = image.getRGB(x, y);
                // An alpha of 200 at level 128 gives 200 * 128 / 255 = 100.
                int alpha = (argb >>> 24) * level / 255;
                image.setRGB(x, y, (alpha << 24) | (argb & 0x00FFFFFF));
            }
        }
        // This drops the cached encoding, so the next getResult re-encodes the faded pixels.
        this.result = null;
    }

    /** Encodes the bitmap as it stands now as the result. */
    public void finish()
    {
        ByteBuffer2 stream = new ByteBuffer2();
        try
        {
            this.bitmap.saveToStream(stream, ColorMode.PNG);
            this.result = stream.toArray();
        }
        finally
        {
            // The stream is closed even if saving throws, and the result is then left unchanged.
            stream.close();
        }
    }

    /** The bitmap encoded as PNG, as {@link #finish} left it or as it stands now. */
    public byte[] getResult()
    {
        // Encodes lazily; a result set by finish, setResult or the blur is returned as it is.
        if (this.result == null)
        {
            finish();
        }
        return this.result;
    }

    /**
     * Blurs the bitmap by the radius (ImageMaskFilter's soft edge) and keeps it, encoded as PNG, as
     * the result; it grows by the radius on each side when asked. The last flag is not read.
     */
    public void process(int radius, boolean grow, boolean flag)
    {
        ImageEngine engine = new ImageEngine(null);
        engine.setZoom(radius);
        engine.setActive(grow);
        engine.write(this, ColorMode.PNG, null);
    }

    /** Takes an encoded image as the result: the blur engine's, which may outgrow the bitmap. */
    public void setResult(byte[] value)
    {
        this.result = value;
    }

    /** The bitmap encoded as PNG. */
    public byte[] getBytes()
    {
        return getResult();
    }

    /** Releases the bitmap made from a brush; a bitmap given stays with its owner. */
    public void dispose()
    {
        // Only a bitmap made from a texture brush is released here.
        if (this.ownsBitmap)
        {
            this.bitmap.dispose();
        }
    }
}
