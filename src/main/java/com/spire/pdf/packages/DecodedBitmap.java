package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

/**
 * A 32-bit ARGB bitmap that decoded image samples are written into pixel by pixel, then handed
 * on as a PNG stream.
 */
public class DecodedBitmap {
    private BufferedImage image;

    public DecodedBitmap(int width, int height) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public void setPixel(int x, int y, ArgbColor color) {
        image.setRGB(x, y, color.toArgb());
    }

    /** Sets a pixel from its components, given blue first as in a 32-bit BGRA row. */
    public void setPixelComponents(int x, int y, int blue, int green, int red, int alpha) {
        // Each component keeps only its low 8 bits, so 256 becomes 0. Blue 0x10, green 0x20, red
        // 0x30 and alpha 0xFF give 0xFF302010.
        image.setRGB(x, y, (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF));
    }

    public ArgbColor getPixel(int x, int y) {
        return ArgbColor.fromArgb(image.getRGB(x, y));
    }

    /** The bitmap encoded as PNG, positioned at its start. */
    public ByteBuffer2 toStream() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Writes to memory only; an IOException is rethrown unchecked.
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new ByteBuffer2(out.toByteArray());
    }

    public void dispose() {
        // A second call does nothing; any other method called after dispose throws
        // NullPointerException.
        if (image != null) {
            image.flush();
            image = null;
        }
    }
}
