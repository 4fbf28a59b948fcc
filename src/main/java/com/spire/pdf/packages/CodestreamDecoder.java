package com.spire.pdf.packages;

import java.io.IOException;

import com.github.jaiimageio.jpeg2000.impl.J2KImageReadParamJava;

import jj2000.j2k.codestream.reader.HeaderDecoder;
import jj2000.j2k.entropy.decoder.EntropyDecoder;
import jj2000.j2k.image.DataBlkInt;

/**
 * The JPEG 2000 codestream's header decoder (J2kDecoder's header decoder): hands on to the served
 * JJ2000 header decoder (HeaderDecoder, jai-imageio-jpeg2000), which reads the main header's
 * marker segments at the reader's position into the decode state and the coding settings. It
 * builds the decoder's stages as the served one does: the entropy decoder (the served one, as a
 * {@link ForwardingLayer}), the ROI de-scaler, the dequantizer, and over the component transform
 * the JP2 color stages: channel definitions, resampling, palette and color space.
 * <p>
 * The served stages take their options from the served read parameters, left at their defaults
 * (the whole codestream, at full resolution); the options the decoder sets (J2kDecoder's
 * parameter map) are all under hidden names, which no served stage reads.
 */
public class CodestreamDecoder {

    /** The served header decoder. */
    public final HeaderDecoder decoder;

    /** The served read parameters. */
    public final J2KImageReadParamJava readParam = new J2KImageReadParamJava();

    private DecodingSpec decodingSpec;

    public CodestreamDecoder(RandomAccessSource reader, Pipeline pl, DecodeState2 decodeState) throws IOException {
        // Constructing reads the main header from the reader's position, so the IOException comes
        // from here, and every getter after it works on the header already read.
        this.decoder = new HeaderDecoder(StreamDataReader2.inputOf(reader), readParam, decodeState);
    }

    public int getComponentCount() {
        return decoder.getNumComps();
    }

    /** The bit depth of a component in the image. */
    public int getBitDepth(int component) {
        return decoder.getOriginalBitDepth(component);
    }

    public DecodingSpec getDecodingSpec() {
        // Built once, on the first call, from the header's decoder specs. Later calls return the
        // same object.
        if (decodingSpec == null) {
            decodingSpec = new DecodingSpec(decoder.getDecoderSpecs(), decoder.getNumTiles(), decoder.getNumComps());
        }
        return decodingSpec;
    }

    /** The entropy decoder over the bit stream reader. */
    public ForwardingLayer createLayer(TileDecoder4 source, Pipeline pl) {
        // Created with the served read parameters, so it follows their defaults, not the options
        // the decoder sets.
        return new EntropyLayer(source, decoder.createEntropyDecoder(source.agent, readParam));
    }

    public RoiDeShifter createRoi(ForwardingLayer source, Pipeline pl, DecodingSpec decSpec) {
        return RoiDeShifter.create(source, pl, decSpec);
    }

    /** The dequantizer; bitDepths are the components' bit depths in the image. */
    public AbstractTileComponent createTileComponent(RoiDeShifter source, int[] bitDepths, DecodingSpec decSpec) {
        return new CodeBlockDequantizer(source, bitDepths, decSpec);
    }

    /** The channel definitions stage: the components in the order of the color channels. */
    public PointMapping buildMask(PointMapping source, ColorSpaceMap colorSpace) {
        return CharMappingReader.wrap(source, colorSpace);
    }

    /** The resampling stage: the components at the image's full size. */
    public PointMapping applyInverse(PointMapping source, ColorSpaceMap colorSpace) {
        return colorSpace.resample(source);
    }

    /** The palette stage: the palette's colors for the index component. */
    public PointMapping applyForward(PointMapping source, ColorSpaceMap colorSpace) {
        return colorSpace.applyPalette(source);
    }

    /** The color space stage; null where the image's color space is unknown. */
    public PointMapping applyMask(PointMapping source, ColorSpaceMap colorSpace) {
        return colorSpace.mapColors(source);
    }

    /**
     * The entropy decoder: hands on to the served one (StdEntropyDecoder), whose code-blocks it
     * gives as library blocks. Moving to a tile moves the served decoder, and through it the bit
     * stream reader.
     */
    static class EntropyLayer extends ForwardingLayer {

        private final EntropyDecoder entropyDecoder;

        EntropyLayer(TileDecoder4 source, EntropyDecoder entropyDecoder) {
            super(source);
            this.entropyDecoder = entropyDecoder;
        }

        @Override
        public ColorOutput computeDate(int c, int m, int n, Block subband, ColorOutput block) {
            // Passes null when block is null, so the served decoder supplies the block.
            return TileDecoder4.toBlock(entropyDecoder.getInternCodeBlock(c, m, n, ((TileDecoder4.Band) subband).subband,
                    block == null ? null : TileDecoder4.toDataBlk(block, null)), block);
        }

        @Override
        public ColorOutput computeDateCached(int c, int m, int n, Block subband, ColorOutput block) {
            // Here a missing block is replaced by a new DataBlkInt before the served decoder is
            // called.
            return TileDecoder4.toBlock(entropyDecoder.getCodeBlock(c, m, n, ((TileDecoder4.Band) subband).subband,
                    block == null ? new DataBlkInt() : TileDecoder4.toDataBlk(block, null)), block);
        }

        @Override
        public void setLimits(int x, int y) {
            // The served decoder moves first, so position takes the bit count of the tile just
            // set.
            entropyDecoder.setTile(x, y);
            this.position = getBitCount();
        }

        @Override
        public void resetState() {
            // As in setLimits, the bit count is read only after the served decoder has moved to
            // the next tile.
            entropyDecoder.nextTile();
            this.position = getBitCount();
        }
    }
}
