package com.spire.pdf.packages;

/**
 * A section's footnote or endnote settings (GraphicsStateParser keeps one of each), listed among the section's properties. Nothing in the section properties that GraphicsStateParser reads sets it,
 * so it lists no attributes or nested properties of its own.
 */
public class PaintSettings implements ItemSource2 {
    @Override
    public Attribute2[] getSegments() {
        // Returns new empty arrays on each call, so callers never get attributes or properties.
        return new Attribute2[0];
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }
}
