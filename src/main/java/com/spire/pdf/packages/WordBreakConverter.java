/*
 * Converts the word-break values NORMAL and BREAK_WORD to and from the keywords "normal" and
 * "break-word", from either strings or parsed tokens. Parse results go back through the first slot
 * of a one-element array.
 */
package com.spire.pdf.packages;

public class WordBreakConverter extends BaseConverter<WordBreak> {
    private static final StringIndex KEYWORD_TABLE = new StringIndex("normal" , "break-word");

    public WordBreakConverter() {
    }

    @Override
    public boolean tryParseString(String string, WordBreak[] value) {
        // Lookup ignores case: "Break-Word" lowers to "break-word", finds index 1 and gives
        // BREAK_WORD. Unknown strings throw IllegalArgumentException instead of returning false.
        switch ( KEYWORD_TABLE.indexOf(string.toLowerCase())) {
            case 0:
                value[0] = WordBreak.NORMAL;
                return true;
            case 1:
                value[0] = WordBreak.BREAK_WORD;
                return true;
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public String format(WordBreak value) {
        switch (value) {
            case NORMAL:
                return "normal";
            case BREAK_WORD:
                return "break-word";
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean tryParseToken(Token token, WordBreak[] value) {
        switch (token.getEncodingType()) {
            case KEYWORD_NORMAL:
                value[0] = WordBreak.NORMAL;
                return true;
            case KEYWORD_BREAK_WORD:
                value[0] = WordBreak.BREAK_WORD;
                return true;
            default:
                // Any other token still stores NORMAL before returning false, so the slot always
                // holds a value.
                value[0] = WordBreak.NORMAL;
                return false;
        }
    }
}
