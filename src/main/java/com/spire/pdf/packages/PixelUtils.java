/*
 * Converts between a BufferedImage and a flat, row-major int array of packed 0xAARRGGBB pixels,
 * where each pixel sits at index y * width + x. getPixels and writePixels switch on the image
 * type. Int and byte layouts with a known channel order use direct loops over the raster's data
 * buffer, and the other listed types go through the ColorModel with a transfer array from
 * createPixelBuffer. unscrambleString is a standalone XOR helper that shares no state with the
 * pixel code.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferInt;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public abstract class PixelUtils {

    /**
     * Writes ARGB input into a TYPE_INT_BGR buffer by swapping the red and blue bytes and forcing
     * the top byte to 0xff, so 0xFF112233 becomes 0xFF332211. The loop runs over the destination
     * length, so pixels must hold at least that many entries.
     */
    private static void copyRgbaToIntPixels(Raster raster, int[] pixels) {
        DataBufferInt dstBuf = (DataBufferInt) raster.getDataBuffer();
        int[] dstData = dstBuf.getData();
        int srcIdx = 0;
        for (int i = 0; i < dstData.length; i++, srcIdx++) {
            int rgba = pixels[srcIdx];
            dstData[i] =
                    ((rgba & 0xff) << 16) +
                            (((rgba >> 8) & 0xff) << 8) +
                            ((rgba >> 16) & 0xff) +
                            (0xff << 24);
        }
    }

    /**
     * TYPE_INT_ARGB and TYPE_INT_RGB buffers already hold packed ints in this order, so the values
     * are copied unchanged from buffer index 0. The buffer must be at least pixels.length long.
     */
    private static void copyIntPixels(Raster raster, int[] pixels) {
        DataBuffer dataBuf = raster.getDataBuffer();
        int[] to = ((DataBufferInt) dataBuf).getData();
        System.arraycopy(pixels, 0, to, 0, pixels.length);
    }

    // Byte order in the raster is A, B, G, R.
    private static void readByteArgbPixels(Raster raster, int imgWidth, int imgHeight, int[] pixels) {
        // Each pixel takes four bytes, read as tightly packed rows from index 0. Bytes 0x80, 0x33,
        // 0x22, 0x11 rebuild to 0x80112233.
        DataBufferByte dataBuf = (DataBufferByte) raster.getDataBuffer();
        byte[] data = dataBuf.getData();
        int pos = 0;
        int idx = 0;
        for (int y = 0; y < imgHeight; y++) {
            for (int x = 0; x < imgWidth; x++) {
                int color = (data[idx++] & 0xff) << 24;
                color = color | (data[idx++] & 0xff);
                color = color | ((data[idx++] & 0xff) << 8);
                color = color | ((data[idx++] & 0xff) << 16);
                pixels[pos++] = color;
            }
        }
    }

    /**
     * TYPE_INT_BGR ints keep red in the low byte and blue in bits 16-23, so those two bytes are
     * swapped and alpha is set to 0xff. A raw 0x00332211 yields 0xFF112233.
     */
    private static void readIntPixelsSwapped(Raster raster, int[] pixels) {
        DataBufferInt dstBuf = (DataBufferInt) raster.getDataBuffer();
        int[] dstData = dstBuf.getData();
        int srcIdx = 0;
        for (int i = 0; i < dstData.length; i++, srcIdx++) {
            int rgba = dstData[srcIdx];
            pixels[i] =
                    ((rgba & 0xff) << 16) +
                            (((rgba >> 8) & 0xff) << 8) +
                            ((rgba >> 16) & 0xff) +
                            (0xff << 24);
        }
    }

    /**
     * Inverse of getPixels: it writes p back through the same per-type path. p is expected to hold
     * width * height entries in row-major order.
     */
    public static void writePixels(int[] p, BufferedImage b) {
        WritableRaster r = b.getRaster();
        int h = b.getHeight();
        int w = b.getWidth();
        int imgType = b.getType();
        switch (imgType) {
            case BufferedImage.TYPE_INT_ARGB:
            case BufferedImage.TYPE_INT_RGB:
                copyIntPixels(r, p);
                break;
            case BufferedImage.TYPE_INT_BGR:
                copyRgbaToIntPixels(r, p);
                break;
            case BufferedImage.TYPE_INT_ARGB_PRE:
            case BufferedImage.TYPE_USHORT_565_RGB:
            case BufferedImage.TYPE_USHORT_555_RGB:
            case BufferedImage.TYPE_USHORT_GRAY:
            case BufferedImage.TYPE_BYTE_GRAY:
            case BufferedImage.TYPE_BYTE_BINARY:
            case BufferedImage.TYPE_BYTE_INDEXED:
            case BufferedImage.TYPE_4BYTE_ABGR_PRE:
            case BufferedImage.TYPE_CUSTOM:
                writeColorModelPixels(b, w, h, p);
                break;
            case BufferedImage.TYPE_4BYTE_ABGR:
                writeArgbBytePixels(r, w, h, p);
                break;
            case BufferedImage.TYPE_3BYTE_BGR:
                writeRgbPixels(r, w, h, p);
                break;
            default:
                throw new IllegalArgumentException(String.format(ResourceStrings.decode(""), imgType));
        }
    }

    // Byte order in the raster is B, G, R.
    private static void readRgbPixels(Raster raster, int imgWidth, int imgHeight, int[] pixels) {
        // Three bytes per pixel are combined and given an opaque alpha, so bytes 0x33, 0x22, 0x11
        // give 0xFF112233. The parts never overlap, so the additions act like bitwise ORs.
        DataBufferByte dataBuf = (DataBufferByte) raster.getDataBuffer();
        byte[] data = dataBuf.getData();
        int pos = 0;
        int idx = 0;
        for (int y = 0; y < imgHeight; y++) {
            for (int x = 0; x < imgWidth; x++) {
                int color = data[idx++] & 0xff;
                color = color + ((data[idx++] & 0xff) << 8);
                color = color + ((data[idx++] & 0xff) << 16);
                color = 0xff000000 + color;
                pixels[pos++] = color;
            }
        }
    }

    /**
     * ColorModel.getDataElements turns each ARGB value into the raster's own sample format. One
     * transfer array is reused for every pixel.
     */
    private static void writeColorModelPixels(BufferedImage img, int w, int h, int[] pixels) {
        ColorModel cm = img.getColorModel();
        WritableRaster ras = img.getRaster();
        Object elem = createPixelBuffer(ras);
        int pos = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                ras.setDataElements(x, y, cm.getDataElements(pixels[pos++], elem));
            }
        }
    }

    // XORs characters from the end, alternating between two keys.
    public static String unscrambleString(String s) {
        // The output has the same length as the input, and an empty input gives an empty string.
        // Each position's key depends only on its distance from the end and XOR undoes itself, so
        // applying the method twice restores the input.
        int firstParam = (2 ^ 5) << 3;
        firstParam = firstParam ^ 2;
        int stringLength = s.length();
        char[] chars = new char[stringLength];

        int secondParam = 5 << 4;
        int secondParam2 = 3 << 2;
        secondParam = secondParam ^ (3 ^ secondParam2);

        int thirdParam = 3 ^ 5;
        thirdParam = thirdParam << 3;
        secondParam2 = 2 ^ 5;
        thirdParam = thirdParam ^ secondParam2;

        // j drops by one per character. For a length-3 string, index 2 uses thirdParam, index 1
        // uses secondParam and index 0 uses thirdParam again; the break ends an odd-length string.
        for (int j = stringLength - 1; j >= 0; ) {
            chars[j] = (char) (s.charAt(j--) ^ thirdParam);
            if (j < 0) {
                break;
            } else {
                chars[j] = (char) (s.charAt(j--) ^ secondParam);
            }
        }
        return new String(chars);
    }

    /**
     * Stores only the low three bytes as B, G, R, so alpha is dropped: 0x80112233 is stored as
     * 0x33, 0x22, 0x11.
     */
    private static void writeRgbPixels(Raster raster, int imgWidth, int imgHeight, int[] pixels) {
        DataBufferByte dataBuf = (DataBufferByte) raster.getDataBuffer();
        byte[] data = dataBuf.getData();
        int pos = 0;
        int idx = 0;
        for (int y = 0; y < imgHeight; y++) {
            for (int x = 0; x < imgWidth; x++) {
                int color = pixels[pos++];
                data[idx++] = (byte) (color & 0xff);
                data[idx++] = (byte) ((color >> 8) & 0xff);
                data[idx++] = (byte) ((color >> 16) & 0xff);
            }
        }
    }

    /**
     * Returns a new array of width * height packed ARGB values, filled through the path that
     * matches the image type; the image itself is not modified.
     */
    public static int[] getPixels(BufferedImage b) {
        WritableRaster r = b.getRaster();
        int h = b.getHeight();
        int w = b.getWidth();
        int[] p = new int[h * w];
        int imgType = b.getType();
        switch (imgType) {
            case BufferedImage.TYPE_INT_ARGB:
            case BufferedImage.TYPE_INT_RGB:
                copyIntPixelsDirect(r, p);
                break;
            case BufferedImage.TYPE_INT_BGR:
                readIntPixelsSwapped(r, p);
                break;
            case BufferedImage.TYPE_INT_ARGB_PRE:
            case BufferedImage.TYPE_USHORT_565_RGB:
            case BufferedImage.TYPE_USHORT_555_RGB:
            case BufferedImage.TYPE_USHORT_GRAY:
            case BufferedImage.TYPE_BYTE_GRAY:
            case BufferedImage.TYPE_BYTE_BINARY:
            case BufferedImage.TYPE_BYTE_INDEXED:
            case BufferedImage.TYPE_4BYTE_ABGR_PRE:
            case BufferedImage.TYPE_CUSTOM:
                readColorModelPixels(b, w, h, p);
                break;
            case BufferedImage.TYPE_4BYTE_ABGR:
                readByteArgbPixels(r, w, h, p);
                break;
            case BufferedImage.TYPE_3BYTE_BGR:
                readRgbPixels(r, w, h, p);
                break;
            default:
                throw new IllegalArgumentException(String.format(EnglishStringResource.getString(""), imgType));

        }
        return p;
    }

    /**
     * Copies exactly pixels.length (w * h) ints from the start of the buffer. A shorter buffer
     * makes System.arraycopy throw IndexOutOfBoundsException.
     */
    private static void copyIntPixelsDirect(Raster raster, int[] pixels) {
        DataBuffer dataBuf = raster.getDataBuffer();
        int[] from = ((DataBufferInt) dataBuf).getData();
        int[] to = pixels;
        System.arraycopy(from, 0, to, 0, to.length);
    }

    /**
     * Allocates one transfer array whose element type follows the buffer's data type and whose
     * length is the band count; a TYPE_4BYTE_ABGR_PRE raster, for example, gets a byte[4].
     * Unlisted data types such as DataBuffer.TYPE_SHORT raise IllegalArgumentException with the
     * type code appended.
     */
    public static Object createPixelBuffer(Raster raster) {
        int type = raster.getDataBuffer().getDataType();
        Object elem = null;
        switch (type) {
            case DataBuffer.TYPE_INT:
                elem = new int[raster.getNumBands()];
                break;
            case DataBuffer.TYPE_BYTE:
                elem = new byte[raster.getNumBands()];
                break;
            case DataBuffer.TYPE_USHORT:
                elem = new short[raster.getNumBands()];
                break;
            case DataBuffer.TYPE_FLOAT:
                elem = new float[raster.getNumBands()];
                break;
            case DataBuffer.TYPE_DOUBLE:
                elem = new double[raster.getNumBands()];
                break;
            default:
                throw new IllegalArgumentException(ResourceStrings.decode("") + type);
        }
        return elem;
    }

    /**
     * Reverse of readByteArgbPixels: each value is split into A, B, G, R bytes.
     */
    private static void writeArgbBytePixels(Raster raster, int imgWidth, int imgHeight, int[] pixels) {
        DataBufferByte dataBuf = (DataBufferByte) raster.getDataBuffer();
        byte[] data = dataBuf.getData();
        int pos = 0;
        int idx = 0;
        for (int y = 0; y < imgHeight; y++) {
            for (int x = 0; x < imgWidth; x++) {
                int color = pixels[pos++];
                data[idx++] = (byte) ((color >> 24) & 0xff);
                data[idx++] = (byte) (color & 0xff);
                data[idx++] = (byte) ((color >> 8) & 0xff);
                data[idx++] = (byte) ((color >> 16) & 0xff);
            }
        }
    }

    /**
     * ColorModel.getRGB returns non-premultiplied default sRGB ARGB, so premultiplied, gray and
     * indexed samples all come out in the same packed form.
     */
    private static void readColorModelPixels(BufferedImage img, int w, int h, int[] pixels) {
        ColorModel cm = img.getColorModel();
        WritableRaster ras = img.getRaster();
        Object elem = createPixelBuffer(ras);
        int pos = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[pos++] = cm.getRGB(ras.getDataElements(x, y, elem));
            }
        }
    }

}
