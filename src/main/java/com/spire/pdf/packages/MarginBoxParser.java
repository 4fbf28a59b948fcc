/*
 * Converts in both directions between the sixteen @-prefixed page margin box names, token types
 * and MarginBox values. tryParse lowercases a name, looks it up in MARGIN_BOX_NAMES and maps the
 * index it finds, tryRead maps a token type, and format turns a value back into its name. The name
 * table, the index cases and the format strings must therefore keep the same order and spelling,
 * or a name would parse to one box and format as another.
 */
package com.spire.pdf.packages;

/**
 * MarginBox parser.
 */
public class MarginBoxParser extends ValueConverter<MarginBox> {
    /**
     * Position in this list is the case number in tryParse: index 0 is TOP_LEFT_CORNER and index
     * 15 is RIGHT_BOTTOM. Inserting a name shifts every later box, so the cases must be renumbered
     * with it.
     */
    private static final StringIndex MARGIN_BOX_NAMES = new StringIndex("@top-left-corner", "@top-left", "@top-center", "@top-right",
            "@top-right-corner", "@bottom-left-corner", "@bottom-left", "@bottom-center", "@bottom-right", "@bottom-right-corner",
            "@left-top", "@left-middle", "@left-bottom", "@right-top", "@right-middle", "@right-bottom");

    /*
<summary>
 Parses a margin box name into its MarginBox value.
</summary>
<param name='value'>
 Raw value.
</param>
     */
    @Override
    public boolean tryParse(String value, MarginBox[] aEnum) {
        // Lowercasing makes the lookup case-insensitive, so "@Top-Left" finds index 1 and gives
        // TOP_LEFT. A null value throws NullPointerException here, before the lookup.
        switch (MARGIN_BOX_NAMES.indexOf(value.toLowerCase())) {
            case 0:
                aEnum[0] = MarginBox.TOP_LEFT_CORNER;
                return true;
            case 1:
                aEnum[0] = MarginBox.TOP_LEFT;
                return true;
            case 2:
                aEnum[0] = MarginBox.TOP_CENTER;
                return true;
            case 3:
                aEnum[0] = MarginBox.TOP_RIGHT;
                return true;
            case 4:
                aEnum[0] = MarginBox.TOP_RIGHT_CORNER;
                return true;
            case 5:
                aEnum[0] = MarginBox.BOTTOM_LEFT_CORNER;
                return true;
            case 6:
                aEnum[0] = MarginBox.BOTTOM_LEFT;
                return true;
            case 7:
                aEnum[0] = MarginBox.BOTTOM_CENTER;
                return true;
            case 8:
                aEnum[0] = MarginBox.BOTTOM_RIGHT;
                return true;
            case 9:
                aEnum[0] = MarginBox.BOTTOM_RIGHT_CORNER;
                return true;
            case 10:
                aEnum[0] = MarginBox.LEFT_TOP;
                return true;
            case 11:
                aEnum[0] = MarginBox.LEFT_MIDDLE;
                return true;
            case 12:
                aEnum[0] = MarginBox.LEFT_BOTTOM;
                return true;
            case 13:
                aEnum[0] = MarginBox.RIGHT_TOP;
                return true;
            case 14:
                aEnum[0] = MarginBox.RIGHT_MIDDLE;
                return true;
            case 15:
                aEnum[0] = MarginBox.RIGHT_BOTTOM;
                return true;
        }
        // Any index outside 0 to 15 ends up here, so an unmatched name throws rather than
        // returning false.
        throw new IllegalArgumentException("value");
    }

    @Override
    public boolean tryRead(Token token, MarginBox[] e) {
        // Matching is by token type only; the token's text is never looked at.
        switch (token.getType()) {
            case TOKEN_TOP_LEFT_CORNER:
                e[0] = MarginBox.TOP_LEFT_CORNER;
                return true;
            case TOKEN_TOP_LEFT:
                e[0] = MarginBox.TOP_LEFT;
                return true;
            case TOKEN_TOP_CENTER:
                e[0] = MarginBox.TOP_CENTER;
                return true;
            case TOKEN_TOP_RIGHT:
                e[0] = MarginBox.TOP_RIGHT;
                return true;
            case TOKEN_TOP_RIGHT_CORNER:
                e[0] = MarginBox.TOP_RIGHT_CORNER;
                return true;
            case TOKEN_BOTTOM_LEFT_CORNER:
                e[0] = MarginBox.BOTTOM_LEFT_CORNER;
                return true;
            case TOKEN_BOTTOM_LEFT:
                e[0] = MarginBox.BOTTOM_LEFT;
                return true;
            case TOKEN_BOTTOM_CENTER:
                e[0] = MarginBox.BOTTOM_CENTER;
                return true;
            case TOKEN_BOTTOM_RIGHT:
                e[0] = MarginBox.BOTTOM_RIGHT;
                return true;
            case TOKEN_BOTTOM_RIGHT_CORNER:
                e[0] = MarginBox.BOTTOM_RIGHT_CORNER;
                return true;
            case TOKEN_LEFT_TOP:
                e[0] = MarginBox.LEFT_TOP;
                return true;
            case TOKEN_LEFT_MIDDLE:
                e[0] = MarginBox.LEFT_MIDDLE;
                return true;
            case TOKEN_LEFT_BOTTOM:
                e[0] = MarginBox.LEFT_BOTTOM;
                return true;
            case TOKEN_RIGHT_TOP:
                e[0] = MarginBox.RIGHT_TOP;
                return true;
            case TOKEN_RIGHT_MIDDLE:
                e[0] = MarginBox.RIGHT_MIDDLE;
                return true;
            case TOKEN_RIGHT_BOTTOM:
                e[0] = MarginBox.RIGHT_BOTTOM;
                return true;
            // The output slot is filled with TOP_LEFT_CORNER even on failure, so callers must
            // check the returned flag and not the slot.
            default:
                e[0] = MarginBox.TOP_LEFT_CORNER;
                return false;
        }
    }

    @Override
    public String format(MarginBox value) {
        // Each string here must equal the table entry whose index tryParse maps to the same value,
        // so that format and then tryParse give back the input. A null value throws
        // NullPointerException at this switch.
        switch (value) {
            case TOP_LEFT_CORNER:
                return "@top-left-corner";
            case TOP_LEFT:
                return "@top-left";
            case TOP_CENTER:
                return "@top-center";
            case TOP_RIGHT:
                return "@top-right";
            case TOP_RIGHT_CORNER:
                return "@top-right-corner";
            case BOTTOM_LEFT_CORNER:
                return "@bottom-left-corner";
            case BOTTOM_LEFT:
                return "@bottom-left";
            case BOTTOM_CENTER:
                return "@bottom-center";
            case BOTTOM_RIGHT:
                return "@bottom-right";
            case BOTTOM_RIGHT_CORNER:
                return "@bottom-right-corner";
            case LEFT_TOP:
                return "@left-top";
            case LEFT_MIDDLE:
                return "@left-middle";
            case LEFT_BOTTOM:
                return "@left-bottom";
            case RIGHT_TOP:
                return "@right-top";
            case RIGHT_MIDDLE:
                return "@right-middle";
            case RIGHT_BOTTOM:
                return "@right-bottom";
        }
        // Reached only by a MarginBox constant that none of the cases above names.
        throw new IllegalArgumentException("value");
    }
}
