/*
 * Registers two named integer values, 0 and 1, with EnumBase and mirrors them as int constants;
 * the private constructor blocks instances.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public final class ValueFlags extends EnumBase
{

  // register the enum
  static
  {
    EnumBase.register(new EnumRegistration(ValueFlags.class, Integer.class)
      {
        {
          addConstant(AttributeNameTable.decode(""), 0L);
          addConstant(MessageResources.decode(""), 1L);
        }
      });
  }

  private ValueFlags()
  {
  }

  public static final int VALUE_ZERO = 0;
  public static final int VALUE_ONE = 1;
}
