/*
 * Maps a fixed table of integer codes to strings and back through static lookups that share no
 * mutable state, so they can be called in any order. getEscapeName and toEscapeNameAlt switch over
 * the same codes, and each case returns the output of StringDecoder.decode or
 * TextDecoder.decodeText, with the two methods assigning the decoders in opposite alternation.
 * toEscapeCode runs the reverse direction by comparing a name against decoded strings one after
 * another, and it throws when none matches. getAllCodes lists the codes the lookups cover,
 * decodeString reverses a character-wise XOR with two alternating keys, and decrypt ignores its
 * argument.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decrypt is a stand-in that returns the empty string.

@Internal
public final class EscapeCodes {


	/**
	 * Each constant is a static final int initialised from a literal, which makes it a
	 * compile-time constant; that is what lets the switch statements below use these names as case
	 * labels. Each name carries its own value, so the declaration order here has no effect on any
	 * lookup.
	 */
	public static final int CODE_9 = 9;
	public static final int CODE_17 = 17;
	public static final int CODE_21 = 21;
	public static final int CODE_25 = 25;
	public static final int CODE_28 = 28;
	public static final int CODE_20 = 20;
	public static final int CODE_4115 = 4115;
	public static final int CODE_6 = 6;
	public static final int CODE_4122 = 4122;
	public static final int CODE_18 = 18;
	public static final int CODE_8 = 8;
	public static final int CODE_42 = 42;
	public static final int CODE_15 = 15;
	public static final int CODE_4120 = 4120;
	public static final int CODE_4116 = 4116;
	public static final int CODE_38 = 38;
	public static final int CODE_27 = 27;
	public static final int CODE_4121 = 4121;
	public static final int CODE_14 = 14;
	public static final int CODE_4568 = 4568;
	public static final int CODE_22 = 22;
	public static final int CODE_33 = 33;
	public static final int CODE_12 = 12;
	public static final int CODE_4117 = 4117;
	public static final int CODE_13 = 13;
	public static final int CODE_2049 = 2049;
	public static final int CODE_23 = 23;
	public static final int CODE_4097 = 4097;
	public static final int CODE_4098 = 4098;
	public static final int CODE_11 = 11;
	public static final int CODE_19 = 19;
	public static final int CODE_10 = 10;
	public static final int CODE_4111 = 4111;
	public static final int CODE_29 = 29;
	public static final int CODE_4 = 4;
	public static final int CODE_4118 = 4118;
	public static final int CODE_31 = 31;
	public static final int CODE_4096 = 4096;
	public static final int CODE_1 = 1;
	public static final int CODE_60 = 60;
	public static final int CODE_2 = 2;
	public static final int CODE_34 = 34;
	public static final int CODE_35 = 35;
	public static final int CODE_16 = 16;
	public static final int CODE_24 = 24;
	public static final int CODE_3 = 3;
	public static final int CODE_32 = 32;
	public static final int CODE_30 = 30;
	public static final int CODE_514 = 514;
	public static final int CODE_512 = 512;
	public static final int CODE_513 = 513;
	public static final int CODE_256 = 256;
	public static final int CODE_7 = 7;
	public static final int CODE_5 = 5;
	public static final int CODE_258 = 258;
	public static final int CODE_3073 = 3073;
	public static final int CODE_4110 = 4110;
	public static final int CODE_4112 = 4112;
	public static final int CODE_37 = 37;
	public static final int CODE_4119 = 4119;
	public static final int CODE_26 = 26;

	/**
	 * 返回 Escape 包描述
	 */
	public static String getEscapeName(int gdiEscape) {
		// Cases alternate between the two decoders in ascending code order, starting with
		// StringDecoder for code 1. A code with no case here, such as 36 or 39 to 41, falls to the
		// default branch, so an unknown code yields a string rather than an exception.
		switch (gdiEscape) {
		case CODE_1:
			// The loop body returns on its first pass because 0 == 0 always holds, so code 1
			// behaves like the other cases.
			while (true) {
				if (0 == 0) {
					return StringDecoder.decode("");
				}
			}
		case CODE_2:
			return TextDecoder.decodeText("");
		case CODE_3:
			return StringDecoder.decode("");
		case CODE_4:
			return TextDecoder.decodeText("");
		case CODE_5:
			return StringDecoder.decode("");
		case CODE_6:
			return TextDecoder.decodeText("");
		case CODE_7:
			return StringDecoder.decode("");
		case CODE_8:
			return TextDecoder.decodeText("");
		case CODE_9:
			return StringDecoder.decode("");
		case CODE_10:
			return TextDecoder.decodeText("");
		case CODE_11:
			return StringDecoder.decode("");
		case CODE_12:
			return TextDecoder.decodeText("");
		case CODE_13:
			return StringDecoder.decode("");
		case CODE_14:
			return TextDecoder.decodeText("");
		case CODE_15:
			return StringDecoder.decode("");
		case CODE_16:
			return TextDecoder.decodeText("");
		case CODE_17:
			return StringDecoder.decode("");
		case CODE_18:
			return TextDecoder.decodeText("");
		case CODE_19:
			return StringDecoder.decode("");
		case CODE_20:
			return TextDecoder.decodeText("");
		case CODE_21:
			return StringDecoder.decode("");
		case CODE_22:
			return TextDecoder.decodeText("");
		case CODE_23:
			return StringDecoder.decode("");
		case CODE_24:
			return TextDecoder.decodeText("");
		case CODE_25:
			return StringDecoder.decode("");
		case CODE_26:
			return TextDecoder.decodeText("");
		case CODE_27:
			return StringDecoder.decode("");
		case CODE_28:
			return TextDecoder.decodeText("");
		case CODE_29:
			return StringDecoder.decode("");
		case CODE_30:
			return TextDecoder.decodeText("");
		case CODE_31:
			return StringDecoder.decode("");
		case CODE_32:
			return TextDecoder.decodeText("");
		case CODE_33:
			return StringDecoder.decode("");
		case CODE_34:
			return TextDecoder.decodeText("");
		case CODE_35:
			return StringDecoder.decode("");
		case CODE_37:
			return TextDecoder.decodeText("");
		case CODE_38:
			return StringDecoder.decode("");
		case CODE_42:
			return TextDecoder.decodeText("");
		case CODE_256:
			return StringDecoder.decode("");
		case CODE_258:
			return TextDecoder.decodeText("");
		case CODE_512:
			return StringDecoder.decode("");
		case CODE_513:
			return TextDecoder.decodeText("");
		case CODE_514:
			return StringDecoder.decode("");
		case CODE_2049:
			return TextDecoder.decodeText("");
		case CODE_3073:
			return StringDecoder.decode("");
		case CODE_4096:
			return TextDecoder.decodeText("");
		case CODE_4097:
			return StringDecoder.decode("");
		case CODE_4098:
			return TextDecoder.decodeText("");
		case CODE_4110:
			return StringDecoder.decode("");
		case CODE_4111:
			return TextDecoder.decodeText("");
		case CODE_4112:
			return StringDecoder.decode("");
		case CODE_4115:
			return TextDecoder.decodeText("");
		case CODE_4116:
			return StringDecoder.decode("");
		case CODE_4117:
			return TextDecoder.decodeText("");
		case CODE_4118:
			return StringDecoder.decode("");
		case CODE_4119:
			return TextDecoder.decodeText("");
		case CODE_4120:
			return StringDecoder.decode("");
		case CODE_4121:
			return TextDecoder.decodeText("");
		case CODE_4122:
			return StringDecoder.decode("");
		case CODE_4568:
			return TextDecoder.decodeText("");
		default:
			// Any int outside the case labels, negative values included, lands here and is decoded
			// with StringDecoder.
			return StringDecoder.decode("");
		}
	}

	/**
	 * 返回所有逃脱代码
	 * 
	 * @return 返回保存所有逃逸代码的数组
	 */
	public static int[] getAllCodes() {
		// Builds a new array on each call, so a caller may modify the result without affecting
		// later calls. It holds 60 codes in ascending order, the same codes and order as the case
		// labels of the two switch methods, so iterating it and calling getEscapeName visits each
		// labelled case exactly once.
		return new int[] { CODE_1, CODE_2, CODE_3, CODE_4, CODE_5, CODE_6, CODE_7, CODE_8, CODE_9, CODE_10, CODE_11,
				CODE_12, CODE_13, CODE_14, CODE_15, CODE_16, CODE_17, CODE_18, CODE_19, CODE_20, CODE_21, CODE_22,
				CODE_23, CODE_24, CODE_25, CODE_26, CODE_27, CODE_28, CODE_29, CODE_30, CODE_31, CODE_32, CODE_33,
				CODE_34, CODE_35, CODE_37, CODE_38, CODE_42, CODE_256, CODE_258, CODE_512, CODE_513, CODE_514,
				CODE_2049, CODE_3073, CODE_4096, CODE_4097, CODE_4098, CODE_4110, CODE_4111, CODE_4112, CODE_4115,
				CODE_4116, CODE_4117, CODE_4118, CODE_4119, CODE_4120, CODE_4121, CODE_4122, CODE_4568 };
	}

	/**
	 * 将代表逃逸代码的整数转换为逃逸代码描述的字符串
	 * 
	 * @param gdiEscape
	 *            代表逃逸代码的整数。
	 * @return 逃逸代码描述的字符串。
	 */
	public static String toEscapeNameAlt(int gdiEscape) {
		// Covers the same case labels as getEscapeName but with the decoders swapped: here code 1
		// uses TextDecoder, code 2 uses StringDecoder, and the default branch uses TextDecoder.
		// Adding a code means adding a case here and in getEscapeName, an entry in the getAllCodes
		// array and a check in toEscapeCode, so that the four stay in step.
		switch (gdiEscape) {
		case CODE_1:
			// As in getEscapeName, the constant condition makes this return on the first pass.
			while (true) {
				if (0 == 0) {
					return TextDecoder.decodeText("");
				}
			}
		case CODE_2:
			return StringDecoder.decode("");
		case CODE_3:
			return TextDecoder.decodeText("");
		case CODE_4:
			return StringDecoder.decode("");
		case CODE_5:
			return TextDecoder.decodeText("");
		case CODE_6:
			return StringDecoder.decode("");
		case CODE_7:
			return TextDecoder.decodeText("");
		case CODE_8:
			return StringDecoder.decode("");
		case CODE_9:
			return TextDecoder.decodeText("");
		case CODE_10:
			return StringDecoder.decode("");
		case CODE_11:
			return TextDecoder.decodeText("");
		case CODE_12:
			return StringDecoder.decode("");
		case CODE_13:
			return TextDecoder.decodeText("");
		case CODE_14:
			return StringDecoder.decode("");
		case CODE_15:
			return TextDecoder.decodeText("");
		case CODE_16:
			return StringDecoder.decode("");
		case CODE_17:
			return TextDecoder.decodeText("");
		case CODE_18:
			return StringDecoder.decode("");
		case CODE_19:
			return TextDecoder.decodeText("");
		case CODE_20:
			return StringDecoder.decode("");
		case CODE_21:
			return TextDecoder.decodeText("");
		case CODE_22:
			return StringDecoder.decode("");
		case CODE_23:
			return TextDecoder.decodeText("");
		case CODE_24:
			return StringDecoder.decode("");
		case CODE_25:
			return TextDecoder.decodeText("");
		case CODE_26:
			return StringDecoder.decode("");
		case CODE_27:
			return TextDecoder.decodeText("");
		case CODE_28:
			return StringDecoder.decode("");
		case CODE_29:
			return TextDecoder.decodeText("");
		case CODE_30:
			return StringDecoder.decode("");
		case CODE_31:
			return TextDecoder.decodeText("");
		case CODE_32:
			return StringDecoder.decode("");
		case CODE_33:
			return TextDecoder.decodeText("");
		case CODE_34:
			return StringDecoder.decode("");
		case CODE_35:
			return TextDecoder.decodeText("");
		case CODE_37:
			return StringDecoder.decode("");
		case CODE_38:
			return TextDecoder.decodeText("");
		case CODE_42:
			return StringDecoder.decode("");
		case CODE_256:
			return TextDecoder.decodeText("");
		case CODE_258:
			return StringDecoder.decode("");
		case CODE_512:
			return TextDecoder.decodeText("");
		case CODE_513:
			return StringDecoder.decode("");
		case CODE_514:
			return TextDecoder.decodeText("");
		case CODE_2049:
			return StringDecoder.decode("");
		case CODE_3073:
			return TextDecoder.decodeText("");
		case CODE_4096:
			return StringDecoder.decode("");
		case CODE_4097:
			return TextDecoder.decodeText("");
		case CODE_4098:
			return StringDecoder.decode("");
		case CODE_4110:
			return TextDecoder.decodeText("");
		case CODE_4111:
			return StringDecoder.decode("");
		case CODE_4112:
			return TextDecoder.decodeText("");
		case CODE_4115:
			return StringDecoder.decode("");
		case CODE_4116:
			return TextDecoder.decodeText("");
		case CODE_4117:
			return StringDecoder.decode("");
		case CODE_4118:
			return TextDecoder.decodeText("");
		case CODE_4119:
			return StringDecoder.decode("");
		case CODE_4120:
			return TextDecoder.decodeText("");
		case CODE_4121:
			return StringDecoder.decode("");
		case CODE_4122:
			return TextDecoder.decodeText("");
		case CODE_4568:
			return StringDecoder.decode("");
		default:
			// Codes with no label above, negative values included, are decoded here with
			// TextDecoder instead of throwing.
			return TextDecoder.decodeText("");
		}
	}

	/**
	 * 将代表逃逸代码的字符串转换为逃逸代码说明的整数
	 * 
	 * @param gdiEscapeName
	 *            代表逃逸代码的字符串
	 * @return 逃逸代码说明的整数。
	 */
	public static int toEscapeCode(String gdiEscapeName) {
		// Each check uses the same decoder that getEscapeName uses for that code, so this method
		// inverts getEscapeName rather than toEscapeNameAlt. Checks run top to bottom and the
		// first equal string wins, so if two decoded strings coincide, the code checked earlier is
		// returned and the later one is never reached. String.equals returns false for a null
		// argument, so a null name passes every check and reaches the exception, provided each
		// decoder returns a non-null string.
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_1;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_2;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_3;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_4;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_5;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_6;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_7;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_8;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_9;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_10;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_11;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_12;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_13;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_14;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_15;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_16;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_17;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_18;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_19;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_20;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_21;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_22;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_23;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_24;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_25;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_26;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_27;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_28;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_29;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_30;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_31;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_32;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_33;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_34;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_35;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_37;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_38;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_42;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_256;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_258;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_512;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_513;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_514;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_2049;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_3073;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_4096;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_4097;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_4098;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_4110;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_4111;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_4112;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_4115;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_4116;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_4117;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_4118;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_4119;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_4120;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_4121;
		}
		if (StringDecoder.decode("").equals(gdiEscapeName)) {
			return CODE_4122;
		}
		if (TextDecoder.decodeText("").equals(gdiEscapeName)) {
			return CODE_4568;
		}
		// Reached only when no comparison above matched; the exception message is also produced by
		// StringDecoder.
		throw new IllegalArgumentException(StringDecoder.decode(""));
	}

	/**
	 * 从末尾开始，交替用两个密钥对字符做异或，还原被混淆的字符串
	 */
	public static String decodeString(String s) {
		// Walks from the last index toward 0 in pairs: the character at length-1 is XORed with
		// firstKey, the one before it with secondKey, and so on. For length 4, indices 3 and 1 use
		// firstKey while 2 and 0 use secondKey; for length 3, indices 2 and 0 use firstKey and
		// index 1 uses secondKey. A null s throws NullPointerException here.
		int length = s.length();
		char[] chars = new char[length];
		// Shift binds tighter than XOR, so this is 40 ^ 7, which gives 47.
		int secondKey = 5 << 3 ^ (2 ^ 5);
		int index;
		// index is the next position to fill, and cursor mirrors it for the loop test. A
		// zero-length string sets both to -1, so the loop never runs and the empty array becomes a
		// zero-length result.
		int cursor = index = length - 1;
		// (2 ^ 5) is 7, shifting it left by 4 gives 112, and 112 ^ 3 gives 115. For example, a
		// character with value 65 at the last index becomes 65 ^ 115 = 50.
		int firstKey = (2 ^ 5) << 4 ^ 3;
		for (; cursor >= 0; cursor = index) {
			int current = index;
			char ch = s.charAt(current);
			index--;
			chars[current] = (char) (ch ^ firstKey);
			// Stops after the first character of a pair when an odd length leaves index 0 with no
			// partner.
			if (index < 0) {
				break;
			}
			int next = index;
			index--;
			// Because XOR undoes itself, running decodeString on its own output with the same keys
			// gives back the input.
			chars[next] = (char) (s.charAt(next) ^ secondKey);
		}
		// Every slot of chars has been written, since the loop visits each index from length-1
		// down to 0 exactly once.
		return new String(chars);
	}

	/**
	 * The private constructor blocks instantiation, since every member of the class is static.
	 */
	private EscapeCodes() {
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decrypt(String s) {
        // Returns the empty string for any argument, including null, without reading s.
        return "";
    }
}
