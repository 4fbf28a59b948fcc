/*
 * Writes JPEG marker segments byte by byte into the output held by a shared JpegImageState: start
 * and end of image, optional JFIF and Adobe application segments, quantization and Huffman table
 * definitions, the frame header, a restart-interval segment and the scan header. Every byte goes
 * through writeByte, so an output failure is reported through the state's fail call. Each table
 * carries a flag that is set once it is emitted, so a table used by several components or scans is
 * written only the first time. The writer remembers the last restart interval it wrote, which
 * writeStart resets to zero.
 */
package com.spire.pdf.packages;

/**
 * JPEG codestream writer
 */
public class JpegWriter {
    /** Compression state */
    private JpegImageState context;

    /** The last written restart interval */
    private int lastSelector;

    /** Create a writer */
    public JpegWriter(JpegImageState context) {
        this.context = context;
    }

    /** Write segment header */
    public void writeSegmentHeader(int code, int length) {
        // The length field written below is length plus 2 and must fit in 16 bits, so 0xfffd is
        // the largest payload: 0xfffd + 2 = 0xffff.
        if (length > 0xfffd) {
            context.fail(Constants.SEGMENT_TOO_LARGE);
        }

        // The marker is followed by a two-byte length that counts itself, so a 10-byte payload
        // gives a field of 12.
        this.writeMarker(Bounds.fromCode(code));
        this.writeShort(length + 2);
    }

    /** Write all defined tables */
    public void writeTables() {
        // Emits a tables-only stream: start-of-image, every defined quantization table, every
        // defined DC and AC Huffman table for slots 0 to 3, then end-of-image, with no frame or
        // scan; tables already flagged as emitted are skipped by the write helpers.
        this.writeMarker(Bounds.SOI);

        // Save quant tables
        for (int t = 0; t < 4; t++) {
            if (context.quantTables[t] != null) {
                this.writeQuantTable(t);
            }
        }

        // Save Huffman tables
        for (int t = 0; t < 4; t++) {
            if (context.dcTables[t] != null) {
                this.writeHuffmanTable(t, false);
            }
            if (context.acTables[t] != null) {
                this.writeHuffmanTable(t, true);
            }
        }

        this.writeMarker(Bounds.EOI);
    }

    /** Write the scan */
    public void writeScanData() {
        // Resolve Huffman tables
        for (int scan = 0; scan < context.scanComponentCount; scan++) {
            // Table indexes come from the component this scan slot points to, not from the slot
            // position.
            int acTable = context.getComponents()[context.scanComponentIndexes[scan]].getAcTable();
            int dcTable = context.getComponents()[context.scanComponentIndexes[scan]].getDcTable();

            // In progressive mode a DC first pass (spectral start 0, successive high 0) needs only
            // the DC table, a DC refinement pass needs none, and an AC pass needs only the AC
            // table; sequential scans need both.
            if (context.progressive) {
                // Progressive mode
                if (context.spectralStart == 0) {
                    // Resolve only in the first scan
                    if (context.successiveHigh == 0) {
                        this.writeHuffmanTable(dcTable, false);
                    }
                } else {
                    // Resolve only in further scans
                    this.writeHuffmanTable(acTable, true);
                }
            } else {
                // Sequential mode
                // Resolve Huffman tables for this component
                this.writeHuffmanTable(dcTable, false);
                this.writeHuffmanTable(acTable, true);
            }
        }

        // Write the restart interval, if it changed
        if (context.restartInterval != lastSelector) {
            // lastSelector starts at zero, so the first scan with a non-zero interval gets a
            // restart segment and later scans with the same interval do not.
            this.writeRestartInterval();
            this.lastSelector = context.restartInterval;
        }

        // The scan header comes last so that the table and restart segments it relies on already
        // precede it in the stream.
        this.writeScanHeader();
    }

    /** Write 2 bytes to the stream */
    private void writeShort(int val) {
        // Big-endian: 0x1234 becomes 0x12 then 0x34; bits above 16 are dropped by the masks.
        this.writeByte((val >> 8) & 0xff);
        this.writeByte(val & 0xff);
    }

    /** Write the frame header */
    private void writeFrame(Bounds boundary) {
        this.writeMarker(boundary);
        // Length field, precision, height, width and component count,
        // plus id, sampling and quant table for each component
        int length = 3 * context.componentCount + 2 + 5 + 1;
        // With three components the field is 3 * 3 + 2 + 5 + 1 = 17.
        this.writeShort(length);

        // Height and width are written as 16-bit fields, so larger dimensions are passed to
        // checkLimit with 0xffff as the bound.
        if ((context.imageHeight > 0xffff) || (context.imageWidth > 0xffff)) {
            context.checkLimit(Constants.FRAME_TOO_LARGE.getText(), 0xffff);
        }

        this.writeByte(context.samplePrecision);
        this.writeShort(context.imageHeight);
        this.writeShort(context.imageWidth);
        this.writeByte(context.componentCount);

        for (int c = 0; c < context.componentCount; c++) {
            ScanComponent scanComponent = context.getComponents()[c];
            this.writeByte(scanComponent.getId());
            // Horizontal sampling goes in the high nibble and vertical in the low: factors 2 and 1
            // give 0x21.
            this.writeByte((scanComponent.getHorizontalSampling() << 4)
                    + scanComponent.getVerticalSampling());
            this.writeByte(scanComponent.getQuantTable());
        }
    }

    /** Write the byte to the stream */
    private void writeByte(int val) {
        // The output signals failure by returning false rather than throwing; this turns it into a
        // fail call with OUTPUT_FAILED.
        if (!context.output.write(val)) {
            context.fail(Constants.OUTPUT_FAILED);
        }
    }

    /** Write frame header, depending on the image type */
    public void writeStartOfFrame() {
        // Each component's quantization table is emitted before the frame header; the sum counts
        // components whose table needs 16-bit entries, and a table already emitted still adds to
        // the count.
        int quant16 = 0;
        for (int t = 0; t < context.componentCount; t++) {
            quant16 += this.writeQuantTable(context.getComponents()[t].getQuantTable());
        }

        boolean basicMode;
        // basicMode stays true only for non-progressive 8-bit images whose components all use DC
        // and AC table indexes 0 or 1 and whose quantization tables all fit in 8 bits.
        if (!context.progressive && (context.samplePrecision == 8)) {
            basicMode = true;

            for (int c = 0; c < context.componentCount; c++) {
                if ((context.getComponents()[c].getDcTable() > 1)
                        || (context.getComponents()[c].getAcTable() > 1)) {
                    basicMode = false;
                }
            }

            // With 16-bit quantization tables an otherwise qualifying image loses basicMode and a
            // warning is raised.
            if ((quant16 != 0) && basicMode) {
                basicMode = false;
                context.warn(0, Constants.MIXED_SCAN_WARNING);
            }
        } else {
            basicMode = false;
        }

        // Write the frame header
        if (context.progressive) {
            // Progressive frame header
            this.writeFrame(Bounds.PROGRESSIVE_FRAME);
        } else if (basicMode) {
            // Basic frame header
            this.writeFrame(Bounds.EXTENDED_FRAME);
        } else {
            this.writeFrame(Bounds.BASELINE_FRAME);
        }
    }

    /** Write a marker code */
    private void writeMarker(Bounds marker) {
        // Every marker is the byte 0xFF followed by its code byte.
        this.writeByte(0xff);
        this.writeByte(marker.getCode());
    }

    /** Write restart */
    private void writeRestartInterval() {
        this.writeMarker(Bounds.DRI);
        // The length 4 counts the two length bytes plus the two-byte interval.
        this.writeShort(4);
        this.writeShort(context.restartInterval);
    }

    /** Write end of image */
    public void writeEndOfImage() {
        this.writeMarker(Bounds.EOI);
    }

    /**
     * Returns a string of the same length with each char XORed by one of two keys; walking from
     * the end, the last char uses oddKey, the one before it evenKey, and so on alternately, so
     * which key a position gets depends on whether the length is odd or even.
     */
    public static String xorDecode(String byt) {
        int spareKey = (3 ^ 5) << 4 ^ (2 ^ 5);
        int length = byt.length();
        char[] chs = new char[length];
        int evenKey = 2 ^ 5;
        int oddKey = (3 ^ 5) << 4 ^ 5 << 1;
        // Decode from the end, alternating between the two keys
        for (int i = length - 1; i >= 0; i--) {
            chs[i] = (char) (byt.charAt(i) ^ oddKey);
            // i is decremented here as well as by the loop, so each pass handles two characters;
            // the break ends an odd-length string after its first character.
            i--;
            if (i < 0) {
                break;
            }
            chs[i] = (char) (byt.charAt(i) ^ evenKey);
        }
        return new String(chs);
    }

    /** Writes a quant table to the stream */
    private int writeQuantTable(int tableSelector) {
        QuantTable quantTable;
        if ((quantTable = context.quantTables[tableSelector]) == null) {
            // A missing table is passed to checkLimit together with its selector.
            context.checkLimit(Constants.QUANT_TABLE_NAME.getText(), tableSelector);
        }

        boolean put16 = false;
        for (int i = 0; i < 64; i++) {
            // put16 becomes true as soon as any coefficient exceeds 255.
            if (quantTable.values[i] > 0xff) {
                put16 = true;
            }

        }

        // The written flag lets components sharing a table emit it once, while the return value
        // below still reports its precision on every call.
        if (!quantTable.isWritten()) {
            this.writeMarker(Bounds.DQT);
            // Length is 131 for 16-bit tables (2 + 1 + 128) and 67 for 8-bit ones (2 + 1 + 64).
            this.writeShort(put16 ? 64 * 2 + 3 : 64 + 3);
            // Precision flag in the high nibble, selector in the low: table 1 with 16-bit entries
            // gives 0x11.
            this.writeByte(tableSelector + (put16 ? (1 << 4) : 0));

            for (int i = 0; i < 64; i++) {
                // Coefficients are stored in natural order and written in zigzag order through
                // ZigZag.ORDER.
                int val = quantTable.values[ZigZag.ORDER[i]];

                if (put16) {
                    // 16-bit entries are written high byte first.
                    this.writeByte(val >> 8);
                }

                this.writeByte(val & 0xff);
            }

            quantTable.setWritten(true);
        }

        return put16 ? 1 : 0;
    }

    /** Begin the JPEG stream */
    public void writeStart() {
        this.writeMarker(Bounds.SOI);
        // Resets the remembered restart interval so the next writeScanData compares against zero.
        this.lastSelector = 0;

        // Write additional headers
        if (context.jfifPresent) {
            this.writeJfifHeader();
        }

        if (context.adobeMarker) {
            this.writeAdobeHeader();
        }
    }

    /** Write JFIF header */
    private void writeJfifHeader() {
        this.writeMarker(Bounds.APP0);
        // 16 bytes: the length field, the five-byte identifier, two version bytes, the unit byte,
        // two densities and two thumbnail size bytes.
        this.writeShort(2 + 5 + 2 + 1 + 2 + 2 + 2); // length

        this.writeByte(0x4a); // J
        this.writeByte(0x46); // F
        this.writeByte(0x49); // I
        this.writeByte(0x46); // F
        this.writeByte(0); // with the extra NUL

        // Only the low 8 bits of each version number are kept.
        this.writeByte(context.versionMajor & 0xff);
        this.writeByte(context.versionMinor & 0xff);

        // Density units
        this.writeByte(context.densityUnit.getCode());
        this.writeShort(context.xDensity);
        this.writeShort(context.yDensity);

        // Thumbnail not present
        this.writeByte(0);
        // Zero thumbnail width and height mean no thumbnail pixels follow.
        this.writeByte(0);
    }

    /** Write a raw byte to the stream */
    public void writeSignedByte(byte val) {
        // Masking keeps the unsigned value, so (byte) -1 is written as 255 instead of a
        // sign-extended int.
        this.writeByte(val & 0xff);
    }

    /** Write Adobe header */
    private void writeAdobeHeader() {
        this.writeMarker(Bounds.APP14);
        // 14 counts the length field, five identifier bytes, the version, two flag words and the
        // transform byte.
        this.writeShort(12 + 2); // length

        this.writeByte(0x41); // A
        this.writeByte(0x64); // d
        this.writeByte(0x6f); // o
        this.writeByte(0x62); // b
        this.writeByte(0x65); // e

        this.writeShort(100); // version
        this.writeShort(0); // flags
        this.writeShort(0); // flags

        // The final byte records the color transform: 1 for YCC, 2 for YCCK, 0 for anything else;
        // each loop runs its body once.
        switch (context.colorTransform) {
            case COLOR_YCC: {
                byte transform = 1;
                for (boolean break1$ = false; !break1$;) {
                    this.writeByte(transform);
                    break;
                }
            }
            break;

            case COLOR_YCCK: {
                byte transform = 2;
                for (boolean break2$ = false; !break2$;) {
                    this.writeByte(transform);
                    break;
                }
            }
            break;

            default: {
                byte transform = 0;
                for (boolean break3$ = false; !break3$;) {
                    this.writeByte(transform);
                    break;
                }
            }
            break;
        }
    }

    /** Write a huffman table to the stream */
    private void writeHuffmanTable(int tableSelector, boolean isAc) {
        // The DC table is fetched first and replaced by the AC table when isAc is set.
        HuffmanSpec huffmanTable = context.dcTables[tableSelector];

        if (isAc) {
            huffmanTable = context.acTables[tableSelector];
        }
        // Adding 0x10 puts the table class in the high nibble, so AC table 1 is written as 0x11
        // and DC table 1 as 0x01.
        tableSelector = ((isAc) ? (tableSelector + 0x10) : tableSelector);

        if (huffmanTable == null) {
            context.checkLimit(Constants.HUFFMAN_TABLE_NAME.getText(), tableSelector);
        }

        // The ready flag keeps later scans from emitting the same table again.
        if (!huffmanTable.isReady()) {
            this.writeMarker(Bounds.DHT);

            int tableSize = 0;
            // Counts are read from slots 1 to 16, one per code length, and masked to unsigned;
            // their sum is the number of symbol bytes that follow.
            for (int i = 1; i <= 16; i++) {
                byte value = huffmanTable.getCounts()[i];
                tableSize += value & 0xff;
            }

            int length = 2 + 1 // table index
                    + 16 // number of values per each length
                    + tableSize; // Huffman codes
            // Counts summing to 12 give 2 + 1 + 16 + 12 = 31.
            this.writeShort(length);
            this.writeByte(tableSelector);

            for (int i = 1; i <= 16; i++) {
                byte countForLength = huffmanTable.getCounts()[i];
                this.writeByte(countForLength & 0xff);
            }

            // Exactly tableSize symbols are copied from the buffer in stored order.
            for (int i = 0; i < tableSize; i++) {
                byte code = huffmanTable.getBuffer()[i];
                this.writeByte(code & 0xff);
            }

            huffmanTable.setReady(true);
        }
    }

    /** Begin the scan */
    private void writeScanHeader() {
        this.writeMarker(Bounds.SOS);
        int length = 2 // header length
                + 1 // number of components
                + 2 * context.scanComponentCount // component id + table index
                + 3; // start and end of spectral selection, successive approximation
        // Three components give 2 + 1 + 6 + 3 = 12.
        this.writeShort(length);

        this.writeByte(context.scanComponentCount);
        for (int i = 0; i < context.scanComponentCount; i++) {
            int scanIndex = context.scanComponentIndexes[i];
            this.writeByte(context.getComponents()[scanIndex].getId());
            int dcTableIndex = context.getComponents()[scanIndex].getDcTable();
            int acTableIndex = context.getComponents()[scanIndex].getAcTable();

            // In progressive mode the index of a table the pass does not use is written as 0: DC
            // passes clear the AC index, DC refinement passes clear both, and AC passes clear the
            // DC index.
            if (context.progressive) {
                if (context.spectralStart == 0) {
                    acTableIndex = 0;
                    if (context.successiveHigh != 0) {
                        dcTableIndex = 0;
                    }
                } else {
                    dcTableIndex = 0;
                }
            }

            // DC index in the high nibble, AC in the low: DC 1 and AC 1 give 0x11.
            this.writeByte((dcTableIndex << 4) + acTableIndex);
        }

        this.writeByte(context.spectralStart);
        this.writeByte(context.spectralEnd);
        // Successive-approximation high and low bits share one byte: high 1 and low 0 give 0x10.
        this.writeByte((context.successiveHigh << 4) + context.successiveLow);
    }
}
