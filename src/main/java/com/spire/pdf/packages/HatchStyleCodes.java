/*
 * Maps integer hatch-style codes to names and back, and lists the codes in a fixed order. The
 * codes are int constants, and getHatchStyleValues returns them in ascending order from 0 to 52,
 * followed by a second entry with value 4. toHatchStyleName and toHatchStyleAltName switch on a
 * code and return a string from ErrorMessages26.resolve or ColorConverter3.xorDecode.
 * fromHatchStyleName goes the other way by comparing a name against the same lookups in code
 * order. None of the members keep state, so they can be called in any order.
 */
package com.spire.pdf.packages;

@Keep
public final class HatchStyleCodes {

	/**
	 * The constants are declared in no numeric order. Any ordering callers see comes from the
	 * array built in getHatchStyleValues, not from the order of these declarations.
	 */
	public static final int HATCH_CODE_16 = 16;

	public static final int HATCH_CODE_17 = 17;

	public static final int HATCH_CODE_45 = 45;

	public static final int HATCH_CODE_10 = 10;

	public static final int HATCH_CODE_49 = 49;

	public static final int HATCH_CODE_23 = 23;

	public static final int HATCH_CODE_32 = 32;

	public static final int HATCH_CODE_28 = 28;

	public static final int HATCH_CODE_31 = 31;

	public static final int HATCH_CODE_5 = 5;

	public static final int HATCH_CODE_51 = 51;

	public static final int HATCH_CODE_39 = 39;

	public static final int HATCH_CODE_7 = 7;

	public static final int HATCH_CODE_41 = 41;

	public static final int HATCH_CODE_19 = 19;

	public static final int HATCH_CODE_38 = 38;

	public static final int HATCH_CODE_25 = 25;

	public static final int HATCH_CODE_2 = 2;

	public static final int HATCH_CODE_46 = 46;

	public static final int HATCH_CODE_44 = 44;

	public static final int HATCH_CODE_29 = 29;

	public static final int HATCH_CODE_37 = 37;

	public static final int HATCH_CODE_43 = 43;

	public static final int HATCH_CODE_24 = 24;

	public static final int HATCH_CODE_35 = 35;

	public static final int HATCH_CODE_36 = 36;

	public static final int HATCH_CODE_21 = 21;

	public static final int HATCH_CODE_6 = 6;

	public static final int HATCH_CODE_20 = 20;

	public static final int HATCH_CODE_11 = 11;

	public static final int HATCH_CODE_48 = 48;

	public static final int HATCH_CODE_18 = 18;

	public static final int HATCH_CODE_34 = 34;

	public static final int HATCH_CODE_15 = 15;

	public static final int HATCH_CODE_52 = 52;

	public static final int HATCH_CODE_50 = 50;

	public static final int HATCH_CODE_3 = 3;

	public static final int HATCH_CODE_12 = 12;

	public static final int HATCH_CODE_8 = 8;

	public static final int HATCH_CODE_13 = 13;

	public static final int HATCH_CODE_14 = 14;

	public static final int HATCH_CODE_30 = 30;

	public static final int HATCH_CODE_33 = 33;

	public static final int HATCH_CODE_22 = 22;

	public static final int HATCH_CODE_42 = 42;

	public static final int HATCH_CODE_9 = 9;

	public static final int HATCH_CODE_0 = 0;

	public static final int HATCH_CODE_1 = 1;

	public static final int HATCH_CODE_27 = 27;

	public static final int HATCH_CODE_26 = 26;

	public static final int HATCH_CODE_40 = 40;

	/**
	 * No case of either switch and no entry of getHatchStyleValues uses this value.
	 * toHatchStyleName(54) and toHatchStyleAltName(54) therefore take their default branch, and
	 * fromHatchStyleName never returns 54.
	 */
	public static final int HATCH_CODE_54 = 54;

	public static final int HATCH_CODE_4 = 4;

	/**
	 * This constant has the same value as HATCH_CODE_4. Java rejects two case labels with the same
	 * constant in one switch, so the switches below label the value 4 only through HATCH_CODE_4.
	 * This constant appears only at the end of the value array and in the last branch of
	 * fromHatchStyleName.
	 */
	public static final int HATCH_CODE_4_ALT = 4;

	public static final int HATCH_CODE_47 = 47;

	/**
	 * Builds a new array on every call, so a caller that changes its copy does not affect the
	 * array other callers get.
	 */
	public static int[] getHatchStyleValues() {

		// The array has 54 entries: 0 through 52 in order at indexes 0 to 52, then 4 again at
		// index 53. A caller that maps every entry through toHatchStyleName gets the result for
		// code 4 twice, at indexes 4 and 53.
		int[] values = {
				HATCH_CODE_0, 
				HATCH_CODE_1, 
				HATCH_CODE_2, 
				HATCH_CODE_3, 
				HATCH_CODE_4, 
				HATCH_CODE_5, 
				HATCH_CODE_6, 
				HATCH_CODE_7, 
				HATCH_CODE_8, 
				HATCH_CODE_9, 
				HATCH_CODE_10, 
				HATCH_CODE_11, 
				HATCH_CODE_12, 
				HATCH_CODE_13, 
				HATCH_CODE_14, 
				HATCH_CODE_15, 
				HATCH_CODE_16, 
				HATCH_CODE_17, 
				HATCH_CODE_18, 
				HATCH_CODE_19, 
				HATCH_CODE_20, 
				HATCH_CODE_21, 
				HATCH_CODE_22, 
				HATCH_CODE_23, 
				HATCH_CODE_24, 
				HATCH_CODE_25, 
				HATCH_CODE_26, 
				HATCH_CODE_27, 
				HATCH_CODE_28, 
				HATCH_CODE_29, 
				HATCH_CODE_30, 
				HATCH_CODE_31, 
				HATCH_CODE_32, 
				HATCH_CODE_33, 
				HATCH_CODE_34, 
				HATCH_CODE_35, 
				HATCH_CODE_36, 
				HATCH_CODE_37, 
				HATCH_CODE_38, 
				HATCH_CODE_39, 
				HATCH_CODE_40, 
				HATCH_CODE_41, 
				HATCH_CODE_42, 
				HATCH_CODE_43, 
				HATCH_CODE_44, 
				HATCH_CODE_45, 
				HATCH_CODE_46, 
				HATCH_CODE_47, 
				HATCH_CODE_48, 
				HATCH_CODE_49, 
				HATCH_CODE_50, 
				HATCH_CODE_51, 
				HATCH_CODE_52, 
				HATCH_CODE_4_ALT 
			 }; 

		// The local array is returned directly; no copy is kept in a field.
		return values;
	}

	/**
	 * Returns a string for a code by calling one lookup chosen by the switch. For 0 through 52,
	 * even codes call ErrorMessages26.resolve and odd codes call ColorConverter3.xorDecode. Any
	 * other int goes to the default branch. The method never throws by itself for an unknown code.
	 */
	public static String toHatchStyleName(final int code) {

		// The labels are compile-time constants, so the switch picks the branch from the int value
		// alone. Passing HATCH_CODE_4_ALT (value 4) lands on the HATCH_CODE_4 branch.
		switch (code) {
			case HATCH_CODE_0:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_1:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_2:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_3:
				return ColorConverter3.xorDecode("");
			// The HATCH_CODE_4_ALT code also reaches this branch, because its value is 4.
			case HATCH_CODE_4:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_5:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_6:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_7:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_8:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_9:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_10:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_11:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_12:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_13:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_14:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_15:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_16:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_17:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_18:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_19:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_20:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_21:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_22:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_23:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_24:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_25:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_26:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_27:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_28:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_29:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_30:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_31:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_32:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_33:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_34:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_35:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_36:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_37:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_38:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_39:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_40:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_41:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_42:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_43:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_44:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_45:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_46:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_47:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_48:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_49:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_50:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_51:
				return ColorConverter3.xorDecode("");
			// This is the highest labelled code. Code 53, 54, a negative code and anything larger
			// all fall through to the default branch below.
			case HATCH_CODE_52:
				return ErrorMessages26.resolve("");
			// This is the catch-all branch. For example, toHatchStyleName(54) and
			// toHatchStyleName(-1) both return the ColorConverter3.xorDecode result from here.
			default:
				return ColorConverter3.xorDecode("");
		}
	}

	/**
	 * Each branch here makes the same call with the same argument as the matching branch of
	 * toHatchStyleName, including the default branch. Code 4 and HATCH_CODE_4_ALT again share the
	 * HATCH_CODE_4 branch.
	 */
	public static String toHatchStyleAltName(final int code) {

		switch (code) {
			case HATCH_CODE_0:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_1:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_2:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_3:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_4:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_5:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_6:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_7:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_8:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_9:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_10:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_11:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_12:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_13:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_14:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_15:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_16:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_17:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_18:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_19:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_20:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_21:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_22:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_23:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_24:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_25:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_26:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_27:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_28:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_29:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_30:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_31:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_32:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_33:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_34:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_35:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_36:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_37:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_38:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_39:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_40:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_41:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_42:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_43:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_44:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_45:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_46:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_47:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_48:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_49:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_50:
				return ErrorMessages26.resolve("");
			case HATCH_CODE_51:
				return ColorConverter3.xorDecode("");
			case HATCH_CODE_52:
				return ErrorMessages26.resolve("");
			// Codes outside 0 to 52 end here, just as in toHatchStyleName.
			default:
				return ColorConverter3.xorDecode("");
		}
	}

	private HatchStyleCodes() {
		// prevent instantiation of this class
	}

	/**
	 * Checks the name against one lookup per code in the order 0 through 52, then one more for
	 * HATCH_CODE_4_ALT, and returns the code of the first lookup that equals the name. The lookups
	 * are called again on every invocation and nothing is cached. A name that matches nothing
	 * therefore costs 54 lookups plus one more for the exception message. Because the first match
	 * wins, if two lookups return equal strings, the lower code in this order is the one returned.
	 */
	public static int fromHatchStyleName(final String name) {

		// The lookup result is the receiver of equals and the name is the argument. The comparison
		// is exact, as String.equals is case-sensitive.
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_0;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_1;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_2;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_3;
		// A name that matches here returns 4 before the HATCH_CODE_4_ALT check at the end is
		// reached.
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_4;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_5;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_6;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_7;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_8;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_9;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_10;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_11;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_12;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_13;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_14;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_15;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_16;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_17;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_18;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_19;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_20;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_21;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_22;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_23;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_24;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_25;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_26;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_27;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_28;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_29;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_30;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_31;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_32;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_33;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_34;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_35;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_36;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_37;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_38;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_39;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_40;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_41;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_42;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_43;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_44;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_45;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_46;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_47;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_48;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_49;
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_50;
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_51;
		// This is the last check for an ordinary code. A name that passes it and the check below
		// reaches the exception.
		if (ErrorMessages26.resolve("").equals(name))
			return HATCH_CODE_52;
		// A name that matches only this final lookup still returns 4, the same int as
		// HATCH_CODE_4. If this check also fails, the method throws IllegalArgumentException with
		// a message taken from ErrorMessages26.resolve, so callers must catch it or pass only
		// names this class can produce.
		if (ColorConverter3.xorDecode("").equals(name))
			return HATCH_CODE_4_ALT;
		else
			throw new IllegalArgumentException(ErrorMessages26.resolve(""));
	}

}
