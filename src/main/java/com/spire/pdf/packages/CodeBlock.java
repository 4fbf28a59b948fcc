package com.spire.pdf.packages;

/**
 * One scan of a JPEG image (ITU T.81, B.2.3): the frame components it codes, given by their
 * indices in the frame header, and the spectral selection (Ss, Se) and successive approximation
 * (Ah, Al) of a progressive scan. A baseline scan covers coefficients 0 to 63 at full precision.
 * The encoder also keeps here the size in blocks of the scan's minimum coded unit and, for each
 * block of such a unit, the index of the component it belongs to.
 */
public class CodeBlock {
    /** Most blocks a minimum coded unit may hold (T.81, B.2.3). */
    private static final int MAX_BLOCKS = 10;

    /** The components of the scan, as indices in the frame header. */
    public int[] blockIndices;

    private byte spectralStart;
    /**
     * A scan built with the default constructor covers all coefficients, 0 to 63.
     */
    private byte spectralEnd = 63;
    private int approxHigh;
    private int approxLow;
    /**
     * Sized for the largest minimum coded unit, MAX_BLOCKS blocks.
     */
    private int[] indexArray = new int[MAX_BLOCKS];
    private int unitCols;
    private int unitRows;

    public CodeBlock() {
        // The default scan holds one component, index 0 in the frame header.
        this.blockIndices = new int[1];
    }

    public CodeBlock(byte spectralStart, byte spectralEnd, int approxHigh, int approxLow, int componentCount) {
        this(spectralStart, spectralEnd, approxHigh, approxLow, new int[componentCount]);
    }

    public CodeBlock(byte spectralStart, byte spectralEnd, int approxHigh, int approxLow, int[] components) {
        this.spectralStart = spectralStart;
        this.spectralEnd = spectralEnd;
        this.approxHigh = approxHigh;
        this.approxLow = approxLow;
        this.blockIndices = components;
    }

    public byte getSpectralStart() {
        return spectralStart;
    }

    public byte getSpectralEnd() {
        return spectralEnd;
    }

    public int getApproxHigh() {
        return approxHigh;
    }

    public int getApproxLow() {
        return approxLow;
    }

    /** For each block of a minimum coded unit, the index of its component. */
    public int[] getIndexArray() {
        return indexArray;
    }

    public void setIndexArray(int[] value) {
        indexArray = value;
    }

    /** Block columns of a minimum coded unit. */
    public int getHeightBlocks() {
        return unitCols;
    }

    public void setLevelCount2(int value) {
        unitCols = value;
    }

    /** Block rows of a minimum coded unit. */
    public int getWidthBlocks() {
        return unitRows;
    }

    public void setLevelCount3(int value) {
        unitRows = value;
    }

    /** Writes the scan header: SOS marker, length, component selectors, Ss, Se and Ah/Al. */
    public static void write(ShortBinaryWriter sw, ShapeRecord frame, CodeBlock scan) {
        sw.writeByte((byte) 0xFF);
        sw.writeByte((byte) 0xDA);
        // The length counts its own 2 bytes, the count byte, Ss, Se and Ah/Al, plus 2 bytes for
        // each component; three components give 12.
        sw.writeShort(6 + 2 * scan.blockIndices.length);
        sw.writeByte((byte) scan.blockIndices.length);
        for (int index : scan.blockIndices) {
            Band band = frame.getEntries()[index];
            sw.writeByte(band.getId());
            // The DC table id goes in the high four bits and the AC id in the low four; ids above
            // 15 keep only their low four bits.
            sw.writeByte((byte) ((band.getDcTableId() & 0x0F) << 4 | (band.getAcTableId() & 0x0F)));
        }
        sw.writeByte(scan.spectralStart);
        sw.writeByte(scan.spectralEnd);
        // Ah goes in the high four bits and Al in the low four, each cut to its low four bits.
        sw.writeByte((byte) ((scan.approxHigh & 0x0F) << 4 | (scan.approxLow & 0x0F)));
    }

    /**
     * Reads a scan header after its SOS marker. The table selectors go to the frame's bands;
     * a component the frame does not declare is an error.
     */
    public static CodeBlock read(BufferedByteReader sr, ShapeRecord frame) {
        int[] value = {0};
        // The segment length is skipped, since the header's size follows from the component count.
        sr.skip(2);
        sr.readUnsignedByte(value);
        int[] components = new int[value[0]];
        for (int i = 0; i < components.length; i++) {
            sr.readUnsignedByte(value);
            // Components are matched by id, not by position, so a scan may list them in a
            // different order from the frame.
            int index = findBand(frame, value[0]);
            sr.readUnsignedByte(value);
            Band band = frame.getEntries()[index];
            // These selectors are stored on the frame's own band, so a later scan naming the same
            // component replaces them.
            band.setDcTableId((byte) (value[0] >> 4));
            band.setAcTableId((byte) (value[0] & 0x0F));
            components[i] = index;
        }
        sr.readUnsignedByte(value);
        byte start = (byte) value[0];
        sr.readUnsignedByte(value);
        byte end = (byte) value[0];
        sr.readUnsignedByte(value);
        return new CodeBlock(start, end, value[0] >> 4, value[0] & 0x0F, components);
    }

    private static int findBand(ShapeRecord frame, int id) {
        Band[] bands = frame.getEntries();
        for (int i = 0; i < bands.length; i++) {
            // The id is a byte; masking compares it as 0 to 255 with the unsigned value read.
            if ((bands[i].getId() & 0xFF) == id) {
                return i;
            }
        }
        throw new IllegalStateException("JPEG scan names component " + id + ", which the frame does not declare");
    }
}
