package com.spire.pdf.packages;

/**
 * The encoder's JPEG 2000 progression order setting, per tile ({@link ComponentSet}); the encoder
 * sets its values.
 */
public class TransformFilter extends Metadata {

    public TransformFilter(int tileCount, int componentCount, byte type) {
        // The sizes and type are passed on unchanged, and Metadata holds the per-tile values.
        super(tileCount, componentCount, type);
    }
}
