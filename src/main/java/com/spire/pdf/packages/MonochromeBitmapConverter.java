/*
 * Turns a bitmap into packed one-bit-per-pixel rows by comparing the sum of each pixel's first
 * three bytes with a threshold of 500. readPixels first redraws the source into the format it
 * expects, packBits lays out rows of a given byte width, and writeRow tests each pixel. The
 * inverted flag is set by toInvertedImage and never cleared, so it flips the test for every later
 * call on the same instance.
 */
package com.spire.pdf.packages;

public class MonochromeBitmapConverter {
    private boolean inverted;
    private static final int threshold = 500;


    public byte[] toMonochromeBytes(BitmapImage rasterImage) {
        RawBitmap pixels = readPixels(rasterImage);
        // Row width rounds up to whole bytes, so 10 pixels gives 1 + 1 = 2 bytes per row.
        return packBits(pixels, pixels.getWidth() / 8 + (pixels.getWidth() % 8 > 0 ? 1 : 0));
    }

    private byte[] packBits(RawBitmap rawBitmap, int i) {
        int height = rawBitmap.getHeight() * i;
        byte[] bArr = new byte[height];
        BitStringWriter bitStringWriter = new BitStringWriter(bArr);
        for (int i2 = 0; i2 < rawBitmap.getHeight(); i2++) {
            int width = i2 * rawBitmap.getStride();
            bitStringWriter.setPosition(i2 * i);
            writeRow(rawBitmap, bitStringWriter, width);
        }
        bitStringWriter.flushPartial();
        return bArr;
    }

    private void writeRow(RawBitmap rawBitmap, BitStringWriter bitStringWriter, int i) {
        for (int i2 = 0; i2 < rawBitmap.getWidth(); i2++) {
            // Normal mode marks dark pixels, whose sum is under 500, and inverted mode marks
            // bright ones, whose sum is over 500. A pixel of 100,100,100 sums to 300 and is marked
            // only in normal mode; 200,200,200 sums to 600 and is marked only in inverted mode. A
            // sum of exactly 500 is never marked.
            if ((inverted ? (rawBitmap.getData()[i] & 255) + (rawBitmap.getData()[i + 1] & 255) + (rawBitmap.getData()[i + 2] & 255) > threshold : (rawBitmap.getData()[i] & 255) + (rawBitmap.getData()[i + 1] & 255) + (rawBitmap.getData()[i + 2] & 255) < threshold)) {
                bitStringWriter.accumulateMask();
            }
            bitStringWriter.advanceBit();
            // Pixels are 4 bytes apart, and only the first three bytes of each are summed.
            i += 4;
        }
    }

    private static RawBitmap readPixels(BitmapImage rasterImage) {
        BitmapImage rasterImage2;
        try {
            if (rasterImage.getEncodingType() != 2498570) {
                BitmapImage rasterImage4 = new BitmapImage(rasterImage.getWidth(), rasterImage.getHeight(), 2498570);
                rasterImage4.setResolution(rasterImage.getHorizontalResolution(), rasterImage.getVerticalResolution());
                PdfGraphics graphics = PdfGraphics.wrapCanvas(rasterImage4);
                try {
                    graphics.drawImageAtCoords(rasterImage, 0, 0);
                } finally {
                    if (graphics != null) {
                        graphics.dispose();
                    }
                }
                rasterImage2 = rasterImage4;
            } else {
                rasterImage2 = rasterImage;
            }
            FlagValue lockRegion = rasterImage2.lockRegion(new Rect(0, 0, rasterImage2.getWidth(), rasterImage2.getHeight()), 1, 2498570);
            RawBitmap rawBitmap = new RawBitmap(lockRegion);
            rasterImage2.unlockRaster(lockRegion);
            return rawBitmap;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    public BitmapImage toInvertedImage(BitmapImage rasterImage) {
        this.inverted = true;
        RawBitmap readPixels = readPixels(rasterImage);
        BitmapImage rasterImage2 = new BitmapImage(rasterImage.getWidth(), rasterImage.getHeight(), 196865);
        rasterImage2.setResolution(rasterImage.getHorizontalResolution(), rasterImage.getVerticalResolution());
        FlagValue lockRegion = rasterImage2.lockRegion(new Rect(0, 0, rasterImage2.getWidth(), rasterImage2.getHeight()), 2, 196865);
        // Packs with the destination's stride so the bytes line up with the locked region before
        // they are copied into it.
        byte[] packBits = packBits(readPixels, lockRegion.getStride());
        ArrayBufferAccess.writeBytes(packBits, 0, lockRegion.getDataPointer(), packBits.length);
        rasterImage2.unlockRaster(lockRegion);
        return rasterImage2;
    }
}
