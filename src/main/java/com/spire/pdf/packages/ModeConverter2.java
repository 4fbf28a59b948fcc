/*
 * Converts ContinuityMode values to and from tokens and the keywords "continuous" and "digits".
 */
package com.spire.pdf.packages;

public class ModeConverter2 extends ValueConverter<ContinuityMode> {
    private static final StringIndex keywordTable = new StringIndex("continuous", "digits");

    @Override
    public boolean tryRead(Token token, ContinuityMode[] value) {
        switch (token.getEncodingType()) {
            case CONTINUOUS_TOKEN:
                value[0] = ContinuityMode.CONTINUOUS;
                return true;
            case DIGITS_TOKEN:
                value[0] = ContinuityMode.DIGITS;
                return true;
        }
        // An unrecognised token still leaves CONTINUOUS in value[0] while reporting failure.
        value[0] = ContinuityMode.CONTINUOUS;
        return false;
    }

    @Override
    public String format(ContinuityMode value) {
        switch (value) {
            case CONTINUOUS:
                return "continuous";
            case DIGITS:
                return "digits";
        }
        // Reached only by an enum constant without a case; a null value throws
        // NullPointerException at the switch.
        throw new IllegalArgumentException("value");
    }

    @Override
    public boolean tryParse(String token, ContinuityMode[] value) {
        // Matching ignores case, so "Digits" finds index 1. An unknown keyword throws rather than
        // returning false, and a null token throws NullPointerException.
        switch (keywordTable.indexOf(token.toLowerCase())) {
            case 0:
                value[0] = ContinuityMode.CONTINUOUS;
                return true;
            case 1:
                value[0] = ContinuityMode.DIGITS;
                return true;
            default:
                throw new IllegalArgumentException(GraphicsModes.xorDecode(""));
        }
    }
}
