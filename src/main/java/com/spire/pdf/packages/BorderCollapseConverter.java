package com.spire.pdf.packages;

public class BorderCollapseConverter extends ValueConverter<BorderCollapse> {
    private static final StringIndex TOKEN_MAP = new StringIndex("collapse", "separate");

    @Override
    public boolean tryParseString(String inValue, BorderCollapse[] outValue) {
        switch (TOKEN_MAP.indexOf(inValue.toLowerCase())) {
            case 0: 
                outValue[0] = BorderCollapse.COLLAPSE;
                return true;
            case 1: 
                outValue[0] = BorderCollapse.SEPARATE;
                return true;
        }
        throw new IllegalArgumentException("value");
    }

    @Override
    public boolean tryParseToken(Token token, BorderCollapse[] result) {
        switch (token.getEncodingType()) {
            case KEYWORD_COLLAPSE:
                result[0] = BorderCollapse.COLLAPSE;
                return true;
            case KEYWORD_SEPARATE:
                result[0] = BorderCollapse.SEPARATE;
                return true;
        }
        result[0] = BorderCollapse.COLLAPSE;
        return false;
    }

    @Override
    public String format(BorderCollapse value) {
        switch (value) {
            case COLLAPSE:
                return "collapse";
            case SEPARATE:
                return "separate";
        }
        throw new IllegalArgumentException("value");
    }
}
