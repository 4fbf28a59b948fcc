/*
 * Formats integral and floating values as .NET-style text. Each entry point turns its value into a
 * BigInteger or a BigDecimal and passes it, with a bit width used for hex, to formatIntegral or
 * formatFloating. Those read the format letter and its precision through precisionOf, then call
 * the shared builders fixed, exponential, general, custom and pad. The negative sign, the
 * separators, the percent sign and the currency symbol come from the NumberFormatInfo that the
 * provider yields. Text that precisionOf does not take as a standard format goes to custom, which
 * uses java.text.DecimalFormat.
 */
package com.aspose.email.internal.conversion;

import com.aspose.email.internal.globalization.NumberFormatInfo;
import com.aspose.email.internal.numerics.UInt64;
import com.aspose.email.system.IFormatProvider;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/// <summary>
/// .NET numeric formatting: the standard formats (C, D, E, F, G, N, P, R, X with a precision) and
/// custom patterns ("0.00", "#,##0"), with the symbols of the provider's NumberFormatInfo.
/// </summary>
public final class NumberFormatter {
    private NumberFormatter() {
    }

    // ---- entry points by type

    public static String format(String format, byte value, IFormatProvider provider) {
        // Masking with 0xFF reads the byte as unsigned, so (byte) -1 formats as 255 and as "FF" in
        // hex.
        return formatIntegral(format, BigInteger.valueOf(value & 0xFF), 8, provider);
    }

    public static String format(String format, short value, IFormatProvider provider) {
        return formatIntegral(format, BigInteger.valueOf(value), 16, provider);
    }

    public static String format(String format, int value, IFormatProvider provider) {
        return formatIntegral(format, BigInteger.valueOf(value), 32, provider);
    }

    public static String format(String format, long value, IFormatProvider provider) {
        return formatIntegral(format, BigInteger.valueOf(value), 64, provider);
    }

    public static String format(String format, float value, IFormatProvider provider) {
        return formatFloating(format, value, true, provider);
    }

    public static String format(String format, double value, IFormatProvider provider) {
        return formatFloating(format, value, false, provider);
    }

    public static String format(String format, Number value, IFormatProvider provider) {
        if (value instanceof UInt64) {
            // A UInt64 holds its bits in a long, so its value is rebuilt as unsigned, in the range
            // 0 to 2^64 - 1.
            return formatIntegral(format, new BigInteger(Long.toUnsignedString(value.longValue())), 64, provider);
        }
        if (value instanceof Double || value instanceof Float) {
            return formatFloating(format, value.doubleValue(), value instanceof Float, provider);
        }
        // Other Number types are read through longValue() as signed 64-bit values.
        return formatIntegral(format, BigInteger.valueOf(value.longValue()), 64, provider);
    }

    public static String formatInteger(String format, int value, IFormatProvider provider) {
        return format(format, value, provider);
    }

    public static String formatInt(String format, int value, IFormatProvider provider) {
        return format(format, value, provider);
    }

    public static String formatLong(String format, long value, IFormatProvider provider) {
        return format(format, value, provider);
    }

    public static String formatUnsigned(String format, byte value, IFormatProvider provider) {
        return format(format, value, provider);
    }

    public static String formatUnsigned(String format, long value, IFormatProvider provider) {
        // Reads the long's bits as unsigned, so -1L formats as 18446744073709551615.
        return formatIntegral(format, new BigInteger(Long.toUnsignedString(value)), 64, provider);
    }

    public static String formatFloat(String format, float value, IFormatProvider provider) {
        return format(format, value, provider);
    }

    // ---- integral values

    static String formatIntegral(String format, BigInteger value, int bits, IFormatProvider provider) {
        NumberFormatInfo nfi = NumberFormatInfo.getInstance(provider);
        // A null or empty format means "G".
        if (format == null || format.length() == 0) {
            format = "G";
        }
        char kind = format.charAt(0);
        int precision = precisionOf(format);
        // Any format that is not a standard letter, or that carries bad precision text, is treated
        // as a custom pattern.
        if (precision == -2) {
            return custom(format, new BigDecimal(value), nfi);
        }
        switch (Character.toUpperCase(kind)) {
            case 'D': {
                // The zeros go before the sign is added, so -42 with "D4" gives "-0042".
                String digits = pad(value.abs().toString(), precision);
                return value.signum() < 0 ? nfi.getNegativeSign() + digits : digits;
            }
            case 'X': {
                // Negative values are shown in two's complement of the type's width: -1 with 32
                // bits becomes 2^32 - 1, shown as "FFFFFFFF".
                BigInteger v = value.signum() < 0 ? value.add(BigInteger.ONE.shiftLeft(bits)) : value;
                String hex = v.toString(16);
                // The case of the format letter sets the case of the hex digits.
                return pad(kind == 'X' ? hex.toUpperCase(Locale.ROOT) : hex, precision);
            }
            case 'G':
            case 'R':
                // General format switches to notation with an exponent only when the digits exceed
                // the precision: 12345 with "G3" gives "1.23E+04".
                if (precision > 0 && value.abs().toString().length() > precision) {
                    return general(new BigDecimal(value), precision, kind == 'g', nfi);
                }
                return value.signum() < 0 ? nfi.getNegativeSign() + value.abs() : value.toString();
            default:
                // F, N, P, C and E go to standard; R takes the same path as G.
                return standard(kind, precision, new BigDecimal(value), nfi);
        }
    }

    // ---- floating values

    static String formatFloating(String format, double value, boolean single, IFormatProvider provider) {
        NumberFormatInfo nfi = NumberFormatInfo.getInstance(provider);
        // NaN and infinity are handled before the format is read, so every format gives the same
        // text for them.
        if (Double.isNaN(value)) {
            return "NaN";
        }
        if (Double.isInfinite(value)) {
            // Infinity is written as the infinity sign, with the provider's negative sign in front
            // for negative infinity.
            return value > 0 ? "\u221E" : nfi.getNegativeSign() + "\u221E";
        }
        if (format == null || format.length() == 0) {
            format = "G";
        }
        char kind = format.charAt(0);
        int precision = precisionOf(format);
        // The BigDecimal is built from Java's shortest decimal text, not from the binary value, so
        // 0.1f becomes 0.1 and not its full binary expansion.
        BigDecimal exact = new BigDecimal(single ? Float.toString((float) value) : Double.toString(value));
        if (precision == -2) {
            return custom(format, exact, nfi);
        }
        switch (Character.toUpperCase(kind)) {
            case 'G':
            case 'R':
                // With no precision, the shortest path keeps the digits as they are; an explicit
                // precision rounds to that many significant digits.
                return general(exact, precision > 0 ? precision : single ? 9 : 17, kind == 'g', nfi, precision <= 0);
            case 'D':
            case 'X':
                // D and X apply only to integral values.
                throw new IllegalArgumentException("Format specifier was invalid.");
            default:
                return standard(kind, precision, exact, nfi);
        }
    }

    // ---- shared

    /// <summary>The precision of a standard format, -1 when none is given, -2 for a custom pattern.</summary>
    private static int precisionOf(String format) {
        char kind = Character.toUpperCase(format.charAt(0));
        // Only these nine letters, in either case, count as standard formats.
        if ("CDEFGNPRX".indexOf(kind) < 0) {
            return -2;
        }
        String digits = format.substring(1);
        if (digits.length() == 0) {
            return -1;
        }
        for (int i = 0; i < digits.length(); i++) {
            if (!Character.isDigit(digits.charAt(i))) {
                return -2;
            }
        }
        // A precision of more than two digits makes the whole text a custom pattern: "F123" yields
        // -2.
        return digits.length() > 2 ? -2 : Integer.parseInt(digits);
    }

    private static String standard(char kind, int precision, BigDecimal value, NumberFormatInfo nfi) {
        switch (Character.toUpperCase(kind)) {
            case 'F':
                // F and N both default to 2 decimals; N also inserts group separators.
                return fixed(value, precision < 0 ? 2 : precision, false, nfi);
            case 'N':
                return fixed(value, precision < 0 ? 2 : precision, true, nfi);
            case 'P':
                // P scales the value by 100 before rounding: 0.125 with "P1" gives "12.5", a
                // space, then the percent symbol.
                return fixed(value.movePointRight(2), precision < 0 ? 2 : precision, true, nfi) + " " + nfi.getPercentSymbol();
            case 'C': {
                String s = fixed(value.abs(), precision < 0 ? 2 : precision, true, nfi);
                // The sign goes before the currency symbol: -3.5 with "C" gives the negative sign,
                // then the symbol, then "3.50".
                return (value.signum() < 0 ? nfi.getNegativeSign() : "") + nfi.getCurrencySymbol() + s;
            }
            case 'E':
                // E defaults to 6 decimals and always writes at least 3 exponent digits.
                return exponential(value, precision < 0 ? 6 : precision, kind == 'e', nfi, 3);
            default:
                throw new IllegalArgumentException("Format specifier was invalid.");
        }
    }

    private static String fixed(BigDecimal value, int decimals, boolean group, NumberFormatInfo nfi) {
        // Rounding is half-up: 2.345 with 2 decimals gives 2.35.
        BigDecimal rounded = value.setScale(decimals, RoundingMode.HALF_UP);
        String plain = rounded.abs().toPlainString();
        int dot = plain.indexOf('.');
        String intPart = dot < 0 ? plain : plain.substring(0, dot);
        String fraction = dot < 0 ? "" : plain.substring(dot + 1);
        if (group) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < intPart.length(); i++) {
                // A separator goes wherever a multiple of three digits remains to the right:
                // "1234567" becomes "1,234,567".
                if (i > 0 && (intPart.length() - i) % 3 == 0) {
                    sb.append(nfi.getNumberGroupSeparator());
                }
                sb.append(intPart.charAt(i));
            }
            intPart = sb.toString();
        }
        String s = fraction.length() > 0 ? intPart + nfi.getNumberDecimalSeparator() + fraction : intPart;
        // The sign is taken from the rounded value, so -0.001 with 2 decimals gives "0.00" with no
        // sign.
        return rounded.signum() < 0 ? nfi.getNegativeSign() + s : s;
    }

    private static String exponential(BigDecimal value, int decimals, boolean lower, NumberFormatInfo nfi, int expDigits) {
        if (value.signum() == 0) {
            // Zero has no exponent to find, so it is built directly, for example "0.00E+000".
            String zeros = decimals > 0 ? nfi.getNumberDecimalSeparator() + pad("", decimals) : "";
            return "0" + zeros + (lower ? "e" : "E") + "+" + pad("0", expDigits);
        }
        // Rounds to decimals + 1 significant digits: 12345 with 2 decimals becomes 1.23E+4.
        BigDecimal rounded = value.round(new MathContext(decimals + 1, RoundingMode.HALF_UP));
        // For 1.23E+4, precision is 3 and scale is -2, so the exponent is 3 + 2 - 1 = 4.
        int exponent = rounded.precision() - rounded.scale() - 1;
        // Moving the point left by the exponent leaves one digit before the point, for example
        // 1.23.
        BigDecimal mantissa = rounded.movePointLeft(exponent).setScale(decimals, RoundingMode.HALF_UP);
        String m = fixed(mantissa, decimals, false, nfi);
        return m + (lower ? "e" : "E") + (exponent < 0 ? nfi.getNegativeSign() : "+") + pad(Integer.toString(Math.abs(exponent)), expDigits);
    }

    private static String general(BigDecimal value, int precision, boolean lower, NumberFormatInfo nfi) {
        return general(value, precision, lower, nfi, false);
    }

    /// <summary>.NET "G": fixed notation unless the exponent is below -5 or not below the precision.</summary>
    private static String general(BigDecimal value, int precision, boolean lower, NumberFormatInfo nfi, boolean shortest) {
        // Zero always gives "0", whatever its precision or sign.
        if (value.signum() == 0) {
            return "0";
        }
        // The shortest path skips rounding because the value already holds Java's shortest digits.
        BigDecimal rounded = shortest ? value : value.round(new MathContext(precision, RoundingMode.HALF_UP));
        // Removing trailing zeros makes precision() count only the significant digits, which sets
        // the exponent.
        rounded = rounded.stripTrailingZeros();
        int exponent = rounded.precision() - rounded.scale() - 1;
        // Without a precision, fixed notation is used for exponents up to 14: 1e20 gives "1E+20"
        // and 123.456 stays "123.456".
        int limit = shortest ? 15 : precision;
        if (exponent >= -5 && exponent < limit) {
            String plain = rounded.abs().toPlainString().replace(".", nfi.getNumberDecimalSeparator());
            return rounded.signum() < 0 ? nfi.getNegativeSign() + plain : plain;
        }
        BigDecimal mantissa = rounded.movePointLeft(exponent).stripTrailingZeros();
        String m = mantissa.abs().toPlainString().replace(".", nfi.getNumberDecimalSeparator());
        // The exponent has at least two digits here, unlike the three that E uses.
        String e = (lower ? "e" : "E") + (exponent < 0 ? nfi.getNegativeSign() : "+") + pad(Integer.toString(Math.abs(exponent)), 2);
        return (rounded.signum() < 0 ? nfi.getNegativeSign() : "") + m + e;
    }

    private static String custom(String pattern, BigDecimal value, NumberFormatInfo nfi) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ROOT);
        // DecimalFormat takes single characters, so only the first character of each provider
        // symbol is used.
        symbols.setDecimalSeparator(nfi.getNumberDecimalSeparator().charAt(0));
        // An empty group separator falls back to ','.
        symbols.setGroupingSeparator(nfi.getNumberGroupSeparator().length() > 0 ? nfi.getNumberGroupSeparator().charAt(0) : ',');
        symbols.setMinusSign(nfi.getNegativeSign().charAt(0));
        try {
            DecimalFormat df = new DecimalFormat(pattern, symbols);
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(value);
        } catch (IllegalArgumentException e) {
            // A pattern that DecimalFormat rejects is returned as its own text.
            return pattern;
        }
    }

    private static String pad(String digits, int width) {
        StringBuilder sb = new StringBuilder();
        // Adds leading zeros up to the width; text already as wide or wider comes back unchanged.
        for (int i = digits.length(); i < width; i++) {
            sb.append('0');
        }
        return sb.append(digits).toString();
    }
}
