package com.aspose.email.internal.numerics;

import com.aspose.email.internal.conversion.NumberFormatter;
import com.aspose.email.internal.globalization.CultureInfoHelper;
import com.aspose.email.system.exceptions.ArithmeticException;
import com.aspose.email.system.exceptions.OverflowException;

/**
 * Holds an unsigned 64-bit number in a signed long. Bit patterns with the top bit set stand for
 * 2^63..2^64-1; e.g. -1L is 18446744073709551615. Arithmetic wraps modulo 2^64 unless
 * overflowChecked is set.
 */
public class UInt64 extends Number implements Comparable {

    // #Constructors------------------------------------------------------------------------------------------------

    /**
     * Instantiates UInt64 by value.
     *
     * @param value The UInt64 value.
     */
    public UInt64(Long value) {
        // The Long is stored as given. A null makes every later operation throw
        // NullPointerException.
        this.value = value;
    }

    /**
     * Instantiates UInt64 by value.
     *
     * @param value The UInt64 value.
     */
    public UInt64(long value) {
        this.value = value;
    }

    /**
     * Instantiates UInt64 by value.
     *
     * @param value The UInt64 value.
     */
    public UInt64(int value) {
        // A negative int is sign-extended, so -1 becomes the maximum value rather than 4294967295.
        this.value = new Long(value);
    }

    /**
     * Instantiates UInt64 by string.
     *
     * @param value The value.
     */
    public UInt64(String value) {
        // "0x" or "0X" selects hex, and only in that form is one trailing uppercase "L" dropped.
        // Decimal input must be digits only, with no sign.
        if (value.startsWith("0x") || value.startsWith("0X")) {
            String strMinus = value.substring(2);
            if (strMinus.endsWith("L"))
                strMinus = strMinus.substring(0, strMinus.length() - 1);
            this.value = parse(strMinus, 16);
        } else
            this.value = parse(value, 10);
    }

    // # Conversion -------------------------------------------------------------------------------------------------

    public byte byteValue() {
        // byteValue, shortValue and intValue keep only the low bits; e.g. 2^32 + 5 gives intValue
        // 5.
        return value.byteValue();
    }

    public short shortValue() {
        return value.shortValue();
    }

    public int intValue() {
        return value.intValue();
    }

    /**
     * Returns the raw 64-bit value.
     *
     * @return The stored bits as a long.
     */

    public long longValue() {
        return value;
    }

    /**
     * Converts the numeric value of the current object to its equivalent float representation.
     *
     * @return The float value of the current UInt64.
     */

    public float floatValue() {
        return Float.parseFloat(toString());
    }

    /**
     * Converts the numeric value of the current object to its equivalent double representation.
     *
     * @return The double value of the of the current UInt64.
     */

    public double doubleValue() {
        return Double.parseDouble(toString());
    }

    // # Comparison -------------------------------------------------------------------------------------------------

    /**
     * Compares the current object to another object (of the same type).
     *
     * @param value An object to compare with this object.
     *
     * @return The value that indicates the relative order of the objects being compared.
     */

    public int compare(UInt64 value) {
        return compareUnsigned(this.value.longValue(), value.value.longValue());
    }

    /**
     * Flipping the sign bit maps unsigned order onto signed order. -1L becomes 0x7FFF...F and 1
     * becomes 0x8000...01, so -1L compares as the larger value.
     */
    private static int compareUnsigned(long lhs, long rhs) {

        lhs ^= 0x8000000000000000L;
        rhs ^= 0x8000000000000000L;
        return (lhs < rhs ? -1 : (lhs > rhs ? 1 : 0));
    }

    /**
     * Indicates whether the current object is equal to another object of the same type.
     *
     * @param value An object to compare with this object.
     *
     * @return True if both objects hold the same value; otherwise, false.
     */

    public boolean isEqualTo(UInt64 value) {
        // A null argument is never equal.
        if (ObjectEquality.referenceEquals(null, value))
            return false;
        if (ObjectEquality.referenceEquals(this, value))
            return true;
        return this.value.equals(value.value);
    }

    /**
     * Checks if the current object have the same type as passed object and equal to it.
     *
     * @param obj An object to compare with.
     *
     * @return The boolean value indicating the result of comparison.
     */

    public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(null, obj))
            return false;
        if (ObjectEquality.referenceEquals(this, obj))
            return true;
        if (ObjectEquality.getType(obj) != TypeDescriptor.of(UInt64.class))
            return false;
        return isEqualTo((UInt64) obj);
    }

    /**
     * Returns the hash code for this UInt64.
     *
     * @return A 32-bit signed integer hash code.
     */

    public int hashCode() {
        // Uses the Long hash, so values that are equal under equals also hash equally.
        return value.hashCode();
    }

    // # Parsing and Formatting --------------------------------------------------------------------------------------

    /**
     * Converts the numeric value of this instance to its equivalent string representation.
     *
     * @return The string representation of the value of this instance.
     */

    public String toString() {
        return NumberFormatter.format(null, this, CultureInfoHelper.getCurrentCulture());
    }


    /**
     * For each radix r, these hold the unsigned quotient and remainder of 2^64-1 divided by r. For
     * r = 10 they are 1844674407370955161 and 5.
     */
    private static final long[] maxByRadix;
    private static final int[] maxRemainderByRadix;
    /**
     * The number of digits of Long.MAX_VALUE in radix r, e.g. 19 for radix 10 and 16 for radix 16.
     */
    private static final int[] maxDigitsByRadix;

    /**
     * Tells whether prevValue * radix + digit would exceed 2^64-1. A negative prevValue is already
     * at least 2^63, so any further digit overflows.
     */
    private static boolean wouldOverflow(long prevValue, int digit, int radix) {
        if (prevValue >= 0) {
            if (prevValue < maxByRadix[radix]) {
                return false;
            }
            if (prevValue > maxByRadix[radix]) {
                return true;
            }
            return digit > maxRemainderByRadix[radix];
        } else {
            // in addition, if the value was negative before
            // we will always have an overflow
            return true;
        }
    }

    /**
     * radix must lie in 2..36, the only range the tables are filled for. An empty string or any
     * non-digit, including a sign or whitespace, throws OverflowException. Leading zeros are
     * accepted.
     */
    public static long parse(String s, int radix) {

        if (s.length() == 0) {
            throw new OverflowException("empty string");
        }

        // The first maxDigitsByRadix[radix] digits skip the overflow test. In radix 10 that is 19
        // digits, which stay below 10^19 < 2^64; in radix 16 it is 16 digits.
        int digitsNum = maxDigitsByRadix[radix] - 1;
        long value = 0;
        for (int i = 0; i < s.length(); ++i) {
            char c = (char) s.charAt(i);
            int digit = digitValue(c, radix);
            if (digit == -1) {
                throw new OverflowException(s.toString());
            }

            if (i <= digitsNum || !wouldOverflow(value, digit, radix)) {
                value = value * radix + digit;
            } else {
                throw new OverflowException("Too large for unsigned long: " + s);
            }
        }
        return value;
    }

    /**
     * There are fast paths for radixes 16, 10 and 8. Any other character, including non-ASCII ones
     * in those radixes, falls to Character.digit, which also accepts other Unicode digits and
     * returns -1 when a character is invalid.
     */
    private static int digitValue(char c, int radix) {
        switch (radix) {
            case 16:
                if (c >= '0' && c <= '9') {
                    return c - '0';
                }
                if (c >= 'A' && c <= 'F') {
                    return c - 'A' + 10;
                }
                if (c >= 'a' && c <= 'f') {
                    return c - 'a' + 10;
                }
                break;
            case 10:
                if (c >= '0' && c <= '9') {
                    return c - '0';
                }
                break;
            case 8:
                if (c >= '0' && c <= '7') {
                    return c - '0';
                }
                break;
        }
        return Character.digit(c, radix);
    }

    // # Operations --------------------------------------------------------------------------------------------------

    /**
     * Adds one to it's value
     *
     * @param value The UInt64 value.
     *
     * @return The result of adding one to value.
     */

    public static UInt64 increment(UInt64 value) {
        // The checks here and in add, subtract and multiply run only while overflowChecked is
        // true. Otherwise MaxValue + 1 wraps to 0.
        if (overflowChecked) {
            if (greaterThan(value, subtract(MaxValue, One))) {
                throw new ArithmeticException("Owerflow: op_Increment");
            }
        }
        return new UInt64(value.value + 1);
    }

    /**
     * Performs bitwise AND operation on two UInt64.
     *
     * @param left  The UInt64 on the left.
     * @param right The UInt64 on the right.
     *
     * @return The result of bitwise AND operation.
     */

    public static UInt64 and(UInt64 left, UInt64 right) {
        return new UInt64(left.value & right.value);
    }

    /**
     * Performs bitwise OR operation on two UInt64.
     *
     * @param left  The UInt64 on the left.
     * @param right The UInt64 on the right.
     *
     * @return The result of bitwise OR operation.
     */

    public static UInt64 or(UInt64 left, UInt64 right) {
        return new UInt64(left.value | right.value);
    }

    /**
     * Performs bitwise XOR operation on two UInt64.
     *
     * @param left  The UInt64 on the left.
     * @param right The UInt64 on the right.
     *
     * @return The result of bitwise XOR operation.
     */

    public static UInt64 xor(UInt64 left, UInt64 right) {
        return new UInt64(left.value ^ right.value);
    }

    /**
     * Performs addition operation on two UInt64.
     *
     * @param left  The UInt64 on the left.
     * @param right The UInt64 on the right.
     *
     * @return The result of addition.
     */

    public static UInt64 add(UInt64 left, UInt64 right) {
        UInt64 sum = new UInt64(left.value + right.value);

        if (overflowChecked) {
            // When both operands are nonzero, a wrapped sum is smaller than each of them; e.g.
            // MaxValue + 2 gives 1.
            if (greaterThan(left, Zero) && greaterThan(right, Zero)) {
                if (lessThan(sum, left) || lessThan(sum, right)) {
                    throw new ArithmeticException("Owerflow: op_Addition");
                }
            }
        }
        return sum;
    }

    /**
     * Performs subtraction operation on two UInt64.
     *
     * @param left  The UInt64 on the left.
     * @param right The UInt64 on the right.
     *
     * @return The result of subtraction.
     */

    public static UInt64 subtract(UInt64 left, UInt64 right) {
        if (overflowChecked) {
            if (lessThan(left, right)) {
                throw new ArithmeticException("Underflow: op_Subtraction");
            }
        }
        return new UInt64(left.value - right.value);
    }

    /**
     * Performs multiplication operation on two UInt64.
     *
     * @param left  The UInt64 on the left.
     * @param right The UInt64 on the right.
     *
     * @return The result of multiplication.
     */

    public static UInt64 multiply(UInt64 left, UInt64 right) {
        // A zero operand returns Zero directly. This also keeps the check below from dividing by
        // zero.
        if ((compareUnsigned(left.value, Zero.value) != 0) && (compareUnsigned(right.value, Zero.value) != 0)) {
            long result = left.value * right.value;

            // Dividing the wrapped product by right gives back left only if no overflow happened.
            UInt64 check = divide(new UInt64(result), right);

            if (overflowChecked) {
                if (notEquals(left, check)) {
                    throw new ArithmeticException("Owerflow: op_Multiply");
                }
            }

            return new UInt64(result);
        } else {
            return Zero;
        }
    }

    /**
     * Performs division operation on two UInt64.
     *
     * @param left  The UInt64 on the left.
     * @param right The UInt64 on the right.
     *
     * @return The result of division.
     */

    public static UInt64 divide(UInt64 left, UInt64 right) {
        if (right.isEqualTo(Zero)) {
            throw new ArithmeticException("Division by zero");
        }
        long ans;
        long a = left.value, b = right.value;
        // A divisor of 2^63 or more fits into any dividend at most once, so the quotient is 0 or
        // 1.
        if (b < 0) { // Divisor >= 2^63
            if (compareUnsigned(a, b) < 0) {
                // Dividend < Divisor
                ans = 0;
            } else {
                ans = 1;
            }
        } else // Divisor < 2^63
        {
            if (a >= 0) {
                // Both dividend and divisor < 2^63
                ans = a / b;
            } else {
                // Here the dividend is at least 2^63, so it is halved, divided, doubled and then
                // corrected once. For 2^64-1 by 10: 9223372036854775807 / 10 = 922337203685477580,
                // doubled to 1844674407370955160; the remainder 15 is at least 10, so the quotient
                // becomes 1844674407370955161.
                ans = ((a >>> 1) / b) << 1;
                long r = a - ans * b;
                if (compareUnsigned(r, b) >= 0) {
                    ++ans;
                }
            }
        }

        return new UInt64(ans);
    }

    /**
     * Performs remainder operation on two UInt64.
     *
     * @param left  The UInt64 on the left.
     * @param right The UInt64 on the right.
     *
     * @return The result of remainder operation.
     */

    public static UInt64 remainder(UInt64 left, UInt64 right) {
        if (right.isEqualTo(Zero)) {
            throw new ArithmeticException("Division by zero");
        }
        long ans, a = left.value, b = right.value;
        if (b < 0) {
            if (compareUnsigned(a, b) < 0) {
                ans = a;
            } else {
                ans = a - b;
            }
        } else {
            if (a >= 0) {
                ans = a % b;
            } else {
                // Uses the same halving as divide. A single subtraction of b then brings the
                // remainder below b.
                ans = a - (((a >>> 1) / b) << 1) * b;
                ans -= compareUnsigned(ans, b) >= 0 ? b : 0;
            }
        }

        return new UInt64(ans);
    }

    /**
     * Performs bitwise right shift operation on UInt64.
     *
     * @param value The UInt64 on which operation is performed.
     * @param by    The value to shift by.
     *
     * @return The result of bitwise right shift.
     */

    public static UInt64 shiftRight(UInt64 value, int by) {
        // The logical shift fills zeros from the top, as unsigned values need. Java uses only the
        // low six bits of by, so by = 64 leaves the value unchanged.
        return new UInt64(value.value >>> by);
    }

    /**
     * Performs bitwise left shift operation on UInt64.
     *
     * @param value The UInt64 on which operation is performed.
     * @param by    The value to shift by.
     *
     * @return The result of bitwise left shift.
     */

    public static UInt64 shiftLeft(UInt64 value, int by) {
        return new UInt64(value.value << by);
    }

    public static boolean notEquals(UInt64 left, UInt64 right) {
        return !left.value.equals(right.value);
    }

    public static boolean greaterThan(UInt64 left, UInt64 right) {
        return compareUnsigned(left.value, right.value) > 0;
    }

    public static boolean lessThan(UInt64 left, UInt64 right) {
        return compareUnsigned(left.value, right.value) < 0;
    }

    // # Comparable Members ------------------------------------------------------------------------------------------

    /**
     * Compares the current object to an object of the same type and returns a 32-bit signed integer that
     * indicates whether this object precedes, follows, or appears in the same position in the sort order
     * as the other object.
     *
     * @param obj An object to compare with.
     *
     * @return The value that indicates the relative order of the objects being compared.
     */


    public int compareTo(Object obj) {

        // Any argument that is not a UInt64 throws ClassCastException, and null throws
        // NullPointerException in compare.
        UInt64 ui64 = (UInt64) obj;
        return compare(ui64);
    }

    // # Variables #########################################################################################################

    private Long value;

    // # Statics ------------------------------------------------------------------------------------------------------
    static {
        // This block must run before the one that builds MaxValue, because parsing that string
        // reads these tables. Zero is still null at this point, so divide and remainder run their
        // zero-divisor test against null.
        maxByRadix = new long[Character.MAX_RADIX + 1];
        maxRemainderByRadix = new int[Character.MAX_RADIX + 1];
        maxDigitsByRadix = new int[Character.MAX_RADIX + 1];
        for (int i = Character.MIN_RADIX; i <= Character.MAX_RADIX; i++) {
            UInt64 rem;
            maxByRadix[i] = divide(new UInt64(-1L), new UInt64((long) i)).value; // unsigned division
            rem = remainder(new UInt64(-1L), new UInt64((long) i)); // unsigned remainder
            maxRemainderByRadix[i] = (int) rem.longValue();
            maxDigitsByRadix[i] = Long.toString(Long.MAX_VALUE, i).length();
        }
    }
    // To optimize UInt64 operations, we use signed instead of unsigned values

    // # Properties ---------------------------------------------------------------------------------------------------

    private static boolean overflowChecked;
    public static UInt64 MaxValue;
    public static UInt64 Zero;
    public static UInt64 One;

    static {
        overflowChecked = false;
        // This is 2^64-1, stored as the bit pattern -1L.
        MaxValue = new UInt64("18446744073709551615");
        Zero = new UInt64(0);
        One = new UInt64(1);
    }

}
