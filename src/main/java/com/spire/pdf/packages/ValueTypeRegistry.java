/*
 * Holds integer enum values: the static block registers the three constants 0, 1 and 2 with
 * EnumBase under names produced by helper calls, and the private constructor keeps the class from
 * being instantiated.
 */
package com.spire.pdf.packages;

public final class ValueTypeRegistry
  extends EnumBase
{
  public static final int VALUE_TWO = 2;
  public static final int VALUE_ONE = 1;
  public static final int VALUE_ZERO = 0;
  
  private ValueTypeRegistry()
  {
  }
  
  static
  {
    EnumBase.register(new EnumRegistration(ValueTypeRegistry.class, Integer.class)
    {
      {
        put(PrintAttributePoller.xorDecode(""), 0L);
        put(ErrorMessages26.message(""), 1L);
        put(PrintAttributePoller.xorDecode(""), 2L);
      }
    });
  }
}
