package com.spire.pdf.packages;

/**
 * A font asked for by family name, with the source its font data comes from (a font file's path as a
 * {@link StringOperand}, or the font's bytes as a {@link ByteArrayValue}); FontFamilyResolver adds
 * that data to its fonts and looks the family up among them.
 */
public class FontRequest {
    private final String family;
    /**
     * Made once from the given data; a null data is not refused here.
     */
    private final Source source;

    public FontRequest(String family, FontData data) {
        this.family = family;
        // The data may be a file path or the font's bytes; FontFamilyResolver tells them apart.
        this.source = new Source(data);
    }

    public String getFamily() {
        return family;
    }

    public Source getSource() {
        return source;
    }

    /** Where a requested font's data comes from. */
    public static class Source {
        private final FontData data;

        public Source(FontData data) {
            this.data = data;
        }

        public FontData getData() {
            return data;
        }
    }
}
