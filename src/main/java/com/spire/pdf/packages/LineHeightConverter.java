/*
 * Converts the four LineHeightMode values to and from lowercase keywords and reads them from
 * tokens; format and tryParse must agree on spelling.
 */
package com.spire.pdf.packages;

public class LineHeightConverter
    extends ValueConverter<LineHeightMode> {
    /**
     * Array order matters: tryParse maps index 0 to INLINE_LINE_HEIGHT through 3 to GRID_HEIGHT,
     * so reordering this array changes parsing.
     */
    private static final StringIndex keywords = new StringIndex(
      new String[]{
        "inline-line-height",
        "block-line-height",
        "max-height",
        "grid-height"});
    @Override
    public String format(LineHeightMode value)
    {
        switch (value)
        {
            case INLINE_LINE_HEIGHT:
                return "inline-line-height";
            case BLOCK_LINE_HEIGHT:
                return "block-line-height";
            case MAX_HEIGHT:
                return "max-height";
            case GRID_HEIGHT:
                return "grid-height";
        }
        throw new IllegalArgumentException("value");
    }

    @Override
    public boolean tryParse(String token, LineHeightMode[] value)
    {
        // Matching is case-insensitive, e.g. "MAX-HEIGHT" lowercases to index 2 and sets
        // MAX_HEIGHT; the result goes into value[0], so callers pass an array of at least one
        // element.
        switch (keywords.indexOf(token.toLowerCase()))
        {
            case 0:
                value[0] = LineHeightMode.INLINE_LINE_HEIGHT;
                return true;
            case 1:
                value[0] = LineHeightMode.BLOCK_LINE_HEIGHT;
                return true;
            case 2:
                value[0] = LineHeightMode.MAX_HEIGHT;
                return true;
            case 3:
                value[0] = LineHeightMode.GRID_HEIGHT;
                return true;
        }
        // An unknown keyword throws rather than returning false, so this method never returns
        // false.
        throw new IllegalArgumentException(ErrorStrings.getText(""));
    }

    @Override
    public boolean tryRead(Token token, LineHeightMode[] value) {
        switch (token.getEncodingType())
        {
            case INLINE_LINE_HEIGHT_TOKEN:
                value[0] = LineHeightMode.INLINE_LINE_HEIGHT;
                return true;
            case BLOCK_LINE_HEIGHT_TOKEN:
                value[0] = LineHeightMode.BLOCK_LINE_HEIGHT;
                return true;
            case MAX_HEIGHT_TOKEN:
                value[0] = LineHeightMode.MAX_HEIGHT;
                return true;
            case GRID_HEIGHT_TOKEN:
                value[0] = LineHeightMode.GRID_HEIGHT;
                return true;
        }
        // Unrecognised token types still overwrite value[0], with the mode for code 0, before
        // reporting false.
        value[0] = LineHeightMode.fromCode(0L);
        return false;
    }
}
