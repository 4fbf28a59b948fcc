/*
 * Converts MixRepeatMode to and from text. Tokens are matched by encoding type, strings by a
 * lowercase lookup in a two-entry table, and formatting gives "mix" or "repeat".
 */
package com.spire.pdf.packages;

public class 
MixRepeatConverter extends BaseConverter<MixRepeatMode>
{
  private static final StringIndex TABLE = new StringIndex("mix", "repeat");

  @Override
  public boolean tryParseToken
  (
    Token token, 
    MixRepeatMode[] value
  )
  {
    switch(token.getEncodingType())
    {
      case MIX: 
      {
        value[0] = MixRepeatMode.MIX;
        return true;
      }

      case REPEAT:
      {
        value[0] = MixRepeatMode.REPEAT;
        return true;
      }

      default:
      {
        // An unmatched token still writes a value, the mode for 0, so callers must check the false
        // result.
        value[0] = MixRepeatMode.fromValue(0L);
        return false;       
      }
    }
  }

  @Override
  public String format(MixRepeatMode value)
  {
    switch(value)
    {
      case MIX: return "mix";
      case REPEAT: return "repeat";
      default: throw new IllegalArgumentException("value"); //$NON-NLS-1$
    }
  }

  @Override
  public boolean tryParseString
  (
    String str, 
    MixRepeatMode[] value
  )
  {
    // Lowercasing makes "Mix" match index 0. Any string that is not in the table throws instead of
    // returning false.
    switch(TABLE.indexOf(str.toLowerCase()))
    {
      case 0:   value[0] = MixRepeatMode.MIX; return true;
      case 1:   value[0] = MixRepeatMode.REPEAT; return true;
      default: throw new IllegalArgumentException(ByteArrayKey.xorString(""));
    }
  }
}
