package com.spire.pdf.packages;

/**
 * The row filter a state picks by its filter type number (FilterType): create gives the filter of
 * the number, or of the default type for a number that names none.
 */
public class FilterFactory4 {
    private final FilterType type;

    private FilterFactory4(FilterType type) {
        this.type = type;
    }

    public static FilterFactory4 create(int value) {
        FilterType type = FilterType.fromValue(value);
        // An unknown number falls back to DEFAULT, so getType never returns null.
        return new FilterFactory4(type != null ? type : FilterType.DEFAULT);
    }

    public FilterType getType() {
        return type;
    }
}
