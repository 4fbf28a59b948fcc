/*
 * Parses a stream of segments: each header is read field by field from a shared BitReader, turned
 * into a segment object chosen by its type and added to a list in stream order. load must be
 * called first, since it builds the reader and the three decoders that share it; it may parse a
 * separate global stream into the same list before the main data. Header flags decide whether each
 * segment reads its data right after its header or only once all headers are in. Segments get this
 * object, and findSegment, findBitmap and findPage look results up by number afterwards.
 */
package com.spire.pdf.packages;

// Hidden-string holder: get is a stand-in that returns the empty string.

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IList;

public class LocalizedMessages {
    /**
     * When set and the main data has no file header, these bytes are parsed first and their
     * segments stay in the list ahead of the page's own.
     */
    private byte[] globalData;
    private boolean eventuallyLossless;
    private boolean noRefinements;
    private int pageIndex = -1;
    private BitReader bitReader;
    /**
     * Byte count of the stream being parsed; it bounds the reference counts read from headers.
     */
    private int streamLength;
    private ArithDecoder arithDecoder;
    private ContextModel contextModel;
    private ContextArithmeticDecoder pageBuilder;
    private IList bitmaps = new ArrayList();
    private IList segments = new ArrayList();
    private BitUtils bitUtils;

    public boolean isNoRefinements() {
        return noRefinements;
    }

    /**
     * Clears both lists and the flags, so a second load starts empty; globalData is kept.
     */
    private void reset() {
        noRefinements = false;
        eventuallyLossless = false;
        pageIndex = -1;
        segments.clear();
        bitmaps.clear();
    }

    public ContextArithmeticDecoder getPageBuilder() {
        return this.pageBuilder;
    }

    public LocalizedMessages() {
        bitUtils = new BitUtils();
    }

    /**
     * A header flag picks a four-unit 32-bit value or a single byte; findPage later matches this
     * value through getDataLength.
     */
    private void readPageAssociation(SegmentHeader segmentHeader) {
        if (segmentHeader.isPageAssociationLong()) {
            short[] buffer = new short[4];
            bitReader.readShorts(buffer);
            segmentHeader.setDataLength(bitUtils.readInt32(buffer));
        } else {
            segmentHeader.setDataLength(this.bitReader.readByte());
        }
    }

    /**
     * Type 51 headers skip this field.
     */
    private void readSegmentCount(SegmentHeader segmentHeader) {
        short[] buffer = new short[4];
        bitReader.readShorts(buffer);
        segmentHeader.setReferenceCount(bitUtils.readInt32(buffer));
    }

    public int readBitsValue(int count) {
        return bitReader.readBits(count);
    }

    /**
     * Matches on getDataOffset, which holds the segment number read by readSegmentNumber; returns
     * null when none matches.
     */
    public SegmentBase findSegment(int number) {
        for (Object segmentOb : segments) {
            SegmentBase segment = (SegmentBase) segmentOb;
            if (segment.header.getDataOffset() == number)
                return segment;
        }

        return null;
    }

    public void setGlobalData(byte[] globalData) {
        this.globalData = globalData;
    }

    private int readUint32() {
        short[] buffer = new short[4];
        bitReader.readShorts(buffer);
        return bitUtils.readInt32(buffer);
    }

    private void readSegmentReferences(SegmentHeader segmentHeader) {
        int headerByte = this.bitReader.readByte();
        // The top three bits give a short count; the low five bits are kept in retain.
        int count = (headerByte & 0xE0) >> 5;
        short[] refs = null;
        int retain = (short) (headerByte & 0x1F);
        if (count <= 4) {
            refs = new short[] { (short) retain };
        } else if (count == 7) {
            short[] buffer = new short[4];

            buffer[0] = (short) retain;
            for (int i = 1; i < 4; i++) {
                buffer[i] = this.bitReader.readByte();
            }
            count = bitUtils.readInt32(buffer);
            // The count is checked against eight times the stream length in a long, so it cannot
            // exceed the bits available and the sum cannot overflow.
            if (count < 0 || (count + 1L) > streamLength * 8L) {
                throw new IllegalArgumentException("Invalid segment reference count: " + count);
            }
            // This is ceil((count + 1) / 8): count 9 gives ceil(4 + 1.25) - 4 = 2 units.
            refs = new short[(int) Math.ceil(4 + (count + 1) / 8.0) - 4];
            bitReader.readShorts(refs);
        }
        // Stored as the page number, which readSegmentPayload then uses as its item count.
        segmentHeader.setPageNumber(count);
        segmentHeader.setReferredSegments(refs);
    }

    /**
     * The order of these reads follows the field order in the stream; reordering them would
     * misread every later field.
     */
    private void readSegmentHeader(SegmentHeader segmentHeader) {
        readSegmentNumber(segmentHeader);
        readSegmentFlags(segmentHeader);
        readSegmentReferences(segmentHeader);
        readSegmentPayload(segmentHeader);
        readPageAssociation(segmentHeader);
        if (segmentHeader.getSegmentType() != 51) {
            readSegmentCount(segmentHeader);
        }
    }

    public IList getSegments() {
        return segments;
    }

    /**
     * Entry width depends on the segment number: up to 256 one byte each, up to 65536 two units,
     * otherwise four. Segment 300, for example, gets 16-bit entries.
     */
    private void readSegmentPayload(SegmentHeader segmentHeader) {
        int items = segmentHeader.getPageNumber();
        // Guards the array size against a count larger than the stream could hold.
        if (items < 0 || items > streamLength) {
            throw new IllegalArgumentException("Invalid segment reference count: " + items);
        }
        int[] associations = new int[items];
        int dataLength = segmentHeader.getDataOffset();
        int index;
        if (dataLength <= 256) {
            for (index = 0; index < items; index++)
                associations[index] = this.bitReader.readByte();
        } else if (dataLength <= 65536) {
            short[] buffer = new short[2];
            for (index = 0; index < items; index++) {
                bitReader.readShorts(buffer);
                associations[index] = bitUtils.readInt16(buffer);
            }
        } else {
            short[] buffer = new short[4];
            for (index = 0; index < items; index++) {
                bitReader.readShorts(buffer);
                associations[index] = bitUtils.readInt32(buffer);
            }
        }
        segmentHeader.setPageAssociations(associations);
    }

    public boolean isEventuallyLossless() {
        return eventuallyLossless;
    }

    public short readByte() {
        return this.bitReader.readByte();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public ArithDecoder getArithDecoder() {
        return arithDecoder;
    }

    /**
     * Linear search over bitmaps added through addBitmap; null when the number is absent.
     */
    public Bitmap findBitmap(int number) {
        for (Object bitmapOb : this.bitmaps) {
            Bitmap bitmap = (Bitmap) bitmapOb;
            if (bitmap.number == number)
                return bitmap;
        }

        return null;
    }

    public Bitmap getPageImage(int page) {
        ImageReader2 pageSegment = findPage(1);
        return pageSegment.getDecoder();
    }

    public int getReaderOffset() {
        return bitReader.getOffset();
    }

    /**
     * Always consumes eight units, which load rewinds when there is no header and no global data.
     */
    private boolean hasFileHeader() {
        short[] signature = {};
        short[] buffer = new short[8];
        bitReader.readShorts(buffer);
        return ObjectUtils.arraysEqual(signature, buffer);
    }

    private void readFileHeaderFlags() {
        int flags = this.bitReader.readByte();
        // Bits above the low two are only logged, not rejected.
        if ((flags & 0xFC) != 0) {
            DebugLog.write(ErrorCatalog.getMessage("") + flags);

        }

        // A clear bit 0 makes eventuallyLossless true and a clear bit 1 makes noRefinements true;
        // flags 0x02, for example, give true and false.
        eventuallyLossless = (flags & 0x01) == 0;
        noRefinements = (flags & 0x02) == 0;
    }

    /**
     * Steps must run in this order: reader and length, reset, header probe, then parsing, because
     * parseSegments reads from whatever bitReader holds at that moment.
     */
    public void load(byte[] data) {
        bitReader = new BitReader(data);
        streamLength = data.length;
        reset();
        if (!this.hasFileHeader()) {
            noRefinements = true;
            eventuallyLossless = false;
            pageIndex = 1;
            if (globalData == null)
                this.bitReader.moveBy(-8);
            else {
                // The global stream gets its own reader and decoders while its segments are
                // parsed, then the reader switches back to the page data.
                bitReader = new BitReader(globalData);
                streamLength = globalData.length;
                arithDecoder = new ArithDecoder(bitReader);
                contextModel = new ContextModel(bitReader);
                pageBuilder = new ContextArithmeticDecoder(bitReader);
                this.parseSegments();
                bitReader = new BitReader(data);
                streamLength = data.length;
            }
        } else {
            this.readFileHeaderFlags();
            if (noRefinements) {
                pageIndex = pageIndex;
            }
        }
        // The decoders are rebuilt here so they read the current bitReader, which the global
        // branch replaced.
        arithDecoder = new ArithDecoder(bitReader);
        contextModel = new ContextModel(bitReader);
        pageBuilder = new ContextArithmeticDecoder(bitReader);
        this.parseSegments();
    }

    public void finish() {
        this.bitReader.finish();
    }

    /**
     * Type 48 segments are matched by the value read in readPageAssociation; null when none
     * matches.
     */
    public ImageReader2 findPage(int number) {
        for (Object segmentOb : segments) {
            SegmentBase segment = (SegmentBase) segmentOb;
            SegmentHeader header = segment.header;
            if (header.getSegmentType() == 48
                    && header.getDataLength() == number)
                return (ImageReader2) segment;
        }

        return null;
    }

    /**
     * Walks from the last character back, XORing it with mask3 and the character before with
     * mask2, alternating until the start.
     */
    public static String reverseXorString(String value) {
        int mask1 = (2 ^ 5) << 3 ^ 5;
        int mask2 = (2 ^ 5) << 4 ^ 1;
        int mask3 = 4 << 3 ^ (3 ^ 5);
        char[] results = new char[value.length()];
        int index = results.length - 1;
        while (index >= 0) {
            results[index] = (char) (value.charAt(index) ^ mask3);
            index--;
            if (index < 0)
                break;
            results[index] = (char) (value.charAt(index) ^ mask2);
            index--;
        }
        return new String(results);
    }

    public void seek(int offset) {
        bitReader.moveBy(offset);
    }

    public ContextModel getContextModel() {
        return contextModel;
    }

    private void readSegmentFlags(SegmentHeader segmentHeader) {
        segmentHeader.setFlags(bitReader.readByte());
    }

    private void readSegmentNumber(SegmentHeader segmentHeader) {
        short[] buffer = new short[4];
        bitReader.readShorts(buffer);
        segmentHeader.setDataOffset(bitUtils.readInt32(buffer));
    }

    public void addBitmap(Bitmap bitmap) {
        bitmaps.addItem(bitmap);
    }

    /**
     * Runs until the reader is at its end or a type 51 header appears. Types 49, 51 and any type
     * not listed create no segment, so nothing is added for them and the next header is read from
     * the current position.
     */
    private void parseSegments() {
        boolean endOfFile = false;
        while (!this.bitReader.isAtEnd() && !endOfFile) {
            SegmentHeader header = new SegmentHeader();
            readSegmentHeader(header);

            SegmentBase segment = null;
            int type = header.getSegmentType();
            int[] pageAssociations = header.getPageAssociations();
            int length = header.getPageNumber();
            switch (type) {
                case 0:
                    segment = new SymbolDictionarySegment(this);
                    segment.header = header;
                    break;
                case 4:
                    segment = new TextRegionSegment(this, false);
                    segment.header = header;
                    break;
                case 6:
                    segment = new TextRegionSegment(this, true);
                    segment.header = header;
                    break;
                case 7:
                    segment = new TextRegionSegment(this, true);
                    segment.header = header;
                    break;
                case 16:
                    segment = new ResolutionLevel(this);
                    segment.header = header;
                    break;
                case 20:
                    segment = new HalftoneRegionSegment(this, false);
                    segment.header = header;
                    break;
                case 22:
                    segment = new HalftoneRegionSegment(this, true);
                    segment.header = header;
                    break;
                case 23:
                    segment = new HalftoneRegionSegment(this, true);
                    segment.header = header;
                    break;
                case 36:
                    segment = new GenericRegionSegment(this, false);
                    segment.header = header;
                    break;
                case 38:
                    segment = new GenericRegionSegment(this, true);
                    segment.header = header;
                    break;
                case 39:
                    segment = new GenericRegionSegment(this, true);
                    segment.header = header;
                    break;
                case 40:
                    segment = new RefinementRegionSegment(this, false, pageAssociations, length);
                    segment.header = header;
                    break;
                case 42:
                    segment = new RefinementRegionSegment(this, true, pageAssociations, length);
                    segment.header = header;
                    break;
                case 43:
                    segment = new RefinementRegionSegment(this, true, pageAssociations, length);
                    segment.header = header;
                    break;
                case 48:
                    segment = new ImageReader2(this);
                    segment.header = header;
                    break;
                case 62:
                    segment = new ExtensionSegment(this);
                    segment.header = header;
                    break;
                case 49:
                    break;
                case 50:
                    segment = new EndOfStripeSegment(this);
                    segment.header = header;
                    break;
                case 51:
                    endOfFile = true;
                    break;
            }

            // With eventuallyLossless false each segment reads its data at once; a segment whose
            // header ends the stream is still added but never reads.
            if (!eventuallyLossless && segment != null && !this.bitReader.isAtEnd())
                segment.readData();

            if (segment != null)
                segments.addItem(segment);
        }
        // Otherwise the data of every collected segment is read after all headers, in list order,
        // including segments kept from a global stream.
        if (eventuallyLossless) {
            for (Object segmentOb : segments) {
                SegmentBase seg = (SegmentBase) segmentOb;
                seg.readData();
            }

        }
    }

    public void readShorts(short[] output) {
        bitReader.readShorts(output);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }
}
