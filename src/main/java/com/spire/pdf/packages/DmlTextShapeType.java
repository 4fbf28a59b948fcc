/*
 * Maps a fixed set of integer shape-type codes to strings and back through static lookups only.
 * getAllTypeCodes supplies the codes, getTypeName and getTypeLabel turn a code into a string
 * through a switch, and getTypeCode turns a string back into a code through a chain of equality
 * tests, throwing when nothing matches. Every string is produced at call time by
 * ScrambledText.unscramble or OffsetReference.unscramble; even codes use OffsetReference and odd
 * codes ScrambledText in all three lookups. No state is kept, so the methods may be called in any
 * order.
 */
package com.spire.pdf.packages;

public final class DmlTextShapeType {

	/**
	 * Constants are declared out of numeric order, but each name's suffix equals its value and the
	 * values 0 to 41 each occur once; adding a code means choosing an unused value and adding a
	 * branch to each method below, or the switches send it to their default strings and
	 * getTypeCode never returns it.
	 */
	public static final int SHAPE_TYPE_7 = 7;
	public static final int SHAPE_TYPE_3 = 3;
	public static final int SHAPE_TYPE_14 = 14;
	public static final int SHAPE_TYPE_16 = 16;
	public static final int SHAPE_TYPE_19 = 19;
	public static final int SHAPE_TYPE_33 = 33;
	public static final int SHAPE_TYPE_22 = 22;
	public static final int SHAPE_TYPE_10 = 10;
	public static final int SHAPE_TYPE_32 = 32;
	public static final int SHAPE_TYPE_41 = 41;
	public static final int SHAPE_TYPE_21 = 21;
	public static final int SHAPE_TYPE_36 = 36;
	public static final int SHAPE_TYPE_30 = 30;
	public static final int SHAPE_TYPE_17 = 17;
	public static final int SHAPE_TYPE_9 = 9;
	public static final int SHAPE_TYPE_34 = 34;
	public static final int SHAPE_TYPE_29 = 29;
	public static final int SHAPE_TYPE_6 = 6;
	public static final int SHAPE_TYPE_27 = 27;
	public static final int SHAPE_TYPE_40 = 40;
	public static final int SHAPE_TYPE_37 = 37;
	public static final int SHAPE_TYPE_25 = 25;
	public static final int SHAPE_TYPE_39 = 39;
	public static final int SHAPE_TYPE_38 = 38;
	public static final int SHAPE_TYPE_15 = 15;
	public static final int SHAPE_TYPE_4 = 4;
	public static final int SHAPE_TYPE_5 = 5;
	public static final int SHAPE_TYPE_1 = 1;
	public static final int SHAPE_TYPE_12 = 12;
	public static final int SHAPE_TYPE_2 = 2;
	public static final int SHAPE_TYPE_23 = 23;
	public static final int SHAPE_TYPE_31 = 31;
	public static final int SHAPE_TYPE_13 = 13;
	public static final int SHAPE_TYPE_20 = 20;
	public static final int SHAPE_TYPE_11 = 11;
	public static final int SHAPE_TYPE_26 = 26;
	public static final int SHAPE_TYPE_8 = 8;
	public static final int SHAPE_TYPE_18 = 18;
	public static final int SHAPE_TYPE_0 = 0;
	public static final int SHAPE_TYPE_28 = 28;
	public static final int SHAPE_TYPE_35 = 35;
	public static final int SHAPE_TYPE_24 = 24;

	/**
	 * Builds a fresh array on every call, so a caller may modify it without affecting later calls.
	 * It holds the 41 codes 0 through 40 in ascending order; SHAPE_TYPE_41 is declared but not
	 * included, so loops over this array never visit it.
	 */
	public static int[] getAllTypeCodes() {
		// Listing the constants by name keeps the array in step if a value changes; the trailing
		// comma after SHAPE_TYPE_40 is legal in an array initializer and adds no element.
		return new int[]{
				SHAPE_TYPE_0,
				SHAPE_TYPE_1, SHAPE_TYPE_2, SHAPE_TYPE_3, SHAPE_TYPE_4,
				SHAPE_TYPE_5, SHAPE_TYPE_6, SHAPE_TYPE_7, SHAPE_TYPE_8,
				SHAPE_TYPE_9, SHAPE_TYPE_10, SHAPE_TYPE_11, SHAPE_TYPE_12,
				SHAPE_TYPE_13, SHAPE_TYPE_14, SHAPE_TYPE_15, SHAPE_TYPE_16,
				SHAPE_TYPE_17, SHAPE_TYPE_18, SHAPE_TYPE_19, SHAPE_TYPE_20,
				SHAPE_TYPE_21, SHAPE_TYPE_22, SHAPE_TYPE_23, SHAPE_TYPE_24,
				SHAPE_TYPE_25, SHAPE_TYPE_26, SHAPE_TYPE_27, SHAPE_TYPE_28,
				SHAPE_TYPE_29, SHAPE_TYPE_30, SHAPE_TYPE_31, SHAPE_TYPE_32,
				SHAPE_TYPE_33, SHAPE_TYPE_34, SHAPE_TYPE_35, SHAPE_TYPE_36,
				SHAPE_TYPE_37, SHAPE_TYPE_38, SHAPE_TYPE_39, SHAPE_TYPE_40,
		};
	}

	/**
	 * Returns the string for one code by a switch whose cases mirror getTypeLabel exactly, each
	 * calling one of the two helpers with the same argument. Example: getTypeName(4) hits case
	 * SHAPE_TYPE_4 and returns what OffsetReference.unscramble gives, while getTypeName(5) returns
	 * what ScrambledText.unscramble gives.
	 */
	public static String getTypeName(int dmlTextShapeType)  {
		switch (dmlTextShapeType) {
			// Cases are listed in declaration order, not numeric order; a switch picks by value,
			// so reordering them changes nothing, but each value may appear only once or the class
			// will not compile.
			case SHAPE_TYPE_7:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_3:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_14:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_16:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_19:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_33:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_22:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_10:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_32:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_21:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_36:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_30:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_17:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_9:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_34:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_29:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_6:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_27:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_40:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_37:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_25:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_39:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_38:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_15:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_4:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_5:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_1:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_12:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_2:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_23:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_31:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_13:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_20:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_11:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_26:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_8:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_18:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_0:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_28:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_35:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_24:
				return OffsetReference.unscramble("");
			// Reached by every value without a case, such as -1 or 42, and returns a string
			// instead of throwing, unlike getTypeCode's failure path.
			default:
				return ScrambledText.unscramble("");
		}
	}

	/**
	 * Private so no instance can be made; together with final, the class serves only as a holder
	 * of static members.
	 */
	private DmlTextShapeType() {}

	/**
	 * Same case-to-helper layout as getTypeName, case for case, including the ScrambledText
	 * default; keeping the two switches aligned preserves that correspondence when a code is added
	 * or moved.
	 */
	public static String getTypeLabel(int dmlTextShapeType)  {
		switch (dmlTextShapeType) {
			case SHAPE_TYPE_7:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_3:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_14:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_16:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_19:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_33:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_22:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_10:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_32:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_21:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_36:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_30:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_17:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_9:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_34:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_29:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_6:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_27:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_40:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_37:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_25:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_39:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_38:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_15:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_4:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_5:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_1:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_12:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_2:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_23:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_31:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_13:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_20:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_11:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_26:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_8:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_18:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_0:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_28:
				return OffsetReference.unscramble("");
			case SHAPE_TYPE_35:
				return ScrambledText.unscramble("");
			case SHAPE_TYPE_24:
				return OffsetReference.unscramble("");
			// Like getTypeName's default, any value without a case, such as -1, ends here and gets
			// a ScrambledText string rather than an exception.
			default:
				return ScrambledText.unscramble("");
		}
	}

	/**
	 * Tests the name against each code's string in ascending order from SHAPE_TYPE_0 to
	 * SHAPE_TYPE_40 and returns the first match, so if two codes produced equal strings the lower
	 * code would win. Each test calls its helper afresh: a name matching code 40 costs 41 helper
	 * calls, and an unmatched name costs those 41 plus one more for the exception message. The
	 * helper's string is the receiver of equals, so a null name is handled by String.equals, which
	 * returns false for null, and falls through to the throw.
	 */
	public static int getTypeCode(String dmlTextShapeTypeName)
	{
		// The trailing marker is read only by tooling that checks for externalized strings; it has
		// no run-time effect.
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_0;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_1;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_2;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_3;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_4;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_5;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_6;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_7;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_8;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_9;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_10;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_11;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_12;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_13;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_14;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_15;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_16;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_17;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_18;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_19;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_20;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_21;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_22;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_23;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_24;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_25;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_26;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_27;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_28;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_29;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_30;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_31;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_32;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_33;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_34;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_35;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_36;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_37;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_38;
		}
		if (ScrambledText.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			return SHAPE_TYPE_39;
		}
		if (OffsetReference.unscramble("").equals(dmlTextShapeTypeName)) //$NON-NLS-1$
		{
			// Last test; SHAPE_TYPE_41 has no test of its own, so getTypeCode never returns 41.
			return SHAPE_TYPE_40;
		}
		// Reached when no test matched; the message text also comes from ScrambledText.unscramble,
		// so building it costs one more helper call.
		throw new IllegalArgumentException(ScrambledText.unscramble(""));
	}
}
