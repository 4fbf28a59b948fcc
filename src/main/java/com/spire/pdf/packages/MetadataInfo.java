package com.spire.pdf.packages;

/**
 * The document settings of a document written in its XML form (DocumentInfo2 writes it after the
 * styles and before the body): written with no child, every setting at its default, as nothing
 * reads the binary document's settings into it.
 */
public class MetadataInfo implements ItemSource2 {

    @Override
    public Attribute2[] getSegments() {
        // No attributes and no children, so the settings element is written empty and every
        // setting keeps its default.
        return new Attribute2[0];
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }
}
