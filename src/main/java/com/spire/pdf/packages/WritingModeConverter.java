package com.spire.pdf.packages;

/**
 * Converts instances of {@link WritingMode Value} type 
 * from and to strings.
 */
public class WritingModeConverter extends ValueConverter<WritingMode> {
    /**
     * Keyword names of the writing modes, in enum order.
     */
    private static final StringIndex modeNames = 
      new StringIndex("mixed-right", 
                      "upright", 
                      "sideways-right", 
                      "sideways-left", 
                      "sideways", 
                      "use-glyph-orientation");

    /**
     * Converts a value to its keyword.
     * 
     * @param value  The value to convert.
     * @return  The keyword of the value.
     */
    @Override
    public String format(WritingMode value) {
        switch (value) {
            case MIXED_RIGHT:
                return "mixed-right";
            case UPRIGHT:
                return "upright";
            case SIDEWAYS_RIGHT:
                return "sideways-right";
            case SIDEWAYS_LEFT:
                return "sideways-left";
            case SIDEWAYS:
                return "sideways";
            case USE_GLYPH_ORIENTATION:
                return "use-glyph-orientation";
            default:
                throw new IllegalArgumentException("value");
        }
    }

    /**
     * Converts a parsed token to its value.
     * 
     * @param token  The token being parsed.
     * @param value  Receives the value of the token, or
     *               {@code MIXED_RIGHT} if it has none.
     * @return  {@code true} if the token represents 
     *          a value; {@code false} otherwise.
     */
    @Override
    public boolean tryParseToken(Token token, WritingMode[] value) {
        switch (token.getEncodingType()) {
            case MIXED_RIGHT_KEYWORD:
                value[0] = WritingMode.MIXED_RIGHT;
                return true;
            case UPRIGHT_KEYWORD:
                value[0] = WritingMode.UPRIGHT;
                return true;
            case SIDEWAYS_RIGHT_KEYWORD:
                value[0] = WritingMode.SIDEWAYS_RIGHT;
                return true;
            case SIDEWAYS_LEFT_KEYWORD:
                value[0] = WritingMode.SIDEWAYS_LEFT;
                return true;
            case SIDEWAYS_KEYWORD:
                value[0] = WritingMode.SIDEWAYS;
                return true;
            case USE_GLYPH_ORIENTATION_KEYWORD:
                value[0] = WritingMode.USE_GLYPH_ORIENTATION;
                return true;
            default:
                value[0] = WritingMode.MIXED_RIGHT;
                return false;
        }
    }

    /**
     * Converts a keyword to its value
     * ({@link #format(WritingMode) format} 
     * reciprocal function).
     * 
     * @param token  The keyword, matched case-insensitively.
     * @param value  Receives the value of the keyword.
     * @return  {@code true} if the keyword represents a value.
     * @throws IllegalArgumentException  if the keyword is unknown.
     */
    @Override
    public boolean tryParseString(String token, WritingMode[] value) {
        switch (modeNames.indexOf(token.toLowerCase())) {
            case 0:
                value[0] = WritingMode.MIXED_RIGHT;
                return true;
            case 1:
                value[0] = WritingMode.UPRIGHT;
                return true;
            case 2:
                value[0] = WritingMode.SIDEWAYS_RIGHT;
                return true;
            case 3:
                value[0] = WritingMode.SIDEWAYS_LEFT;
                return true;
            case 4:
                value[0] = WritingMode.SIDEWAYS;
                return true;
            case 5:
                value[0] = WritingMode.USE_GLYPH_ORIENTATION;
                return true;
            default:
                throw new IllegalArgumentException("value");
        }
    }
}
