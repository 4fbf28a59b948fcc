/*
 * Wraps a BigDecimal as a bounded decimal value; the BigDecimal constructor throws
 * MathOverflowException when the number falls outside MIN_VALUE..MAX_VALUE. Factories from
 * primitives and arithmetic results pass through fromBigDecimal or similar scale caps that round
 * half-up (BigDecimal mode 4) before reaching that constructor. Narrowing conversions come in
 * checked forms, which compare against the target's bounds and then truncate toward zero, and
 * unchecked forms, which keep the low bits of BigDecimal.longValue. Parsing runs parse, parseWith
 * and parseStyled through parseInternal, and tryParse and tryParseWith straight into parseCore.
 * toBits and the int[] constructor convert to and from a four-int layout with the scale in byte 2
 * and the sign in bit 31 of the last word.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Instances hold a single BigDecimal and most operations are static and return new instances, but
 * CloneTo and roundTo assign the field of an existing instance directly.
 */
@AnnotationMarker()
public class FixedDecimal extends AbstractNumeric<FixedDecimal> implements IConvertibleValue, Formattable, Comparable<FixedDecimal>
{
  /**
   * The IConvertibleValue members hand this value to Base64Encoder3 helpers; the format provider
   * argument is not passed on.
   */
  @Override
  public int toInt32(FormatProvider domainFormat) { return Base64Encoder3.toInt32(this); }
  @Override
  public long toUInt32(FormatProvider domainFormat) { return Base64Encoder3.toUInt32(this); }
  /**
   * Uses style 111, the same default as parse; null input or any exception from parseCore leaves
   * ZERO in result[0] and returns false instead of throwing.
   */
  public static boolean tryParse(String value, FixedDecimal[] result) { if (value == null) { result[0] = FixedDecimal.ZERO; return false; } try { return parseCore(value, 111, null, result, false); } catch (Exception e) { result[0] = FixedDecimal.ZERO; return false; } }
  @Override
  public int hashCode() { return value.hashCode(); }
  @Override
  public int toUInt16(FormatProvider domainFormat) { return Base64Encoder3.toUInt16(this); }
  /**
   * Style bit 512 is rejected here by returning false, matching parseInternal, which throws
   * ArgumentException2 for the same bit.
   */
  public static boolean tryParseWith(String value, int style, FormatProvider formatProvider, FixedDecimal[] result) { if (value == null || (style & 512) != 0) { result[0] = FixedDecimal.ZERO; return false; } try { return parseCore(value, style, formatProvider, result, false); } catch (Exception e) { result[0] = FixedDecimal.ZERO; return false; } }
  /**
   * digitCount is the number of digits in the unscaled value. If the number has integer digits and
   * more than 29 digits in all, the fraction is cut so the total is 29 (31 digits with scale 10
   * keeps 21 integer digits and gets scale 8). Otherwise a scale above 28 is cut to 28. When
   * digitCount equals the scale (no integer digits, as in 0.5) the value is padded to scale 28.
   * Null yields a zero instance.
   */
  public static FixedDecimal fromBigDecimal(BigDecimal value) { if (value == null) { return new FixedDecimal(); } if (digitCount(value) > 0 && digitCount(value) != value.scale()) {    if (digitCount(value) > MAX_PRECISION) { if (value.scale() >= digitCount(value) - MAX_PRECISION) {     value = value.setScale(MAX_PRECISION - (digitCount(value) - value.scale()), 4); } else if (value.scale() > MAX_SCALE) {  value = value.setScale(MAX_SCALE, 4); }    } else if (value.scale() > MAX_SCALE) {      value = value.setScale(MAX_SCALE, 4); } } else {         value = value.setScale(MAX_SCALE, 4); } return new FixedDecimal(value); }
  /**
   * A null target throws NullArgumentException; every other target type throws
   * NotSupportedException2.
   */
  @Override
  public Object convertTo(RuntimeType2 targetType, FormatProvider provider) { if (targetType == null) { throw new NullArgumentException(WrappedException2.xorDecode("")); } throw new NotSupportedException2(); }
  /**
   * new BigDecimal(double) gives the exact binary expansion, which is then cut to 15 significant
   * digits with half-up rounding. For 0.1 the expansion has 55 digits and scale 55, so the else
   * branch sets scale 15 - 0 = 15 and yields 0.100000000000000 before trimTrailingZeros. When
   * scale exceeds digitCount there are leading fraction zeros, so the new scale grows by their
   * count, capped at 28.
   */
  public static FixedDecimal fromDouble(double value) { if (Double.isNaN(value) || DecimalFormatter2.isNaN(value) || DecimalFormatter2.isInfinite(value)  || value > Double.MAX_VALUE || value < -Double.MAX_VALUE) { throw new MathOverflowException(StringHelper.formatObjects(StyleDefaults.xorDecode(""), value)); } BigDecimal v = new BigDecimal(value);  if (v.scale() > digitCount(v)) {    if (digitCount(v) > MAX_PRECISION) {        v = v.setScale(MAX_SCALE_DOUBLE - (digitCount(v) - v.scale()), 4);      if (v.scale() > MAX_SCALE) {       v = v.setScale(MAX_SCALE, 4); } } } else {        if (digitCount(v) > MAX_SCALE_DOUBLE) {  v = v.setScale(MAX_SCALE_DOUBLE - (digitCount(v) - v.scale()), 4); } } if (v.compareTo(MAX_VALUE.value) > 0 || v.compareTo(MIN_VALUE.value) < 0) { throw new MathOverflowException(); } return trimTrailingZeros(new FixedDecimal(v)); }
  /**
   * Checks the 0..65535 range first; longValue then drops any fraction, so 65.9 becomes character
   * code 65.
   */
  public static char castToChar(FixedDecimal value) { if (isGreaterThan(value, fromInt32(65535)) || isLessThan(value, fromLong(0L)))  throw new MathOverflowException(WrappedException2.xorDecode("")); return (char)rawLongValue(value); }
  /**
   * compareValues ignores scale, so 2.0 and 2.00 are equal here.
   */
  public static boolean equalValues(FixedDecimal a, FixedDecimal b) { if (compareValues(a, b) == 0)    return true; return hasSameBits(a, b); }
  /**
   * shortValue & 65535 restores the unsigned value, e.g. 40000 gives short -25536, which masks
   * back to 40000.
   */
  public static int castToUInt16(FixedDecimal value) { if (isGreaterThan(value, fromInt32(65535)) || isLessThan(value, fromInt32(0)))  throw new MathOverflowException(StyleDefaults.xorDecode("")); return truncateValue(value).value.shortValue() & 65535; }
  /**
   * No range check; masking with ~0L keeps all 64 bits, so the result is longValue, which for
   * out-of-range values keeps only the low 64 bits of the integer part.
   */
  @CheckedOp(checked = false)
  public static long castToInt64(FixedDecimal value) { return rawLongValue(value) & ~0L; }
  /**
   * The result goes through the range-checked constructor.
   */
  public static FixedDecimal negate(FixedDecimal value) { return new FixedDecimal(value.value.negate()); }
  public static FixedDecimal subtract(FixedDecimal left, FixedDecimal right) { return subtractValues(left, right); }
  @Override
  public boolean toBoolean(FormatProvider domainFormat) { return Base64Encoder3.toBoolean(this); }
  // Builds the value from four ints: three little-endian magnitude words and a flags word holding scale and sign
  public FixedDecimal(int[] values) { if (values == null) { throw new NullArgumentException(WrappedException2.xorDecode("")); } if (ArrayUtils3.dimensionLength(values, 0) != 4) { throw new ArgumentException2(StyleDefaults.xorDecode("")); } byte[] array = new byte[12]; byte[] sideInfo = ByteConverter2.intToBytes(values[3]); int finalFlags = sideInfo[3] >>> 31;  int finalPlaces = sideInfo[2];  if (finalPlaces > MAX_SCALE || (values[3] & FLOAT_MASK) != 0) { throw new ArgumentException2(WrappedException2.xorDecode("")); } byte[] one = ByteConverter2.intToBytes(values[0]); byte[] two = ByteConverter2.intToBytes(values[1]); byte[] three = ByteConverter2.intToBytes(values[2]); array[11] = one[0]; array[10] = one[1]; array[9] = one[2]; array[8] = one[3]; array[7] = two[0]; array[6] = two[1]; array[5] = two[2]; array[4] = two[3]; array[3] = three[0]; array[2] = three[1]; array[1] = three[2]; array[0] = three[3]; BigInteger integer = new BigInteger(finalFlags == 0 ? 1 : -1, array); this.value = new BigDecimal(integer, finalPlaces); }
  public static long toInt64Exact(FixedDecimal value) { if (isGreaterThan(value, fromLong(Long.MAX_VALUE)))  throw new MathOverflowException(StyleDefaults.xorDecode("")); if (isLessThan(value, fromLong(Long.MIN_VALUE)))  throw new MathOverflowException(WrappedException2.xorDecode("")); return castToInt64Checked(value); }
  /**
   * Every factory ends here, so MAX_VALUE and MIN_VALUE must already exist when any instance is
   * built this way.
   */
  public FixedDecimal(BigDecimal value) { if (value.compareTo(MAX_VALUE.value) <= 0 && value.compareTo(MIN_VALUE.value) >= 0) { this.value = value; } else { throw new MathOverflowException(); } }
  /**
   * A null on either side makes this and the other ordering comparisons return false instead of
   * throwing.
   */
  public static boolean isLessThan(FixedDecimal left, FixedDecimal right) { return left != null && right != null && compareValues(left, right) < 0; }
  /**
   * BigDecimal(int) always has scale 0, so the setScale branch does not run.
   */
  public static FixedDecimal fromInt32(int value) { BigDecimal v = new BigDecimal(value); if (v.scale() > MAX_SCALE_INT) {     v = v.setScale(MAX_SCALE_INT, 4); } return new FixedDecimal(v); }
  /**
   * After the bounds check truncateValue drops the fraction toward zero, so -3.9 gives -3.
   */
  public static int toInt32Checked(FixedDecimal value) { if (isGreaterThan(value, fromInt32(2147483647)) || isLessThan(value, fromInt32(-2147483648)))  throw new MathOverflowException(StyleDefaults.xorDecode("")); return truncateValue(value).value.intValue(); }
  public String toFormattedString(String format) { return toString(format, null); }
  /**
   * Compares all four words from toBits, so unlike compareValues the scale matters: 1.0 and 1.00
   * differ in the flags word.
   */
  private static boolean hasSameBits(FixedDecimal a, FixedDecimal b) { int[] aBits = toBits(a); int[] bBits = toBits(b); return aBits[0] == bBits[0] && aBits[1] == bBits[1] && aBits[2] == bBits[2] && aBits[3] == bBits[3]; }
  public static float toSingle(FixedDecimal value) { return Base64Encoder3.toSingle(value); }
  /**
   * Only roundType 0 or 1 and decimals 0..28 are accepted. The work is done on the magnitude and
   * the sign restored at the end, so rounding is symmetric around zero. The whole part and
   * fraction are split, the fraction is scaled and truncated, recombined, and setScale then rounds
   * with mode 4 (half-up) for roundType 1 or mode 6 (half-even) otherwise: a sum of 2.25 at one
   * decimal becomes 2.3 or 2.2.
   */
  public static FixedDecimal roundTo(FixedDecimal value, int decimals, short roundType) { if (roundType != 0 && roundType != 1) {   throw new ArgumentException2(StringHelper.concatAll(WrappedException2.xorDecode(""), EnumBase.getName(NumberStyles.class, roundType), StyleDefaults.xorDecode("")), ""); } if (decimals < 0 || decimals > MAX_SCALE) { throw new ArgumentOutOfRangeException2(WrappedException2.xorDecode(""), StyleDefaults.xorDecode("")); } boolean isNegative = value.value.signum() < 0; if (isNegative) { value = negate(value); } FixedDecimal j = fromDouble(DecimalMath.pow(10.0, decimals)); FixedDecimal whole = truncateFraction(value); FixedDecimal value2 = subtract(value, whole); FixedDecimal value3 = multiplyValues(value2, new FixedDecimal(WrappedException2.xorDecode(""))); FixedDecimal value4 = truncateFraction(value3); FixedDecimal value5 = DecimalMath.multiplyPowerOfTen(divideWithPrecision(value4, divide(new FixedDecimal(StyleDefaults.xorDecode("")), j)), roundType); FixedDecimal value6 = divideWithPrecision(value5, j); FixedDecimal result = FixedDecimal.add(whole, value6); int roundMode = (roundType == 1 ? 4 : 6); result.value = result.value.setScale(decimals, roundMode); if (isNegative) { result = negate(result); } return result; }
  @Override
  public long toUInt64(FormatProvider domainFormat) { return Base64Encoder3.toUInt64(this); }
  public static FixedDecimal unaryPlus(FixedDecimal value) { return value; }
  @Override
  public String toText(FormatProvider domainFormat) { return toString("", domainFormat); }
  @Override
  public Object clone() { return Clone(); }
  // Packs the value into four ints: three big-endian magnitude words and a flags word holding scale and sign
  public static int[] toBits(FixedDecimal value) { int[] result = new int[4]; int ip = 0; FixedDecimal magnitude = value; int blockSign = 0; if (FixedDecimal.isLessThan(value, ZERO)) { magnitude = FixedDecimal.negate(value); blockSign = 1; } BigDecimal ap = magnitude.value; int scale = ap.scale(); if (scale < 0) { ap = ap.setScale(0); scale = 0; } byte[] array = ap.unscaledValue().toByteArray(); byte[] ac = new byte[12]; int p = array.length - 1; int s = ac.length - 1; while (s >= 0) { ac[s--] = array[p--]; if (p < 0) { break; } } byte[] byteArray = new byte[4]; if (scale > 0) { byteArray[1] = (byte)scale; } if (blockSign != 0) { byteArray[0] = -128; } byte[] aco = new byte[4]; byte[] acp = new byte[4]; byte[] acq = new byte[4]; aco[3] = ac[11]; aco[2] = ac[10]; aco[1] = ac[9]; aco[0] = ac[8]; acp[3] = ac[7]; acp[2] = ac[6]; acp[1] = ac[5]; acp[0] = ac[4]; acq[3] = ac[3]; acq[2] = ac[2]; acq[1] = ac[1]; acq[0] = ac[0]; result[0] = ByteCodec3.readInt(aco, 0, false); result[1] = ByteCodec3.readInt(acp, 0, false); result[2] = ByteCodec3.readInt(acq, 0, false); result[3] = ByteCodec3.readInt(byteArray, 0, false); return result; }
  /**
   * BigDecimal.compareTo ignores scale; a null argument throws NullPointerException when its field
   * is read.
   */
  public static int compareValues(FixedDecimal left, FixedDecimal right) { return left.value.compareTo(right.value); }
  /**
   * No range check; the narrowing cast keeps the low 8 bits, so 300 becomes 44.
   */
  @CheckedOp(checked = false)
  public static byte castToByte(FixedDecimal value) { return (byte)castToInt64Checked(value); }
  public static boolean isLessOrEqual(FixedDecimal left, FixedDecimal right) { return left != null && right != null && compareValues(left, right) <= 0; }
  /**
   * intValue & 0xffffffffL turns the signed int back into the unsigned value, e.g. 3000000000
   * gives -1294967296, which masks back to 3000000000.
   */
  public static long toUInt32(FixedDecimal value) { if (isGreaterThan(value, fromLongChecked(4294967295L)) || isLessThan(value, fromLongChecked(0L)))  throw new MathOverflowException(WrappedException2.xorDecode("")); return truncateValue(value).value.intValue() & 0xffffffffL; }
  /**
   * Goes through addValues, so a null input yields null and the sum passes fromBigDecimal's scale
   * caps.
   */
  public static FixedDecimal decrement(FixedDecimal value) { return FixedDecimal.addValues(value, MINUS_ONE); }
  /**
   * Same steps as fromDouble but keeps 7 significant digits: 0.1f expands to 27 digits with scale
   * 27, is set to scale 7 as 0.1000000, then trimmed. Float.MAX_VALUE itself is rejected because
   * the test uses >=.
   */
  public static FixedDecimal fromFloat(float value) { if (value >= Float.MAX_VALUE || value < -Float.MAX_VALUE || Float.isNaN(value)  || FloatUtil.isNegativeInfinity(value)  || FloatUtil.isPositiveInfinity(value) ) { throw new MathOverflowException(StringHelper.formatObjects(StyleDefaults.xorDecode(""), value)); } BigDecimal v = new BigDecimal(value); if (v.scale() > digitCount(v)) {    if (digitCount(v) > MAX_PRECISION) {        v = v.setScale(MAX_SCALE_FLOAT - (digitCount(v) - v.scale()), 4);      if (v.scale() > MAX_SCALE) {       v = v.setScale(MAX_SCALE, 4); } } } else { if (digitCount(v) > MAX_SCALE_FLOAT) {  v = v.setScale(MAX_SCALE_FLOAT - (digitCount(v) - v.scale()), 4); } } return trimTrailingZeros(new FixedDecimal(v)); }
  public static FixedDecimal unaryMinus(FixedDecimal value) { return negate(value); }
  /**
   * truncateFraction rounds toward negative infinity, so zero and negative values are negated,
   * truncated and negated back: -2.7 becomes 2.7, then 2, then -2.
   */
  public static FixedDecimal truncateValue(FixedDecimal value) { return isGreaterThan(value, ZERO) ? truncateFraction(value) : negate(truncateFraction(negate(value))); }
  public static FixedDecimal parseWith(String value, FormatProvider formatProvider) { return parseInternal(value, 111, formatProvider); }
  @Override
  public String toString(String format, FormatProvider domainFormat) { return DecimalFormatter.format(format, this, domainFormat); }
  @Override
  public int getTypeCode() { return 15; }
  public static FixedDecimal fromLongValue(long value) { return fromLong(value); }
  public boolean isEqualTo(FixedDecimal other) { return equalValues(other, this); }
  public static FixedDecimal ceiling(FixedDecimal value) { return DecimalMath.ceiling(value); }
  @Override
  public int compareTo(FixedDecimal other) { return compareValues(this, other); }
  @Override
  public byte toSByte(FormatProvider domainFormat) { return Base64Encoder3.toSByte(this); }
  public static FixedDecimal fromShort(short value) { return fromInt32(value); }
  public static FixedDecimal abs(FixedDecimal value) { return new FixedDecimal(value.value.abs()); }
  public static byte toByteChecked(FixedDecimal value) { if (isGreaterThan(value, fromInt32(127)) || isLessThan(value, fromInt32(-128)))  throw new MathOverflowException(WrappedException2.xorDecode("")); return truncateValue(value).value.byteValue(); }
  public static boolean isNotEqual(FixedDecimal left, FixedDecimal right) { return !isEqual(left, right); }
  @Override
  public float toFloat(FormatProvider domainFormat) { return Base64Encoder3.toSingle(this); }
  /**
   * A null operand yields null. Results pass fromBigDecimal, so 0.3 - 0.2 = 0.1 (digitCount 1
   * equals scale 1) is padded to scale 28, while 1.5 - 0.2 = 1.3 keeps scale 1.
   */
  public static FixedDecimal subtractValues(FixedDecimal left, FixedDecimal right) { if (left == null || right == null) { return null; } return fromBigDecimal(left.value.subtract(right.value)); }
  /**
   * Unlike the BigDecimal constructor this performs no range check; malformed text throws
   * NumberFormatException from BigDecimal.
   */
  public FixedDecimal(String value) { this.value = new BigDecimal(value); }
  public static FixedDecimal round(FixedDecimal value) { return DecimalMath.roundValue(value); }
  @CheckedOp(checked = false)
  public static long castToLong(FixedDecimal value) { return rawLongValue(value) & ~0L; }
  @Override
  public FixedDecimal toDecimal(FormatProvider domainFormat) { return this; }
  public static FixedDecimal parseStyled(String value, int style) { return parseInternal(value, style, null); }
  /**
   * Counts the digits of the unscaled value without the minus sign: -1.25 has unscaled -125,
   * giving 3. Zero counts as one digit.
   */
  private static int digitCount(BigDecimal value) { int i; BigInteger integer = value.unscaledValue(); i = integer.signum() == -1 ? 1 : 0; String s = integer.toString(); int size = s.length(); if (i != 0) { size--; } return size; }
  public static FixedDecimal remainder(FixedDecimal left, FixedDecimal right) { return remainderValues(left, right); }
  public static BigDecimal toBigDecimal(FixedDecimal value) { return value == null ? null : value.value; }
  /**
   * A zero operand short-circuits to ZERO. Trailing zeros are stripped and a negative scale is
   * reset to 0: 2.5 * 4 = 10.0 strips to 1E+1 (scale -1) and becomes 10 before fromBigDecimal.
   */
  public static FixedDecimal multiplyValues(FixedDecimal left, FixedDecimal right) { if (left == null || right == null) { return null; } if (left.isZero() || right.isZero()) { return ZERO; } BigDecimal product = left.value.multiply(right.value); product = product.stripTrailingZeros(); if (product.scale() < 0) { product = product.setScale(0, 4); } return fromBigDecimal(product); }
  @Override
  public DateTime toDateTime(FormatProvider domainFormat) { throw new NotImplementedException(); }
  public static boolean isGreaterThan(FixedDecimal left, FixedDecimal right) { return left != null && right != null && compareValues(left, right) > 0; }
  /**
   * A zero divisor throws even when the dividend is zero, because it is tested first;
   * BigDecimal.remainder takes the sign of the dividend.
   */
  public static FixedDecimal remainderValues(FixedDecimal left, FixedDecimal right) { if (left == null || right == null) { return null; } if (right.isZero()) { throw new DivideByZeroException(); } if (left.isZero()) { return ZERO; } return fromBigDecimal(left.value.remainder(right.value)); }
  /**
   * Boxed Integer, Long and Double are converted through the matching factory and compared by
   * value; a NaN or infinite Double makes fromDouble throw MathOverflowException. Any other type
   * returns false.
   */
  @Override
  public boolean equals(Object obj) { if (obj instanceof FixedDecimal) { return equalValues((FixedDecimal) obj, this); } if (obj instanceof Integer) { return isEqualTo(fromInt32(Base64Encoder3.toInt32(obj))); } if (obj instanceof Long) { return isEqualTo(fromLong(Base64Encoder3.toInt64(obj))); } if (obj instanceof Double) { return isEqualTo(fromDouble(Base64Encoder3.toDouble(obj))); } return false; }
  public static FixedDecimal add(FixedDecimal left, FixedDecimal right) { return addValues(left, right); }
  /**
   * BigDecimal is immutable, so target and source can share the same instance.
   */
  @Override
  public void CloneTo(FixedDecimal target) { target.value = value; }
  /**
   * Keeps the low 16 bits of longValue, so 70000 becomes 4464.
   */
  @CheckedOp(checked = false)
  public static int toUInt16(FixedDecimal value) { return (int)(rawLongValue(value) & 65535L); }
  public static FixedDecimal fromDoubleValue(double value) { return fromDouble(value); }
  public static FixedDecimal multiply(FixedDecimal left, FixedDecimal right) { return multiplyValues(left, right); }
  // Strips style-dependent symbols from the text before parsing it as a BigDecimal
  public static boolean parseCore(String strIn, int styles, FormatProvider formatProvider, FixedDecimal[] result, boolean throwOnError) { PdfSettings parseInfo; if (formatProvider == null) { parseInfo = PdfSettings.readOnlyDefault(); } else { parseInfo = PdfSettings.from(formatProvider); } if (StringHelper.contains(strIn, StyleDefaults.xorDecode(""))) { strIn = StringHelper.replaceString(strIn, WrappedException2.xorDecode(""), ""); } strIn = StringHelper.trimWhitespace(strIn); switch (styles) { case 7: case 167: if (StringHelper.indexOfSubstring(strIn, parseInfo.getTooltip()) != -1) { strIn = StringHelper.replaceString(strIn, parseInfo.getTooltip(), ""); } break; case 111: if (strIn.startsWith(StyleDefaults.xorDecode("")) && strIn.endsWith(WrappedException2.xorDecode(""))) { strIn = StringHelper.trimWhitespace(StringHelper.substringCount(strIn, 1, strIn.length() - 2)); strIn = new StringBuilder().insert(0, parseInfo.getHint()).append(strIn).toString(); } if (StringHelper.indexOfSubstring(strIn, parseInfo.getTooltip()) != -1 && parseInfo.getTooltip() != parseInfo.getPrefix()) { strIn = StringHelper.replaceString(strIn, parseInfo.getTooltip(), ""); } break; case 383: if (StringHelper.indexOfSubstring(strIn, parseInfo.getSuffix()) != -1) { strIn = StringHelper.trimWhitespace(StringHelper.replaceString(strIn, parseInfo.getSuffix(), "")); } if (strIn.startsWith(StyleDefaults.xorDecode("")) && strIn.endsWith(WrappedException2.xorDecode(""))) { strIn = StringHelper.trimWhitespace(StringHelper.substringCount(strIn, 1, strIn.length() - 2)); strIn = new StringBuilder().insert(0, parseInfo.getHint()).append(strIn).toString(); } if (StringHelper.indexOfSubstring(strIn, parseInfo.getTooltip()) != -1) { strIn = StringHelper.replaceString(strIn, parseInfo.getTooltip(), ""); } break; default: break; } try { String prefixToCheck; if ((styles & 256) != 0) { prefixToCheck = parseInfo.getHeader(); } else { prefixToCheck = parseInfo.getPrefix(); } if ((styles & 32) == 0) { if (StringHelper.contains(strIn, prefixToCheck)) { throw new FormatException2(); } } else if (StringHelper.indexOfSubstring(strIn, prefixToCheck) != -1) { strIn = StringHelper.replaceString(strIn, prefixToCheck, ""); } BigDecimal n = new BigDecimal(strIn); if (n.compareTo(MAX_VALUE.value) > 0 || n.compareTo(MIN_VALUE.value) < 0) { throw new MathOverflowException(); } result[0] = FixedDecimal.fromBigDecimal(n); return true; } catch (NumberFormatException exception) { throw new FormatException2(exception.getMessage()); } }
  public static double castToDouble(FixedDecimal value) { return value.value.doubleValue(); }
  public static FixedDecimal addValues(FixedDecimal left, FixedDecimal right) { if (left == null || right == null) { return null; } return fromBigDecimal(left.value.add(right.value)); }
  public static FixedDecimal divide(FixedDecimal left, FixedDecimal right) { return divideWithPrecision(left, right); }
  /**
   * BigDecimal(long) has scale 0, so the setScale branch does not run; ~0L leaves the bits
   * unchanged, so a negative long stays negative.
   */
  public static FixedDecimal fromULong(long value) { BigDecimal v = new BigDecimal(value & ~0L); if (v.scale() > MAX_SCALE_ULONG) {     v = v.setScale(MAX_SCALE_ULONG, 4); } return new FixedDecimal(v); }
  @Override
  public short toInt16(FormatProvider domainFormat) { return Base64Encoder3.toInt16(this); }
  public static float castToFloat(FixedDecimal value) { return value.value.floatValue(); }
  /**
   * No range check; the cast keeps the low 16 bits, so 40000 becomes -25536.
   */
  public static short truncateToInt16(FixedDecimal value) { return (short)castToInt64Checked(value); }
  @CheckedOp(checked = false)
  public static FixedDecimal fromInt64(long value) { return fromLongChecked(value); }
  @CheckedOp(checked = false)
  public static FixedDecimal fromUInt64(long value) { return fromULong(value); }
  /**
   * Above Long.MAX_VALUE, longValue keeps the low 64 bits, so 2^63 comes back as Long.MIN_VALUE,
   * the same bit pattern read as unsigned.
   */
  public static long toUInt64Checked(FixedDecimal value) { if (isGreaterThan(value, new FixedDecimal("")) || isLessThan(value, fromULong(0L)))  throw new MathOverflowException(StyleDefaults.xorDecode("")); return truncateValue(value).value.longValue(); }
  public static boolean isGreaterOrEqual(FixedDecimal left, FixedDecimal right) { return left != null && right != null && compareValues(left, right) >= 0; }
  /**
   * Dividing by 1 at the requested scale with mode 6 is half-even rounding: 2.345 at two places
   * gives 2.34, and 2.355 gives 2.36.
   */
  public static FixedDecimal divideScaled(FixedDecimal value, int places) { if (places < 0) { throw new ArgumentOutOfRangeException2(WrappedException2.xorDecode("")); } if (places > MAX_SCALE) { throw new ArgumentOutOfRangeException2(StyleDefaults.xorDecode("")); } BigDecimal forDividing = BigDecimal.valueOf(1L); return new FixedDecimal(value.value.divide(forDividing, places, 6)); }
  @Override
  public long toInt64(FormatProvider domainFormat) { return Base64Encoder3.toInt64(this); }
  @Override
  public double toDouble(FormatProvider domainFormat) { return Base64Encoder3.toDouble(this); }
  @Override
  public char toChar(FormatProvider domainFormat) { throw new NotImplementedException(); }
  /**
   * Returns false when either side is null, so isNotEqual returns true in that case.
   */
  public static boolean isEqual(FixedDecimal left, FixedDecimal right) { return left != null && right != null && equalValues(left, right); }
  public static FixedDecimal increment(FixedDecimal value) { return FixedDecimal.addValues(value, ONE); }
  /**
   * Divides to 28 places with half-up rounding, then strips trailing zeros and resets a negative
   * scale: 1/3 gives 28 threes, and 100/1 gives 100.000..., which strips to 1E+2 and is reset to
   * 100.
   */
  public static FixedDecimal divideWithPrecision(FixedDecimal left, FixedDecimal right) { if (left == null || right == null) { return null; } if (right.isZero()) { throw new DivideByZeroException(); } if (left.isZero()) { return ZERO; } BigDecimal product = left.value.divide(right.value, MAX_SCALE, 4); product = product.stripTrailingZeros(); if (product.scale() < 0) { product = product.setScale(0, 4); } return fromBigDecimal(product); }
  /**
   * Reads the long as a count of ten-thousandths: 12345 becomes 1.2345.
   */
  public static FixedDecimal fromLongScaled(long value) { return divide(fromLong(value), fromInt32(10000)); }
  /**
   * After the 0..255 check, the cast back to byte keeps the bit pattern, so 200 is returned as
   * -56.
   */
  public static byte toUByte(FixedDecimal value) { if (isGreaterThan(value, fromInt32(255)) || isLessThan(value, ZERO))  throw new MathOverflowException(WrappedException2.xorDecode("")); return (byte)(truncateValue(value).value.byteValue() & 255); }
  public static FixedDecimal parse(String value) { return parseInternal(value, 111, null); }
  public static FixedDecimal fromInt(int value) { return fromInt32(value); }
  /**
   * Inverse of fromLongScaled; longValue truncates what remains, so 1.23456 becomes 12345.6 and
   * then 12345.
   */
  public static long toInt64Scaled(FixedDecimal value) { value = FixedDecimal.multiply(value, FixedDecimal.fromInt32(10000)); return value.value.longValue(); }
  public FixedDecimal() { this.value = BigDecimal.ZERO; }
  // Lowers the scale one step at a time while the plain text keeps matching
  public static FixedDecimal trimTrailingZeros(FixedDecimal d) { BigDecimal n = d.value; String s = n.toPlainString(); String tooltip = ContextHolder.getThreadCulture().getCompareInfo().getPrefix(); while (s.endsWith("") && s.indexOf(tooltip) != -1) {  n = n.setScale(n.scale() - 1); s = n.toPlainString(); } return new FixedDecimal(n); }
  public static FixedDecimal fromChar(char ch) { return fromInt32(ch); }
  /**
   * Keeps the low 8 bits of longValue, so 300 gives 44 and -1 gives 255.
   */
  public static short toUInt8(FixedDecimal value) { return (short)(rawLongValue(value) & 255L); }
  @CheckedOp(checked = false)
  public static FixedDecimal fromUShort(int value) { return fromInt32(value & 65535); }
  /**
   * BigDecimal(long) has scale 0, so the cap at MAX_SCALE_UINT is never applied.
   */
  public static FixedDecimal fromLongChecked(long value) { BigDecimal v = new BigDecimal(value & ~0L); if (v.scale() > MAX_SCALE_UINT) {     v = v.setScale(MAX_SCALE_UINT, 4); } return new FixedDecimal(v); }
  @Override
  public byte toByte(FormatProvider domainFormat) { return Base64Encoder3.toByte(this); }
  @Override
  public String toString() { return toString("", null); }
  @Override
  public FixedDecimal Clone() { FixedDecimal result = new FixedDecimal(); CloneTo(result); return result; }
  public static long toInt64Checked(FixedDecimal value) { if (isGreaterThan(value, fromLong(Long.MAX_VALUE)) || isLessThan(value, fromLong(Long.MIN_VALUE)))  throw new MathOverflowException(StyleDefaults.xorDecode("")); return truncateValue(value).value.longValue(); }
  /**
   * No range check; the cast keeps the low 32 bits of longValue.
   */
  public static int truncateToInt32(FixedDecimal value) { return (int)castToInt64Checked(value); }
  @CheckedOp(checked = false)
  public static FixedDecimal fromSByte(byte value) { return fromInt32(value); }
  /**
   * Mode 3 is BigDecimal.ROUND_FLOOR, so 2.7 gives 2 but -2.7 gives -3; truncateValue handles
   * negatives by working on the magnitude.
   */
  public static FixedDecimal truncateFraction(FixedDecimal value) { return new FixedDecimal(value.value.divide(BigDecimal.valueOf(1L), 0, ROUND_TRUNCATE)); }
  public static FixedDecimal fromLong(long value) { BigDecimal v = new BigDecimal(value); if (v.scale() > MAX_SCALE_LONG) {     v = v.setScale(MAX_SCALE_LONG, 4); } return new FixedDecimal(v); }
  /**
   * Multiplying by ONE adds scale 0, so the result equals the wrapped value with the same scale.
   */
  public BigDecimal toBigDecimalValue(FormatProvider formatProvider) { return value.multiply(BigDecimal.ONE); }
  /**
   * Compares by value, so 0.000 counts as zero.
   */
  public boolean isZero() { return isEqualTo(ZERO); }
  public static double toDoubleValue(FixedDecimal value) { return value.value.doubleValue(); }
  /**
   * Null input throws, style bit 512 throws, and the one-element array carries parseCore's result
   * back.
   */
  public static FixedDecimal parseInternal(String value, int style, FormatProvider formatProvider) { if (value == null) { throw new NullArgumentException(""); } if ((style & 512) != 0) { throw new ArgumentException2(WrappedException2.xorDecode(""), ""); } FixedDecimal[] result = new FixedDecimal[]{null}; parseCore(value, style, formatProvider, result, true); return result[0]; }
  public static short toInt16Checked(FixedDecimal value) { if (isGreaterThan(value, fromInt32(32767)) || isLessThan(value, fromInt32(-32768)))  throw new MathOverflowException(StyleDefaults.xorDecode("")); return truncateValue(value).value.shortValue(); }
  /**
   * Returns longValue with no bounds check; only the fraction is dropped.
   */
  private static long castToInt64Checked(FixedDecimal value) { return value.value.longValue(); }
  public static FixedDecimal fromUByte(byte value) { return fromInt32(value & 255); }
  public static FixedDecimal multiplyPowerOfTen(FixedDecimal value, short power) { return DecimalMath.multiplyPowerOfTen(value, power); }
  private static long rawLongValue(FixedDecimal value) { return value.value.longValue(); }
  public static FixedDecimal fromSingle(float value) { return fromFloat(value); }
  /**
   * The wrapped number; only the BigDecimal constructor checks it against the bounds, while the
   * String, int[] and default constructors and CloneTo assign it directly.
   */
  private BigDecimal value;
  private static final int ROUND_FLOOR = 3;
  private static final int ROUND_HALF_DOWN = 5;
  private static final int HALF_DOWN_MODE = 5;
  /**
   * Value 3 matches BigDecimal.ROUND_FLOOR, which truncateFraction uses.
   */
  private static final int ROUND_TRUNCATE = 3;
  public static final FixedDecimal MAX_VALUE;
  /**
   * Built through the String constructor, which has no range check, so it can be created before
   * MAX_VALUE exists.
   */
  public static final FixedDecimal MIN_VALUE = new FixedDecimal(StyleDefaults.xorDecode(""));
  public static final FixedDecimal ZERO;
  public static final FixedDecimal ONE;
  public static final FixedDecimal MINUS_ONE;
  private static FixedDecimal MAX_TENTH;
  /**
   * The per-source scale caps apply to BigDecimal(int) and BigDecimal(long), whose scale is always
   * 0, so these limits are not reached.
   */
  private static final int MAX_SCALE_INT = 10;
  private static final int MAX_SCALE_UINT = 10;
  private static final int MAX_SCALE_ULONG = 20;
  private static final int MAX_SCALE_LONG = 19;
  /**
   * For fromFloat and fromDouble these two values act as counts of significant digits kept from
   * the binary expansion.
   */
  private static final int MAX_SCALE_FLOAT = 7;
  private static final int MAX_SCALE_DOUBLE = 15;
  /**
   * MAX_SCALE bounds fraction digits everywhere, and MAX_PRECISION bounds total digits in
   * fromBigDecimal.
   */
  private static final int MAX_SCALE = 28;
  private static final int MAX_PRECISION = 29;
  private static final int INT_MIN_BITS = 0x80000000;
  /**
   * Marks every flags bit except the scale byte (bits 16 to 23) and the sign (bit 31); the int[]
   * constructor rejects input with any of these set.
   */
  private static final long FLOAT_MASK = 0x7F00FFFFL;
  private static final int HEX_RADIX = 16;
  static
  {
    {
          // Must be assigned first: fromInt32 reaches the BigDecimal constructor, which reads
          // MAX_VALUE.value and MIN_VALUE.value, so building ONE, MINUS_ONE or ZERO earlier would
          // throw NullPointerException.
          MAX_VALUE = new FixedDecimal(WrappedException2.xorDecode(""));
        ONE = fromInt32(1);
    MINUS_ONE = fromInt32(-1);
    ZERO = fromInt32(0);
    // Computed last because divide goes through fromBigDecimal and the range-checked constructor.
    MAX_TENTH = divide(FixedDecimal.MAX_VALUE, fromInt32(10));
    }
  }
}
