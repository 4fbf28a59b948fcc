package com.spire.pdf.annotations;

/**
 * The annotation flags of an annotation's F entry (ISO 32000-1, 12.5.3, table 165).
 */
public enum PdfAnnotationFlags {
    Default(0),
    /**
     * Each flag is one bit: bit n of the table is 1 << (n - 1), so Print, bit 3, is 4.
     */
    Invisible(1),
    Hidden(1 << 1),
    Print(1 << 2),
    NoZoom(1 << 3),
    NoRotate(1 << 4),
    NoView(1 << 5),
    ReadOnly(1 << 6),
    Locked(1 << 7),
    ToggleNoView(1 << 8),
    LockedContents(1 << 9);

    private final int value;

    PdfAnnotationFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The flag with the given F value; Default when no single flag has it. */
    public static PdfAnnotationFlags fromInt(int value) {
        for (PdfAnnotationFlags flag : values()) {
            // Only exact matches count; a combined value such as Print with NoZoom, 12, gives
            // Default.
            if (flag.value == value) {
                return flag;
            }
        }
        return Default;
    }
}
