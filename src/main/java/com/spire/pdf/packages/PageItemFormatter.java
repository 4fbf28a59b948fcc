package com.spire.pdf.packages;

/**
 * The display text of a {@link PageItem}: its name, followed by its offset and flags where either
 * is set. (PageItem names it NameFormatter, the name the type-signature formatter holds.)
 */
public final class PageItemFormatter {
    /** The text of an item without a name. */
    public static final String EMPTY = "";

    private PageItemFormatter() {
    }

    /**
     * Only a set offset or set flags adds the pair; for example ("x", 4, 0) gives "x (4, 0)".
     */
    public static String format(String name, int offset, int flags) {
        if (offset == 0 && flags == 0) {
            return name;
        }
        return name + " (" + offset + ", " + flags + ")";
    }
}
