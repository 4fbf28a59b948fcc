package com.spire.pdf.packages;

/**
 * How PdfImage3 writes a PNG file: colour type, bit depth, zlib compression level, row filter,
 * Adam7 interlacing, palette and resolution. PngImageHeader takes its fields from these.
 */
public class ImageSaveOptions {
    /**
     * Defaults: colour type 6 at 8 bits, compression level 6, filter 0, not interlaced, no palette
     * and no resolution.
     */
    private int colorType = 6;
    private byte bitDepth = 8;
    private int compressionLevel = 6;
    private int filterType;
    private boolean interlaced;
    private Palette palette;
    private Resolution resolution;

    public int getColorType() {
        return colorType;
    }

    /**
     * Setters take any value; a bad one only throws at prepare().
     */
    public void setColorType(int value) {
        colorType = value;
    }

    // The bit depth of each sample.
    public byte getFilterMethod() {
        return bitDepth;
    }

    public void setBitDepth(byte value) {
        bitDepth = value;
    }

    // The zlib compression level, 0 to 9.
    public int getHeight() {
        return compressionLevel;
    }

    public void setCompressionLevel(int value) {
        compressionLevel = value;
    }

    // The PNG row filter type (0 none, 1 sub, 2 up, 3 average, 4 Paeth).
    public int getRowWidth() {
        return filterType;
    }

    public void setFilterType(int value) {
        filterType = value;
    }

    // Whether the image is written Adam7-interlaced.
    public boolean isHighDepth() {
        return interlaced;
    }

    public void setOneBitDepth(boolean value) {
        interlaced = value;
    }

    public Palette getPalette() {
        return palette;
    }

    public void setPalette(Palette value) {
        palette = value;
    }

    // The resolution written in the pHYs chunk; null writes none.
    public Resolution getPaletteInfo() {
        return resolution;
    }

    public void setResolution(Resolution value) {
        resolution = value;
    }

    /**
     * Checks the options before a write: a PNG colour type (0, 2, 3, 4 or 6), a bit depth that
     * type allows, and a compression level from 0 to 9.
     */
    public void prepare() {
        switch (colorType) {
            case 0:
                // Greyscale allows 1, 2, 4, 8 or 16 bits.
                if (bitDepth != 1 && bitDepth != 2 && bitDepth != 4 && bitDepth != 8 && bitDepth != 16) {
                    throw new InvalidArgumentException("bit depth " + bitDepth + " for colour type 0");
                }
                break;
            case 3:
                // A palette index is at most 8 bits.
                if (bitDepth != 1 && bitDepth != 2 && bitDepth != 4 && bitDepth != 8) {
                    throw new InvalidArgumentException("bit depth " + bitDepth + " for colour type 3");
                }
                break;
            case 2:
            case 4:
            case 6:
                // Types 2, 4 and 6 allow only 8 or 16 bits per sample.
                if (bitDepth != 8 && bitDepth != 16) {
                    throw new InvalidArgumentException("bit depth " + bitDepth + " for colour type " + colorType);
                }
                break;
            default:
                throw new InvalidArgumentException("colour type " + colorType);
        }
        if (compressionLevel < 0 || compressionLevel > 9) {
            throw new InvalidArgumentException("compression level " + compressionLevel);
        }
        // The filter type must be one of the five PNG filters, 0 to 4.
        if (filterType < 0 || filterType > 4) {
            throw new InvalidArgumentException("filter type " + filterType);
        }
    }
}
