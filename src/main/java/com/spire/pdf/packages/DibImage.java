/*
 * Converts between BufferedImage objects and device-independent bitmap bytes, keeping both the
 * byte array and a decoded image on one instance. The image constructor encodes pixels as 32-bit
 * bitfields with alpha, palette-indexed rows, 24-bit rows, or an ImageIO-encoded stream tagged as
 * compression 4 or 5. The read and load methods wrap incoming DIB or compact bitmap records in a
 * 14-byte file header, then try ImageIO and fall back to decodeImage. writeFileHeader and
 * writeInfoHeader fill the shared data array, so data must be allocated first, and image must also
 * be set before writeInfoHeader. decodeWithFormat is the static fallback decoder and routes by
 * compression through createRaster, createImageFromRows and reloadImage.
 */
package com.spire.pdf.packages;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferInt;
import java.awt.image.DataBufferUShort;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public final class DibImage
{
  /**
   * These codes are the values written into, and read back from, the compression field at offset
   * 30 of the info header.
   */
  public static final int COMPRESSION_RGB = 0;
  public static final int COMPRESSION_RLE8 = 1;
  public static final int COMPRESSION_RLE4 = 2;
  public static final int COMPRESSION_BITFIELDS = 3;
  public static final int COMPRESSION_JPEG = 4;
  public static final int COMPRESSION_PNG = 5;
  public static final boolean FLIP_VERTICAL = false;
  public static final int FILE_HEADER_SIZE = 14;
  /**
   * writeBitMasks writes this value into the colour-space-type field that follows the four masks
   * in the 108-byte header.
   */
  public static final int CS_TYPE_CALIBRATED = 544106839;
  public static final int CS_TYPE_SRGB = 1111970419;
  /**
   * Holds the full bitmap bytes, starting with the 14-byte file header, in most paths; readBitmap
   * instead stores the compact record it consumed, with no file header.
   */
  public byte[] data;
  /**
   * Most paths set this to data.length - 14, the DIB size without the file header, which is what
   * copyTo and copyInto emit; readBitmap sets it to the number of bytes it consumed, and
   * readWithPalette and loadDib set it to the DIB size they wrapped.
   */
  public int dataLength;
  public BufferedImage image;
  /**
   * Zero means not yet computed; hashCode fills it on first use.
   */
  private int hashCache = 0;

  /**
   * Predicts the size of the compact record writeBitmap produces: a 10-byte header plus one row
   * per image line, padded to 2 bytes. For example, width 5 at 1 bit gives (5 + 15) / 16 * 2 = 2
   * bytes per row, so 10 + 2 * height.
   */
  public int estimateFileSize() {
    if (this.data == null) return 0;
    int dataWidth = this.image.getWidth();
    // Reads the bit count back from offset 28 of the info header, so data must hold the 14-byte
    // file header layout.
    int bits = BinaryCodec.readShort(this.data, 28);
    int regWid = (dataWidth * bits + 15) / 16 * 2;

    return 10 + regWid * this.image.getHeight();
  }

  public int getByteCount() {
    if (this.data == null) return 0;
    return this.dataLength;
  }

  public int getDataLength() {
    if (this.data == null) return 0;
    return this.dataLength;
  }

  /**
   * Offset 10 holds the start of pixel data, so subtracting the 14-byte file header leaves the
   * size of the info header plus any palette or masks.
   */
  public int getHeaderSize() {
    if (this.data == null) return 0;
    return BinaryCodec.readInt(this.data, 10) - 14;
  }

  /**
   * When dataLength equals data.length - 14, this works out to data.length minus the pixel-data
   * offset, which is the number of pixel bytes.
   */
  public int getImageDataSize() {
    if (this.data == null) return 0;
    int dataOffset = BinaryCodec.readInt(this.data, 10);
    return this.dataLength - dataOffset + 14;
  }

  public DibImage() {
  }

  /**
   * success, when non-null, receives the compression code that was written into the header. In
   * every branch the info header stores a negative height, so rows are written top row first.
   */
  public DibImage(BufferedImage image, boolean compressDibs, int[] success)
    throws ParseException4
  {
    this.image = image;

    ColorModel colorModel = image.getColorModel();
    int compression = 0;
    int bits = 0;
    int rMask = 0; int gMask = 0; int bMask = 0; int aMask = 0;
    // Images with alpha keep their transparency, either as 32-bit bitfields or as a palette that
    // carries an alpha byte per entry.
    if (colorModel.hasAlpha())
    {
      // Non-indexed images, and indexed images deeper than 8 bits, become 32-bit pixels behind a
      // 108-byte header, giving a pixel offset of 14 + 108 = 122.
      if ((!(colorModel instanceof IndexColorModel)) || (((IndexColorModel)colorModel).getPixelSize() > 8))
      {
        bits = 32;
        // Pads each row to a multiple of 4 bytes; at 32 bits per pixel that is exactly width * 4,
        // so no padding appears.
        int rowWidth = (image.getWidth() * bits + 31) / 32 * 4;
        int sourceSize = rowWidth * image.getHeight();
        this.data = new byte[122 + sourceSize];

        writeFileHeader(122);

        compression = 3;
        writeInfoHeader(108, bits, compression, sourceSize, 0, 0);

        // These masks describe the ARGB int returned by getRGB: alpha in the top byte, then red,
        // green and blue.
        aMask = 255 << 24;
        rMask = 255 << 16;
        gMask = 255 << 8;
        bMask = 255 << 0;

        writeBitMasks(aMask, rMask, gMask, bMask);

        int dataOffset = 122;
        // Because 32-bit rows carry no padding, dataOffset can simply advance by 4 per pixel
        // across row boundaries.
        for (int y = 0; y < image.getHeight(); y++) {
          for (int x = 0; x < image.getWidth(); x++) {
            int col = image.getRGB(x, y);
            BinaryCodec.writeInt(this.data, dataOffset, col);
            dataOffset += 4;
          }

        }

      }
      else
      {
        IndexColorModel cm = (IndexColorModel)colorModel;
        bits = cm.getPixelSize();
        // Rounds the palette depth up to a size the rows can hold: 1 and 2 stay as they are, 3 and
        // 4 become 4, and 5 to 8 become 8.
        if (bits > 2) {
          if (bits <= 4)
            bits = 4;
          else {
            bits = 8;
          }
        }
        // The palette always gets 2^bits entries of 4 bytes each, even if the colour model defines
        // fewer colours.
        int colorCount = 1 << bits;
        int rowWidth = (image.getWidth() * bits + 31) / 32 * 4;
        int sourceSize = rowWidth * image.getHeight();
        this.data = new byte[54 + 4 * colorCount + sourceSize];

        writeFileHeader(54 + 4 * colorCount);

        writeInfoHeader(40, 0, compression, sourceSize, 0, 0);

        // Palette entries follow the 40-byte info header at offset 54, stored as blue, green, red
        // and then the model's alpha.
        int dataOffset = 54;
        for (int i = 0; i < colorCount; i++) {
          this.data[(dataOffset++)] = ((byte)cm.getBlue(i));
          this.data[(dataOffset++)] = ((byte)cm.getGreen(i));
          this.data[(dataOffset++)] = ((byte)cm.getRed(i));
          this.data[(dataOffset++)] = ((byte)cm.getAlpha(i));
        }

        Raster raster = image.getRaster();

        int pixelx = 8 / bits;

        int width = image.getWidth();
        int height = image.getHeight();

        dataOffset = 54 + 4 * colorCount;
        for (int y = 0; y < height; y++)
        {
          int shift = 0;
          int pad = rowWidth * y;
          int index = dataOffset + pad;
          byte packed = 0;
          // Packs samples into bytes starting from the low bits. For 4-bit pixels and width 3,
          // pixels 0 and 1 fill the first byte, pixel 2 flushes it and starts a second byte, and
          // the check after the loop writes that partial byte.
          for (int x = 0; x < width; x++)
          {
            int sample = raster.getSample(x, y, 0);

            if (shift >= 8)
            {
              this.data[(index++)] = packed;
              packed = 0;
              shift = 0;
            }
            // Each row restarts at its own 4-byte-aligned offset, so padding bytes stay zero from
            // the array allocation.
            packed |= sample << shift;
            shift += bits;
          }
          if (shift > 0)
            this.data[index] = packed;
        }
      }
    }
    else
    {
      boolean support9 = false;
      boolean support10 = false;

      // Encoded output is tried only when requested, and only if ImageIO reports a writer for each
      // format name.
      if (compressDibs)
      {
        support9 = ImageIO.getImageWritersByFormatName(ElementFactory4.lookup("")).hasNext();
        support10 = ImageIO.getImageWritersByFormatName(MessageStrings.decode("")).hasNext();
      }

      byte[] varbytes = null;

      if ((support9) || (support10)) {
        try {
          ByteArrayOutputStream out = new ByteArrayOutputStream();
          // The header records compression 5 for the first write call and 4 for the second, and
          // that code is reported through success.
          if ((support10) && ((colorModel instanceof IndexColorModel) || (!support9)))
          {
            compression = 5;
            ImageIO.write(image, ElementFactory4.lookup(""), out);
          }
          else {
            compression = 4;
            ImageIO.write(image, MessageStrings.decode(""), out);
          }
          varbytes = out.toByteArray();
        }
        catch (IOException ex)
        {
        }
      }

      // A null varbytes, whether nothing was attempted or the write threw, falls through to the
      // uncompressed encodings below.
      if (varbytes != null)
      {
        this.data = new byte[54 + varbytes.length];

        writeFileHeader(54);

        writeInfoHeader(40, 0, compression, varbytes.length, 0, 0);

        int dataOffset = 54;
        for (int i = 0; i < varbytes.length; i++) {
          this.data[(dataOffset++)] = varbytes[i];
        }

      }
      else if ((colorModel instanceof IndexColorModel) && (((IndexColorModel)colorModel).getPixelSize() <= 8))
      {
        // Opaque indexed images of 8 bits or fewer use the same depth rounding and low-bits-first
        // packing as the alpha branch above, but write a zero in each palette entry's fourth byte.
        IndexColorModel cm = (IndexColorModel)colorModel;
        bits = cm.getPixelSize();
        if (bits > 2) {
          if (bits <= 4)
            bits = 4;
          else {
            bits = 8;
          }
        }
        int colorCount = 1 << bits;
        int rowWidth = (image.getWidth() * bits + 31) / 32 * 4;
        int sourceSize = rowWidth * image.getHeight();
        this.data = new byte[54 + 4 * colorCount + sourceSize];

        writeFileHeader(54 + 4 * colorCount);

        writeInfoHeader(40, bits, compression, sourceSize, 0, 0);

        int dataOffset = 54;
        for (int i = 0; i < colorCount; i++) {
          this.data[(dataOffset++)] = ((byte)cm.getBlue(i));
          this.data[(dataOffset++)] = ((byte)cm.getGreen(i));
          this.data[(dataOffset++)] = ((byte)cm.getRed(i));
          this.data[(dataOffset++)] = 0;
        }

        Raster raster = image.getRaster();

        int pixelx = 8 / bits;

        int width = image.getWidth();
        int height = image.getHeight();

        dataOffset = 54 + 4 * colorCount;
        for (int y = 0; y < height; y++)
        {
          int shift = 0;
          int pad = rowWidth * y;
          int index = dataOffset + pad;
          byte packed = 0;
          for (int x = 0; x < width; x++)
          {
            int sample = raster.getSample(x, y, 0);

            if (shift >= 8)
            {
              this.data[(index++)] = packed;
              packed = 0;
              shift = 0;
            }
            packed |= sample << shift;
            shift += bits;
          }
          if (shift > 0)
            this.data[index] = packed;
        }
      }
      else {
        // Any other opaque image is stored as 24-bit pixels. For example, width 5 gives (120 + 31)
        // / 32 * 4 = 16 bytes per row, with 1 padding byte.
        bits = 24;
        int rowWidth = (image.getWidth() * bits + 31) / 32 * 4;
        int sourceSize = rowWidth * image.getHeight();
        this.data = new byte[54 + sourceSize];

        writeFileHeader(54);

        compression = 0;
        writeInfoHeader(40, bits, compression, sourceSize, 0, 0);

        // Bytes are written in blue, green, red order, taken from the low, middle and high bytes
        // of getRGB; each row starts at its aligned offset.
        for (int y = 0; y < image.getHeight(); y++) {
          int dataOffset = 54 + y * rowWidth;
          for (int x = 0; x < image.getWidth(); x++) {
            int col = image.getRGB(x, y);
            this.data[(dataOffset++)] = ((byte)col);
            this.data[(dataOffset++)] = ((byte)(col >> 8));
            this.data[(dataOffset++)] = ((byte)(col >> 16));
          }
        }

      }

    }

    if (success != null) success[0] = compression;
    // Excludes the 14-byte file header, matching what copyTo emits.
    this.dataLength = (this.data.length - 14);
  }

  /**
   * Writes the bitmap file signature, the total file size taken from the already allocated data
   * array, a zero reserved field, and the offset at which pixel data begins.
   */
  private void writeFileHeader(int totalHeaderSize)
  {
    this.data[0] = 66;
    this.data[1] = 77;

    BinaryCodec.writeInt(this.data, 2, this.data.length);

    BinaryCodec.writeInt(this.data, 6, 0);

    BinaryCodec.writeInt(this.data, 10, totalHeaderSize);
  }

  /**
   * Fills the 40-byte info header at offset 14. The colour-used and colour-important counts at
   * offsets 46 and 50 are written as zero.
   */
  private void writeInfoHeader(int dibHeaderSize, int pixelBits, int compression, int sourceSize, int resX, int resY)
  {
    BinaryCodec.writeInt(this.data, 14, dibHeaderSize);

    BinaryCodec.writeInt(this.data, 18, this.image.getWidth());

    // The negative height marks the rows as stored top-down, which matches the encoders that write
    // row 0 first.
    BinaryCodec.writeInt(this.data, 22, -1 * this.image.getHeight());

    BinaryCodec.writeShort(this.data, 26, (short)1);

    BinaryCodec.writeShort(this.data, 28, (short)pixelBits);

    BinaryCodec.writeInt(this.data, 30, compression);

    BinaryCodec.writeInt(this.data, 34, sourceSize);

    BinaryCodec.writeInt(this.data, 38, resX);

    BinaryCodec.writeInt(this.data, 42, resY);

    BinaryCodec.writeInt(this.data, 46, 0);
    BinaryCodec.writeInt(this.data, 50, 0);
  }

  /**
   * Writes the red, green, blue and alpha masks in that order right after the 40-byte header, then
   * the colour-space type, then 34 zero bytes.
   */
  private void writeBitMasks(int aMask, int rMask, int gMask, int bMask)
  {
    int x = 54;

    BinaryCodec.writeInt(this.data, x, rMask);
    x += 4;
    BinaryCodec.writeInt(this.data, x, gMask);
    x += 4;
    BinaryCodec.writeInt(this.data, x, bMask);
    x += 4;

    BinaryCodec.writeInt(this.data, x, aMask);
    x += 4;

    BinaryCodec.writeInt(this.data, x, 544106839);
    x += 4;

    for (int i = 0; i < 34; i++)
      this.data[(x++)] = 0;
  }

  /**
   * Keeps source unchanged as data and leaves dataLength at zero. The image comes from ImageIO, or
   * from decodeImage if ImageIO fails or returns null.
   */
  public DibImage(byte[] source)
  {
    this.data = source;
    try {
      this.image = ImageIO.read(new ByteArrayInputStream(this.data));
    }
    catch (Exception e)
    {
    }
    if (this.image == null)
      this.image = decodeImage(this.data);
  }

  /**
   * Probes the bytes with the first ImageIO reader found. If no reader recognises them, they are
   * treated as a bitmap file and decoded directly. An IOException becomes a ParseException4.
   */
  public DibImage(byte[] source, int[] success)
    throws ParseException4
  {
    boolean goodImage = true;
    try
    {
      ImageInputStream inStream = ImageIO.createImageInputStream(new ByteArrayInputStream(source));

      Iterator iter = ImageIO.getImageReaders(inStream);
      int type = 0;
      ImageReader foundReader = null; ImageReader reader = null;
      String formatName = null;
      if (iter.hasNext()) {
        foundReader = (ImageReader)iter.next();
        reader = foundReader;
        formatName = reader.getFormatName();

        reader.setInput(inStream);
        this.image = reader.read(0);

        // For a stream matching this format name, the bytes are kept as they are.
        if (formatName.equalsIgnoreCase(ElementFactory4.lookup("")))
        {
          this.data = source;
          this.dataLength = (this.data.length - 14);
          return;
        }

        // A format matching neither name returns here with image decoded but data left unset.
        if ((!formatName.equalsIgnoreCase(MessageStrings.decode(""))) && (!formatName.equalsIgnoreCase(ElementFactory4.lookup("")))) {
          if (!formatName.equalsIgnoreCase(MessageStrings.decode("")))
            return;
        }
        type = formatName.equalsIgnoreCase(ElementFactory4.lookup("")) ? 4 : formatName.equalsIgnoreCase(MessageStrings.decode("")) ? 4 : 5;

        if (success != null) success[0] = type;

        // Other recognised streams are wrapped behind a 54-byte header whose compression field
        // holds type, so decodeWithFormat can later find and read the embedded stream.
        int totalHeaderSize = 54;
        this.data = new byte[totalHeaderSize + source.length];

        writeFileHeader(totalHeaderSize);

        writeInfoHeader(40, 0, type, source.length, 0, 0);

        int dataOffset = totalHeaderSize;
        for (int i = 0; i < source.length; i++) {
          this.data[(dataOffset++)] = source[i];
        }

        this.dataLength = (this.data.length - 14);
      }
      else
      {
        // A fresh array replaces the caller's, so the caller's success array is not written on
        // this path.
        success = new int[1];

        this.image = decodeWithFormat(source, success);
        if ((this.image == null) || (success[0] == 4) || (success[0] == 5))
          goodImage = false;
        this.data = source;
        this.dataLength = (this.data.length - 14);
      }
    } catch (IOException e) {
      throw new ParseException4(ElementFactory4.lookup(""));
    }
  }

  public static BufferedImage decodeImage(byte[] source)
  {
    return decodeWithFormat(source, null);
  }

  /**
   * Parses the file and info headers from offset 0 and builds an image by compression code. It
   * returns null for unsupported codes, for pixel data that would run past the array, or when
   * decoding fails. success, when non-null, receives the compression code.
   */
  public static BufferedImage decodeWithFormat(byte[] source, int[] success)
  {
    BufferedImage image = null;
    ColorModel model = null;

    // Offset 10 of the file header gives where pixel data starts; the info header begins right
    // after the 14-byte file header.
    int dataOffset = BinaryCodec.readInt(source, 10);
    int sp = 14;
    int headerSize = BinaryCodec.readInt(source, sp);
    int rMask = 0; int gMask = 0; int bMask = 0; int aMask = 0;
    int width;
    int height;
    int bits;
    int compression;
    if (headerSize == 12)
    {
      // core header with 16-bit dimensions
      width = BinaryCodec.readShort(source, sp + 4);
      height = BinaryCodec.readShort(source, sp + 6);
      bits = BinaryCodec.readShort(source, sp + 10);
      compression = 0;
    }
    else
    {
      width = BinaryCodec.readInt(source, sp + 4);
      height = BinaryCodec.readInt(source, sp + 8);
      bits = BinaryCodec.readShort(source, sp + 14);
      compression = BinaryCodec.readInt(source, sp + 16);
      BinaryCodec.readInt(source, sp + 32);
      // Masks are present in headers longer than 40 bytes, or directly after a 40-byte header when
      // compression is 3. The alpha mask is read only when the header is longer than 52 bytes.
      if ((headerSize > 40) || (compression == 3)) {
        rMask = BinaryCodec.readInt(source, sp + 40);
        gMask = BinaryCodec.readInt(source, sp + 44);
        bMask = BinaryCodec.readInt(source, sp + 48);
        if (headerSize > 52)
          aMask = BinaryCodec.readInt(source, sp + 52);
      }
    }

    // A negative height means top-down rows; dy is the row count either way.
    int dy = Math.abs(height);

    if (success != null) success[0] = compression;

    switch (compression) {
    case 0:
      // Rows are padded to 4 bytes, and pixelsInSource rejects the data if the last row would end
      // past the array.
      int lineLength = (width * bits + 31) / 32 * 4;
      if (!pixelsInSource(source, dataOffset, width, dy, bits, lineLength))
        return null;
      if (bits == 1)
      {
        byte[] palette = new byte[2 * 3 + 3];
        int p = 0;
        for (int c = 0; c < 3; c++) {
          int entry = sp + headerSize + c * 4;
          palette[(p++)] = source[(entry + 2)];
          palette[(p++)] = source[(entry + 1)];
          palette[(p++)] = source[entry];
        }
        model = new IndexColorModel(bits, 2, palette, 0, false);
        image = createImageFromRows(model, width, dy, source, dataOffset, bits, lineLength);
      }
      else if (bits <= 8)
      {
        // The palette size comes from the gap between the header and the pixel data. For example,
        // offset 1078 with a 40-byte header gives (1078 - 14 - 40) / 4 = 256 colours.
        int colorCount = (dataOffset - sp - headerSize) / 4;
        byte[] palette = new byte[colorCount * 3 + 3];
        int p = 0;
        for (int c = 0; c < colorCount; c++) {
          int entry = sp + headerSize + c * 4;
          palette[(p++)] = source[(entry + 2)];
          palette[(p++)] = source[(entry + 1)];
          palette[(p++)] = source[entry];
        }
        model = new IndexColorModel(bits, colorCount, palette, 0, false);
        image = createImageFromRows(model, width, dy, source, dataOffset, bits, lineLength);
      }
      else if (bits == 16)
      {
        // The 16-bit masks 31744, 992 and 31 equal 31 << 10, 31 << 5 and 31, three 5-bit fields;
        // the signed height is passed so createRaster can choose the row order itself.
        return reloadImage(createRaster(width, height, source, dataOffset, bits, 31744, 992, 31, aMask, lineLength));
      }
      else if (bits == 24)
      {
        model = new ComponentColorModel(ColorSpace.getInstance(1000), false, false, 1, 0);
      }
      else
      {
        // For 32-bit pixels, the masks take red from the lowest byte, green from the next and blue
        // from the third.
        return reloadImage(createRaster(width, dy, source, dataOffset, bits, 255, 65280, 16711680, 0, lineLength));
      }
      break;
    case 3:
      if (!pixelsInSource(source, dataOffset, width, dy, bits, (width * bits * 4 + 31) / 32))
        return null;
      return reloadImage(createRaster(width, dy, source, dataOffset, bits, rMask, gMask, bMask, aMask, (width * bits * 4 + 31) / 32));
    case 4:
    // For compression 4 and 5, the bytes after the pixel offset are an encoded stream handed to
    // ImageIO as is; a read failure returns null.
    case 5:
      try
      {
        image = ImageIO.read(new ByteArrayInputStream(source, dataOffset, source.length - dataOffset));
      }
      catch (IOException e)
      {
      }
      return image;
    default:
      break;
    }

    // Indexed images are re-encoded and read back through reloadImage before being returned.
    if (model instanceof IndexColorModel)
      image = reloadImage(image);
    return image;
  }

  /**
   * Rejects non-positive sizes or a negative offset, then checks that every row fits. The last row
   * only needs its unpadded bytes. For example, width 10, 24 bits, height 3 and lineLength 32 need
   * 2 * 32 + 30 = 94 bytes. Longs keep the products from overflowing.
   */
  private static boolean pixelsInSource(byte[] source, int offset, int width, int height, int bits, int lineLength)
  {
    if ((width <= 0) || (height <= 0) || (bits <= 0) || (lineLength <= 0) || (offset < 0))
      return false;
    long lastRow = ((long)width * bits + 7) / 8;
    return (long)(height - 1) * lineLength + lastRow <= (long)source.length - offset;
  }

  /**
   * Copies pixels into a DataBuffer sized for a DirectColorModel built from the masks, with one
   * element per pixel. Depths other than 8 or less, 16, 24 and 32 return null.
   */
  private static BufferedImage createRaster(int width, int height, byte[] source, int sp, int bits, int rMask, int gMask, int bMask, int aMask, int lineLength)
  {
    boolean hasAlpha = aMask != 0;

    int dy = Math.abs(height);

    int x = 0;

    int i = 0;
    int dataOffset = 0;
    byte[] byteData = null;
    DataBuffer buf = null;
    short[] shortData = null;
    int[] intData = null;

    ColorModel model = null;

    // Bottom-up data starts at the last stored row and steps backwards. With sp 54, dy 3 and
    // lineLength 32, rows are read from 118, then 86, then 54, so the output is top-down.
    if (height > 0)
    {
      dataOffset = sp + (dy - 1) * lineLength;
      lineLength = -lineLength;
    }
    else {
      dataOffset = sp;
    }

    if (hasAlpha)
      model = new DirectColorModel(bits, rMask, gMask, bMask, aMask);
    else {
      model = new DirectColorModel(bits, rMask, gMask, bMask);
    }
    // sx is the byte stride between pixels, and xb advances by it within each row.
    int sx = bits / 8;

    if (bits <= 8)
    {
      byteData = new byte[width * dy];

      for (int y = 0; y < dy; y++) {
        x = 0; for (int xb = dataOffset; x < width; xb += sx) {
          byteData[(i++)] = source[xb];
          x++;
        }
        dataOffset += lineLength;
      }

      buf = new DataBufferByte(byteData, byteData.length);
    } else if (bits == 16)
    {
      shortData = new short[width * dy];

      for (int y = 0; y < dy; y++) {
        x = 0; for (int xb = dataOffset; x < width; xb += sx) {
          shortData[(i++)] = BinaryCodec.readShort(source, xb);
          x++;
        }
        dataOffset += lineLength;
      }

      buf = new DataBufferUShort(shortData, shortData.length);
    } else if (bits == 24)
    {
      intData = new int[width * dy];

      for (int y = 0; y < dy; y++) {
        x = 0; for (int xb = dataOffset; x < width; xb += sx) {
          intData[(i++)] = ((source[(xb + 2)] << 16) + (source[(xb + 1)] << 8) + source[xb]);
          x++;
        }

        dataOffset += lineLength;
      }

      buf = new DataBufferInt(intData, intData.length);
    } else if (bits == 32)
    {
      intData = new int[width * dy];

      for (int y = 0; y < dy; y++) {
        x = 0; for (int xb = dataOffset; x < width; xb += sx) {
          intData[(i++)] = BinaryCodec.readInt(source, xb);
          x++;
        }

        dataOffset += lineLength;
      }

      buf = new DataBufferInt(intData, intData.length);
    } else {
      return null;
    }

    WritableRaster raster = WritableRaster.createWritableRaster(model.createCompatibleSampleModel(width, dy), buf, null);

    return new BufferedImage(model, raster, false, null);
  }

  /**
   * Builds an image for a colour model from the rows in source, using the same orientation
   * handling as createRaster. Rows are copied into one byte buffer that is wrapped by the model's
   * compatible sample model.
   */
  private static BufferedImage createImageFromRows(ColorModel model, int width, int height, byte[] source, int sp, int bits, int lineLength)
  {
    int dy = Math.abs(height);

    int x = 0;

    int i = 0;
    int dataOffset = 0;
    byte[] byteData = new byte[(dy * ((width * bits + 15) / 16 * 2) * 4 + 3) / 4];

    if (height > 0)
    {
      dataOffset = sp + (dy - 1) * lineLength;
      lineLength = -lineLength;
    }
    else {
      dataOffset = sp;
    }

    if (bits <= 8)
    {
      // For 8 bits or fewer, each row's padding is dropped, so rows sit back to back at (width *
      // bits + 7) / 8 bytes each.
      int bytePixels = (width * bits + 7) / 8;
      for (int y = 0; y < dy; y++) {
        x = 0; for (int xb = dataOffset; x < bytePixels; xb++) {
          byteData[(i++)] = source[xb];
          x++;
        }
        dataOffset += lineLength;
      }
    } else if (bits == 16)
    {
      for (int y = 0; y < dy; y++) {
        x = 0; for (int xb = dataOffset; x < width; xb += 2) {
          byteData[(i++)] = source[(xb + 1)];
          byteData[(i++)] = source[(xb + 0)];
          x++;
        }
        dataOffset += lineLength;
      }
    } else if (bits == 24)
    {
      for (int y = 0; y < dy; y++) {
        x = 0; for (int xb = dataOffset; x < width; xb += 3) {
          byteData[(i++)] = source[(xb + 2)];
          byteData[(i++)] = source[(xb + 1)];
          byteData[(i++)] = source[(xb + 0)];
          x++;
        }
        dataOffset += lineLength;
      }
    } else if (bits == 32)
    {
      for (int y = 0; y < dy; y++) {
        x = 0; for (int xb = dataOffset; x < width; xb += 4) {
          byteData[(i++)] = source[(xb + 3)];
          byteData[(i++)] = source[(xb + 2)];
          byteData[(i++)] = source[(xb + 1)];
          byteData[(i++)] = source[(xb + 0)];
          x++;
        }
        dataOffset += lineLength;
      }
    }

    DataBufferByte buf = new DataBufferByte(byteData, byteData.length);
    WritableRaster raster = WritableRaster.createWritableRaster(model.createCompatibleSampleModel(width, dy), buf, null);

    return new BufferedImage(model, raster, false, null);
  }

  /**
   * Writes the image with ImageIO under the decoded format name, appends four zero bytes, and
   * reads the result back. On an IO or index error the input image is returned; if ImageIO finds
   * no reader, the result is null.
   */
  private static BufferedImage reloadImage(BufferedImage inImage)
  {
    BufferedImage outImage = inImage;
    ByteArrayOutputStream tempOut = new ByteArrayOutputStream();
    try
    {
      ImageIO.write(inImage, MessageStrings.decode(""), tempOut);

      tempOut.write(0); tempOut.write(0); tempOut.write(0); tempOut.write(0);

      outImage = ImageIO.read(new ByteArrayInputStream(tempOut.toByteArray()));
    }
    catch (IOException ex)
    {
    }
    catch (IndexOutOfBoundsException ex)
    {
    }

    return outImage;
  }

  /**
   * Parses a compact record of four unsigned shorts (width, height, a field that must be 1, bits
   * per pixel) followed by rows padded to 2 bytes. It fills a three-byte BGR image with grey or
   * RGB pixels, copies the consumed bytes into data, and returns the number of bytes consumed, or
   * 0 if fewer than 16 bytes remain.
   */
  public int readBitmap(byte[] source, int sp, int eos)
    throws ParseException4
  {
    int startIndex = sp;
    int byteCount = 0;
    if (eos - sp >= 16) {
      int width = BinaryCodec.readUnsignedShort(source, sp); sp += 2;
      int height = BinaryCodec.readUnsignedShort(source, sp); sp += 2;
      int ignore = BinaryCodec.readUnsignedShort(source, sp); sp += 2;
      int pixelBits = BinaryCodec.readUnsignedShort(source, sp); sp += 2;

      if (ignore != 1) {
        throw new ParseException4(ElementFactory4.lookup(""));
      }

      int lineOffset = (width * pixelBits + 15) / 16 * 2;

      // Rejects records whose rows would run past eos. Longs keep the product from overflowing.
      if ((long)height * lineOffset > (long)eos - sp) {
        throw new ParseException4(ElementFactory4.lookup(""));
      }

      BufferedImage bitmap = new BufferedImage(width, height, 5);

      switch (pixelBits) {
      case 1:
      case 2:
      case 4:
        int pixelx = 8 / pixelBits;
        int colorCount = 1 << pixelBits;
        int[] colors = new int[colorCount];

        // grey ramp palette
        int i = 0;
        for (int cnt = 0; cnt < colorCount; cnt++) {
          // Builds an even grey ramp. For 2 bits, entries are round(255 * n / 4): 0, 64, 128 and
          // 191.
          int c = (int)(255.0D * cnt / colorCount + 0.5D);

          colors[(i++)] = (c | c << 8 | c << 16);
        }

        // Pixels are taken from the high bits first. Each step shifts the current byte left by
        // pixelBits, so the next pixel moves up into the top bits.
        int shift = 8 - pixelBits;

        for (int y = 0; y < height; y++) {
          int pixelsLeft = 0;
          int xb = sp;
          byte index = 0;
          for (int x = 0; x < width; x++) {
            if (pixelsLeft == 0)
            {
              pixelsLeft = pixelx;
              index = source[(xb++)];
            }
            bitmap.setRGB(x, y, colors[((index & 0xFF) >> shift)]);

            pixelsLeft--;
            index <<= pixelBits;
          }

          sp += lineOffset;
        }

        break;
      case 8:
        for (int y = 0; y < height; y++) {
          int xb = sp;
          for (int x = 0; x < width; x++) {
            int c = source[xb] & 0xFF;

            bitmap.setRGB(x, y, c | c << 8 | c << 16);
            xb++;
          }
          sp += lineOffset;
        }
        break;
      case 16:
        for (int y = 0; y < height; y++) {
          int xb = sp;
          for (int x = 0; x < width; x++) {
            int index = BinaryCodec.readShort(source, xb);

            // Each 5-bit field is scaled to 0 to 255 with rounding; for example, 31 becomes 255
            // and 16 becomes round(131.6) = 132.
            int b = (int)((index & 0x1F) / 31.0D * 255.0D + 0.5D);
            index >>= 5;
            int g = (int)((index & 0x1F) / 31.0D * 255.0D + 0.5D);
            index >>= 5;
            int r = (int)((index & 0x1F) / 31.0D * 255.0D + 0.5D);

            bitmap.setRGB(x, y, b | g << 8 | r << 16);
            xb += 2;
          }

          sp += lineOffset;
        }
        break;
      case 24:
      case 32:
        int bytes = pixelBits / 8;
        for (int y = 0; y < height; y++) {
          int xb = sp;
          for (int x = 0; x < width; x++) {
            // Reads four bytes per pixel and keeps the low 24 bits as the RGB value.
            int index = BinaryCodec.readInt(source, xb);

            bitmap.setRGB(x, y, index & 0xFFFFFF);
            xb += bytes;
          }

          sp += lineOffset;
        }
        break;
      default:
        throw new ParseException4(MessageStrings.decode(""));
      }

      this.image = bitmap;
      // sp has advanced past the 8-byte header and every row, so byteCount covers the whole
      // record.
      byteCount = sp - startIndex;

      this.data = new byte[byteCount];

      for (int i = 0; i < this.data.length; i++) {
        this.data[i] = source[(startIndex++)];
      }

    }
    else
    {
      this.image = null;
    }

    this.dataLength = byteCount;

    return byteCount;
  }

  /**
   * Writes the compact 10-byte header (zero, width, height, row stride, one skipped byte, bit
   * count), then copies each row from this bitmap's 4-byte-aligned pixel data. The returned offset
   * is the position just past the header.
   */
  public int writeBitmap(byte[] dest, int offset)
  {
    BinaryCodec.writeShort(dest, offset, (short)0); offset += 2;
    BinaryCodec.writeShort(dest, offset, (short)this.image.getWidth()); offset += 2;
    BinaryCodec.writeShort(dest, offset, (short)this.image.getHeight()); offset += 2;

    // The bit count comes from offset 28 of data, so data must be in the file-header layout.
    int pixelBits = BinaryCodec.readShort(this.data, 28);
    int lineOffset = (pixelBits * this.image.getWidth() + 15) / 16 * 2;
    BinaryCodec.writeShort(dest, offset, (short)lineOffset); offset += 2;

    // the planes byte is left untouched
    offset++;
    dest[(offset++)] = ((byte)pixelBits);

    // Source rows are 4-byte aligned, while destination rows are 2-byte aligned, and only
    // lineOffset bytes of each row are copied.
    int sourceLine = (pixelBits * this.image.getWidth() + 31) / 32 * 4;
    int sourceOffset = getHeaderSize() + 14;
    for (int y = 0; y < this.image.getHeight(); y++) {
      System.arraycopy(this.data, sourceOffset + sourceLine * y, dest, offset + lineOffset * y, lineOffset);
    }

    return offset;
  }

  /**
   * Reads a compact record (signed shorts, then a skipped byte and a bit-count byte), checks its
   * sizes against eos, and re-lays its 2-byte-aligned rows as 4-byte-aligned rows behind a 54-byte
   * header plus reserved palette space. It returns the bytes consumed, or 0 after clearing state
   * when fewer than 16 bytes remain.
   */
  public int readRawBitmap(byte[] source, int sp, int eos)
    throws ParseException4
  {
    int startIndex = sp;
    int byteCount = 0;
    if (eos - sp >= 16) {
      BinaryCodec.readShort(source, sp); sp += 2;
      int width = BinaryCodec.readShort(source, sp); sp += 2;
      int height = BinaryCodec.readShort(source, sp); sp += 2;
      BinaryCodec.readShort(source, sp); sp += 2;

      // skip the planes byte
      sp++;
      int pixelBits = source[(sp++)];

      if ((width < 0) || (height < 0) || (pixelBits < 0)) {
        throw new ParseException4(ElementFactory4.lookup(""));
      }

      int lineOffsetSource = (width * pixelBits + 15) / 16 * 2;
      int lineOffset = (width * pixelBits + 31) / 32 * 4;

      if ((long)height * lineOffsetSource > (long)eos - sp) {
        throw new ParseException4(ElementFactory4.lookup(""));
      }

      // Depths below 16 reserve palette space of 2 << pixelBits entries. That space is left zero.
      int colors = pixelBits < 16 ? 2 << pixelBits : 0;

      byteCount = 54 + colors * 4;
      int dataSize = lineOffset * height;

      this.data = new byte[byteCount + dataSize];
      this.dataLength = (this.data.length - 14);

      writeFileHeader(byteCount);

      writeInfoHeader(40, pixelBits, 0, dataSize, 0, 0);

      // Each row moves from its 2-byte-aligned source position to its 4-byte-aligned slot, and the
      // extra padding stays zero.
      for (int y = 0; y < height; y++) {
        System.arraycopy(source, sp + y * lineOffsetSource, this.data, byteCount + y * lineOffset, lineOffsetSource);
      }

      try
      {
        this.image = ImageIO.read(new ByteArrayInputStream(this.data));
      }
      catch (Exception e)
      {
      }
      if (this.image == null)
        this.image = decodeImage(this.data);
      // Counts the 10 header bytes plus the packed rows, not the size of the rebuilt buffer.
      byteCount = sp + height * lineOffsetSource - startIndex;
    }
    else {
      this.image = null;
      this.dataLength = 0;
      this.data = null;
    }

    return byteCount;
  }

  /**
   * Assembles a bitmap file from a DIB header starting at sp, palette bytes that follow it, and
   * epx pixel bytes starting at epp. When the source palette is short, a grey ramp is filled in.
   * It returns sp plus the DIB size, or sp unchanged when the header is too small or its size is
   * out of range.
   */
  public int readWithPalette(byte[] source, int sp, int ep, int epp, int epx)
    throws IOException
  {
    // The initial DIB size spans from the header start to the end of the pixel bytes.
    this.dataLength = (epp + epx - sp);
    if (this.dataLength < 40)
    {
      this.image = null;
      this.dataLength = 0;
      return sp;
    }

    int headerSize = BinaryCodec.readInt(source, sp);
    if ((headerSize < 0) || (headerSize > this.dataLength - epx))
    {
      this.image = null;
      this.dataLength = 0;
      return sp;
    }
    int pixelBits = BinaryCodec.readUnsignedShort(source, sp + 14);
    int colors = 0;

    int compression = BinaryCodec.readInt(source, sp + 16);

    int colorTableSize = 0;
    // Depths below 15 use the colour-used count at sp + 32, replaced by 2^bits when it is zero or
    // too large. A 40-byte header with compression 3 needs 12 bytes of masks instead.
    if (pixelBits < 15) {
      colors = BinaryCodec.readInt(source, sp + 32);
      if ((colors == 0) || (colors > 1 << pixelBits)) {
        colors = 1 << pixelBits;
      }
      colorTableSize = colors * 4;
    } else if ((headerSize == 40) && (compression == 3)) {
      colorTableSize = 12;
    }

    // The size is grown so that header, colour table and pixels all fit, even when the source
    // range is shorter.
    if (this.dataLength - headerSize - epx < colorTableSize)
    {
      this.dataLength = (headerSize + epx + colorTableSize);
    }

    int offset = this.dataLength;
    int dataSize = this.dataLength;
    // The buffer, including the 14-byte file header, is rounded up to a multiple of 4. For
    // example, a DIB of 1000 bytes gives 1014, which becomes 1016.
    if ((dataSize + 14) % 4 != 0) {
      dataSize = (dataSize + 14) / 4 + 1;
      dataSize *= 4;
    } else {
      dataSize += 14;
    }
    this.data = new byte[dataSize];

    for (int index = 0; index < headerSize; index++) {
      this.data[(14 + index)] = source[(sp + index)];
    }

    // The colour-used count at offset 46 is rewritten to match the table actually laid out.
    if (compression != 3)
    {
      BinaryCodec.writeInt(this.data, 46, colorTableSize / 4);
    }

    // number of palette bytes taken from the source
    int paletteBytes = ep - headerSize;
    if (paletteBytes < colorTableSize) {
      for (int i = 0; i < colorTableSize; i += 4) {
        // Ramp values run from 0 to 255 across entries. With a 1024-byte table, entry offset 4
        // gets 255 * 4 / 1020 = 1, and the last entry gets 255.
        byte x = (byte)(255 * i / (colorTableSize - 4));
        this.data[(14 + ep + i)] = x;
        this.data[(14 + ep + i + 1)] = x;
        this.data[(14 + ep + i + 2)] = x;
        this.data[(14 + ep + i + 3)] = 0;
      }
    }
    else
    {
      paletteBytes = colorTableSize;
    }

    // Whatever palette bytes the source has are copied over the start of the table.
    for (int index = 0; index < paletteBytes; index++) {
      this.data[(14 + headerSize + index)] = source[(sp + headerSize + index)];
    }

    // Pixels always land right after the full colour table, whatever their source offset.
    for (int indexs = 0; indexs < epx; indexs++) {
      this.data[(14 + headerSize + colorTableSize + indexs)] = source[(epp + indexs)];
    }

    for (int i = offset + 14; i < dataSize; i++) {
      this.data[i] = 0;
    }

    this.data[0] = 66;
    this.data[1] = 77;

    BinaryCodec.writeInt(this.data, 2, this.data.length);

    BinaryCodec.writeInt(this.data, 6, 0);

    // The pixel-data offset is the file header plus the DIB header plus the colour table.
    BinaryCodec.writeInt(this.data, 10, 14 + headerSize + colorTableSize);
    try
    {
      this.image = ImageIO.read(new ByteArrayInputStream(this.data));
    }
    catch (Exception e)
    {
    }
    if (this.image == null) {
      this.image = decodeImage(this.data);
    }

    // Returns the position after the DIB, using the possibly grown dataLength.
    return sp + this.dataLength;
  }

  /**
   * Wraps slen bytes of a raw DIB at soff with a file header in a zero-padded buffer, then decodes
   * it with ImageIO or decodeImage. Inputs shorter than a 40-byte info header clear image and
   * dataLength.
   */
  public void loadDib(byte[] source, int soff, int slen, boolean jpeg)
    throws IOException
  {
    this.dataLength = slen;
    if (this.dataLength < 40)
    {
      this.image = null;
      this.dataLength = 0;
      return;
    }

    // Pads the buffer beyond the next multiple of 4. For example, slen 1001 gives 1015, then (253
    // + 2) * 4 = 1020 bytes.
    int dataSize = this.dataLength;
    if ((dataSize + 14) % 4 != 0) {
      dataSize = (dataSize + 14) / 4 + 2;
      dataSize *= 4;
    } else {
      dataSize += 14;
    }

    this.data = new byte[dataSize];

    for (int index = 0; index < this.dataLength; index++) {
      this.data[(14 + index)] = source[(soff + index)];
    }

    for (int index = 14 + this.dataLength; index < dataSize; index++) {
      this.data[index] = 0;
    }

    this.data[0] = 66;
    this.data[1] = 77;

    // The stored file size is 14 plus slen, not the padded buffer length.
    BinaryCodec.writeInt(this.data, 2, 14 + this.dataLength);

    BinaryCodec.writeInt(this.data, 6, 0);

    int headerSize = BinaryCodec.readInt(source, soff);
    int pixelBits = BinaryCodec.readShort(source, soff + 14);
    int colors = BinaryCodec.readInt(source, soff + 32);
    // A zero colour-used count means 2^bits colours. No palette is assumed when jpeg is set with
    // more than 8 bits, or at more than 16 bits.
    if (colors == 0) {
      colors = 1 << pixelBits;
    }
    if (((jpeg) && (pixelBits > 8)) || (pixelBits > 16)) {
      colors = 0;
    }
    // With jpeg set, palette entries count 2 bytes each instead of 4. For example, a 40-byte
    // header at 8 bits with no colour count gives 14 + 40 + 256 * 4 = 1078 without the flag.
    BinaryCodec.writeInt(this.data, 10, 14 + headerSize + colors * (jpeg ? 2 : 4));
    try
    {
      this.image = ImageIO.read(new ByteArrayInputStream(this.data));
    }
    catch (Exception e)
    {
    }
    if (this.image == null)
      this.image = decodeImage(this.data);
  }

  /**
   * Emits the DIB without its 14-byte file header and returns the offset just past it; with no
   * data, nothing is written.
   */
  public int copyInto(byte[] dest, int offset)
  {
    if (this.data == null) return offset;
    System.arraycopy(this.data, 14, dest, offset, this.dataLength);
    offset += this.dataLength;
    return offset;
  }

  /**
   * Same copy as copyInto: dataLength bytes starting after the file header.
   */
  public int copyTo(byte[] dest, int offset)
  {
    if (this.data == null) return offset;
    System.arraycopy(this.data, 14, dest, offset, this.dataLength);
    offset += this.dataLength;
    return offset;
  }

  /**
   * Two instances are equal when their dataLength matches and the first dataLength bytes of data
   * match; the decoded image is not compared.
   */
  @Override
  public boolean equals(Object obj) {
    if ((obj == null) || (!(obj instanceof DibImage)))
      return false;
    DibImage d = (DibImage)obj;
    if (this.dataLength != d.dataLength)
      return false;
    for (int index = 0; index < this.dataLength; index++) {
      if (this.data[index] != d.data[index])
        return false;
    }
    return true;
  }

  /**
   * Hashes the first dataLength bytes with a multiply-by-31 scheme. A result of 0 is
   * indistinguishable from "not cached" and is recomputed each call. Since data is public and the
   * cache is never cleared, the hash reflects the contents at the first non-zero computation.
   */
  @Override
  public int hashCode()
  {
    if (this.hashCache == 0) {
      int hash = 0;
      for (int index = 0; index < this.dataLength; index++) {
        hash = hash * 31 + this.data[index];
      }
      this.hashCache = hash;
    }
    return this.hashCache;
  }
}
