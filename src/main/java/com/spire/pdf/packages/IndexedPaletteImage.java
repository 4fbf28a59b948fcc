/*
 * Turns a byte payload of palette indices into a dense block of samples for the rectangle at
 * originX, originY of size width by height. The payload holds one byte per sample with rowPadding
 * filler bytes after each row, and readSamples is the one place that walks that layout and strips
 * the padding. applyEntry writes the raw indices to the raster from getRaster2, while
 * applyFallback maps each index through ColorTables.indexedRgb and writes the colours with setRGB
 * on the image from getBufferedImage. The static palette table is read only by getDefaultColors,
 * which returns it as plain ARGB ints.
 */
package com.spire.pdf.packages;

/**
 * An indexed (palette) image whose samples are written to a raster or, mapped to RGB, to an image.
 */
@Deprecated
public class IndexedPaletteImage extends AbstractSprm {

    /** Default 256-entry colour palette. */
    private static final ArgbColor[] defaultPalette = {
		ArgbColor.fromArgb(0xFF000000), ArgbColor.fromArgb(0xFF800000), ArgbColor.fromArgb(0xFF008000), ArgbColor.fromArgb(0xFF808000),
		ArgbColor.fromArgb(0xFF000080), ArgbColor.fromArgb(0xFF800080), ArgbColor.fromArgb(0xFF008080), ArgbColor.fromArgb(0xFF808080),
		ArgbColor.fromArgb(0xFFC0C0C0), ArgbColor.fromArgb(0xFFFF0000), ArgbColor.fromArgb(0xFF00FF00), ArgbColor.fromArgb(0xFFFFFF00),
		ArgbColor.fromArgb(0xFF0000FF), ArgbColor.fromArgb(0xFFFF00FF), ArgbColor.fromArgb(0xFF00FFFF), ArgbColor.fromArgb(0xFFFFFFFF),
		ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000),
		ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000),
		ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000),
		ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000),
		ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000),
		ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000), ArgbColor.fromArgb(0x00000000),
		ArgbColor.fromArgb(0xFF000000), ArgbColor.fromArgb(0xFF000033), ArgbColor.fromArgb(0xFF000066), ArgbColor.fromArgb(0xFF000099),
		ArgbColor.fromArgb(0xFF0000CC), ArgbColor.fromArgb(0xFF0000FF), ArgbColor.fromArgb(0xFF003300), ArgbColor.fromArgb(0xFF003333),
		ArgbColor.fromArgb(0xFF003366), ArgbColor.fromArgb(0xFF003399), ArgbColor.fromArgb(0xFF0033CC), ArgbColor.fromArgb(0xFF0033FF),
		ArgbColor.fromArgb(0xFF006600), ArgbColor.fromArgb(0xFF006633), ArgbColor.fromArgb(0xFF006666), ArgbColor.fromArgb(0xFF006699),
		ArgbColor.fromArgb(0xFF0066CC), ArgbColor.fromArgb(0xFF0066FF), ArgbColor.fromArgb(0xFF009900), ArgbColor.fromArgb(0xFF009933),
		ArgbColor.fromArgb(0xFF009966), ArgbColor.fromArgb(0xFF009999), ArgbColor.fromArgb(0xFF0099CC), ArgbColor.fromArgb(0xFF0099FF),
		ArgbColor.fromArgb(0xFF00CC00), ArgbColor.fromArgb(0xFF00CC33), ArgbColor.fromArgb(0xFF00CC66), ArgbColor.fromArgb(0xFF00CC99),
		ArgbColor.fromArgb(0xFF00CCCC), ArgbColor.fromArgb(0xFF00CCFF), ArgbColor.fromArgb(0xFF00FF00), ArgbColor.fromArgb(0xFF00FF33),
		ArgbColor.fromArgb(0xFF00FF66), ArgbColor.fromArgb(0xFF00FF99), ArgbColor.fromArgb(0xFF00FFCC), ArgbColor.fromArgb(0xFF00FFFF),
		ArgbColor.fromArgb(0xFF330000), ArgbColor.fromArgb(0xFF330033), ArgbColor.fromArgb(0xFF330066), ArgbColor.fromArgb(0xFF330099),
		ArgbColor.fromArgb(0xFF3300CC), ArgbColor.fromArgb(0xFF3300FF), ArgbColor.fromArgb(0xFF333300), ArgbColor.fromArgb(0xFF333333),
		ArgbColor.fromArgb(0xFF333366), ArgbColor.fromArgb(0xFF333399), ArgbColor.fromArgb(0xFF3333CC), ArgbColor.fromArgb(0xFF3333FF),
		ArgbColor.fromArgb(0xFF336600), ArgbColor.fromArgb(0xFF336633), ArgbColor.fromArgb(0xFF336666), ArgbColor.fromArgb(0xFF336699),
		ArgbColor.fromArgb(0xFF3366CC), ArgbColor.fromArgb(0xFF3366FF), ArgbColor.fromArgb(0xFF339900), ArgbColor.fromArgb(0xFF339933),
		ArgbColor.fromArgb(0xFF339966), ArgbColor.fromArgb(0xFF339999), ArgbColor.fromArgb(0xFF3399CC), ArgbColor.fromArgb(0xFF3399FF),
		ArgbColor.fromArgb(0xFF33CC00), ArgbColor.fromArgb(0xFF33CC33), ArgbColor.fromArgb(0xFF33CC66), ArgbColor.fromArgb(0xFF33CC99),
		ArgbColor.fromArgb(0xFF33CCCC), ArgbColor.fromArgb(0xFF33CCFF), ArgbColor.fromArgb(0xFF33FF00), ArgbColor.fromArgb(0xFF33FF33),
		ArgbColor.fromArgb(0xFF33FF66), ArgbColor.fromArgb(0xFF33FF99), ArgbColor.fromArgb(0xFF33FFCC), ArgbColor.fromArgb(0xFF33FFFF),
		ArgbColor.fromArgb(0xFF660000), ArgbColor.fromArgb(0xFF660033), ArgbColor.fromArgb(0xFF660066), ArgbColor.fromArgb(0xFF660099),
		ArgbColor.fromArgb(0xFF6600CC), ArgbColor.fromArgb(0xFF6600FF), ArgbColor.fromArgb(0xFF663300), ArgbColor.fromArgb(0xFF663333),
		ArgbColor.fromArgb(0xFF663366), ArgbColor.fromArgb(0xFF663399), ArgbColor.fromArgb(0xFF6633CC), ArgbColor.fromArgb(0xFF6633FF),
		ArgbColor.fromArgb(0xFF666600), ArgbColor.fromArgb(0xFF666633), ArgbColor.fromArgb(0xFF666666), ArgbColor.fromArgb(0xFF666699),
		ArgbColor.fromArgb(0xFF6666CC), ArgbColor.fromArgb(0xFF6666FF), ArgbColor.fromArgb(0xFF669900), ArgbColor.fromArgb(0xFF669933),
		ArgbColor.fromArgb(0xFF669966), ArgbColor.fromArgb(0xFF669999), ArgbColor.fromArgb(0xFF6699CC), ArgbColor.fromArgb(0xFF6699FF),
		ArgbColor.fromArgb(0xFF66CC00), ArgbColor.fromArgb(0xFF66CC33), ArgbColor.fromArgb(0xFF66CC66), ArgbColor.fromArgb(0xFF66CC99),
		ArgbColor.fromArgb(0xFF66CCCC), ArgbColor.fromArgb(0xFF66CCFF), ArgbColor.fromArgb(0xFF66FF00), ArgbColor.fromArgb(0xFF66FF33),
		ArgbColor.fromArgb(0xFF66FF66), ArgbColor.fromArgb(0xFF66FF99), ArgbColor.fromArgb(0xFF66FFCC), ArgbColor.fromArgb(0xFF66FFFF),
		ArgbColor.fromArgb(0xFF990000), ArgbColor.fromArgb(0xFF990033), ArgbColor.fromArgb(0xFF990066), ArgbColor.fromArgb(0xFF990099),
		ArgbColor.fromArgb(0xFF9900CC), ArgbColor.fromArgb(0xFF9900FF), ArgbColor.fromArgb(0xFF993300), ArgbColor.fromArgb(0xFF993333),
		ArgbColor.fromArgb(0xFF993366), ArgbColor.fromArgb(0xFF993399), ArgbColor.fromArgb(0xFF9933CC), ArgbColor.fromArgb(0xFF9933FF),
		ArgbColor.fromArgb(0xFF996600), ArgbColor.fromArgb(0xFF996633), ArgbColor.fromArgb(0xFF996666), ArgbColor.fromArgb(0xFF996699),
		ArgbColor.fromArgb(0xFF9966CC), ArgbColor.fromArgb(0xFF9966FF), ArgbColor.fromArgb(0xFF999900), ArgbColor.fromArgb(0xFF999933),
		ArgbColor.fromArgb(0xFF999966), ArgbColor.fromArgb(0xFF999999), ArgbColor.fromArgb(0xFF9999CC), ArgbColor.fromArgb(0xFF9999FF),
		ArgbColor.fromArgb(0xFF99CC00), ArgbColor.fromArgb(0xFF99CC33), ArgbColor.fromArgb(0xFF99CC66), ArgbColor.fromArgb(0xFF99CC99),
		ArgbColor.fromArgb(0xFF99CCCC), ArgbColor.fromArgb(0xFF99CCFF), ArgbColor.fromArgb(0xFF99FF00), ArgbColor.fromArgb(0xFF99FF33),
		ArgbColor.fromArgb(0xFF99FF66), ArgbColor.fromArgb(0xFF99FF99), ArgbColor.fromArgb(0xFF99FFCC), ArgbColor.fromArgb(0xFF99FFFF),
		ArgbColor.fromArgb(0xFFCC0000), ArgbColor.fromArgb(0xFFCC0033), ArgbColor.fromArgb(0xFFCC0066), ArgbColor.fromArgb(0xFFCC0099),
		ArgbColor.fromArgb(0xFFCC00CC), ArgbColor.fromArgb(0xFFCC00FF), ArgbColor.fromArgb(0xFFCC3300), ArgbColor.fromArgb(0xFFCC3333),
		ArgbColor.fromArgb(0xFFCC3366), ArgbColor.fromArgb(0xFFCC3399), ArgbColor.fromArgb(0xFFCC33CC), ArgbColor.fromArgb(0xFFCC33FF),
		ArgbColor.fromArgb(0xFFCC6600), ArgbColor.fromArgb(0xFFCC6633), ArgbColor.fromArgb(0xFFCC6666), ArgbColor.fromArgb(0xFFCC6699),
		ArgbColor.fromArgb(0xFFCC66CC), ArgbColor.fromArgb(0xFFCC66FF), ArgbColor.fromArgb(0xFFCC9900), ArgbColor.fromArgb(0xFFCC9933),
		ArgbColor.fromArgb(0xFFCC9966), ArgbColor.fromArgb(0xFFCC9999), ArgbColor.fromArgb(0xFFCC99CC), ArgbColor.fromArgb(0xFFCC99FF),
		ArgbColor.fromArgb(0xFFCCCC00), ArgbColor.fromArgb(0xFFCCCC33), ArgbColor.fromArgb(0xFFCCCC66), ArgbColor.fromArgb(0xFFCCCC99),
		ArgbColor.fromArgb(0xFFCCCCCC), ArgbColor.fromArgb(0xFFCCCCFF), ArgbColor.fromArgb(0xFFCCFF00), ArgbColor.fromArgb(0xFFCCFF33),
		ArgbColor.fromArgb(0xFFCCFF66), ArgbColor.fromArgb(0xFFCCFF99), ArgbColor.fromArgb(0xFFCCFFCC), ArgbColor.fromArgb(0xFFCCFFFF),
		ArgbColor.fromArgb(0xFFFF0000), ArgbColor.fromArgb(0xFFFF0033), ArgbColor.fromArgb(0xFFFF0066), ArgbColor.fromArgb(0xFFFF0099),
		ArgbColor.fromArgb(0xFFFF00CC), ArgbColor.fromArgb(0xFFFF00FF), ArgbColor.fromArgb(0xFFFF3300), ArgbColor.fromArgb(0xFFFF3333),
		ArgbColor.fromArgb(0xFFFF3366), ArgbColor.fromArgb(0xFFFF3399), ArgbColor.fromArgb(0xFFFF33CC), ArgbColor.fromArgb(0xFFFF33FF),
		ArgbColor.fromArgb(0xFFFF6600), ArgbColor.fromArgb(0xFFFF6633), ArgbColor.fromArgb(0xFFFF6666), ArgbColor.fromArgb(0xFFFF6699),
		ArgbColor.fromArgb(0xFFFF66CC), ArgbColor.fromArgb(0xFFFF66FF), ArgbColor.fromArgb(0xFFFF9900), ArgbColor.fromArgb(0xFFFF9933),
		ArgbColor.fromArgb(0xFFFF9966), ArgbColor.fromArgb(0xFFFF9999), ArgbColor.fromArgb(0xFFFF99CC), ArgbColor.fromArgb(0xFFFF99FF),
		ArgbColor.fromArgb(0xFFFFCC00), ArgbColor.fromArgb(0xFFFFCC33), ArgbColor.fromArgb(0xFFFFCC66), ArgbColor.fromArgb(0xFFFFCC99),
		ArgbColor.fromArgb(0xFFFFCCCC), ArgbColor.fromArgb(0xFFFFCCFF), ArgbColor.fromArgb(0xFFFFFF00), ArgbColor.fromArgb(0xFFFFFF33),
		ArgbColor.fromArgb(0xFFFFFF66), ArgbColor.fromArgb(0xFFFFFF99), ArgbColor.fromArgb(0xFFFFFFCC), ArgbColor.fromArgb(0xFFFFFFFF)
	};

    /** The default 256-entry colour palette, as ARGB values. */
    static int[] getDefaultColors() {
        // A new int array is built on each call and sized from the table, so a caller that changes
        // it leaves the static ArgbColor array untouched.
        int[] colors = new int[defaultPalette.length];
        for (int i = 0; i < colors.length; i++) {
            // Entries keep table order, so colors[i] is the ARGB int of defaultPalette[i].
            colors[i] = defaultPalette[i].toArgb();
        }
        return colors;
    }

    /**
     * Read samples from the image.
     *
     * @param doColorMapping flag that determines whether or not to map colour indicies to the colour
     *        palette
     * @return sample values
     */
    private int[] readSamples(boolean doColorMapping) {
        // The payload has one byte per sample and rowPadding extra bytes after each row. It must
        // hold at least height*width + (height-1)*rowPadding bytes, or the read runs past its end.
        byte[] paintData = getPayload();
        // The result has no padding: exactly width samples per row and height rows. If width or
        // height is zero the array is empty and the loop never runs, so the modulo below never
        // divides by zero.
        int[] samples = new int[width * height];

        // dataPos is the read position in the padded payload, and count is the write position in
        // the dense result. After r finished rows, dataPos equals count + r*rowPadding. With width
        // 3 and rowPadding 1, the second sample of row 1 has count 4 and is read from byte 5.
        // dataVal holds the raw byte and, when mapping is on, its colour.
        int dataPos = 0, dataVal;
        // Each pass reads one payload byte and writes one sample, so the loop stops after
        // width*height reads whatever the payload length, and bytes beyond the last needed one are
        // never read.
        for (int count = 0; count < samples.length; count++) {
            // Masking with 0xff turns the signed Java byte into 0 to 255. Without it, a byte 0x80
            // would become -128 and a negative table index in paletteColor.
            dataVal = (paintData[dataPos]) & 0xff;
            // The flag never changes inside the loop, so the result holds either only raw indices
            // or only mapped colours.
            if (doColorMapping) {
                dataVal = paletteColor(dataVal);
            }
            // Samples are stored in row-major order, so row r, column c lands at r*width + c.
            samples[count] = dataVal;
            // skip the row padding at the end of each row
            if (((count + 1) % width) == 0) {
                // After the last sample of a row, this also steps over that row's padding. With
                // width 3 and rowPadding 1, row 0 is bytes 0 to 2, byte 3 is skipped, and row 1
                // starts at byte 4.
                dataPos += rowPadding + 1;
            } else {
                // Within a row the payload bytes are contiguous, so the next sample is the next
                // byte.
                dataPos++;
            }
        }

        // The array has exactly width*height entries with no gaps, which is the block both
        // applyEntry and applyFallback pass on for a width by height rectangle.
        return samples;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.spire.pdf.packages.AbstractSprm#applyEntry()
     */
	    @Override
    public void applyEntry() {
        // false keeps the raw indices from 0 to 255, so the raster receives palette indices
        // unchanged, not colours.
        int[] samples = readSamples(false);

        // The origin and size passed here are the same fields readSamples used to size the array,
        // so the sample count always equals width times height of the target area.
        getRaster2().setSamples(this.originX, this.originY, this.width, this.height, 0, samples);
    }

    /**
     * Adds no state of its own. The payload, size, origin and rowPadding used by this class are
     * inherited fields, and this constructor only forwards its arguments.
     */
    public IndexedPaletteImage(BitmapImage chp, ImageRequest aos, FlagValue paintState) {

        super(chp, aos, paintState);
    }

    /** {@inheritDoc} */
    	    @Override
    public void applyFallback() {
        // true maps every index to an RGB int before setRGB is called, because setRGB expects
        // colour values rather than indices. The offset 0 starts the copy at the first sample.
        int[] samples = readSamples(true);

        // The scan length is width, not width plus rowPadding, because readSamples has already
        // dropped the padding.
        getBufferedImage().setRGB(this.originX, this.originY, this.width, this.height, samples, 0, this.width);
    }

    /** Maps a palette index to its RGB value. */
    private int paletteColor(int color) {
        // color comes from a masked byte, so it lies in 0 to 255, and the table needs an entry for
        // every such index or the lookup throws ArrayIndexOutOfBoundsException. The lookup reads
        // ColorTables.indexedRgb, not the defaultPalette in this class.
        return ColorTables.indexedRgb[color];
    }
}
