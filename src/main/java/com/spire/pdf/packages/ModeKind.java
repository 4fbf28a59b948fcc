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
        addValue(NameText.decode(""), 0L);
        addValue(NameResources.decode(""), 1L);
        addValue(NameText.decode(""), 2L);
      }
    });
  }
}
