/*
 * Static helpers for rounding, sign, absolute value, min and max over signed and unsigned views,
 * thin wrappers over java.lang.Math, FixedDecimal rounding, and conversions between points, twips,
 * pixels, EMUs, inches and millimetres. Every method is static and the only fields are constants,
 * so calls share no state and need no order. Most integer rounding funnels into roundHalfEven, and
 * digit rounding with a precision hands off to FixedDecimal through roundToPrecision. Where a
 * short mode argument is taken, 0 selects the half-to-even path, 1 the other path, and any other
 * value throws ArgumentException2.
 */
package com.spire.pdf.packages;

public final class MathExtensions {

    /** A length in points as twips (twentieths of a point), rounded: a Word paragraph's spacing and indents. */
    public static int toFixedPoint(float points)
    {
        // Scales by 20 before rounding, so 12.5 pt gives 250 and -0.75 pt gives -15; the int cast
        // saturates for lengths past the int range.
        return (int) roundHalfUp(points * 20.0);
    }

    /** A length in points as twips, rounded: the coordinates of a Word shape anchor. */
    public static int toUnits(float points)
    {
        // Delegates so shape anchors and paragraph metrics always round the same way.
        return toFixedPoint(points);
    }

    /** The quotient a / b (the Type 1 charstring div operator, the only one with two operands and one result). */
    public static double computeResult(double a, double b)
    {
        // Plain IEEE division: a zero b gives an infinity, or NaN when a is also zero, and never
        // an exception.
        return a / b;
    }

    /// <summary>
    /// Rounds to the nearest integer, halves to the even neighbour.
    /// </summary>
    public static double round(double d)
    {
        // Through roundHalfEven, 2.5 becomes 2 and 3.5 becomes 4.
        return roundHalfEven(d);
    }

    public static double roundValue(double d)
    {
        // Same result as round; NaN and infinities come back unchanged.
        return roundHalfEven(d);
    }

    /// <summary>
    /// Rounds to the given number of fractional digits, halves to the even neighbour.
    /// </summary>
    public static double roundHalf(double d, int digits)
    {
        // Delegates to roundToDigits, so digits outside 0 to 15 throw and 0 digits take the
        // roundHalfEven path.
        return roundToDigits(d, digits);
    }

    /// <summary>
    /// Rounds to the nearest integer, halves away from zero.
    /// </summary>
    public static double roundHalfUp(double d)
    {
        // Works on the magnitude so negatives mirror positives: -2.5 gives -floor(3.0) = -3, 2.5
        // gives 3 and 2.4 gives floor(2.9) = 2.
        return d < 0 ? -Math.floor(-d + 0.5) : Math.floor(d + 0.5);
    }

    public static float toFloat(double d)
    {
        // Narrowing may lose precision, and doubles beyond the float range become infinities.
        return (float) d;
    }

    /** The value widened to a double, as Math.sqrt and Math.pow take it. */
    public static double sanitize(float f)
    {
        return f;
    }

    public static int roundToInt(double d)
    {
        // The cast saturates past the int range and turns NaN into 0; 2.5 gives 2.
        return (int) roundHalfEven(d);
    }

    public static double floorValue(double d)
    {
        return Math.floor(d);
    }

    public static double ceilValue(double d)
    {
        return Math.ceil(d);
    }

    public static double ceiling(double d)
    {
        // Uses Math.ceil, unlike ceil below, so -0.5 gives -0.0 here but 0.0 there.
        return Math.ceil(d);
    }

    /// <summary>
    /// -1, 0 or 1 as the value is negative, zero or positive.
    /// </summary>
    public static int sign(double d)
    {
        // NaN has no sign, so it throws rather than returning a value; -0.0 compares equal to zero
        // and yields 0.
        if (Double.isNaN(d))
            throw new ArithmeticException("Function does not accept floating point Not-a-Number values.");
        return d < 0 ? -1 : (d > 0 ? 1 : 0);
    }

    public static float min(float a, float b)
    {
        // Checking a first returns a NaN a; Math.min already returns NaN for a NaN b, so either
        // NaN gives NaN.
        return Float.isNaN(a) ? a : Math.min(a, b);
    }

    public static float max(float a, float b)
    {
        // As in min, a NaN in either argument gives NaN.
        return Float.isNaN(a) ? a : Math.max(a, b);
    }

    public static int abs(int a)
    {
        // Integer.MIN_VALUE throws MathOverflowException through absInt.
        return absInt(a);
    }

    public static long abs(long a)
    {
        // Long.MIN_VALUE throws through absLong for the same reason.
        return absLong(a);
    }

    public static float abs(float a)
    {
        // Math.abs turns -0.0f into 0.0f, unlike absFloat.
        return Math.abs(a);
    }

    /// <summary>
    /// Specifies the value for the mathematical constant e.
    /// </summary>
    public static final double E = 2.7182818284590452354;

    /// <summary>
    /// Specifies the value for the mathematical constant pi.
    /// </summary>
    public static final double PI = 3.14159265358979323846;

    public static FixedDecimal truncateDecimalValue(FixedDecimal x)
    {
        return FixedDecimal.truncateValue(x);
    }

    public static double powSafe(double a, double b)
    {
        // A NaN base always yields NaN.
        if (DecimalFormatter2.isNaN(a))
            return Double.NaN;
        // Reached only for a non-NaN base, so a NaN base with exponent 0 never gets Math.pow's
        // result of 1.0.
        return Math.pow(a, b);
    }

    public static FixedDecimal roundDecimalMode(FixedDecimal value, short mode)
    {
        // The message names the rejected mode through its NumberStyles name.
        if (mode != 0 && mode != 1)
            throw new ArgumentException2(StringHelper.concat(SignatureHandler2.decode(""),
                                                     EnumBase.getName(NumberStyles.class, mode),
                                                     CertificateStore.decode("")),"");

        // Mode 0 takes roundDecimalEven and mode 1 roundDecimalAway.
        return mode == 0 ? roundDecimalEven(value) : roundDecimalAway(value);
    }

    public static float minNotNaN(float f1, float f2)
    {
        // NaN in either argument gives NaN; ties return f2, so minNotNaN(0.0f, -0.0f) returns
        // -0.0f.
        if (FloatUtil.isNaN(f1) || FloatUtil.isNaN(f2))
        {
            return Float.NaN;
        }
        else
        {
            return (f1 < f2) ? f1 : f2;
        }
    }

    public static double atan2(double y, double x)
    {
        return Math.atan2(y, x);
    }

    public static double atan(double d)
    {
        return Math.atan(d);
    }

    public static long absLong(long a0)
    {
        // Long.MIN_VALUE has no positive counterpart and would negate to itself, so it throws
        // instead.
        if (a0 == Long.MIN_VALUE)
            throw new MathOverflowException(SignatureHandler2.decode(""));

        return a0 < 0 ? -a0 : a0;
    }

    public static short maxShort(short a, short b)
    {
        return (a > b) ? a : b;
    }

    public static FixedDecimal minDecimal(FixedDecimal a, FixedDecimal b)
    {
        // Ties return b.
        return FixedDecimal.isLessThan(a, b) ? a : b;
    }

    public static double asin(double d)
    {
        return Math.asin(d);
    }

    @ClsCompliant(value = false)
    public static byte maxByte(byte a, byte b)
    {
        return (a > b) ? a : b;
    }

    public static byte minUnsignedByte(byte a, byte b)
    {
        // Masking with 0xFF compares the bytes as 0 to 255: (byte)-1 counts as 255, so
        // minUnsignedByte(-1, 1) returns 1, and the original byte is returned, not the masked int.
        return ((a & 0xFF) < (b & 0xFF)) ? a : b;
    }

    public static double acos(double d)
    {
        return Math.acos(d);
    }

    /** A length of extent units at dpi units per inch, in pixels at 96 per inch. */
    public static double toPixelExtent(float extent, float dpi)
    {
        // 300 units at 300 dpi give 96.0; a dpi of 0 gives an infinity or NaN.
        return extent * 96.0 / dpi;
    }

    /** The value rounded to the nearest whole pixel, halves away from zero. */
    public static double roundToPixel(float value)
    {
        // -2.5 gives -1 * floor(3.0) = -3, and since signum of 0 is 0, zero stays 0.
        return Math.signum(value) * Math.floor(Math.abs(value) + 0.5);
    }

    /** A length in points, in whole pixels at dpi pixels per inch (72 points to the inch), to the nearest pixel. */
    public static int toPixels(float points, float dpi)
    {
        // Math.round rounds halves upward: 72 pt at 96 dpi gives 96, and a product of -0.5 pixel
        // gives 0.
        return (int) Math.round(points * dpi / 72.0);
    }

    /** A DrawingML length (English metric units, 12,700 to the point) in points. */
    public static double toPoints(double emu)
    {
        // 12,700 EMU give 1.0 pt and 914,400 give 72.0.
        return emu / 12700.0;
    }

    /** A length in inches, in points at 72 per inch. */
    public static double inchesToPoints(float inches)
    {
        return inches * 72.0;
    }

    public static float absFloat(float a0)
    {
        // Unlike Math.abs, -0.0f is not less than zero and so comes back as -0.0f.
        return (a0 < 0) ? -a0 : a0;
    }

    public static double sinh(double d)
    {
        return Math.sinh(d);
    }

    @ClsCompliant(value = false)
    public static long minLongSigned(long a, long b)
    {
        // Long.compareUnsigned orders negatives above every positive, so minLongSigned(-1, 5)
        // returns 5.
        return Long.compareUnsigned(a, b) < 0 ? a : b;
    }

    public static double sqrt(double d)
    {
        return Math.sqrt(d);
    }

    public static int absInt(int a0)
    {
        // Integer.MIN_VALUE negates to itself, so it throws MathOverflowException.
        if (a0 == Integer.MIN_VALUE)
            throw new MathOverflowException(CertificateStore.decode(""));

        if (a0 < 0)
            return -a0;
        else
            return a0;
    }

    public static int signFloat(float value)
    {
        // NaN throws MathOverflowException here, whereas sign throws ArithmeticException.
        if (FloatUtil.isNaN(value))
        {
            throw new MathOverflowException(SignatureHandler2.decode(""));
        }
        else if (value > 0)
        {
            return (1);
        }
        else if (value == 0)
        {
            return (0);
        }
        else
        {
            return (-1);
        }
    }

    public static double logRatio(double d1, double d2)
    {
        // ln(1) is 0, so a base of 1 would divide by zero; NaN is returned up front.
        if (d2 == 1)
        {
            return Double.NaN;
        }

        // Change of base: logRatio(8, 2) = ln 8 / ln 2 = 3; a zero argument gives ln of -infinity
        // and a negative one NaN, and these flow into the quotient.
        double results = ln(d1) / ln(d2);

        // Normalize negative zero to positive zero.
        if (results == 0.0)
            return 0.0;

        return results;
    }

    public static double roundToMode(double fValue, short digitMode)
    {
        // NaN and infinities return before the mode check, so they never throw, even with an
        // invalid mode.
        if (Double.isInfinite(fValue) || Double.isNaN(fValue))
        {
            return fValue;
        }

        if (digitMode != 0 && digitMode != 1)
            throw new ArgumentException2(StringHelper.concat(CertificateStore.decode(""),
                                                      EnumBase.getName(NumberStyles.class, digitMode),
                                                      SignatureHandler2.decode("")),"");

        if (digitMode == 0)
            return roundHalfEven(fValue);

        // Mode 1 rounds halves away from zero: 2.5 gives floor(3.0) = 3 and -2.5 gives ceil(-3.0)
        // = -3; the local ceil makes -0.2 come out as 0.0, not -0.0.
        return (fValue > 0.0) ? floor(fValue + 0.5) : MathExtensions.ceil(fValue - 0.5);
    }

    public static int signum(double d)
    {
        // Same rules as signFloat, for doubles.
        if (DecimalFormatter2.isNaN(d))
        {
            throw new MathOverflowException(CertificateStore.decode(""));
        }
        else if (d > 0)
        {
            return (1);
        }
        else if (d == 0)
        {
            return (0);
        }
        else
        {
            return (-1);
        }
    }

    public static byte maxUnsignedByte(byte a, byte b)
    {
        // (byte)-128 counts as 128 here and beats 127.
        return ((a & 0xFF) > (b & 0xFF)) ? a : b;
    }

    public static double ln(double d)
    {
        return Math.log(d);
    }

    public static short absShort(short a0)
    {
        // Short.MIN_VALUE would negate to itself after the narrowing cast, so it throws.
        if (a0 == Short.MIN_VALUE)
            throw new MathOverflowException(SignatureHandler2.decode(""));

        if (a0 < 0)
            return (short) -a0;
        else
            return a0;
    }

    public static double floor(double d)
    {
        return Math.floor(d);
    }

    @ClsCompliant(value = false)
    public static int minUnsignedShort(int a, int b)
    {
        // Both values are masked to their low 16 bits and the masked value is returned:
        // minUnsignedShort(-1, 70000) compares 65535 with 4464 and returns 4464.
        return ((a & 0xFFFF) < (b & 0xFFFF)) ? (a & 0xFFFF) : (b & 0xFFFF);
    }

    @ClsCompliant(value = false)
    public static byte minByte(byte a, byte b)
    {
        return (a < b) ? a : b;
    }

    public static FixedDecimal absDecimal(FixedDecimal a0)
    {
        // Negative values go through unaryMinus; zero and positives come back as the same
        // instance.
        if (FixedDecimal.isLessThan(a0, FixedDecimal.fromInt32(0)))
            return FixedDecimal.unaryMinus(a0);
        else
            return a0;
    }

    @ClsCompliant(value = false)
    public static byte absByte(byte a0)
    {
        // Byte.MIN_VALUE negates to 128, outside the byte range, so it throws.
        if (a0 == Byte.MIN_VALUE)
            throw new MathOverflowException(CertificateStore.decode(""));

        return (byte) ((a0 < 0) ? -a0 : a0);
    }

    public static double roundToDigits(double d, int precision)
    {
        if (Double.isInfinite(d) || Double.isNaN(d))
            return d;

        // NaN and infinities have already returned, so only finite values reach this 0 to 15 range
        // check.
        if (precision < 0 || precision > 15)
            throw new ArgumentOutOfRangeException2(SignatureHandler2.decode(""));

        // A non-zero precision goes through FixedDecimal in mode 0.
        return precision == 0 ? roundHalfEven(d) : roundToPrecision(d, precision, (short) 0);
    }

    public static int maxInt(int a, int b)
    {
        return (a > b) ? a : b;
    }

    public static FixedDecimal maxDecimal(FixedDecimal a, FixedDecimal b)
    {
        return FixedDecimal.isGreaterThan(a, b) ? a : b;
    }

    public static long minLong(long a, long b)
    {
        return (a < b) ? a : b;
    }

    public static int minInt(int a, int b)
    {
        return (a < b) ? a : b;
    }

    @ClsCompliant(value = false)
    public static int signByte(byte a)
    {
        return (a > 0) ? 1 : ((a == 0) ? 0 : -1);
    }

    public static double truncate(double fValue)
    {
        if (Double.isInfinite(fValue) || Double.isNaN(fValue))
        {
            return fValue;
        }

        // Positive values floor and negative ones ceil, so 2.7 gives 2 and -2.7 gives -2; zero,
        // including -0.0, comes back unchanged.
        if (fValue > 0.0)
        {
            return floor(fValue);
        }
        else if (fValue < 0.0)
        {
            return ceil(fValue);
        }
        return fValue;
    }

    @ClsCompliant(value = false)
    public static int maxUnsignedShort(int a, int b)
    {
        // Same low-16-bit masking as minUnsignedShort.
        return ((a & 0xFFFF) > (b & 0xFFFF)) ? (a & 0xFFFF) : (b & 0xFFFF);
    }

    public static short minShort(short a, short b)
    {
        return (a < b) ? a : b;
    }

    public static double roundHalfEven(double d)
    {
        if (Double.isInfinite(d) || Double.isNaN(d))
        {
            return d;
        }

        // Returning zero as given keeps the sign of -0.0.
        if (d == 0.0)
        {
            return d;
        }

        double fFloor = MathExtensions.floor(d);
        double fCeil = MathExtensions.ceil(d);

        // For a whole number both distances are 0 and floor equals ceil, so either return is the
        // value itself; on a tie, 2.5 has the even floor 2 and returns 2, while -2.5 has floor -3,
        // whose % 2 is -1, so absDouble makes it 1 and the ceiling -2 comes back.
        if (MathExtensions.absDouble(fCeil - d) == MathExtensions.absDouble(fFloor - d))
        {
            // Exactly halfway: take the ceiling when the floor is odd, otherwise the floor.
            if (MathExtensions.absDouble(fFloor % 2.0) == 1.0)
            {
                return fCeil;
            }
            return fFloor;
        }
        else if (MathExtensions.absDouble(fCeil - d) > MathExtensions.absDouble(fFloor - d))
        {
            // Strictly closer to the floor, as 2.4 gives 2; 2.6 falls through to the ceiling 3.
            return fFloor;
        }
        return fCeil;
    }

    public static double ceil(double d)
    {
        if (Double.isInfinite(d) || Double.isNaN(d))
        {
            return d;
        }

        // Built on floor, a fractional value steps up by one: -0.5 floors to -1 and becomes 0.0, a
        // positive zero where Math.ceil would give -0.0.
        double f = floor(d);
        if (f != d)
        {
            f = f + 1.0;
        }
        return f;
    }

    public static double log10(double d)
    {
        return Math.log10(d);
    }

    private static double roundToPrecision(double h, int precision, short digitMode)
    {
        // Converts to FixedDecimal, rounds there with the given digits and mode, and converts back
        // to a double.
        return FixedDecimal.toDoubleValue(FixedDecimal.roundTo(FixedDecimal.fromDouble(h), precision, digitMode));
    }

    public static String decodeText(String codedText)
    {
        // Each character is XORed with one of two masks, alternating from the last character
        // backwards; since XOR undoes itself, running the method on its own output gives the input
        // back.
        int spareMask = (3 ^ 5) << 4 ^ 3;
        int length = codedText.length();
        char [] decodedText = new char[length];
        int evenMask = (2 ^ 5) << 3 ^ 2;
		int i = length - 1;
        int oddMask = (3 ^ 5) << 3 ^ 5;
		
		while(i >= 0)
		{
			// Characters are unmasked in place from the end, alternating between two masks.
			decodedText[i] = (char)(codedText.charAt(i) ^ oddMask);
			i--;

			// An odd length ends here once index 0 has taken oddMask.
			if(i < 0)
				break;
			
			decodedText[i] = (char)(codedText.charAt(i) ^ evenMask);
			i--;
		}

        return new String(decodedText);
    }

    public static int signLong(long a)
    {
        return (a > 0) ? 1 : ((a == 0) ? 0 : -1);
    }

    @ClsCompliant(value = false)
    public static long maxLong(long a, long b)
    {
        // The comparison is unsigned, so maxLong(-1, 5) returns -1, the largest unsigned value.
        return Long.compareUnsigned(a, b) > 0 ? a : b;
    }

    @ClsCompliant(value = false)
    public static long maxUnsignedLong(long a, long b)
    {
        // Compares and returns only the low 32 bits: maxUnsignedLong(0x100000005L, 3) compares 5
        // with 3 and returns 5.
        return ((a & 0xFFFFFFFFL) > (b & 0xFFFFFFFFL)) ? (a & 0xFFFFFFFFL) : (b & 0xFFFFFFFFL);
    }

    public static long divideRemLong(long a, long b, long[] rem)
    {
        // Java truncates toward zero, so a = -7, b = 2 stores -1 and returns -3; a zero b throws
        // ArithmeticException, and rem needs at least one slot.
        rem[0] = a % b;
        return a / b;
    }

    public static double remainder(double x, double y)
    {
        // A zero divisor gives NaN without dividing.
        if (y == 0.0)
        {
            return Double.NaN;
        }

        // The double whose bits are Long.MIN_VALUE, returned for a zero remainder when x is not
        // positive.
        double naturalNum = ByteConverter2.longBitsToDouble(Long.MIN_VALUE);

        // x minus the nearest multiple of y, with Math.round taking halves upward: x = 5, y = 3
        // gives 5 - 3 * 2 = -1, and x = 7, y = 2 gives 7 - 2 * 4 = -1.
        double remainderValue = x - y * Math.round(x / y);

        if (remainderValue != 0)
            return remainderValue;
        else if (x > 0)
            return 0.0;
        else
            return naturalNum;
    }

    public static float maxFloat(float f1, float f2)
    {
        // NaN in either argument gives NaN; ties return f2.
        if (FloatUtil.isNaN(f1) || FloatUtil.isNaN(f2))
        {
            return Float.NaN;
        }
        return (f1 > f2) ? f1 : f2;
    }

    public static FixedDecimal truncateDecimal(FixedDecimal x)
    {
        return FixedDecimal.truncateFraction(x);
    }

    public static double cos(double d)
    {
        return Math.cos(d);
    }

    public static int signInt(int a)
    {
        return (a > 0) ? 1 : ((a == 0) ? 0 : -1);
    }

    public static FixedDecimal roundDecimalAway(FixedDecimal d)
    {
        // The truncated part is incremented only when one of the two checks below matches, each
        // comparing the difference d minus that part with a FixedDecimal built from a string.
        FixedDecimal fractionalNum = FixedDecimal.truncateFraction(d);
        FixedDecimal decimalNum = FixedDecimal.subtract(d, fractionalNum);

        if (FixedDecimal.equalValues(fractionalNum, FixedDecimal.fromInt32(0)) && FixedDecimal.equalValues(decimalNum, new FixedDecimal("")))
        {
            fractionalNum = FixedDecimal.increment(fractionalNum);
        }
        else if (FixedDecimal.isLessThan(fractionalNum, FixedDecimal.fromInt32(0)) && FixedDecimal.isGreaterThan(decimalNum, new FixedDecimal("")))
        {
            fractionalNum = FixedDecimal.increment(fractionalNum);
        }
        return fractionalNum;
    }

    public static double absDouble(double a0)
    {
        return (a0 < 0) ? -a0 : a0;
    }

    public static FixedDecimal roundDecimalEven(FixedDecimal d)
    {
        FixedDecimal fractionalNum = FixedDecimal.truncateFraction(d);
        FixedDecimal decimalNum = FixedDecimal.subtract(d, fractionalNum);

        // Increments the truncated part either when the difference equals a string-built constant
        // and a parity test on the truncated part passes, or when the difference exceeds that
        // constant.
        if ((FixedDecimal.isEqual(decimalNum, new FixedDecimal(""))
                && FixedDecimal.isNotEqual(FixedDecimal.multiply(new FixedDecimal(CertificateStore.decode("")), FixedDecimal.subtract(FixedDecimal.divide(fractionalNum, new FixedDecimal(SignatureHandler2.decode(""))), FixedDecimal.truncateFraction(FixedDecimal.divide(fractionalNum, new FixedDecimal(CertificateStore.decode("")))))), new FixedDecimal(SignatureHandler2.decode(""))))
                || FixedDecimal.isGreaterThan(decimalNum, new FixedDecimal("")))
        {
            fractionalNum = FixedDecimal.increment(fractionalNum);
        }
        return fractionalNum;
    }

    public static double roundToDigitsMode(double d, int precision, short digitMode)
    {
        // NaN and infinities return before the mode check.
        if (Double.isInfinite(d) || Double.isNaN(d))
        {
            return d;
        }

        if (digitMode != 0 && digitMode != 1)
            throw new ArgumentException2(StringHelper.concat(CertificateStore.decode(""),
                                                      EnumBase.getName(NumberStyles.class, digitMode),
                                                      SignatureHandler2.decode("")),"");

        // Precision 0 goes through roundToMode; any other precision goes to FixedDecimal with the
        // same mode.
        if (precision == 0)
            return roundToMode(d, digitMode);

        return roundToPrecision(d, precision, digitMode);
    }

    public static int signDecimal(FixedDecimal value)
    {
        if (FixedDecimal.isGreaterThan(value, FixedDecimal.fromInt32(0)))
            return 1;
        if (FixedDecimal.isEqual(value, FixedDecimal.fromInt32(0)))
            return 0;
        return -1;
    }

    public static FixedDecimal roundToDecimal(FixedDecimal fValue, int precision, short digitMode)
    {
        return FixedDecimal.roundTo(fValue, precision, digitMode);
    }

    public static double tanh(double d)
    {
        return Math.tanh(d);
    }

    public static double minDouble(double d1, double d2)
    {
        // NaN in either argument gives NaN; ties return d2, so minDouble(0.0, -0.0) is -0.0.
        if (DecimalFormatter2.isNaN(d1) || DecimalFormatter2.isNaN(d2))
        {
            return Double.NaN;
        }
        else
        {
            return (d1 < d2) ? d1 : d2;
        }
    }

    public static int divideRemInt(int a, int b, int[] rem)
    {
        // Truncates as divideRemLong does; Integer.MIN_VALUE / -1 wraps back to Integer.MIN_VALUE
        // with remainder 0.
        rem[0] = a % b;
        return a / b;
    }

    public static double cosh(double d)
    {
        return Math.cosh(d);
    }

    @ClsCompliant(value = false)
    public static long minUnsignedLong(long a, long b)
    {
        // Compares and returns only the low 32 bits, like maxUnsignedLong.
        return ((a & 0xFFFFFFFFL) < (b & 0xFFFFFFFFL)) ? (a & 0xFFFFFFFFL) : (b & 0xFFFFFFFFL);
    }

    public static double tan(double d)
    {
        return Math.tan(d);
    }

    public static double maxDouble(double d1, double d2)
    {
        // NaN in either argument gives NaN; ties return d2.
        if (DecimalFormatter2.isNaN(d1) || DecimalFormatter2.isNaN(d2))
        {
            return Double.NaN;
        }
        return (d1 > d2) ? d1 : d2;
    }

    public static FixedDecimal divideDecimalScaled(FixedDecimal x, int scale)
    {
        return FixedDecimal.divideScaled(x, scale);
    }

    public static double sin(double d)
    {
        return Math.sin(d);
    }

    /// <summary>
    /// An angle in degrees brought into [0, 360] by whole turns; 360 itself stays a full turn.
    /// </summary>
    public static double wrapDegrees(double degrees)
    {
        // Values already in [0, 360] skip the modulo, so 360 stays 360 rather than becoming 0: 450
        // gives 90, 720 gives 0, and -90 % 360 = -90 becomes 270.
        if (degrees > 360.0 || degrees < 0.0)
        {
            degrees = degrees % 360.0;
            if (degrees < 0.0)
                degrees += 360.0;
        }
        return degrees;
    }

    public static FixedDecimal ceilingDecimal(FixedDecimal value)
    {
        // What truncateDecimal leaves is bumped by one whenever it differs from the value, so a
        // whole number comes back as it was.
        FixedDecimal values = truncateDecimal(value);

        if (FixedDecimal.isNotEqual(values, value))
            values = FixedDecimal.increment(values);

        return values;
    }

    public static long maxLongSigned(long a, long b)
    {
        return (a > b) ? a : b;
    }

    public static long multiplyToLong(int a, int b)
    {
        // Widening a before multiplying keeps the full product: 65536 * 65536 gives 4294967296
        // instead of an int overflow to 0.
        return (long) a * b;
    }

    public static int signShort(short a)
    {
        return (a > 0) ? 1 : ((a == 0) ? 0 : -1);
    }

    public static double exp(double d)
    {
        return Math.exp(d);
    }

    public static int min(int a, int b)
    {
        return Math.min(a, b);
    }

    public static long min(long a, long b)
    {
        return Math.min(a, b);
    }

    public static double min(double a, double b)
    {
        return Math.min(a, b);
    }

    public static int max(int a, int b)
    {
        return Math.max(a, b);
    }

    public static long max(long a, long b)
    {
        return Math.max(a, b);
    }

    public static double max(double a, double b)
    {
        return Math.max(a, b);
    }

    /** The value, or 1 where it is less: a divisor that keeps a scale finite. */
    public static double atLeastOne(double value)
    {
        // NaN passes through Math.max as NaN; 0.5 gives 1.0 and 3.0 stays 3.0.
        return Math.max(value, 1.0);
    }

    public static double abs(double d)
    {
        return Math.abs(d);
    }

    public static double pow(double x, double y)
    {
        return Math.pow(x, y);
    }

    public static double power(double x, double y)
    {
        return Math.pow(x, y);
    }

    public static long integerSqrt(long n)
    {
        // A negative n gives NaN from Math.sqrt, which the long cast turns into 0; 10 gives
        // floor(3.16...) = 3.
        return (long) Math.floor(Math.sqrt(n));
    }

    public static double roundDouble(double d)
    {
        return roundHalfEven(d);
    }

    private static final double MILLIMETRES_PER_INCH = 25.4;

    /// <summary>
    /// A paper size given in inches, in whole millimetres.
    /// </summary>
    public static PdfSize createSizeInches(double width, double height)
    {
        // 8.5 by 11 inches becomes 215.9 by 279.4, rounded half to even to 216 by 279.
        return new PdfSize(roundToInt(width * MILLIMETRES_PER_INCH), roundToInt(height * MILLIMETRES_PER_INCH));
    }

    /// <summary>
    /// A paper size given in millimetres.
    /// </summary>
    public static PdfSize createSizeMillimeters(double width, double height)
    {
        // Only rounds, with halves going to the even neighbour: 210.5 becomes 210.
        return new PdfSize(roundToInt(width), roundToInt(height));
    }

    public static double toDouble(double value)
    {
        return value;
    }

    /// <summary>
    /// The nearest int, halves to the even neighbour (as Convert.ToInt32 of a double).
    /// </summary>
    public static int toInt(double value)
    {
        // The bounds admit values that round into range: -2147483648.5 is accepted and rounds to
        // even, -2147483648, while 2147483647.5 would round past Integer.MAX_VALUE and is
        // rejected.
        if (Double.isNaN(value) || value < Integer.MIN_VALUE - 0.5 || value >= Integer.MAX_VALUE + 0.5)
        {
            throw new ArithmeticException("value was either too large or too small for an Int32");
        }
        // Math.rint rounds halves to even: 2.5 gives 2 and 3.5 gives 4.
        return (int) Math.rint(value);
    }

    /// <summary>
    /// A value as the integer type named by its .NET type code (UInt32 is 10): a 32-bit unsigned
    /// value keeps the low 32 bits, a signed 32-bit one the sign of its low 32 bits.
    /// </summary>
    public static long conditionIncrement(long value, int typeCode)
    {
        switch (typeCode)
        {
            case 9:
                // Type code 9 keeps the low 32 bits as a signed int: 0xFFFFFFFFL becomes -1.
                return (int) value;
            case 10:
                // Type code 10 keeps the low 32 bits unsigned: -1 becomes 4294967295.
                return value & 0xFFFFFFFFL;
            case 11:
                // Type code 11 returns the value unchanged; any other code throws.
                return value;
            default:
                throw new IllegalArgumentException("type code " + typeCode + " is not a 32- or 64-bit integer type");
        }
    }

    public static long conditionIncrement(Long value, int typeCode)
    {
        // Unboxing a null Long throws NullPointerException.
        return conditionIncrement(value.longValue(), typeCode);
    }

    /** The bounds of the shape as a FloatRect. */
    public static FloatRect toFloatRect(java.awt.Shape shape)
    {
        // getBounds2D gives an axis-aligned box enclosing the shape, so a rotated shape yields a
        // rectangle larger than its outline.
        return FloatRect.fromRectangle2D(shape.getBounds2D());
    }
}
