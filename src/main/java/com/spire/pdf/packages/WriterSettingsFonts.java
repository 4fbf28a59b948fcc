package com.spire.pdf.packages;

/**
 * The document's default fonts as the font table writes them: the names of the fonts that the
 * style sheet information gives for ASCII, East Asian and other characters.
 */
public class WriterSettingsFonts implements ItemSource2 {
    private String family;
    private String subfamily;
    private String fullName;

    /** The default font for ASCII characters. */
    public void setFamily(String value) {
        family = value;
    }

    /** The default font for East Asian characters. */
    public void setSubfamily(String value) {
        subfamily = value;
    }

    /** The default font for other characters. */
    public void setFullName(String value) {
        fullName = value;
    }

    @Override
    public Attribute2[] getSegments() {
        // Order is ASCII, East Asian, then other; a font whose setter was never called is null.
        return new Attribute2[] {
                new Attribute2(StringUnscrambler2.unscrambleText(""), family),
                new Attribute2(StringUnscrambler2.unscrambleText(""), subfamily),
                new Attribute2(StringUnscrambler2.unscrambleText(""), fullName),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        // The fonts have no child items.
        return new NamedProperty[0];
    }
}
