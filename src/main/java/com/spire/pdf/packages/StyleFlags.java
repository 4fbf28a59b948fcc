/*
 * Declares bit-flag constants, NONE plus each power of two from 1 to 256, so each flag sets a
 * distinct bit and flags combine with bitwise OR. It registers them by name with the shared enum
 * registry when the class is initialized.
 */
package com.spire.pdf.packages;

@ReflectionSafe
@AnnotationMarker
public final class StyleFlags extends EnumBase
{
  public static final int NONE = 0;

  public static final int BIT_1 = 1;

  public static final int BIT_2 = 2;

  public static final int BIT_4 = 4;

  public static final int BIT_8 = 8;

  public static final int BIT_16 = 16;

  public static final int BIT_32 = 32;

  public static final int BIT_64 = 64;

  public static final int BIT_128 = 128;

  public static final int BIT_256 = 256;

  private StyleFlags()
  {
  }

  static
  {
    // The registered values match the constants above one for one, so adding a flag means updating
    // both lists.
    EnumBase.register(new EnumRegistration(StyleFlags.class, Integer.class)
    {
      {
        addMember(StringPoolH.decode(""), 0L);
        addMember(StringPoolI.decode(""), 1L);
        addMember(StringPoolH.decode(""), 2L);
        addMember("", 4L);
        addMember(StringPoolI.decode(""), 8L);
        addMember(StringPoolH.decode(""), 16L);
        addMember(StringPoolI.decode(""), 32L);
        addMember(StringPoolH.decode(""), 64L);
        addMember(StringPoolI.decode(""), 128L);
        addMember(StringPoolH.decode(""), 256L);
      }
    });
  }
}
