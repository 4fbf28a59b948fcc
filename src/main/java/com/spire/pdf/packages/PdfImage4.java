/*
 * Decodes one PDF image dictionary and its stream into a bitmap. loadImage, reached through
 * getImage, runs getDecodedStream to apply the names from getFilters in order. It then tries
 * decodeSimpleImage on data of raw pixel size, then a JPXDecode read, then decodeByFilter, which
 * branches on the color-space name and falls back to decodeStreamImage. Width, height, bits per
 * component, filters and names are read once and cached in fields. Resolving the color space also
 * sets bytesPerRow, decodeMode, matteBytes, whitePoint and the tint pair, and getDecodedStream
 * sets predicted, streamFiltered and filtersApplied, so the decoders that read these fields rely
 * on those calls having run first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.lang.Event;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

import javax.imageio.ImageIO;

public class PdfImage4 {
    /**
     * Source of the drawing color used by getDefaultColor and of the font resource dictionaries
     * that getColorSpaceName searches for named color spaces. Only the two-argument constructor
     * sets it.
     */
    private TextSettings renderer;
    /**
     * Name table whose indexOf result selects the switch case for filter names and color-space
     * names throughout the class.
     */
    private static final StringIndex filterTable;
    /**
     * Set by the FlateDecode branch of getDecodedStream. decodeByFilter reads it to choose between
     * wrapping the stream as an encoded image and decoding raw rows.
     */
    private boolean predicted;
    /**
     * Set on a soft-mask instance in decodeSimpleImage before its getImage call. While it is true,
     * decodeStreamImage skips the black/white palette swap for a Decode array starting with 1.
     */
    private boolean jbig2Only;
    /**
     * Static and shared by all instances. When it is non-null, loadImage hands decoding to
     * dispatcher instead of running the local decoders.
     */
    private static Event<ChangeListener> changeListeners;
    private ColorSpace baseSpace;
    /**
     * Function object parsed in resolveColorSpace case 13 together with colorSpaceCache.
     * buildIndexedImage combines the two into a TintTransformColorSpace when decodeMode is 4.
     */
    private ActivationFunction indexedLookup;
    /**
     * True after getDecodedStream found at least one filter name, false when it found none.
     * decodeByFilter tests it for Indexed images.
     */
    private boolean filtersApplied;
    /**
     * False by default and written only through setTransparent. applyTransparency tests it in its
     * JBIG2 image-mask branch.
     */
    private boolean transparent;
    /**
     * Cleared at the start of loadImage and set by decodeImageMask, so after a decode it tells
     * whether the 1-bit stencil path produced the image.
     */
    private boolean rendered;
    /**
     * Raw stream bytes, taken lazily from the dictionary in getStreamData. setStreamData replaces
     * them, as the JBIG2 branch of decodeStreamImage does with its re-encoded bitmap.
     */
    private StreamBase streamData;
    /**
     * A value of 0 means not yet read. Because a missing Height also yields 0, such an image
     * re-reads the dictionary on every getHeight call.
     */
    private float cachedHeight;
    /**
     * Latched: isImageMask only ever sets it to true, so once a true entry has been seen it stays
     * true for this instance.
     */
    private boolean imageMask;
    /**
     * Passed by getImage to loadImage as its isMask argument.
     */
    private boolean maskFlag;
    /**
     * Set when the FilterUtils branch (table indices 18 and 19) of getDecodedStream ran.
     * decodeByFilter reads it for ICCBased images.
     */
    private boolean streamFiltered;
    /**
     * A value of 0 means unread; see getBitsPerComponent.
     */
    private int bitsPerComponent;
    /**
     * Layout code set by resolveColorSpace: 0 for DeviceGray and one-component ICC data, 1 for
     * DeviceCMYK and four-component ICC data, 2 for DeviceRGB and three-component ICC data, 3 for
     * Indexed over DeviceRGB, and 4 for the tint-transform space. buildIndexedImage maps it to a
     * base color space, and BitmapWriter.setup receives it.
     */
    private int decodeMode;
    /**
     * decodeStreamImage skips its size-based downscale only when this equals 1.
     */
    private int rotation;
    private PdfDictionary imageDict;
    /**
     * Alternate color space parsed in resolveColorSpace case 13 and paired with indexedLookup.
     */
    private ColorSpace colorSpaceCache;
    /**
     * Profile stream bytes of an ICCBased color space. decodeByFilter passes them to
     * BitmapWriter.setIccProfile.
     */
    private byte[] whitePointStream;
    /**
     * Filter names in application order. The field is null until getFilters reads them, and
     * setFilters may replace them.
     */
    private String[] filters;
    public static Event<ChangeListener> onChange = new ImageDecodeEvent();
    /**
     * Name of the first filter only, cached by getFilterName. It is empty when the dictionary has
     * no Filter entry.
     */
    private String filterName;
    private static ChangeListener dispatcher;
    /**
     * Lookup-table bytes of an Indexed color space, stored by resolveColorSpace. They serve as the
     * palette in buildIndexedImage and BitmapWriter.setPalette, and when exactly six bytes are
     * held, the first three give the background color in decodeSimpleImage.
     */
    private byte[] matteBytes;
    /**
     * Three values read from a WhitePoint array in resolveColorSpace case 0. decodeByFilter case 0
     * scales each gray sample by them, so that case needs this to be set.
     */
    private float[] whitePoint;
    /**
     * Bytes per packed row, computed by resolveColorSpace as (width × bits × components + 7) / 8.
     * decodeByFilter case 3 checks the decoded length against it and passes it to
     * BitmapWriter.writeRows.
     */
    private int bytesPerRow;
    /**
     * Cached result of getColorSpaceName. decodeRaw also reads the field directly.
     */
    private String colorSpaceName;
    private static ChangeListener handler;
    /**
     * Same caching rule as cachedHeight, applied to Width.
     */
    private float cachedWidth;
    public boolean processImage;

    static {
        // The position of each entry is what the switches test: for example, index 6 is
        // FlateDecode in getDecodedStream and index 12 is DeviceRGB in resolveColorSpace.
        // Inserting, removing or reordering an entry therefore changes which branch each name
        // takes.
        filterTable = new StringIndex("", "Indexed", "", "ICCBased",
                EncodedText.decode(""), "LZWDecode", "FlateDecode", "", "JBIG2Decode", "DeviceGray",
                "", "DeviceCMYK", "DeviceRGB", EncodedStrings.decode(""), "", "", "DCTDecode",
                "", "", "", "RunLengthDecode", "", "ASCIIHexDecode", "", "", "",
                "", "JPXDecode");
    }

    /**
     * Reads Height once through computeHeight and keeps it; a stored 0 counts as unread.
     */
    public float getHeight() {
        if (cachedHeight == 0F)
            cachedHeight = computeHeight();
        return cachedHeight;
    }

    /**
     * Collects the Filter entry as a list of names in the order the filters are applied. An absent
     * entry or a null dictionary gives an empty array rather than null.
     */
    private String[] readFilters() {
        List<String> filters = new List<String>();
        if (imageDict != null && imageDict.hasKey("Filter")) {
            if (imageDict.get("Filter") instanceof PdfName2) {
                String filterName = VariantConverter.cast(imageDict.get("Filter"),
                        PdfName2.class).getName();
                filters.add(filterName);
            }

            // A string form such as "[/ASCIIHexDecode /FlateDecode]" loses its slashes and
            // brackets, leaving "ASCIIHexDecode FlateDecode", which splits on spaces into two
            // names. Any empty piece the split leaves is later skipped by the isEmptyOrNull test
            // in getDecodedStream.
            if (imageDict.get("Filter") instanceof PdfString) {
                String filterNames = VariantConverter.castTo(
                        imageDict.get("Filter"), PdfString.class)
                        .getStringValue();
                filterNames = filterNames.replace("/", "");
                filterNames = filterNames.replace("[", "");
                filterNames = filterNames.replace("]", "");
                String[] arrFilter = StringHelper.splitByChar(filterNames, ' ');
                Collections.addAll(filters, arrFilter);
            }

            // Each array element is read as a name, so the array keeps the filter order written in
            // the dictionary.
            if (imageDict.get("Filter") instanceof PdfArray) {
                PdfArray filterArray = VariantConverter.castTo(imageDict.get("Filter"),
                        PdfArray.class);
                for (int i = 0; i < filterArray.size(); i++) {
                    String filter = VariantConverter.cast(filterArray.get(i),
                            PdfName2.class).getName();
                    filters.add(filter);
                }
            }

            PdfObject2 filter;
            // Only a reference whose target is an array is followed here; readFilterName also
            // follows a reference to a single name.
            if (imageDict.get("Filter") instanceof PdfReference2
                    && (filter = VariantConverter.castTo(imageDict.get("Filter"),
                            PdfReference2.class).getObject()) instanceof PdfArray) {
                PdfArray filterArray = VariantConverter.castTo(filter, PdfArray.class);
                for (int i = 0; i < filterArray.size(); i++) {
                    String filterName = VariantConverter.cast(
                            filterArray.get(i), PdfName2.class).getName();
                    filters.add(filterName);
                }
            }
        }

        return filters.toArray(new String[0]);
    }

    /**
     * Recolors a decoded image-mask bitmap so that its painted part takes the drawing color from
     * getDefaultColor and the rest becomes transparent. It edits the palette for the three
     * encoding types that getBytesPerPixel maps to 0.125, 0.5 and 1 byte per pixel, and edits
     * pixel by pixel for the 4-byte type 2498570.
     */
    private void applyTransparency(AbstractImage img) {
        BitmapImage moreSettings = (BitmapImage) VariantConverter.castTo(img, AbstractImage.class);
        if (moreSettings != null) {
            ColorPalette bmpPalette;
            if ((moreSettings.getEncodingType() == 196865
                    || moreSettings.getEncodingType() == 197634
                    || moreSettings.getEncodingType() == 198659)
                    && (bmpPalette = moreSettings.getPalette()).getEntries().length > 1) {
                // When palette entry 0 has zero blue, entry 0 becomes the drawing color and entry
                // 1 becomes fully transparent; otherwise no entry changes.
                if (bmpPalette.getEntries()[0].getBlue() == 0) {
                    if (bmpPalette.getEntries()[0].getBlue() == 0) {
                        bmpPalette.getEntries()[0] = getDefaultColor(1.0);
                        bmpPalette.getEntries()[1] = ArgbColor.of(0, 0, 0, 0);
                    } else if (bmpPalette.getEntries()[1].getBlue() == 0) {
                        bmpPalette.getEntries()[1] = getDefaultColor(1.0);
                        bmpPalette.getEntries()[0] = ArgbColor.of(0, 0, 0, 0);
                    } else if (isImageMask() && "JBIG2Decode".equals(getFilterName()) && !transparent) {
                        if (bmpPalette.getEntries()[0].getBlue() == 0
                                && !imageDict.hasKey("Type")) {
                            bmpPalette.getEntries()[0] = ArgbColor.of(0, 0, 0, 0);
                        } else {
                            bmpPalette.getEntries()[1] = ArgbColor.of(0, 0, 0, 0);
                        }
                    }
                }
                // The edited palette is applied through convertPalette. This runs for each
                // matching palette image, even when no entry was changed.
                moreSettings.convertPalette(bmpPalette);
            }

            // The raster is copied out, edited and written back before unlockRaster, because
            // changes to the byte copy have no effect until writeBytes.
            if (moreSettings.getEncodingType() == 2498570) {
                Rect rect = new Rect(0, 0, (int) this.getWidth(),
                        (int) this.getHeight());
                FlagValue bmpData = moreSettings.lockRegion(rect, 3, 2498570);
                byte[] aByte = new byte[bmpData.getStride()
                        * (int) this.getHeight()];
                ArrayBufferAccess.readBytes(bmpData.getData(), aByte, 0,
                        aByte.length);

                ArgbColor imgDrawColor = getDefaultColor(1.0);

                int line, column;
                // A pixel whose first byte is 0 becomes the drawing color with alpha 255; any
                // other pixel keeps its color bytes and gets alpha 0. For example, bytes (0, 9, 9,
                // 9) become the drawing color's red, green, blue and 255, while (40, 9, 9, 255)
                // become (40, 9, 9, 0).
                for (line = column = 0; line < this.getHeight(); line++)
                    for (column = 0; column < this.getWidth(); column++)
                        if (aByte[line * bmpData.getStride() + 4 * column] == 0) {
                            aByte[line * bmpData.getStride() + 4 * column] = imgDrawColor
                                    .getRed();
                            aByte[line * bmpData.getStride() + 4 * column + 1] = imgDrawColor
                                    .getGreen();
                            aByte[line * bmpData.getStride() + 4 * column + 2] = imgDrawColor
                                    .getBlue();
                            aByte[line * bmpData.getStride() + 4 * column + 3] = (byte) 0xFF;
                        } else
                            aByte[line * bmpData.getStride() + 4 * column + 3] = 0;
                ArrayBufferAccess.writeBytes(aByte, 0, bmpData.getData(), aByte.length);
                moreSettings.unlockRaster(bmpData);
            } else if (moreSettings.getEncodingType() == 137224) {
                moreSettings.fill(ArgbColor.black());
            }
        }
    }

    /**
     * Returns 0 when the dictionary or key is missing. getBitsPerComponent treats 0 as unread, so
     * it asks again on the next call.
     */
    private int readBitsPerComponent() {
        int bitsPerComponentLocal = 0;
        if (imageDict != null && imageDict.hasKey("BitsPerComponent")) {
            bitsPerComponentLocal = VariantConverter.castTo(imageDict
                    .get("BitsPerComponent"), PdfNumber.class).intValue();
        }
        return bitsPerComponentLocal;
    }

    /**
     * Decodes the unfiltered stream bytes directly as an encoded image; a library exception leaves
     * the result null.
     */
    public AbstractImage tryLoadImage() {
        AbstractImage image = null;
        try {
            image = AbstractImage.fromStream(getStreamData());
        } catch (com.spire.ms.System.Exception ex) {
        }
        return image;
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * changeListeners is static, so a listener added through any instance affects them all.
     */
    public void addChangeListener(ChangeListener value) {
        changeListeners.add(value);
    }

    /**
     * Decodes as a mask when setMaskFlag(true) was called beforehand.
     */
    public AbstractImage getImage() {
        return this.loadImage(maskFlag);
    }

    /** Makes getImage decode the stream as a mask (an /Mask or /SMask image of another image). */
    public void setMaskFlag(boolean value) {
        maskFlag = value;
    }

    /**
     * Expands packed palette indices into a 4-byte-per-pixel bitmap. Each row starts on a fresh
     * source byte: with width 3 and 4 bits per index, the row bytes AB C5 yield indices 10, 11 and
     * 12, and the low nibble 5 is dropped when the next row resets curByte and bits. Each distinct
     * index is converted once through lookupPaletteColor.
     */
    private AbstractImage buildIndexedImage(int width, int height, int bitsPerComponent,
            byte[] data, byte[] pal, int type) {
        BitmapImage bitmap = new BitmapImage(width, height);
        FlagValue bmpData = bitmap.lockRegion(
                new Rect(0, 0, bitmap.getImageWidth(), bitmap.getImageHeight()),
                2, 2498570);
        // Holds one converted color per index, so repeated indices skip the color-space
        // conversion. It is cleared before returning.
        HashMap<Integer, ArgbColor> colorHash = new HashMap<>();
        boolean chk = false;
        PdfArray mask = null;
        // A Mask entry takes part only through its array form, read as index ranges.
        if (imageDict.hasKey("Mask")) {
            chk = true;
            mask = VariantConverter.castTo(imageDict.get("Mask"), PdfArray.class);
        }

        ColorSpace xObjectColorSpace = null;
        // decodeMode picks the base space: 0 gray, 1 CMYK, 2 and 3 RGB, and 4 the tint space built
        // from colorSpaceCache and indexedLookup. Any other value leaves it null, and
        // lookupPaletteColor then returns a default ArgbColor for each index.
        switch (type) {
        case 0:
            xObjectColorSpace = ColorSpace.byName("DeviceGray");
            break;
        case 1:
            xObjectColorSpace = ColorSpace.byName("DeviceCMYK");
            break;
        case 2:
        case 3:
            xObjectColorSpace = ColorSpace.byName("DeviceRGB");
            break;
        case 4:
            xObjectColorSpace = new TintTransformColorSpace(colorSpaceCache, indexedLookup);
            break;
        default:
            break;
        }
        // Rows of the locked region can be longer than width × 4 bytes; gap skips that padding so
        // each row starts at a stride boundary.
        int bytesPerRow = width * 4;
        int gap = bmpData.getStride() - bytesPerRow;
        int length = bmpData.getStride() * height;
        byte[] sourceArray = new byte[length];

        ArrayBufferAccess.readBytes(bmpData.getData(), sourceArray, 0, length);
        int destIndex = 0;
        int srcIndex = 0;
        for (int row = 0; row < height; row++, destIndex += gap) {
            int curByte = 0;
            int bits = 0;
            for (int col = 0; col < width; col++, destIndex += 4) {
                // One source byte is pulled in whenever fewer bits remain than one index needs.
                if (bits < bitsPerComponent) {
                    curByte = (curByte << 8) | (data[srcIndex] & 0xFF);
                    bits += 8;
                    srcIndex++;
                }
                // The top bitsPerComponent bits of those remaining form the index, and the XOR
                // clears them from curByte.
                int colIdx = curByte >> bits - bitsPerComponent;
                curByte ^= colIdx << bits - bitsPerComponent;
                bits -= bitsPerComponent;

                ArgbColor pixel = ArgbColor.transparent();
                // Indices inside a Mask range stay transparent
                boolean masked = chk
                        && mask != null
                        && mask.size() == 2
                        && colIdx >= VariantConverter.castTo(mask.get(0),
                                PdfNumber.class).floatValue()
                        && colIdx <= VariantConverter.castTo(mask.get(1),
                                PdfNumber.class).floatValue();
                // When the two-element range does not match, the code tries the pair at position
                // (srcIndex − 1) × 2 of the Mask array, but only while srcIndex is at most half
                // the array size.
                if (!masked)
                    masked = chk
                            && mask != null
                            && srcIndex <= mask.size() / 2
                            && colIdx >= VariantConverter.castTo(
                                    mask.get((srcIndex - 1) * 2), PdfNumber.class)
                                    .floatValue()
                            && colIdx <= VariantConverter.castTo(
                                    mask.get((srcIndex - 1) * 2 + 1),
                                    PdfNumber.class).floatValue();
                // Unmasked indices take their color from pal; masked ones keep
                // ArgbColor.transparent().
                if (!masked)
                    pixel = lookupPaletteColor(pal, xObjectColorSpace,
                            colIdx, colorHash);

                // Bytes 0 to 3 receive getRed, getGreen, getBlue and getAlpha; lookupPaletteColor
                // passes its components to ArgbColor.of in blue, green, red order.
                sourceArray[destIndex] = pixel.getRed();
                sourceArray[destIndex + 1] = pixel.getGreen();
                sourceArray[destIndex + 2] = pixel.getBlue();
                sourceArray[destIndex + 3] = pixel.getAlpha();
            }
        }

        // The edited copy reaches the bitmap only through this write, which must come before
        // unlockRaster.
        ArrayBufferAccess.writeBytes(sourceArray, 0, bmpData.getData(), length);
        bitmap.unlockRaster(bmpData);
        colorHash.clear();
        return bitmap;
    }

    /**
     * Turns a stream into an opaque gray bitmap of width × height pixels, one byte each, after
     * undoing a prediction. The prediction mode is chosen by getBitsPerComponent rather than by a
     * Predictor entry, and getColors gives the distance between related samples.
     */
    public DecodedBitmap applyPredictor(StreamBase stream) {
        int predictor = this.getBitsPerComponent();
        int colors = this.getColors();
        int columns = this.getColumns();
        int width = (int) getWidth();
        int height = (int) this.getHeight();

        byte[] data = new byte[height * width];
        byte[] row = new byte[width];
        // The whole image is read once, then the stream is rewound so that the row loop below
        // reads the same bytes again from the start.
        stream.seek(0L);
        stream.read(data, 0, height * width);
        stream.seek(0L);

        int index = 0;
        long dataPtr = 0;
        int curByte = 0;
        int curValue = 0;
        int curBits = 0;
        int count = 0;

        if (predictor == 1) {
            int data4 = (byte) (row[index] & 0xFF);
            curByte = (curByte << 8) | (data4 & 0xFF);
            data[(int) dataPtr++] = (byte) (((data4 & 0xFF) ^ (curByte >> colors))
                    & 0xFF);
            curByte = curByte & 0xFFFF;
        } else if (predictor == 8) {
            for (int nRowsLeft = 0; nRowsLeft < height; nRowsLeft++) {
                stream.read(row, 0, width);
                index = 0;

                while (index < colors)
                    data[(int) dataPtr++] = row[index++];
                for (; index < width; index++, dataPtr++)
                    data[(int) dataPtr] = (byte) ((data[(int) (dataPtr - colors)] & 0xFF) + (row[index] & 0xFF));
            }
        } else {
            int[] rowUp = new int[colors + 1];

            // Keeps each sum within bits per component: at 4 bits the mask is 15, so 9 + 9 wraps
            // to 2.
            int bpcMask = (1 << predictor) - 1;

            int inputIndex = 0;
            long currentPosition = dataPtr;
            for (index = 0; index < columns; index++)
                for (int outX = 0; outX < colors; outX++) {
                    if (curBits < predictor) {
                        int dataByte = row[inputIndex++] & 0xFF;
                        curBits += 8;
                        curByte = (curByte << 8) | (dataByte & 0xFF);
                    }

                    // Each component is added to the same component of the previous column, so
                    // rowUp holds a running value per color. The sums are then repacked, most
                    // significant bits first, into data.
                    rowUp[outX] = (rowUp[outX] + (curByte >> curBits - predictor))
                            & bpcMask;
                    curBits -= predictor;

                    curValue = (curValue << predictor) | rowUp[outX];
                    count += predictor;
                    if (count >= 8) {
                        data[(int) currentPosition++] = (byte) ((curValue >> count - 8) & 0xFF);
                        count -= 8;
                    }
                }

            if (count > 0)
                data[(int) currentPosition++] = (byte) ((curValue << 8 - count) + (curByte & (1 << 8 - count) - 1));
        }

        stream.seek(0L);

        DecodedBitmap bmp = new DecodedBitmap(width, height);

        int counterData = 0;

        // Each byte becomes one opaque pixel with the same value in all three color positions, so
        // the result is gray.
        for (int outY = 0; outY < height; outY++)
            for (int outX = 0; outX < width; outX++) {
                int a = data[counterData] & 0xFF;
                int b = data[counterData] & 0xFF;
                byte blue = data[counterData];
                counterData++;
                bmp.setPixel(outX, outY,
                        ArgbColor.of(255, a, b, blue & 0xFF));
            }

        row = null;
        data = null;

        return bmp;
    }

    /**
     * Maps an unsigned byte to the range 0 to 1: 255 gives 1.0 and 128 gives about 0.502.
     */
    private float normalizeByte(byte inputByte) {
        return (inputByte & 0xFF) / 255.0F;
    }

    /**
     * The buffer is taken once from the dictionary's stream; a value stored with setStreamData is
     * returned as it is.
     */
    public ByteBuffer2 getStreamData() {
        if (streamData == null)
            streamData = VariantConverter.castTo(imageDict, PdfStream.class).getBuffer();
        return (ByteBuffer2) streamData;
    }

    /**
     * Reports whether the dictionary marks the image as a stencil mask, accepting either a boolean
     * true or the string "true". A second key, obtained through the string helpers, is tested in
     * the same two forms. Once a test passes, the imageMask field stays true for later calls;
     * imageDict must not be null here.
     */
    public boolean isImageMask() {
        PdfDictionary dic = imageDict;
        if (dic.get("ImageMask") != null) {
            if (dic.get("ImageMask") instanceof PdfBoolean
                    && VariantConverter.castTo(dic.get("ImageMask"), PdfBoolean.class)
                            .getValue()) {
                imageMask = true;
            }

            if (dic.get("ImageMask") instanceof PdfString
                    && "true".equals(VariantConverter.castTo(dic.get("ImageMask"),
                            PdfString.class).getStringValue())) {
                imageMask = true;
            }
        }
        if (dic.get(EncodedText.decode("")) != null) {
            if (dic.get(EncodedStrings.decode("")) instanceof PdfBoolean
                    && VariantConverter.castTo(dic.get(EncodedText.decode("")),
                            PdfBoolean.class).getValue()) {
                imageMask = true;
            }

            if (dic.get(EncodedStrings.decode("")) instanceof PdfString
                    && "true".equals(VariantConverter.castTo(dic.get(EncodedText.decode("")),
                            PdfString.class).getStringValue())) {
                imageMask = true;
            }
        }

        return imageMask;
    }

    /**
     * Leaves imageDict and renderer null, so methods that dereference them directly, such as
     * isImageMask and getDefaultColor, need an instance built with the two-argument constructor.
     */
    public PdfImage4() {
        this.rotation = 0;
        this.filtersApplied = false;
        this.jbig2Only = false;
        this.processImage = true;
        this.transparent = false;
    }

    /**
     * Parses the named color space against this image's dictionary. A parse exception is printed
     * and leaves the result null. The IndexedColorSpace cast only decides which return statement
     * runs, so the caller receives the parsed space or null.
     */
    public ColorSpace lookupColorSpace(String colorspace) {
        ColorSpace baseColorSpace = null;
        IndexedColorSpace pdfColorSpace;
        try {
            try {
                baseColorSpace = ColorSpace.parseColorSpace(new PdfName2(colorspace),
                        this.imageDict);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            pdfColorSpace = VariantConverter.castTo(baseColorSpace,
                    IndexedColorSpace.class);
            if (pdfColorSpace == null)
                return baseColorSpace;
        } catch (com.spire.ms.System.Exception ex) {
            return baseColorSpace;
        }

        baseColorSpace = pdfColorSpace;
        return baseColorSpace;
    }

    public AbstractImage loadImage(boolean isMask) {
        try {
            // Cleared first, so that isRendered reflects only this decode.
            rendered = false;

            ImageDecodeTask task = new ImageDecodeTask(this);
            // With listeners registered, the decode is handed to the static dispatcher together
            // with a task wrapping this image, and the task's result stream is decoded instead of
            // running the local pipeline.
            if (changeListeners != null) {
                dispatcher.invoke(null, task);
                return AbstractImage.fromStream(task.getResult());
            }

            StreamBase resultStream = getDecodedStream();
            resultStream.seek(0L);

            AbstractImage image;
            // Raw-sized data (w×h×3, w×h×4, either of those plus one, or w×h for DeviceGray) is
            // decoded directly; flush runs only when that succeeded.
            if ((image = decodeSimpleImage(resultStream)) != null)
                resultStream.flush();

            // getDecodedStream's JPXDecode branch has already decoded the JPEG 2000 data and
            // written a bitmap into the stream, and ImageIO reads what that branch wrote. A
            // non-empty filter name is checked before the last filter is indexed.
            if (image == null && getFilterName().length() > 0
                    && "JPXDecode".equals(
                            getFilters()[getFilters().length - 1])) {
                try {
                    image = BitmapImage.wrap(ImageIO
                            .read(resultStream.getInputStream()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                AbstractImage otherSoftMaskImage;
                // A decode-parms stream is decoded as a separate image and replaces the JPX result
                // only when it is larger in both width and height.
                if (this.getDecodeParms() != null
                        && getDecodeParms() instanceof PdfStream
                        && (otherSoftMaskImage = new PdfImage4(renderer,
                                getDecodeParms()).getImage())
                                .getImageWidth() > image.getImageWidth()
                        && otherSoftMaskImage.getImageHeight() > image
                                .getImageHeight())
                    image = otherSoftMaskImage;
            }

            if (image == null)
                image = decodeByFilter(resultStream, isMask);

            if (image != null) {
                boolean bresize = false;
                // 50 × 1024 × 1024 is 52,428,800 bytes. A 4000 × 4000 image at 4 bytes per pixel
                // needs 64,000,000 bytes and triggers ObjectPool.clearAll, while the image itself
                // is still returned at full size.
                double factor = getBytesPerPixel(image.getEncodingType());

                if (image.getImageWidth() * image.getImageHeight()
                        * factor > (50 * 1024 * 1024))
                    bresize = true;

                if (bresize)
                    ObjectPool.clearAll();
            }
            return image;
        } catch (Exception ex) {
            // Any exception in the pipeline ends in a null result; the message is printed only
            // when the shared flag is set.
            if (SharedFlag.getInstance().set)
                System.out.println(new StringBuilder()
                        .insert(0, EncodedStrings.decode(""))
                        .append(ex.getMessage()).append("\n")
                        .append(ex.getStackTrace()).toString());
            return null;
        }
    }

    /**
     * Converts one palette index to a color through the base color space and caches it in
     * colorHash. For an ICC-type base, the entry is read as 3 or 4 bytes at index × 3 or index × 4
     * and scaled to the range 0 to 1 before conversion, with indices past the table falling back
     * to its last entry. RGB and gray bases pass raw 0 to 255 bytes and use the converted values
     * unscaled. A null base yields a default ArgbColor.
     */
    private static ArgbColor lookupPaletteColor(byte[] sourceArray,
            ColorSpace baseColorSpace, int colIdx,
            HashMap<Integer, ArgbColor> colorHash) {
        ArgbColor pixel = null;
        float blue = 0.0F;
        float green = 0.0F;
        float red = 0.0F;
        float alpha = 1.0F;
        if (!colorHash.containsKey(colIdx)) {
            if (baseColorSpace != null) {
                switch (baseColorSpace.getType()) {
                case TYPE_ICC_BASED: {
                    int dataLen = 4;
                    if (baseColorSpace != null
                            && baseColorSpace instanceof IndexedColorSpace) {
                        // For an IndexedColorSpace, the entry size is half the lookup data length
                        // and the index is rescaled by dataLen / 4. With 12 bytes of lookup data,
                        // dataLen is 6 and index 2 becomes 3.
                        dataLen = VariantConverter
                                .cast(baseColorSpace, IndexedColorSpace.class)
                                .getLookup().getData().length / 2;
                        colIdx = colIdx * dataLen / 4;
                    }

                    float[] comp2;
                    if (dataLen == 3) {
                        if (colIdx * 3 < sourceArray.length
                                && colIdx * 3 + 2 < sourceArray.length) {
                            comp2 = new float[4];
                            comp2[0] = sourceArray[colIdx * 3] & 0xFF;
                            comp2[1] = sourceArray[colIdx * 3 + 1] & 0xFF;
                            comp2[2] = sourceArray[colIdx * 3 + 2] & 0xFF;
                            comp2[3] = alpha;
                        } else {
                            comp2 = new float[4];
                            comp2[0] = sourceArray[sourceArray.length - 3] & 0xFF;
                            comp2[1] = sourceArray[sourceArray.length - 2] & 0xFF;
                            comp2[2] = sourceArray[sourceArray.length - 1]
                                    & 0xFF;
                            comp2[3] = alpha;
                        }
                        // Three-byte entries are divided by 255 only when some component exceeds
                        // 1, so an entry made only of 0 and 1 values is passed unchanged.
                        if (comp2[0] > 1 || comp2[1] > 1 || comp2[2] > 1) {
                            comp2[0] /= 255F;
                            comp2[1] /= 255F;
                            comp2[2] /= 255F;
                        }
                    } else if (colIdx * 4 < sourceArray.length
                            && colIdx * 4 + 3 <= sourceArray.length) {
                        comp2 = new float[4];
                        comp2[0] = sourceArray[colIdx * 4] & 0xFF;
                        comp2[1] = sourceArray[colIdx * 4 + 1] & 0xFF;
                        comp2[2] = sourceArray[colIdx * 4 + 2] & 0xFF;
                        comp2[3] = sourceArray[colIdx * 4 + 3] & 0xFF;

                        comp2[0] /= 255F;
                        comp2[1] /= 255F;
                        comp2[2] /= 255F;
                        comp2[3] /= 255F;
                    } else {
                        // An index past the table falls back to the table's last four bytes.
                        comp2 = new float[4];
                        comp2[0] = sourceArray[sourceArray.length - 4] & 0xFF;
                        comp2[1] = sourceArray[sourceArray.length - 3] & 0xFF;
                        comp2[2] = sourceArray[sourceArray.length - 2] & 0xFF;
                        comp2[3] = sourceArray[sourceArray.length - 1] & 0xFF;

                        comp2[0] /= 255F;
                        comp2[1] /= 255F;
                        comp2[2] /= 255F;
                        comp2[3] /= 255F;
                    }
                    comp2 = baseColorSpace.convertToRgb(comp2);
                    blue = comp2[2] * 255F;
                    green = comp2[1] * 255F;
                    red = comp2[0] * 255F;
                    break;
                }
                case TYPE_RGB: {
                    float[] comp3 = new float[3];
                    comp3[0] = sourceArray[colIdx * 3] & 0xFF;
                    comp3[1] = sourceArray[colIdx * 3 + 1] & 0xFF;
                    comp3[2] = sourceArray[colIdx * 3 + 2] & 0xFF;

                    comp3 = baseColorSpace.convertToRgb(comp3);

                    blue = comp3[2];
                    green = comp3[1];
                    red = comp3[0];
                    break;
                }
                case TYPE_GRAY: {
                    float[] comp3 = new float[1];
                    comp3[0] = sourceArray[colIdx] & 0xFF;

                    comp3 = baseColorSpace.convertToRgb(comp3);
                    blue = comp3[2];
                    green = comp3[1];
                    red = comp3[0];
                    break;
                }
                default:
                    break;
                }
                // Components go to ArgbColor.of in blue, green, red order with alpha 255. Values
                // are truncated to int and masked to 8 bits, so 256 wraps to 0, and a type matched
                // by no case leaves all three at 0, which gives opaque black.
                pixel = ArgbColor.of(255, (int) blue & 0xFF,
                        (int) green & 0xFF, (int) red & 0xFF);
            } else
                pixel = new ArgbColor();

            colorHash.put(colIdx, pixel);
            return pixel;
        }
        return colorHash.get(colIdx);
    }

    /**
     * Reads Width once through computeWidth and keeps it; a stored 0 counts as unread.
     */
    public float getWidth() {
        if (cachedWidth == 0F)
            cachedWidth = computeWidth();
        return cachedWidth;
    }

    /**
     * Returns the color that image-mask pixels are painted with. If the renderer's line style
     * differs from transparent, it uses that style, or for a PageRenderer2 with shading its
     * getValue color, both at alpha 255. Otherwise it returns black with alpha rounded from 255 ×
     * alpha, so 1.0 gives 255 and 0.5 gives 128.
     */
    public ArgbColor getDefaultColor(double alpha) {
        if (renderer.getLineStyle() != ArgbColor.transparent()) {
            if (renderer instanceof PageRenderer2
                    && ((PageRenderer2) renderer).getShading() != null)
                return ArgbColor.ofRgb(255,
                        ((PageRenderer2) renderer).getValue());
            return ArgbColor.ofRgb(255, renderer.getLineStyle());
        }
        return ArgbColor.of((byte) (int) (255 * alpha + 0.5), 0, 0, 0);
    }

    /**
     * Returns the image's color-space name and resolves a "/Name" value through the renderer's
     * ColorSpace resources. Resolution goes through getColorSpaceFromDict and hence
     * resolveColorSpace, which also sets the row-size, decode-mode and palette fields.
     */
    public String getColorSpaceName() {
        if (colorSpaceName == null)
            colorSpaceName = getColorSpaceFromDict(imageDict, true);

        // A name reference is resolved through the ColorSpace resources
        if (!StringHelper.isEmptyOrNull(colorSpaceName)
                && colorSpaceName.charAt(0) == '/') {
            // The font's resources are searched first. The bold font's resources are tried only
            // when this whole condition fails, and there the ColorSpace resource may be a direct
            // dictionary or a reference.
            if (renderer.getFont() != null && renderer.getFont()
                    .containsResource("ColorSpace")
                    && renderer.getFont()
                            .getResource(
                                    "ColorSpace") instanceof PdfDictionary) {

                PdfDictionary d = VariantConverter.castTo(
                        renderer.getFont().getResource("ColorSpace"),
                        PdfDictionary.class);

                if (d.hasKey(StringHelper.trimStart(colorSpaceName, '/'))) {
                    // The resource entry is wrapped in a temporary dictionary under the ColorSpace
                    // key so the same resolver can process it; for "/CS0" the entry stored under
                    // CS0 is resolved. If no resource matches, the slash name stays cached and
                    // this lookup repeats on every call.
                    PdfDictionary dict = new PdfDictionary();

                    dict.getEntries().addItem(new PdfName2("ColorSpace"),
                            d.get(StringHelper.trimStart(colorSpaceName, '/')));
                    colorSpaceName = getColorSpaceFromDict(dict, true);
                }
            } else if (renderer.getBoldFont() != null) {

                if (renderer.getBoldFont().containsResource("ColorSpace")) {
                    PdfDictionary d = null;
                    if (renderer.getBoldFont()
                            .getResource("ColorSpace") instanceof PdfDictionary)
                        d = VariantConverter
                                .cast(renderer.getBoldFont()
                                        .getResource("ColorSpace"),
                                        PdfDictionary.class);
                    else if (renderer.getBoldFont()
                            .getResource("ColorSpace") instanceof PdfReference2)
                        d = VariantConverter
                                .cast(VariantConverter.castTo(
                                        renderer.getBoldFont().getResource("ColorSpace"),
                                        PdfReference2.class).getObject(),
                                        PdfDictionary.class);

                    if (d != null && d.hasKey(StringHelper.trimStart(colorSpaceName, '/'))) {
                        PdfDictionary dict = new PdfDictionary();
                        dict.getEntries().addItem(new PdfName2("ColorSpace"),
                                d.get(StringHelper.trimStart(colorSpaceName, '/')));
                        colorSpaceName = getColorSpaceFromDict(dict, true);
                    }
                }
            }
        }
        return colorSpaceName;
    }

    /**
     * Package-level hook that sets the static dispatcher, which loadImage invokes when listeners
     * exist.
     */
    static void setDispatcher(ChangeListener value) {
        dispatcher = value;
    }

    public void removeChangeListener(ChangeListener value) {
        changeListeners.remove(value);
    }

    /**
     * Tokenizes a color-space array written as text, splitting on spaces and newlines. Tokens
     * starting with "/" become names without the slash, tokens wrapped in the two helper-provided
     * delimiters become strings, tokens starting with a digit become numbers, and tokens in angle
     * brackets become strings built from each two-character pair. Other tokens are dropped, so
     * "/Indexed /DeviceRGB 255 <…>" yields two names, a number and a string.
     */
    private PdfArray parseArray(String value) {
        PdfArray results = new PdfArray();
        String[] vals = StringHelper.splitByChars(value, ' ', '\n');

        for (String mElement : vals)
            if (!"".equals(mElement))
                if (mElement.startsWith("/"))
                    results.add(new PdfName2(mElement.substring(1)));
                else if (mElement.startsWith(EncodedText.decode(""))
                        && mElement.endsWith(EncodedStrings.decode("")))
                    results.add(new PdfString(mElement.substring(1,
                            1 + (mElement.length() - 2))));
                else if (CharacterUtils.isNumber(mElement.charAt(0)))
                    results.add(new PdfNumber(Float.parseFloat(mElement)));
                else if (mElement.startsWith("<") && mElement.endsWith(">")) {
                    String hex = mElement.substring(1,
                            1 + (mElement.length() - 2));
                    String bytes = "";
                    // An odd trailing hex digit is ignored because the loop stops at length − 2,
                    // so "<414>" yields one character, from "41".
                    for (int i = 0; i <= hex.length() - 2; i += 2) {
                        String char1 = hex.substring(i, i + 2);
                        bytes = StringHelper.appendChar(bytes,
                                (char) (int) LongUtils.parseWithRadix(char1, 515));
                    }
                    results.add(new PdfString(bytes));
                }
        return results;
    }

    /**
     * Decides by length alone whether the decoded stream holds uncompressed pixels. For a 100 × 50
     * image the accepted lengths are 15000, 20000, 15001 and 20001, plus 5000 when the color space
     * is DeviceGray; those go to decodeRaw. Any other length returns null unless a decode-parms
     * stream describes a 1-bit DeviceGray soft mask, which is then drawn as its own bitmap.
     */
    private AbstractImage decodeSimpleImage(StreamBase imageData) {
        int iWidth = (int) getWidth();
        int iHeight = (int) getHeight();

        if (imageData.length() != iWidth * iHeight * 3
                && imageData.length() != iWidth * iHeight * 4
                && imageData.length() != iWidth * iHeight * 3 + 1
                && imageData.length() != iWidth * iHeight * 4 + 1
                && (imageData.length() != iWidth * iHeight
                        || !"DeviceGray".equals(getColorSpaceName()))) {
            if (getDecodeParms() != null
                    && getDecodeParms() instanceof PdfStream) {
                PdfImage4 softMaskImage = new PdfImage4(renderer,
                        getDecodeParms());
                if (softMaskImage.getBitsPerComponent() == 1 && "DeviceGray"
                        .equals(softMaskImage.getColorSpaceName())) {

                    // A JBIG2 soft mask is decoded by its own getImage, with jbig2Only set so that
                    // its Decode array does not swap its palette.
                    if ("JBIG2Decode".equals(softMaskImage.getFilterName())) {
                        softMaskImage.jbig2Only = true;
                        return softMaskImage.getImage();
                    }

                    ArgbColor bkColor = ArgbColor.of(255, 0, 0, 0);

                    // For Indexed over DeviceRGB with a six-byte lookup table, the first table
                    // entry replaces opaque black as the painted color.
                    if ("Indexed".equals(getColorSpaceName()) && decodeMode == 3
                            && matteBytes != null && matteBytes.length == 6)
                        bkColor = ArgbColor.of(255, matteBytes[0],
                                matteBytes[1], matteBytes[2]);

                    // This call fills the mask's filter cache before getDecodedStream reads it.
                    softMaskImage.getFilters();
                    StreamBase compressedS = softMaskImage.getDecodedStream();
                    compressedS.seek(0L);
                    int length = (int) compressedS.length();
                    byte[] bVett = new byte[length];
                    compressedS.read(bVett, 0, length);

                    // Expand each byte into eight one-bit values, most
                    // significant bit first
                    byte[] unCompressed = new byte[length * 8];
                    byte[] b2 = new byte[8];
                    int i = 0;
                    for (int j = 0; j < length; j++) {
                        int value = bVett[j];
                        int bit = 7;
                        // The lowest bit lands in b2[7], and each shift moves the next bit one
                        // slot left, so 0xA0 becomes 1, 0, 1, 0, 0, 0, 0, 0.
                        b2[bit] = (byte) (value & 0xFF & 1);
                        while (bit > 0) {
                            bit--;
                            value = (byte) ((value & 0xFF) >> 1);
                            b2[bit] = (byte) (value & 0xFF & 1);
                        }
                        System.arraycopy(b2, 0, unCompressed, i, 8);
                        i += 8;
                        b2 = new byte[8];
                    }

                    int stride = (int) softMaskImage.getWidth();
                    int iHeightComp = (int) softMaskImage.getHeight();
                    // Each row gets an equal share of the expanded bits: 100 mask bytes over 20
                    // rows gives 40 bits per row.
                    int bytesPerRow = unCompressed.length / iHeightComp;
                    DecodedBitmap bmpCopy = new DecodedBitmap(stride, iHeightComp);

                    for (int row = 0; row < iHeightComp; row++)
                        for (int col = 0; col < stride; col++) {
                            if (row * bytesPerRow + col + 2 < unCompressed.length) {
                                int rByte = unCompressed[row * bytesPerRow + col]
                                        & 0xFF;
                                int gByte = unCompressed[row * bytesPerRow + col
                                        + 1] & 0xFF;
                                int bByte = unCompressed[row * bytesPerRow + col
                                        + 2] & 0xFF;
                                // A pixel takes bkColor when the bit at its column and the next
                                // two bits are all 1, and transparent white otherwise. Pixels
                                // whose three bits would run past the end are left unset.
                                if (rByte == 1 && gByte == 1 && bByte == 1)
                                    bmpCopy.setPixel(col, row, bkColor);
                                else
                                    bmpCopy.setPixel(col, row,
                                            ArgbColor.of(0, 255, 255, 255));
                            }
                        }

                    AbstractImage result = null;
                    try {
                        // The bitmap is round-tripped through an encoded stream to produce an
                        // AbstractImage. On failure the exception is printed, the bitmap is still
                        // disposed, and null is returned.
                        result = AbstractImage.fromStream(bmpCopy.toStream());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    bmpCopy.dispose();

                    return result;
                }
                return null;
            }
            return null;
        }
        return decodeRaw(imageData);
    }

    /**
     * Resolution always runs in indexed mode, so an Indexed space has its lookup table read;
     * without a ColorSpace entry the result is empty.
     */
    private String getColorSpaceFromDict(PdfDictionary imageDict,
            boolean checkIndexed) {
        String colorSpace = "";

        if (imageDict != null && imageDict.hasKey("ColorSpace"))
            return resolveColorSpace(imageDict.get("ColorSpace"), true);
        return colorSpace;
    }

    public static ChangeListener setHandler(ChangeListener value) {
        handler = value;
        return value;
    }

    public boolean isRendered() {
        return rendered;
    }

    public void setFilters(String[] value) {
        this.filters = value;
    }

    /**
     * A missing entry leaves the cache at 0, so readBitsPerComponent runs again on the next call.
     */
    public int getBitsPerComponent() {
        if (bitsPerComponent == 0F)
            bitsPerComponent = readBitsPerComponent();
        return bitsPerComponent;
    }

    public boolean isTransparent() {
        return transparent;
    }

    /**
     * Returns the first filter name, following one reference. A name gives itself, an array gives
     * its first element, and any other form or a missing entry gives an empty string.
     */
    private String readFilterName() {
        String filterName = "";

        if (this.imageDict != null && this.imageDict.hasKey("Filter")) {
            PdfObject2 filter = this.imageDict.get("Filter");

            if (filter instanceof PdfReference2)
                filter = VariantConverter.castTo(this.imageDict.get("Filter"),
                        PdfReference2.class).getObject();

            if (filter instanceof PdfName2)
                return VariantConverter.cast(filter, PdfName2.class).getName();
            if (filter instanceof PdfArray)
                filterName = VariantConverter.cast(
                        VariantConverter.cast(filter, PdfArray.class).get(0),
                        PdfName2.class).getName();
        }

        return filterName;
    }

    /**
     * Fallback decoder for data the earlier steps did not turn into an image. In order, it tries a
     * 1-bit stencil decode, the raw-length check, packed 4-bit RGB, downscaling of an oversized
     * result, a soft mask, a palette swap for an inverted 1-bit Decode array, and then per-filter
     * decoders for DeviceGray and DeviceRGB. Library exceptions in the middle steps are swallowed,
     * leaving whatever image had already been built.
     */
    private AbstractImage decodeStreamImage(StreamBase imgData) {
        // By Java precedence this means (1 bit and no decode parms) or image mask. The whole
        // remaining stream is read for decodeImageMask, which may still decline by returning null.
        if (getBitsPerComponent() == 1 && getDecodeParms() == null
                || isImageMask()) {
            byte[] buffer = new byte[(int) imgData.length()];
            imgData.read(buffer, 0, buffer.length);
            AbstractImage result = decodeImageMask(this.imageDict,
                    (int) this.getWidth(), (int) this.getHeight(), buffer);
            if (result != null)
                return result;
        }

        // The read above moved the position, so the stream is rewound before the length-based
        // attempt.
        imgData.seek(0L);
        AbstractImage masterImage = decodeSimpleImage(imgData);
        if (masterImage != null)
            return masterImage;

        try {
            if (getBitsPerComponent() == 4
                    && getColorSpaceName().contains("DeviceRGB")) {
                // Uses computeWidth and computeHeight, which re-read the dictionary instead of
                // using the cached values.
                PackedBitmapReader reader = new PackedBitmapReader(imgData,
                        (int) this.computeWidth(), (int) this.computeHeight());
                masterImage = reader.getImage();
            } else if (this.getFilters().length > 0) {
                String filter = this.getFilters()[getFilters().length - 1];
                if (!filter.startsWith("") && !filter.startsWith("")) {
                    try {
                        imgData.seek(0L);
                        masterImage = BitmapImage.wrap(ImageIO
                                .read(StreamBase.asInputStream(imgData)));
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            // Unless rotation is 1, a result estimated above 52,428,800 bytes is replaced by a
            // thumbnail sized with getScaleFactor.
            if (this.getRotation() != 1 && masterImage != null) {
                double factor = getBytesPerPixel(masterImage.getEncodingType());

                // images with huge dimensions are scaled down
                if ((masterImage.getImageWidth() * masterImage.getImageHeight()
                        * factor) > (50 * 1024 * 1024)) {
                    double scaleFactor = getScaleFactor(masterImage, factor);
                    masterImage = masterImage.getThumbnailImage(
                            (int) (masterImage.getImageWidth() * scaleFactor),
                            (int) (masterImage.getImageHeight() * scaleFactor),
                            null, HandleValue.EMPTY);
                }
            }

            // apply the soft mask together with its Matte entry
            if (getDecodeParms() != null
                    && getDecodeParms() instanceof PdfStream) {
                // The soft mask is decoded at its own size, either by luminance, through this
                // image's color space, or as plain samples, depending on its filter and
                // dimensions. JsonUtils.applyImageMask then merges it and the Matte values into
                // the result.
                PdfImage4 imageStencilMask = new PdfImage4(renderer,
                        getDecodeParms());
                byte[] arrMatte = JsonUtils.toByteArray(VariantConverter.castTo(
                        getDecodeParms(), PdfStream.class).get("Matte"));
                String[] filter = imageStencilMask.getFilters();

                if (filter.length == 1 && filter[0].contains("")) {
                    if (masterImage.getImageWidth() == imageStencilMask.getWidth()
                            && masterImage.getImageHeight() == imageStencilMask
                                    .getHeight())
                        return JsonUtils.applyImageMask(
                                (BitmapImage) VariantConverter.castTo(masterImage, AbstractImage.class),
                                imageStencilMask.decodeLuminanceMask(
                                        imageStencilMask.getDecodedStream(), true),
                                arrMatte);
                    return JsonUtils.applyImageMask(
                            (BitmapImage) VariantConverter.castTo(masterImage, AbstractImage.class),
                            imageStencilMask.decodeWithColorSpace(
                                    lookupColorSpace(getColorSpaceName()),
                                    imageStencilMask.getDecodedStream(),
                                    masterImage.getImageWidth(),
                                    masterImage.getImageHeight(), true),
                            arrMatte);
                }
                return JsonUtils.applyImageMask(
                        (BitmapImage) VariantConverter.castTo(masterImage, AbstractImage.class),
                        imageStencilMask.decodeBitmapData(
                                imageStencilMask.getDecodedStream(), true),
                        arrMatte);
            }

            PdfArray arr;
            // For a 1-bit image whose Decode array starts with 1, palette entry 0 becomes black
            // and entry 1 white. jbig2Only skips this for JBIG2 masks decoded through
            // decodeSimpleImage.
            if (getBitsPerComponent() == 1 && imageDict.hasKey("Decode")
                    && masterImage != null && masterImage instanceof AbstractImage
                    && !jbig2Only
                    && (arr = VariantConverter.castTo(imageDict.get("Decode"),
                            PdfArray.class)) != null
                    && arr.size() > 0
                    && VariantConverter.castTo(arr.get(0), PdfNumber.class)
                            .intValue() == 1) {
                ColorPalette palette = masterImage.getPalette();
                palette.getEntries()[0] = ArgbColor.black();
                palette.getEntries()[1] = ArgbColor.white();
                masterImage.convertPalette(palette);
            }
        } catch (com.spire.ms.System.Exception ex) {
        }

        // DeviceGray images still without a result are decoded by filter: LZWDecode through
        // applyPredictor, FlateDecode and table index 7 through decodeBitmapData, and JBIG2Decode
        // through the JBIG2 decoder.
        if ("DeviceGray".equals(getColorSpaceName()) && masterImage == null) {
            AbstractImage decoded;
            switch (filterTable.indexOf(getFilterName())) {
            case 5:
                imgData.seek(0L);
                try {
                    masterImage = ImageUtils.imageFromStream(applyPredictor(imgData)
                            .toStream());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                decoded = masterImage;
                break;
            case 6:
            case 7:
                imgData.seek(0L);
                try {
                    masterImage = ImageUtils.imageFromStream(decodeBitmapData(imgData, false)
                            .toStream());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                decoded = masterImage;
                break;
            // The JBIG2 pixels are decoded with any global segments and copied row by row into a
            // new bitmap of the type getBytesPerPixel maps to 0.125 bytes. The encoded bitmap then
            // replaces the stream data through setStreamData. Control continues into default,
            // which sets decoded to masterImage.
            case 8: {
                ByteBuffer2 source = VariantConverter.castTo(getStreamData(),
                        ByteBuffer2.class);
                JBig2DecodeFilter filter = new JBig2DecodeFilter();
                ByteBuffer2 params = new ByteBuffer2();
                if (imageDict.hasKey("DecodeParms")) {
                    PdfDictionary parmDict;
                    if ((parmDict = VariantConverter.castTo(imageDict.get("DecodeParms"),
                            PdfDictionary.class)) != null) {
                        // A direct DecodeParms dictionary takes JBIG2Globals as a reference to a
                        // stream, whose buffer is used as it is.
                        if (parmDict.hasKey("JBIG2Globals"))
                            params = VariantConverter.castTo(VariantConverter.castTo(
                                    parmDict.get("JBIG2Globals"), PdfReference2.class)
                                    .getObject(), PdfStream.class).getBuffer();
                    } else {
                        // Otherwise DecodeParms is treated as an array whose first element holds
                        // JBIG2Globals, and a FlateDecode globals stream is inflated first.
                        String globalsFilter = "";
                        PdfArray parmArray = VariantConverter.castTo(
                                imageDict.get("DecodeParms"), PdfArray.class);
                        if ((parmDict = VariantConverter.castTo(parmArray.get(0),
                                PdfDictionary.class)).hasKey("JBIG2Globals")) {
                            PdfDictionary globalsDict;
                            if ((globalsDict = VariantConverter.castTo(VariantConverter.castTo(
                                    parmDict.get("JBIG2Globals"), PdfReference2.class)
                                    .getObject(), PdfDictionary.class)) != null
                                    && globalsDict.hasKey("Filter"))
                                globalsFilter = VariantConverter.cast(globalsDict.get("Filter"),
                                        PdfName2.class).getName();
                            params = VariantConverter.cast(VariantConverter.cast(
                                    parmDict.get("JBIG2Globals"), PdfReference2.class)
                                    .getObject(), PdfStream.class).getBuffer();
                            if ("FlateDecode".equals(globalsFilter)) {
                                params.seek(0L);
                                // skip the two zlib header bytes
                                params.readByte();
                                params.readByte();
                                DeflaterStream inflater = new DeflaterStream(params, 1, true);
                                byte[] buffer = new byte[4096];
                                ByteBuffer2 inflated = new ByteBuffer2();
                                int read;
                                // Inflation copies 4096-byte chunks until read returns 0 or less.
                                while ((read = inflater.read(buffer, 0, 4096)) > 0)
                                    inflated.write(buffer, 0, read);
                                params = inflated;
                            }
                        }
                    }
                    // Only non-empty globals reach setInput, after the buffer capacity has been
                    // set to its data length.
                    if (params.length() > 0L) {
                        params.setCapacity((int) params.length());
                        filter.setInput(params.getBuffer());
                    }
                }
                filter.setSource(source.getBuffer());
                Jbig2Frame frame;
                byte[] rawBytes = (frame = filter.getFrame(0)).getPixels(true);
                BitmapImage bitmap = new BitmapImage((int) getWidth(),
                        (int) getHeight(), 196865);
                FlagValue bmpData = bitmap.lockRegion(
                        new Rect(0, 0, (int) this.getWidth(),
                                (int) this.getHeight()),
                        3, bitmap.getEncodingType());
                bmpData.getStride();
                bmpData.getData();
                int bitsPerPixel = AbstractImage.getPixelFormatSize(bitmap.getEncodingType());
                int bytesPerPixel = bitsPerPixel / 8;
                // Source rows are packed at rowBytes. At one bit per pixel bytesPerPixel is 0, so
                // a width of 13 gives 13 / 8 = 1, plus 1 for the remainder: 2 bytes.
                int rowBytes = bytesPerPixel * (int) this.getWidth();
                if (bytesPerPixel == 3) {
                    rowBytes = bytesPerPixel * (int) this.getWidth();
                } else if (bytesPerPixel == 0) {
                    rowBytes = (int) this.getWidth() * bitsPerPixel / 8;
                    if ((int) this.getWidth() * bitsPerPixel % 8 != 0)
                        rowBytes++;
                } else if (bytesPerPixel == 1)
                    rowBytes = bitmap.getImageWidth();

                int offsetByte = 0;
                long startDest = bmpData.getData().toLong();
                // Each packed source row goes to the next stride-spaced destination row, because
                // the locked region's stride can exceed rowBytes.
                for (int row = 0; row < this.getHeight(); row++) {
                    ArrayBufferAccess.writeBytes(rawBytes, offsetByte,
                            new HandleValue(startDest), rowBytes);
                    offsetByte += rowBytes;
                    startDest += bmpData.getStride();
                }

                bitmap.unlockRaster(bmpData);
                AbstractImage image = (AbstractImage) VariantConverter.castTo(bitmap,
                        AbstractImage.class);
                ByteBuffer2 outputStream = new ByteBuffer2();
                image.writeImage(outputStream, TypeCode.getDefaultKind());
                outputStream.seek(0L);
                setStreamData(outputStream);
                getStreamData().seek(0L);
            }
            default:
                decoded = masterImage;
                break;
            }

            // If nothing was decoded and the last of several filters is FlateDecode, the bytes are
            // read as plain samples through decodeBitmapData. filters is read as a field here;
            // getFilters filled it earlier in the pipeline.
            if (decoded == null && filters.length > 1
                    && "FlateDecode".equals(filters[filters.length - 1])) {
                imgData.seek(0L);
                try {
                    masterImage = ImageUtils.imageFromStream(decodeBitmapData(imgData, false)
                            .toStream());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (masterImage != null)
                return masterImage;
        }

        // For DeviceRGB, a FlateDecode or table-index-7 filter name sends the data to decodeRaw.
        if ("DeviceRGB".equals(getColorSpaceName()) && masterImage == null) {
            switch (filterTable.indexOf(getFilterName())) {
            case 6:
            case 7:
                return decodeRaw(imgData);
            default:
                break;
            }
        }

        return masterImage;
    }

    public String getFilterName() {
        if (filterName == null)
            filterName = readFilterName();
        return filterName;
    }

    public int getColors() {
        // tries to read entry from DecodeParms dictionary entry
        // If entry is not found or its not existing - returns 1
        PdfDictionary parms = null;
        if (imageDict == null)
            return 1;
        // Only a dictionary, or a reference to one, is searched; an array of parameters gives 1.
        if (imageDict.get("DecodeParms") instanceof PdfReference2)
            parms = VariantConverter.castTo(
                    VariantConverter.castTo(this.imageDict.get("DecodeParms"),
                            PdfReference2.class).getObject(),
                    PdfDictionary.class);
        else if (imageDict.get("DecodeParms") instanceof PdfDictionary)
            parms = VariantConverter.castTo(this.imageDict.get("DecodeParms"),
                    PdfDictionary.class);

        if (parms != null && parms.hasKey("Colors"))
            return VariantConverter.castTo(parms.get("Colors"), PdfNumber.class).intValue();
        return 1;
    }

    public void setTransparent(boolean value) {
        transparent = value;
    }

    /**
     * The Filter entry is read once; an empty result is cached too, since only null triggers a
     * read.
     */
    public String[] getFilters() {
        if (filters == null)
            filters = readFilters();
        return filters;
    }

    /**
     * Returns null. Callers check for null before use, and with null they take their paths without
     * a soft mask or color-key mask.
     */
    public PdfObject2 getDecodeParms() {
        return null;
    }

    /**
     * Runs the filters named by getFilters over a copy of the stream bytes, each step reading the
     * previous step's output from position 0, and returns the final buffer rewound. Empty and
     * unknown names are skipped. A failing FlateDecode step keeps its input, while a failing
     * FilterUtils or RunLengthCodec step leaves an empty buffer.
     */
    public StreamBase getDecodedStream() {
        byte[] bytes = getStreamData().toByteArray();
        ByteBuffer2 result = new ByteBuffer2(bytes);

        if (this.getFilters() != null && this.getFilters().length > 0) {
            filtersApplied = true;
            for (int i = 0; i < this.getFilters().length; i++) {
                result.seek(0L);
                String filtername = this.getFilters()[i];
                if (!StringHelper.isEmptyOrNull(filtername)) {
                    // The branch is picked by the name's table index; for example, FlateDecode
                    // (index 6) shares its branch with index 17, and LZWDecode (index 5) with
                    // index 26.
                    switch (filterTable.indexOf(filtername)) {
                    case 5:
                    case 26:
                        result = (ByteBuffer2) new LzwDecoder().decompressStream(result);
                        break;
                    case 6:
                    case 17:
                        try {
                            predicted = true;
                            int predictor = 1;
                            int columns = 1;
                            int colors = 1;
                            // The defaults are predictor 1, one column, one color and 8 bits, and
                            // they reach PredictorStream unchanged when there is no DecodeParms
                            // entry.
                            int bpc = 8;
                            result.seek(0L);
                            if (imageDict.hasKey("BitsPerComponent"))
                                bpc = VariantConverter.castTo(imageDict.get("BitsPerComponent"),
                                        PdfNumber.class).intValue();
                            // When DecodeParms exists, bits per component restart at 8, and only a
                            // BitsPerComponent inside the parameters changes them. An image with
                            // BitsPerComponent 1 and DecodeParms << /Predictor 15 /Columns 100 >>
                            // therefore passes 8.
                            if (imageDict.hasKey("DecodeParms")) {
                                bpc = 8;
                                PdfObject2 parmsObject = imageDict.get("DecodeParms");
                                if (parmsObject instanceof PdfReference2
                                        && VariantConverter.castTo(parmsObject, PdfReference2.class)
                                                .getObject() instanceof PdfDictionary)
                                    parmsObject = VariantConverter.castTo(VariantConverter.castTo(parmsObject,
                                            PdfReference2.class).getObject(), PdfDictionary.class);
                                PdfDictionary parms = null;
                                if (parmsObject instanceof PdfString)
                                    parms = FilterUtils.parseDictionary(VariantConverter.castTo(
                                            parmsObject, PdfString.class));
                                else if (parmsObject instanceof PdfArray) {
                                    // For an array of parameters, the last dictionary or reference
                                    // in the array wins.
                                    PdfArray parmsArray = VariantConverter.castTo(parmsObject,
                                            PdfArray.class);
                                    for (int j = 0; j < parmsArray.size(); j++) {
                                        if (parmsArray.get(j) instanceof PdfDictionary)
                                            parms = VariantConverter.castTo(parmsArray.get(j),
                                                    PdfDictionary.class);
                                        else if (parmsArray.get(j) instanceof PdfReference2)
                                            parms = VariantConverter.castTo(VariantConverter.castTo(
                                                    parmsArray.get(j), PdfReference2.class)
                                                    .getObject(), PdfDictionary.class);
                                    }
                                } else
                                    parms = VariantConverter.castTo(parmsObject, PdfDictionary.class);

                                if (parms != null) {
                                    if (parms.hasKey("Predictor"))
                                        predictor = VariantConverter.castTo(parms.get("Predictor"),
                                                PdfNumber.class).intValue();
                                    if (parms.hasKey("Columns"))
                                        columns = VariantConverter.castTo(parms.get("Columns"),
                                                PdfNumber.class).intValue();
                                    if (parms.hasKey("Colors"))
                                        colors = VariantConverter.castTo(parms.get("Colors"),
                                                PdfNumber.class).intValue();
                                    if (parms.hasKey("BitsPerComponent"))
                                        bpc = VariantConverter.castTo(parms.get("BitsPerComponent"),
                                                PdfNumber.class).intValue();
                                }
                            }
                            PredictorStream flate = new PredictorStream(result, predictor,
                                    columns, colors, bpc);
                            // A header error is printed, and decompression still runs.
                            try {
                                flate.readHeader();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            flate.setMode(PredictorStream.Mode.DECOMPRESS);
                            ByteBuffer2 inflated = new ByteBuffer2();
                            byte[] buffer = new byte[4096];
                            int read;
                            while ((read = flate.read(buffer, 0, 4096)) > 0)
                                inflated.write(buffer, 0, read);
                            inflated.seek(0L);
                            // The output is collected in 4096-byte chunks. If anything in this
                            // branch throws, result keeps the compressed input.
                            result = inflated;
                        } catch (com.spire.ms.System.Exception ex) {
                        }
                        break;
                    case 8: {
                        // The frame's pixels are copied row by row into a new bitmap, and result
                        // becomes that bitmap written out with TypeCode.getKindTwelve. Later
                        // filters and decoders therefore see an encoded image rather than JBIG2
                        // data.
                        ByteBuffer2 gnuBytes = result;
                        JBig2DecodeFilter filter = new JBig2DecodeFilter();
                        ByteBuffer2 params = new ByteBuffer2();
                        if (this.imageDict.hasKey("DecodeParms")) {
                            PdfDictionary parmDict;
                            if ((parmDict = VariantConverter.castTo(
                                    imageDict.get("DecodeParms"),
                                    PdfDictionary.class)) != null) {
                                if (parmDict.hasKey("JBIG2Globals"))
                                    params = getJbig2Globals(parmDict);
                            } else {
                                PdfArray jp20 = VariantConverter.castTo(
                                        imageDict.get("DecodeParms"), PdfArray.class);

                                if ((parmDict = VariantConverter.castTo(jp20.get(0),
                                        PdfDictionary.class)).hasKey("JBIG2Globals"))
                                    params = getJbig2Globals(parmDict);
                            }

                            if (params.length() > 0L) {
                                params.setCapacity((int) params.length());
                                filter.setInput(params.getBuffer());
                            }
                        }

                        filter.setSource(gnuBytes.toByteArray());
                        Jbig2Frame frame;
                        byte[] rawBytes = (frame = filter.getFrame(0)).getPixels(true);
                        frame = null;
                        filter = null;
                        BitmapImage bitmap = new BitmapImage((int) getWidth(),
                                (int) getHeight(), 196865);

                        FlagValue bmpData = bitmap.lockRegion(
                                new Rect(0, 0, (int) this.getWidth(),
                                        (int) this.getHeight()),
                                3, bitmap.getEncodingType());

                        bmpData.getStride();
                        bmpData.getData();
                        int bitsPerPixel = AbstractImage.getPixelFormatSize(
                                bitmap.getEncodingType());
                        int bytesPerPixel = bitsPerPixel / 8;
                        int rowBytes = bytesPerPixel * (int) this.getWidth();
                        if (bytesPerPixel == 3) {
                            rowBytes = bytesPerPixel * (int) this.getWidth();
                        } else if (bytesPerPixel == 0) {
                            rowBytes = (int) this.getWidth() * bitsPerPixel / 8;
                            if ((int) this.getWidth() * bitsPerPixel % 8 != 0)
                                rowBytes++;
                        } else if (bytesPerPixel == 1)
                            rowBytes = bitmap.getImageWidth();

                        int offsetByte = 0;

                        long startDest = bmpData.getData().toLong();

                        for (int row = 0; row < this.getHeight(); row++) {
                            ArrayBufferAccess.writeBytes(rawBytes, offsetByte,
                                    new HandleValue(startDest), rowBytes);

                            offsetByte += rowBytes;
                            startDest += bmpData.getStride();
                        }

                        bitmap.unlockRaster(bmpData);
                        AbstractImage image = (AbstractImage) VariantConverter.castTo(bitmap,
                                AbstractImage.class);

                        ByteBuffer2 outpuStream = new ByteBuffer2();
                        image.writeImage(outpuStream, TypeCode.getKindTwelve());
                        bmpData = null;
                        image.dispose();
                        image = null;
                        outpuStream.seek(0L);
                        result = outpuStream;
                        break;
                    }
                    case 15:
                    case 16: {
                        // For these three color spaces, with both sides under 10000, the JPEG data
                        // is wrapped in ImageData and written out again, optionally with a decode
                        // transform built from the Decode array.
                        if (("DeviceCMYK".equals(getColorSpaceName())
                                || "DeviceGray".equals(getColorSpaceName())
                                || "ICCBased".equals(getColorSpaceName()))
                                && getWidth() < 10000.0F
                                && getHeight() < 10000.0F) {
                            ImageData temp = new ImageData(result);
                            ByteBuffer2 imgData = new ByteBuffer2();
                            if (this.imageDict.hasKey("Decode")) {
                                PdfArray objects = VariantConverter.castTo(
                                        this.imageDict.get("Decode"),
                                        PdfArray.class);
                                if (objects == null
                                        && objects instanceof PdfObject2)
                                    objects = (PdfArray) PdfObjectUtil.dereference(
                                            VariantConverter.castTo(this.imageDict.get("Decode"),
                                                    PdfObject2.class));

                                if (objects != null) {
                                    int[] colourArray = objects.toIntArray();
                                    int count = objects.size();
                                    int[] decodeArray = new int[count];
                                    boolean shouldSet = false;
                                    int maxVal = (1 << getBitsPerComponent())
                                            - 1;

                                    // Each [min max] pair becomes (max − min) × 256 and min ×
                                    // (2^bits − 1). The identity pair [0 1] gives 256 and 0 and
                                    // does not trigger setDecodeTransform, while [1 0] at 8 bits
                                    // gives −256 and 255 and does.
                                    for (int j = 0; j < count; j += 2) {
                                        decodeArray[j] = (colourArray[j + 1]
                                                - colourArray[j]) * 256;
                                        decodeArray[j + 1] = colourArray[j]
                                                * maxVal;
                                        if (decodeArray[j] != 256
                                                || decodeArray[j + 1] != 0)
                                            shouldSet = true;
                                    }
                                    if (shouldSet)
                                        temp.setDecodeTransform(decodeArray);
                                }
                            }

                            temp.writeTo(imgData);
                            imgData.seek(0L);
                            result = imgData;
                            break;
                        }
                        // For the two helper-named color spaces, the data is converted pixel by
                        // pixel through decodeColorData. That call receives bytes, which holds the
                        // stream copy or the output of the Ascii85Codec branch.
                        if (EncodedText.decode("").equals(getColorSpaceName())
                                || EncodedStrings.decode("").equals(getColorSpaceName())
                                        && getWidth() < 10000.0F
                                        && getHeight() < 10000.0F) {
                            result = decodeColorData(
                                    lookupColorSpace(getColorSpaceName()),
                                    (int) this.getWidth(),
                                    (int) this.getHeight(), bytes);
                        }
                        break;
                    }
                    case 18:
                    case 19: {
                        // Marks the stream as filtered for decodeByFilter. If FilterUtils.decode
                        // throws, result becomes an empty buffer.
                        streamFiltered = true;
                        result.seek(0L);
                        byte[] encoded = result.toByteArray();
                        byte[] decoded = new byte[0];
                        try {
                            decoded = FilterUtils.decode(imageDict, encoded);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        ByteBuffer2 decodedStream = new ByteBuffer2(decoded);
                        decodedStream.seek(0L);
                        result = decodedStream;
                        break;
                    }
                    case 20:
                    case 21: {
                        result.seek(0L);
                        // Run-length decoding of the whole buffer; a failure leaves an empty
                        // buffer.
                        byte[] bytes2 = new byte[0];
                        try {
                            bytes2 = new RunLengthCodec().decode(result.toByteArray(), null);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        ByteBuffer2 decodedStream = new ByteBuffer2(bytes2);
                        decodedStream.seek(0L);
                        result = decodedStream;
                        break;
                    }
                    case 22:
                    case 23: {
                        // The same RunLengthCodec call as the branch above; a failure likewise
                        // leaves an empty buffer.
                        RunLengthCodec codec = new RunLengthCodec();
                        byte[] data = new byte[0];
                        try {
                            data = codec.decode(result.toByteArray(), null);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        ByteBuffer2 decodedStream = new ByteBuffer2(data);
                        decodedStream.seek(0L);
                        result = decodedStream;
                        break;
                    }
                    case 24:
                    case 25:
                        // bytes is updated too, so a later DCTDecode conversion through
                        // decodeColorData uses the decoded bytes.
                        bytes = (result = (ByteBuffer2) new Ascii85Codec()
                                .decompressStream(result)).toByteArray();
                        break;
                    case 27: {
                        // cmyk tells J2kDecoder that the color space is DeviceCMYK. The decoded
                        // bitmap is converted through the color space when its name matches one of
                        // the two helper-provided names; otherwise it is written with
                        // TypeCode.getKindFour. Either way, result becomes that encoded bitmap.
                        boolean cmyk = false;
                        if ("DeviceCMYK".equals(getColorSpaceName()))
                            cmyk = true;

                        byte[] tmpData = new byte[(int) result.length()];
                        result.read(tmpData, 0, tmpData.length);
                        BitmapImage bitmap = null;

                        try {
                            bitmap = (BitmapImage) J2kDecoder
                                    .decodeStream(new ByteBuffer2(tmpData), cmyk);
                        } catch (Exception ex) {
                        }

                        ByteBuffer2 convertedBmp = null;
                        if (EncodedText.decode("").equals(getColorSpaceName())
                                || EncodedStrings.decode("")
                                        .equals(colorSpaceName)) {
                            convertedBmp = convertWithColorSpace(
                                    lookupColorSpace(getColorSpaceName()),
                                    bitmap.getImageWidth(),
                                    bitmap.getImageHeight(), bitmap);
                        }

                        if (convertedBmp == null) {
                            convertedBmp = new ByteBuffer2();
                            bitmap.writeImage(convertedBmp,
                                    TypeCode.getKindFour());
                        }

                        bitmap.dispose();
                        bitmap = null;

                        convertedBmp.seek(0L);
                        result = convertedBmp;
                        break;
                    }
                    default:
                        break;
                    }
                }
            }
        } else
            filtersApplied = false;
        // Rewound so that callers read from the start, whether or not any filter ran.
        result.seek(0L);
        return result;
    }

    public void setStreamData(ByteBuffer2 value) {
        streamData = value;
    }

    /**
     * Storage per pixel for an encoding-type code, used to estimate memory in loadImage and
     * decodeStreamImage; unlisted codes count as 4 bytes.
     */
    public double getBytesPerPixel(int pixelformat) {
        double bytesPerPixel;

        switch (pixelformat) {
        case 135173:
        case 135174:
        case 397319:
        case 1052676:
            bytesPerPixel = 2.0;
            break;
        case 137224:
            bytesPerPixel = 3.0;
            break;
        case 139273:
        case 925707:
        case 2097152:
        case 2498570:
            bytesPerPixel = 4.0;
            break;
        case 196865:
            bytesPerPixel = 0.125;
            break;
        case 197634:
            bytesPerPixel = 0.5;
            break;
        case 198659:
            bytesPerPixel = 1.0;
            break;
        case 1060876:
            bytesPerPixel = 6.0;
            break;
        case 1851406:
        case 3424269:
            bytesPerPixel = 8.0;
            break;
        default:
            bytesPerPixel = 4.0;
            break;
        }
        return bytesPerPixel;
    }

    /**
     * Fetches JBIG2 global segments; the JBIG2Globals value must be a reference to a stream. With
     * FlateDecode the buffer is inflated. Otherwise the raw buffer is returned only when
     * sameOrEqual accepts the filter name, and an empty buffer is returned in other cases, which
     * callers skip because its length is 0.
     */
    private ByteBuffer2 getJbig2Globals(PdfDictionary stream) {
        ByteBuffer2 result = new ByteBuffer2();
        PdfDictionary d = VariantConverter.castTo(
                VariantConverter.castTo(stream.get("JBIG2Globals"), PdfReference2.class)
                        .getObject(),
                PdfDictionary.class);
        ByteBuffer2 image = VariantConverter.castTo(d, PdfStream.class)
                .getBuffer();
        String filter = "";

        if (d.hasKey("Filter"))
            filter = VariantConverter.cast(d.get("Filter"), PdfName2.class).getName();

        if ("FlateDecode".equals(filter)) {
            image.seek(0L);
            return VariantConverter.castTo(new FlateEncoder().decompressStream(image),
                    ByteBuffer2.class);
        }
        if (StringHelper.sameOrEqual(filter, ""))
            result = image;

        return result;
    }

    public void setFilterName(String value) {
        this.filterName = value;
    }

    /**
     * Builds a 4-byte-per-pixel bitmap from uncompressed samples, with the channel count inferred
     * from length. For a 10 × 10 image, a length of 100 gives 1 channel, 400 or 401 gives 4, and
     * other lengths such as 300 or 301 give 3. Alpha comes from a soft mask, a JBIG2 mask image or
     * a six-value color key, and each pixel is written as blue, green, red, alpha.
     */
    private AbstractImage decodeRaw(StreamBase imageDataStream) {
        DecodedBitmap maskBitmap = null;
        AbstractImage maskImage = null;
        int iWidth = (int) getWidth();
        int iHeight = (int) getHeight();
        byte[] mask = null;
        byte[] matte = null;
        // Scales CMYK samples to the range 0 to 1: at 8 bits the factor is 1/255, so 255 maps to
        // 1.0.
        double alphaFactor = 1.0 / ((1 << getBitsPerComponent()) - 1);

        int channels = 3;

        if (imageDataStream.length() == iWidth * iHeight)
            channels = 1;
        // Integer division gives 4 for both lengths, because the extra byte is smaller than w × h
        // whenever the image has more than one pixel.
        if (imageDataStream.length() == iWidth * iHeight * 4
                || imageDataStream.length() == iWidth * iHeight * 4 + 1)
            channels = (int) (imageDataStream.length() / (iWidth * iHeight));

        byte[] array = new byte[(int) imageDataStream.length()];
        imageDataStream.read(array, 0, array.length);

        // See if the decodeparms describe a mask.
        if (getDecodeParms() != null && getDecodeParms() instanceof PdfArray) {
            // Six numbers from a decode-parms array become a color key for ImageUtils.maskAlpha.
            PdfArray arrayDecode = VariantConverter.castTo(getDecodeParms(),
                    PdfArray.class);
            if (VariantConverter.castTo(getDecodeParms(), PdfArray.class).size() == 6) {
                mask = new byte[6];
                for (int i = 0; i < 6; i++)
                    mask[i] = (byte) VariantConverter.castTo(arrayDecode.get(i),
                            PdfNumber.class).intValue();
            }
        }

        // See if there is a soft mask with a matte colour.
        if (getDecodeParms() != null
                && getDecodeParms() instanceof PdfStream) {
            PdfImage4 img = new PdfImage4(renderer, getDecodeParms());
            matte = JsonUtils.toByteArray(VariantConverter.castTo(getDecodeParms(),
                    PdfStream.class).get("Matte"));

            String[] filter = img.getFilters();
            // A JBIG2 soft mask is kept as an image to sample; other soft masks are turned into a
            // per-pixel bitmap.
            if (filter.length == 1 && filter[0].contains(""))
                maskBitmap = img.decodeLuminanceMask(img.getDecodedStream(), true);
            else if (filter.length == 1 && filter[0].contains("JBIG2Decode"))
                maskImage = img.getImage();
            else
                maskBitmap = img.decodeBitmapData(img.getDecodedStream(), true);
        }

        BitmapImage bitmap = new BitmapImage(iWidth, iHeight);
        FlagValue bmpData = bitmap.lockRegion(new Rect(0, 0,
                bitmap.getImageWidth(), bitmap.getImageHeight()), 2, 2498570);
        int alphaMask = -16777216;
        int bytesPerRow = iWidth * 4;
        int gap = bmpData.getStride() - bytesPerRow;
        int total = bmpData.getStride() * iHeight;
        int srcIndex = 0;
        // Each destination row is copied out, filled and written back at its stride offset before
        // the next row starts.
        for (int y = 0; y < iHeight; y++) {
            HandleValue rowSource = new HandleValue(bmpData.getData().toLong()
                    + y * bmpData.getStride());
            byte[] rowBytes = new byte[bmpData.getStride()];
            ArrayBufferAccess.readBytes(rowSource, rowBytes, 0, bmpData.getStride());
            for (int x = 0; x < iWidth; x++) {
                int offset = x * 4;
                int r;
                int g;
                int b;
                if (channels == 1) {
                    // r, g and b are signed bytes here; the uses below mask them with 0xFF or cast
                    // them back to byte.
                    r = g = b = array[srcIndex];
                } else {
                    r = array[srcIndex];
                    g = array[srcIndex + 1];
                    b = array[srcIndex + 2];
                }

                ArgbColor color;
                if (maskBitmap != null) {
                    int rgb = ArgbColor.of(255, r & 0xFF, g & 0xFF, b & 0xFF)
                            .toArgb();
                    // The mask pixel supplies the alpha byte and the image supplies the color:
                    // mask 0x80FFFFFF with color 0xFF102030 gives 0x80102030.
                    color = ArgbColor.fromArgb(maskBitmap.getPixel(x, y).toArgb()
                            & ~0xFFFFFF | rgb & ~alphaMask);
                } else if (maskImage != null) {
                    int rgb = ArgbColor.of(255, r & 0xFF, g & 0xFF, b & 0xFF)
                            .toArgb();
                    int maskX = x;
                    int maskY = y;
                    // A larger mask is sampled at scaled coordinates: with a 200-pixel-wide mask
                    // over a 100-pixel-wide image, x = 10 reads mask column 20. A non-zero mask
                    // alpha keeps the pixel opaque, and zero makes it transparent.
                    if (maskImage.getImageWidth() > iWidth
                            || maskImage.getImageHeight() > iHeight) {
                        maskX = (int) (1.0F * x * maskImage.getImageWidth() / iWidth);
                        maskY = (int) (1.0F * y * maskImage.getImageHeight() / iHeight);
                    }
                    if (VariantConverter.castTo(maskImage, BitmapImage.class)
                            .getPixel(maskX, maskY).getAlpha() != 0)
                        color = ArgbColor.fromArgb(rgb);
                    else
                        color = ArgbColor.transparent();
                } else {
                    int alpha = ImageUtils.maskAlpha((byte) r, (byte) g, (byte) b, mask);
                    // Four-channel data is CMYK-converted only when the colorSpaceName field is
                    // DeviceCMYK; otherwise the first three bytes are inverted, so 0 becomes 255.
                    // The field holds a name only if getColorSpaceName has already run.
                    if (channels == 4) {
                        if ("DeviceCMYK".equals(colorSpaceName)) {
                            double cyan = (array[srcIndex] & 0xFF) * alphaFactor;
                            double magenta = (array[srcIndex + 1] & 0xFF) * alphaFactor;
                            double yellow = (array[srcIndex + 2] & 0xFF) * alphaFactor;
                            double key = (array[srcIndex + 3] & 0xFF) * alphaFactor;
                            double[] red = {0.0};
                            double[] green = {0.0};
                            double[] blue = {0.0};
                            ImageUtils.cmykToRgb(cyan, magenta, yellow, key, red, green, blue);
                            color = ArgbColor.of(alpha & 0xFF, (int) red[0],
                                    (int) green[0], (int) blue[0]);
                        } else {
                            color = ArgbColor.of(alpha & 0xFF, 255 - (r & 0xFF),
                                    255 - (g & 0xFF), 255 - (b & 0xFF));
                        }
                    } else if (channels == 1) {
                        // One-channel data is used as it is for DeviceGray and inverted otherwise.
                        if ("DeviceGray".equals(getColorSpaceName()))
                            color = ArgbColor.of(alpha & 0xFF, r & 0xFF, g & 0xFF,
                                    b & 0xFF);
                        else
                            color = ArgbColor.of(alpha & 0xFF, 255 - (r & 0xFF),
                                    255 - (g & 0xFF), 255 - (b & 0xFF));
                    } else {
                        color = ArgbColor.of(alpha & 0xFF, r & 0xFF, g & 0xFF,
                                b & 0xFF);
                    }
                }

                // applyMatte receives the Matte bytes read from the soft mask, or null when there
                // is no soft mask.
                ArgbColor pixel = JsonUtils.applyMatte(color, matte);
                rowBytes[offset] = pixel.getBlue();
                rowBytes[offset + 1] = pixel.getGreen();
                rowBytes[offset + 2] = pixel.getRed();
                rowBytes[offset + 3] = pixel.getAlpha();
                // The trailing extra byte of a w × h × 4 + 1 or w × h × 3 + 1 stream is never
                // read.
                srcIndex += channels;
            }
            HandleValue rowDest = new HandleValue(bmpData.getData().toLong()
                    + y * bmpData.getStride());
            ArrayBufferAccess.writeBytes(rowBytes, 0, rowDest, bmpData.getStride());
        }
        bitmap.unlockRaster(bmpData);
        array = null;
        return bitmap;
    }

    /**
     * Chooses a decoder from the table index of the color-space name. Branches that do not return
     * leave image for decodeStreamImage, and for an image mask the final result is recolored by
     * applyTransparency.
     */
    private AbstractImage decodeByFilter(StreamBase imgStream, boolean isMask) {
        AbstractImage image = null;
        switch (filterTable.indexOf(getColorSpaceName())) {
        case 0:
            // This case needs one byte per pixel and a whitePoint from resolveColorSpace. With
            // white point 0.5, 1, 1, a sample of 200 becomes red 100, green 200, blue 200, always
            // opaque.
            if (imgStream.length() == (int) getWidth() * (int) getHeight()) {
                byte[] data = new byte[(int) imgStream.length()];
                imgStream.read(data, 0, data.length);
                DecodedBitmap bmp = new DecodedBitmap((int) getWidth(),
                        (int) getHeight());
                int src = 0;
                for (int y = 0; y < getHeight(); y++)
                    for (int x = 0; x < getWidth(); x++) {
                        byte r = (byte) (int) (whitePoint[0] * (data[src] & 0xFF));
                        byte g = (byte) (int) (whitePoint[1] * (data[src] & 0xFF));
                        int b = (int) (whitePoint[2] * (data[src] & 0xFF));
                        src++;
                        bmp.setPixelComponents(x, y, r, g, (byte) b, (byte) -1);
                    }
                // If the read fails, image stays null, and null is returned.
                try {
                    image = BitmapImage.wrap(ImageIO.read(bmp.toStream()
                            .getInputStream()));
                } catch (Exception ex) {
                    new RuntimeException(ex);
                }
                bmp.dispose();
                return image;
            }
            break;
        case 1:
        case 2:
            // For Indexed data, buildIndexedImage handles data of exactly one byte per pixel,
            // 1-bit data with a palette, and any data with a palette where a predictor ran or no
            // filter ran. Otherwise the stream is wrapped as an already encoded image.
            if (!predicted && filtersApplied || matteBytes == null) {
                if (getWidth() * getHeight() == imgStream.length()) {
                    byte[] data = new byte[(int) imgStream.length()];
                    imgStream.seek(0L);
                    imgStream.read(data, 0, data.length);
                    return buildIndexedImage((int) getWidth(), (int) getHeight(),
                            getBitsPerComponent(), data, matteBytes, decodeMode);
                }
                if (matteBytes != null && getBitsPerComponent() == 1) {
                    byte[] data = new byte[(int) imgStream.length()];
                    imgStream.seek(0L);
                    imgStream.read(data, 0, data.length);
                    return buildIndexedImage((int) getWidth(), (int) getHeight(),
                            getBitsPerComponent(), data, matteBytes, decodeMode);
                }
                image = AbstractImage.wrapStream(imgStream, true);
                break;
            } else {
                byte[] data = new byte[(int) imgStream.length()];
                imgStream.seek(0L);
                imgStream.read(data, 0, data.length);
                return buildIndexedImage((int) getWidth(), (int) getHeight(),
                        getBitsPerComponent(), data, matteBytes, decodeMode);
            }
        case 3: {
            // ICCBased data is wrapped as an encoded image when neither the flate nor the
            // FilterUtils step ran, or when its length is not a whole number of rows. Otherwise
            // the raw rows go through BitmapWriter with the profile and palette: width 100 at 8
            // bits with three components gives bytesPerRow 300, so 30000 bytes pass as 100 rows.
            if (!predicted && !streamFiltered
                    || imgStream.length() % bytesPerRow != 0L) {
                image = AbstractImage.wrapStream(imgStream, true);
                if (getDecodeParms() != null && getDecodeParms() instanceof PdfStream) {
                    PdfImage4 softMask = new PdfImage4(renderer, getDecodeParms());
                    byte[] matte = JsonUtils.toByteArray(VariantConverter.castTo(
                            getDecodeParms(), PdfStream.class).get("Matte"));
                    String[] filter;
                    if ((filter = softMask.getFilters()).length == 1
                            && filter[0].contains(""))
                        return JsonUtils.applyImageMask(
                                (BitmapImage) VariantConverter.castTo(image, AbstractImage.class),
                                softMask.decodeLuminanceMask(softMask.getDecodedStream(), true),
                                matte);
                    return JsonUtils.applyImageMask(
                            (BitmapImage) VariantConverter.castTo(image, AbstractImage.class),
                            softMask.decodeBitmapData(softMask.getDecodedStream(), true),
                            matte);
                }
                break;
            }
            byte[] data = new byte[(int) imgStream.length()];
            imgStream.seek(0L);
            imgStream.read(data, 0, data.length);
            ByteBuffer2 output = new ByteBuffer2();
            BitmapWriter writer = new BitmapWriter(output);
            writer.setup((int) getWidth(), (int) getHeight(),
                    getBitsPerComponent(), decodeMode);
            if (whitePointStream != null)
                writer.setIccProfile(whitePointStream);
            if (matteBytes != null)
                writer.setPalette(matteBytes);
            writer.writeRows(data, bytesPerRow);
            writer.finish();
            output.seek(0L);
            image = AbstractImage.fromStream(output);
            if (getDecodeParms() != null && getDecodeParms() instanceof PdfStream) {
                PdfImage4 softMask = new PdfImage4(renderer, getDecodeParms());
                byte[] matte = JsonUtils.toByteArray(VariantConverter.castTo(
                        getDecodeParms(), PdfStream.class).get("Matte"));
                String[] filter;
                if ((filter = softMask.getFilters()).length == 1
                        && filter[0].contains(""))
                    return JsonUtils.applyImageMask(
                            (BitmapImage) VariantConverter.castTo(image, AbstractImage.class),
                            softMask.decodeLuminanceMask(softMask.getDecodedStream(), true),
                            matte);
                return JsonUtils.applyImageMask(
                        (BitmapImage) VariantConverter.castTo(image, AbstractImage.class),
                        softMask.decodeBitmapData(softMask.getDecodedStream(), true),
                        matte);
            }
            break;
        }
        case 4:
        case 13:
            // The tint-transform space and index 4 take the raw path only with exactly one byte
            // per pixel.
            if (imgStream.length() == getWidth() * getHeight())
                return decodeRaw(imgStream);
            break;
        default:
            break;
        }

        if (image == null)
            image = decodeStreamImage(imgStream);
        if (isImageMask())
            applyTransparency(image);
        return image;
    }

    /**
     * Turns a soft-mask stream into a per-pixel bitmap, reducing color to gray with the weights
     * 0.299, 0.587 and 0.114; pure red 255 gives 76. The mask flag selects which ArgbColor.of
     * arguments carry the gray value, and the alpha argument of setPixelComponents is always −1,
     * that is 255. A library exception stops the filling, and the partly filled bitmap is
     * returned.
     */
    public DecodedBitmap decodeLuminanceMask(StreamBase stream, boolean mask) {
        int width = (int) getWidth();
        int height = (int) getHeight();
        BitmapImage bitmap = VariantConverter.castTo(AbstractImage.fromStream(stream),
                BitmapImage.class);
        FlagValue bmpData = bitmap.lockRegion(new Rect(0, 0, width, height), 3,
                bitmap.getEncodingType());
        bmpData.getStride();
        HandleValue scan0 = bmpData.getData();
        byte[] pixels = new byte[width * height];
        ArrayBufferAccess.readBytes(scan0, pixels, 0, pixels.length);
        bitmap.unlockRaster(bmpData);
        int bits = getBitsPerComponent();
        DecodedBitmap result = new DecodedBitmap(width, height);
        try {
            for (int y = 0; y < height; y++) {
                int curByte = 0;
                int index = 0;
                for (int x = 0; x < width; x++) {
                    if (index < bits) {
                        curByte <<= 8;
                        int r = pixels[index++] & 0xFF;
                        int g = pixels[index++] & 0xFF;
                        int b = pixels[index++] & 0xFF;
                        int gray = (byte) (int) (0.299 * r + 0.587 * g + 0.114 * b);
                        index += 8;
                        curByte |= gray & 0xFF;
                    }
                    int value = curByte >> index - bits;
                    curByte ^= (value & 0xFF) << index - bits;
                    index -= bits;
                    ArgbColor color = mask ? ArgbColor.of(255, 255, 255, value)
                            : ArgbColor.of(value, value, value, 255);
                    result.setPixelComponents(x, y, color.getBlue(),
                            color.getGreen(), color.getRed(), (byte) -1);
                }
            }
        } catch (com.spire.ms.System.Exception ex) {
            ex.getMessage();
        }
        return result;
    }

    /**
     * Decodes 1-bit stencil data with the most significant bit as the leftmost pixel, starting
     * each row on a new byte; a width of 10 uses two bytes per row and ignores the last six bits
     * of the second. By default 0 paints white and 1 paints black. Returns null for JBIG2Decode
     * data and for data shorter than width × height / 8 under the filter-name test, letting
     * callers try other decoders.
     */
    private AbstractImage decodeImageMask(PdfDictionary obj, int width, int height, byte[] data) {
        int padding = (8 - width % 8) % 8;
        if (data.length < width * height / 8 && !"".equals(getFilterName())
                || "JBIG2Decode".equals(getFilterName()))
            return null;

        ArgbColor zeroColor = ArgbColor.white();
        ArgbColor oneColor = ArgbColor.black();
        PdfArray decode = null;
        if (obj.get("Decode") != null && obj.get("Decode") instanceof PdfArray)
            decode = VariantConverter.castTo(obj.get("Decode"), PdfArray.class);
        if (obj.get("") != null && obj.get("") instanceof PdfArray)
            decode = VariantConverter.castTo(obj.get(""), PdfArray.class);

        // A nested array whose first pair is [1 0] makes 0 transparent and 1 the color stored
        // under a helper-named key, or white when that key is absent; [0 1] swaps those roles. A
        // flat array starting with 1 makes 0 black and 1 white.
        if (decode != null && decode.size() > 0) {
            PdfObject2 first;
            if ((first = decode.get(0)) instanceof PdfArray) {
                PdfArray inner;
                if ((inner = VariantConverter.castTo(first, PdfArray.class)) != null
                        && inner.size() > 0
                        && inner.get(0) instanceof PdfNumber) {
                    int decode0 = VariantConverter.castTo(inner.get(0), PdfNumber.class)
                            .intValue();
                    int decode1 = VariantConverter.castTo(inner.get(1), PdfNumber.class)
                            .intValue();
                    if (decode0 == 1 && decode1 == 0) {
                        zeroColor = ArgbColor.of(0, 255, 255, 255);
                        if (obj.get(EncodedText.decode("")) != null
                                && obj.get(EncodedStrings.decode("")) instanceof PdfNumber)
                            oneColor = ArgbColor.fromArgb(VariantConverter.castTo(
                                    obj.get(EncodedText.decode("")), PdfNumber.class)
                                    .intValue());
                        else
                            oneColor = ArgbColor.white();
                    } else if (decode0 == 0 && decode1 == 1) {
                        if (obj.get(EncodedStrings.decode("")) != null
                                && obj.get(EncodedText.decode("")) instanceof PdfNumber)
                            zeroColor = ArgbColor.fromArgb(VariantConverter.castTo(
                                    obj.get(EncodedStrings.decode("")), PdfNumber.class)
                                    .intValue());
                        else
                            zeroColor = ArgbColor.white();
                        oneColor = ArgbColor.of(0, 255, 255, 255);
                    }
                }
            } else if (decode.get(0) instanceof PdfNumber
                    && VariantConverter.castTo(decode.get(0), PdfNumber.class)
                            .intValue() == 1) {
                zeroColor = ArgbColor.black();
                oneColor = ArgbColor.white();
            }
        }

        // Type 12 is BufferedImage.TYPE_BYTE_BINARY, a 1-bit black-and-white image, so each color
        // set below is stored as black or white.
        BufferedImage image = new BufferedImage(width, height, 12);
        int index = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x += 8) {
                // Once data runs out, the remaining pixels keep the image's initial value.
                if (index <= data.length - 1) {
                    int value = data[index];
                    index++;
                    for (int bit = 0; bit < 8; bit++) {
                        if (x + bit < width) {
                            // For example, the byte 0x80 paints the first of its eight pixels with
                            // oneColor and the other seven with zeroColor.
                            ArgbColor color = ((value & 0xFF) >> 7 - bit & 1) == 0
                                    ? zeroColor : oneColor;
                            image.setRGB(x + bit, y, color.toArgb());
                        }
                    }
                }
            }
        }
        BitmapImage result = BitmapImage.wrap(image);
        rendered = true;
        return result;
    }

    /**
     * Decodes a soft-mask stream as a bitmap and maps its samples into a new bitmap. For one-bit
     * formats, each byte's bits, most significant first, go through colorspace.convertToRgb; for
     * one-byte formats, a gray value is computed with the same weights as decodeLuminanceMask.
     * Rows are read at rowBytes, so one bit per pixel at width 13 gives 2 bytes.
     */
    public DecodedBitmap decodeWithColorSpace(ColorSpace colorspace, StreamBase data,
            int grayWidth, int grayHeight, boolean mask) {
        byte[] result = new byte[3];
        BitmapImage bitmap = VariantConverter.castTo(AbstractImage.fromStream(data),
                BitmapImage.class);
        FlagValue bmpData = bitmap.lockRegion(new Rect(0, 0, grayWidth, grayHeight),
                3, bitmap.getEncodingType());
        bmpData.getStride();
        HandleValue scan0 = bmpData.getData();
        int bitsPerPixel = AbstractImage.getPixelFormatSize(bitmap.getEncodingType());
        int bytesPerPixel = bitsPerPixel / 8;
        int rowBytes = bytesPerPixel * grayWidth;
        if (bytesPerPixel == 3) {
            rowBytes = bytesPerPixel * grayWidth;
        } else if (bytesPerPixel == 0) {
            rowBytes = grayWidth * bitsPerPixel / 8;
            if (grayWidth * bitsPerPixel % 8 != 0)
                rowBytes++;
        } else if (bytesPerPixel == 1) {
            rowBytes = grayWidth;
        }
        bmpData.getData().getHandle();
        byte[] pixels = new byte[rowBytes * grayHeight];
        ArrayBufferAccess.readBytes(scan0, pixels, 0, pixels.length);
        bitmap.unlockRaster(bmpData);
        DecodedBitmap newBmp = new DecodedBitmap(grayWidth, grayHeight);
        new List<>();
        for (int y = 0; y < grayHeight; y++) {
            int curByte = 0;
            int index = 0;
            for (int x = 0; x < grayWidth; x++) {
                int value = pixels[index];
                index++;
                switch (bytesPerPixel) {
                case 0:
                    for (int bit = 0; bit < 8; bit++) {
                        if (x + bit < grayWidth) {
                            int bitValue = (byte) ((value & 0xFF) >> 7 - bit & 1);
                            float[] input = colorspace.convertToRgb(
                                    new float[]{normalizeByte((byte) bitValue)});
                            result[0] = (byte) (int) (input[0] * 255.0F);
                            result[1] = (byte) (int) (input[1] * 255.0F);
                            result[2] = (byte) (int) (input[2] * 255.0F);
                            newBmp.setPixelComponents(x + bit, y, result[0],
                                    result[1], result[2], (byte) -1);
                        }
                    }
                    break;
                case 1: {
                    if (index < getBitsPerComponent()) {
                        curByte <<= 8;
                        int g = pixels[index] & 0xFF;
                        index++;
                        int b = pixels[index] & 0xFF;
                        index++;
                        int gray = (byte) (int) (0.299 * (value & 0xFF) + 0.587 * g + 0.114 * b);
                        index += 8;
                        curByte |= gray & 0xFF;
                    }
                    int level = (byte) (curByte >> index - getBitsPerComponent());
                    curByte ^= (level & 0xFF) << index - getBitsPerComponent();
                    index -= getBitsPerComponent();
                    ArgbColor color = mask ? ArgbColor.of(255, 255, 255, level)
                            : ArgbColor.of(level & 0xFF, level & 0xFF, level & 0xFF, 255);
                    newBmp.setPixelComponents(x, y, color.getBlue(),
                            color.getGreen(), color.getRed(), (byte) -1);
                    break;
                }
                default:
                    break;
                }
            }
        }
        return newBmp;
    }

    /**
     * Returns the largest uniform scale that keeps width × height × bpp within 52,428,800 bytes.
     * At 4 bytes per pixel the side limit is sqrt(13,107,200) ≈ 3620.4, so an 8000 × 6000 image
     * gets a factor of about 0.4525 and becomes 3620 × 2715, about 39.3 MB.
     */
    public double getScaleFactor(AbstractImage img, double bpp) {
        double limit = Math.sqrt(5.24288E07 / bpp);
        return Math.min(limit / img.getImageWidth(),
                limit / img.getImageHeight());
    }

    /**
     * Keeps the renderer and the image dictionary; everything else is read lazily from the
     * dictionary on first use.
     */
    public PdfImage4(TextSettings imageRender, PdfObject2 imageObject) {
        this.rotation = 0;
        this.filtersApplied = false;
        this.jbig2Only = false;
        this.processImage = true;
        this.transparent = false;
        this.imageDict = (PdfDictionary) VariantConverter.castTo(imageObject, PdfDictionary.class);
        this.renderer = imageRender;
    }

    /**
     * Unpacks samples of the given bit width into a bitmap, starting each row on a new byte. With
     * flip false a pixel is opaque gray at the sample value. With flip true the sample becomes the
     * alpha of white, inverted to 255 − value for image masks or when the Decode array starts with
     * 1.
     */
    public DecodedBitmap decodeBitmapData(StreamBase data, boolean flip) {
        int width = (int) this.getWidth();
        int height = (int) this.getHeight();
        int bits = 8;

        bits = this.getBitsPerComponent();
        DecodedBitmap imgOut = new DecodedBitmap(width, height);
        PdfDictionary dict;

        PdfArray objectDecode = null;
        if ((dict = imageDict).get("Decode") != null
                && (dict.get("Decode") instanceof PdfArray)) {
            objectDecode = VariantConverter.castTo(dict.get("Decode"), PdfArray.class);
        }

        if (dict.get("") != null
                && (dict.get("") instanceof PdfArray)) {
            objectDecode = VariantConverter.castTo(dict.get(""), PdfArray.class);
        }

        boolean paintAllBlack = false;
        if (objectDecode != null && VariantConverter.castTo(PdfObjectUtil.dereference(objectDecode.get(0)), PdfNumber.class).intValue() == 1)
            paintAllBlack = true;

        boolean isMask = this.isImageMask();

        for (int y = 0; y < height; y++) {
            int curByte = 0;
            int bitsLeft = 0;
            for (int x = 0; x < width; x++) {
                if (bitsLeft < bits) {
                    bitsLeft += 8;
                    curByte = (curByte << 8) | data.readByte();
                }

                // The byte cast makes 8-bit samples above 127 negative here; the uses below mask
                // with 0xFF.
                int c = (byte) (curByte >> bitsLeft - bits);
                curByte ^= (c & 0xFF) << bitsLeft - bits;
                bitsLeft -= bits;

                // Non-zero 1-bit and 2-bit samples become 255, so a 1-bit 1 gives 255 and 0 gives
                // 0, while 4-bit samples keep their range of 0 to 15.
                if ((bits == 1 || bits == 2) && (c & 0xFF) > 0)
                    c = -1;

                if (flip && isMask)
                    c = (byte) (255 - (c & 0xFF));
                else if (flip && paintAllBlack)
                    c = (byte) (255 - (c & 0xFF));

                ArgbColor rgb = flip ? ArgbColor.of(c & 0xFF, 255, 255, 255)
                        : ArgbColor.of(255, c & 0xFF, c & 0xFF, c & 0xFF);

                imgOut.setPixelComponents(x, y, rgb.getBlue(), rgb.getGreen(), rgb.getRed(),
                        rgb.getAlpha());
            }
        }

        return imgOut;
    }

    public int getColumns() {
        // tries to read entry from DecodeParms dictionary entry
        // If entry is not found or its not existing - returns 1
        PdfDictionary dict = null;
        if (imageDict == null)
            return 1;
        if (imageDict.get("DecodeParms") instanceof PdfReference2)
            dict = VariantConverter.castTo(
                    VariantConverter.castTo(this.imageDict.get("DecodeParms"),
                            PdfReference2.class).getObject(),
                    PdfDictionary.class);
        else if (imageDict.get("DecodeParms") instanceof PdfDictionary)
            dict = VariantConverter.castTo(this.imageDict.get("DecodeParms"),
                    PdfDictionary.class);

        if (dict != null && dict.hasKey("Columns"))
            return VariantConverter.castTo(dict.get("Columns"), PdfNumber.class).intValue();
        return 1;
    }

    /**
     * Height may be a number or a reference to one; a missing entry or a null dictionary gives 0.
     */
    private float computeHeight() {
        float height = 0;

        if (imageDict != null && imageDict.hasKey("Height")) {
            PdfReference2 reference = VariantConverter.castTo(imageDict.get("Height"),
                    PdfReference2.class);

            if (reference != null)
                return VariantConverter.castTo(reference.getObject(), PdfNumber.class)
                        .floatValue();
            height = VariantConverter.castTo(imageDict.get("Height"), PdfNumber.class)
                    .floatValue();
        }
        return height;
    }

    // Resolves a color space entry to its name and records the row size,
    // decode mode and lookup data it implies.
    private String resolveColorSpace(PdfObject2 cs, boolean indexedMode) {
        String stringval = "";
        String text;

        // A string holding a bracketed array, such as "[/Indexed /DeviceRGB 255 <…>]", is parsed
        // by parseArray after the brackets are removed.
        if (cs instanceof PdfString
                && (text = VariantConverter.castTo(cs, PdfString.class).getStringValue()).length() > 0
                && text.charAt(0) == '['
                && text.charAt(text.length() - 1) == ']') {
            text = text.substring(1, 1 + (text.length() - 2));
            cs = parseArray(text);
        }

        if (!(cs instanceof PdfName2) && !(cs instanceof PdfString)) {
            PdfArray pdfArray;

            // A value that is neither a name, a string nor an array is treated as a reference to
            // an array.
            if (cs instanceof PdfArray)
                pdfArray = VariantConverter.castTo(cs, PdfArray.class);
            else
                pdfArray = VariantConverter.castTo(
                        VariantConverter.castTo(cs, PdfReference2.class).getObject(),
                        PdfArray.class);

            if (pdfArray != null) {
                String csName = "";
                if (pdfArray.get(0) instanceof PdfName2)
                    csName = VariantConverter.cast(pdfArray.get(0), PdfName2.class).getName();
                stringval = csName;

                // The cases follow the filterTable index of the array's first name.
                switch (filterTable.indexOf(csName)) {
                case 0:
                    // Rows round up to whole bytes: width 10 at 1 bit gives (10 + 7) / 8 = 2.
                    bytesPerRow = (int) (this.getWidth() * this.getBitsPerComponent()
                            + 7.0F) / 8;
                    decodeMode = 0;
                    if (pdfArray.size() == 2) {
                        PdfDictionary params = new PdfDictionary();
                        if (pdfArray.get(1) instanceof PdfDictionary)
                            params = VariantConverter.castTo(pdfArray.get(1), PdfDictionary.class);
                        else if (pdfArray.get(1) instanceof PdfReference2)
                            params = VariantConverter.castTo(VariantConverter.castTo(pdfArray.get(1),
                                    PdfReference2.class).getObject(), PdfDictionary.class);
                        if (params != null && params.hasKey("WhitePoint")
                                && params.get("WhitePoint") instanceof PdfArray) {
                            PdfArray point = VariantConverter.castTo(params.get("WhitePoint"),
                                    PdfArray.class);
                            // The array is sized from WhitePoint, but exactly three values are
                            // read, so WhitePoint needs at least three.
                            whitePoint = new float[point.size()];
                            whitePoint[0] = VariantConverter.castTo(point.get(0),
                                    PdfNumber.class).floatValue();
                            whitePoint[1] = VariantConverter.castTo(point.get(1),
                                    PdfNumber.class).floatValue();
                            whitePoint[2] = VariantConverter.castTo(point.get(2),
                                    PdfNumber.class).floatValue();
                        }
                    }
                    break;
                case 1:
                case 2:
                    // indexed colorspace
                    if (indexedMode) {
                        String colName;
                        // The base space is resolved in non-indexed mode. That call sets
                        // decodeMode for the base (DeviceGray 0, DeviceCMYK 1, DeviceRGB 2), which
                        // selects one of the three table-reading branches below.
                        if (pdfArray.get(1) instanceof PdfReference2)
                            colName = resolveColorSpace(
                                    VariantConverter.castTo(pdfArray.get(1), PdfReference2.class)
                                            .getObject(),
                                    false);
                        else
                            colName = resolveColorSpace(pdfArray.get(1), false);

                        if ("DeviceRGB".equals(colName))
                            decodeMode = 2;

                        if (decodeMode == 0 || decodeMode == 4) {
                            PdfObject2 pDict;
                            if (pdfArray.get(3) instanceof PdfReference2)
                                pDict = VariantConverter.castTo(pdfArray.get(3), PdfReference2.class)
                                        .getObject();
                            else
                                pDict = pdfArray.get(3);
                            // The lookup table, array element 3, may be a string or a stream. A
                            // string whose text starts with the helper-provided prefix drops its
                            // first 10 bytes, and a stream has its filters decoded first.
                            if (pDict instanceof PdfString) {
                                byte[] resource = ((PdfString) pDict).getBytes();
                                if (VariantConverter.castTo(pDict, PdfString.class).getStringValue()
                                        .startsWith(EncodedText.decode(""))) {
                                    matteBytes = new byte[resource.length - 10];
                                    System.arraycopy(resource, 10, matteBytes, 0,
                                            resource.length - 10);
                                } else {
                                    matteBytes = ((PdfString) pDict).getRawBytes();
                                }
                            } else if (pDict instanceof PdfStream) {
                                VariantConverter.castTo(pDict, PdfStream.class).decodeFilters();
                                matteBytes = VariantConverter.castTo(pDict, PdfStream.class)
                                        .getBytes();
                            }
                            bytesPerRow = (int) (this.getWidth()
                                    * this.getBitsPerComponent() + 7.0F) / 8;
                        }

                        if (decodeMode == 1) {
                            PdfObject2 pDict;
                            if (pdfArray.get(3) instanceof PdfReference2)
                                pDict = VariantConverter.castTo(pdfArray.get(3), PdfReference2.class)
                                        .getObject();
                            else
                                pDict = pdfArray.get(3);
                            if (pDict instanceof PdfString) {
                                byte[] resource = ((PdfString) pDict).getBytes();
                                if (VariantConverter.castTo(pDict, PdfString.class).getStringValue()
                                        .startsWith(EncodedStrings.decode(""))) {
                                    matteBytes = new byte[resource.length - 10];
                                    System.arraycopy(resource, 10, matteBytes, 0,
                                            resource.length - 10);
                                } else {
                                    matteBytes = ((PdfString) pDict).getRawBytes();
                                }
                            } else if (pDict instanceof PdfStream) {
                                VariantConverter.castTo(pDict, PdfStream.class).decodeFilters();
                                matteBytes = VariantConverter.castTo(pDict, PdfStream.class)
                                        .getBytes();
                            }
                            bytesPerRow = (int) (this.getWidth()
                                    * this.getBitsPerComponent() + 7.0F) / 8;
                        }

                        // Indexed over RGB ends in decodeMode 3, which decodeSimpleImage and
                        // buildIndexedImage read as Indexed over DeviceRGB; width 10 at 4 bits
                        // gives 5 bytes per row.
                        if (decodeMode == 2) {
                            PdfObject2 pDict;
                            if (pdfArray.get(3) instanceof PdfReference2)
                                pDict = VariantConverter.castTo(pdfArray.get(3), PdfReference2.class)
                                        .getObject();
                            else
                                pDict = pdfArray.get(3);
                            if (pDict instanceof PdfString) {
                                byte[] resource = ((PdfString) pDict).getBytes();
                                if (VariantConverter.castTo(pDict, PdfString.class).getStringValue()
                                        .startsWith(EncodedText.decode(""))) {
                                    matteBytes = new byte[resource.length - 10];
                                    System.arraycopy(resource, 10, matteBytes, 0,
                                            resource.length - 10);
                                } else {
                                    matteBytes = ((PdfString) pDict).getRawBytes();
                                }
                            } else if (pDict instanceof PdfStream) {
                                VariantConverter.castTo(pDict, PdfStream.class).decodeFilters();
                                matteBytes = VariantConverter.castTo(pDict, PdfStream.class)
                                        .getBytes();
                            }
                            bytesPerRow = (int) (this.getWidth()
                                    * this.getBitsPerComponent() + 7.0F) / 8;
                            decodeMode = 3;
                        }
                    }
                    break;
                case 3: { // ICCBased color space
                    PdfStream stream;
                    if (pdfArray.get(1) instanceof PdfStream)
                        stream = VariantConverter.castTo(pdfArray.get(1), PdfStream.class);
                    else
                        stream = VariantConverter.castTo(VariantConverter.castTo(pdfArray.get(1),
                                PdfReference2.class).getObject(), PdfStream.class);
                    // n is read from the profile stream's dictionary and multiplies the row size:
                    // width 100 at 8 bits gives 100, 300 or 400 bytes per row for n of 1, 3 or 4,
                    // with decodeMode 0, 2 or 1. Any other n leaves these fields unchanged.
                    int n = VariantConverter.castTo(
                            JsonUtils.lookupEntry(stream, ""),
                            PdfNumber.class).intValue();

                    if (n == 1) {
                        bytesPerRow = (int) (this.getWidth()
                                * this.getBitsPerComponent() + 7.0F) / 8;
                        stream.decodeFilters();
                        decodeMode = 0;
                        whitePointStream = stream.getBytes();
                    } else if (n == 3) {
                        bytesPerRow = (int) (this.getWidth()
                                * this.getBitsPerComponent() * 3.0F + 7.0F) / 8;
                        decodeMode = 2;
                        stream.decodeFilters();
                        whitePointStream = stream.getBytes();
                    } else if (n == 4) {
                        bytesPerRow = (int) (this.getWidth()
                                * this.getBitsPerComponent() * 4.0F + 7.0F) / 8;
                        decodeMode = 1;
                        stream.decodeFilters();
                        whitePointStream = stream.getBytes();
                    }

                    // Returns the array's own first name, so callers see ICCBased rather than the
                    // name of the base space.
                    return VariantConverter.cast(pdfArray.get(0), PdfName2.class).getName();
                }
                case 13:
                    try {
                        // Element 2 is parsed as the alternate space and element 3 as the
                        // transform function. A parse failure is printed and leaves the previous
                        // values in place, and decodeMode becomes 4 either way.
                        colorSpaceCache = ColorSpace.parseColorSpace(pdfArray.get(2), null);
                        indexedLookup = ActivationFunction.create(pdfArray.get(3));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    decodeMode = 4;
                    return stringval;
                case 14:
                    // Index 14 sets the fields only at 1, 8 or 16 bits; any other depth breaks out
                    // and returns its name with the fields unchanged.
                    if (this.getBitsPerComponent() != 1
                            && this.getBitsPerComponent() != 8
                            && this.getBitsPerComponent() != 16)
                        break;
                    bytesPerRow = (int) (this.getWidth()
                            * this.getBitsPerComponent() * 3.0F + 7.0F) / 8;
                    decodeMode = 2;
                    return stringval;
                default:
                    break;
                }
            }
        } else {
            // A bare name or string sets the fields by its own index: DeviceCMYK sets only
            // decodeMode 1 and leaves bytesPerRow unchanged, while DeviceRGB at width 100 and 8
            // bits gives 300 bytes per row.
            if (cs instanceof PdfName2)
                stringval = VariantConverter.cast(cs, PdfName2.class).getName();
            else
                stringval = VariantConverter.castTo(cs, PdfString.class).getStringValue();

            switch (filterTable.indexOf(stringval)) {
            case 9:
            case 10:
                bytesPerRow = ((int) this.getWidth() * this.getBitsPerComponent()
                        + 7) / 8;
                decodeMode = 0;
                break;
            case 11:
                decodeMode = 1;
                break;
            case 12:
                bytesPerRow = ((int) this.getWidth()
                        * this.getBitsPerComponent() * 3 + 7) / 8;
                decodeMode = 2;
                break;
            default:
                break;
            }
        }
        return stringval;
    }

    /**
     * Converts the first three bytes of each 4-byte pixel through colorSpace into a new opaque
     * bitmap and returns it as an encoded stream, or null if encoding fails. A conversion error on
     * one pixel is swallowed and leaves that pixel unset.
     */
    private ByteBuffer2 convertWithColorSpace(ColorSpace colorSpace, int width,
            int height, BitmapImage bitmap) {
        byte[] result = new byte[3];

        FlagValue bmpData1 = bitmap.lockRegion(
                new Rect(0, 0, (int) this.getWidth(), (int) this.getHeight()),
                3, 2498570);

        int bmpHeight2 = (int) this.getHeight();
        int bmpStride1 = bmpData1.getStride();
        bmpData1.getData();

        byte[] bVett2 = new byte[bmpData1.getStride() * (int) this.getHeight()];

        ArrayBufferAccess.readBytes(bmpData1.getData(), bVett2, 0, bVett2.length);

        bitmap.unlockRaster(bmpData1);

        DecodedBitmap newBmp = new DecodedBitmap(width, height);
        for (int iv = 0; iv < height; iv++)
            for (int ibyte = 0; ibyte < width; ibyte++) {
                try {
                    int offset = iv * bmpStride1 + ibyte * 4;
                    float[] input = colorSpace.convertToRgb(new float[]{
                            normalizeByte(bVett2[offset]),
                            normalizeByte(bVett2[offset + 1]),
                            normalizeByte(bVett2[offset + 2])});

                    result[0] = (byte) (int) (input[0] * 255);
                    result[1] = (byte) (int) (input[1] * 255);
                    result[2] = (byte) (int) (input[2] * 255);

                    newBmp.setPixelComponents(ibyte, iv, result[0], result[1], result[2],
                            (byte) 255);
                } catch (com.spire.ms.System.Exception ex) {
                }
            }

        try {
            return newBmp.toStream();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a copy in which each 3-byte group is replaced by 255 minus its values, so (10, 200,
     * 255) becomes (245, 55, 0).
     */
    private byte[] invertColors(byte[] buffer) {
        byte[] tarray = new byte[buffer.length];

        int padding = (int) getWidth() * (int) getHeight() * 4;
        int position = 0;
        double r, g, b;
        for (int source = 0; source + 3 < buffer.length; source += 3) {
            r = (buffer[source] & 0xff) & 0xff;
            g = (buffer[source + 1] & 0xff) & 0xff;
            b = (buffer[source + 2] & 0xff) & 0xff;
            r = 255.0 - r;
            g = 255.0 - g;
            b = 255.0 - b;
            tarray[position++] = (byte) (int) r;
            tarray[position++] = (byte) (int) g;
            tarray[position++] = (byte) (int) b;
        }

        return tarray;
    }

    /**
     * Decodes an encoded image from data and rebuilds it pixel by pixel through colorSpace,
     * returning the result as an encoded stream or null on failure. The row length depends on the
     * pixel format: packed bits round up, and one-byte formats use the stride when it differs from
     * the width.
     */
    private ByteBuffer2 decodeColorData(ColorSpace colorSpace, int width, int height,
            byte[] data) {
        byte[] result = new byte[3];

        BitmapImage bitmap = VariantConverter.castTo(
                AbstractImage.fromStream(new ByteBuffer2(data)), BitmapImage.class);

        FlagValue bmpData1 = bitmap.lockRegion(
                new Rect(0, 0, (int) this.getWidth(), (int) this.getHeight()),
                3, bitmap.getEncodingType());

        int bmpHeight2 = (int) this.getHeight();
        int bmpStride1 = bmpData1.getStride();
        HandleValue bmpPosition1 = bmpData1.getData();

        int bitsPerPixel = AbstractImage.getPixelFormatSize(bitmap.getEncodingType());
        int bpcKind = bitsPerPixel / 8;
        int bytesPerRow2 = bpcKind * (int) this.getWidth();
        if (bpcKind == 3)
            bytesPerRow2 = bpcKind * (int) this.getWidth();
        else if (bpcKind == 0) {
            bytesPerRow2 = (int) this.getWidth() * bitsPerPixel / 8;
            if ((int) this.getWidth() * bitsPerPixel % 8 != 0)
                bytesPerRow2++;
        } else if (bpcKind == 1) {
            bytesPerRow2 = bitmap.getImageWidth();
            if (bmpStride1 != bytesPerRow2)
                bytesPerRow2 = bmpStride1;
        }

        bmpData1.getData().getHandle();
        byte[] bVett2 = new byte[bytesPerRow2 * height];

        ArrayBufferAccess.readBytes(bmpPosition1, bVett2, 0, bVett2.length);

        bitmap.unlockRaster(bmpData1);

        DecodedBitmap newBmp = new DecodedBitmap(width, height);
        new List<>();

        if (imageDict.hasKey("Decode")
                && VariantConverter.castTo(imageDict.get("Decode"), PdfArray.class).size() == 2
                && VariantConverter.castTo(VariantConverter.castTo(imageDict.get("Decode"),
                        PdfArray.class).get(0), PdfNumber.class).intValue() == 1
                && VariantConverter.castTo(VariantConverter.castTo(imageDict.get("Decode"),
                        PdfArray.class).getItems().get(1), PdfNumber.class).intValue() == 0) {
            // A Decode array of exactly [1 0] inverts every byte. Because the bytes are signed, 10
            // becomes 245, and 0xFF (−1) becomes −(−256) = 256, which is stored as 0.
            for (int row = 0; row < bVett2.length; row++)
                bVett2[row] = (byte) -(bVett2[row] - 255);
        }

        for (int iv = 0; iv < height; iv++)
            for (int ibyte = 0; ibyte < width; ibyte++) {
                int pixelIndex = ibyte + iv * bytesPerRow2;
                int decodeValue = bVett2[pixelIndex];
                float[] input;

                // The pixel format decides the mapping: packed bits expand to up to eight pixels
                // per byte, one-byte formats convert a single gray value, and three-byte formats
                // build a three-component input.
                switch (bpcKind) {
                case 0:
                    for (int col = 0; col < 8; col++)
                        if (ibyte + col < width) {
                            int bit = (byte) ((decodeValue & 0xff) >> 7 - col & 1);
                            input = colorSpace.convertToRgb(
                                    new float[]{normalizeByte((byte) bit)});
                            result[0] = (byte) (int) (input[0] * 255);
                            result[1] = (byte) (int) (input[1] * 255);
                            result[2] = (byte) (int) (input[2] * 255);
                            newBmp.setPixelComponents(ibyte + col, iv, result[0],
                                    result[1], result[2], (byte) 255);
                        }
                    break;

                case 1:
                    input = colorSpace.convertToRgb(new float[]{
                            normalizeByte((byte) decodeValue)});
                    result[0] = (byte) (int) (input[0] * 255);
                    result[1] = (byte) (int) (input[1] * 255);
                    result[2] = (byte) (int) (input[2] * 255);
                    newBmp.setPixelComponents(ibyte, iv, result[0], result[1], result[2],
                            (byte) 255);
                    break;

                case 3: {
                    float[] comps = new float[3];
                    comps[0] = normalizeByte((byte) decodeValue);
                    comps[1] = normalizeByte(bVett2[pixelIndex]);
                    pixelIndex++;
                    comps[2] = normalizeByte(bVett2[pixelIndex]);
                    pixelIndex++;
                    input = colorSpace.convertToRgb(comps);
                    result[0] = (byte) (int) (input[0] * 255);
                    result[1] = (byte) (int) (input[1] * 255);
                    result[2] = (byte) (int) (input[2] * 255);
                    newBmp.setPixelComponents(ibyte, iv, result[0], result[1], result[2],
                            (byte) 255);
                    break;
                }
                default:
                    break;
                }
            }

        try {
            return newBmp.toStream();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void setRendered(boolean rendered) {
        this.rendered = rendered;
    }

    /**
     * Width may be a number or a reference to one; a missing entry or a null dictionary gives 0.
     */
    private float computeWidth() {
        float width = 0;
        if (imageDict != null && imageDict.hasKey("Width")) {
            PdfReference2 reference = VariantConverter.castTo(imageDict.get("Width"),
                    PdfReference2.class);
            if (reference != null)
                return VariantConverter.castTo(reference.getObject(), PdfNumber.class)
                        .floatValue();
            width = VariantConverter.castTo(imageDict.get("Width"), PdfNumber.class)
                    .floatValue();
        }
        return width;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
