/*
 * Adapts between the library's PointMapping chain and JJ2000 in both directions. This class is a
 * PointMapping whose calls go to an InvCompTransf, and the nested Source is a BlkImgDataSrc whose
 * calls go back to the wrapped PointMapping. A data request therefore runs from the caller into
 * the transform, through Source to the source stage and back. At each crossing, TileDecoder4
 * converts the blocks between ColorOutput and DataBlk. Tile moves run down the same chain, so the
 * transform and its source change tile together.
 */
package com.spire.pdf.packages;

import java.awt.Point;

import jj2000.j2k.image.BlkImgDataSrc;
import jj2000.j2k.image.DataBlk;
import jj2000.j2k.image.invcomptransf.InvCompTransf;

/**
 * The JPEG 2000 inverse component transform stage (J2kDecoder's color space stage over the
 * converted wavelet output): hands on to the served JJ2000 transform (InvCompTransf,
 * jai-imageio-jpeg2000), which undoes the reversible (RCT) or irreversible (ICT) component
 * transform of each tile that the settings name, and gives the components at their bit depths in
 * the image. The sizes and tiles are its source's. ({@link ComponentRenderer} gives the bit depths
 * of the transformed domain.)
 */
public class ComponentRenderer2 extends ImageDataAdapter implements PointMapping {

    /**
     * Built once over Source; each call this class overrides is answered by it.
     */
    private final InvCompTransf transform;

    /**
     * bitDepths are the components' bit depths in the image; pl holds the decoder's options, of
     * which the served transform takes none.
     */
    public ComponentRenderer2(PointMapping source, DecodingSpec decSpec, int[] bitDepths, Pipeline pl) {
        super(source);
        // decSpec.specs gives the transform its per-tile choice of transform, and bitDepths its
        // output depths; it reaches the source only through the Source adapter.
        this.transform = new InvCompTransf(new Source(source), decSpec.specs, bitDepths);
    }

    @Override
    public int getIndex(int component) {
        // The transform answers from the image depths it was built with, not from the source's own
        // ranges.
        return transform.getNomRangeBits(component);
    }

    @Override
    public int mapIndex(int component) {
        // The transform asks Source, which asks the wrapped source's mapIndex, so the fixed point
        // passes through unchanged.
        return transform.getFixedPoint(component);
    }

    @Override
    public ColorOutput applyTo(ColorOutput block, int component) {
        // getInternCompData may hand back the transform's own buffer; the result is converted back
        // with block passed as the target.
        return TileDecoder4.toBlock(transform.getInternCompData(TileDecoder4.toDataBlk(block, null), component), block);
    }

    @Override
    public ColorOutput applyInverseTo(ColorOutput block, int component) {
        // getCompData copies the transformed samples into the block rather than sharing a buffer.
        return TileDecoder4.toBlock(transform.getCompData(TileDecoder4.toDataBlk(block, null), component), block);
    }

    @Override
    public void storeWords(int x, int y) {
        // The transform passes the move on to Source, which calls the source's storeWords, so the
        // whole chain moves to tile (x, y).
        transform.setTile(x, y);
    }

    @Override
    public void reset() {
        // Runs down the chain like storeWords, through Source to the source's reset.
        transform.nextTile();
    }

    /** The library's image data as the served transform's source. */
    static class Source implements BlkImgDataSrc {

        /**
         * The stage below; Source keeps no state of its own, so each answer is the source's at the
         * time of the call.
         */
        private final PointMapping src;

        Source(PointMapping src) {
            this.src = src;
        }

        @Override
        public int getFixedPoint(int c) {
            return src.mapIndex(c);
        }

        @Override
        public DataBlk getInternCompData(DataBlk blk, int c) {
            // The transform's DataBlk becomes a block for the source's applyTo, and the answer is
            // written back into a DataBlk with blk passed along.
            return TileDecoder4.toDataBlk(src.applyTo(TileDecoder4.toBlock(blk, null), c), blk);
        }

        @Override
        public DataBlk getCompData(DataBlk blk, int c) {
            return TileDecoder4.toDataBlk(src.applyInverseTo(TileDecoder4.toBlock(blk, null), c), blk);
        }

        @Override
        public int getTileWidth() {
            // Each size, origin and count query below goes to one fixed PointMapping method under
            // that method's own name; any change on either side must keep these pairings.
            return src.getBlockSize();
        }

        @Override
        public int getTileHeight() {
            return src.getChecksum();
        }

        @Override
        public int getNomTileWidth() {
            return src.getRounds();
        }

        @Override
        public int getNomTileHeight() {
            return src.getPosition();
        }

        @Override
        public int getImgWidth() {
            return src.getBufferSize();
        }

        @Override
        public int getImgHeight() {
            return src.getCounter();
        }

        @Override
        public int getNumComps() {
            return src.getIvLength();
        }

        @Override
        public int getCompSubsX(int c) {
            return src.readWord(c);
        }

        @Override
        public int getCompSubsY(int c) {
            return src.substitute(c);
        }

        @Override
        public int getTileCompWidth(int t, int c) {
            return src.xorWords(t, c);
        }

        @Override
        public int getTileCompHeight(int t, int c) {
            return src.combine(t, c);
        }

        @Override
        public int getCompImgWidth(int c) {
            return src.shiftLeft(c);
        }

        @Override
        public int getCompImgHeight(int c) {
            return src.shiftRight(c);
        }

        @Override
        public int getNomRangeBits(int c) {
            return src.getIndex(c);
        }

        @Override
        public void setTile(int x, int y) {
            src.storeWords(x, y);
        }

        @Override
        public void nextTile() {
            src.reset();
        }

        @Override
        public Point getTile(Point p) {
            // The source's encryptBlock is called with null, and its result is turned into a Point
            // with p passed along.
            return RunLengthDecoder.Source.toPoint(src.encryptBlock(null), p);
        }

        @Override
        public int getTileIdx() {
            return src.getState();
        }

        @Override
        public int getTilePartULX() {
            return src.getKeyLength();
        }

        @Override
        public int getTilePartULY() {
            return src.getMode();
        }

        @Override
        public int getCompULX(int c) {
            return src.mixWord(c);
        }

        @Override
        public int getCompULY(int c) {
            return src.lookupSbox(c);
        }

        @Override
        public int getImgULX() {
            return src.getOffset();
        }

        @Override
        public int getImgULY() {
            return src.getStatus();
        }

        @Override
        public Point getNumTiles(Point p) {
            // Same pattern as getTile, through the source's decryptBlock.
            return RunLengthDecoder.Source.toPoint(src.decryptBlock(null), p);
        }

        @Override
        public int getNumTiles() {
            return src.getFlags();
        }
    }
}
