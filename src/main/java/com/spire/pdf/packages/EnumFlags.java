/*
 * Defines four integer mode constants, 0 to 3, and registers each value with a name through
 * EnumBase when the class loads.
 */
package com.spire.pdf.packages;

public final class EnumFlags
{
  public static final int MODE_0 = 0;
  public static final int MODE_1 = 1;
  public static final int MODE_2 = 2;
  public static final int MODE_3 = 3;
  
  static {EnumBase.register(new EnumRegistration(EnumFlags.class, Integer.class) {
    { addConstant(DateFormatCode.decode(""), 0L);
      addConstant(ColorFactory.decode(""), 1L);
      addConstant(DateFormatCode.decode(""), 2L);
      addConstant(ColorFactory.decode(""), 3L);
    }
  });
}
}
