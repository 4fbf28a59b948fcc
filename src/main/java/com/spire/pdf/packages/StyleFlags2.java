/*
 * Flag values 0, 1, 2, 4 and 8 with name lookups in both directions. The static block registers
 * five names with the enum registry, while fromName and toName also handle the combined value 3,
 * which is 1 plus 2.
 */
package com.spire.pdf.packages;

@ModeSet
public final class StyleFlags2 {
  public static final int FLAG_BIT_8 = 8;
  public static final int FLAG_BIT_4 = 4;
  public static final int FLAG_BIT_1 = 1;
  public static final int FLAG_NONE = 0;
  public static final int FLAG_BIT_2 = 2;

  static
  {
    EnumBase.register(new EnumRegistration(StyleFlags2.class, Integer.class) {
      {
        put(ArgumentMessages4.get(""), 1L);
        put(KeyStrings.decode(""), 2L);
        put(ArgumentMessages4.get(""), 0L);
        put(KeyStrings.decode(""), 8L);
        put("", 4L);
      }
    });
  }

  /**
   * Names are compared exactly and in order. An unmatched name returns 0, the same as FLAG_NONE,
   * so an unknown name cannot be told apart from the none flag.
   */
  public static int fromName(java.lang.String value) {
    if (value.equals(StringResources.get("")))
    {
      return 1;
    }
    if (value.equals(SignatureHandler2.xorTransform("")))
      return 2;
    if (value.equals(StringResources.get("")))
      return 0;
    if (value.equals(SignatureHandler2.xorTransform("")))
      return 8;
    if (value.equals(StringResources.get("")))
      return 4;
    if (value.equals(SignatureHandler2.xorTransform("")))
      return 3;
    return 0;
  }

  public static java.lang.String toName(int value) {
    // Value 0 maps to the empty string. Any value outside 0, 1, 2, 3, 4 and 8, including other bit
    // combinations such as 5, goes to the default name.
    switch (value) {
      case 0:
        return "";
      case 1:
        return StringResources.get("");
      case 2:
        return SignatureHandler2.xorTransform("");
      case 8:
        return SignatureHandler2.xorTransform("");
      case 4:
        return StringResources.get("");
      case 3:
        return StringResources.get("");
      default:
        return SignatureHandler2.xorTransform("");
    }
  }
}
