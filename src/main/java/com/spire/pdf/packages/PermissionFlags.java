/*
 * Declares integer flag constants: zero plus single powers of two. When the class loads, they are
 * registered with names through a flags registration, so values can be combined with bitwise OR
 * and split apart again.
 */
package com.spire.pdf.packages;

@ReflectionSafe
public final class PermissionFlags
{
  /**
   * Zero has no bit set, so (v & FLAG_0) is always 0 and cannot be tested for.
   */
  public static final int FLAG_0 = 0;
  public static final int FLAG_1 = 1;
  public static final int FLAG_2 = 2;
  public static final int FLAG_4 = 4;
  public static final int FLAG_8 = 8;
  public static final int FLAG_16 = 16;
  public static final int FLAG_32 = 32;
  public static final int FLAG_64 = 64;
  public static final int FLAG_128 = 128;
  public static final int FLAG_256 = 256;
  /**
   * Each nonzero value sets one bit: FLAG_4096 is bit 12, FLAG_65536 bit 16 and FLAG_262144 bit
   * 18. For example, 1 | 4 | 4096 = 4101 splits back into exactly those three flags.
   */
  public static final int FLAG_4096 = 4096;
  public static final int FLAG_8192 = 8192;
  public static final int FLAG_65536 = 65536;
  public static final int FLAG_131072 = 131072;
  public static final int FLAG_262144 = 262144;
  
  static {EnumBase.register(new FlagsRegistration(PermissionFlags.class, Integer.class) {
    { addConstant(ArgumentStrings.decode(""), 0L);
      addConstant(EncodedStrings.xorDecode(""), 1L);
      addConstant(ArgumentStrings.decode(""), 2L);
      addConstant(EncodedStrings.xorDecode(""), 4L);
      addConstant(ArgumentStrings.decode(""), 8L);
      addConstant(EncodedStrings.xorDecode(""), 16L);
      addConstant(ArgumentStrings.decode(""), 32L);
      addConstant(EncodedStrings.xorDecode(""), 64L);
      addConstant(ArgumentStrings.decode(""), 128L);
      addConstant(EncodedStrings.xorDecode(""), 256L);
      addConstant(ArgumentStrings.decode(""), 4096L);
      addConstant(EncodedStrings.xorDecode(""), 8192L);
      addConstant(ArgumentStrings.decode(""), 65536L);
      addConstant(EncodedStrings.xorDecode(""), 131072L);
    }
  });
}
}
