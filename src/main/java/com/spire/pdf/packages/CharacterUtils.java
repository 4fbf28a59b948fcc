package com.spire.pdf.packages;

public final class CharacterUtils {

    public final static char MAX_VALUE = '\uFFFF';
	public final static char MIN_VALUE = '\u0000';

	public static boolean isDigit(char c) {
		return getCategory(c) == 8;
	}

	public static boolean isDigitAt(String str, int index) {
		return (getCategoryAt(str, index) == 8);
	}

	public static boolean isLetter(char c) {
		int category = getCategory(c);
		return category <= 4;
	}

	public static boolean isLetterAt(String str, int index) {
		checkIndex(str, index);
		return isLetter(str.charAt(index));
	}

	public static boolean isLetterOrDigit(char c) {
		int cat = getCategory(c);
		return cat <= 4 || cat == 8;
	}

	public static boolean isLetterOrDigitAt(String str, int index) {
		checkIndex(str, index);
		return isLetterOrDigit(str.charAt(index));
	}

	public static boolean isLowSurrogateAt(String str, int index) {
		checkIndex(str, index);
		return isLowSurrogate(str.charAt(index));
	}

	public static boolean isLowSurrogate(char c) {
		return c >= '\uDC00' && c <= '\uDFFF';
	}

	public static boolean isWhitespace(char c) {
		if (c < '\u1680') {
			return (c == ' ' || c == '\t' || c == '\n' || c == '\u000B'
					|| c == '\f' || c == '\r' || c == '\u0085'
					|| c == '\u00A0');
		}

		int cat = getCategory(c);
		return cat > 10 && cat <= 13 && c != '\u200B';
	}

	public static boolean isWhitespaceAt(String str, int index) {
		checkIndex(str, index);
		return isWhitespace(str.charAt(index));
	}

	public static boolean isNumber(char c) {
		int cat = getCategory(c);
		return cat >= 8 && cat <= 10;
	}

	public static boolean isNumberAt(String str, int index) {
		checkIndex(str, index);
		return isNumber(str.charAt(index));
	}

	public static boolean isHighSurrogateAt(String str, int index) {
		checkIndex(str, index);
		return isHighSurrogate(str.charAt(index));
	}

	public static boolean isHighSurrogate(char c) {
		return c >= '\uD800' && c <= '\uDBFF';
	}

	public static String charToString(char c) {
		return StringHelper.repeatChar(c, 1);
	}

	public static String charToStringWith(char c,
			FormatProvider provider) {
		return charToString(c);
	}

	public static double numericValue(char c) {
		return Character.getNumericValue(c);
	}

	public static double numericValueAt(String str, int index) {
		checkIndex(str, index);
		return Character.getNumericValue(str.charAt(index));
	}

	public static boolean isEqual(char t1, char t2) {
		return t1 == t2;
	}

	public static int difference(char t1, char t2) {
		return t1 - t2;
	}

	public static int getHashCode(char c) {
		return c | c << 16;
	}

	public static boolean equalsBoxed(char c, Object o) {
		return (!(o.getClass() != Character.class) && (c == Base64Encoder3
				.toChar(o)));
	}

	public static int differenceBoxed(char c, Object o) {
		if (o == null) {
			return 1;
		}
		if (o.getClass() != Character.class) {
			throw new ArgumentException2(ErrorMessages.message(""));
		}
		return c - Base64Encoder3.toChar(o);
	}

	// XORs the characters from the end with the alternating masks 8 and 25.
	public static String decodeString(String str) {
		int i = 1 << 1;
		i = i ^ 4 << 4;
		char[] charArray = new char[str.length()];
		int p = 1 ^ 3 << 3;
		int mask = 1 << 3;
		int count = str.length() - 1;
		while (count >= 0) {
		charArray[count] = (char) (str.charAt(count--) ^ mask);
			if (count < 0) {
				break;
			}
			charArray[count] = (char) (str.charAt(count--) ^ p);
		}

		return new String(charArray);
	}

	public int getTypeCode() {
		return 4;
	}

	// Maps a java.lang.Character type to the internal category numbering.
	private static int toInternalCategory(int category) {
		switch (category) {
		case Character.UPPERCASE_LETTER:
			return 0;

		case Character.LOWERCASE_LETTER:
			return 1;

		case Character.TITLECASE_LETTER:
			return 2;

		case Character.MODIFIER_LETTER:
			return 3;

		case Character.OTHER_LETTER:
			return 4;

		case Character.NON_SPACING_MARK:
			return 5;

		case Character.ENCLOSING_MARK:
			return 7;

		case Character.COMBINING_SPACING_MARK:
			return 6;

		case Character.DECIMAL_DIGIT_NUMBER:
			return 8;

		case Character.LETTER_NUMBER:
			return 9;

		case Character.OTHER_NUMBER:
			return 10;

		case Character.SPACE_SEPARATOR:
			return 11;

		case Character.LINE_SEPARATOR:
			return 12;

		case Character.PARAGRAPH_SEPARATOR:
			return 13;

		case Character.CONTROL:
			return 14;

		case Character.FORMAT:
			return 15;

		case Character.PRIVATE_USE:
			return 17;

		case Character.SURROGATE:
			return 16;

		case Character.DASH_PUNCTUATION:
			return 19;

		case Character.START_PUNCTUATION:
			return 20;

		case Character.END_PUNCTUATION:
			return 21;

		case Character.CONNECTOR_PUNCTUATION:
			return 18;

		case Character.OTHER_PUNCTUATION:
			return 24;

		case Character.MATH_SYMBOL:
			return 25;

		case Character.CURRENCY_SYMBOL:
			return 26;

		case Character.MODIFIER_SYMBOL:
			return 27;

		case Character.OTHER_SYMBOL:
			return 28;

		case Character.INITIAL_QUOTE_PUNCTUATION:
			return 22;

		case Character.FINAL_QUOTE_PUNCTUATION:
			return 23;

		default:
			return 29;
		}
	}

	public static boolean isSurrogate(char c) {
		return (c >= '\uD800' && c <= '\uDFFF');
	}

	public static boolean isLowerCase(char c) {
		return getCategory(c) == 1;
	}

	public static boolean isLowerCaseAt(String str, int index) {
		checkIndex(str, index);
		return isLowerCase(str.charAt(index));
	}

	public static boolean isSurrogateAt(String str, int index) {
		checkIndex(str, index);
		return isSurrogate(str.charAt(index));
	}

	public static int getCategory(char ch) {
		return toInternalCategory(Character.getType(ch));
	}

	public static boolean isControl(char c) {
		return getCategory(c) == 14;
	}

	public static boolean isControlAt(String str, int index) {
		return getCategoryAt(str, index) == 14;
	}

	public static boolean isSpaceChar(char c) {
		int cat = getCategory(c);
		return cat >= 11 && cat <= 13;
	}

	public static boolean isSpaceCharAt(String str, int index) {
		checkIndex(str, index);
		return isSpaceChar(str.charAt(index));
	}

	public static boolean isPunctuation(char c) {
		int cat = getCategory(c);
		return cat >= 18 && cat <= 24;
	}

	public static boolean isPunctuationAt(String str, int index) {
		checkIndex(str, index);
		return isPunctuation(str.charAt(index));
	}

	private static boolean isLatin1(char c) {
		return (c <= 255);
	}

	public static boolean isSurrogatePair(char hi, char lo) {
		return (isHighSurrogate(hi) && isLowSurrogate(lo));
	}

	public static boolean isSurrogatePairAt(String s, int index) {
		checkIndex(s, index);
		return (index + 1 < s.length()
				&& isSurrogatePair(s.charAt(index), s.charAt(index + 1)) ? true
				: false);
	}

	private static void checkIndex(String s, int index) {
		if (null == s) {
			throw new NullArgumentException("");
		}
		if (index < 0 || index >= s.length()) {
			throw new ArgumentOutOfRangeException2(ErrorMessages.message(""));
		}
	}

	public static boolean isSymbol(char c) {
		int cat = getCategory(c);
		return cat >= 25 && cat <= 28;
	}

	public static boolean isSymbolAt(String str, int index) {
		checkIndex(str, index);
		return isSymbol(str.charAt(index));
	}

	public static boolean isUpperCase(char c) {
		return getCategory(c) == 0;
	}

	public static boolean isUpperCaseAt(String str, int index) {
		checkIndex(str, index);
		return isUpperCase(str.charAt(index));
	}

	public static String fromCodePoint(int codePoint) {
		if (codePoint < 0 || codePoint > 1114111) {
			throw new ArgumentOutOfRangeException2(ColorMatrix.unscramble(""),
					ErrorMessages.message(""));
		}
		if (55296 <= codePoint && codePoint <= 57343) {
			throw new ArgumentOutOfRangeException2(ColorMatrix.unscramble(""),
					ErrorMessages.message(""));
		}
		if (codePoint < 65536) {
			return StringHelper.repeatChar((char) codePoint, 1);
		}
		codePoint -= 65536;

		return StringHelper.valueOfChars(new char[]{});
	}

	public static int codePointAt(String str, int index) {
		checkIndex(str, index);
		if (!isSurrogate(str.charAt(index))) {
			return (int) str.charAt(index);
		}
		if (isHighSurrogate(str.charAt(index))) {
			if (index != str.length() - 1
					&& isLowSurrogate(str.charAt(index + 1))) {
				return toCodePoint(str.charAt(index), str.charAt(index + 1));
			}
		}
		throw new ArgumentException2(StringHelper.formatObjects(
				ErrorMessages.message(""), index));
	}

	public static int toCodePoint(char hi, char lo) {
		if (!(hi >= Character.MIN_HIGH_SURROGATE && Character.MAX_HIGH_SURROGATE >= hi)) {
			throw new ArgumentOutOfRangeException2(ColorMatrix.unscramble(""));
		}
		if (!(lo >= Character.MIN_LOW_SURROGATE && Character.MAX_LOW_SURROGATE >= lo)) {
			throw new ArgumentOutOfRangeException2(ErrorMessages.message(""));
		}
		return 0x10000 + ((hi - 0xD800) << 10) + lo - 0xDC00;
	}

	public static char toUpperCase(char c) {
		return Character.toUpperCase(c);
	}

	public static char toUpperCaseDefault(char c) {
		return toUpperCaseIn(c, ContextHolder.getThreadCulture());
	}

	public static char toUpperCaseIn(char c, ContextHolder culture) {
		if (culture == null) {
			throw new NullArgumentException(ColorMatrix.unscramble(""));
		}
		return culture.getCalendar().toUpper(c);
	}

	public static char toLowerCase(char c) {
		return Character.toLowerCase(c);
	}

	public static char toLowerCaseDefault(char c) {
		return toLowerCaseIn(c, ContextHolder.getThreadCulture());
	}

	public static char toLowerCaseIn(char c, ContextHolder culture) {
		if (culture == null) {
			throw new NullArgumentException(ColorMatrix.unscramble(""));
		}
		return culture.getCalendar().toLower(c);
	}

	public static char singleChar(String str) {
		if (str == null) {
			throw new NullArgumentException("");
		}

		if (str.length() != 1) {
			throw new FormatException2(ColorMatrix.unscramble(""));
		}

		return str.charAt(0);
	}

	public static boolean singleCharInto(String str, char[] c) {
		if (str != null && str.length() == 1) {
			c[0] = str.charAt(0);
			return true;
		}
		c[0] = '\u0000';
		return false;
	}

	public static int getCategoryAt(String str, int index) {
		checkIndex(str, index);

		if (isLatin1(str.charAt(index))) {
			return getCategory(str.charAt(index));
		}

		return toInternalCategory(Character.getType(Character.codePointAt(str,
				index)));
	}
}
