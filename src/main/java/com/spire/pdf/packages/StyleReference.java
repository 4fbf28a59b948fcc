package com.spire.pdf.packages;

/**
 * A reference from character properties to a style by its name (the character style, the
 * font face): as a sub-property it writes one attribute, the style name.
 */
public class StyleReference implements ItemSource2, Describable {
    private final String style;

    public StyleReference(String style) {
        this.style = style;
    }

    public String getStyle() {
        return style;
    }

    @Override
    public String describe() {
        return style;
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), style),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }
}
