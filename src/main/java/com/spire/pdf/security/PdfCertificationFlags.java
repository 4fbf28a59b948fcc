package com.spire.pdf.security;

/**
 * The changes a certifying signature allows afterwards: the P value of the DocMDP transform
 * parameters (ISO 32000-1, table 254).
 */
public enum PdfCertificationFlags {
    /** No changes to the document are permitted. */
    Forbid_Changes(1),
    /** Filling in forms, instantiating page templates and signing are permitted. */
    Allow_Form_Fill(2),
    /** As Allow_Form_Fill, and annotations may be created, deleted and modified. */
    Allow_Form_Fill_And_Annotations(3);

    /**
     * Values 1 to 3 are the P levels, each allowing more than the one before it.
     */
    private final int value;

    PdfCertificationFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
