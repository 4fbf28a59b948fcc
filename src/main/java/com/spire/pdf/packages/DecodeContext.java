package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

/**
 * What a JPEG decoder and its scan decoders share (ITU T.81): the input, the frame header, the
 * components of the current scan, the Huffman and quantization tables, the restart interval and
 * whether the frame is progressive, with the size of the current scan in minimum coded units.
 */
public class DecodeContext {
    private final BufferedByteReader reader;
    private final ResourceTable2 tileDefinitions;
    /**
     * These maps live as long as the context, so tables stay available from one scan to the next.
     */
    private final Dictionary<Integer, CodeDef> codeDefMap = new Dictionary<Integer, CodeDef>();
    private final Dictionary<Integer, QuantTable> contextFactoryMap = new Dictionary<Integer, QuantTable>();
    private ShapeRecord shape;
    private CodeBlock codeBlock;
    private ScanBandSpec indexStack;
    private boolean special;
    private boolean lastTile;
    private int restartInterval;
    private int tilesWide;
    private int tilesHigh;
    private int tileStride;
    private LookupTable4 lookupTable;

    /**
     * @param reader          the JPEG stream
     * @param tileDefinitions tables given apart from the stream (abbreviated format), or null
     */
    public DecodeContext(BufferedByteReader reader, ResourceTable2 tileDefinitions) {
        this.reader = reader;
        // Null where every table comes from the stream itself.
        this.tileDefinitions = tileDefinitions;
    }

    public BufferedByteReader getReader() {
        return reader;
    }

    public ResourceTable2 getTileDefinitions() {
        return tileDefinitions;
    }

    /** The Huffman tables by key (class in the high four bits, identifier in the low). */
    public Dictionary<Integer, CodeDef> getCodeDefMap() {
        // For example, class 1 with identifier 1 is key 0x11 = 17, and class 0 with identifier 0
        // is key 0.
        return codeDefMap;
    }

    /** The quantization tables by identifier. */
    public Dictionary<Integer, QuantTable> getContextFactoryMap() {
        return contextFactoryMap;
    }

    /** The frame header. */
    public ShapeRecord getShape() {
        return shape;
    }

    public void setShape(ShapeRecord value) {
        shape = value;
    }

    /** Whether the frame is progressive (SOF2). */
    public boolean isSpecial() {
        return special;
    }

    public void setSpecial(boolean value) {
        special = value;
    }

    public CodeBlock getCodeBlock() {
        return codeBlock;
    }

    /** Sets the current scan header, and the scan's components from the identifiers it names. */
    public void setCodeBlock(CodeBlock value) {
        codeBlock = value;
        // The frame header must be set first, since the components are looked up in it; a null
        // value throws.
        int[] ids = new int[value.blockIndices.length];
        for (int i = 0; i < ids.length; i++) {
            // blockIndices index the frame's components. The mask keeps the identifier within 0 to
            // 255, so a signed byte of -1 becomes 255.
            ids[i] = shape.getBands()[value.blockIndices[i]].getId() & 0xFF;
        }
        indexStack = new ScanBandSpec(ids);
    }

    /** The components of the current scan. */
    public ScanBandSpec getIndexStack() {
        return indexStack;
    }

    /** Sets whether the blocks of the scan are kept for later scans (a scan of some components, or progressive). */
    public void setLastTile(boolean value) {
        lastTile = value;
    }

    /** Minimum coded units between restart markers (DRI), 0 for none. */
    public int getRestartInterval() {
        return restartInterval;
    }

    public void setRestartInterval(int value) {
        restartInterval = value;
    }

    /** Minimum coded units across the current scan. */
    public int getTilesWide() {
        return tilesWide;
    }

    public void setTilesWide(int value) {
        tilesWide = value;
    }

    /** Minimum coded units down the frame. */
    public int getTilesHigh() {
        return tilesHigh;
    }

    public void setTilesHigh(int value) {
        tilesHigh = value;
    }

    /** The factor a scan's block rows are counted by: 1 in an interleaved scan, else the component's sampling factor. */
    public int getTileStride() {
        return tileStride;
    }

    public void setTileStride(int value) {
        tileStride = value;
    }

    public LookupTable4 getLookupTable() {
        return lookupTable;
    }

    public void setLookupTable(LookupTable4 value) {
        lookupTable = value;
    }
}
