/*
 * Holds image pixel data in three forms: a list of sample rows, a raw stream produced by
 * FilterPipeline encoding of those rows, and an output stream that BmpEncoder builds from the raw
 * stream. Construction fills either the rows, from given samples or a decoded bitmap, or the raw
 * stream directly, from input whose header is accepted. The raw stream is made lazily and reused
 * while the encoding options stay equal. The output stream and the bitmap are in turn built lazily
 * from the raw stream, and dispose releases what is owned, once.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public final class ImageData {
    /**
     * Optional decode values; encodeStream hands them to its pipeline only when set.
     */
    private int[] decodeTransform;
    private byte bitsPerComponent;
    private ColorSpace3 colorSpace;
    private byte componentCount;
    private int resolution;
    private int rowCount;
    private List<ImageRow> rows = new List<ImageRow>();
    private BitmapImage bitmap;
    /**
     * Last FilterPipeline result, or the bytes read directly when loadImage accepts a header; null
     * until first needed.
     */
    private ByteBuffer2 rawStream;
    /**
     * BmpEncoder output built from rawStream; getEncodedStream rebuilds it when absent or empty.
     */
    private ByteBuffer2 encodedStream;
    /**
     * Set by readHeader when the byte at position 23 is 0xC; encodeStream copies it into the
     * encoder's alpha flag.
     */
    public boolean compressed;
    /**
     * Options behind the current rawStream, compared by parametersChanged to skip repeat encodes.
     */
    private ImageOptions filterParameters;
    private boolean disposed;

    public boolean isCompressed() {
        return compressed;
    }

    /**
     * Requires a non-empty row list, paired here with the color space.
     */
    private void encode(ImageOptions parameters) {
        Debug.assertTrue(rows != null);
        Debug.assertTrue(rows.size() != 0);
        ImageRowList encoder = new ImageRowList(rows, colorSpace);
        encodeWith(encoder, parameters);
    }

    public void setComponentCount(byte value) {
        componentCount = value;
    }

    public void writeTo(StreamBase output) {
        getEncodedStream().writeTo(output);
    }

    public void setDecodeTransform(int[] value) {
        decodeTransform = value;
    }

    public int getResolution() {
        return resolution;
    }

    /**
     * loadBitmap must run first, since it sets the format fields and rows that encode reads.
     */
    private void initialize(BitmapImage bitmap) {
        loadBitmap(bitmap);
        ImageOptions parameters = new ImageOptions();
        encode(parameters);
    }

    /**
     * The disposed flag makes repeat calls do nothing; with disposing true the owned streams and
     * bitmap are disposed, and on the first call all references and the row list are cleared.
     */
    private void disposeResources(boolean disposing) throws Exception {
        if (!disposed) {
            if (disposing) {
                if (rawStream != null) {
                    rawStream.dispose();
                }
                if (encodedStream != null) {
                    encodedStream.dispose();
                }
                if (bitmap != null) {
                    bitmap.dispose();
                }
            }
            filterParameters = null;
            rawStream = null;
            encodedStream = null;
            bitmap = null;
            rows = null;
            disposed = true;
        }
    }

    /**
     * Format fields come only from the first row: its width becomes the resolution and its first
     * component gives bit depth and component count; later rows are not checked. Example: three
     * rows of width 640 give resolution 640, rowCount 3.
     */
    public ImageData(ImageRow[] sampleData, ColorSpace3 colorSpace) {
        if (sampleData == null) {
            throw new NullPointerException(ColorPixels.xorString(""));
        }
        if (sampleData.length == 0) {
            throw new IllegalArgumentException(ErrorMessages32.getMessage(""));
        }
        if (colorSpace == ColorSpace3.UNKNOWN) {
            throw new IllegalArgumentException(ColorPixels.xorString(""));
        }
        rows = new List<ImageRow>(ArrayUtil.toList(sampleData));
        ImageRow firstRow = rows.get_Item(0);
        resolution = firstRow.getWidth();
        rowCount = rows.size();
        ComponentInfo firstPixelComponent = firstRow.getComponent(0);
        bitsPerComponent = firstPixelComponent.getBitDepth();
        componentCount = firstPixelComponent.getComponentCount();
        this.colorSpace = colorSpace;
    }

    public void setResolution(int value) {
        resolution = value;
    }

    public static ImageData fromBitmap(BitmapImage bitmap) throws Exception {
        return new ImageData(bitmap);
    }

    public ImageData(BitmapImage bitmap) throws Exception {
        initialize(bitmap);
    }

    /**
     * Decodes from the raw stream on first use, then seeks back to the saved position so other
     * readers of the stream are not moved.
     */
    private BitmapImage getBitmap() throws Exception {
        if (bitmap == null) {
            long initialPosition = getRawStream().getPosition();

            bitmap = new BitmapImage(getRawStream());
            getRawStream().seek(initialPosition, 0);
        }
        return bitmap;
    }

    /**
     * A missing raw stream is produced by encoding the rows with default options.
     */
    private ByteBuffer2 getRawStream() {
        if (rawStream == null) {
            ImageOptions parameters = new ImageOptions();
            encode(parameters);
        }
        Debug.assertTrue(rawStream != null);
        Debug.assertTrue(rawStream.remaining() != 0L);
        return rawStream;
    }

    /**
     * Re-encodes only when these options differ from the last ones, then copies the raw stream
     * out.
     */
    public void writeEncoded(StreamBase output, ImageOptions parameters) throws Exception {
        encode(parameters);
        getRawStream().writeTo(output);
    }

    private void decodeStream() throws Exception {
        FilterPipeline decoder = new FilterPipeline();
        decoder.applyTo(getRawStream(), new EncoderCallback(this));
    }

    public void dispose() throws Exception {
        disposeResources(true);
    }

    /**
     * True when there is no raw stream, no remembered options, or unequal options; false makes
     * encodeWith return early.
     */
    private boolean parametersChanged(ImageOptions parameters) {
        if (rawStream == null ||
                filterParameters == null||
                !filterParameters.equals(parameters)) {
            return true;
        }
        return false;
    }

    public int[] getDecodeTransform() {
        return decodeTransform;
    }

    public byte getBitsPerComponent() {
        return bitsPerComponent;
    }

    /**
     * Takes the bitmap as owned, so disposal releases it; applyPixelFormat must precede
     * extractRows, which uses the bit depth and component count it sets.
     */
    private void loadBitmap(BitmapImage bitmap) {
        if (bitmap == null) {
            throw new NullPointerException(ErrorMessages32.getMessage(""));
        }
        this.bitmap = bitmap;
        resolution = bitmap.getWidth();
        rowCount = bitmap.getHeight();
        applyPixelFormat(bitmap.getEncodingType());
        extractRows();
    }

    public void setBitsPerComponent(byte value) {
        bitsPerComponent = value;
    }

    public void addRow(ImageRow row) {
        if (row == null) {
            throw new NullPointerException("row");
        }
        rows.add(row);
    }

    private void extractRows() {
        Debug.assertTrue(bitmap != null);
        for (int y = 0; y < getRowCount(); y++) {
            // Three samples per pixel in red, green, blue order, each masked to 0..255; alpha is
            // dropped. Example: width 4 gives 12 shorts, and pixel x = 2 fills indices 6, 7 and 8.
            short[] rowData = new short[getResolution() * 3];
            for (int x = 0; x < getResolution(); x++) {
                ArgbColor pixelColor = bitmap.getPixelColor(x, y);
                rowData[x * 3] = (short) ((pixelColor.getRed() & 0xFF));
                rowData[x * 3 + 1] = (short) ((pixelColor.getGreen()) & 0xFF);
                rowData[x * 3 + 2] = (short) ((pixelColor.getBlue()) & 0xFF);
            }
            rows.add(new ImageRow(rowData, bitsPerComponent, componentCount));
        }
    }

    private void encodeWith(ImageRowSource source, ImageOptions parameters) {
        Debug.assertTrue(source != null);
        if (!parametersChanged(parameters)) {
            return;
        }
        rawStream = new ByteBuffer2();

        filterParameters = new ImageOptions(parameters);

        FilterPipeline encoder = new FilterPipeline();
        encoder.setParameters(filterParameters);

        encoder.encode(source, rawStream);
    }

    public ImageRow getRow(int rowIndex) {
        return rows.get_Item(rowIndex);
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setColorSpace(ColorSpace3 value) {
        colorSpace = value;
    }

    public ColorSpace3 getColorSpace() {
        return colorSpace;
    }

    public byte getComponentCount() {
        return componentCount;
    }

    private void applyPixelFormat(int pixelFormat) {
        switch (pixelFormat) {
            case 1052676:
                bitsPerComponent = 16;
                componentCount = 1;
                colorSpace = ColorSpace3.GRAY16;
                return;
        }

        int channels = (byte) (pixelFormat & 0xFF);
        int bps = (byte) (pixelFormat & 0xFF00);

        if (channels == 15 && bps == 32) {
            bitsPerComponent = 8;
            componentCount = 4;
            colorSpace = ColorSpace3.RGBA;
            return;
        }

        // Formats not matched above become three-component RGB at 8 bits; the switch below then
        // sets the depth from bps: 16 gives 6, 24 or 32 give 8, 48 or 64 give 16.
        bitsPerComponent = 8;
        componentCount = 3;
        colorSpace = ColorSpace3.RGB;

        switch (bps) {
            case 16:
                bitsPerComponent = 6;
                break;
            case 24:
            case 32:
                bitsPerComponent = 8;
                break;
            case 48:
            case 64:
                bitsPerComponent = 16;
                break;
        }
    }

    public ImageData(StreamBase imageData) {
        loadImage(imageData);
    }

    /**
     * Rebuilt when missing or when it reports nothing remaining.
     */
    private ByteBuffer2 getEncodedStream() {
        if (encodedStream == null || encodedStream.remaining() == 0) {
            encodeStream();
        }
        Debug.assertTrue(encodedStream != null);
        return encodedStream;
    }

    public void writeDefault(StreamBase output) throws Exception {
        ImageOptions defaultParameters = new ImageOptions();
        writeEncoded(output, defaultParameters);
    }

    /**
     * False for null input or two bytes or fewer; otherwise compressed is set from the byte at
     * position 23 before the signature test, so it changes even when false is returned.
     */
    private boolean readHeader(StreamBase imageData) {
        if (imageData == null) {
            return false;
        }
        if (imageData.getLength() <= 2) {
            return false;
        }
        imageData.seek(0L, 0);
        int byte1 = imageData.read();
        int byte2 = imageData.read();

        imageData.setPosition(23);
        int byte3 = imageData.read();
        if (byte3 == 0xC) {
            compressed = true;
        } else {
            compressed = false;
        }
        // Accepts only a first byte of 0xFF followed by a byte equal to Bounds.MAGIC.
        if (byte1 == 0xFF && byte2 == Bounds.MAGIC.getValue()) {
            return true;
        }
        return false;
    }

    /**
     * Accepted input is read whole into the raw stream, leaving rows and format fields unset;
     * other input is decoded as a BitmapImage and takes the bitmap path.
     */
    private void loadImage(StreamBase imageData) {
        if (imageData == null) {
            throw new NullPointerException(ErrorMessages32.getMessage(""));
        }
        if (readHeader(imageData)) {
            rawStream = StreamUtils.readAll(imageData);
        } else {
            initialize(new BitmapImage(imageData));
        }
    }

    public BitmapImage cloneBitmap() throws Exception {
        return VariantConverter.castTo(getBitmap().deepClone(), BitmapImage.class);
    }

    public void setRowCount(int value) {
        rowCount = value;
    }

    public ImageData(String fileName) throws Exception {
        if (fileName == null) {
            throw new NullPointerException(ColorPixels.xorString(""));
        }
        // Closed in finally, so the file is released even when loading throws.
        FileStream2 strm = new FileStream2(fileName, 3);
        try {
            loadImage(strm);
        } finally {
            strm.close();
        }
    }

    /**
     * Each call starts a new buffer and runs the raw stream through the pipeline into BmpEncoder.
     */
    private void encodeStream() {
        encodedStream = new ByteBuffer2();
        BmpEncoder bmpEncoder = new BmpEncoder(encodedStream);
        bmpEncoder.alphaEnabled = compressed;
        FilterPipeline encoder = new FilterPipeline();
        if (getDecodeTransform() != null) {
            encoder.getParameters().setDecodeTransform(getDecodeTransform());
        }
        encoder.applyTo(getRawStream(), bmpEncoder);
    }
}
