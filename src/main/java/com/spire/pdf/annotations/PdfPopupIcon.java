package com.spire.pdf.annotations;

/**
 * The icons of a text (pop-up note) annotation (ISO 32000-1, 12.5.6.4, the Name entry); getName is
 * the name written for it.
 */
public enum PdfPopupIcon {
    Note("Note"),
    Comment("Comment"),
    Help("Help"),
    Insert("Insert"),
    Key("Key"),
    /**
     * Written without the underscore, as NewParagraph; take the name from getName, not name().
     */
    New_Paragraph("NewParagraph"),
    Paragraph("Paragraph");

    private final String name;

    PdfPopupIcon(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
