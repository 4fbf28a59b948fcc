/*
 * Encodes the image to PNG in memory first, because the directory entry needs the PNG's byte
 * count. It then writes the 6-byte header, one 16-byte directory entry and the PNG bytes. Metadata
 * is not supported: all four metadata methods return null.
 */
package com.spire.pdf.packages;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;
import java.awt.image.RenderedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;

/**
 * Writes an image as a Windows icon (ICO) file with one PNG-compressed entry.
 */
public class IcoImageWriter extends ImageWriter {
    public IcoImageWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType, ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier imageType, ImageWriteParam param) {
        return null;
    }

    @Override
    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException {
        // The output must already be set to an ImageOutputStream.
        if (!(getOutput() instanceof ImageOutputStream)) {
            throw new IllegalStateException("No output has been set.");
        }
        RenderedImage rendered = image.getRenderedImage();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // ImageIO.write returns false when no PNG writer accepts the image.
        if (!ImageIO.write(rendered, "png", png)) {
            throw new IOException("The image cannot be written as PNG.");
        }
        ImageOutputStream out = (ImageOutputStream) getOutput();
        out.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        // Header: reserved 0, type 1 (icon), image count 1.
        out.writeShort(0);
        out.writeShort(1);
        out.writeShort(1);
        // a size of 256 or more is written as 0
        out.writeByte(rendered.getWidth() >= 256 ? 0 : rendered.getWidth());
        out.writeByte(rendered.getHeight() >= 256 ? 0 : rendered.getHeight());
        // Palette colour count 0 and the reserved byte.
        out.writeByte(0);
        out.writeByte(0);
        // Declares 1 colour plane and 32 bits per pixel.
        out.writeShort(1);
        out.writeShort(32);
        out.writeInt(png.size());
        // The image data starts right after the 6-byte header and the single 16-byte entry, at 22.
        out.writeInt(6 + 16);
        out.write(png.toByteArray());
        out.flush();
    }
}
