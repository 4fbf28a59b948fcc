package com.spire.pdf.packages;

/**
 * The JPEG 2000 component transform setting, per tile: "rct" (the reversible transform), "ict"
 * (the irreversible transform) or "none".
 */
public class ImageFilterBase extends Metadata {
    /**
     * Settings are these exact lowercase strings; the three constants are the only values named
     * here.
     */
    public static final String REVERSIBLE = "rct";
    public static final String IRREVERSIBLE = "ict";
    public static final String NONE = "none";

    /**
     * Arguments pass straight to Metadata: the tile count, the component count and the type byte.
     */
    public ImageFilterBase(int tileCount, int componentCount, byte type) {
        super(tileCount, componentCount, type);
    }
}
