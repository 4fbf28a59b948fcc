package com.spire.pdf.annotations;

/**
 * The icons of a rubber stamp annotation (ISO 32000-1, 12.5.6.12, the Name entry); getName is the
 * name written for it.
 */
public enum PdfRubberStampAnnotationIcon {
    Approved("Approved"),
    /**
     * Constants with underscores are written without them, As_Is as AsIs; take the written name
     * from getName, not name().
     */
    As_Is("AsIs"),
    Confidential("Confidential"),
    Departmental("Departmental"),
    Draft("Draft"),
    Experimental("Experimental"),
    Expired("Expired"),
    Final("Final"),
    For_Comment("ForComment"),
    For_Public_Release("ForPublicRelease"),
    Not_Approved("NotApproved"),
    Not_For_Public_Release("NotForPublicRelease"),
    Sold("Sold"),
    Top_Secret("TopSecret");

    private final String name;

    PdfRubberStampAnnotationIcon(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
