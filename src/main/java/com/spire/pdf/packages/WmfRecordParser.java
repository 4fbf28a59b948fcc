package com.spire.pdf.packages;

/**
 * Walks the records of a Windows metafile (after its optional placeable header and its
 * META_HEADER) and hands each one to onRecord, positioned at the record's parameters.
 */
public abstract class WmfRecordParser {
    private static final long PLACEABLE_KEY = 0x9AC6CDD7L;
    private static final int PLACEABLE_HEADER_SIZE = 22;
    private static final int META_EOF = 0;

    private final PdfImage2 image;
    private WmfRecordReader reader;
    private WmfRecord currentRecord;

    protected WmfRecordParser(PdfImage2 image) {
        this.image = image;
    }

    public PdfImage2 getImage() {
        return image;
    }

    public WmfRecordReader getReader() {
        return reader;
    }

    public WmfRecord getCurrentRecord() {
        return currentRecord;
    }

    /** The record being handled (as getCurrentRecord). */
    public WmfRecord getRecord() {
        return currentRecord;
    }

    /** The reader of the records, placed at the current record's parameters (as getReader). */
    public WmfRecordReader getStream() {
        return reader;
    }

    // Handles the current record; returns false to stop the pass. By default the pass stops
    // where isEndOfRecord says so.
    public boolean onRecord() {
        // isEndOfRecord is always false by default, so an unchanged parser reads up to META_EOF or
        // the end of the stream.
        return !isEndOfRecord();
    }

    /** Handles the current record for a parser that names its hook this way; true stops the pass. */
    public boolean isEndOfRecord() {
        return false;
    }

    /**
     * Reads all the records in order, as {@link #process}; a parser draws nothing, so the size
     * is not used.
     */
    public void render(FloatSize size, boolean strict) {
        process(new RecordProcessingContext(), strict);
    }

    /**
     * Reads the records in order. With strict set, a record that runs past the end of the
     * stream is an error; otherwise the pass ends there.
     */
    public void process(RecordProcessingContext context, boolean strict) {
        StreamBase stream = image.getStream();
        long length = stream.getLength();
        stream.setPosition(0L);
        reader = new WmfRecordReader(stream);

        long headerStart = 0L;
        // With the placeable key, META_HEADER starts after the 22-byte placeable header; otherwise
        // it starts at 0.
        if (length >= 4 && reader.readUInt32() == PLACEABLE_KEY) {
            headerStart = PLACEABLE_HEADER_SIZE;
        }
        // Rewinds the 4 bytes read for the key check when there is no placeable header.
        stream.setPosition(headerStart);
        reader.readUInt16(); // type
        int headerWords = reader.readUInt16();
        // The header size is in words. A 9-word header after a placeable header puts the first
        // record at 22 + 18 = 40.
        long position = headerStart + headerWords * 2L;

        // Each record needs 6 bytes for its size and function.
        while (position + 6 <= length) {
            stream.setPosition(position);
            long size = reader.readUInt32();
            int function = reader.readUInt16();
            // A size below 3 words cannot hold the record's own 6 bytes and would not move the
            // position forward, so the pass stops.
            if (size < 3) {
                break;
            }
            long next = position + size * 2;
            if (next > length) {
                if (strict) {
                    throw new InvalidArgumentException("metafile record runs past the end of the data");
                }
                break;
            }
            // The end record is checked only after its size fits the stream.
            if (function == META_EOF) {
                context.setEndReached(true);
                break;
            }
            currentRecord = new WmfRecord(function, size, position + 6);
            context.recordProcessed();
            // The position is set again for each record, so onRecord may leave the stream
            // anywhere.
            if (!onRecord()) {
                break;
            }
            position = next;
        }
        // Outside a pass the record getters return null.
        currentRecord = null;
    }
}
