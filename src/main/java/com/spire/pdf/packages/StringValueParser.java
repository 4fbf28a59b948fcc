/*
 * Turns the string form of a named attribute into an ASN.1 value. The attribute type decides which
 * value class is used for the text.
 */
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
        // Decodes the text after the '#' with decodeHexValue. A decoding IOException becomes a
        // RuntimeException whose message ends with the attribute type's identifier.
        return decodeHexValue(value, 1);
      }
      catch (IOException e)
      {
        throw new RuntimeException(CRLCache.decodeString("") + type.getIdentifier());
      }
    }
    if ((value.length() != 0) && (value.charAt(0) == '\\')) {
      // A leading backslash is removed, so "\#abc" is stored as the literal text "#abc" instead of
      // being decoded.
      value = value.substring(1);
    }
    // Email address and domain-component attributes get NameObject2 and date of birth gets
    // Timestamp2. Country, serial number, DN qualifier and telephone number get ExplicitTag, and
    // every other type, as well as an empty value, falls through to NameObject.
    if ((type.equals(AlgorithmIds.NAME_EMAIL_ADDRESS)) || (type.equals(AlgorithmIds.NAME_DC))) {
      return new NameObject2(value);
    }
    if (type.equals(AlgorithmIds.NAME_DATE_OF_BIRTH)) {
      return new Timestamp2(value);
    }
    if ((type.equals(AlgorithmIds.NAME_C)) || (type.equals(AlgorithmIds.NAME_SERIAL_NUMBER)) || (type.equals(AlgorithmIds.NAME_DN_QUALIFIER)) || (type.equals(AlgorithmIds.NAME_TELEPHONE_NUMBER))) {
      return new ExplicitTag(value, false);
    }
    return new NameObject(value);
  }
}
