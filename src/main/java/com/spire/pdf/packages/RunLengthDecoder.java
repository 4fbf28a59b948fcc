/*
 * Adapts a JJ2000 InverseWT to the FilterDecoder interface. The constructor wraps the
 * TileDataSource in the nested Source, and the library pulls code-blocks through that Source.
 * Every override forwards to one InverseWT getter or setter under this package's method names.
 * Blocks and tiles cross between the two sides through TileDecoder4's conversions, ColorOutput to
 * and from DataBlk and ImageTile to and from Point. Source keeps an identity map from each library
 * subband to this package's Block. The map is filled when the transform asks for the subband tree
 * of a tile-component and emptied when the tile changes, so a code-block request resolves only for
 * a tree already handed out.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.util.IdentityHashMap;
import java.util.Map;

import jj2000.j2k.image.DataBlk;
import jj2000.j2k.wavelet.synthesis.CBlkWTDataSrcDec;
import jj2000.j2k.wavelet.synthesis.InverseWT;
import jj2000.j2k.wavelet.synthesis.SubbandSyn;

/**
 * The JPEG 2000 inverse wavelet transform of whole tile-components (FilterDecoder's instance):
 * hands on to the served JJ2000 transform (InverseWT.createInstance, the full-page InvWTFull of
 * jai-imageio-jpeg2000), which reads the dequantized code-blocks from the library's source
 * ({@link TileDataSource}) and gives the reconstructed components as library image data.
 */
public class RunLengthDecoder extends FilterDecoder {

    /**
     * Created once in the constructor over the same source the superclass receives; the tile and
     * resolution state it uses lives inside it.
     */
    private final InverseWT transform;

    /** decSpec is the header decoder's {@link DecodingSpec}, whose served settings the transform reads. */
    public RunLengthDecoder(TileDataSource src, FilterChain2 decSpec) {
        super(src, decSpec);
        // The cast requires decSpec to be a DecodingSpec, otherwise the constructor throws
        // ClassCastException; its specs field supplies the transform's decoding settings.
        this.transform = InverseWT.createInstance(new Source(src), ((DecodingSpec) decSpec).specs);
    }

    @Override
    public void setLevel(int level) {
        // The superclass is updated first, then the transform's image resolution level, which
        // keeps the two in step.
        super.setLevel(level);
        transform.setImgResLevel(level);
    }

    @Override
    public boolean matches(int tile, int component) {
        // A tile-component matches when the transform reports its wavelet filters as reversible.
        return transform.isReversible(tile, component);
    }

    @Override
    public int getComponentValue(int component) {
        return transform.getNomRangeBits(component);
    }

    @Override
    public int computeSize(int component) {
        return transform.getFixedPoint(component);
    }

    @Override
    public int mapIndex(int component) {
        // Gives the same value as computeSize: the transform's fixed-point bit count for the
        // component.
        return computeSize(component);
    }

    @Override
    public ColorOutput applyTo(ColorOutput block, int component) {
        // The block is turned into a new DataBlk (null target) and filled by the transform's
        // internal-buffer read. The result is then turned back into a ColorOutput, with the
        // caller's block passed along.
        return TileDecoder4.toBlock(transform.getInternCompData(TileDecoder4.toDataBlk(block, null), component), block);
    }

    @Override
    public ColorOutput applyInverseTo(ColorOutput block, int component) {
        // Differs from applyTo only in using the copying read, getCompData, where applyTo uses the
        // internal-buffer read.
        return TileDecoder4.toBlock(transform.getCompData(TileDecoder4.toDataBlk(block, null), component), block);
    }

    @Override
    public void reset() {
        // Moves the transform on to its next tile. Source.nextTile and Source.setTile are the
        // places where the subband map is emptied on such moves.
        transform.nextTile();
    }

    @Override
    public int getBlockSize() {
        return transform.getTileWidth();
    }

    @Override
    public int readWord(int component) {
        return transform.getCompSubsX(component);
    }

    @Override
    public int mixWord(int component) {
        return transform.getCompULX(component);
    }

    @Override
    public int getRounds() {
        return transform.getNomTileWidth();
    }

    @Override
    public int lookupSbox(int component) {
        return transform.getCompULY(component);
    }

    @Override
    public int substitute(int component) {
        return transform.getCompSubsY(component);
    }

    @Override
    public int getState() {
        return transform.getTileIdx();
    }

    @Override
    public int shiftLeft(int component) {
        return transform.getCompImgWidth(component);
    }

    @Override
    public int shiftRight(int component) {
        return transform.getCompImgHeight(component);
    }

    @Override
    public ImageTile encryptBlock(ImageTile tile) {
        // The transform writes the current tile's indices into a new Point, and
        // TileDecoder4.setTile stores them into the given tile.
        return TileDecoder4.setTile(tile, transform.getTile(null));
    }

    @Override
    public ImageTile decryptBlock(ImageTile tile) {
        // Same path as encryptBlock, but the Point carries the number of tiles across and down.
        return TileDecoder4.setTile(tile, transform.getNumTiles(null));
    }

    @Override
    public int getKeyLength() {
        return transform.getTilePartULX();
    }

    @Override
    public int combine(int tile, int component) {
        return transform.getTileCompHeight(tile, component);
    }

    @Override
    public int getIvLength() {
        return transform.getNumComps();
    }

    @Override
    public int getStatus() {
        return transform.getImgULY();
    }

    @Override
    public int getBufferSize() {
        return transform.getImgWidth();
    }

    @Override
    public int getChecksum() {
        return transform.getTileHeight();
    }

    @Override
    public int xorWords(int tile, int component) {
        return transform.getTileCompWidth(tile, component);
    }

    @Override
    public int getPosition() {
        return transform.getNomTileHeight();
    }

    @Override
    public int getCounter() {
        return transform.getImgHeight();
    }

    @Override
    public int getMode() {
        return transform.getTilePartULY();
    }

    @Override
    public int getFlags() {
        return transform.getNumTiles();
    }

    @Override
    public int getOffset() {
        return transform.getImgULX();
    }

    @Override
    public void storeWords(int x, int y) {
        // Selects tile (x, y) in the transform. When the library passes the call on to
        // Source.setTile, every mapped subband is dropped as well.
        transform.setTile(x, y);
    }

    @Override
    public int getIndex(int component) {
        // Delegates to getComponentValue, so it also reports the nominal range bits.
        return getComponentValue(component);
    }

    /**
     * The library's dequantized code-blocks as the served transform's source: the
     * multi-resolution data and the code-blocks, with the subband trees of the library's source
     * given as the served subbands they stand for ({@link TileDecoder4.Band}).
     */
    static class Source implements CBlkWTDataSrcDec {

        /**
         * This package's data that the library reads; each of Source's query methods calls one
         * method of this object.
         */
        private final TileDataSource src;

        /** The library's subbands of the trees given so far, by the served subbands. */
        private final Map<SubbandSyn, Block> blocks = new IdentityHashMap<SubbandSyn, Block>();

        Source(TileDataSource src) {
            this.src = src;
        }

        /**
         * Registers the block under its library subband, then recurses into all four children when
         * it has any, so every node of the tree can be looked up later. The cast requires each
         * node to be a TileDecoder4.Band.
         */
        private void addBlocks(Block block) {
            blocks.put(((TileDecoder4.Band) block).subband, block);
            if (block.hasChildren) {
                addBlocks(block.approximation);
                addBlocks(block.horizontalDetail);
                addBlocks(block.verticalDetail);
                addBlocks(block.diagonalDetail);
            }
        }

        @Override
        public SubbandSyn getSynSubbandTree(int t, int c) {
            // Builds the tree for tile t and component c from the source and registers all of its
            // nodes before the root's library subband goes to the transform. A later code-block
            // request for any of these subbands then finds its Block in the map.
            Block root = src.createSegment(t, c);
            addBlocks(root);
            return ((TileDecoder4.Band) root).subband;
        }

        @Override
        public DataBlk getCodeBlock(int c, int m, int n, SubbandSyn sb, DataBlk blk) {
            // blocks.get returns null for a subband that has not been registered since the last
            // tile change. A null blk is passed on as null; otherwise it is converted first and
            // then given to toDataBlk as the target.
            ColorOutput block = src.transformPoint(c, m, n, blocks.get(sb), blk == null ? null : TileDecoder4.toBlock(blk, null));
            return TileDecoder4.toDataBlk(block, blk);
        }

        @Override
        public DataBlk getInternCodeBlock(int c, int m, int n, SubbandSyn sb, DataBlk blk) {
            // Same as getCodeBlock, but through transformChecked, for the library's
            // internal-buffer read.
            ColorOutput block = src.transformChecked(c, m, n, blocks.get(sb), blk == null ? null : TileDecoder4.toBlock(blk, null));
            return TileDecoder4.toDataBlk(block, blk);
        }

        @Override
        public int getNomRangeBits(int c) {
            return src.lookupCode(c);
        }

        @Override
        public int getFixedPoint(int c) {
            return src.mapCode(c);
        }

        @Override
        public int getCbULX() {
            return src.getSourceDepth();
        }

        @Override
        public int getCbULY() {
            return src.getPrecinctCount();
        }

        @Override
        public int getTileWidth(int rl) {
            return src.readLength(rl);
        }

        @Override
        public int getTileHeight(int rl) {
            return src.readOffset(rl);
        }

        @Override
        public int getNomTileWidth() {
            return src.getFlags();
        }

        @Override
        public int getNomTileHeight() {
            return src.getIndex();
        }

        @Override
        public int getImgWidth(int rl) {
            return src.readSymbol(rl);
        }

        @Override
        public int getImgHeight(int rl) {
            return src.readRun(rl);
        }

        @Override
        public int getNumComps() {
            return src.readHeader();
        }

        @Override
        public int getCompSubsX(int c) {
            return src.readIndex(c);
        }

        @Override
        public int getCompSubsY(int c) {
            return src.readSegment(c);
        }

        @Override
        public int getTileCompWidth(int t, int c, int rl) {
            return src.encodeTriple(t, c, rl);
        }

        @Override
        public int getTileCompHeight(int t, int c, int rl) {
            return src.findTriple(t, c, rl);
        }

        @Override
        public int getCompImgWidth(int c, int rl) {
            return src.encodeRun(c, rl);
        }

        @Override
        public int getCompImgHeight(int c, int rl) {
            return src.encodePair(c, rl);
        }

        @Override
        public void setTile(int x, int y) {
            // The map is cleared before the source moves, so no subband of the previous tile can
            // resolve to an old Block.
            blocks.clear();
            src.setLimits(x, y);
        }

        @Override
        public void nextTile() {
            blocks.clear();
            src.resetState();
        }

        @Override
        public Point getTile(Point p) {
            // The current tile's indices, read from the ImageTile the source returns.
            return toPoint(src.transform(null), p);
        }

        @Override
        public int getTileIdx() {
            return src.getBitCount();
        }

        @Override
        public int getResULX(int c, int rl) {
            return src.writePair(c, rl);
        }

        @Override
        public int getResULY(int c, int rl) {
            return src.writeRange(c, rl);
        }

        @Override
        public int getImgULX(int rl) {
            return src.readCount(rl);
        }

        @Override
        public int getImgULY(int rl) {
            return src.readLiteral(rl);
        }

        @Override
        public int getTilePartULX() {
            return src.getSize();
        }

        @Override
        public int getTilePartULY() {
            return src.getCapacity();
        }

        @Override
        public Point getNumTiles(Point p) {
            // The tile counts across and down, carried in the x and y of an ImageTile.
            return toPoint(src.transformInverse(null), p);
        }

        @Override
        public int getNumTiles() {
            return src.getMaxValue();
        }

        /**
         * Fills p when it is given, so the caller can reuse a Point; otherwise a new Point is
         * allocated. Only the tile's x and y are read.
         */
        static Point toPoint(ImageTile tile, Point p) {
            if (p == null) {
                return new Point(tile.x, tile.y);
            }
            p.x = tile.x;
            p.y = tile.y;
            return p;
        }
    }
}
