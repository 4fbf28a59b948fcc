package com.spire.pdf.packages;

import jj2000.j2k.decoder.DecoderSpecs;
import jj2000.j2k.quantization.dequantizer.StdDequantizerParams;

/**
 * The JPEG 2000 decoder's coding settings per tile and component, as the header decoder reads them
 * from the marker segments (J2kDecoder's decoder specs): hands on to the served JJ2000 settings
 * (DecoderSpecs, jai-imageio-jpeg2000) that {@link CodestreamDecoder} fills. As a
 * {@link FilterChain2} it gives the library's decoder stages the settings they read: the
 * quantization type, step sizes and guard bits (CodeBlockDequantizer), the component transform
 * and whether the wavelet filters are reversible (AbstractTileComponent), the decomposition levels
 * (BaseFilter) and the ROI shifts (RoiDeShifter), each read from the served settings when asked,
 * so the values the tile-part headers set are seen too.
 */
public class DecodingSpec extends FilterChain2 {

    /** The served settings. */
    public final DecoderSpecs specs;

    public DecodingSpec(final DecoderSpecs specs, int nt, int nc) {
        super(nt, nc);
        this.specs = specs;
        this.colorTransform = new ColorConverter2(nt, nc, Metadata.SPEC_TYPE_TILE_COMP) {
            @Override
            public Object getTileComponentValue(int tile, int component) {
                return specs.qts.getTileCompVal(tile, component);
            }
        };
        // The decoder field is the dequantizer: each call gives the exponents as intMatrix and the
        // step sizes as floatMatrix.
        this.decoder = new Dequantizer(nt, nc, Metadata.SPEC_TYPE_TILE_COMP) {
            @Override
            public Object getTileComponentValue(int tile, int component) {
                // The cast assumes every qsss value is StdDequantizerParams; anything else throws
                // ClassCastException. Each call makes a new table, but it shares the exp and nStep
                // arrays with the params.
                StdDequantizerParams params = (StdDequantizerParams) specs.qsss.getTileCompVal(tile, component);
                TableData table = new TableData();
                table.intMatrix = params.exp;
                table.floatMatrix = params.nStep;
                return table;
            }
        };
        this.encoder = new Resampler(nt, nc, Metadata.SPEC_TYPE_TILE_COMP) {
            @Override
            public Object getTileComponentValue(int tile, int component) {
                return specs.gbs.getTileCompVal(tile, component);
            }
        };
        this.rescaler = new Resampler(nt, nc, Metadata.SPEC_TYPE_TILE_COMP) {
            @Override
            public Object getTileComponentValue(int tile, int component) {
                return specs.dls.getTileCompVal(tile, component);
            }
        };
        this.tiler = new Tiler(nt, nc, Metadata.SPEC_TYPE_TILE_COMP) {
            @Override
            public boolean isSet(int tile, int component) {
                return specs.wfs.isReversible(tile, component);
            }
        };
        // Tile level only: the component transform is set per tile, so no component argument is
        // taken.
        this.sharpener = new HuffmanFilter(nt, nc, Metadata.SPEC_TYPE_TILE) {
            @Override
            public Object getValue(int tile) {
                return specs.cts.getTileDef(tile);
            }
        };
        this.metadata = new Metadata(nt, nc, Metadata.SPEC_TYPE_TILE_COMP) {
            @Override
            public Object getTileComponentValue(int tile, int component) {
                // When specs.rois is null, every tile and component gets null instead of an
                // exception.
                return specs.rois == null ? null : specs.rois.getTileCompVal(tile, component);
            }
        };
    }
}
