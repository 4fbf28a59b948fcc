package com.spire.pdf.annotations;

/**
 * The kinds of text markup annotation (ISO 32000-1, 12.5.6.10); getName is the Subtype written for it.
 */
public enum PdfTextMarkupAnnotationType {
    Highlight("Highlight"),
    Underline("Underline"),
    /**
     * The Subtype is StrikeOut, without the underscore of the constant.
     */
    Strike_Out("StrikeOut"),
    Squiggly("Squiggly");

    private final String name;

    PdfTextMarkupAnnotationType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
