/*
 * Reads the marker segments at the start of a JPEG byte stream to learn the pixel size, component
 * count, resolution, whether an Adobe segment is present and any ICC profile split across APP2
 * chunks. It then writes these into a PDF image XObject whose data is the JPEG bytes themselves.
 * Every constructor ends in the StreamBase one, which copies the stream into the image data and
 * runs parseMarkers at once, so the fields that save reads are filled before it can be called.
 * save runs only once, tries Flate compression on top of DCT and keeps it only when smaller, then
 * disposes the source stream.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.io.IOException;
import java.io.InputStream;

public class JpegImage2 extends PdfImage {
   /**
    * Equals -1 as an int; classifyMarker returns it when no table matches, and parseMarkers then
    * skips the marker as a length-prefixed segment.
    */
   public static final int KIND_UNKNOWN = 0xffff_ffff;
   public static final int KIND_SOF = 0;
   public static final int KIND_SOF_UNSUPPORTED = 1;
   public static final int KIND_RESTART = 2;
   public static final int MODE_ZERO = 0;
   public static final int MODE_ONE = 1;
   public static final int MODE_TWO = 2;
   public static final int MODE_THREE = 3;
   public static final int MODE_FOUR = 4;
   public static final int MODE_FIVE = 5;
   public static final int MODE_SIX = 6;
   public static final int MODE_SEVEN = 7;
   public static final int MODE_NINE = 9;
   public static final int MARKER_APP0 = 0xE0;
   public static final int MARKER_APP2 = 0xE2;
   public static final int MARKER_APP13 = 0xED;
   public static final int MARKER_APP14 = 0xEE;
   /**
    * Codes that classifyMarker maps to KIND_SOF; parseMarkers reads the frame size from them and
    * stops scanning.
    */
   public static int[] sofMarkerCodes = new int[]{0xC0, 0xC1, 0xC2};
   /**
    * Codes mapped to KIND_SOF_UNSUPPORTED; meeting one throws inside the scan, which ends it with
    * the dimensions still zero.
    */
   public static int[] otherSofMarkers = new int[]{0xC3, 0xC5, 0xC6, 0xC7, 0xC8, 0xC9, 0xCA, 0xCB, 0xCD,
           0xCE, 0xCF};
   /**
    * Codes mapped to KIND_RESTART, which parseMarkers passes over without reading a length field.
    */
   public static int[] rstMarkers = new int[]{0xD0, 0xD1, 0xD2, 0xD3, 0xD4, 0xD5, 0xD6, 0xD7, 0xD8, 0x01};
   public static byte[] jfifSignature = new byte[]{};
   public static byte[] photoshopSignature = new byte[]{};
   public static Object LEGACY_SENTINEL = 0L;
   public boolean hasJfif = false;
   /**
    * Zero means no density was found; the resolution getters then return a fallback DPI.
    */
   public int resolutionX = 0;
   public int resolutionY = 0;
   public int renderIntent = -1;
   public boolean hasAdobeTransform = false;
   public int colorTransform;
   public float offsetX;
   public float marginX;
   /**
    * Stays 1 unless a supported frame header is read, which sets it to 8.
    */
   public int bitsPerComponent = 1;
   /**
    * Stays -1 without a frame header; save maps 1 to gray, 3 to RGB and every other value,
    * including -1, to CMYK.
    */
   public int colorComponents = -1;
   public float sourceDpiX = Float.NaN;
   public float sourceDpiY = Float.NaN;
   public boolean hasMask;
   public String defaultName = "Figure";
   public String imageTitle;
   public float widthPoints;
   public float heightPoints;
   public float cropTop = 0;
   public float cropLeft = 0;
   public boolean hasSmask = false;
   /**
    * Built from the ICC profile assembled out of APP2 chunks; when set, save writes an ICCBased
    * colour space instead of a device one.
    */
   public DecodedImage decodedImage = null;
   public int parseStage = 0;
   public int[] markerCodes;
   public byte[] pendingBytes;
   public int sampleSize;
   public float marginY;
   /**
    * Read from the frame header; both stay 0 if none was reached, and getWidth and getHeight
    * truncate them to int.
    */
   public float pixelWidth;
   public float pixelHeight;
   public static final int COMPONENTS_CMYK = 4;
   public static final int INTERP_NONE = 0;
   public static final int MODE_ONE_ALT = 1; // same value as MODE_ONE
   public static final int MODE_TWO_ALT = 2; // same value as MODE_TWO
   public static final int MODE_FOUR_ALT = 4; // same as MODE_FOUR
   public static final int MODE_FIVE_ALT = 5; // same as MODE_FIVE
   public static final int MODE_SIX_ALT = 6; // same as MODE_SIX
   public static final int ENCODING_THREE = 3;
   public static final int BITS_EIGHT = 8;
   public static final int MODE_TWO_B = 2;
   public static final int MODE_ZERO_B = 0;
   private float compressionQuality = 100;
   private float gammaValue = 0;
   private float offsetY;
   private PdfDictionary softMask = null;
   public Guid colorSpaceType = Guid.EMPTY;
   public static final int BITS_EIGHT_B = 8;
   public static final int FLAG_NONE = 0;
   public static final int FLAG_ONE = 1;
   /**
    * APP2 profile chunks stored at their sequence number minus one; the array length comes from
    * the chunk count of the first chunk seen, and it is cleared after the chunks are joined.
    */
   private byte[][] appSegments;
   private StreamBase imageStream = null;
   /**
    * Guards save so the dictionary is written and the stream released only once.
    */
   private boolean saved = false;
   private boolean isDirty;

   public JpegImage2(byte[] data) throws Exception {
      this(new ByteBuffer2(data));
   }

   @Override
   public int getHeight() {
      return (int) this.pixelHeight;
   }

   @Override
   public int getWidth() {
      return (int) this.pixelWidth;
   }

   /**
    * The quality argument is ignored; this only writes the image dictionary through save.
    */
   @Override
   public void applyFrame(int compressionQuality) {
      this.save();
   }

   public JpegImage2(String filePath) throws Exception {
      this(FileHelper.readAllBytes(filePath));
   }

   public JpegImage2(InputStream stream) {
      this(StreamBase.fromInputStream(stream));
   }

   @Override
   public Brush7 getSource() {
      return null;
   }

   /**
    * imageStream must be assigned first, because parseMarkers seeks to the start of it and reads
    * it.
    */
   public JpegImage2(StreamBase imageStream) {
      this.imageStream = imageStream;
      PdfStream pdfstream = new PdfStream(FileValidator.readContent(imageStream));
      this.setImageData(pdfstream);
      parseMarkers();
   }

   @Override
   public float getHorizontalResolution() {
      // A non-positive value means no density was found; the horizontal fallback is the screen
      // DPI, while the vertical one uses the default DPI.
      if (this.resolutionX <= 0) {
         return PdfUnitConvertor.screenDpi;
      }
      return this.resolutionX;
   }

   @Override
   public float getVerticalResolution() {
      if (this.resolutionY <= 0) {
         return PdfUnitConvertor.defaultDpi;
      }
      return this.resolutionY;
   }

   /**
    * Checks the tables in the order frame, restart, unsupported frame, and the first match wins.
    */
   private static int classifyMarker(int marker) {
      int i;
      for (i = 0; i < sofMarkerCodes.length; i++) {
         if (marker == sofMarkerCodes[i]) {
            return JpegImage2.KIND_SOF;
         }
      }

      for (i = 0; i < rstMarkers.length; i++) {
         if (marker == rstMarkers[i]) {
            return JpegImage2.KIND_RESTART;
         }
      }
      for (i = 0; i < otherSofMarkers.length; i++) {
         if (marker == otherSofMarkers[i]) {
            return JpegImage2.KIND_SOF_UNSUPPORTED;
         }
      }
      return JpegImage2.KIND_UNKNOWN;
   }

   @Override
   public void save() {
      if (!this.saved) {
         this.getImageData().setPrimitive("Type", new PdfName2("XObject"));
         this.getImageData().setPrimitive("Subtype", new PdfName2("Image"));
         this.getImageData().setPrimitive("Width", new PdfNumber(this.getWidth()));
         this.getImageData().setPrimitive("Height", new PdfNumber(this.getHeight()));
         this.getImageData().setPrimitive("BitsPerComponent", new PdfNumber(this.bitsPerComponent));
         // With a profile, ColorSpace becomes a reference to an array of ICCBased and a deflated
         // stream holding the profile bytes.
         if (this.decodedImage != null) {
            PdfArray pdfarray = new PdfArray();
            pdfarray.add(new PdfName2("ICCBased"));
            byte[] bytes = StreamUtils.compress(this.decodedImage.getData());
            PdfStream pdfstream = new PdfStream();
            pdfstream.setBytes(bytes);
            // The Alternate space follows the JPEG component count, not the profile's own count.
            switch (this.colorComponents) {
               case 1:
                  pdfstream.setPrimitive("Alternate", new PdfName2("DeviceGray"));
                  break;
               case 3:
                  pdfstream.setPrimitive("Alternate", new PdfName2("DeviceRGB"));
                  break;
               default:
                  pdfstream.setPrimitive("Alternate", new PdfName2("DeviceCMYK"));
                  break;
            }

            pdfstream.setPrimitive("Length", new PdfNumber(bytes.length));
            pdfstream.setPrimitive("", new PdfNumber(this.decodedImage.getComponentCount()));
            pdfstream.setPrimitive("Filter", new PdfName2("FlateDecode"));
            pdfstream.setModified(false);
            pdfarray.add(new PdfReference2(pdfstream));
            this.getImageData().setPrimitive("ColorSpace", new PdfReference2(pdfarray));
         } else {
            switch (this.colorComponents) {
               case 1:
                  this.getImageData().setPrimitive("ColorSpace", new PdfName2("DeviceGray"));
                  break;
               case 3:
                  this.getImageData().setPrimitive("ColorSpace", new PdfName2("DeviceRGB"));
                  break;
               default:
                  this.getImageData().setPrimitive("ColorSpace", new PdfName2("DeviceCMYK"));
                  break;
            }

         }
         // The Decode entry is written only when an Adobe APP14 segment was seen and the image has
         // four components.
         if (this.hasAdobeTransform && colorComponents == 4) {
            this.getImageData().setPrimitive("Decode", new PdfArray(new int[]{}));
         }
         // Flate is kept only if it shrinks the JPEG; for example, 50,000 bytes that deflate to
         // 49,000 get both filters, while 50,200 keeps the original bytes and DCTDecode alone.
         // FlateDecode comes first because a reader applies the filters in array order.
         byte[] bytes = StreamUtils.compress(getImageData().getBytes());
         if (bytes.length < getImageData().getBytes().length) {
            getImageData().setBytes(bytes);
            PdfArray pdfArray = new PdfArray();
            pdfArray.addAll(new PdfName2("FlateDecode"), new PdfName2("DCTDecode"));
            getImageData().setPrimitive("Filter", pdfArray);
         } else {
            getImageData().setPrimitive("Filter", new PdfName2("DCTDecode"));
         }
         getImageData().setModified(false);
         this.saved = true;
         // The source stream is disposed here, so parseMarkers cannot be run again afterwards.
         this.releaseStream();
      }
   }

   /**
    * Walks the segments from the start of the stream until the first supported frame header; any
    * exception ends the walk and keeps whatever fields were already set.
    */
   private void parseMarkers() {
      this.sampleSize = 32;
      this.parseStage = 1;
      this.imageStream.seek(0L);
      try {
         // The stream must open with 0xFF 0xD8; otherwise the throw is caught below and every
         // field keeps its default.
         if (this.imageStream.readByte() != 255 || this.imageStream.readByte() != 216) {
            throw new IOException(StringLookup.decode(""));
         }

         boolean isFirstMarker = true;
         while (true) {
            int nextByte = this.imageStream.readByte();
            // A negative read marks the end of the stream before any frame header was found.
            if (nextByte < 0) {
               throw new IOException(FilterFactory.unscramble(""));
            }
            // Only 0xFF begins a marker; other bytes are passed over one at a time.
            if (nextByte == 255) {
               int marker = this.imageStream.readByte();
               // APP0 is examined as JFIF only while it is the first marker after the start
               // marker.
               if (isFirstMarker && marker == JpegImage2.MARKER_APP0) {
                  isFirstMarker = false;
                  int segLen = StreamUtils.readUShortBEAlt(this.imageStream);
                  // The length counts its own two bytes, so advancing segLen - 2 reaches the next
                  // marker; a shorter segment cannot hold the density fields.
                  if (segLen < 16) {
                     StreamUtils.advance(this.imageStream, segLen - 2);
                     continue;
                  }
                  byte[] buf = new byte[JpegImage2.jfifSignature.length];
                  int bytesRead = this.imageStream.read(buf, 0, buf.length);
                  if (bytesRead != buf.length) {
                     throw new IOException(StringLookup.decode(""));
                  }
                  boolean isJfif = true;
                  for (int i = 0; i < buf.length; i++) {
                     if (buf[i] == JpegImage2.jfifSignature[i]) {
                        continue;
                     }
                     isJfif = false;
                     break;
                  }

                  if (!isJfif) {
                     StreamUtils.advance(this.imageStream, segLen - 2 - buf.length);
                     continue;
                  }
                  // Passes the two version bytes, then reads the unit byte and the two big-endian
                  // densities.
                  StreamUtils.advance(this.imageStream, 2);
                  int unit = this.imageStream.readByte();
                  int val1 = StreamUtils.readUShortBEAlt(this.imageStream);
                  int val2 = StreamUtils.readUShortBEAlt(this.imageStream);
                  // Unit 1 is dots per inch and unit 2 is dots per centimetre; for example, 72 per
                  // cm gives (int)(72 * 2.54 + 0.5) = 183. Any other unit leaves both resolutions
                  // 0.
                  if (unit == 1) {
                     this.resolutionX = val1;
                     this.resolutionY = val2;
                  } else if (unit == 2) {
                     this.resolutionX = (int) (val1 * 2.54f + 0.5f);
                     this.resolutionY = (int) (val2 * 2.54f + 0.5f);
                  }
                  // The 7 covers the version, unit and two density fields, so this skips the rest
                  // of the segment.
                  StreamUtils.advance(this.imageStream, segLen - 2 - buf.length - 7);
               } else if (marker == JpegImage2.MARKER_APP14) {
                  // The whole payload is read; the flag is set only when it has at least 12 bytes
                  // and its first five bytes match the expected name.
                  int segLen = StreamUtils.readUShortBEAlt(this.imageStream);
                  byte[] d = new byte[segLen - 2];
                  for (int i = 0; i < d.length; i++) {
                     d[i] = (byte) this.imageStream.readByte();
                  }
                  if (d.length >= 12 && StringHelper.equalsWithMode(CodePage2.getUtf8Encoding().decodeToString(d, 0, 5), FilterFactory.unscramble(""), (short) 1)) {
                     this.hasAdobeTransform = true;
                  }
                  continue;
               } else if (marker == JpegImage2.MARKER_APP2) {
                  int segLen = StreamUtils.readUShortBEAlt(this.imageStream);
                  byte[] d = new byte[segLen - 2];
                  for (int i = 0; i < d.length; i++) {
                     d[i] = (byte) this.imageStream.readByte();
                  }
                  // A chunk needs 14 header bytes: an 11-byte name, then its 1-based sequence
                  // number at byte 12 and the total count at byte 13. Values below 1 are raised to
                  // 1.
                  if (d.length >= 14) {
                     String h = CodePage2.getUtf8Encoding().decodeToString(d, 0, 11);
                     if (h.equals(StringLookup.decode(""))) {
                        int idx = d[12] & 0xff;
                        int max = d[13] & 0xff;
                        if (idx < 1) {
                           idx = 1;
                        }
                        if (max < 1) {
                           max = 1;
                        }
                        if (this.appSegments == null) {
                           this.appSegments = new byte[max][];
                        }
                        this.appSegments[idx - 1] = d;
                     }
                  }
                  continue;
               } else if (marker == JpegImage2.MARKER_APP13) {
                  int segLen = StreamUtils.readUShortBEAlt(this.imageStream);
                  byte[] d = new byte[segLen - 2];
                  for (int i = 0; i < d.length; i++) {
                     d[i] = (byte) this.imageStream.readByte();
                  }
                  // The scan leaves offset just past the signature when it is found; otherwise
                  // offset grows past the loop bound and the block below is skipped.
                  int offset = 0;
                  for (int i = 0; i < d.length - JpegImage2.photoshopSignature.length; i++) {
                     boolean ok = true;
                     for (int j = 0; j < JpegImage2.photoshopSignature.length; j++) {
                        if (d[offset + j] != JpegImage2.photoshopSignature[j]) {
                           ok = false;
                           break;
                        }
                     }
                     if (ok) {
                        offset += JpegImage2.photoshopSignature.length;
                        break;
                     }
                     offset++;
                  }

                  // The name is a length byte plus its bytes, rounded up to an even size; a length
                  // of 3 advances 4, and a length of 4 becomes 5 and then 6.
                  if (offset < d.length - JpegImage2.photoshopSignature.length) {
                     // skip the length-prefixed name, padded to an even size
                     int len = (byte) (d[offset] + 1);
                     if ((len & 0xff) % 2 == 1) {
                        len = (byte) (len + 1);
                     }
                     offset += len & 0xff;
                     // A big-endian four-byte size; only a 16-byte block is parsed as resolution
                     // data.
                     int magic = ((d[offset] & 0xff) << 24) + ((d[offset + 1] & 0xff) << 16) + ((d[offset + 2] & 0xff) << 8) + (d[offset + 3] & 0xff);
                     if (magic != 0x0000_0010) {
                        continue;
                     }
                     offset += 4;

                     // each value is followed by two bytes that are not used
                     int resX = ((d[offset] & 0xff) << 8) + (d[offset + 1] & 0xff);
                     offset += 4;
                     int resXUnit = ((d[offset] & 0xff) << 8) + (d[offset + 1] & 0xff);
                     offset += 4;
                     int resY = ((d[offset] & 0xff) << 8) + (d[offset + 1] & 0xff);
                     offset += 4;
                     int resYUnit = ((d[offset] & 0xff) << 8) + (d[offset + 1] & 0xff);

                     // Unit 2 is per centimetre and is converted to per inch. A value is stored
                     // only when none is set yet or it matches, so a JFIF density read earlier
                     // wins on conflict.
                     if (resXUnit == 1 || resXUnit == 2) {
                        if (resXUnit == 2) {
                           resX = (int) (resX * 2.54f + 0.5f);
                        }
                        if (this.resolutionX == 0 || this.resolutionX == resX) {
                           this.resolutionX = resX;
                        }
                     }
                     if (resYUnit == 1 || resYUnit == 2) {
                        if (resYUnit == 2) {
                           resY = (int) (resY * 2.54f + 0.5f);
                        }
                        if (this.resolutionY == 0 || this.resolutionY == resY) {
                           this.resolutionY = resY;
                        }
                     }
                  }
               } else {
                  // Any other marker ends the window in which APP0 can count as JFIF.
                  isFirstMarker = false;
                  int kind = classifyMarker(marker);
                  if (kind == JpegImage2.KIND_SOF) {
                     // Skips the segment length; only 8-bit precision is accepted, and anything
                     // else throws and ends the scan.
                     int STD_SEGMENT_LEN = 2;
                     StreamUtils.advance(imageStream, STD_SEGMENT_LEN);
                     int precision = imageStream.readByte();
                     if (precision != 8) {
                        throw new IOException(FilterFactory.unscramble(""));
                     }
                     // The frame header stores height before width, each as a big-endian unsigned
                     // short.
                     this.pixelHeight = StreamUtils.readUShortBEAlt(this.imageStream);
                     this.pixelWidth = StreamUtils.readUShortBEAlt(this.imageStream);

                     this.colorComponents = this.imageStream.readByte();
                     this.bitsPerComponent = 8;
                     // Leaving the loop here means that segments after the frame header, including
                     // later APP2 chunks, are never read.
                     break;
                  } else if (kind == JpegImage2.KIND_SOF_UNSUPPORTED) {
                     throw new IOException(StringLookup.decode(""));
                  } else if (kind == JpegImage2.KIND_RESTART) {
                     continue;
                  }
                  // Segments of unknown kind are skipped by their length minus its own two bytes.
                  int skipLength = StreamUtils.readUShortBEAlt(this.imageStream) - 2;
                  StreamUtils.advance(this.imageStream, skipLength);
               }

            }
         }
      } catch (Exception e) {
         // a malformed stream ends the scan; whatever was read so far is kept
      }

      // Set even after a failed scan, in which case both are 0.
      this.widthPoints = (float) this.getWidth();
      this.heightPoints = (float) this.getHeight();
      // If any chunk is missing, the whole profile is dropped. Each chunk adds its bytes after the
      // 14-byte header, so chunks of 6,014 and 2,014 bytes give an 8,000-byte profile.
      if (this.appSegments != null) {
         int len = 0;
         for (int i = 0; i < this.appSegments.length; i++) {
            if (this.appSegments[i] == null) {
               this.appSegments = null;
               return;
            }
            len += this.appSegments[i].length - 14;
         }
         byte[] profile = new byte[len];
         int j = 0;
         for (int i = 0; i < this.appSegments.length; i++) {
            System.arraycopy(this.appSegments[i], 14, profile, j, this.appSegments[i].length - 14);
            j += this.appSegments[i].length - 14;
         }
         // If the profile cannot be built, decodedImage stays null and save falls back to a device
         // colour space.
         try {
            this.decodedImage = DecodedImage.create(profile, this.colorComponents);
         } catch (Exception e) {
         }
         this.appSegments = null;
      }

   }

   /**
    * Called at the end of save; the field keeps its reference after disposal.
    */
   public void releaseStream() {
      if (this.imageStream != null) {
         this.imageStream.dispose();
      }
   }
}
