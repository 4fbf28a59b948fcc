package com.spire.pdf.packages;

/**
 * A reference from character properties to a style by its name (the character style, the
 * font face): as a sub-property it writes one attribute, the style name.
 */
public class StyleReference implements ItemSource2, Describable {
    private final String style;
    /**
     * Stays SHARED until set.
     */
    private FrameModes frameMode = FrameModes.SHARED;

    public StyleReference(String style) {
        this.style = style;
    }

    public String getStyle() {
        return style;
    }

    /** Whether the frame of a paragraph with this style may be shared with others of the same geometry. */
    public FrameModes getFrameMode() {
        return frameMode;
    }

    public void setFrameMode(FrameModes value) {
        frameMode = value;
    }

    @Override
    public String describe() {
        // The description is the style name itself.
        return style;
    }

    @Override
    public Attribute2[] getSegments() {
        // There is always exactly one attribute, the style name under a fixed key; getLabels is
        // always empty.
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), style),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }
}
