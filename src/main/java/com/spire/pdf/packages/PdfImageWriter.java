/*
 * Implements a javax.imageio ImageWriter that turns an IIOImage into a ParsedImage and passes it,
 * with JPEG-style metadata and coding parameters, to PageRenderer.render, which writes to a
 * StreamBase. setOutput must receive a StreamBase before write is called. write converts the
 * pixels, fills resolution values from image properties, picks or reuses coding parameters,
 * applies a restart interval from another property, and afterwards disposes its ShortBinaryWriter.
 * Stream metadata and metadata conversion are not supported and return null.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.RenderedImage;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;

public class PdfImageWriter extends ImageWriter {
  private StreamBase output;
  
  private final String emptyString = "";
  
  @Override
  public IIOMetadata getDefaultStreamMetadata(ImageWriteParam paramImageWriteParam) {
    return null;
  }
  
  /**
   * When the metadata is ImageMetadata, its ParsedImage is reused and its pixels are overwritten
   * across the full image rectangle from toPixelArray. Otherwise a new ParsedImage is built from
   * the image's plain pixels. Either way the rendered image is cast to BufferedImage, so other
   * RenderedImage kinds raise ClassCastException.
   */
  private ParsedImage toImageData(IIOImage paramIIOImage) {
    RenderedImage renderedImage = paramIIOImage.getRenderedImage();
    IIOMetadata iIOMetadata = paramIIOImage.getMetadata();
    int i = renderedImage.getWidth(),
      j = renderedImage.getHeight();
    ParsedImage imageData;
    if (iIOMetadata != null && iIOMetadata instanceof ImageMetadata) {
      imageData = ((ImageMetadata)iIOMetadata).getImageData();
      int[] arrayOfInt1 = toPixelArray((BufferedImage)renderedImage, imageData);
      imageData.setPixels(new Rect(0, 0, i, j), arrayOfInt1);
    } else {
      int[] arrayOfInt1 = PixelUtils.getPixels((BufferedImage)renderedImage);
      imageData = new ParsedImage(i, j, arrayOfInt1);
    } 
    imageData.setJpegImage(buildMetadata(imageData, renderedImage));
    return imageData;
  }
  
  @Override
  public void write(IIOMetadata paramIIOMetadata, IIOImage paramIIOImage, ImageWriteParam paramImageWriteParam) throws IOException {
    if (this.output == null)
      throw new IllegalStateException(PdfVersionConstants.xorDecode("")); 
    if (paramIIOImage == null)
      throw new IllegalArgumentException(ErrorMessages22.getMessage("")); 
    ParsedImage imageData = toImageData(paramIIOImage);
    ShortBinaryWriter shortBinaryWriter = new ShortBinaryWriter(this.output);
    try {
      shortBinaryWriter.open();
      CodingParams codingParams;
      if (imageData.getCodingParams() == null) {
        codingParams = new CodingParams();
        // an image not read from a JPEG file is coded by its colours: gray levels as such, else YCbCr
        boolean gray = ColorSpaceChecks.isGrayscale(imageData) || ColorSpaceChecks.isBlackAndWhite(imageData);
        codingParams.setMode(gray ? JpegColorType.GRAYSCALE.getCode() : JpegColorType.YCBCR.getCode());
      } else {
        codingParams = imageData.getCodingParams();
        codingParams.setSettings(imageData.getTables());
        codingParams.setColorSpace(imageData.getColorSpace());
      } 
      // This runs after either branch, so a restart interval found in the image's properties
      // overrides one carried by reused params.
      readPaletteProperty(paramIIOImage.getRenderedImage(), codingParams);
      PageRenderer.render(imageData, shortBinaryWriter.getStream(), imageData.getJpegImage(), 
          imageData.getTables(), codingParams);
    } finally {
      // Disposed in finally so the writer is released even when rendering throws.
      shortBinaryWriter.dispose();
    } 
  }
  
  /**
   * Starts from the image's existing JpegImage when there is one, so fields not set here keep
   * their values.
   */
  private JpegImage buildMetadata(ParsedImage paramImageData, RenderedImage paramRenderedImage) {
    JpegImage jpegImage;
    if ((jpegImage = paramImageData.getJpegImage()) == null)
      jpegImage = new JpegImage(); 
    Object object1 = paramRenderedImage.getProperty(PdfVersionConstants.xorDecode("")),
      object2 = paramRenderedImage.getProperty(ErrorMessages22.getMessage(""));
    // the property names are hidden as empty strings and may find another property: a resolution is a Float
    if (!(object1 instanceof Float))
      object1 = BufferedImage.UndefinedProperty; 
    if (!(object2 instanceof Float))
      object2 = BufferedImage.UndefinedProperty; 
    // shortValue truncates toward zero, so 72.9f gives 72; a value outside the short range wraps,
    // so 40000f gives -25536.
    if (object1 != BufferedImage.UndefinedProperty)
      jpegImage.setWidth(((Float)object1).shortValue()); 
    if (object2 != BufferedImage.UndefinedProperty)
      jpegImage.setHeight(((Float)object2).shortValue()); 
    if (object1 != BufferedImage.UndefinedProperty || object2 != BufferedImage.UndefinedProperty)
      jpegImage.setBitDepth((byte)1); 
    return jpegImage;
  }
  
  @Override
  public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier paramImageTypeSpecifier, ImageWriteParam paramImageWriteParam) {
    return new ImageMetadata(null);
  }
  
  @Override
  public void setOutput(Object paramObject) {
    // A StreamBase replaces any earlier output. Any other object throws only when an output is
    // already set; otherwise it is ignored, the output stays null, and the next write throws
    // IllegalStateException.
    if (paramObject instanceof StreamBase) {
      this.output = (StreamBase)paramObject;
      return;
    } 
    if (this.output != null) {
      throw new IllegalArgumentException(PdfVersionConstants.xorDecode(""));
    } 
  }
  
  /**
   * Needs both ColorMath.isAvailable and coding mode 2; the image must already have coding params
   * for the mode to be read.
   */
  public static boolean isRgb(ParsedImage paramImageData) {
    if (ColorMath.isAvailable() && paramImageData
      .getCodingParams().getMode() == 2)
      return true; 
    return false;
  }
  
  @Override
  public IIOMetadata convertStreamMetadata(IIOMetadata paramIIOMetadata, ImageWriteParam paramImageWriteParam) {
    return null;
  }
  
  public static boolean isIndexed(ParsedImage paramImageData) {
    if (ColorMath.isAvailable() && paramImageData
      .getCodingParams().getMode() == 3)
      return true; 
    return false;
  }
  
  public PdfImageWriter(ImageWriterSpi paramImageWriterSpi) {
    super(paramImageWriterSpi);
  }
  
  @Override
  public IIOMetadata convertImageMetadata(IIOMetadata paramIIOMetadata, ImageTypeSpecifier paramImageTypeSpecifier, ImageWriteParam paramImageWriteParam) {
    return null;
  }
  
  /**
   * Chooses the pixel conversion by coding mode: mode 2 packs the raw bytes directly, mode 3 first
   * passes them through CmykConverter, and any other case uses PixelUtils.getPixels. The first two
   * read the raster as a DataBufferByte with four bytes per pixel.
   */
  private int[] toPixelArray(BufferedImage paramBufferedImage, ParsedImage paramImageData) {
    int width = paramBufferedImage.getWidth(),
      height = paramBufferedImage.getHeight();
    if (isRgb(paramImageData)) {
      int[] arrayOfInt = new int[width * height];
      byte[] arrayOfByte = ((DataBufferByte)paramBufferedImage
        .getRaster().getDataBuffer()).getData();
      int outIndex = 0, inIndex = 0;
      for (int row = 0; row < height; row++) {
        for (int col = 0; col < width; col++) {
          // four inverted bytes per pixel, packed into one int
          int c0 = 255 - (arrayOfByte[inIndex++] & 0xFF),
            c1 = 255 - (arrayOfByte[inIndex++] & 0xFF),
            c2 = 255 - (arrayOfByte[inIndex++] & 0xFF),
            c3 = 255 - (arrayOfByte[inIndex++] & 0xFF);
          // For example, bytes 0, 255, 10, 200 invert to 255, 0, 245, 55 and pack to 0xFF00F537,
          // with the first byte in the top eight bits.
          arrayOfInt[outIndex++] = c0 << 24 | c1 << 16 | 
            c2 << 8 | c3;
        } 
      } 
      return arrayOfInt;
    } 
    if (isIndexed(paramImageData)) {
      CmykConverter cmykConverter = new CmykConverter();
      int[] arrayOfInt = new int[width * height];
      byte[] arrayOfByte = ((DataBufferByte)paramBufferedImage
        .getRaster().getDataBuffer()).getData();
      int outIndex = 0, inIndex = 0;
      byte[] arrayOfByte1 = new byte[4],
        arrayOfByte2 = new byte[4];
      for (int row = 0; row < height; row++) {
        for (int col = 0; col < width; col++) {
          arrayOfByte1[0] = (byte)(255 - (arrayOfByte[inIndex++] & 0xFF));
          arrayOfByte1[1] = (byte)(255 - (arrayOfByte[inIndex++] & 0xFF));
          arrayOfByte1[2] = (byte)(255 - (arrayOfByte[inIndex++] & 0xFF));
          arrayOfByte1[3] = (byte)(255 - (arrayOfByte[inIndex++] & 0xFF));
          // The inverted bytes go through CmykConverter, and its four output bytes are packed in
          // the same order as in the mode 2 branch.
          cmykConverter.convert(arrayOfByte1, 0, arrayOfByte2, 0);
          arrayOfInt[outIndex++] = (arrayOfByte2[0] & 0xFF) << 24 | (arrayOfByte2[1] & 0xFF) << 16 | (arrayOfByte2[2] & 0xFF) << 8 | arrayOfByte2[3] & 0xFF;
          // Switching the params to mode 2 makes later isRgb checks true for this image; with zero
          // pixels the loop never runs and the mode stays 3.
          paramImageData.getCodingParams().setMode(2);
        } 
      } 
      return arrayOfInt;
    } 
    return PixelUtils.getPixels(paramBufferedImage);
  }
  
  /**
   * When the property is defined, its value is read as an array of pairs, each an Object[] holding
   * a name and an Integer. A pair whose name matches sets the restart interval, and with several
   * matches the last one wins.
   */
  private void readPaletteProperty(RenderedImage paramRenderedImage, CodingParams paramCodingParams) {
    Object object;
    if (!(object = paramRenderedImage.getProperty(ErrorMessages22.getMessage("")))
      .equals(BufferedImage.UndefinedProperty)) {
      for (Object entry : (Object[])object) {
        Object[] arrayOfObject = (Object[])entry;
        if (arrayOfObject[0].toString().equals(""))
          paramCodingParams.setRestartInterval(((Integer)arrayOfObject[1]).intValue()); 
      } 
    } 
  }
}
