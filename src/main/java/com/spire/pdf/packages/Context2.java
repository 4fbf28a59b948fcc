package com.spire.pdf.packages;

/**
 * A kind of font program (TrueType, Type 1, CFF): its PDF font subtype, the font descriptor
 * key its embedded program is stored under (ISO 32000-1, 9.9) and the extension of its font
 * files. The kinds are the single instances that {@link ConfigHolder2} gives, compared by
 * identity.
 */
public class Context2 {

    private final String subtype;
    private final String fontFileKey;
    private final String extension;

    /**
     * All three values are null, so toString returns null.
     */
    protected Context2() {
        this(null, null, null);
    }

    /**
     * Stored as given, without checks.
     */
    public Context2(String subtype, String fontFileKey, String extension) {
        this.subtype = subtype;
        this.fontFileKey = fontFileKey;
        this.extension = extension;
    }

    public String getSubtype() {
        return subtype;
    }

    /**
     * The font descriptor key of the embedded program: FontFile, FontFile2 or FontFile3.
     */
    public String getFontFileKey() {
        return fontFileKey;
    }

    /**
     * The usual extension of this kind's font files, lower case, without the dot.
     */
    public String getDefaultExtension() {
        return extension;
    }

    @Override
    public String toString() {
        return getSubtype();
    }
}
