package com.spire.pdf.packages;

import java.awt.Point;
import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Map;

import jj2000.j2k.codestream.reader.BitstreamReaderAgent;
import jj2000.j2k.image.DataBlk;
import jj2000.j2k.image.DataBlkFloat;
import jj2000.j2k.image.DataBlkInt;
import jj2000.j2k.wavelet.synthesis.SubbandSyn;

/**
 * The JPEG 2000 bit stream reader (J2kDecoder's tile decoder): hands on to the served JJ2000 reader
 * (BitstreamReaderAgent, jai-imageio-jpeg2000), which reads the tile-part headers and the packets
 * and gives the coded code-blocks to the entropy decoder. As the library's multi-resolution data
 * ({@link ComputeBase}) it gives the image, tile and component sizes, and each tile-component's
 * subband tree as {@link Block}s ({@link Band}, which keeps the served subband it stands for).
 */
public class TileDecoder4 implements ComputeBase {

    /** The served reader. */
    public final BitstreamReaderAgent agent;

    /** The subband trees of the tile bandsTile given so far, by their served roots. */
    private final Map<SubbandSyn, Band> bands = new IdentityHashMap<SubbandSyn, Band>();

    /**
     * -1 matches no tile, so the first createSegment starts with an empty cache.
     */
    private int bandsTile = -1;

    public TileDecoder4(BitstreamReaderAgent agent) {
        this.agent = agent;
    }

    /**
     * Reads the tile-part headers of the codestream at the reader's position with the served
     * reader. Its options (resolution level, rate, parsing) are the served read parameters that
     * the header decoder holds; cdstrInfo asks for the header information to be logged.
     */
    public static TileDecoder4 create(RandomAccessSource reader, CodestreamDecoder headerDecoder, Pipeline pl,
            DecodingSpec decSpec, boolean cdstrInfo, DecodeState2 decodeState) throws IOException {
        return new TileDecoder4(BitstreamReaderAgent.createInstance(StreamDataReader2.inputOf(reader),
                headerDecoder.decoder, headerDecoder.readParam, decSpec.specs, cdstrInfo, decodeState));
    }

    /** The resolution level the image is decoded at. */
    public int getPrecision() {
        return agent.getImgRes();
    }

    /** A subband of a tile-component as a library {@link Block}: the served subband's fields. */
    public static class Band extends Block {

        /** The served subband. */
        public final SubbandSyn subband;

        /**
         * The served fields are copied once, so later changes to the served subband do not show
         * here.
         */
        Band(SubbandSyn subband) {
            this.subband = subband;
            this.width = subband.w;
            this.height = subband.h;
            this.left = subband.ulx;
            this.top = subband.uly;
            this.startX = subband.ulcx;
            this.startY = subband.ulcy;
            this.kind = subband.orientation;
            this.position = subband.sbandIdx;
            this.hasChildren = subband.isNode;
            this.numChildren = subband.level;
            this.level = subband.resLvl;
            this.subbandIndex = subband.anGainExp;
            this.extraBits = subband.anGainExp;
            this.childIndex = subband.nomCBlkW;
            this.rowIndex = subband.nomCBlkH;
            // A null numCb leaves filterBank null; otherwise filterBank is a new tile holding its
            // x and y.
            this.filterBank = subband.numCb == null ? null : new ImageTile(subband.numCb.x, subband.numCb.y);
            this.rangeShift = subband.magbits;
        }
    }

    @Override
    public Block createSegment(int tile, int component) {
        // The served root is fetched first because it is the cache key.
        SubbandSyn root = agent.getSynSubbandTree(tile, component);
        // The cache holds the trees of one tile only, so a change of tile drops every cached tree.
        if (tile != bandsTile) {
            bands.clear();
            bandsTile = tile;
        }
        // Identity lookup: the same served root gives the same Band within a tile, so Bands can be
        // compared by reference.
        Band band = bands.get(root);
        if (band == null) {
            band = toBand(root, null);
            bands.put(root, band);
        }
        return band;
    }

    private Band toBand(SubbandSyn subband, Band parent) {
        Band band = new Band(subband);
        // Each Band links to its parent; the root's parent is null.
        band.parent = parent;
        // Only node subbands get children; leaves keep the child links Block gives them. The
        // recursion is as deep as the decomposition levels.
        if (subband.isNode) {
            band.approximation = toBand(subband.subb_LL, band);
            band.horizontalDetail = toBand(subband.subb_HL, band);
            band.verticalDetail = toBand(subband.subb_LH, band);
            band.diagonalDetail = toBand(subband.subb_HH, band);
        }
        return band;
    }

    /** A served sample block as a library block, into reuse where it has the same sample type. */
    public static ColorOutput toBlock(DataBlk blk, ColorOutput reuse) {
        ColorOutput out = reuse;
        // Float data needs a FloatCodeBlock and other data a DefaultColorOutput. A reuse block of
        // the wrong kind is replaced by a new one.
        if (blk.getDataType() == DataBlk.TYPE_FLOAT) {
            if (!(out instanceof FloatCodeBlock)) {
                out = new FloatCodeBlock();
            }
        } else if (!(out instanceof DefaultColorOutput)) {
            out = new DefaultColorOutput();
        }
        out.x = blk.ulx;
        out.y = blk.uly;
        out.width = blk.w;
        out.height = blk.h;
        out.offset = blk.offset;
        out.stride = blk.scanw;
        out.extra = blk.progressive;
        out.setData(blk.getData());
        return out;
    }

    /** A library sample block as a served block, into reuse where it has the same sample type. */
    public static DataBlk toDataBlk(ColorOutput block, DataBlk reuse) {
        DataBlk out = reuse;
        // Mirrors toBlock: a reuse block of the wrong kind is replaced by a new one.
        if (block.getKind() == ColorOutput.TYPE_FLOAT) {
            if (!(out instanceof DataBlkFloat)) {
                out = new DataBlkFloat();
            }
        } else if (!(out instanceof DataBlkInt)) {
            out = new DataBlkInt();
        }
        out.ulx = block.x;
        out.uly = block.y;
        out.w = block.width;
        out.h = block.height;
        out.offset = block.offset;
        out.scanw = block.stride;
        out.progressive = block.extra;
        out.setData(block.getData());
        return out;
    }

    @Override
    public int getNomRange() {
        return agent.getCbULX();
    }

    @Override
    public int getTileCount() {
        return agent.getCbULY();
    }

    @Override
    public int readSymbol(int rl) {
        return agent.getImgWidth(rl);
    }

    @Override
    public ImageTile transform(ImageTile tile) {
        Point p = agent.getTile(null);
        return setTile(tile, p);
    }

    static ImageTile setTile(ImageTile tile, Point p) {
        if (tile == null) {
            // Only a null tile causes a new object; otherwise the caller's tile is filled and
            // returned.
            return new ImageTile(p.x, p.y);
        }
        tile.x = p.x;
        tile.y = p.y;
        return tile;
    }

    @Override
    public int getBitCount() {
        return agent.getTileIdx();
    }

    @Override
    public int encodeTriple(int t, int c, int rl) {
        return agent.getTileCompWidth(t, c, rl);
    }

    @Override
    public int readRun(int rl) {
        return agent.getImgHeight(rl);
    }

    @Override
    public int getFlags() {
        return agent.getNomTileWidth();
    }

    @Override
    public int encodeRun(int c, int rl) {
        return agent.getCompImgWidth(c, rl);
    }

    @Override
    public int getIndex() {
        return agent.getNomTileHeight();
    }

    @Override
    public ImageTile transformInverse(ImageTile tile) {
        return setTile(tile, agent.getNumTiles(null));
    }

    @Override
    public int readCount(int rl) {
        return agent.getImgULX(rl);
    }

    @Override
    public int readIndex(int c) {
        return agent.getCompSubsX(c);
    }

    @Override
    public int encodePair(int c, int rl) {
        return agent.getCompImgHeight(c, rl);
    }

    @Override
    public int writePair(int c, int rl) {
        return agent.getResULX(c, rl);
    }

    @Override
    public int findTriple(int t, int c, int rl) {
        return agent.getTileCompHeight(t, c, rl);
    }

    @Override
    public void resetState() {
        // Moves the served reader to its next tile; the subband cache keys on the tile index, so
        // it renews on the next createSegment.
        agent.nextTile();
    }

    @Override
    public int readLiteral(int rl) {
        return agent.getImgULY(rl);
    }

    @Override
    public int getSize() {
        return agent.getTilePartULX();
    }

    @Override
    public int getCapacity() {
        return agent.getTilePartULY();
    }

    @Override
    public int readLength(int rl) {
        return agent.getTileWidth(rl);
    }

    @Override
    public int readHeader() {
        return agent.getNumComps();
    }

    @Override
    public int getMaxValue() {
        return agent.getNumTiles();
    }

    @Override
    public int writeRange(int c, int rl) {
        return agent.getResULY(c, rl);
    }

    @Override
    public void setLimits(int x, int y) {
        // x and y are a tile's column and row, not pixel positions.
        agent.setTile(x, y);
    }

    @Override
    public int readOffset(int rl) {
        return agent.getTileHeight(rl);
    }

    @Override
    public int readSegment(int c) {
        return agent.getCompSubsY(c);
    }
}
