/*
 * Collects pixel rectangles into a TileEncoder's sample planes. Once the pixel count in rowCount
 * reaches the area of the image bounds, it pads the planes out to whole blocks and writes the tile
 * through the ShortBinaryWriter. Only decrypt works; encrypt and decodeInts throw
 * NotSupportedException2.
 */
package com.spire.pdf.packages;

public class BlockImageDecoder implements CipherHandler {
    private final ShortBinaryWriter context;
    private CodingParams options;
    private Rect data = new Rect();
    private final DataType layout;
    /**
     * Counts pixels, not rows, copied so far across all decrypt calls.
     */
    private int rowCount;
    private TileEncoder output;

    @Override
    public void decrypt(Rect other, byte[] p1, BlockOptions p2, BlockOptions p3) {
        for (int r = other.getTop(); r < other.getBottom(); r++) {
            for (int c = other.getLeft(); c < other.getRight(); c++) {
                // Source samples are interleaved per pixel, and the target index is r times the
                // stride getBlockColumns*BLOCK_SIZE plus c, so with a stride of 16 the pixel at
                // row 2, column 3 lands at 35.
                for (int i = 0; i < layout.getSizeCount(); i++) {
                    // copy the raw sample into the tile buffer
                    output.getSamples()[i][((r * output.getTile().getBlockColumns() * CodecConstants.BLOCK_SIZE) + c)] = (short) (p1[layout.getSizeCount() * (other.getWidth() * (r - other.getTop()) + c) + i] & 0xFF);
                }
                rowCount++;
            }
        }

        // The test is exact equality, so the padding and the write happen on the single call that
        // brings the count to the area.
        if (rowCount == data.getWidth() * data.getHeight()) {
            //right boundry
            for (int r = 0; r < data.getHeight(); r++) {
                // Each padding column copies the last real column of its row; this runs before
                // bottom padding so the copied last row already carries these columns.
                for (int c = data.getRight(); c < output.getTile().getBlockColumns() * CodecConstants.BLOCK_SIZE; c++) {
                    for (int i = 0; i < layout.getSizeCount(); i++) {
                        output.getSamples()[i][(r * output.getTile().getBlockColumns() * CodecConstants.BLOCK_SIZE) + c] = (short) (output.getSamples()[i][(r * output.getTile().getBlockColumns() * CodecConstants.BLOCK_SIZE) + data.getRight() - 1]);
                    }
                }
            }

            //bottom boundry
            for (int r = data.getBottom(); r < output.getTile().getBlockRows() * CodecConstants.BLOCK_SIZE; r++) {
                // Each padding row gets a whole stride-long copy of the last real row.
                for (int i = 0; i < layout.getSizeCount(); i++) {
                    System.arraycopy(output.getSamples()[i], (data.getBottom() - 1) * CodecConstants.BLOCK_SIZE * output.getTile().getBlockColumns(), output.getSamples()[i], r * CodecConstants.BLOCK_SIZE * output.getTile().getBlockColumns(), CodecConstants.BLOCK_SIZE * output.getTile().getBlockColumns());
                }
            }

            finishTiles();
        }
    }

    @Override
    public void encrypt(Rect colorspace, byte[] dest, BlockOptions map, BlockOptions map1, CodecContext codecContext) {
        throw new NotSupportedException2();
    }

    public void decodeInts(Rect map, int[] imageData, BlockOptions map1, BlockOptions map2) {
        throw new NotSupportedException2();
    }

    public BlockImageDecoder(
            ShortBinaryWriter context,
            CodingParams options,
            BitmapSurface bb,
            DataType dt,
            TileEncoder enc
    ) {
        this.context = context;
        this.options = options;
        layout = dt;
        rowCount = 0;
        bb.getBounds().CloneTo(data);
        if (this.options == null)
            this.options = new CodingParams();
        output = enc;
    }

    /**
     * Writes each context quant table, then the tile header, then the encoded samples, in that
     * order on the same writer.
     */
    private void finishTiles() {
        for (QuantTable app : output.getTile().getContextTables().getValues()) {
            QuantTable.applyTo(context, new QuantTable[]{app});
        }
        ShapeRecord.write(context, output.getTile().getHeader());
        output.encode(context);
    }
}
