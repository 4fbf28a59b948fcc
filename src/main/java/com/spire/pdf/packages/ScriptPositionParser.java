package com.spire.pdf.packages;

public class ScriptPositionParser extends ValueConverter<ScriptPosition> {
    private static final StringIndex positionNames = new StringIndex("normal", "sub", "super");

    @Override
    public boolean tryParseString(String token, ScriptPosition[] value) {
        switch (positionNames.indexOf(token.toLowerCase())) {
            case 0:  value[0] = ScriptPosition.NORMAL;
                return true;
            case 1:  value[0] = ScriptPosition.SUB;
                return true;
            case 2:  value[0] = ScriptPosition.SUPER;
                return true;
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public String format(ScriptPosition value) {
        switch(value) {
            case NORMAL: return "normal";
            case SUB: return "sub";
            case SUPER: return "super";
            default: throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean tryParseToken(Token token, ScriptPosition[] value) {
        switch (token.getEncodingType()) {
            case KEYWORD_NORMAL:  value[0] = ScriptPosition.NORMAL;
                return true;
            case KEYWORD_SUB:  value[0] = ScriptPosition.SUB;
                return true;
            case KEYWORD_SUPER:  value[0] = ScriptPosition.SUPER;
                return true;
            default:
                value[0] = ScriptPosition.NORMAL;
                return false;
        }
    }
}
