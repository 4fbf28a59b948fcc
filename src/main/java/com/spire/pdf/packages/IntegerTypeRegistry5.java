package com.spire.pdf.packages;

@AnnotationMarker public final class IntegerTypeRegistry5 extends EnumRegistration
{
  public static final int VALUE_ONE = 1;

  public static final int VALUE_TWO = 2;

  static
  {
    register(new EnumMapping(IntegerTypeRegistry5.class, Integer.class)
    {
      {
        addConstant(MaskedText.decode(""), 1L);
        addConstant(PackedText.decode(""), 2L);
      }
    });
  }
}
