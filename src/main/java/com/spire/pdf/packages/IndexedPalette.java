/*
 * Presents a store of PNG chunks as an ImageIO metadata object. Typed getters look up one chunk or
 * all chunks of a kind in the store, and the add and set methods build new chunks and insert them
 * through addChunk. toPngMetadata copies every chunk it finds into a fresh PNGMetadata, and
 * getAsTree and mergeTree work on that copy. The copy steps run in a fixed order because the
 * background, transparency and significant-bits steps read the color type that the header step
 * writes first.
 */
package com.spire.pdf.packages;

import com.sun.imageio.plugins.png.PNGMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

public class IndexedPalette extends IIOMetadata {

    /**
     * Backing chunk collection. Every getter reads from it, and the add methods pass its owner to
     * each new chunk they construct.
     */
    private final PackageCollection store;

    public IhdrChunk getIhdr() {
        return (IhdrChunk) store.findUnique("");
    }

    public BkgdChunk getBkgd() {
        return (BkgdChunk) store.findUnique("");
    }

    public PackageCollection getStore() {
        return store;
    }

    public TimeStamp getTime() {
        return (TimeStamp) store.findUnique("");
    }

    public FixedPointNumber getGama() {
        return (FixedPointNumber) store.findUnique("");
    }

    public IntArrayObject getHist() {
        return (IntArrayObject) store.findUnique("");
    }

    /**
     * Queues a chunk on the mutable store and throws PackageException when the wrapper is
     * read-only. With replaceExisting set, pending chunks whose name matches are removed before
     * the new one is queued. Doing it in this order leaves only the new chunk under that name
     * instead of deleting it along with the old ones.
     */
    public void addChunk(NamedElement chunk, boolean replaceExisting) {
        // Final copy so the anonymous matcher below can capture it.
        final NamedElement chunkElement = chunk;
        final MutablePackageCollection objects = getChunkList();
        if (readOnly) {
            throw new PackageException(MessageDecoder.unscrambleText(""));
        } else {
            if (replaceExisting) {
                ChunkUtil.removeMatching(objects.getPendingObjects(), new com.spire.pdf.packages.CandidateMatcher() {

                    @Override
                    public boolean matches(NamedElement candidate) {
                        return ChunkUtil.sameName(chunkElement, candidate);
                    }

                });
            }
            objects.addPending(chunk);
            return;
        }
    }

    /**
     * Writes the background chunk in the form the PNG color type needs. Palette images (type 3)
     * get a palette index, gray and gray-alpha images (0, 4) get a gray level, and every other
     * type gets red, green and blue. It relies on copyIhdr having already set IHDR_colorType.
     */
    private void copyBkgd(PNGMetadata metadata) {
        BkgdChunk bkgd = getBkgd();
        if (bkgd == null) {
            return;
        }
        if (metadata.IHDR_colorType == 3) {
            metadata.bKGD_colorType = 3;
            metadata.bKGD_index = bkgd.getPaletteIndex();
        } else if (metadata.IHDR_colorType == 0 || metadata.IHDR_colorType == 4) {
            metadata.bKGD_colorType = 0;
            metadata.bKGD_gray = bkgd.getGrayValue();
        } else {
            metadata.bKGD_colorType = 2;
            int rgb[] = bkgd.getRgbValues();
            metadata.bKGD_red = rgb[0];
            metadata.bKGD_green = rgb[1];
            metadata.bKGD_blue = rgb[2];
        }
        metadata.bKGD_present = true;
    }

    public SpltChunk getSplt() {
        return (SpltChunk) store.findUnique("");
    }

    /**
     * Narrows the chunk's pixel densities to int and copies the unit specifier. If there is no
     * pHYs chunk, the metadata is left unmarked.
     */
    private void copyPhys(PNGMetadata metadata) {
        PhysChunk value = getPhysChunk();
        if (value == null) {
            return;
        } else {
            metadata.pHYs_pixelsPerUnitXAxis = (int) value.getPixelsPerUnitX();
            metadata.pHYs_pixelsPerUnitYAxis = (int) value.getPixelsPerUnitY();
            metadata.pHYs_unitSpecifier = value.getUnitSpecifier();
            metadata.pHYs_present = true;
            return;
        }
    }

    public List<ItxtChunk> getItxtChunks() {
        return (List<ItxtChunk>) store.findAll("");
    }

    /**
     * Returns an empty string when there is no time chunk. Otherwise it returns the chunk's own
     * formatted text.
     */
    public String getTimeText() {
        TimeStamp time = getTime();
        if (time == null) {
            return "";
        } else {
            return time.format();
        }
    }

    public ChrmChunk getChrm() {
        return (ChrmChunk) store.findUnique("");
    }

    /**
     * Picks the chunk class from the two flags. Plain uncompressed text gives PdfRawString, plain
     * compressed text gives ZtxtChunk, and non-plain text gives ItxtChunk, which also gets the
     * keyword set directly. Asking for compression on non-plain text throws before any chunk is
     * built. The new entry replaces any pending chunk with the same name.
     */
    public NamedPackageItem addEntry(String keywordString, String body, boolean isPlain, boolean applyCompression) {
        if (applyCompression && !isPlain) {
            throw new PackageException(ErrorStrings.decodeString(""));
        }
        NamedPackageItem entry;
        if (isPlain) {
            if (applyCompression) {
                entry = new ZtxtChunk(store.owner);
            } else {
                entry = new PdfRawString(store.owner);
            }
        } else {
            ItxtChunk itxt = new ItxtChunk(store.owner);
            itxt.setKeyword(keywordString);
            entry = itxt;
        }
        entry.setKeywordAndText(keywordString, body);
        addChunk(entry, true);
        return entry;
    }

    public NumericElement addTrns() {
        NumericElement ref = new NumericElement(store.owner);
        addChunk(ref);
        return ref;
    }

    /**
     * Builds a new PNGMetadata snapshot on each call, so the tree reflects the store as it is at
     * that moment.
     */
    @Override
    public Node getAsTree(String formatName) {
        return toPngMetadata().getAsTree(formatName);
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    /**
     * Copies the image header fields unchanged. The color type set here controls how copyBkgd,
     * copySbit and copyTrns later write their data.
     */
    private void copyIhdr(PNGMetadata metadata) {
        IhdrChunk ihdr = getIhdr();
        if (ihdr == null) {
            return;
        } else {
            metadata.IHDR_present = true;
            metadata.IHDR_width = ihdr.getWidth();
            metadata.IHDR_height = ihdr.getHeight();
            metadata.IHDR_bitDepth = ihdr.getBitDepth();
            metadata.IHDR_colorType = ihdr.getColorType();
            metadata.IHDR_compressionMethod = ihdr.getCompressionMethod();
            metadata.IHDR_filterMethod = ihdr.getFilterMethod();
            metadata.IHDR_interlaceMethod = ihdr.getInterlaceMethod();
            return;
        }
    }

    /**
     * Sets the read-only flag once from the store's runtime type. Only a MutablePackageCollection
     * can take new chunks through addChunk.
     */
    public IndexedPalette(PackageCollection store) {
        this.store = store;
        if (store instanceof com.spire.pdf.packages.MutablePackageCollection) {
            readOnly = false;
        } else {
            readOnly = true;
        }
    }

    public List<PdfRawString> getTextChunks() {
        return (List<PdfRawString>) store.findAll("");
    }

    /**
     * Fills the transparency fields only for color types 2 (RGB triple), 0 (single gray value) and
     * 3 (per-palette-entry alpha bytes). For any other color type, including the alpha types 4 and
     * 6, tRNS_present stays unset.
     */
    private void copyTrns(PNGMetadata metadata) {
        NumericElement value = getTrns();
        if (value == null) {
            return;
        }
        switch (metadata.IHDR_colorType) {
            default: break;

            case 2: // '\002'
                metadata.tRNS_colorType = 2;
                int rgb[] = value.getMetrics();
                metadata.tRNS_red = rgb[0];
                metadata.tRNS_green = rgb[1];
                metadata.tRNS_blue = rgb[2];
                metadata.tRNS_present = true;
                break;

            case 0: // '\0'
                metadata.tRNS_colorType = 0;
                metadata.tRNS_gray = value.getSingleValue();
                metadata.tRNS_present = true;
                break;

            case 3: // '\003'
                metadata.tRNS_colorType = 3;
                metadata.tRNS_alpha = value.getValuesAsBytes();
                metadata.tRNS_present = true;
                break;
        }
    }

    /**
     * Uses the same density on both axes. For example, 300 becomes 300 horizontally and 300
     * vertically.
     */
    public void setPhysicalResolution(double dpi) {
        setPhysicalResolution(dpi, dpi);
    }

    /**
     * Each copy step writes its PNGMetadata fields and present flag only when its chunk exists, so
     * missing chunks simply stay absent. copyIhdr must stay first, because later steps switch on
     * IHDR_colorType.
     */
    public PNGMetadata toPngMetadata() {
        PNGMetadata metadata = new PNGMetadata();
        copyIhdr(metadata);
        copyPlte(metadata);
        copyBkgd(metadata);
        copyChrm(metadata);
        copyGama(metadata);
        copyHist(metadata);
        copyIccp(metadata);
        copyItxt(metadata);
        copyPhys(metadata);
        copySbit(metadata);
        copySplt(metadata);
        copySrgb(metadata);
        copyText(metadata);
        copyTime(metadata);
        copyTrns(metadata);
        copyZtxt(metadata);
        return metadata;
    }

    /**
     * Default form of addChunk, which replaces any pending chunk of the same name.
     */
    public void addChunk(NamedElement chunk) {
        addChunk(chunk, true);
    }

    public ColorValue3 getSbit() {
        return (ColorValue3) store.findUnique("");
    }

    /**
     * Unpacks the flat palette array five values per entry, in the order red, green, blue, alpha,
     * frequency. For example, an array of 10 values yields entries 0 and 1. The loop stops when
     * the array is used up, while the output arrays are sized by getEntryCount, so the array
     * length must be five times that count.
     */
    private void copySplt(PNGMetadata metadata) {
        SpltChunk value = getSplt();
        if (value == null) {
            return;
        } else {
            metadata.sPLT_paletteName = value.getPaletteName();
            metadata.sPLT_sampleDepth = value.getSampleDepth();
            int encoded[] = value.getPaletteData();
            int size = value.getEntryCount();
            metadata.sPLT_red = new int[size];
            metadata.sPLT_green = new int[size];
            metadata.sPLT_blue = new int[size];
            metadata.sPLT_alpha = new int[size];
            metadata.sPLT_frequency = new int[size];
            // Each entry is stored as consecutive red, green, blue, alpha and frequency values
            int index = 0;
            for (int i = 0; index < encoded.length; i++) {
                metadata.sPLT_red[i] = encoded[index++];
                metadata.sPLT_green[i] = encoded[index++];
                metadata.sPLT_blue[i] = encoded[index++];
                metadata.sPLT_alpha[i] = encoded[index++];
                metadata.sPLT_frequency[i] = encoded[index++];
            }

            metadata.sPLT_present = true;
            return;
        }
    }

    /**
     * Narrows each histogram int to a char, which is the element type PNGMetadata uses for hIST. A
     * value of 300, for example, is stored as char 300.
     */
    private void copyHist(PNGMetadata metadata) {
        IntArrayObject histogram = getHist();
        if (histogram == null) {
            return;
        } else {
            int encoded[] = histogram.getValues();
            metadata.hIST_histogram = new char[encoded.length];
            int index = 0;
            for (int i = 0; i < encoded.length; i++) {
                metadata.hIST_histogram[i] = (char) encoded[index++];
            }

            metadata.hIST_present = true;
            return;
        }
    }

    public List<ZtxtChunk> getZtxtChunks() {
        return (List<ZtxtChunk>) store.findAll("");
    }

    public PlteChunk getPhys() {
        PlteChunk chunk = new PlteChunk(store.owner);
        addChunk(chunk);
        return chunk;
    }

    /**
     * Maps the chunk's eight values in order to white point x and y, then red, green and blue x
     * and y. Each goes through PngStreams.toFixed to get the integer form PNGMetadata stores.
     */
    private void copyChrm(PNGMetadata metadata) {
        ChrmChunk value = getChrm();
        if (value == null) {
            return;
        } else {
            metadata.cHRM_whitePointX = PngStreams.toFixed(value.getM11());
            metadata.cHRM_whitePointY = PngStreams.toFixed(value.getM12());
            metadata.cHRM_redX = PngStreams.toFixed(value.getM13());
            metadata.cHRM_redY = PngStreams.toFixed(value.getM21());
            metadata.cHRM_greenX = PngStreams.toFixed(value.getM22());
            metadata.cHRM_greenY = PngStreams.toFixed(value.getM23());
            metadata.cHRM_blueX = PngStreams.toFixed(value.getM31());
            metadata.cHRM_blueY = PngStreams.toFixed(value.getM32());
            metadata.cHRM_present = true;
            return;
        }
    }

    public PhysChunk getPhysChunk() {
        return (PhysChunk) store.findUnique("");
    }

    /**
     * Builds a time chunk from the given offset via setSecondsAgo and replaces any pending time
     * chunk.
     */
    public TimeStamp addTime(int hourAgo) {
        TimeStamp time = new TimeStamp(store.owner);
        time.setSecondsAgo(hourAgo);
        addChunk(time);
        return time;
    }

    private void copySrgb(PNGMetadata metadata) {
        SrgbChunk value = getSrgb();
        if (value != null) {
            metadata.sRGB_present = true;
            metadata.sRGB_renderingIntent = value.getRenderingIntent();
        }
    }

    /**
     * Copies the profile name, the compression method (from getReserved) and the still-compressed
     * profile bytes as they are.
     */
    private void copyIccp(PNGMetadata metadata) {
        NamedBinaryValue value = getIccp();
        if (value == null) {
            return;
        } else {
            metadata.iCCP_profileName = value.getName();
            metadata.iCCP_compressionMethod = value.getReserved();
            metadata.iCCP_compressedProfile = value.getData();
            metadata.iCCP_present = true;
            return;
        }
    }

    /**
     * Stores the text as an iTXt chunk, since isPlain and applyCompression are both false.
     */
    public NamedPackageItem addText(String keyword, String text) {
        return addEntry(keyword, text, false, false);
    }

    @Override
    public void mergeTree(String formatName, Node node)
            throws IIOInvalidTreeException {
        toPngMetadata().mergeTree(formatName, node);
    }

    /**
     * Scales gamma by 100000 and rounds half up for positive values. For example, 0.45455 becomes
     * 45455.5 and is stored as 45455.
     */
    private void copyGama(PNGMetadata metadata) {
        FixedPointNumber value = getGama();
        if (value != null) {
            metadata.gAMA_present = true;
            metadata.gAMA_gamma = (int) (0.5D + value.getValue() * 100000D);
        }
    }

    @Override
    public void reset() {
    }

    /**
     * Appends one entry to each parallel iTXt list per chunk, so index i in every list refers to
     * the same chunk.
     */
    private void copyItxt(PNGMetadata metadata) {
        for (Iterator iterator = getItxtChunks().iterator(); iterator.hasNext(); ) {
            ItxtChunk value = (ItxtChunk) iterator.next();
            metadata.iTXt_keyword.add(value.getKeyword());
            metadata.iTXt_compressionFlag.add(Boolean.valueOf(value.isCompressed()));
            metadata.iTXt_compressionMethod.add(Integer.valueOf(value.getCompressionMethod()));
            metadata.iTXt_languageTag.add(value.getLanguageTag());
            metadata.iTXt_translatedKeyword.add(value.getTranslatedKeyword());
            metadata.iTXt_text.add(value.getText());
        }

    }

    public TimeStamp addTime(int year, int month, int day, int hour, int minute, int second) {
        TimeStamp time = new TimeStamp(store.owner);
        time.set(year, month, day, hour, minute, second);
        addChunk(time, true);
        return time;
    }

    /**
     * Same as addTime with an offset of zero.
     */
    public TimeStamp addDefaultTime() {
        return addTime(0);
    }

    public NamedBinaryValue getIccp() {
        return (NamedBinaryValue) store.findUnique("");
    }

    /**
     * Joins the text of the matching entries with newlines, and trim drops the trailing separator.
     * For example, texts "a" and "b" give "a\nb\n", returned as "a\nb". Returns an empty string
     * when nothing matches.
     */
    public String getTextValue(String languageTag) {
        List items = getEntries(languageTag);
        if (items.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String separator = "\n";
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            NamedPackageItem item = (NamedPackageItem) iterator.next();
            sb.append(item.getText()).append(separator);
        }

        return sb.toString().trim();
    }

    /**
     * Copies significant-bit counts by PNG color type. Types 2, 3 and 6 take red, green and blue,
     * and types 0 and 4 take gray. Alpha bits are copied only for 4 and 6, the types that carry
     * alpha. For types 1 and 5 no channel counts are written, but the color type and present flag
     * are still set.
     */
    private void copySbit(PNGMetadata metadata) {
        ColorValue3 value = getSbit();
        if (value == null) {
            return;
        }
        int colorType = metadata.IHDR_colorType;
        switch (colorType) {
            default: break;

            case 1: // '\001'
            case 5: // '\005'
                break;

            case 2: // '\002'
            case 3: // '\003'
            case 6: // '\006'
                int rgb[] = value.getRgb();
                metadata.sBIT_redBits = rgb[0];
                metadata.sBIT_greenBits = rgb[1];
                metadata.sBIT_blueBits = rgb[2];
                break;

            case 0: // '\0'
            case 4: // '\004'
                metadata.sBIT_grayBits = value.getGray();
                break;
        }
        if (colorType == 4 || colorType == 6) {
            metadata.sBIT_alphaBits = value.getAlpha();
        }
        metadata.sBIT_colorType = colorType;
        metadata.sBIT_present = true;
    }

    public SrgbChunk getSrgb() {
        return (SrgbChunk) store.findUnique("");
    }

    public PlteChunk getPlte() {
        return (PlteChunk) store.findUnique("");
    }

    public NumericElement getTrns() {
        return (NumericElement) store.findUnique("");
    }

    /**
     * Appends keyword, method and text to the parallel zTXt lists, one entry per chunk.
     */
    private void copyZtxt(PNGMetadata metadata) {
        for (Iterator iterator = getZtxtChunks().iterator(); iterator.hasNext(); ) {
            ZtxtChunk value = (ZtxtChunk) iterator.next();
            metadata.zTXt_keyword.add(value.getKeyword());
            metadata.zTXt_compressionMethod.add(Integer.valueOf(value.getCompressionMethod()));
            metadata.zTXt_text.add(value.getText());
        }

    }

    /**
     * Concatenates three lookups filtered by language tag into one untyped list, and getTextValue
     * iterates over this list.
     */
    public List<? extends NamedPackageItem> getEntries(String languageTag) {
        List results = new ArrayList();
        results.addAll(store.findAll("", languageTag));
        results.addAll(store.findAll("", languageTag));
        results.addAll(store.findAll("", languageTag));
        return results;
    }

    /**
     * Always creates a new pHYs chunk, which replaces any pending one through the default
     * addChunk.
     */
    public void setPhysicalResolution(double horizontalDpi, double verticalDpi) {
        PhysChunk pHYs = new PhysChunk(store.owner);
        pHYs.set(horizontalDpi, verticalDpi);
        addChunk(pHYs);
    }

    /**
     * Returns {-1, -1} when the store has no matching chunk, so callers can tell an absent
     * resolution from a real one.
     */
    public double[] getPhysicalResolution() {
        NamedElement value = store.findUnique("", true);
        if (value == null) {
            return (new double[]{
                -1D, -1D
            });
        } else {
            PhysChunk pHYs = (PhysChunk) value;
            return pHYs.getResolution();
        }
    }

    /**
     * Cast that succeeds only when the constructor saw a MutablePackageCollection.
     */
    private MutablePackageCollection getChunkList() {
        return (MutablePackageCollection) store;
    }

    /**
     * Copies the calendar fields one by one from the time chunk.
     */
    private void copyTime(PNGMetadata metadata) {
        TimeStamp time = getTime();
        if (time == null) {
            return;
        } else {
            metadata.tIME_year = time.getYear();
            metadata.tIME_month = time.getMonth();
            metadata.tIME_day = time.getDay();
            metadata.tIME_hour = time.getHour();
            metadata.tIME_minute = time.getMinute();
            metadata.tIME_second = time.getSecond();
            metadata.tIME_present = true;
            return;
        }
    }

    /**
     * Adds each tEXt chunk's keyword and text at matching indices of the two lists.
     */
    private void copyText(PNGMetadata metadata) {
        for (Iterator iterator = getTextChunks().iterator(); iterator.hasNext(); ) {
            PdfRawString value = (PdfRawString) iterator.next();
            metadata.tEXt_keyword.add(value.getKeyword());
            metadata.tEXt_text.add(value.getText());
        }

    }

    /**
     * getPalette returns rows in red, green, blue order, and these become the three PLTE arrays.
     */
    private void copyPlte(PNGMetadata metadata) {
        PlteChunk value = getPlte();
        if (value == null) {
            return;
        }
        byte rgbPalette[][] = value.getPalette();
        metadata.PLTE_present = true;
        metadata.PLTE_red = rgbPalette[0];
        metadata.PLTE_green = rgbPalette[1];
        metadata.PLTE_blue = rgbPalette[2];
    }

    /**
     * PNG color type codes as defined by the PNG format.
     */
    private static final int COLOR_TYPE_RGB = 2;
    private static final int COLOR_TYPE_RGBA = 6;
    private static final int COLOR_TYPE_GRAY = 0;
    private static final int COLOR_TYPE_GRAY_ALPHA = 4;
    private static final int COLOR_TYPE_PALETTE = 3;
    /**
     * Set in the constructor. When true, addChunk rejects every insertion.
     */
    private final boolean readOnly;
}
