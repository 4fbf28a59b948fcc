package com.spire.pdf.packages;

public class PlacementConverter extends BaseConverter<Placement>
{
  private static final StringIndex NAMES = new StringIndex("before", "after", "inter-character", "inline");

  /**
   * Try to parse a token into its respective value-type.
   * @param token The token being converted.
   * @param value The resulting value-type when successful. 
   * @return <code>bool</code> Whether the parse was successful.
   */
  @Override
  public boolean tryParseToken(Token token, Placement[] value)
  {
    switch (token.getEncodingType())
    {
      case TOKEN_BEFORE:
        value[0] = Placement.BEFORE;
        return true;
      case TOKEN_AFTER:
        value[0] = Placement.AFTER;
        return true;
      case TOKEN_INTER_CHARACTER:
        value[0] = Placement.INTER_CHARACTER;
        return true;
      case TOKEN_INLINE:
        value[0] = Placement.INLINE;
        return true;

      default:
        value[0] = Placement.BEFORE;
        return false;
    }
  }

  /**
   * Try to parse a string value into a value-type.
   * @param token The string being parsed.
   * @param value The resulting value-type when successful.
   * @return bool
   */
  @Override
  public boolean tryParseString(String token, Placement[] value)
  {
    switch (NAMES.indexOf(token.toLowerCase()))
    {
      case 0:
        value[0] = Placement.BEFORE;
        return true;

      case 1:
        value[0] = Placement.AFTER;
        return true;

      case 2:
        value[0] = Placement.INTER_CHARACTER;
        return true;

      case 3:
        value[0] = Placement.INLINE;
        return true;
    }

    throw new IllegalArgumentException(FormatTokens.decode(""));
  }

  /**
   * Returns the name of the given value.
   * @return String
   * @param value 
   */
  @Override
  public String format(Placement value)
  {
      switch (value)
      {
          case BEFORE:
              return "before";
          case AFTER:
              return "after";
          case INTER_CHARACTER:
              return "inter-character";
          case INLINE:
              return "inline";
      }

      throw new IllegalArgumentException("value");
  }
}
