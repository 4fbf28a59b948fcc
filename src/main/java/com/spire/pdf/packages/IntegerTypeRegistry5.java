/*
 * Registers two named Integer constants, 1 and 2, with EnumBase in a static block that runs when
 * the class is first loaded.
 */
package com.spire.pdf.packages;

@AnnotationMarker public final class IntegerTypeRegistry5 extends EnumBase
{
  public static final int VALUE_ONE = 1;

  public static final int VALUE_TWO = 2;

  static
  {
    register(new EnumRegistration(IntegerTypeRegistry5.class, Integer.class)
    {
      {
        addConstant(MaskedText.decode(""), 1L);
        addConstant(PackedText.decode(""), 2L);
      }
    });
  }
}
