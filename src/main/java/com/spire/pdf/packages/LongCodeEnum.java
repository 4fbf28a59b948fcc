/*
 * Holds a fixed set of long constants and, when the class is initialized, registers each one with
 * EnumBase under a name, binding them to LongCodeEnum and the Long value type. Each constant is
 * computed once by BNE.toLongChecked; its second argument is 9 for every int literal and 10 for
 * every long literal. Registration runs in an anonymous EnumRegistration subclass whose
 * initializer makes one addValue call per constant. The calls come in an order unlike the
 * declaration order, and the names come alternately from ErrorText5.decode and
 * ErrorMessages4.xorTransform.
 */
package com.spire.pdf.packages;

/**
 * Long code constants, each registered together with its name.
 */
public final class LongCodeEnum extends EnumBase {
  /**
   * Private and empty, so the type is only reached through its static constants and the
   * registration made in the static block.
   */
  private LongCodeEnum() {
  }

  /**
   * These fields must stay above the static block: Java runs static initializers in text order, so
   * if the registration came first every addValue would read these fields while they are still 0L.
   */
  public static final long registryKey01 = BNE.toLongChecked(1207959576, 9);
  public static final long registryKey02 = BNE.toLongChecked(671088663, 9);
  public static final long registryKey03 = BNE.toLongChecked(1074033415, 9);
  public static final long registryKey04 = BNE.toLongChecked(2550136835L, 10);
  public static final long registryKey05 = BNE.toLongChecked(2281701397L, 10);
  public static final long registryKey06 = BNE.toLongChecked(2281701377L, 10);
  public static final long registryKey07 = BNE.toLongChecked(2281701401L, 10);
  public static final long registryKey08 = BNE.toLongChecked(2147772029L, 10);
  public static final long registryKey09 = BNE.toLongChecked(3355443207L, 10);
  public static final long registryKey10 = BNE.toLongChecked(3355443225L, 10);
  public static final long registryKey11 = BNE.toLongChecked(2147772030L, 10);
  public static final long registryKey12 = BNE.toLongChecked(2281701387L, 10);
  public static final long registryKey13 = BNE.toLongChecked(3355443213L, 10);
  public static final long registryKey14 = BNE.toLongChecked(2550136837L, 10);
  public static final long registryKey15 = BNE.toLongChecked(1207959574, 9);
  public static final long registryKey16 = BNE.toLongChecked(3355443206L, 10);
  public static final long registryKey17 = BNE.toLongChecked(2550136836L, 10);
  public static final long registryKey18 = BNE.toLongChecked(2281701388L, 10);
  public static final long registryKey19 = BNE.toLongChecked(2281701386L, 10);
  public static final long registryKey20 = BNE.toLongChecked(2550136840L, 10);
  public static final long registryKey21 = BNE.toLongChecked(2550136843L, 10);
  public static final long registryKey22 = BNE.toLongChecked(2550136838L, 10);
  public static final long registryKey23 = BNE.toLongChecked(2281701385L, 10);
  public static final long registryKey24 = BNE.toLongChecked(1207959557, 9);
  public static final long registryKey25 = BNE.toLongChecked(2550136834L, 10);
  public static final long registryKey26 = BNE.toLongChecked(671088644, 9);
  public static final long registryKey27 = BNE.toLongChecked(3355443220L, 10);
  public static final long registryKey28 = BNE.toLongChecked(671088642, 9);
  public static final long registryKey29 = BNE.toLongChecked(3355443208L, 10);
  public static final long registryKey30 = BNE.toLongChecked(2550136833L, 10);
  public static final long registryKey31 = BNE.toLongChecked(2550136841L, 10);
  public static final long registryKey32 = BNE.toLongChecked(2550136839L, 10);
  public static final long registryKey33 = BNE.toLongChecked(1074030207, 9);
  public static final long registryKey34 = BNE.toLongChecked(2550136842L, 10);
  /**
   * Runs once, when the class is first initialized, so the registry holds these values only after
   * something touches LongCodeEnum.
   */
  static
  {
    // The anonymous subclass adds its values in an instance initializer, so the registration
    // object is fully filled before EnumBase.register receives it.
    EnumBase.register(new EnumRegistration(LongCodeEnum.class, Long.class)
    {
      {
          // Each of the 34 constants appears exactly once in this list. A new constant needs its
          // own addValue line here or it is never registered, and values are added in this list
          // order, not field order.
          addValue(ErrorText5.decode(""), registryKey14);
          addValue(ErrorMessages4.xorTransform(""), registryKey34);
          addValue(ErrorText5.decode(""), registryKey02);
          addValue(ErrorMessages4.xorTransform(""), registryKey15);
          addValue(ErrorText5.decode(""), registryKey10);
          addValue(ErrorMessages4.xorTransform(""), registryKey06);
          addValue(ErrorText5.decode(""), registryKey08);
          addValue(ErrorMessages4.xorTransform(""), registryKey20);
          addValue(ErrorText5.decode(""), registryKey33);
          addValue(ErrorMessages4.xorTransform(""), registryKey21);
          addValue(ErrorText5.decode(""), registryKey28);
          addValue(ErrorMessages4.xorTransform(""), registryKey26);
          addValue(ErrorText5.decode(""), registryKey24);
          addValue(ErrorMessages4.xorTransform(""), registryKey16);
          addValue(ErrorText5.decode(""), registryKey29);
          addValue(ErrorMessages4.xorTransform(""), registryKey09);
          addValue(ErrorText5.decode(""), registryKey17);
          addValue(ErrorMessages4.xorTransform(""), registryKey32);
          addValue(ErrorText5.decode(""), registryKey31);
          addValue(ErrorMessages4.xorTransform(""), registryKey19);
          addValue(ErrorText5.decode(""), registryKey23);
          addValue(ErrorMessages4.xorTransform(""), registryKey07);
          addValue(ErrorText5.decode(""), registryKey11);
          addValue(ErrorMessages4.xorTransform(""), registryKey03);
          addValue(ErrorText5.decode(""), registryKey01);
          addValue(ErrorMessages4.xorTransform(""), registryKey30);
          addValue(ErrorText5.decode(""), registryKey04);
          addValue(ErrorMessages4.xorTransform(""), registryKey25);
          addValue(ErrorText5.decode(""), registryKey05);
          addValue(ErrorMessages4.xorTransform(""), registryKey27);
          addValue(ErrorText5.decode(""), registryKey18);
          addValue(ErrorMessages4.xorTransform(""), registryKey12);
          addValue(ErrorText5.decode(""), registryKey13);
          addValue(ErrorMessages4.xorTransform(""), registryKey22);
      }
    });
  }
}
