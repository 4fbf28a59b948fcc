/*
 * Holds a fixed set of processing components, all built with the same nt and nc, most with mode
 * byte 2 and the last group with 1, and supports copying. copy starts from a field-by-field clone
 * and then replaces six components and metadata with their own copies; every other field stays
 * shared between the two instances.
 */
package com.spire.pdf.packages;

public class FilterChain2 implements DeepCloneable, Cloneable {

    /**
     * Not set by the constructor, so it is null until assigned; copy handles that case.
     */
    public Metadata metadata;
    public ColorConverter2 colorTransform;
    public Dequantizer decoder;
    public Resampler encoder;
    public EncoderFilter scaler;
    public Tiler tiler;
    public Resampler rescaler;
    public HuffmanFilter sharpener;
    public Metadata sampler;
    public Metadata blurFilter;
    public DataCompressor compressor;
    public Metadata edgeFilter;
    public Resampler resampler;
    public Resampler secondResampler;
    public Metadata grainFilter;
    public Metadata gammaFilter;
    public Metadata tileFilter;
    public Metadata noiseFilter;

    public FilterChain2(int nt, int nc) {
        this.colorTransform = new ColorConverter2(nt, nc, (byte) 2);
        this.decoder = new Dequantizer(nt, nc, (byte) 2);
        this.encoder = new Resampler(nt, nc, (byte) 2);
        this.tiler = new Tiler(nt, nc, (byte) 2);
        this.rescaler = new Resampler(nt, nc, (byte) 2);
        this.sharpener = new HuffmanFilter(nt, nc, (byte) 2);
        this.sampler = new Metadata(nt, nc, (byte) 2);
        this.edgeFilter = new Metadata(nt, nc, (byte) 2);
        this.compressor = new DataCompressor(nt, nc, (byte) 2);
        // The scaler is given this chain's rescaler instance, so the two share it.
        this.scaler = new EncoderFilter(nt, nc, (byte) 2, this.rescaler);
        this.secondResampler = new Resampler(nt, nc, (byte) 1);
        this.resampler = new Resampler(nt, nc, (byte) 1);
        this.grainFilter = new Metadata(nt, nc, (byte) 1);
        this.gammaFilter = new Metadata(nt, nc, (byte) 1);
        this.blurFilter = new Metadata(nt, nc, (byte) 1);
        this.tileFilter = new Metadata(nt, nc, (byte) 1);
        this.noiseFilter = new Metadata(nt, nc, (byte) 1);
        // tileFilter alone is switched off here.
        this.tileFilter.setEnabled(false);
    }

    @Override
    public Object deepClone() {
        try {
            // Object.clone copies field references only; since the class implements Cloneable, the
            // catch branch is not expected to run.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public FilterChain2 copy() {
        FilterChain2 filterChain2;
        // Any failure while cloning is rethrown as PdfException8.
        try {
            filterChain2 = (FilterChain2) deepClone();
        } catch (Exception unused) {
            throw new PdfException8(StringResources.get(""));
        }
        filterChain2.colorTransform = (ColorConverter2) this.colorTransform.copy();
        filterChain2.decoder = (Dequantizer) this.decoder.copy();
        filterChain2.encoder = (Resampler) this.encoder.copy();
        filterChain2.tiler = (Tiler) this.tiler.copy();
        filterChain2.rescaler = (Resampler) this.rescaler.copy();
        filterChain2.sharpener = (HuffmanFilter) this.sharpener.copy();
        if (this.metadata != null) {
            filterChain2.metadata = (Metadata) this.metadata.copy();
        }
        return filterChain2;
    }
}
