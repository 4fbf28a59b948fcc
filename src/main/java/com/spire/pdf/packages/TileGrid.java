/*
 * Splits the image of a single-tile source mapping into a grid of tiles and exposes one current
 * tile at a time. The constructor fixes the region offset, tile origin, tile size and the
 * resulting column and row counts. storeWords selects a tile and caches its start and size for
 * each component, and reset walks the tiles in row-major order. applyTo, applyInverseTo and the
 * per-component accessors read those caches, so a tile must be selected first. Block transforms
 * are shifted into the source's coordinates, delegated to the source, and shifted back.
 */
package com.spire.pdf.packages;

public class TileGrid extends BaseStream implements PointMapping  {

    private PointMapping source = null;
    private int regionX;
    private int regionY;
    private int originX;
    private int originY;
    private int tileWidth;
    private int tileHeight;
    private int columnCount;
    private int rowCount;
    private int currentColumn;
    private int currentRow;
    private int blockWidth;
    private int blockHeight;
    private int[] blockXEnds = null;
    private int[] blockYOffsets = null;
    private int[] blockXStarts = null;
    private int[] blockYStarts = null;

    @Override
    public int getRounds() {
        return tileWidth;
    }

    @Override
    public ColorOutput applyInverseTo(ColorOutput block, int component) {
        if (block.x < 0 || block.y < 0 ||
                block.width > blockXEnds[component] || block.height > blockYOffsets[component])
            throw new RuntimeException(TextCodec.decodeText(""));

        int ox = (int) Math.ceil((double) regionX / source.readWord(component));
        int oy = (int) Math.ceil((double) regionY / source.substitute(component));

        block.x -= ox;
        block.y -= oy;
        block = source.applyInverseTo(block, component);
        block.x += ox;
        block.y += oy;
        return block;
    }

    @Override
    public String toString() {
        return RecordHeader2.transformString("") + source + "\n" + getFlags() + TextCodec.decodeText("") +
                tileWidth + RecordHeader2.transformString("") + tileHeight;
    }

    @Override
    public int getKeyLength() {
        return originX;
    }

    @Override
    public int getOffset() {
        return regionX;
    }

    public TileGrid(PointMapping src, int ax, int ay, int px, int py, int nw, int nh) {
        super(src);
        source = src;
        regionX = ax;
        regionY = ay;
        originX = px;
        originY = py;
        tileWidth = nw;
        tileHeight = nh;

        // The source must describe exactly one tile at offset zero, since this grid supplies all
        // the tiling.
        if (src.getFlags() != 1)
            throw new RuntimeException(TextCodec.decodeText(""));
        if (src.getOffset() != 0 || src.getStatus() != 0)
            throw new RuntimeException(RecordHeader2.transformString(""));
        if (regionX < 0 || regionY < 0 || originX < 0 || originY < 0 ||
                tileWidth < 0 || tileHeight < 0 || originX > regionX || originY > regionY)
            throw new RuntimeException(TextCodec.decodeText(""));

        // A zero tile size means one tile spanning from the origin to the image's far edge, e.g.
        // regionX 10, buffer size 90 and originX 0 give tileWidth 100.
        if (tileWidth == 0)
            tileWidth = regionX + src.getBufferSize() - originX;
        if (tileHeight == 0)
            tileHeight = regionY + src.getCounter() - originY;

        // Moves the origin forward by whole tiles so the region start lies inside the first tile:
        // regionX 100, originX 0 and tileWidth 64 give 100 / 64 = 1, so originX becomes 64.
        if (regionX - originX >= tileWidth)
            originX += ((regionX - originX) / tileWidth) * tileWidth;
        if (regionY - originY >= tileHeight)
            originY += ((regionY - originY) / tileHeight) * tileHeight;

        if (regionX - originX >= tileWidth || regionY - originY >= tileHeight) {
            Diagnostics.getInstance().write(1, RecordHeader2.transformString("") +
            originX + "" + originY + TextCodec.decodeText("") + RecordHeader2.transformString(""));
        }

        // The counts use ceiling division of the region's far edge by the tile size, so a partial
        // last tile still counts.
        columnCount = (int) Math.ceil((double) (regionX + src.getBufferSize()) / tileWidth);
        rowCount = (int) Math.ceil((double) (regionY + src.getCounter()) / tileHeight);
    }

    @Override
    public int xorWords(int tileIdx, int component) {
        // Only the selected tile's sizes are cached, so any other tile index is rejected.
        if (tileIdx != getState())
            throw new RuntimeException(TextCodec.decodeText(""));
        return blockXEnds[component];
    }

    @Override
    public int getFlags() {
        return columnCount * rowCount;
    }

    public ImageTile getOffset(ImageTile truncOff) {
        // Reuses the caller's object when one is given; the current-tile and tile-count accessors
        // follow the same pattern.
        if (truncOff != null) {
            truncOff.x = originX;
            truncOff.y = originY;
            return truncOff;
        }
        else {
            return new ImageTile(originX, originY);
        }

    }

    @Override
    public int mixWord(int component) {
        return blockXStarts[component];
    }

    @Override
    public void reset() {
        // Advances to the next column on this row, or to column 0 of the next row, and throws
        // EndOfLayoutException past the last tile instead of wrapping.
        if (currentColumn == columnCount - 1 && currentRow == rowCount - 1)
            throw new EndOfLayoutException();
        if (currentColumn < columnCount - 1)
            storeWords(currentColumn + 1, currentRow);
        else
            storeWords(0, currentRow + 1);
    }

    @Override
    public int combine(int tileIdx, int component) {
        if (tileIdx != getState())
            throw new RuntimeException(RecordHeader2.transformString(""));
        return blockYOffsets[component];
    }

    @Override
    public int getPosition() {
        return tileHeight;
    }

    @Override
    public int getBlockSize() {
        return blockWidth;
    }

    @Override
    public int getMode() {
        return originY;
    }

    @Override
    public ImageTile decryptBlock(ImageTile tileNumOut) {
        if (tileNumOut != null) {
            tileNumOut.x = columnCount;
            tileNumOut.y = rowCount;
            return tileNumOut;
        }
        else {
            return new ImageTile(columnCount, rowCount);
        }

    }

    @Override
    public int getStatus() {
        return regionY;
    }

    @Override
    public int mapIndex(int component) {
        return source.mapIndex(component);
    }

    @Override
    public ImageTile encryptBlock(ImageTile tileOut) {
        if (tileOut != null) {
            tileOut.x = currentColumn;
            tileOut.y = currentRow;
            return tileOut;
        }
        else {
            return new ImageTile(currentColumn, currentRow);
        }

    }

    @Override
    public void storeWords(int column, int row) {
        if (column < 0 || row < 0 || column >= columnCount || row >= rowCount) {
            throw new RuntimeException(TextCodec.decodeText(""));
        }
        int tx0, tx1, ty0, ty1, nCompCoworlds;
        currentColumn = column;
        currentRow = row;
        // The first column and row start at the region offset rather than at the grid line, and
        // the last ones end at the image's far edge, so edge tiles are clipped.
        tx0 = ((column != 0) ? (originX + column * tileWidth) : regionX);
        ty0 = ((row != 0) ? (originY + row * tileHeight) : regionY);
        tx1 = ((column != columnCount - 1) ? (originX + ((column + 1) * tileWidth)) :
                regionX + source.getBufferSize());
        ty1 = ((row != rowCount - 1) ? (originY + ((row + 1) * tileHeight)) :
                regionY + source.getCounter());
        blockWidth = tx1 - tx0;
        blockHeight = ty1 - ty0;
        // The cache arrays are sized by the source's getIvLength on the first call and are reused
        // for later tiles.
        nCompCoworlds = source.getIvLength();
        if (blockXEnds == null)
            blockXEnds = new int[nCompCoworlds];
        if (blockYOffsets == null)
            blockYOffsets = new int[nCompCoworlds];
        if (blockXStarts == null)
            blockXStarts = new int[nCompCoworlds];
        if (blockYStarts == null)
            blockYStarts = new int[nCompCoworlds];
        // Converts canvas bounds to component coordinates by ceiling division with the component's
        // readWord and substitute factors, and blockXEnds and blockYOffsets hold sizes, not ends:
        // tx0 65, tx1 128 and factor 2 give start 33 and size 64 - 33 = 31.
        for (int c = 0; c < nCompCoworlds; c++) {
            blockXStarts[c] = (int) Math.ceil((double) tx0 / source.readWord(c));
            blockYStarts[c] = (int) Math.ceil((double) ty0 / source.substitute(c));
            blockXEnds[c] = (int) Math.ceil((double) tx1 / source.readWord(c)) -
                    blockXStarts[c];
            blockYOffsets[c] = (int) Math.ceil((double) ty1 / source.substitute(c)) -
                    blockYStarts[c];
        }
    }

    @Override
    public int getChecksum() {
        return blockHeight;
    }

    @Override
    public ColorOutput applyTo(ColorOutput block, int component) {
        // Rejects a block with a negative position, or one wider or taller than the current tile's
        // component size.
        if (block.x < 0 || block.y < 0 ||
                block.width > blockXEnds[component] || block.height > blockYOffsets[component])
            throw new RuntimeException(RecordHeader2.transformString(""));

        int ox = (int) Math.ceil((double) regionX / source.readWord(component));
        int oy = (int) Math.ceil((double) regionY / source.substitute(component));

        // Shifts by the region offset scaled to component space, so the source sees its own
        // coordinates, then restores the offset on the result.
        block.x -= ox;
        block.y -= oy;
        block = source.applyTo(block, component);
        block.x += ox;
        block.y += oy;
        return block;
    }

    @Override
    public int getState() {
        // The tile index runs in row-major order: with 5 columns, row 1 column 2 gives 7.
        return currentRow * columnCount + currentColumn;
    }

    @Override
    public int lookupSbox(int component) {
        return blockYStarts[component];
    }
}
