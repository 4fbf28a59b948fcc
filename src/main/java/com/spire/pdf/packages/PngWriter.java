/*
 * An ImageIO writer that encodes a BufferedImage to a StreamBase target. write reads a bit depth
 * and a format code from the image properties. Images of 48 or 64 bits go to HighBitDepthPngWriter
 * through an in-memory image stream. All other images may first be converted to a standard image,
 * then get an ImageSaveOptions description and are rendered and written through PdfImage3.
 * setOutput must supply a StreamBase before write is called, and every metadata method returns
 * null.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

public class PngWriter extends ImageWriter {


    /**
     * Set at the start of each write from the image properties and then read by needsConversion.
     */
    private int bitDepth;
    private int format;
    private StreamBase output = null;

    private ImageSaveOptions createImageInfo(BufferedImage bufferedImage, IIOMetadata metadata) {
        ImageSaveOptions info = new ImageSaveOptions();
        // Indexed images use the pixel size as bit depth, since each pixel is one palette index,
        // and carry the whole color map as the palette. Other images use the size of their first
        // color component.
        if (bufferedImage.getColorModel() instanceof IndexColorModel) {
            //for color index image
            info.setColorType(3);
            info.setBitDepth((byte) bufferedImage.getColorModel().getPixelSize());

            IndexColorModel indexColorModel = (IndexColorModel)bufferedImage.getColorModel();
            int[] rgb = new int[indexColorModel.getMapSize()];
            indexColorModel.getRGBs(rgb);
            info.setPalette(new IntColors(rgb));

        }
        else if (!bufferedImage.getColorModel().hasAlpha()) {

            //for image don't have alpha
            info.setColorType(2);
            info.setBitDepth((byte) bufferedImage.getColorModel().getComponentSize(0));

        }
        else {
            //for image with alpha
            info.setColorType(6);
            info.setBitDepth((byte) bufferedImage.getColorModel().getComponentSize(0));

        }
        PngResolution resolution = new PngResolution();
        Object xResolution = bufferedImage.getProperty(XPathNames.decode(""));
        Object yResolution = bufferedImage.getProperty(StringDecoderA.decode(""));

        // Resolution properties are optional. A missing one stays 0, and the resolution is
        // attached only when at least one axis is non-zero.
        if (xResolution != BufferedImage.UndefinedProperty) {
            resolution.setHorizontal(((Number) xResolution).doubleValue());
        }
        if (yResolution != BufferedImage.UndefinedProperty) {
            resolution.setVertical(((Number) yResolution).doubleValue());
        }
        if (resolution.getHorizontal() != 0 || resolution.getVertical() != 0)
        {
            info.setResolution(resolution);
        }
        return info;
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType, ImageWriteParam param){ return null; }

    @Override
    public void setOutput(Object output) {
        // Only StreamBase targets are accepted, and any other non-null object is rejected.
        if (output instanceof StreamBase) {
            this.output = (StreamBase) output;
        }
        else if (output != null) {
            throw new IllegalArgumentException(XPathNames.decode(""));
        }
    }

    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param)
    {
        return null;
    }

    private void encodeImage(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException {
        // Bytes go through an in-memory cache. The flush at the end pushes them on to the
        // StreamBase's output stream.
        ImageOutputStream imageOutputStream = new MemoryCacheImageOutputStream(
                this.output.toOutputStream());
        ImageWriter imageWriter = new HighBitDepthPngWriter(
                this.originatingProvider);
        imageWriter.setOutput(imageOutputStream);
        imageWriter.write(streamMetadata, image, param);
        imageOutputStream.flush();
    }

    @Override
    public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param) { return null; }

    public PngWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
    }


    @Override
    public void write(IIOMetadata streamMetadata, IIOImage imageData, ImageWriteParam param) throws IOException {
        // setOutput must have been given a StreamBase and the image must not be null. The rendered
        // image is cast to BufferedImage, so any other RenderedImage fails here.
        if (this.output == null) {
            throw new IllegalStateException(StringDecoderA.decode(""));
        }
        if (imageData == null) {
            throw new IllegalArgumentException(XPathNames.decode(""));
        }
        BufferedImage bufferedImage = (BufferedImage) imageData.getRenderedImage();

        Object oBits = bufferedImage.getProperty(StringDecoderA.decode(""));
        // With no bit-depth property, the color model's pixel size is used; packed 24-bit RGB, for
        // example, gives 24.
        bitDepth = oBits.equals(BufferedImage.UndefinedProperty)
                ? bufferedImage.getColorModel().getPixelSize()
                : (int) bufferedImage.getProperty(XPathNames.decode(""));

        Object oFormat = bufferedImage.getProperty(StringDecoderA.decode(""));
        // 139273 is the format assumed when the image gives none, and needsConversion compares
        // against it.
        format = oFormat.equals(BufferedImage.UndefinedProperty)
                ? 139273
                : (int) bufferedImage.getProperty(XPathNames.decode(""));

        if (bitDepth == 48 || bitDepth == 64) {
            encodeImage(streamMetadata, imageData, param);
        }
        else {
            writeRaster(toSupportedImage(bufferedImage), imageData.getMetadata());
        }

    }

    /**
     * True for 16-bit images, for 32-bit images with three color components under the default
     * format, and for format 8207. For example, bitDepth 32 with three color components and no
     * format property is converted, while bitDepth 24 passes through unchanged.
     */
    private boolean needsConversion(BufferedImage bufferedImage) {
        return ((bitDepth == 16)
                || (bitDepth == 32
                && bufferedImage.getColorModel().getNumColorComponents() == 3
                && format == 139273)
                || (format == 8207));
    }

    private void writeRaster(BufferedImage bufferedImage, IIOMetadata metadata) {
        ImageSaveOptions imageInfo = createImageInfo(bufferedImage, metadata);
        PdfImage3 image = new PdfImage3(imageInfo, bufferedImage.getWidth(), bufferedImage.getHeight());
        image.setSmooth(bufferedImage.getColorModel().hasAlpha());

        // Pixels are copied out as ints and wrapped with the image size for rendering. writeImage
        // then sends the encoded result to the stored output.
        int[] data = PixelUtils.getPixels(bufferedImage);
        image.renderBitmap(new MatrixStore(bufferedImage.getWidth(), bufferedImage.getHeight(), data));
        PdfImage3.writeImage(output, image, imageInfo);
    }

    @Override
    public IIOMetadata convertImageMetadata(
            IIOMetadata inData,
            ImageTypeSpecifier imageType,
            ImageWriteParam param) {
        return null;
    }

    private BufferedImage toSupportedImage(BufferedImage bufferedImage) {
        if (needsConversion(bufferedImage)) {
            return ImageCropper.toStandardImage(bufferedImage);
        }
        else {
            return bufferedImage;
        }
    }
}
