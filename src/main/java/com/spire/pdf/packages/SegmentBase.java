package com.spire.pdf.packages;

/**
 * A segment of a JBIG2 stream, read through the segment reader. Its header holds the segment
 * number (data offset), the type, the referred-to segment numbers (page associations), the page
 * it belongs to (data length) and the length of its data (reference count). readData reads the
 * data and leaves the reader at the end of it when that length is known.
 */
public abstract class SegmentBase {
    public SegmentHeader header;
    protected LocalizedMessages reader;
    protected ContextArithmeticDecoder arithDecoder;
    protected ArithDecoder contextStats;
    protected ContextModel bitSource;
    protected BitUtils bitUtils = new BitUtils();

    // Region segment information (T.88 7.4.1)
    protected int regionWidth;
    protected int regionHeight;
    protected int regionX;
    protected int regionY;
    protected int regionOperator;

    public SegmentBase(LocalizedMessages reader) {
        this.reader = reader;
        this.arithDecoder = reader.getPageBuilder();
        this.contextStats = reader.getArithDecoder();
        this.bitSource = reader.getContextModel();
    }

    /**
     * Reads the segment data and decodes it.
     */
    public abstract void readHeader();

    /**
     * The offset is taken before readHeader so the data length counts from there. For example,
     * start 100, length 40 and decoding ending at 130 seek 10 forward, to 140. A negative length
     * means unknown, and the reader stays where decoding stopped.
     */
    public void readData() {
        int start = reader.getReaderOffset();
        readHeader();
        int length = header.getReferenceCount();
        if (length >= 0) {
            reader.finish();
            reader.seek(start + length - reader.getReaderOffset());
        }
    }

    protected int readInt32() {
        // Four bytes are read into shorts, and bitUtils combines them into an int.
        short[] buffer = new short[4];
        reader.readShorts(buffer);
        return bitUtils.readInt32(buffer);
    }

    protected int readInt16() {
        short[] buffer = new short[2];
        reader.readShorts(buffer);
        return bitUtils.readInt16(buffer);
    }

    /**
     * Region segment information comes in a fixed order of 17 bytes: width, height, x and y at 4
     * bytes each, then one flags byte. Only the flags' external combination operator is kept.
     */
    protected void readRegionInfo() {
        regionWidth = readInt32();
        regionHeight = readInt32();
        regionX = readInt32();
        regionY = readInt32();
        FlagsOperator regionFlags = new FlagsOperator();
        regionFlags.setFlags(reader.readByte());
        regionOperator = regionFlags.getValue(FlagsOperator.EXTERNAL_COMBINATION_OPERATOR_KEY);
    }

    protected Bitmap createBitmap(int width, int height) {
        // Every bitmap shares this segment's decoder, statistics and context model taken from the
        // reader.
        return new Bitmap(width, height, arithDecoder, contextStats, bitSource);
    }

    /**
     * Gives the decoded region its place: an immediate region is drawn on its page, an
     * intermediate one is kept under its segment number for the segments that refer to it.
     */
    protected void storeRegion(Bitmap bitmap, boolean immediate) {
        if (immediate) {
            // The page is found by the page number in the header. With no such page, the region is
            // dropped.
            ImageReader2 page = reader.findPage(header.getDataLength());
            if (page != null) {
                page.combineRegion(bitmap, regionX, regionY, regionOperator);
            }
        } else {
            // Numbered with this segment's number so the segments that refer to it can find it.
            bitmap.number = header.getDataOffset();
            reader.addBitmap(bitmap);
        }
    }

    /**
     * The segments this one refers to, in the order given.
     */
    protected SegmentBase[] getReferredSegments() {
        int[] numbers = header.getPageAssociations();
        // With no referred-to numbers the result is an empty array. Each entry holds whatever
        // findSegment gives for its number.
        int count = numbers == null ? 0 : numbers.length;
        SegmentBase[] result = new SegmentBase[count];
        for (int i = 0; i < count; i++) {
            result[i] = reader.findSegment(numbers[i]);
        }
        return result;
    }
}
