/*
 * An int-backed enumeration with three values, 0, 1 and 2, exposed as ITEM_ constants and
 * registered by name with the shared enum registry.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public final class IntEnumType
  extends EnumBase
{
  public static final int ITEM_ZERO = 0;
  public static final int ITEM_ONE = 1;
  public static final int ITEM_TWO = 2;
  
  static
  {
    // Registers the enum with Integer as its underlying type and adds one named constant for each
    // ITEM_ value, so name lookups resolve to 0, 1 and 2.
    EnumBase.register(new EnumRegistration(IntEnumType.class, Integer.class) {
      {
        addConstant(StringDecoder.decode(""), 0L);
        addConstant(TextDecoder.decode(""), 1L);
        addConstant(StringDecoder.decode(""), 2L);
      }
    });
  }
}
