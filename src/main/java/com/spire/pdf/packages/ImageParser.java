/*
 * Loads a JPEG image from the rest of a stream in two passes over the same bytes. The first pass
 * is a marker scan that runs from the start-of-image marker up to the first start-of-scan or
 * end-of-image marker. It collects the frame's component count, the JFIF fields, the Adobe
 * transform byte and the joined ICC profile chunks. colorTypeOf turns the component count and the
 * transform byte into a colour type, and decode then hands the whole byte array to the JDK's JPEG
 * reader. A failure at any step returns null instead of throwing: a missing signature, an
 * unsupported component count and a reader exception all end this way.
 */
package com.spire.pdf.packages;

import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Loads a JPEG image ({@link ParsedImage}) from a stream, from where the stream stands: the
 * markers give the components, the JFIF header, the Adobe colour transform and the embedded
 * colour profile; the JDK's JPEG reader decodes the samples (as ARGB for one and three
 * components, as the file's own samples for four).
 */
public class ImageParser {
    private static final int SOI = 0xD8;
    private static final int SOS = 0xDA;
    private static final int EOI = 0xD9;
    private static final int APP0 = 0xE0;
    private static final int APP2 = 0xE2;
    private static final int APP14 = 0xEE;

    /** The image, or null when the stream holds no JPEG image that can be decoded. */
    public BitmapSurface parse(StreamHandler handler, Object options) {
        // The whole remainder is buffered because both the marker scan and the JDK reader start
        // from the first byte; data that does not begin with 0xFF followed by the start-of-image
        // code is rejected.
        byte[] data = readRest(handler.getStream());
        if (data.length < 4 || (data[0] & 0xFF) != 0xFF || (data[1] & 0xFF) != SOI) {
            return null;
        }
        // Until a marker says otherwise there are no components, which colorTypeOf rejects, and
        // the transform is -1 (no Adobe marker), so three components become YCbCr and four become
        // CMYK.
        int components = 0;
        int adobeTransform = -1;
        JpegImage jfif = null;
        ByteArrayOutputStream profile = new ByteArrayOutputStream();
        int position = 2;
        // Each step reads the two marker bytes and a two-byte length, so four bytes must remain.
        while (position + 4 <= data.length) {
            // Bytes outside a marker are skipped one at a time, and 0xFF fill bytes are stepped
            // over, so the last 0xFF before a code is the one taken as the marker.
            if ((data[position] & 0xFF) != 0xFF) {
                position++;
                continue;
            }
            int marker = data[position + 1] & 0xFF;
            if (marker == 0xFF) {
                position++;
                continue;
            }
            if (marker == SOS || marker == EOI) {
                break;
            }
            // TEM and the restart markers have no length field, so only their two bytes are
            // skipped.
            if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) {
                position += 2;
                continue;
            }
            // The length counts its own two bytes but not the marker, so the segment ends at
            // position + 2 + length; the end is clamped to the data, so a truncated segment still
            // ends the loop.
            int length = (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
            int start = position + 4;
            int end = Math.min(data.length, position + 2 + length);
            // In a start-of-frame segment the component count follows the precision (1 byte), the
            // height and the width (2 each), at offset 5.
            if (isFrameMarker(marker) && start + 5 < end) {
                components = data[start + 5] & 0xFF;
            } else if (marker == APP0 && startsWith(data, start, end, "JFIF\0") && start + 12 <= end) {
                jfif = new JpegImage();
                jfif.setBitDepth(data[start + 7]);
                jfif.setWidth((short) ((data[start + 8] & 0xFF) << 8 | data[start + 9] & 0xFF));
                jfif.setHeight((short) ((data[start + 10] & 0xFF) << 8 | data[start + 11] & 0xFF));
            } else if (marker == APP2 && startsWith(data, start, end, "ICC_PROFILE\0") && start + 14 <= end) {
                // After the 12-byte signature come the chunk's sequence number and the chunk
                // count; the rest is appended, so chunks are joined in file order and not by
                // sequence number.
                profile.write(data, start + 14, end - start - 14);
            } else if (marker == APP14 && startsWith(data, start, end, "Adobe") && start + 12 <= end) {
                // The transform byte follows the signature, the version and two flag words: 5 + 2
                // + 2 + 2 = 11.
                adobeTransform = data[start + 11] & 0xFF;
            }
            position = end;
        }
        JpegColorType colorType = colorTypeOf(components, adobeTransform);
        if (colorType == null) {
            return null;
        }
        ParsedImage image;
        try {
            image = decode(data, colorType);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        image.setJpegImage(jfif);
        if (profile.size() > 0) {
            image.setPrimaryAlpha(new StreamBinding(new ByteBuffer2(profile.toByteArray())));
        }
        return image;
    }

    private static ParsedImage decode(byte[] data, JpegColorType colorType) throws IOException {
        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("jpeg");
        if (!readers.hasNext()) {
            return null;
        }
        ImageReader reader = readers.next();
        try (ImageInputStream input = ImageIO.createImageInputStream(new ByteArrayInputStream(data))) {
            reader.setInput(input);
            // One- and three-component files are read as a BufferedImage and converted to ARGB;
            // four-component files are read as a raw raster, so the stored samples are kept.
            if (colorType != JpegColorType.CMYK && colorType != JpegColorType.YCCK) {
                java.awt.image.BufferedImage decoded = reader.read(0);
                return new ParsedImage(decoded.getWidth(), decoded.getHeight(), PixelUtils.getPixels(decoded), colorType);
            }
            Raster raster = reader.readRaster(0, null);
            int width = raster.getWidth();
            int height = raster.getHeight();
            int[] pixels = new int[width * height];
            int[] samples = new int[4];
            int index = 0;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    raster.getPixel(raster.getMinX() + x, raster.getMinY() + y, samples);
                    // The four samples are packed with the first in the high byte: samples 10, 20,
                    // 30, 40 give 0x0A141E28.
                    pixels[index++] = (samples[0] & 0xFF) << 24 | (samples[1] & 0xFF) << 16
                            | (samples[2] & 0xFF) << 8 | samples[3] & 0xFF;
                }
            }
            return new ParsedImage(width, height, pixels, colorType);
        } finally {
            // The reader is disposed on every path, including when decoding throws.
            reader.dispose();
        }
    }

    /** One component is gray; three are YCbCr unless the Adobe marker says untransformed (RGB); four are CMYK, or YCCK by the Adobe marker. */
    private static JpegColorType colorTypeOf(int components, int adobeTransform) {
        switch (components) {
            case 1:
                return JpegColorType.GRAYSCALE;
            case 3:
                return adobeTransform == 0 ? JpegColorType.RGB : JpegColorType.YCBCR;
            case 4:
                return adobeTransform == 2 ? JpegColorType.YCCK : JpegColorType.CMYK;
            default:
                return null;
        }
    }

    /**
     * Start-of-frame codes run from 0xC0 to 0xCF, except 0xC4, 0xC8 and 0xCC, which the JPEG
     * standard uses for Huffman tables, a reserved code and arithmetic conditioning.
     */
    private static boolean isFrameMarker(int marker) {
        return marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC;
    }

    private static boolean startsWith(byte[] data, int start, int end, String signature) {
        // A segment shorter than the signature cannot match, which also keeps the comparison
        // inside the segment.
        if (end - start < signature.length()) {
            return false;
        }
        for (int i = 0; i < signature.length(); i++) {
            if (data[start + i] != (byte) signature.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static byte[] readRest(StreamBase stream) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        // Reads 8 KB chunks until the stream returns zero or less.
        while ((read = stream.read(chunk, 0, chunk.length)) > 0) {
            buffer.write(chunk, 0, read);
        }
        return buffer.toByteArray();
    }
}
