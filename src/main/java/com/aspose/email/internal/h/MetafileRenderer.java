/*
 * Rasterizes a Metafile by finding its bitmap-drawing records and painting each decoded bitmap,
 * scaled from metafile coordinates, onto a white canvas of the given size. save checks its inputs
 * and picks playEmf or playWmf by isEnhanced. It encodes the canvas only when a player reports at
 * least one bitmap drawn. Bitmaps that cannot be read decode to null, and their records are
 * skipped.
 */
package com.aspose.email.internal.h;

import com.aspose.email.internal.j.ImageFormat;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.io.Stream;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Renders a metafile to a raster image of a given size. The bitmaps that the metafile draws
 * (EMF StretchDIBits, BitBlt and StretchBlt records; WMF StretchDIB and DIBStretchBlt
 * records) are painted at their places, scaled to the image, over a white background; other
 * drawing records are not played. A metafile that draws no bitmap is refused with an
 * ArgumentException, which its caller treats as "no image".
 */
public class MetafileRenderer {
    private final Metafile metafile;
    private final Size size;

    public MetafileRenderer(Metafile metafile, Size size) {
        this.metafile = metafile;
        this.size = size;
    }

    public void save(Stream output, ImageFormat format) {
        if (metafile == null || metafile.getData() == null) {
            throw new ArgumentException("metafile");
        }
        if (size.getWidth() <= 0 || size.getHeight() <= 0) {
            throw new ArgumentException("size");
        }
        BufferedImage image = new BufferedImage(size.getWidth(), size.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        // The graphics context is released in finally even when a player throws; the zero-drawn
        // check comes after that.
        int drawn;
        try {
            drawn = metafile.isEnhanced() ? playEmf(g, metafile.getData()) : playWmf(g, metafile.getData());
        } finally {
            g.dispose();
        }
        if (drawn == 0) {
            throw new ArgumentException("The metafile draws no bitmap that can be rendered.");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // ImageIO.write returns false when no writer fits the format name. Encoding happens in
            // memory first, so a failure writes nothing to output.
            if (!javax.imageio.ImageIO.write(image, format.getName(), out)) {
                throw new ArgumentException("No writer for the image format " + format + ".");
            }
        } catch (IOException e) {
            throw new ArgumentException("The image could not be encoded.", e);
        }
        byte[] bytes = out.toByteArray();
        output.write(bytes, 0, bytes.length);
    }

    private int playEmf(Graphics2D g, byte[] d) {
        int left = i32(d, 8);
        int top = i32(d, 12);
        // Header bounds are inclusive: left 0, right 99 and a 200-pixel width give sx = 200 / 100
        // = 2. The max(1, ...) keeps empty or inverted bounds from dividing by zero.
        double sx = size.getWidth() / (double) Math.max(1, i32(d, 16) - left + 1);
        double sy = size.getHeight() / (double) Math.max(1, i32(d, 20) - top + 1);
        int drawn = 0;
        int at = 0;
        // Walks records from offset 0, header included; each record begins with its type and its
        // byte length. The header carries no bitmap offsets, so it is passed over.
        while (at + 8 <= d.length) {
            int type = i32(d, at);
            int length = i32(d, at + 4);
            // Stops on a length too short to advance, on a record that runs past the end of the
            // data, or on type 14.
            if (length < 8 || at + length > d.length || type == 14) {
                break;
            }
            int bmi = 0;
            int bmiSize = 0;
            int bits = 0;
            int bitsSize = 0;
            // Bitmap offsets sit at fixed places for each record type and are relative to the
            // record start; the minimum lengths make sure those places exist.
            if (type == 81 && length >= 80) {
                bmi = i32(d, at + 48);
                bmiSize = i32(d, at + 52);
                bits = i32(d, at + 56);
                bitsSize = i32(d, at + 60);
            } else if ((type == 76 || type == 77) && length >= 100) {
                bmi = i32(d, at + 84);
                bmiSize = i32(d, at + 88);
                bits = i32(d, at + 92);
                bitsSize = i32(d, at + 96);
            }
            if (bmiSize > 0 && bitsSize > 0 && bmi + bmiSize <= length && bits + bitsSize <= length) {
                BufferedImage picture = decodeDib(d, at + bmi, bmiSize, at + bits, bitsSize);
                if (picture != null) {
                    // the record's bounds give where it draws, in device units
                    int x = (int) Math.round((i32(d, at + 8) - left) * sx);
                    int y = (int) Math.round((i32(d, at + 12) - top) * sy);
                    // The +1 treats the record bounds as inclusive: bounds 10..19 at sx = 2 give x
                    // = 20 and width 20. The max(1, ...) keeps at least one pixel.
                    int w = (int) Math.round((i32(d, at + 16) - i32(d, at + 8) + 1) * sx);
                    int h = (int) Math.round((i32(d, at + 20) - i32(d, at + 12) + 1) * sy);
                    g.drawImage(picture, x, y, Math.max(1, w), Math.max(1, h), null);
                    drawn++;
                }
            }
            at += length;
        }
        return drawn;
    }

    private int playWmf(Graphics2D g, byte[] d) {
        int at = 0;
        double orgX = 0;
        double orgY = 0;
        double extX = 0;
        double extY = 0;
        // A placeable header moves the start to byte 22 and gives the origin and extent from its
        // bounding box; for example, 0,0,1000,500 gives an extent of 1000 by 500.
        if (d.length >= 22 && i32(d, 0) == 0x9AC6CDD7) {
            orgX = i16(d, 6);
            orgY = i16(d, 8);
            extX = i16(d, 10) - orgX;
            extY = i16(d, 12) - orgY;
            at = 22;
        }
        // Skips the standard header, whose size in 16-bit words is stored at its offset 2; a size
        // of 9 words skips 18 bytes.
        at += 2 * u16(d, at + 2);
        int drawn = 0;
        while (at + 6 <= d.length) {
            // The record size is an unsigned 32-bit count of 16-bit words, clamped to the bytes
            // left. A length under 6 or a function of 0 ends the walk.
            long words = i32(d, at) & 0xFFFFFFFFL;
            int function = u16(d, at + 4);
            int length = (int) Math.min(words * 2, d.length - at);
            if (length < 6 || function == 0) {
                break;
            }
            int p = at + 6;
            // These two records set the origin and extent used for scaling, and their parameters
            // come y first.
            if (function == 0x020B && length >= 10) {
                orgY = i16(d, p);
                orgX = i16(d, p + 2);
            } else if (function == 0x020C && length >= 10) {
                extY = i16(d, p);
                extX = i16(d, p + 2);
            } else if ((function == 0x0F43 && length >= 28) || (function == 0x0B41 && length >= 26)) {
                int dib = function == 0x0F43 ? p + 22 : p + 20;
                // destination height, width, y and x precede the bitmap
                int destH = i16(d, dib - 8);
                int destW = i16(d, dib - 6);
                int yDst = i16(d, dib - 4);
                int xDst = i16(d, dib - 2);
                BufferedImage picture = decodePackedDib(d, dib, at + length - dib);
                // Nothing is drawn until a nonzero extent is known. With an extent of 1000 and a
                // 500-pixel width, sx = 0.5, so xDst 200 at origin 0 lands at x 100.
                if (picture != null && extX != 0 && extY != 0) {
                    double sx = size.getWidth() / extX;
                    double sy = size.getHeight() / extY;
                    g.drawImage(picture, (int) Math.round((xDst - orgX) * sx), (int) Math.round((yDst - orgY) * sy),
                            (int) Math.max(1, Math.round(destW * sx)), (int) Math.max(1, Math.round(destH * sy)), null);
                    drawn++;
                }
            }
            at += length;
        }
        return drawn;
    }

    /**
     * A device-independent bitmap whose header and bits lie apart, as an image.
     */
    private static BufferedImage decodeDib(byte[] d, int header, int headerSize, int bits, int bitsSize) {
        int compression = headerSize >= 20 ? i32(d, header + 16) : 0;
        try {
            if (compression == 4 || compression == 5) {
                // the bits are a JPEG or PNG stream
                return javax.imageio.ImageIO.read(new ByteArrayInputStream(d, bits, bitsSize));
            }
            // Rebuilds a BMP file: "BM", the total size, four zero bytes, then the offset of the
            // bits. A 40-byte header with 1000 bytes of bits gives size 1054 and offset 54.
            ByteArrayOutputStream bmp = new ByteArrayOutputStream(14 + headerSize + bitsSize);
            int fileSize = 14 + headerSize + bitsSize;
            int offset = 14 + headerSize;
            bmp.write('B');
            bmp.write('M');
            writeInt(bmp, fileSize);
            writeInt(bmp, 0);
            writeInt(bmp, offset);
            bmp.write(d, header, headerSize);
            bmp.write(d, bits, bitsSize);
            return javax.imageio.ImageIO.read(new ByteArrayInputStream(bmp.toByteArray()));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * A device-independent bitmap whose color table and bits follow its header.
     */
    private static BufferedImage decodePackedDib(byte[] d, int dib, int length) {
        if (length < 40) {
            return null;
        }
        int headerSize = i32(d, dib);
        int bitCount = u16(d, dib + 14);
        int compression = i32(d, dib + 16);
        int colorsUsed = i32(d, dib + 32);
        // Each palette entry is 4 bytes. Up to 8 bits per pixel, a count of zero means 2^bitCount
        // entries, so 8 bits give 1024 bytes. Compression 3 with a 40-byte header adds 12 more
        // bytes before the bits.
        int colors = bitCount <= 8 ? (colorsUsed != 0 ? colorsUsed : 1 << bitCount) : colorsUsed;
        int tableSize = colors * 4 + (compression == 3 && headerSize == 40 ? 12 : 0);
        int bits = dib + headerSize + tableSize;
        if (bits >= dib + length) {
            return null;
        }
        // The header and the color table are passed together as one header block, so the rebuilt
        // BMP keeps the table.
        return decodeDib(d, dib, headerSize + tableSize, bits, dib + length - bits);
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }

    private static int i32(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 | (b[at + 2] & 0xFF) << 16 | (b[at + 3] & 0xFF) << 24;
    }

    private static int u16(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8;
    }

    private static int i16(byte[] b, int at) {
        // Sign-extends the value, so bytes FF FF read as -1, not 65535.
        return (short) u16(b, at);
    }
}
