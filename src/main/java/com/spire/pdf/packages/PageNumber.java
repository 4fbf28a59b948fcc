package com.spire.pdf.packages;

/**
 * A page number of a page range (the first page is 1).
 */
public final class PageNumber {
    /** The page a range starts and ends at when it names none. */
    public static final PageNumber DEFAULT_PAGE = new PageNumber(1);

    private final int value;

    private PageNumber(int value) {
        this.value = value;
    }

    public static PageNumber of(int value) {
        // Page 1 always gives the shared DEFAULT_PAGE and other values make new instances, so
        // compare with equals, not ==.
        return value == DEFAULT_PAGE.value ? DEFAULT_PAGE : new PageNumber(value);
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PageNumber && ((PageNumber) obj).value == value;
    }

    @Override
    public int hashCode() {
        // The value serves as the hash, consistent with equals.
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
