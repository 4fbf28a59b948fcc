package com.spire.pdf.packages;

/**
 * A JPEG image as the JPEG reader and writer hold it: its pixels (ARGB, or for CMYK and YCCK
 * images the four samples of a pixel packed into one int, first sample highest, as the file
 * codes them), its JFIF header ({@link JpegImage}), its EXIF tables, its colour profiles (the
 * input profile of CMYK samples and the output profile they are shown in) and the coding
 * parameters to write it again with.
 */
public class ParsedImage extends BitmapRenderer {
    private int width;
    private int height;
    private int[] pixels;
    private JpegColorType colorType = JpegColorType.YCBCR;
    private JpegImage jpegImage;
    private FontTableSet2 tables;
    private CodingParams codingParams;
    private StreamBinding primaryAlpha;
    private StreamBinding secondaryAlpha;
    private boolean colorConverted;

    /** An image of the given size holding the given ARGB pixels, row by row. */
    public ParsedImage(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        // The renderer is set up here, before the second constructor sets the colour type, so at
        // this point the type is still the YCbCr default.
        renderBitmap(new MatrixStore(width, height, pixels));
    }

    /** An image read from a file: pixels as described above, coded in the given way. */
    public ParsedImage(int width, int height, int[] pixels, JpegColorType colorType) {
        this(width, height, pixels);
        this.colorType = colorType;
        this.codingParams = new CodingParams();
        // The mode follows the colour type read from the file; setColorConverted later switches a
        // YCCK mode to CMYK.
        this.codingParams.setMode(colorType.getCode());
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Replaces the pixels of the area (row by row) with the given ones. */
    public void setPixels(Rect area, int[] values) {
        // Values are taken row by row, the area's width at a time, so values must hold width times
        // height entries. An area reaching past the image or past values makes arraycopy throw.
        int index = 0;
        for (int y = area.getY(); y < area.getY() + area.getHeight(); y++) {
            // A row of the area starts at y * width + x in the image: with width 100, x 10 and y 2
            // that is 210.
            System.arraycopy(values, index, pixels, y * width + area.getX(), area.getWidth());
            index += area.getWidth();
        }
    }

    /** How the file codes its components. */
    public JpegColorType getColorType() {
        return colorType;
    }

    /** The index of the image that reading decodes: a JPEG file holds one. */
    public int getSelectedIndex() {
        return 0;
    }

    /**
     * The pixels of the image at the index. The samples of a YCCK image whose colour has been
     * converted ({@link #setColorConverted}) are given as CMYK, as a CMYK file codes them.
     */
    public int[] decodePixels(int index) {
        // Only index 0 exists; any other index throws.
        if (index != getSelectedIndex()) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        // Every other case returns the held array itself, so writes to the result change the
        // image.
        if (colorType != JpegColorType.YCCK || !colorConverted) {
            return pixels;
        }
        int[] result = new int[pixels.length];
        byte[] source = new byte[4];
        byte[] target = new byte[4];
        CmykConverter converter = new CmykConverter();
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // The highest byte is the first sample: 0x11223344 gives 0x11, 0x22, 0x33 and 0x44.
            source[0] = (byte) (pixel >> 24);
            source[1] = (byte) (pixel >> 16);
            source[2] = (byte) (pixel >> 8);
            source[3] = (byte) pixel;
            converter.convert(source, 0, target, 0);
            // The masks stop sign extension of bytes of 0x80 and up from filling the higher bits.
            result[i] = (target[0] & 0xFF) << 24 | (target[1] & 0xFF) << 16 | (target[2] & 0xFF) << 8 | target[3] & 0xFF;
        }
        return result;
    }

    /** Whether YCCK samples are given converted to CMYK; the coding parameters then say CMYK. */
    public void setColorConverted(boolean value) {
        this.colorConverted = value;
        // An image built without a colour type has no coding parameters; then only the flag is
        // kept. Passing false leaves the mode as it is.
        if (value && colorType == JpegColorType.YCCK && codingParams != null) {
            codingParams.setMode(JpegColorType.CMYK.getCode());
        }
    }

    /** The JFIF header: resolution unit and densities; null when the file has none. */
    public JpegImage getJpegImage() {
        return jpegImage;
    }

    public void setJpegImage(JpegImage value) {
        jpegImage = value;
    }

    /** The EXIF tables; null when the file has none. */
    public FontTableSet2 getTables() {
        return tables;
    }

    public void setTables(FontTableSet2 value) {
        tables = value;
    }

    /** The coding parameters the image was read with; null for an image not read from a file. */
    public CodingParams getCodingParams() {
        return codingParams;
    }

    /** The colour profile of the CMYK samples (the file's own, if it has one). */
    public StreamBinding getPrimaryAlpha() {
        return primaryAlpha;
    }

    public void setPrimaryAlpha(StreamBinding value) {
        primaryAlpha = value;
    }

    /** The colour profile the CMYK samples are shown in. */
    public StreamBinding getSecondaryAlpha() {
        return secondaryAlpha;
    }

    public void setSecondaryAlpha(StreamBinding value) {
        secondaryAlpha = value;
    }

    /** Where the image's samples are read from. */
    public SampleSink getChannel() {
        return getSink();
    }

    /** The layout of the samples a CMYK or YCCK image gives: four bytes a pixel. */
    public DataType getLayout() {
        // Always the four-byte CMYK layout, whatever the colour type.
        return DataType.ofCmyk();
    }

    /** Reads the samples through the given operator from now on. */
    public void setPaintOperator(SampleSink operator) {
        setSink(operator);
    }
}
