package com.spire.pdf.packages;

public class DominantBaselineParser
extends ValueConverter<BaselineValue> {
    private static final StringIndex TOKENS = new StringIndex("central", "middle", "after-edge", "text-after-edge", "ideographic", "alphabetic", "hanging", "mathematical");

    public DominantBaselineParser() {
        super();
    }

    @Override
    public boolean tryParseString(String token, BaselineValue[] value) {
        switch (TOKENS.indexOf(token.toLowerCase())) {
            case 0: {
                while (true) {
                    if (0 == 0) {
                        value[0] = BaselineValue.CENTRAL;
                        return true;
                    }
                }
            }
            case 1: {
                value[0] = BaselineValue.MIDDLE;
                return true;
            }
            case 2: {
                value[0] = BaselineValue.AFTER_EDGE;
                return true;
            }
            case 3: {
                value[0] = BaselineValue.TEXT_AFTER_EDGE;
                return true;
            }
            case 4: {
                value[0] = BaselineValue.IDEOGRAPHIC;
                return true;
            }
            case 5: {
                value[0] = BaselineValue.ALPHABETIC;
                return true;
            }
            case 6: {
                value[0] = BaselineValue.HANGING;
                return true;
            }
            case 7: {
                value[0] = BaselineValue.MATHEMATICAL;
                return true;
            }
        }
        throw new IllegalArgumentException("value");
    }

    @Override
    public boolean tryParseToken(Token token, BaselineValue[] value) {
        switch (token.getEncodingType()) {
            case TOKEN_CENTRAL: {
                while (true) {
                    if (0 == 0) {
                        value[0] = BaselineValue.CENTRAL;
                        return true;
                    }
                }
            }
            case TOKEN_MIDDLE: {
                value[0] = BaselineValue.MIDDLE;
                return true;
            }
            case TOKEN_AFTER_EDGE: {
                value[0] = BaselineValue.AFTER_EDGE;
                return true;
            }
            case TOKEN_TEXT_AFTER_EDGE: {
                value[0] = BaselineValue.TEXT_AFTER_EDGE;
                return true;
            }
            case TOKEN_IDEOGRAPHIC: {
                value[0] = BaselineValue.IDEOGRAPHIC;
                return true;
            }
            case TOKEN_ALPHABETIC: {
                value[0] = BaselineValue.ALPHABETIC;
                return true;
            }
            case TOKEN_HANGING: {
                value[0] = BaselineValue.HANGING;
                return true;
            }
            case TOKEN_MATHEMATICAL: {
                value[0] = BaselineValue.MATHEMATICAL;
                return true;
            }
        }
        value[0] = BaselineValue.CENTRAL;
        return false;
    }

    @Override
    public String format(BaselineValue value) {
        switch (value) {
            case CENTRAL: {
                while (true) {
                    if (0 == 0) {
                        return "central";
                    }
                }
            }
            case MIDDLE: {
                return "middle";
            }
            case AFTER_EDGE: {
                return "after-edge";
            }
            case TEXT_AFTER_EDGE: {
                return "text-after-edge";
            }
            case IDEOGRAPHIC: {
                return "ideographic";
            }
            case ALPHABETIC: {
                return "alphabetic";
            }
            case HANGING: {
                return "hanging";
            }
            case MATHEMATICAL: {
                return "mathematical";
            }
        }
        throw new IllegalArgumentException("value");
    }
}
