/*
 * Static float helpers: comparisons that give NaN and the infinities a fixed order, equality that
 * treats NaN as equal to itself, parsing and formatting that delegate to FloatParser and
 * DecimalFormatter with caller-supplied or read-only default PdfSettings, and a character XOR
 * routine. No state is kept; the try-parse and compare overloads route through parse and the NaN
 * and infinity predicates.
 */
package com.spire.pdf.packages;

@RuntimeTypeMarker
public final class FloatUtil
{
    public static final float POSITIVE_INFINITY = Float.POSITIVE_INFINITY;
    public static final float MAX_VALUE = Float.MAX_VALUE;
    public static final float NEGATIVE_INFINITY = Float.NEGATIVE_INFINITY;
    /**
     * Smallest positive nonzero float, not the most negative one; NEGATIVE_MAX_VALUE is the lowest
     * finite value.
     */
    public static final float MIN_VALUE = Float.MIN_VALUE;
    public static final float NAN = Float.NaN;
    public static final float NEGATIVE_MAX_VALUE = -Float.MAX_VALUE;

    /**
     * A null argument ranks below every float, so the result is 1; any object that is not exactly
     * a Float, such as a Double, throws instead of being converted.
     */
    public static int compare(final float f, final Object obj) {
        if (obj == null) {
            return 1;
        }
        if (obj.getClass() != Float.class) {
            throw new ArgumentException2(Names2.message(""));
        }
        final float v = Base64Codec.objectToFloatDefault(obj);
        if (isPositiveInfinity(f) && isPositiveInfinity(v)) {
            return 0;
        }
        if (isNegativeInfinity(f) && isNegativeInfinity(v)) {
            return 0;
        }
        // NaN ranks below every other value, negative infinity included: compare(1f, NaN) is 1,
        // compare(NaN, 1f) is -1, and two NaNs give 0. Zero and negative zero fall through to 0.
        if (isNaN(v)) {
            if (isNaN(f)) {
                return 0;
            }
            return 1;
        }
        else {
            if (isNaN(f) && !isNaN(v)) {
                return -1;
            }
            if (f > v) {
                return 1;
            }
            if (f < v) {
                return -1;
            }
            return 0;
        }
    }

    /**
     * The one-element array is an out parameter: it holds the parsed value on success, or 0 when
     * any exception is caught and false is returned, so check the result before reading a[0].
     */
    public static boolean tryParse(final String s, final int i, final FormatProvider formatProvider, final float[] a) {
        try {
            a[0] = parse(s, i, formatProvider);
            return true;
        }
        catch (Exception ex) {
            a[0] = 0.0f;
            return false;
        }
    }

    public static boolean isNegativeInfinity(final float n) {
        return n == Float.NEGATIVE_INFINITY;
    }

    public static String format(final float n, final FormatProvider formatProvider) {
        return DecimalFormatter.format(null, n, PdfSettings.from(formatProvider));
    }

    public static int floatHashCode(final float n) {
        // Float.hashCode uses the bit pattern, so all NaNs hash alike while 0.0 and -0.0 hash
        // differently.
        return new Float(n).hashCode();
    }

    public static boolean tryParse(final String s, final float[] a) {
        return tryParse(s, 231, PdfSettings.readOnlyDefault(), a);
    }

    public static int compare(final float f, final float v) {
        if (isPositiveInfinity(f) && isPositiveInfinity(v)) {
            return 0;
        }
        if (isNegativeInfinity(f) && isNegativeInfinity(v)) {
            return 0;
        }
        if (isNaN(v)) {
            if (isNaN(f)) {
                return 0;
            }
            return 1;
        }
        else {
            if (isNaN(f) && !isNaN(v)) {
                return -1;
            }
            if (f > v) {
                return 1;
            }
            if (f < v) {
                return -1;
            }
            return 0;
        }
    }

    public static boolean isPositiveInfinity(final float n) {
        return n == Float.POSITIVE_INFINITY;
    }

    public static String format(final float n, final String s) {
        return DecimalFormatter.format(s, n, PdfSettings.readOnlyDefault());
    }

    public static boolean equalsBoxed(final float n, final Object o) {
        // Only a boxed Float can match; its value then goes through isEqual, so a boxed NaN equals
        // a NaN argument.
        return o.getClass() == Float.class && isEqual(n, Base64Codec.objectToFloatDefault(o));
    }

    public static String format(final float n, final String s, final FormatProvider formatProvider) {
        return DecimalFormatter.format(s, n, PdfSettings.from(formatProvider));
    }

    public static float parse(final String s, final FormatProvider formatProvider) {
        return FloatParser.parse(s, formatProvider);
    }

    public static float parse(final String s) {
        return FloatParser.parse(s);
    }

    public static boolean isNaN(final float a) {
        return Double.isNaN(a);
    }

    public static boolean isEqual(final float f, final float r) {
        // Plain == fails for NaN, so the fallback returns true only when both sides are NaN:
        // isEqual(NaN, NaN) is true, isEqual(NaN, 1f) is false.
        if (r != f) {
            if (!isNaN(r)) {
                return false;
            }
            if (!isNaN(f)) {
                return false;
            }
        }
        return true;
    }

    public static String format(final float n) {
        // Passes an empty pattern, where the provider overload passes null.
        return DecimalFormatter.format("", n, PdfSettings.readOnlyDefault());
    }

    public static int getPrecision() {
        return 13;
    }

    public static float parse(final String s, final int n) {
        return FloatParser.parse(s, n);
    }

    public static float parse(final String s, final int n, final FormatProvider formatProvider) {
        return FloatParser.parse(s, n, formatProvider);
    }

    // XORs the characters from the end of the string, alternating between two keys
    public static String xorAlternating(final String s) {
        final int n = 4 << 3 ^ 2;
        final int length = s.length();
        final char[] array = new char[length];
        final int n2 = (3 ^ 5) << 4 ^ 1 << 1;
        // Walks down from the last index, XORing that character with n4 and the one before it with
        // n2, so in an odd-length string index 0 uses n4; XOR undoes itself, so applying the
        // method twice restores the input.
        int n3 = length - 1;
        int n4 = 4 << 3;
        while (n3 >= 0) {
            array[n3] = (char)(s.charAt(n3) ^ n4);
            --n3;
            if (n3 < 0) {
                break;
            }
            array[n3] = (char)(s.charAt(n3) ^ n2);
            --n3;
        }
        return new String(array);
    }

    public static boolean isInfinite(final float n) {
        // NaN matches neither infinity, so it gives false.
        return n == Float.POSITIVE_INFINITY || n == Float.NEGATIVE_INFINITY;
    }
}
