package com.spire.pdf.packages;

/**
 * Walks the records of a Windows metafile (WMF) and hands each one to
 * {@link #readRecord()}, with the reader placed just after the record's
 * size and function fields. The walk ends at the end-of-file record, at the
 * end of the data, or when readRecord() returns false.
 */
public abstract class RecordExtractorBase {
    /**
     * These first four bytes, read little-endian, mark a placeable header.
     */
    private static final int PLACEABLE_KEY = 0x9AC6CDD7;
    private static final int PLACEABLE_HEADER_SIZE = 22;
    private static final int RECORD_HEADER_SIZE = 6;

    private final PdfImage2 metafileInfo;
    private BinaryDataReader reader;
    private WmfRecordHeader header;

    protected RecordExtractorBase(PdfImage2 metafileInfo) {
        this.metafileInfo = metafileInfo;
    }

    public PdfImage2 getMetafileInfo() {
        return metafileInfo;
    }

    public BinaryDataReader getReader() {
        return reader;
    }

    public WmfRecordHeader getHeader() {
        return header;
    }

    // Reads the current record; returns true to go on with the next one.
    public abstract boolean readRecord();

    //
    // Reads the metafile from its start. The picture size given by a placeable
    // header (in points) is stored into size; when playEof is set the
    // end-of-file record is handed to readRecord() as well.
    //
    public void parseRecords(FloatSize size, boolean playEof) {
        StreamBase stream = metafileInfo.getStream();
        if (stream == null) {
            return;
        }
        stream.setPosition(0);
        long length = stream.getLength();
        reader = new BinaryDataReader(stream);

        // Fewer than 4 bytes cannot hold the key; the reader has already been set for getReader().
        if (length < 4) {
            return;
        }
        if (reader.readInt() == PLACEABLE_KEY) {
            if (length < PLACEABLE_HEADER_SIZE) {
                return;
            }
            // Skips the handle word; the bounding box follows it.
            reader.readShort();
            int left = reader.readShort();
            int top = reader.readShort();
            int right = reader.readShort();
            int bottom = reader.readShort();
            int unitsPerInch = reader.readUnsignedShort();
            // Units per inch of 0 would divide by zero, so the size is left as it was.
            if (size != null && unitsPerInch != 0) {
                // Converts units to points: 1440 units wide at 1440 units per inch gives 72
                // points.
                size.setWidth(Math.abs(right - left) * 72f / unitsPerInch);
                size.setHeight(Math.abs(bottom - top) * 72f / unitsPerInch);
            }
            // Jumps past the reserved and checksum fields that end the 22-byte placeable header.
            stream.setPosition(PLACEABLE_HEADER_SIZE);
        } else {
            stream.setPosition(0);
        }

        // The metafile header gives its own size in words.
        long headerStart = stream.getPosition();
        // The metafile header is 18 bytes (9 words) at least.
        if (length - headerStart < 18) {
            return;
        }
        reader.readUnsignedShort();
        int headerWords = reader.readUnsignedShort();
        // A header size below 9 words counts as 9, so a bad value cannot leave the walk inside the
        // header.
        stream.setPosition(headerStart + Math.max(headerWords, 9) * 2L);

        while (length - stream.getPosition() >= RECORD_HEADER_SIZE) {
            long start = stream.getPosition();
            long words = reader.readUnsignedInt();
            int function = reader.readUnsignedShort();
            header = new WmfRecordHeader(start, words, function);
            // Under 3 words a record cannot hold its own size and function, and a record running
            // past the data is cut, so the walk stops.
            if (words < 3 || header.getEnd() > length) {
                break;
            }
            // Function 0 is the end-of-file record.
            if (function == 0) {
                if (playEof) {
                    readRecord();
                }
                break;
            }
            if (!readRecord()) {
                break;
            }
            // The walk moves by the record's size whatever readRecord read, so a handler need not
            // consume all its data.
            stream.setPosition(header.getEnd());
        }
    }
}
