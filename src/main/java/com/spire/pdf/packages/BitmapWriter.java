/*
 * Collects an image's size, sample layout, optional ICC profile and palette, then finish builds
 * the whole single-image TIFF file in memory and writes it to the output stream in one call. Call
 * setup before writeRows, because the row size and the pixel buffer come from width, height,
 * samples and bits. writeRows may be skipped, which leaves the pixels all zero. finish lays out,
 * in order, the 8-byte header, the one directory, the tag values too long to sit inline, and the
 * pixel strip, so every offset follows from the directory's entry count.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes raw image rows as an uncompressed big-endian TIFF file (TIFF 6.0): one strip, chunky
 * samples, with the colour map of an indexed image and the ICC profile (tag 34675) when given.
 * The colour type is the image's decode mode: 0 gray, 1 CMYK, 2 RGB, 3 and 4 indexed.
 */
public class BitmapWriter {
    private final StreamBase output;
    private int width;
    private int height;
    private int bitsPerComponent;
    private int colorType;
    private byte[] iccProfile;
    private byte[] palette;
    private byte[] pixels;

    public BitmapWriter(StreamBase output) {
        this.output = output;
    }

    public void setup(int width, int height, int bitsPerComponent, int colorType) {
        this.width = width;
        this.height = height;
        this.bitsPerComponent = bitsPerComponent;
        this.colorType = colorType;
    }

    public void setIccProfile(byte[] profile) {
        this.iccProfile = profile;
    }

    // The colour table: red, green and blue bytes for each index.
    public void setPalette(byte[] palette) {
        this.palette = palette;
    }

    /**
     * Colour types 3 and 4 count as indexed only with a palette and at most 8 bits per sample;
     * otherwise they are written as one-sample grey (photometric 1).
     */
    private boolean isIndexed() {
        return (colorType == 3 || colorType == 4) && palette != null && bitsPerComponent <= 8;
    }

    private int getSamplesPerPixel() {
        switch (colorType) {
        case 1:
            return 4;
        case 2:
            return 3;
        default:
            return 1;
        }
    }

    /**
     * Rows are packed with no padding between pixels and rounded up to a whole byte: 10 RGB pixels
     * at 8 bits give (240 + 7) / 8 = 30 bytes, and 5 grey pixels at 1 bit give (5 + 7) / 8 = 1.
     */
    private int getRowSize() {
        return (width * getSamplesPerPixel() * bitsPerComponent + 7) / 8;
    }

    // Takes the image rows from data, each bytesPerRow long.
    public void writeRows(byte[] data, int bytesPerRow) {
        int rowSize = getRowSize();
        // The buffer is sized from setup, not from data, so short or missing source rows stay zero
        // and bytes past rowSize in a longer source row are dropped; with bytesPerRow zero or
        // negative the whole image is zero.
        pixels = new byte[rowSize * height];
        if (bytesPerRow <= 0) {
            return;
        }
        for (int row = 0; row < height; row++) {
            int start = row * bytesPerRow;
            if (start >= data.length) {
                break;
            }
            // Copies at most one target row and never past data's end, so a truncated final row is
            // copied in part.
            int count = Math.min(Math.min(rowSize, bytesPerRow), data.length - start);
            System.arraycopy(data, start, pixels, row * rowSize, count);
        }
    }

    public void finish() {
        // Without writeRows the strip is zeros of the expected size.
        if (pixels == null) {
            pixels = new byte[getRowSize() * height];
        }
        int samples = getSamplesPerPixel();
        int photometric;
        // Photometric interpretation: 3 palette, 5 separated (CMYK), 2 RGB, 1 grey with black as
        // zero.
        if (isIndexed()) {
            photometric = 3;
        } else if (colorType == 1) {
            photometric = 5;
        } else if (colorType == 2) {
            photometric = 2;
        } else {
            photometric = 1;
        }

        List<Object[]> entries = new ArrayList<Object[]>();
        // {tag, type, count, value or null, data or null}
        entries.add(new Object[] { 256, 4, 1, width, null });
        entries.add(new Object[] { 257, 4, 1, height, null });
        int[] bits = new int[samples];
        for (int i = 0; i < samples; i++) {
            bits[i] = bitsPerComponent;
        }
        // BitsPerSample is a SHORT per sample: a single value sits inline, while three or four
        // values (6 or 8 bytes) go out of line as big-endian shorts.
        entries.add(new Object[] { 258, 3, samples, samples == 1 ? bitsPerComponent : null,
                samples == 1 ? null : shorts(bits) });
        // Compression 1 means none; tags are added in ascending order, which the TIFF directory
        // requires.
        entries.add(new Object[] { 259, 3, 1, 1, null });
        entries.add(new Object[] { 262, 3, 1, photometric, null });
        // StripOffsets starts as 0 and is set below, once the size of the out-of-line values is
        // known.
        entries.add(new Object[] { 273, 4, 1, 0, null });
        entries.add(new Object[] { 277, 3, 1, samples, null });
        // RowsPerStrip equals the height, so the whole image is one strip whose byte count is the
        // buffer length.
        entries.add(new Object[] { 278, 4, 1, height, null });
        entries.add(new Object[] { 279, 4, 1, pixels.length, null });
        entries.add(new Object[] { 284, 3, 1, 1, null });
        if (photometric == 3) {
            // ColorMap holds 2^bits entries per channel, all reds, then greens, then blues, while
            // the palette interleaves them per index. Multiplying by 257 maps 0 to 255 onto 0 to
            // 65535 (255 * 257 = 65535), and indexes past the palette are black.
            int count = 1 << bitsPerComponent;
            int[] map = new int[count * 3];
            for (int i = 0; i < count; i++) {
                for (int c = 0; c < 3; c++) {
                    int index = i * 3 + c;
                    int value = index < palette.length ? palette[index] & 0xFF : 0;
                    map[c * count + i] = value * 257;
                }
            }
            entries.add(new Object[] { 320, 3, map.length, null, shorts(map) });
        }
        if (photometric == 5) {
            // InkSet 1: the four samples are cyan, magenta, yellow and black.
            entries.add(new Object[] { 332, 3, 1, 1, null });
        }
        if (iccProfile != null) {
            entries.add(new Object[] { 34675, 7, iccProfile.length, null, iccProfile });
        }

        // The directory is the 2-byte count, 12 bytes an entry and the 4-byte next offset; 10
        // entries give 126, so out-of-line data starts at 8 + 126 = 134.
        int ifdSize = 2 + entries.size() * 12 + 4;
        int dataOffset = 8 + ifdSize;
        ByteArrayOutputStream extra = new ByteArrayOutputStream();
        for (Object[] entry : entries) {
            byte[] data = (byte[]) entry[4];
            // Only values longer than four bytes leave the entry; an odd length gets a zero pad so
            // the next value starts on an even offset.
            if (data != null && data.length > 4) {
                entry[3] = dataOffset + extra.size();
                extra.write(data, 0, data.length);
                if ((extra.size() & 1) != 0) {
                    extra.write(0);
                }
            }
        }
        // The strip follows the out-of-line values: in the RGB case, 6 bytes of BitsPerSample put
        // it at 134 + 6 = 140.
        int stripOffset = dataOffset + extra.size();
        for (Object[] entry : entries) {
            if ((Integer) entry[0] == 273) {
                entry[3] = stripOffset;
            }
        }

        ByteArrayOutputStream file = new ByteArrayOutputStream(stripOffset + pixels.length);
        // Big-endian, the byte order of 16-bit samples in a PDF image.
        file.write('M');
        file.write('M');
        writeShort(file, 42);
        // The directory starts right after the 8-byte header.
        writeInt(file, 8);
        writeShort(file, entries.size());
        for (Object[] entry : entries) {
            int type = (Integer) entry[1];
            int count = (Integer) entry[2];
            byte[] data = (byte[]) entry[4];
            writeShort(file, (Integer) entry[0]);
            writeShort(file, type);
            writeInt(file, count);
            // Short byte values are left-justified in the 4-byte value field and zero-filled.
            if (data != null && data.length <= 4) {
                byte[] inline = new byte[4];
                System.arraycopy(data, 0, inline, 0, data.length);
                file.write(inline, 0, 4);
            } else if (data == null && type == 3) {
                writeShort(file, (Integer) entry[3]);
                writeShort(file, 0);
            } else {
                writeInt(file, (Integer) entry[3]);
            }
        }
        // A next-directory offset of 0 ends the chain, so the file holds one image.
        writeInt(file, 0);
        byte[] extraBytes = extra.toByteArray();
        file.write(extraBytes, 0, extraBytes.length);
        file.write(pixels, 0, pixels.length);

        byte[] result = file.toByteArray();
        output.write(result, 0, result.length);
    }

    /**
     * Each int becomes two bytes, high byte first; only the low 16 bits are kept.
     */
    private static byte[] shorts(int[] values) {
        byte[] result = new byte[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            result[i * 2] = (byte) (values[i] >> 8);
            result[i * 2 + 1] = (byte) values[i];
        }
        return result;
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write((value >> 8) & 0xFF);
        out.write(value & 0xFF);
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        // The unsigned shift keeps the high half right for values with the sign bit set.
        writeShort(out, (value >>> 16) & 0xFFFF);
        writeShort(out, value & 0xFFFF);
    }
}
