package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class Base64Encoder3 {
	private static final int base64GroupBytes = 3;
	private static final int base64GroupChars = 4;
	private static final int base64LineBytes = 57;

	public static byte[] base64Alphabet = { (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F',
			(byte) 'G', (byte) 'H', (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O',
			(byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X',
			(byte) 'Y', (byte) 'Z', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f', (byte) 'g',
			(byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n', (byte) 'o', (byte) 'p',
			(byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u', (byte) 'v', (byte) 'w', (byte) 'x', (byte) 'y',
			(byte) 'z', (byte) '0', (byte) '1', (byte) '2', (byte) '3', (byte) '4', (byte) '5', (byte) '6', (byte) '7',
			(byte) '8', (byte) '9', (byte) '+', (byte) '/' };

	public static byte toSByte(Double value) {
		return toSByte(toInt32(value));
	}

	public static int toUInt16(Boolean value) {
		if (value) {
			return 1;
		}
		return 0;
	}

	public static char toChar(Long value) {
		if (value >= 0L && value <= 65535L) {
			return (char) value.longValue();
		}
		throw new MathOverflowException(MessageTexts.getString(""));
	}

	public static double sbyteToDouble(Byte value) {
		return value.byteValue();
	}

	public static long toUInt32(FixedDecimal value) {
		return toUInt32(FixedDecimal.toDoubleValue(value));
	}

	public static short toInt16(Object value, FormatProvider provider) {
		if (value == null) {
			return 0;
		}
		switch (kindOf(value)) {
		case BOOLEAN:
			return toInt16((Boolean) value);
		case CHAR:
			return toInt16((Character) value);
		case BYTE:
			return toInt16((Byte) value);
		case SHORT:
			return toInt16((Short) value);
		case INTEGER:
			return toInt16((Integer) value);
		case LONG:
			return toInt16((Long) value);
		case FLOAT:
			return toInt16((Float) value);
		case DOUBLE:
			return toInt16((Double) value);
		case DECIMAL:
			return toInt16((FixedDecimal) value);
		case DATE_TIME:
			return toInt16((DateTime) value);
		case STRING:
			return toInt16((String) value, provider);
		default:
			return ((Formattable) value).toInt16(provider);
		}
	}

	private static int parseIntRadix(String s, int radix) {
		if (s.startsWith("")) {
			s = s.substring(1);
		}
		return Integer.parseInt(s, radix);
	}

	public static FixedDecimal toDecimal(Byte value) {
		return FixedDecimal.fromUByte(value);
	}

	public static int toUInt16(DateTime value) {
		throw new InvalidCastException2(ErrorTexts.getString(""));
	}

	public static DateTime toDateTime(Boolean value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static double toDouble(String value, FormatProvider provider) {
		if (value == null) {
			return 0.0;
		}
		return DecimalFormatter2.parseStyled(value, 231, provider);
	}

	public static void encodeBase64Triplet(byte[] data, int idx, int count, byte[] dest, int charIndex) {
		byte[] base64Alphabet = Base64Encoder3.base64Alphabet;
		int b0 = data[idx] & 0xFF;
		int b1 = data[idx + 1] & 0xFF;
		int b2 = data[idx + 2] & 0xFF;
		dest[charIndex + 0] = base64Alphabet[b0 >> 2];
		dest[charIndex + 1] = base64Alphabet[((b0 << 4) & 0x30) | (b1 >> 4)];
		dest[charIndex + 2] = base64Alphabet[((b1 << 2) & 0x3C) | (b2 >> 6)];
		dest[charIndex + 3] = base64Alphabet[b2 & 0x3F];
	}

	public static byte toSByte(Short value) {
		if (value.shortValue() >= -128 && value.shortValue() <= 127) {
			return value.byteValue();
		}
		throw new MathOverflowException(ErrorTexts.getString(""));
	}

	public static String toString(Short value, FormatProvider provider) {
		return ShortUtils.formatShort(value, provider);
	}

	public static FixedDecimal toDecimal(Object value) {
		if (value != null) {
			return toDecimal(value, ContextHolder.getThreadCulture());
		}
		return FixedDecimal.ZERO;
	}

	public static String toString(DateTime value) {
		return toString(value, ContextHolder.getThreadCulture());
	}

	public static long toUInt64(Boolean value) {
		return toInt64(value);
	}

	public static float toSingle(String value) {
		return toSingle(value, ContextHolder.getThreadCulture());
	}

	// rounds half to even, accepting the unsigned 32-bit range
	public static long toUInt32(Double value) {
		if (value >= -0.5 && value < 4.2949672955E09) {
			long result = value.longValue();
			double fraction;
			if ((fraction = value - (result & 0xffffffffL)) > 0.5
					|| fraction == 0.5 && (result & 0xffffffffL & 1L) != 0L) {
				result += 1L;
			}
			return result;
		}
		throw new MathOverflowException(MessageTexts.getString(""));
	}

	public static DateTime toDateTime(Object value) {
		return toDateTime(value, ContextHolder.getThreadCulture());
	}

	public static byte toSByte(Float value) {
		return toSByte((double) value);
	}

	public static byte toSByte(Object value, FormatProvider provider) {
		if (value == null) {
			return 0;
		}
		switch (kindOf(value)) {
		case BOOLEAN:
			return toSByte((Boolean) value);
		case CHAR:
			return toSByte((Character) value);
		case BYTE:
			return toSByte((Byte) value);
		case SHORT:
			return toSByte((Short) value);
		case INTEGER:
			return toSByte((Integer) value);
		case LONG:
			return toSByte((Long) value);
		case FLOAT:
			return toSByte((Float) value);
		case DOUBLE:
			return toSByte((Double) value);
		case DECIMAL:
			return toSByte((FixedDecimal) value);
		case DATE_TIME:
			return toSByte((DateTime) value);
		case STRING:
			return toSByte((String) value, provider);
		default:
			return ((Formattable) value).toSByte(provider);
		}
	}

	public static char toChar(DateTime value) {
		throw new InvalidCastException2(ErrorTexts.getString(""));
	}

	public static String toString(Object value) {
		return toString(value, null);
	}

	public static int toUInt16(Object value) {
		return toUInt16(value, ContextHolder.getThreadCulture());
	}

	public static int getTypeCode(Object value) {
		if (value == null) {
			throw new NullArgumentException("");
		}
		switch (kindOf(value)) {
		case BOOLEAN:
			return 3;
		case CHAR:
			return 4;
		case BYTE:
			return 6;
		case SHORT:
			return 7;
		case INTEGER:
			return 9;
		case LONG:
			return 11;
		case FLOAT:
			return 13;
		case DOUBLE:
			return 14;
		case DECIMAL:
			return 15;
		case DATE_TIME:
			return 16;
		case STRING:
			return 18;
		case OBJECT:
			return 1;
		default:
			throw new NotSupportedException2();
		}
	}

	public static byte toByte(Object value, FormatProvider provider) {
		if (value == null) {
			return 0;
		}
		switch (kindOf(value)) {
		case BOOLEAN:
			return toByte((Boolean) value);
		case CHAR:
			return toByte((Character) value);
		case BYTE:
			return toByte((Byte) value);
		case SHORT:
			return toByte((Short) value);
		case INTEGER:
			return toByte((Integer) value);
		case LONG:
			return toByte((Long) value);
		case FLOAT:
			return toByte((Float) value);
		case DOUBLE:
			return toByte((Double) value);
		case DECIMAL:
			return toByte((FixedDecimal) value);
		case DATE_TIME:
			return toByte((DateTime) value);
		case STRING:
			return toByte((String) value, provider);
		default:
			return ((Formattable) value).toByte(provider);
		}
	}

	public static long toUInt64(Object value, FormatProvider provider) {
		if (value == null) {
			return 0L;
		}
		switch (kindOf(value)) {
		case BOOLEAN:
			return toUInt64((Boolean) value);
		case CHAR:
			return toUInt64((Character) value);
		case BYTE:
			return toUInt64((Byte) value);
		case SHORT:
			return toUInt64((Short) value);
		case INTEGER:
			return toUInt64((Integer) value);
		case LONG:
			return toUInt64((Long) value);
		case FLOAT:
			return toUInt64((Float) value);
		case DOUBLE:
			return toUInt64((Double) value);
		case DECIMAL:
			return toUInt64((FixedDecimal) value);
		case DATE_TIME:
			return toUInt64((DateTime) value);
		case STRING:
			return toUInt64((String) value, provider);
		default:
			return ((Formattable) value).toUInt64(provider);
		}
	}

	public static byte toSByte(Integer value) {
		if (value.intValue() >= -128 && value.intValue() <= 127) {
			return value.byteValue();
		}
		throw new MathOverflowException(MessageTexts.getString(""));
	}

	public static short toInt16(String value, int radix) {
		if (value == null) {
			return 0;
		}
		String[] parts = { value };
		validateRadixAndStrip(parts, radix);
		value = parts[0];
		int parsed;
		try {
			parsed = parseIntRadix(value, radix);
		} catch (NumberFormatException e) {
			throw new FormatException2(e.getMessage());
		}
		if (radix != 10 && parsed <= 65535 || parsed >= -32768 && parsed <= 32767) {
			return (short) parsed;
		}
		throw new MathOverflowException(ErrorTexts.getString(""));
	}

	public static float toSingle(Character value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static double toDouble(DateTime value) {
		throw new InvalidCastException2(ErrorTexts.getString(""));
	}

	public static boolean isDbNull(Object value) {
		throw new NotSupportedException2();
	}

	public static long toInt64(Float value) {
		return toInt64((double) value);
	}

	public static DateTime toDateTime(Long value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static long toUInt64(Object value) {
		return toUInt64(value, ContextHolder.getThreadCulture());
	}

	public static DateTime toDateTime(Integer value) {
		throw new InvalidCastException2(ErrorTexts.getString(""));
	}

	public static char toChar(String value, FormatProvider provider) {
		if (value == null) {
			throw new NullArgumentException("");
		}
		if (value.length() != 1) {
			throw new FormatException2(MessageTexts.getString(""));
		}
		return value.charAt(0);
	}

	public static double toDouble(Object value, FormatProvider provider) {
		if (value == null) {
			return 0.0;
		}
		switch (kindOf(value)) {
		case BOOLEAN:
			return toDouble((Boolean) value);
		case CHAR:
			return toDouble((Character) value);
		case BYTE:
			return toDouble((Byte) value);
		case SHORT:
			return toDouble((Short) value);
		case INTEGER:
			return toDouble((Integer) value);
		case LONG:
			return toDouble((Long) value);
		case FLOAT:
			return toDouble((Float) value);
		case DOUBLE:
			return toDouble((Double) value);
		case DECIMAL:
			return toDouble((FixedDecimal) value);
		case DATE_TIME:
			return toDouble((DateTime) value);
		case STRING:
			return toDouble((String) value, provider);
		default:
			return ((Formattable) value).toDouble(provider);
		}
	}

	public static char toChar(Float value) {
		throw new InvalidCastException2(ErrorTexts.getString(""));
	}

	public static int toInt32(Float value) {
		return toInt32((double) value);
	}

	public static long toInt64(Object value, FormatProvider provider) {
		if (value == null) {
			return 0L;
		}
		switch (kindOf(value)) {
		case BOOLEAN:
			return toInt64((Boolean) value);
		case CHAR:
			return toInt64((Character) value);
		case BYTE:
			return toInt64((Byte) value);
		case SHORT:
			return toInt64((Short) value);
		case INTEGER:
			return toInt64((Integer) value);
		case LONG:
			return toInt64((Long) value);
		case FLOAT:
			return toInt64((Float) value);
		case DOUBLE:
			return toInt64((Double) value);
		case DECIMAL:
			return toInt64((FixedDecimal) value);
		case DATE_TIME:
			return toInt64((DateTime) value);
		case STRING:
			return toInt64((String) value, provider);
		default:
			return ((Formattable) value).toInt64(provider);
		}
	}

	public static boolean toBoolean(String value) {
		if (value == null) {
			return false;
		}
		return BooleanConverter.parseBoolean(value);
	}

	public static int toUInt16(Object value, FormatProvider provider) {
		if (value == null) {
			return 0;
		}
		switch (kindOf(value)) {
		case BOOLEAN:
			return toUInt16((Boolean) value);
		case CHAR:
			return toUInt16((Character) value);
		case BYTE:
			return toUInt16((Byte) value);
		case SHORT:
			return toUInt16((Short) value);
		case INTEGER:
			return toUInt16((Integer) value);
		case LONG:
			return toUInt16((Long) value);
		case FLOAT:
			return toUInt16((Float) value);
		case DOUBLE:
			return toUInt16((Double) value);
		case DECIMAL:
			return toUInt16((FixedDecimal) value);
		case DATE_TIME:
			return toUInt16((DateTime) value);
		case STRING:
			return toUInt16((String) value, provider);
		default:
			return ((Formattable) value).toUInt16(provider);
		}
	}

	public static String toString(Integer value) {
		return toString(value, ContextHolder.getThreadCulture());
	}

	public static DateTime toDateTime(Byte value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static boolean toBoolean(Long value) {
		if (value.longValue() != 0L) {
			return true;
		}
		return false;
	}

	public static byte byteToSByte(Byte value) {
		if ((value.byteValue() & 0xff) > 127) {
			throw new MathOverflowException(ErrorTexts.getString(""));
		}
		return value;
	}

	public static byte toByte(Long value) {
		if (value >= 0L && value <= 255L) {
			return (byte) (value & 0xffL);
		}
		throw new MathOverflowException(MessageTexts.getString(""));
	}

	public static int toInt32(Object value) {
		return toInt32(value, ContextHolder.getThreadCulture());
	}

	public static byte[] base64Decode(String us) throws FormatException2 {
		byte[] result;

		if ((result = Base64Decoder.decode(us)) == null) {
			throw new FormatException2(ErrorTexts.getString(""));
		} else {
			return result;
		}
	}

	public static double toDouble(Character value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static long longIdentity(Long value) {
		return value;
	}

	public static short toInt16(Character value) {
		if (value.charValue() > '\u7fff') {
			throw new MathOverflowException(ErrorTexts.getString(""));
		}
		return (short) value.charValue();
	}

	public static FixedDecimal toDecimal(Long value) {
		return FixedDecimal.fromLongValue(value);
	}

	public static int toInt32(Object value, FormatProvider provider) {
		if (value == null) {
			return 0;
		}
		switch (kindOf(value)) {
		case BOOLEAN:
			return toInt32((Boolean) value);
		case CHAR:
			return toInt32((Character) value);
		case BYTE:
			return toInt32((Byte) value);
		case SHORT:
			return toInt32((Short) value);
		case INTEGER:
			return toInt32((Integer) value);
		case LONG:
			return toInt32((Long) value);
		case FLOAT:
			return toInt32((Float) value);
		case DOUBLE:
			return toInt32((Double) value);
		case DECIMAL:
			return toInt32((FixedDecimal) value);
		case DATE_TIME:
			return toInt32((DateTime) value);
		case STRING:
			return toInt32((String) value, provider);
		default:
			return ((Formattable) value).toInt32(provider);
		}
	}

	public static FixedDecimal toDecimal(Boolean value) {
		return FixedDecimal.fromInt(value.booleanValue() ? 1 : 0);
	}

	public static boolean toBoolean(Object value) {
		return toBoolean(value, ContextHolder.getThreadCulture());
	}

	public static long toUInt32(Boolean value) {
		if (value) {
			return 1L;
		}
		return 0L;
	}

	public static int toInt32(Character value) {
		return value.charValue();
	}

	public static boolean toBoolean(Integer value) {
		if (value.intValue() != 0) {
			return true;
		}
		return false;
	}

	public static int toInt32(Short value) {
		return value.shortValue();
	}

	public static char toChar(String value) {
		if (value == null) {
			throw new NullArgumentException("");
		}
		if (value.length() != 1) {
			throw new FormatException2();
		}
		return value.charAt(0);
	}

	public static long toUInt64(String value) {
		if (value == null) {
			return 0L;
		}
		return LongParser.parse(value, ContextHolder.getThreadCulture());
	}

	public static String toString(Double value, FormatProvider provider) {
		return DecimalFormatter2.formatWithProvider(value, provider);
	}

	public static long toUInt32(Object value) {
		return toUInt32(value, ContextHolder.getThreadCulture());
	}

	public static FixedDecimal sbyteToDecimal(Byte value) {
		return FixedDecimal.fromSByte(value);
	}

	public static byte toSByte(Boolean value) {
		return (byte) (value.booleanValue() ? 1 : 0);
	}

	public static String toString(String value, FormatProvider provider) {
		return value;
	}

	public static char toChar(FixedDecimal value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static double toDouble(Long value) {
		return value.longValue();
	}

	public static String toString(Float value, FormatProvider provider) {
		return DecimalFormatter.format(null, value, provider);
	}

	public static byte toByte(String value) {
		return toByte(value, ContextHolder.getThreadCulture());
	}

	public static DateTime toDateTime(String value, FormatProvider provider) {
		if (value == null) {
			return new DateTime(0L);
		}
		return DateTime.parse(value, provider);
	}

	public static byte toByte(Double value) {
		return toByte(toInt32(value));
	}

	public static long uint64ToInt64(Long value) {
		if (LongParser.compareWith(value, Long.MAX_VALUE) > 0) {
			throw new MathOverflowException();
		}
		return value;
	}

	public static short toInt16(String value, FormatProvider provider) {
		if (value == null) {
			return 0;
		}
		return ShortUtils.parseWithStyle(value, 7, provider);
	}

	public static String toString(Character value, FormatProvider provider) {
		return Character.toString(value.charValue());
	}

	public static long toUInt32(Integer value) {
		if (value.intValue() < 0) {
			throw new MathOverflowException(ErrorTexts.getString(""));
		}
		return value.intValue();
	}

	private static RuntimeType2 typeForCode(int code) {
		switch (code) {
		case 0:
		case 17:
			return null;
		case 1:
			return VariantConverter.describeType(Object.class);
		case 2:
			return VariantConverter.describeType(DbNull.class);
		case 3:
			return VariantConverter.describeType(Boolean.class);
		case 4:
			return VariantConverter.describeType(CharacterUtils.class);
		case 5:
		case 6:
			return VariantConverter.describeType(Byte.class);
		case 7:
		case 8:
			return VariantConverter.describeType(Short.class);
		case 9:
		case 10:
			return VariantConverter.describeType(Integer.class);
		case 11:
		case 12:
			return VariantConverter.describeType(Long.class);
		case 13:
			return VariantConverter.describeType(Float.class);
		case 14:
			return VariantConverter.describeType(Double.class);
		case 15:
			return VariantConverter.describeType(FixedDecimal.class);
		case 16:
			return VariantConverter.describeType(DateTime.class);
		case 18:
			return VariantConverter.describeType(String.class);
		default:
			throw new ArgumentException2(MessageTexts.getString(""));
		}
	}

	public static byte[] charsToBase64Bytes(char[] value, int offset, int length) {
		return base64Decode(StringHelper.charsToString(value, offset, length));
	}

	public static boolean toBoolean(Double value) {
		if (value.doubleValue() != 0.0) {
			return true;
		}
		return false;
	}

	public static int toUInt16(Float value) {
		return toUInt16((double) value);
	}

	public static String toString(Short value) {
		return toString(value, ContextHolder.getThreadCulture());
	}

	public static int toInt32(Long value) {
		if (value >= -2147483648L && value <= 2147483647L) {
			return value.intValue();
		}
		throw new MathOverflowException(ErrorTexts.getString(""));
	}

	public static int toUInt16(Long value) {
		if (value >= 0L && value <= 65535L) {
			return value.intValue();
		}
		throw new MathOverflowException(MessageTexts.getString(""));
	}

	public static String toString(Boolean value, FormatProvider provider) {
		return BooleanConverter.formatBoolean(value, provider);
	}

	public static String toString(Boolean value) {
		return BooleanConverter.booleanToString(value);
	}

	public static long toInt64(String value) {
		if (value == null) {
			return 0L;
		}
		FixedDecimal parsed;
		if (FixedDecimal.compareValues(parsed = FixedDecimal.parse(value),
				FixedDecimal.fromLong(Long.MAX_VALUE)) <= 0
				&& FixedDecimal.compareValues(parsed, FixedDecimal.fromLong(Long.MIN_VALUE)) >= 0) {
			return toInt64(value, ContextHolder.getThreadCulture());
		}
		throw new MathOverflowException();
	}

	public static double toDouble(Integer value) {
		return value.intValue();
	}

	public static float toSingle(Integer value) {
		return value.intValue();
	}

	public static float toSingle(String value, FormatProvider provider) {
		if (value == null) {
			return 0.0F;
		}
		return FloatParser.parseStyled(value, 231, provider);
	}

	public static byte toByte(Float value) {
		return toByte((double) value);
	}

	public static FixedDecimal toDecimal(Object value, FormatProvider provider) {
		if (value == null) {
			return FixedDecimal.ZERO;
		}
		switch (kindOf(value)) {
		case BOOLEAN:
			return toDecimal((Boolean) value);
		case CHAR:
			return toDecimal((Character) value);
		case BYTE:
			return toDecimal((Byte) value);
		case SHORT:
			return toDecimal((Short) value);
		case INTEGER:
			return toDecimal((Integer) value);
		case LONG:
			return toDecimal((Long) value);
		case FLOAT:
			return toDecimal((Float) value);
		case DOUBLE:
			return toDecimal((Double) value);
		case DECIMAL:
			return toDecimal((FixedDecimal) value);
		case DATE_TIME:
			return toDecimal((DateTime) value);
		case STRING:
			return toDecimal((String) value, provider);
		default:
			return ((Formattable) value).toDecimal(provider);
		}
	}

	private static void throwNotSupported() {
		throw new NotSupportedException2();
	}

	public static int toInt32(String value, int radix) {
		if (value == null) {
			return 0;
		}
		String[] parts = { value };
		validateRadixAndStrip(parts, radix);
		value = parts[0];
		try {
			if (radix == 16) {
				return IntegerHelper.parseDigit(value, 515);
			}
			return parseIntRadix(value, radix);
		} catch (NumberFormatException e) {
			throw new FormatException2(e.getMessage());
		}
	}

	public static byte toByte(Object value) {
		return toByte(value, ContextHolder.getThreadCulture());
	}

	public static byte toByte(Integer value) {
		if (value.intValue() >= 0 && value.intValue() <= 255) {
			return (byte) (value.intValue() & 0xff);
		}
		throw new MathOverflowException(ErrorTexts.getString(""));
	}

	public static FixedDecimal toDecimal(Float value) {
		return FixedDecimal.fromSingle(value);
	}

	public static long toUInt64(Byte value) {
		return toInt64(value.byteValue() & 0xff);
	}

	public static DateTime toDateTime(Character value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static char toChar(Character value) {
		return value;
	}

	public static int toBase64CharArray(byte[] inArray, int offset, int length, char[] outArray, int outOffset) {
		throw new NotSupportedException2();
	}

	public static long sbyteToInt64(Byte value) {
		return value.byteValue();
	}

	public static int sbyteToInt32(Byte value) {
		return value.byteValue();
	}

	public static short toInt16(Short value) {
		return value;
	}

	public static int toUInt16(Character value) {
		return value.charValue();
	}

	public static float toSingle(Object value, FormatProvider provider) {
		if (value == null) {
			return 0.0F;
		}
		switch (kindOf(value)) {
		case BOOLEAN:
			return toSingle((Boolean) value);
		case CHAR:
			return toSingle((Character) value);
		case BYTE:
			return toSingle((Byte) value);
		case SHORT:
			return toSingle((Short) value);
		case INTEGER:
			return toSingle((Integer) value);
		case LONG:
			return toSingle((Long) value);
		case FLOAT:
			return toSingle((Float) value);
		case DOUBLE:
			return toSingle((Double) value);
		case DECIMAL:
			return toSingle((FixedDecimal) value);
		case DATE_TIME:
			return toSingle((DateTime) value);
		case STRING:
			return toSingle((String) value, provider);
		default:
			return ((Formattable) value).toFloat(provider);
		}
	}

	public static long toUInt32(Character value) {
		return value.charValue();
	}

	public static FixedDecimal toDecimal(DateTime value) {
		throw new InvalidCastException2(ErrorTexts.getString(""));
	}

	public static int toUInt16(FixedDecimal value) {
		return toUInt16(toInt32(value));
	}

	public static long toUInt64(Double value) {
		if (value < 0.0) {
			throw new MathOverflowException();
		}
		return toInt64(value);
	}

	public static FixedDecimal toDecimal(Integer value) {
		return FixedDecimal.fromInt(value);
	}

	public static StringBuilder encodeBase64Lines(byte[] inArray, int offset, int length) {
		StringBuilder result = new StringBuilder();
		int lineLength = base64LineBytes;
		int lines = length / lineLength;
		int leftoverLineLength = length % lineLength;
		// for each block of 57 input bytes
		for (int i = 0; i < lines; i++) {
			byte[] temp = base64EncodeBytes(inArray, offset, lineLength);
			result.append(CodePage2.getAsciiEncoding().decodeToString(temp));
			offset += lineLength;
			result.append("\r\n");
		}
		if (leftoverLineLength == 0) {
			int nextPos = ConstantPool.NEW_LINE.length();
			result.delete(result.length() - nextPos, result.length());
			return result;
		}
		byte[] temp = base64EncodeBytes(inArray, offset, leftoverLineLength);
		result.append(CodePage2.getAsciiEncoding().decodeToString(temp));
		return result;
	}

	/**
	 * lineBreaks 1 splits the output into lines of 57 input bytes each, any other
	 * value returns a single line.
	 */
	public static String base64EncodeBytes(byte[] inArray, int offset, int length, int lineBreaks) {
		if (inArray == null) {
			throw new NullArgumentException(MessageTexts.getString(""));
		}
		if (offset < 0 || length < 0) {
			throw new ArgumentOutOfRangeException2(ErrorTexts.getString(""));
		}
		if (offset > (inArray.length - length)) {
			throw new ArgumentOutOfRangeException2(MessageTexts.getString(""));
		}
		if (length == 0) {
			return StringHelper.EMPTY;
		}
		if (lineBreaks == 1) {
			// add new-lines
			return encodeBase64Lines(inArray, offset, length).toString();
		} else {
			CodePage2 encoding = CodePage2.getAsciiEncoding();
			return encoding.decodeToString(base64EncodeBytes(inArray, offset, length));
		}
	}

	public static Object convertObjectToType(Object value, RuntimeType2 expectedType) {
		if (value != null && expectedType == null) {
			throw new NullArgumentException(ErrorTexts.getString(""));
		}
		ContextHolder culture = ContextHolder.getThreadCulture();
		FormatProvider provider;
		if (expectedType == VariantConverter.describeType(DateTime.class)) {
			provider = culture.getDateTimeInfo();
		} else {
			provider = culture.getNumberInfo();
		}
		return convertObjectCore(value, expectedType, provider, true);
	}

	public static byte toSByte(String value, int radix) {
		if (value == null) {
			return 0;
		}
		String[] parts = { value };
		validateRadixAndStrip(parts, radix);
		value = parts[0];
		int parsed;
		try {
			parsed = Integer.parseInt(value, radix);
		} catch (NumberFormatException e) {
			throw new FormatException2(e.getMessage());
		}
		if (radix != 10 && parsed <= 255 || parsed >= -128 && parsed <= 127) {
			return (byte) parsed;
		}
		throw new MathOverflowException(MessageTexts.getString(""));
	}

	public static double toDouble(Double value) {
		return value;
	}

	public static short toInt16(Long value) {
		if (value >= -32768L && value <= 32767L) {
			return value.shortValue();
		}
		throw new MathOverflowException(ErrorTexts.getString(""));
	}

	public static Object convertObjectToType(Object value, int typeCode, FormatProvider provider) {
		return convertObjectCore(value, typeForCode(typeCode), provider, true);
	}

	private static TypeKind kindOf(Object value) {
		for (TypeKind kind : TypeKind.values()) {
			if (TypeKind.classOf(kind).equals(value.getClass())) {
				return kind;
			}
		}
		return TypeKind.OBJECT;
	}

	public static double toDouble(Byte value) {
		return value.byteValue() & 0xff;
	}

	public static long toUInt64(String value, int radix) {
		if (value == null) {
			return 0L;
		}
		String[] parts = { value };
		validateRadixAndStrip(parts, radix);
		value = parts[0];
		try {
			return Long.parseLong(value, radix);
		} catch (NumberFormatException e) {
			if (radix == 16) {
				try {
					return LongParser.parseStyled(value, 515);
				} catch (RuntimeException ex) {
					throw new FormatException2(e.getMessage());
				}
			}
			if (radix == 10) {
				try {
					return LongParser.parseDecimal(value);
				} catch (RuntimeException ex) {
					throw new FormatException2(e.getMessage());
				}
			}
			throw new FormatException2(e.getMessage());
		}
	}

	public static long toUInt32(Byte value) {
		return value.byteValue() & 0xff;
	}

	public static int toInt32(DateTime value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static boolean toBoolean(Boolean value) {
		return value;
	}

	public static String byteToRadixString(byte value, int radix) {
		if (radix != 2 && radix != 8 && radix != 10 && radix != 16) {
			throw new ArgumentException2(ErrorTexts.getString(""));
		}
		String result = Integer.toString(value & 0xff, radix);
		if (radix != 10 && result.startsWith("")) {
			result = result.substring(1);
		}
		return result;
	}

	public static double toDouble(Float value) {
		return value.floatValue();
	}

	public static int toUInt16(Byte value) {
		return value.byteValue() & 0xff;
	}

	public static byte toSByte(Byte value) {
		return value;
	}

	public static long toUInt32(String value, int radix) {
		if (value == null) {
			return 0L;
		}
		String[] parts = { value };
		validateRadixAndStrip(parts, radix);
		if ((value = parts[0]).startsWith("")) {
			throw new MathOverflowException();
		}
		try {
			if (value.startsWith("")) {
				value = value.substring(1);
			}
			return Long.parseLong(value, radix);
		} catch (NumberFormatException e) {
			throw new FormatException2(e.getMessage());
		}
	}

	public static char sbyteToChar(Byte value) {
		if (value.byteValue() < 0) {
			throw new MathOverflowException(MessageTexts.getString(""));
		}
		return (char) value.byteValue();
	}

	public static String intToRadixString(int value, int radix) {
		if (radix != 2 && radix != 8 && radix != 10 && radix != 16) {
			throw new ArgumentException2(ErrorTexts.getString(""));
		}
		String result = Integer.toString(value, radix);
		if (radix != 10 && result.startsWith("")) {
			result = result.substring(1);
		}
		return result;
	}

	public static Object convertObjectToType(Object value, RuntimeType2 expectedType, FormatProvider provider) {
		if (value != null && expectedType == null) {
			throw new NullArgumentException(MessageTexts.getString(""));
		}
		return convertObjectCore(value, expectedType, provider, true);
	}

	public static int toInt32(String value, FormatProvider provider) {
		if (value == null) {
			return 0;
		}
		return IntegerHelper.parse(value, 7, provider);
	}

	public static long toUInt64(Integer value) {
		if (value.intValue() < 0) {
			throw new MathOverflowException();
		}
		return toInt64(value);
	}

	public static int toUInt16(String value, FormatProvider provider) {
		if (value == null) {
			return 0;
		}
		return toUInt16(Uint32Utils.parseStyled(value, 7, provider));
	}

	public static byte toByte(String value, int radix) {
		if (value == null) {
			return 0;
		}
		String[] parts = { value };
		validateRadixAndStrip(parts, radix);
		value = parts[0];
		int parsed;
		try {
			parsed = parseIntRadix(value, radix);
		} catch (NumberFormatException e) {
			throw new FormatException2(e.getMessage());
		}
		if (parsed >= 0 && parsed <= 255) {
			return (byte) parsed;
		}
		throw new MathOverflowException(ErrorTexts.getString(""));
	}

	public static DateTime toDateTime(Short value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static String toString(Integer value, FormatProvider provider) {
		return IntegerHelper.formatWith(value, provider);
	}

	private static long parseLongRadix(String s, int radix) {
		if (s.startsWith("")) {
			s = s.substring(1);
		}
		return Long.parseLong(s, radix);
	}

	public static short uint64ToInt16(Long value) {
		if (LongParser.compareWith(value, 32767L) > 0) {
			throw new MathOverflowException(ErrorTexts.getString(""));
		}
		return value.shortValue();
	}

	public static short toInt16(FixedDecimal value) {
		return toInt16(toInt32(value));
	}

	public static int toInt32(FixedDecimal value) {
		return toInt32(FixedDecimal.toDoubleValue(value));
	}

	public static int toUInt16(Double value) {
		return toUInt16(toInt32(value));
	}

	public static int toInt32(String value) {
		return toInt32(value, ContextHolder.getThreadCulture());
	}

	public static int toBase64CharArray(byte[] inArray, int offset, int length, char[] outArray, int outOffset,
			int options) {
		throw new NotSupportedException2();
	}

	public static short toInt16(Float value) {
		return toInt16((double) value);
	}

	public static short toInt16(Boolean value) {
		return (short) (value.booleanValue() ? 1 : 0);
	}

	public static long toUInt64(Long value) {
		if (value < 0L) {
			throw new MathOverflowException();
		}
		return toInt64(value) & ~0L;
	}

	public static DateTime toDateTime(FixedDecimal value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static byte uint64ToSByte(Long value) {
		if (LongParser.compareWith(value, 127L) > 0) {
			throw new MathOverflowException(ErrorTexts.getString(""));
		}
		return value.byteValue();
	}

	public static float toSingle(Object value) {
		return toSingle(value, ContextHolder.getThreadCulture());
	}

	private static Object convertObjectCore(Object value, RuntimeType2 expectedType, FormatProvider provider,
			boolean honorTruthiness) {
		if (value == null) {
			if (expectedType != null && expectedType.isValueType()) {
				throw new InvalidCastException2(MessageTexts.getString(""));
			}
			return null;
		}

		if (expectedType == null) {
			throw new InvalidCastException2(ErrorTexts.getString(""));
		}

		if (VariantConverter.describeType(value.getClass()) == expectedType) {
			return value;
		}

		if (expectedType == null) {
			throw new NullArgumentException();
		}

		if (expectedType == typeForCode(1)) {
			return value;
		}

		if (expectedType == typeForCode(2)) {
			throw new InvalidCastException2(MessageTexts.getString(""));
		}

		if (expectedType == typeForCode(3)) {
			return toBoolean(value);
		}

		if (expectedType == typeForCode(4)) {
			return toChar(value);
		}

		if (expectedType == typeForCode(5)) {
			return toSByte(value);
		}

		if (expectedType == typeForCode(6)) {
			return toByte(value);
		}

		if (expectedType == typeForCode(7)) {
			return toInt16(value);
		}

		if (expectedType == typeForCode(8)) {
			return toUInt16(value);
		}

		if (expectedType == typeForCode(9)) {
			return toInt32(value);
		}

		if (expectedType == typeForCode(10)) {
			return toUInt32(value);
		}

		if (expectedType == typeForCode(11)) {
			return toInt64(value);
		}

		if (expectedType == typeForCode(12)) {
			return toUInt64(value);
		}

		if (expectedType == typeForCode(13)) {
			return toSingle(value);
		}

		if (expectedType == typeForCode(14)) {
			return toDouble(value);
		}

		if (expectedType == typeForCode(15)) {
			return toDecimal(value);
		}

		if (expectedType == typeForCode(16)) {
			return toDateTime(value);
		}

		if (expectedType == typeForCode(18)) {
			return toString(value);
		}

		if (honorTruthiness) {
			return value;
		}

		throw new InvalidCastException2(ErrorTexts.getString("")
				+ VariantConverter.describeType(value.getClass()).toString() + MessageTexts.getString("")
				+ expectedType.getFullName());
	}

	public static double toDouble(Boolean value) {
		return value.booleanValue() ? 1 : 0;
	}

	public static long toUInt32(String value, FormatProvider provider) {
		if (value == null) {
			return 0L;
		}
		return Uint32Utils.parseStyled(value, 7, provider);
	}

	public static DateTime toDateTime(String value) {
		if (value == null) {
			return new DateTime(0L);
		}
		return DateTime.parse(value, ContextHolder.getThreadCulture());
	}

	public static long toInt64(DateTime value) {
		throw new InvalidCastException2(ErrorTexts.getString(""));
	}

	public static byte toByte(DateTime value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	// rounds half to even
	public static int toInt32(Double value) {
		if (value >= 0.0) {
			if (value < 2.1474836475E09) {
				int result = value.intValue();
				double fraction;
				if ((fraction = value - result) > 0.5 || fraction == 0.5 && (result & 1) != 0) {
					result++;
				}
				return result;
			}
		} else if (value >= -2.1474836485E09) {
			int result = value.intValue();
			double fraction;
			if ((fraction = value - result) < -0.5 || fraction == -0.5 && (result & 1) != 0) {
				result--;
			}
			return result;
		}
		throw new MathOverflowException(ErrorTexts.getString(""));
	}

	public static long toInt64(String value, int radix) {
		if (value == null) {
			return 0L;
		}
		String[] parts = { value };
		validateRadixAndStrip(parts, radix);
		value = parts[0];
		try {
			return Long.parseLong(value, radix);
		} catch (NumberFormatException e) {
			if (value.equals(MessageTexts.getString("")) && radix == 16) {
				return Long.MIN_VALUE;
			}
			throw new FormatException2(e.getMessage());
		}
	}

	public static String toString(Byte value) {
		return toString(value.byteValue() & 0xff, ContextHolder.getThreadCulture());
	}

	public static char toChar(Short value) {
		if (value.shortValue() < 0) {
			throw new MathOverflowException(ErrorTexts.getString(""));
		}
		return (char) value.shortValue();
	}

	public static byte toSByte(String value, FormatProvider provider) {
		if (value == null) {
			throw new NullArgumentException("");
		}
		return ByteUtils3.parseByteAt(value, 7, provider);
	}

	public static int toUInt16(String value) {
		return toUInt16(value, ContextHolder.getThreadCulture());
	}

	public static DateTime toDateTime(DateTime value) {
		return value;
	}

	public static long toInt64(String value, FormatProvider provider) {
		if (value == null) {
			return 0L;
		}
		FixedDecimal parsed;
		if (FixedDecimal.compareValues(parsed = FixedDecimal.parse(value),
				FixedDecimal.fromLong(Long.MAX_VALUE)) <= 0
				&& FixedDecimal.compareValues(parsed, FixedDecimal.fromLong(Long.MIN_VALUE)) >= 0) {
			return LongUtils.parseLongRadix(value, 7, provider);
		}
		throw new MathOverflowException();
	}

	public static String toString(String value) {
		return value;
	}

	public static float toSingle(Boolean value) {
		if (value) {
			return 1.0F;
		}
		return 0.0F;
	}

	public static long toUInt32(String value) {
		return toUInt32(value, ContextHolder.getThreadCulture());
	}

	public static short sbyteToInt16(Byte value) {
		return (short) value.byteValue();
	}

	public static int toInt32(Integer value) {
		return value;
	}

	public static long toUInt64(String value, FormatProvider provider) {
		if (value == null) {
			return 0L;
		}
		return LongParser.parseWithStyle(value, 7, provider);
	}

	public static FixedDecimal toDecimal(Short value) {
		return FixedDecimal.fromShort(value);
	}

	public static long sbyteToUInt32(Byte value) {
		if (value.byteValue() < 0) {
			throw new MathOverflowException(MessageTexts.getString(""));
		}
		return value.byteValue();
	}

	public static int sbyteToUInt16(Byte value) {
		if (value.byteValue() < 0) {
			throw new MathOverflowException(ErrorTexts.getString(""));
		}
		return value.byteValue();
	}

	public static double toDouble(Object value) {
		return toDouble(value, ContextHolder.getThreadCulture());
	}

	public static Object convertObjectToType(Object value, int typeCode) {
		ContextHolder culture = ContextHolder.getThreadCulture();
		RuntimeType2 expectedType = typeForCode(typeCode);
		FormatProvider provider;
		if (expectedType == VariantConverter.describeType(DateTime.class)) {
			provider = culture.getDateTimeInfo();
		} else {
			provider = culture.getNumberInfo();
		}
		return convertObjectCore(value, expectedType, provider, true);
	}

	public static byte toSByte(Long value) {
		if (value >= -128L && value <= 127L) {
			return value.byteValue();
		}
		throw new MathOverflowException(MessageTexts.getString(""));
	}

	public static int toUInt16(String value, int radix) {
		if (value == null) {
			return 0;
		}
		String[] parts = { value };
		validateRadixAndStrip(parts, radix);
		value = parts[0];
		int parsed;
		try {
			parsed = parseIntRadix(value, radix);
		} catch (NumberFormatException e) {
			throw new FormatException2(e.getMessage());
		}
		if (parsed >= 0 && parsed <= 65535) {
			return parsed;
		}
		throw new MathOverflowException(ErrorTexts.getString(""));
	}

	public static String toString(DateTime value, FormatProvider provider) {
		return value.toString((String) null, provider);
	}

	public static float toSingle(FixedDecimal value) {
		return FixedDecimal.castToFloat(value);
	}

	private static void validateRadixAndStrip(String[] s1, int radix) {
		switch (radix) {
		case (2):
		case (8):
		case (10):
		case (16):
			break;
		default:
			throw new ArgumentException2(MessageTexts.getString(""));
		}

		if (s1[0].equals("")) {
			throw new ArgumentOutOfRangeException2("");
		} else if ((radix != 10) && (s1[0].startsWith(""))) {
			throw new ArgumentException2("");
		}

		if (radix == 16) {
			if (s1[0].startsWith("")) {
				s1[0] = s1[0].substring(1);
			}
			if (s1[0].startsWith(ErrorTexts.getString("")) || (s1[0].startsWith(""))) {
				s1[0] = s1[0].substring(2);
			}
		}
	}

	public static short toInt16(Integer value) {
		if (value.intValue() >= -32768 && value.intValue() <= 32767) {
			return value.shortValue();
		}
		throw new MathOverflowException(MessageTexts.getString(""));
	}

	public static FixedDecimal toDecimal(FixedDecimal value) {
		return value;
	}

	public static float toSingle(Double value) {
		return value.floatValue();
	}

	public static char toChar(Byte value) {
		return (char) (value.byteValue() & 0xff);
	}

	public static long toInt64(Short value) {
		return value.shortValue();
	}

	public static char toChar(Integer value) {
		if (value.intValue() >= 0 && value.intValue() <= 65535) {
			return (char) value.intValue();
		}
		throw new MathOverflowException(ErrorTexts.getString(""));
	}

	public static long toUInt64(FixedDecimal value) {
		if (FixedDecimal.compareValues(value, FixedDecimal.ZERO) < 0) {
			throw new MathOverflowException();
		}
		return toInt64(value) & ~0L;
	}

	public static long toUInt64(Character value) {
		return toInt64(value);
	}

	public static byte toByte(Boolean value) {
		return (byte) (value.booleanValue() ? 1 : 0);
	}

	public static double toDouble(Short value) {
		return value.shortValue();
	}

	public static long sbyteToUInt64(Byte value) {
		if (value.byteValue() < 0) {
			throw new MathOverflowException();
		}
		return toInt64(value);
	}

	public static long toUInt32(Float value) {
		return toUInt32((double) value);
	}

	public static String toString(Object value, FormatProvider provider) {
		if (value == null) {
			return StringHelper.EMPTY;
		}
		switch (kindOf(value)) {
		case BOOLEAN:
			return toString((Boolean) value, provider);
		case CHAR:
			return toString((Character) value, provider);
		case BYTE:
			return toString((Byte) value, provider);
		case SHORT:
			return toString((Short) value, provider);
		case INTEGER:
			return toString((Integer) value, provider);
		case LONG:
			return toString((Long) value, provider);
		case FLOAT:
			return toString((Float) value, provider);
		case DOUBLE:
			return toString((Double) value, provider);
		case DECIMAL:
			return toString((FixedDecimal) value, provider);
		case DATE_TIME:
			return toString((DateTime) value, provider);
		case STRING:
			return toString((String) value, provider);
		default: {
			Formattable df;
			if ((df = VariantConverter.castTo(value, Formattable.class)) != null) {
				return df.toText(provider);
			}
			IConvertibleValue td;
			if ((td = VariantConverter.castTo(value, IConvertibleValue.class)) != null) {
				return td.toString(null, provider);
			}
			if (value != null) {
				return value.toString();
			}
			return StringHelper.EMPTY;
		}
		}
	}

	public static short toInt16(Byte value) {
		return (short) (value.byteValue() & 0xff);
	}

	public static long toUInt64(Short value) {
		if (value.shortValue() < 0) {
			throw new MathOverflowException();
		}
		return toInt64(value);
	}

	public static boolean toBoolean(String value, FormatProvider provider) {
		if (value == null) {
			return false;
		}
		return BooleanConverter.parseBoolean(value);
	}

	public static byte toByte(Byte value) {
		return value;
	}

	public static byte toByte(Character value) {
		if (value.charValue() > '\u00ff') {
			throw new MathOverflowException(MessageTexts.getString(""));
		}
		return (byte) (value.charValue() & 0xff);
	}

	public static String toString(Character value) {
		return Character.toString(value.charValue());
	}

	public static long toUInt32(Object value, FormatProvider provider) {
		if (value == null) {
			return 0L;
		}
		switch (kindOf(value)) {
		case BOOLEAN:
			return toUInt32((Boolean) value);
		case CHAR:
			return toUInt32((Character) value);
		case BYTE:
			return toUInt32((Byte) value);
		case SHORT:
			return toUInt32((Short) value);
		case INTEGER:
			return toUInt32((Integer) value);
		case LONG:
			return toUInt32((Long) value);
		case FLOAT:
			return toUInt32((Float) value);
		case DOUBLE:
			return toUInt32((Double) value);
		case DECIMAL:
			return toUInt32((FixedDecimal) value);
		case DATE_TIME:
			return toUInt32((DateTime) value);
		case STRING:
			return toUInt32((String) value, provider);
		default:
			return ((Formattable) value).toUInt32(provider);
		}
	}

	public static String toString(FixedDecimal value) {
		return toString(value, ContextHolder.getThreadCulture());
	}

	public static String toString(Long value) {
		return toString(value, ContextHolder.getThreadCulture());
	}

	public static String longToRadixString(long value, int radix) {
		if (radix != 2 && radix != 8 && radix != 10 && radix != 16) {
			throw new ArgumentException2(ErrorTexts.getString(""));
		}
		String result = Long.toString(value, radix);
		if (radix != 10 && result.startsWith("")) {
			result = result.substring(1);
		}
		return result;
	}

	public static byte toByte(FixedDecimal value) {
		return toByte(toInt32(value));
	}

	public static float toSingle(DateTime value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static long toInt64(Character value) {
		return value.charValue();
	}

	public static String sbyteToString(Byte value) {
		return sbyteToString(value, ContextHolder.getThreadCulture());
	}

	public static byte toSByte(String value) {
		if (value == null) {
			return 0;
		}
		return toSByte(value, ContextHolder.getThreadCulture());
	}

	public static short toInt16(Double value) {
		return toInt16(toInt32(value));
	}

	public static byte sbyteToByte(Byte value) {
		if (value.byteValue() < 0) {
			throw new MathOverflowException(ErrorTexts.getString(""));
		}
		return value;
	}

	public static DateTime toDateTime(Float value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static DateTime toDateTime(Double value) {
		throw new InvalidCastException2(ErrorTexts.getString(""));
	}

	public static float toSingle(Long value) {
		return value.longValue();
	}

	public static String base64EncodeAll(byte[] value) {
		if (value == null) {
			throw new NullArgumentException(MessageTexts.getString(""));
		}
		return base64EncodeRange(value, 0, value.length);
	}

	public static short toInt16(Object value) {
		return toInt16(value, ContextHolder.getThreadCulture());
	}

	public static boolean toBoolean(Byte value) {
		if (value.byteValue() != 0) {
			return true;
		}
		return false;
	}

	public static int toInt32(Boolean value) {
		if (value) {
			return 1;
		}
		return 0;
	}

	public static int toInt32(Byte value) {
		return value.byteValue() & 0xff;
	}

	public static float toSingle(Byte value) {
		return value.byteValue() & 0xff;
	}

	public static double toDouble(FixedDecimal value) {
		return FixedDecimal.toDoubleValue(value);
	}

	public static long toInt64(Double value) {
		if (!(value > 9.223372036854776E18) && !(value < -9.223372036854776E18)) {
			return Double.valueOf(MathExtensions.round(value.doubleValue())).longValue();
		}
		throw new MathOverflowException();
	}

	public static short toInt16(DateTime value) {
		throw new InvalidCastException2(ErrorTexts.getString(""));
	}

	public static long toInt64(Integer value) {
		return value.intValue();
	}

	public static boolean toBoolean(Short value) {
		if (value.shortValue() != 0) {
			return true;
		}
		return false;
	}

	public static FixedDecimal toDecimal(Double value) {
		return FixedDecimal.fromDouble(value);
	}

	public static boolean toBoolean(DateTime value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static byte[] base64EncodeBytes(byte[] inArray, int offset, int length) {
		// determine how many bytes the remainder will produce after encoding
		int bytesLeftover = length % base64GroupBytes; // This equals '0', '1', or '2'
		int base64blocks = length / base64GroupBytes;
		// allocate encoded output array
		int outputLength = (length != 0) ? (length + 2) / base64GroupBytes * base64GroupChars : 0;

		byte[] encodeAsciiArray = new byte[outputLength];

		// for each block of 3 input bytes
		int i;
		int j = 0;
		for (i = 0; i < base64blocks; i++) {
			encodeBase64Triplet(inArray, offset, base64GroupBytes, encodeAsciiArray, j);
			offset += base64GroupBytes;
			j += base64GroupChars;
		}
		byte[] base64Alphabet = Base64Encoder3.base64Alphabet;
		switch (bytesLeftover) {
		case 0:
		default:
			break;
		case 1:
			// one byte left over from input
			int b0 = inArray[offset] & 0xFF;
			encodeAsciiArray[j + 0] = base64Alphabet[b0 >> 2];
			encodeAsciiArray[j + 1] = base64Alphabet[(b0 << 4) & 0x30];
			encodeAsciiArray[j + 2] = '=';
			encodeAsciiArray[j + 3] = '=';
			break;
		case 2:
			// Two bytes left over from input
			b0 = inArray[offset] & 0xFF;
			int b1 = inArray[offset + 1] & 0xFF;
			encodeAsciiArray[j + 0] = base64Alphabet[b0 >> 2];
			encodeAsciiArray[j + 1] = base64Alphabet[((b0 << 4) & 0x30) | (b1 >> 4)];
			encodeAsciiArray[j + 2] = base64Alphabet[(b1 << 2) & 0x3C];
			encodeAsciiArray[j + 3] = '=';
			break;
		}
		return encodeAsciiArray;
	}

	public static byte toSByte(FixedDecimal value) {
		return toSByte(toInt32(value));
	}

	public static long toUInt32(Long value) {
		if (value >= 0L && value <= 4294967295L) {
			return value;
		}
		throw new MathOverflowException(ErrorTexts.getString(""));
	}

	public static FixedDecimal toDecimal(String value, FormatProvider provider) {
		if (value == null) {
			return FixedDecimal.ZERO;
		}
		return FixedDecimal.parseInternal(value, 111, provider);
	}

	public static FixedDecimal toDecimal(Character value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static byte toSByte(Character value) {
		if (value.charValue() > '\u007f') {
			throw new MathOverflowException(ErrorTexts.getString(""));
		}
		return (byte) value.charValue();
	}

	public static long toInt64(Boolean value) {
		if (value) {
			return 1L;
		}
		return 0L;
	}

	public static long toUInt32(Short value) {
		if (value.shortValue() < 0) {
			throw new MathOverflowException(MessageTexts.getString(""));
		}
		return value.shortValue();
	}

	public static DateTime toDateTime(Object value, FormatProvider provider) {
		if (value == null) {
			return DateTime.MinValue.Clone();
		}
		switch (kindOf(value)) {
		case BOOLEAN:
			return toDateTime((Boolean) value);
		case CHAR:
			return toDateTime((Character) value);
		case BYTE:
			return toDateTime((Byte) value);
		case SHORT:
			return toDateTime((Short) value);
		case INTEGER:
			return toDateTime((Integer) value);
		case LONG:
			return toDateTime((Long) value);
		case FLOAT:
			return toDateTime((Float) value);
		case DOUBLE:
			return toDateTime((Double) value);
		case DECIMAL:
			return toDateTime((FixedDecimal) value);
		case DATE_TIME:
			return toDateTime((DateTime) value);
		case STRING:
			return toDateTime((String) value);
		default:
			return ((Formattable) value).toDateTime(provider);
		}
	}

	public static char toChar(Object value) {
		if (value == null) {
			return '\u0000';
		}
		return toChar(value, ContextHolder.getThreadCulture());
	}

	public static String shortToRadixString(short value, int radix) {
		if (radix != 2 && radix != 8 && radix != 10 && radix != 16) {
			throw new ArgumentException2(ErrorTexts.getString(""));
		}
		String result = Integer.toString(value, radix);
		if (radix != 10 && result.startsWith("")) {
			result = result.substring(1);
		}
		return result;
	}

	public static long toUInt64(DateTime value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static short toInt16(String value) {
		return toInt16(value, ContextHolder.getThreadCulture());
	}

	public static char toChar(Boolean value) {
		throw new InvalidCastException2(ErrorTexts.getString(""));
	}

	public static String toString(Double value) {
		return toString(value, ContextHolder.getThreadCulture());
	}

	public static double toDouble(String value) {
		if (value == null) {
			return 0.0;
		}
		return DecimalFormatter2.parseDefault(value, ContextHolder.getThreadCulture());
	}

	public static boolean toBoolean(Float value) {
		if (value.floatValue() != 0.0F) {
			return true;
		}
		return false;
	}

	public static long toUInt32(DateTime value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static float toSingle(Float value) {
		return value;
	}

	public static long toInt64(Long value) {
		return value;
	}

	public static long toInt64(FixedDecimal value) {
		if (value == null) {
			return 0L;
		}
		if (FixedDecimal.compareValues(value, FixedDecimal.fromLong(Long.MAX_VALUE)) <= 0
				&& FixedDecimal.compareValues(value, FixedDecimal.fromLong(Long.MIN_VALUE)) >= 0) {
			return toInt64(FixedDecimal.toDoubleValue(value));
		}
		throw new MathOverflowException();
	}

	public static boolean toBoolean(FixedDecimal value) {
		if (!value.isEqualTo(FixedDecimal.ZERO)) {
			return true;
		}
		return false;
	}

	public static byte toSByte(Object value) {
		return toSByte(value, ContextHolder.getThreadCulture());
	}

	public static boolean toBoolean(Object value, FormatProvider provider) {
		if (value == null) {
			return false;
		}
		switch (kindOf(value)) {
		case BOOLEAN:
			return toBoolean((Boolean) value);
		case CHAR:
			return toBoolean((Character) value);
		case BYTE:
			return toBoolean((Byte) value);
		case SHORT:
			return toBoolean((Short) value);
		case INTEGER:
			return toBoolean((Integer) value);
		case LONG:
			return toBoolean((Long) value);
		case FLOAT:
			return toBoolean((Float) value);
		case DOUBLE:
			return toBoolean((Double) value);
		case DECIMAL:
			return toBoolean((FixedDecimal) value);
		case DATE_TIME:
			return toBoolean((DateTime) value);
		case STRING:
			return toBoolean((String) value, provider);
		default:
			return ((Formattable) value).toBoolean(provider);
		}
	}

	public static byte toByte(Short value) {
		if (value.shortValue() >= 0 && value.shortValue() <= 255) {
			return (byte) (value.shortValue() & 0xff);
		}
		throw new MathOverflowException(ErrorTexts.getString(""));
	}

	public static long toInt64(Object value) {
		return toInt64(value, ContextHolder.getThreadCulture());
	}

	public static float sbyteToSingle(Byte value) {
		return value.byteValue();
	}

	public static char toChar(Object value, FormatProvider provider) {
		if (value == null) {
			return '\u0000';
		}
		switch (kindOf(value)) {
		case BOOLEAN:
			return toChar((Boolean) value);
		case CHAR:
			return toChar((Character) value);
		case BYTE:
			return toChar((Byte) value);
		case SHORT:
			return toChar((Short) value);
		case INTEGER:
			return toChar((Integer) value);
		case LONG:
			return toChar((Long) value);
		case FLOAT:
			return toChar((Float) value);
		case DOUBLE:
			return toChar((Double) value);
		case DECIMAL:
			return toChar((FixedDecimal) value);
		case DATE_TIME:
			return toChar((DateTime) value);
		case STRING:
			return toChar((String) value, provider);
		default:
			return ((Formattable) value).toChar(provider);
		}
	}

	public static String toString(FixedDecimal value, FormatProvider provider) {
		return value.toString(null, provider);
	}

	public static int toUInt16(Short value) {
		if (value.shortValue() < 0) {
			throw new MathOverflowException(MessageTexts.getString(""));
		}
		return value.shortValue();
	}

	public static String sbyteToString(Byte value, FormatProvider provider) {
		return ByteUtils3.formatByte(value, provider);
	}

	public static int toUInt16(Integer value) {
		if (value.intValue() >= 0 && value.intValue() <= 65535) {
			return value;
		}
		throw new MathOverflowException(ErrorTexts.getString(""));
	}

	public static long toUInt64(Float value) {
		return toUInt64((double) value);
	}

	public static String toString(Long value, FormatProvider provider) {
		return LongUtils.formatWithProvider(value, provider);
	}

	public static String convertByteToBase64String(byte[] value, int lineBreaks) {
		if (value == null) {
			throw new NullArgumentException(MessageTexts.getString(""));
		}
		return base64EncodeBytes(value, 0, value.length, lineBreaks);
	}

	public static String toString(Byte value, FormatProvider provider) {
		return ByteUtils3.formatByte(value, provider);
	}

	public static long toInt64(Byte value) {
		return value.byteValue() & 0xff;
	}

	public static byte toByte(String value, FormatProvider provider) {
		if (value == null) {
			return 0;
		}
		return (byte) (ByteUtils3.parseByte(value, provider) & 0xff);
	}

	public static String base64EncodeRange(byte[] value, int offset, int length) {
		if (value == null) {
			throw new NullArgumentException(ErrorTexts.getString(""));
		}

		if (offset < 0 || length < 0) {
			throw new ArgumentOutOfRangeException2(MessageTexts.getString(""));
		}

		if (offset > (value.length - length)) {
			throw new ArgumentOutOfRangeException2(ErrorTexts.getString(""));
		}

		byte[] encodedAscii = base64EncodeBytes(value, offset, length);

		return CodePage2.getAsciiEncoding().decodeToString(encodedAscii);
	}

	public static boolean toBoolean(Character value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static byte toSByte(DateTime value) {
		throw new InvalidCastException2(ErrorTexts.getString(""));
	}

	public static float toSingle(Short value) {
		return value.shortValue();
	}

	public static String toString(Float value) {
		return toString(value, ContextHolder.getThreadCulture());
	}

	public static char toChar(Double value) {
		throw new InvalidCastException2(MessageTexts.getString(""));
	}

	public static FixedDecimal toDecimal(String value) {
		if (value == null) {
			return FixedDecimal.ZERO;
		}
		return FixedDecimal.parseWith(value, ContextHolder.getThreadCulture());
	}
}
