/*
 * Converts LayoutMode values to and from tokens and text, using the names "auto" and "fixed" in
 * both directions.
 */
package com.spire.pdf.packages;

public class LayoutModeConverter extends ValueConverter<LayoutMode> {
    private static final StringIndex modeNames = new StringIndex("auto", "fixed");

    @Override
    public boolean tryRead(Token token, LayoutMode[] result) {
        switch (token.getEncodingType()) {
            case TOKEN_AUTO:
                result[0] = LayoutMode.AUTO;
                return true;
            case TOKEN_FIXED:
                result[0] = LayoutMode.FIXED;
                return true;
        }
        // An unrecognised token type still leaves FIXED in result[0` but returns false, so callers
        // must check the return value before trusting the result.
        result[0] = LayoutMode.FIXED;
        return false;
    }

    @Override
    public boolean tryParse(String text, LayoutMode[] result) {
        // Matching ignores case, so "AUTO" gives index 0. Unlike tryRead, unknown text throws
        // instead of returning false.
        switch (modeNames.indexOf(text.toLowerCase())) {
            case 0:
                result[0] = LayoutMode.AUTO;
                return true;
            case 1:
                result[0] = LayoutMode.FIXED;
                return true;
        }
        throw new IllegalArgumentException("value");
    }

    @Override
    public String format(LayoutMode value) {
        // A null value throws NullPointerException from the enum switch before any case is tried.
        switch (value) {
            case AUTO:
                return "auto";
            case FIXED:
                return "fixed";
        }
        throw new IllegalArgumentException("value");
    }
}
