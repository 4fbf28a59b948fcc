package com.spire.pdf.packages;

/**
 * The picture data of a VML shape (its image data element): the name of the picture where it is
 * written inline with the document, or the relationship id of the picture part the package holds.
 */
public class ShapeProperties implements ItemSource2 {
    private String label;
    private String description;

    /** The name the picture's data is written under, where the document holds it inline. */
    public void setLabel(String value) {
        this.label = value;
    }

    /** The name the picture's data is written under, as an image element's source reads it. */
    public String getPath() {
        return label;
    }

    /** The relationship id of the picture part. */
    public void setDescription(String value) {
        this.description = value;
    }

    @Override
    public Attribute2[] getSegments() {
        // Two attributes in fixed order, the inline name first and the relationship id second; a
        // value stays null if its setter was never called.
        return new Attribute2[] {
                new Attribute2(NameDecoder.unscramble(""), label),
                new Attribute2(NameDecoder.unscramble(""), description),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        // Always an empty array.
        return new NamedProperty[0];
    }
}
