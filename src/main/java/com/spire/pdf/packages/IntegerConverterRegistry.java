/*
 * Registers two named Integer constants, 1 and 2, with EnumBase when the class loads; the private
 * constructor keeps it from being instantiated.
 */
package com.spire.pdf.packages;

public final class IntegerConverterRegistry extends EnumBase
{
  public static final int VALUE_ONE = 1;

  public static final int VALUE_TWO = 2;

  static
  {
    register(new EnumRegistration(IntegerConverterRegistry.class, Integer.class)
    {
      {
        addConstant(ObscuredText.decode(""), 1L);
        addConstant(CodedText.decode(""), 2L);
      }
    });
  }

  private IntegerConverterRegistry()
  {
  }
}
