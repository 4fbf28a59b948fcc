package com.spire.pdf.packages;

public class AlignmentConverter
  extends ValueConverter<TextAlign>
{
  private static final StringIndex ALIGNMENT_NAMES = new StringIndex("left", "none", "right");

  @Override
  public String format(TextAlign value) {
    // Any constant outside the three handled ones falls through to the exception.
    switch (value) {
      case LEFT:
        return "left";
      case NONE: return "none";
      case RIGHT: return "right";
    }
    throw new IllegalArgumentException("value");
  }

  @Override
  public boolean tryParseToken(Token token, TextAlign[] value) {
    switch (token.getEncodingType()) {
      case LEFT_ENCODING:
        value[0] = TextAlign.LEFT;
        return true;
      case NONE_ENCODING:
        value[0] = TextAlign.NONE;
        return true;
      case RIGHT_ENCODING:
        value[0] = TextAlign.RIGHT;
        return true;
    }
    // On an unknown token the output is still set to LEFT so callers see a defined value, but
    // false signals failure.
    value[0] = TextAlign.LEFT;
    return false;
  }

  @Override
  public boolean tryParseString(String token, TextAlign[] value) {
    // Case is ignored, and the case numbers are positions in ALIGNMENT_NAMES, so reordering that
    // table changes the result; unknown text throws instead of returning false.
    switch (ALIGNMENT_NAMES.indexOf(token.toLowerCase())) {
      case 0:
        value[0] = TextAlign.LEFT;
        return true;
      case 1:
        value[0] = TextAlign.NONE;
        return true;
      case 2:
        value[0] = TextAlign.RIGHT;
        return true;
    }
    throw new IllegalArgumentException("value");
  }
}
