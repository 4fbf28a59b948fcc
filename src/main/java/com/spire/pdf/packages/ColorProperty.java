package com.spire.pdf.packages;

/**
 * The colour of text, as a style sub-property: one attribute holding its RGB value in hexadecimal.
 */
public class ColorProperty implements ItemSource2 {
    private final ColorName color;

    public ColorProperty(ColorName color) {
        this.color = color;
    }

    /**
     * Computed on each call from the colour's 0xRRGGBB value.
     */
    private String getHex() {
        return NumberFormatter.formatHex(color.getRgb());
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), getHex()),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        // No labels: the property is written only as its one attribute.
        return new NamedProperty[] {

        };
    }

    public void appendTo(ElementNode parent) {
        parent.addAttribute(new Attribute2(WordNamespace.qualify(""), getHex()));
    }
}
