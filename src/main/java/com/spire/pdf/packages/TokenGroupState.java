package com.spire.pdf.packages;

/**
 * Where the grouping of a CSS font shorthand stands: before anything, after a '/', or at the style,
 * variant operators, weight, size or family part. Each part is taken once; its code marks it as taken.
 */
public enum TokenGroupState {
    START(0), AFTER_SLASH(1), STYLE(2), OPERATOR_LIST(3), WEIGHT(4), SIZE(5), FAMILY(6);

    private final int code;

    /**
     * Each state keeps the code given here, so reordering the constants does not change it.
     */
    TokenGroupState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
