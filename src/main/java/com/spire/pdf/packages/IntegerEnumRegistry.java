/*
 * Registers two named integer members, 0 and 1, with the shared enum registry when the class is
 * first initialized; the class has no instances.
 */
package com.spire.pdf.packages;

public final class IntegerEnumRegistry extends EnumBase
{
  public static final int DISABLED = 0;
  public static final int ENABLED = 1;

  private IntegerEnumRegistry()
  {
  }

  static
  {
    EnumBase.register(new EnumRegistration(IntegerEnumRegistry.class, Integer.class)
    {
      {
        addMember(StringPoolF.decode(""), 0L);
        addMember(StringPoolG.decode(""), 1L);
      }
    });
  }
}
