package com.spire.pdf.packages;

/**
 * The flags of a submit-form action's Flags entry (ISO 32000-1, 12.7.5.2, table 237). FDF, the
 * format submitted when none of the format bits is set, has no bit of its own. Bit 4 is the
 * specification's GetMethod; PdfSubmitAction names it POST_METHOD.
 */
public enum SubmitFlags {
    EXCLUDE(1),
    INCLUDE_NO_VALUE_FIELDS(1 << 1),
    HTML_FORMAT(1 << 2),
    POST_METHOD(1 << 3),
    SUBMIT_COORDINATES(1 << 4),
    XFDF_FORMAT(1 << 5),
    INCLUDE_INCREMENTAL_UPDATES(1 << 6),
    INCLUDE_ANNOTATIONS(1 << 7),
    PDF_FORMAT(1 << 8),
    CANONICAL_DATE_TIME_FORMAT(1 << 9),
    EXCLUDE_NON_USER_ANNOTATIONS(1 << 10),
    EXCLUDE_F_KEY(1 << 11),
    /**
     * Value 1 << 12 has no constant; EMBED_FORM is 1 << 13.
     */
    EMBED_FORM(1 << 13),
    /**
     * Zero, so OR-ing it adds nothing and testing it with & never matches; FDF is chosen by
     * leaving the other format bits clear.
     */
    FDF_FORMAT(0);

    private final int value;

    SubmitFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
