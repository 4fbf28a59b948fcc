/*
 * Reads Windows icon files through the ImageIO reader interface. The directory is parsed once per
 * input and cached in entries until setInput clears it. Every per-image query goes through read,
 * which copies the entry's bytes out of the stream. PNG entries go to ImageIO; uncompressed bitmap
 * entries are decoded here, with the AND mask applied as alpha unless 32-bit pixels already carry
 * alpha. Width, height and image types each decode the whole image.
 */
package com.spire.pdf.packages;

import javax.imageio.IIOException;
import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the images of a Windows icon (ICO) file. PNG entries are read by the JDK's PNG reader;
 * bitmap entries are decoded here, with the AND mask as transparency.
 */
public class IcoImageReader extends ImageReader {
    /**
     * Cap of 64 MiB on an entry's byte count and on a bitmap's width times height, checked before
     * the arrays are allocated.
     */
    private static final int MAX_ENTRY_BYTES = 64 * 1024 * 1024;
    /**
     * Cached directory, one {size, offset} pair per image; null until first needed.
     */
    private int[][] entries;

    public IcoImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
        super.setInput(input, seekForwardOnly, ignoreMetadata);
        // Clears the cache so a new input gets its directory read again.
        this.entries = null;
    }

    /**
     * Only an ImageInputStream is accepted; any other input, null included, throws IIOException.
     */
    private ImageInputStream stream() throws IIOException {
        if (!(getInput() instanceof ImageInputStream)) {
            throw new IIOException("No input has been set.");
        }
        return (ImageInputStream) getInput();
    }

    /** Reads the directory: for each image its size in bytes and offset. */
    private int[][] directory() throws IOException {
        if (this.entries != null) {
            return this.entries;
        }
        ImageInputStream in = stream();
        // Seeks back to 0 because earlier entry reads may have moved the stream; all icon fields
        // are little-endian.
        in.seek(0);
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        int reserved = in.readUnsignedShort();
        int type = in.readUnsignedShort();
        int count = in.readUnsignedShort();
        // The reserved field must be 0 and the type 1 (icon) or 2 (cursor).
        if (reserved != 0 || (type != 1 && type != 2)) {
            throw new IIOException("Not an icon file.");
        }
        // The count is unsigned 16-bit, so there are at most 65535 entries; a count of 0 gives an
        // empty directory.
        int[][] result = new int[count][];
        for (int i = 0; i < count; i++) {
            // Skips width, height, colour count, reserved byte, planes and bit count (1+1+1+1+2+2
            // bytes).
            in.skipBytes(8);
            // Read as a signed int, so a size above 2^31-1 comes out negative and is rejected
            // below.
            int size = in.readInt();
            int offset = in.readInt();
            if (size < 0 || size > MAX_ENTRY_BYTES) {
                throw new AllocationLimitException("Icon image too large: " + size + " bytes.");
            }
            result[i] = new int[] { size, offset };
        }
        this.entries = result;
        return result;
    }

    private byte[] entryBytes(int imageIndex) throws IOException {
        int[][] dir = directory();
        if (imageIndex < 0 || imageIndex >= dir.length) {
            throw new IndexOutOfBoundsException("imageIndex");
        }
        ImageInputStream in = stream();
        // Masking treats the offset as unsigned 32-bit; an int of -1 becomes 4294967295.
        in.seek(dir[imageIndex][1] & 0xFFFFFFFFL);
        byte[] data = new byte[dir[imageIndex][0]];
        // Throws EOFException if the stream ends before the entry's size in bytes.
        in.readFully(data);
        return data;
    }

    /** Reads every image of the icon file in the stream, in directory order. */
    public static List<BufferedImage> loadImages(ImageInputStream input) throws IOException {
        IcoImageReader reader = new IcoImageReader(null);
        // No provider; metadata is ignored, and seeking backward stays allowed because every entry
        // read seeks.
        reader.setInput(input, false, true);
        int count = reader.getNumImages(true);
        List<BufferedImage> images = new ArrayList<BufferedImage>(count);
        for (int i = 0; i < count; i++) {
            images.add(reader.read(i, null));
        }
        return images;
    }

    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        return directory().length;
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        // Decodes the whole image just to learn its width; getHeight does the same.
        return read(imageIndex, null).getWidth();
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        return read(imageIndex, null).getHeight();
    }

    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        return Collections.singletonList(ImageTypeSpecifier.createFromRenderedImage(read(imageIndex, null))).iterator();
    }

    @Override
    public IIOMetadata getStreamMetadata() {
        return null;
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) {
        return null;
    }

    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        byte[] data = entryBytes(imageIndex);
        // Tests the first four bytes of the PNG signature, and only on entries of at least 8
        // bytes.
        if (data.length >= 8 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            BufferedImage png = ImageIO.read(new ByteArrayInputStream(data));
            // ImageIO.read returns null when no registered reader accepts the bytes.
            if (png == null) {
                throw new IIOException("Unreadable PNG icon image.");
            }
            return png;
        }
        return decodeBitmap(data);
    }

    /** Decodes a device-independent bitmap whose height counts the colour and the mask rows. */
    private static BufferedImage decodeBitmap(byte[] data) throws IIOException {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Header offsets: width at 4, height at 8, bit count at 14, compression at 16, colours
        // used at 32, so data shorter than 36 bytes throws IndexOutOfBoundsException.
        int headerSize = b.getInt(0);
        int width = b.getInt(4);
        // The stored height covers the colour rows and the mask rows; a 32x32 icon stores 64,
        // giving 32.
        int height = Math.abs(b.getInt(8)) / 2;
        int bits = b.getShort(14);
        int compression = b.getInt(16);
        int colorsUsed = b.getInt(32);
        // Only compression 0 (uncompressed) is accepted; width times height is computed as a long
        // so it cannot overflow int.
        if (compression != 0 || width <= 0 || height <= 0 || (long) width * height > MAX_ENTRY_BYTES) {
            throw new IIOException("Unsupported icon bitmap.");
        }
        // Palette entries exist only at 8 bits or fewer; at 4 bits with colorsUsed 0 there are 16
        // entries, taking 64 bytes.
        int paletteSize = bits <= 8 ? (colorsUsed == 0 ? 1 << bits : colorsUsed) : 0;
        int palette = headerSize;
        int pixels = palette + paletteSize * 4;
        // Rows are padded to 32 bits: width 10 at 24 bits is 240 bits, (240+31)/32 = 8, so 32
        // bytes.
        int stride = ((width * bits + 31) / 32) * 4;
        // The mask has 1 bit per pixel with the same padding, so width 10 gives 4 bytes.
        int maskStride = ((width + 31) / 32) * 4;
        int mask = pixels + stride * height;
        boolean hasAlpha = false;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            // Rows are stored bottom-up, so y = 0 reads the last stored row.
            int row = pixels + (height - 1 - y) * stride;
            for (int x = 0; x < width; x++) {
                int argb;
                switch (bits) {
                    case 32:
                        // Little-endian B,G,R,A bytes read as an int give ARGB directly.
                        argb = b.getInt(row + x * 4);
                        hasAlpha |= (argb >>> 24) != 0;
                        break;
                    case 24:
                        // 24-bit pixels are stored as B, G, R.
                        argb = 0xFF000000 | (data[row + x * 3 + 2] & 0xFF) << 16 | (data[row + x * 3 + 1] & 0xFF) << 8 | (data[row + x * 3] & 0xFF);
                        break;
                    case 16: {
                        int v = b.getShort(row + x * 2) & 0xFFFF;
                        // Scales the 5-5-5 fields to 8 bits: 31 becomes 255, 16 becomes 131.
                        argb = 0xFF000000 | ((v >> 10) & 31) * 255 / 31 << 16 | ((v >> 5) & 31) * 255 / 31 << 8 | (v & 31) * 255 / 31;
                        break;
                    }
                    case 8:
                    case 4:
                    case 1: {
                        int bitOffset = x * bits;
                        // Indexes are packed most significant bit first; at 4 bits, x = 3 gives
                        // bitOffset 12, byte 1, shift 0, so the low nibble.
                        int value = (data[row + bitOffset / 8] & 0xFF) >> (8 - bits - bitOffset % 8) & ((1 << bits) - 1);
                        // Palette entries are B,G,R plus a reserved byte; the low 24 bits give
                        // RGB, and alpha is forced opaque.
                        argb = 0xFF000000 | (b.getInt(palette + value * 4) & 0xFFFFFF);
                        break;
                    }
                    default:
                        throw new IIOException("Unsupported icon bit depth: " + bits);
                }
                image.setRGB(x, y, argb);
            }
        }
        // If any 32-bit pixel has nonzero alpha, the alpha channel is kept and the mask ignored.
        if (bits == 32 && hasAlpha) {
            return image;
        }
        // The mask is applied only when all its rows fit in the data; otherwise pixels keep the
        // alpha set above.
        for (int y = 0; y < height && mask + maskStride * height <= data.length; y++) {
            int row = mask + (height - 1 - y) * maskStride;
            for (int x = 0; x < width; x++) {
                // A mask bit of 1 means transparent; bits are read most significant first.
                boolean transparent = (data[row + x / 8] >> (7 - x % 8) & 1) != 0;
                int argb = image.getRGB(x, y);
                // Also makes unmasked pixels opaque, which matters for 32-bit pixels whose alpha
                // was all zero.
                image.setRGB(x, y, transparent ? argb & 0x00FFFFFF : argb | 0xFF000000);
            }
        }
        return image;
    }
}
