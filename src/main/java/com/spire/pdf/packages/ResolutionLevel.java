/*
 * Reads a flags byte, the width and height of one block and a 32-bit maximum level. It then
 * decodes a single bitmap that holds maxLevel + 1 blocks side by side and cuts it into one bitmap
 * per level, which getBlocks returns. readHeader must run before getBlocks or getLevelCount return
 * anything but null or 0.
 */
package com.spire.pdf.packages;

public class ResolutionLevel extends SegmentBase {
    private int levelCount;
    private int blockHeight;
    private int blockWidth;
    private int maxLevel;
    private FlagsTemplateOption options;
    private BitUtils decoderTable;
    private Bitmap[] blocks;

    public Bitmap[] getBlocks() {
        return blocks;
    }

    public ResolutionLevel(LocalizedMessages receiveMessages) {
        super(receiveMessages);
        options = new FlagsTemplateOption();
        decoderTable = new BitUtils();
    }

    /**
     * Reads the header and decodes the blocks
     *
     */
    @Override
    public void readHeader() {
        // The flags byte comes before the dimensions in the stream, so it has to be read first.
        resetOptions();
        blockWidth = reader.readByte();
        blockHeight = reader.readByte();
        short[] bytes = new short[4];
        reader.readShorts(bytes);
        maxLevel = decoderTable.readInt32(bytes);
        // Rejects negative values and any total width past the int range. For example, maxLevel 9
        // and blockWidth 8 give a strip 80 pixels wide.
        if (maxLevel < 0 || blockWidth < 0 || blockHeight < 0
                || ((long) maxLevel + 1) * blockWidth > Integer.MAX_VALUE) {
            throw new IllegalStateException("Invalid pattern dictionary dimensions");
        }
        boolean codingTemplateID = (options.getValue("")) == 1;
        int templateID = options.getValue("HD_TEMPLATE");
        // When the flag is not 1, the statistics for the chosen template are reset and the
        // arithmetic decoder is started before decoding.
        if (!codingTemplateID) {
            arithDecoder.updateHistoryStats(templateID, null);
            arithDecoder.initDecoder();
        }
        short[] atX = new short[4];
        short[] atY = new short[4];
        // The first context pixel sits blockWidth columns to the left on the same row, which is
        // the matching pixel of the previous block. The other three offsets are fixed.
        atX[0] = (short) -(blockWidth);
        atY[0] = 0;
        atX[1] = -3;
        atY[1] = -1;
        atX[2] = 2;
        atY[2] = -2;
        atX[3] = -2;
        atY[3] = -2;
        levelCount = (maxLevel + 1);
        Bitmap superBlock =
                new Bitmap(
                        levelCount * blockWidth,
                        blockHeight,
                        arithDecoder,
                        contextStats,
                        bitSource
                        );
        // The bitmap is cleared to 0 before it is decoded.
        superBlock.fill(0);

        superBlock.decode(
                codingTemplateID,
                templateID,
                false,
                false,
                null,
                atX, atY,
                header.getReferenceCount() - 7);

        // split the super block into separate blocks
        Bitmap[] storage = new Bitmap[levelCount];
        int offset = 0;
        // Block k covers columns k*blockWidth up to (k+1)*blockWidth. For blockWidth 4 and three
        // levels, the offsets are 0, 4 and 8.
        for (int k = 0; k < levelCount; k++) {
            storage[k] = superBlock.getRegion(offset, 0, blockWidth, blockHeight);
            offset += blockWidth;
        }
        blocks = storage;

    }

    public int getLevelCount() {
        return levelCount;
    }

    private void resetOptions() {
        int pattern = reader.readByte();
        options.setFlags(pattern);
    }
}
