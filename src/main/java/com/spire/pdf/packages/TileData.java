package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The state of a JPEG encoding that the tile encoder and its entropy coders share: the frame
 * header, the scans and the one being coded, the quantization and Huffman tables, the size of the
 * padded image in blocks, the blocks of a minimum coded unit, the restart interval and the bit
 * writer.
 */
public class TileData {
    /** The index of the scan being coded. */
    public int currentIndex;

    private ShapeRecord header;
    private List<CodeBlock> codeBlocks;
    private Dictionary<Byte, QuantTable> quantTables = new Dictionary<Byte, QuantTable>();
    /**
     * E.g. a table of class 1 with identifier 0 has the key 0x10, which is 16.
     */
    private Dictionary<Number, CodeDef> huffmanTables = new Dictionary<Number, CodeDef>();
    private int paddedWidth;
    private int paddedHeight;
    private int levelCount;
    private int level;
    private int restartInterval;
    private RateLimiter rateLimiter;

    /** Takes the restart interval of the settings. */
    public void configure(CodingParams source) {
        // The interval is copied once, so later changes to the settings are not seen here.
        restartInterval = source.getRestartInterval();
    }

    public ShapeRecord getHeader() {
        return header;
    }

    public void setHeader(ShapeRecord value) {
        header = value;
    }

    public List<CodeBlock> getCodeBlocks() {
        return codeBlocks;
    }

    public void setCodeBlocks(List<CodeBlock> value) {
        codeBlocks = value;
    }

    /** The scan being coded. */
    public CodeBlock getCurrentBlock() {
        // codeBlocks must be set first, and currentIndex must lie within it.
        return codeBlocks.get_Item(currentIndex);
    }

    /** The quantization tables by identifier. */
    public Dictionary<Byte, QuantTable> getContextTables() {
        return quantTables;
    }

    public void setBandContexts(Dictionary<Byte, QuantTable> value) {
        // The given map itself is kept, not a copy of it.
        quantTables = value;
    }

    /** The Huffman tables by key (class in the high four bits, identifier in the low). */
    public Dictionary<Number, CodeDef> getQuantTables() {
        return huffmanTables;
    }

    public void setMagnitudeContexts(Dictionary<Number, CodeDef> value) {
        huffmanTables = value;
    }

    /** The padded image width in blocks. */
    public int getBlockColumns() {
        // Counted in blocks, not pixels: e.g. 20 pixels in 8-pixel blocks give 3.
        return paddedWidth;
    }

    public void setPaddedWidth(int value) {
        paddedWidth = value;
    }

    /** The padded image height in blocks. */
    public int getBlockRows() {
        return paddedHeight;
    }

    public void setPaddedHeight(int value) {
        paddedHeight = value;
    }

    /** The number of blocks in a minimum coded unit of the scan being coded. */
    public int getLevelCount() {
        return levelCount;
    }

    public void setLevelCount(int value) {
        levelCount = value;
    }

    /** The number of rows of minimum coded units of the scan being coded. */
    public int getLevel() {
        return level;
    }

    public void setLevel(int value) {
        level = value;
    }

    public int getRestartInterval() {
        return restartInterval;
    }

    public RateLimiter getRateLimiter() {
        return rateLimiter;
    }

    public void setRateLimiter(RateLimiter value) {
        rateLimiter = value;
    }
}
