package com.spire.pdf.packages;

public class AutoSizeConverter
    extends ValueConverter<Style2>
{
  private static final StringIndex AUTO_SIZE_KEYWORDS;

  static
  {
    AUTO_SIZE_KEYWORDS =
        new StringIndex("auto", "font-size", "text-size",
            "max-size");
  }

  @Override
  public boolean tryParseToken(Token token, Style2[] result)
  {
    switch (token.getEncodingType())
    {
      case AUTO:
        result[0] = Style2.AUTO;
        return true;

      case FONT_SIZE:
        result[0] = Style2.FONT_SIZE;
        return true;

      case TEXT_SIZE:
        result[0] = Style2.TEXT_SIZE;
        return true;

      case MAX_SIZE:
        result[0] = Style2.MAX_SIZE;
        return true;
    }
    result[0] = Style2.AUTO;

    return false;
  }

  @Override
  public boolean tryParseString(String text, Style2[] result)
  {
    switch (AUTO_SIZE_KEYWORDS.indexOf(text.toLowerCase()))
    {
      case 0: // '\0'
        result[0] = Style2.AUTO;
        return true;

      case 1: // '\001'
        result[0] = Style2.FONT_SIZE;
        return true;

      case 2: // '\002'
        result[0] = Style2.TEXT_SIZE;
        return true;

      case 3: // '\003'
        result[0] = Style2.MAX_SIZE;
        return true;
    }

    throw new IllegalArgumentException("value");
  }

  @Override
  public String format(Style2 value)
  {
    switch (value)
    {
      case AUTO:
      {
        return "auto";
      }

      case FONT_SIZE:
      {
        return "font-size";
      }


      case TEXT_SIZE:
      {
        return "text-size";
      }


      case MAX_SIZE:
      {
        return "max-size";
      }
    }

    throw new IllegalArgumentException("value");
  }
}
