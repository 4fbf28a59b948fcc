package com.spire.pdf.packages;

public final class ModeKind extends EnumBase
{
  public static final byte MODE_TWO = 2;
  
  public static final byte MODE_ZERO = 0;
  
  public static final byte MODE_ONE = 1;
  
  private ModeKind() {}
  
  static
  {
    register(new EnumRegistration(ModeKind.class, Byte.class)
    {
      {
        addValue(ResourceStrings.decode(""), 0L);
        addValue(ResourceStrings.decode(""), 1L);
        addValue(ResourceStrings.decode(""), 2L);
      }
    });
  }
}
