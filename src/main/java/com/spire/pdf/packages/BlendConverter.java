package com.spire.pdf.packages;

/**
 * Reads and writes the blend mode keywords (normal, multiply, color-dodge...), as mix-blend-mode writes them.
 */
public class BlendConverter extends KeywordEnumConverter<BlendMode> {
    /**
     * Converts between the BlendMode constants and their keywords.
     */
    public BlendConverter() {
        super(BlendMode.class);
    }
}
