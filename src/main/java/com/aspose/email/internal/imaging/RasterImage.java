/*
 * Wraps a BufferedImage decoded by ImageIO and re-encodes it on save. load first reads the whole
 * stream into memory with readAll, which Metafile.load also uses. save encodes into memory before
 * writing to the target stream. After dispose the image is null, and the getters and save can no
 * longer be used.
 */
package com.aspose.email.internal.imaging;

import com.aspose.email.internal.formats.ImageSaveOptions;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.io.Stream;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A decoded raster image (PNG, JPEG, GIF, BMP) that can be saved in another format.
 */
public class RasterImage implements IDisposable {
    private BufferedImage image;

    public RasterImage(BufferedImage image) {
        this.image = image;
    }

    /**
     * Decodes the image that the stream holds from its current position.
     */
    public static RasterImage load(Stream stream) {
        BufferedImage image;
        try {
            image = javax.imageio.ImageIO.read(new ByteArrayInputStream(readAll(stream)));
        } catch (IOException e) {
            throw new ArgumentException("The stream does not hold a readable image.", e);
        }
        // ImageIO.read returns null, without throwing, when no installed reader recognises the
        // bytes, so that case gets its own message.
        if (image == null) {
            throw new ArgumentException("The stream does not hold a supported image format.");
        }
        return new RasterImage(image);
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public BufferedImage getImage() {
        return image;
    }

    /**
     * Encodes the image in the format of the options and writes it to the stream.
     */
    public void save(Stream stream, ImageSaveOptions options) {
        BufferedImage source = image;
        // For a format without alpha support, the image is first copied to an opaque RGB image
        // drawn over white, so transparent areas come out white.
        if (!options.supportsAlpha() && source.getColorModel().hasAlpha()) {
            BufferedImage opaque = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = opaque.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, source.getWidth(), source.getHeight());
            g.drawImage(source, 0, 0, null);
            g.dispose();
            source = opaque;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // ImageIO.write returns false when it has no writer for the format name.
            if (!javax.imageio.ImageIO.write(source, options.getFormatName(), out)) {
                throw new ArgumentException("No writer for the image format " + options.getFormatName() + ".");
            }
        } catch (IOException e) {
            throw new ArgumentException("The image could not be encoded.", e);
        }
        byte[] bytes = out.toByteArray();
        stream.write(bytes, 0, bytes.length);
    }

    @Override
    public void dispose() {
        image = null;
    }

    /**
     * Reads the stream from its current position to its end.
     */
    public static byte[] readAll(Stream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // Reads 8 KB at a time until read returns 0 or less. Nothing is rewound, so the result
        // starts at the stream's current position.
        while ((read = stream.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
