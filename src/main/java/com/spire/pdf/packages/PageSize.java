package com.spire.pdf.packages;

/**
 * The paper sizes a page is matched against when it is printed or written with a print ticket;
 * each has an index into the table of their dimensions.
 */
public enum PageSize {
    LETTER(0),
    LEGAL(1),
    A4(2),
    EXECUTIVE(3),
    TABLOID(4),
    A3(5),
    ENVELOPE_10(6),
    ENVELOPE_MONARCH(7),
    ENVELOPE_C5(8),
    ENVELOPE_DL(9),
    B4(10),
    B5(11),
    ENVELOPE_B5(12),
    A5(13),
    A6(14),
    SIZE_100X148(15),
    SIZE_200X148(16),
    SIZE_128X182(17),
    /**
     * No size has index 18; UNKNOWN takes 19.
     */
    UNKNOWN(19);

    private final int index;

    PageSize(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /** The size of the index; UNKNOWN for an index no size has. */
    public static PageSize fromIndex(int index) {
        // This is a linear search, so an index no size has, such as 18, gives UNKNOWN instead of
        // throwing.
        for (PageSize size : values()) {
            if (size.index == index) {
                return size;
            }
        }
        return UNKNOWN;
    }
}
