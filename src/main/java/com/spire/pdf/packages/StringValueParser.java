package com.spire.pdf.packages;

import java.io.IOException;

public class StringValueParser
  extends ValueParserBase
{
  @Override
  public AsnPrimitive parse(AlgorithmId type, String value)
  {
    // a leading '#' marks an encoded value
    if ((value.length() != 0) && (value.charAt(0) == '#')) {
      try
      {
        return decodeHexValue(value, 1);
      }
      catch (IOException e)
      {
        throw new RuntimeException(CRLCache.decodeString("") + type.getIdentifier());
      }
    }
    if ((value.length() != 0) && (value.charAt(0) == '\\')) {
      value = value.substring(1);
    }
    if ((type.equals(ValueTypes.KIND_NAME_A)) || (type.equals(ValueTypes.KIND_NAME_B))) {
      return new NameObject2(value);
    }
    if (type.equals(ValueTypes.KIND_TEXT)) {
      return new TextObject(value);
    }
    if ((type.equals(ValueTypes.KIND_SYMBOL_A)) || (type.equals(ValueTypes.KIND_SYMBOL_B)) || (type.equals(ValueTypes.KIND_SYMBOL_C)) || (type.equals(ValueTypes.KIND_SYMBOL_D))) {
      return new SymbolObject(value);
    }
    return new NameObject(value);
  }
}
