package com.spire.pdf.packages;

/**
 * The embedded-font element of a font-table entry: the key the embedded font part is obfuscated
 * with and the id of the font table's relationship to that part, as {@link DocxWriter#embedFont}
 * hands them back. Its two values are its attributes.
 */
public class EmbeddedFontReference implements ItemSource2 {
    private String familyName;
    private String styleName;

    /** Sets the font key (a GUID in braces) the font part is obfuscated with. */
    public void setFamilyName(String value) {
        this.familyName = value;
    }

    /** Sets the relationship id of the font part. */
    public void setStyleName(String value) {
        this.styleName = value;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getStyleName() {
        return styleName;
    }

    @Override
    public Attribute2[] getSegments() {
        // Attribute order is the relationship id first, then the font key.
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), styleName),
                new Attribute2(KeyStrings.of(""), familyName),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        // The element has no child elements, only the two attributes.
        return new NamedProperty[] {

        };
    }
}
