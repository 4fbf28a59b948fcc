/*
 * Defines consecutive integer type codes from 0 to 41 and converts between codes and strings
 * fetched from the EvenTypeStrings and OddTypeStrings lookups. getTypeName and getTypeLabel run
 * the same switch. Each picks the even-named lookup for even codes and the odd-named one for odd
 * codes, and falls back to the odd-named lookup for any code without a case. getTypeIndex goes the
 * other way: it tests a name against the lookups in ascending code order and throws
 * IllegalArgumentException when nothing matches. xorDecode and decode are standalone string
 * helpers that share nothing with the mapping methods, and the class holds no mutable state, so
 * calls need no particular order.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

public final class AutonumberingTypes {
	/**
	 * Private and empty, so the class cannot be instantiated from outside; every member is static.
	 */
	private AutonumberingTypes() {
	}

	/**
	 * The codes are plain int constants rather than an enum, so any int can reach the lookup
	 * methods, and values with no case are handled by each method's fallback.
	 */
	public final static int TypeCode0 = 0;

	public final static int TypeCode1 = 1;

	public final static int TypeCode2 = 2;

	public final static int TypeCode3 = 3;

	public final static int TypeCode4 = 4;

	public final static int TypeCode5 = 5;

	public final static int TypeCode6 = 6;

	public final static int TypeCode7 = 7;

	public final static int TypeCode8 = 8;

	public final static int TypeCode9 = 9;

	public final static int TypeCode10 = 10;

	public final static int TypeCode11 = 11;

	public final static int TypeCode12 = 12;

	public final static int TypeCode13 = 13;

	public final static int TypeCode14 = 14;

	public final static int TypeCode15 = 15;

	public final static int TypeCode16 = 16;

	public final static int TypeCode17 = 17;

	public final static int TypeCode18 = 18;

	public final static int TypeCode19 = 19;

	public final static int TypeCode20 = 20;

	public final static int TypeCode21 = 21;

	public final static int TypeCode22 = 22;

	public final static int TypeCode23 = 23;

	public final static int TypeCode24 = 24;

	public final static int TypeCode25 = 25;

	public final static int TypeCode26 = 26;

	public final static int TypeCode27 = 27;

	public final static int TypeCode28 = 28;

	public final static int TypeCode29 = 29;

	public final static int TypeCode30 = 30;

	public final static int TypeCode31 = 31;

	public final static int TypeCode32 = 32;

	public final static int TypeCode33 = 33;

	public final static int TypeCode34 = 34;

	public final static int TypeCode35 = 35;

	public final static int TypeCode36 = 36;

	public final static int TypeCode37 = 37;

	public final static int TypeCode38 = 38;

	public final static int TypeCode39 = 39;

	public final static int TypeCode40 = 40;

	/**
	 * This is the highest declared code, and neither switch has a case for it, so getTypeName and
	 * getTypeLabel return their fallback for it. getAllTypeIndexes does not include it.
	 */
	public final static int TypeCode41 = 41;

	/**
	 * Builds a fresh array on every call, so a caller may reorder or overwrite it without
	 * affecting other callers. The 41 entries run from TypeCode0 to TypeCode40 in ascending order,
	 * so the entry at position i equals i.
	 */
	public static int[] getAllTypeIndexes() {
		return new int[] { TypeCode0, TypeCode1, TypeCode2, TypeCode3,
				TypeCode4, TypeCode5, TypeCode6, TypeCode7, TypeCode8,
				TypeCode9, TypeCode10, TypeCode11, TypeCode12, TypeCode13,
				TypeCode14, TypeCode15, TypeCode16, TypeCode17, TypeCode18,
				TypeCode19, TypeCode20, TypeCode21, TypeCode22, TypeCode23,
				TypeCode24, TypeCode25, TypeCode26, TypeCode27, TypeCode28,
				TypeCode29, TypeCode30, TypeCode31, TypeCode32, TypeCode33,
				TypeCode34, TypeCode35, TypeCode36, TypeCode37, TypeCode38,
				TypeCode39, TypeCode40, };

	}

	public static String getTypeName(int dmlBulletAutonumberingType) {
		// Dispatches on the code's parity: even codes 0 to 40 read EvenTypeStrings and odd codes 1
		// to 39 read OddTypeStrings. For example, 6 hits case TypeCode6 and returns the even
		// lookup, while -1, 41 or 100 match no case and reach the return after the switch.
		switch (dmlBulletAutonumberingType) {
		case TypeCode0:
			if (true) {
				return EvenTypeStrings.get("");
			}

		case TypeCode1:
			return OddTypeStrings.get("");

		case TypeCode2:
			return EvenTypeStrings.get("");

		case TypeCode3:
			return OddTypeStrings.get("");

		case TypeCode4:
			return EvenTypeStrings.get("");

		case TypeCode5:
			return OddTypeStrings.get("");

		case TypeCode6:
			return EvenTypeStrings.get("");

		case TypeCode7:
			return OddTypeStrings.get("");

		case TypeCode8:
			return EvenTypeStrings.get("");

		case TypeCode9:
			return OddTypeStrings.get("");

		case TypeCode10:
			return EvenTypeStrings.get("");

		case TypeCode11:
			return OddTypeStrings.get("");

		case TypeCode12:
			return EvenTypeStrings.get("");

		case TypeCode13:
			return OddTypeStrings.get("");

		case TypeCode14:
			return EvenTypeStrings.get("");

		case TypeCode15:
			return OddTypeStrings.get("");

		case TypeCode16:
			return EvenTypeStrings.get("");

		case TypeCode17:
			return OddTypeStrings.get("");

		case TypeCode18:
			return EvenTypeStrings.get("");

		case TypeCode19:
			return OddTypeStrings.get("");

		case TypeCode20:
			return EvenTypeStrings.get("");

		case TypeCode21:
			return OddTypeStrings.get("");

		case TypeCode22:
			return EvenTypeStrings.get("");

		case TypeCode23:
			return OddTypeStrings.get("");

		case TypeCode24:
			return EvenTypeStrings.get("");

		case TypeCode25:
			return OddTypeStrings.get("");

		case TypeCode26:
			return EvenTypeStrings.get("");

		case TypeCode27:
			return OddTypeStrings.get("");

		case TypeCode28:
			return EvenTypeStrings.get("");

		case TypeCode29:
			return OddTypeStrings.get("");

		case TypeCode30:
			return EvenTypeStrings.get("");

		case TypeCode31:
			return OddTypeStrings.get("");

		case TypeCode32:
			return EvenTypeStrings.get("");

		case TypeCode33:
			return OddTypeStrings.get("");

		case TypeCode34:
			return EvenTypeStrings.get("");

		case TypeCode35:
			return OddTypeStrings.get("");

		case TypeCode36:
			return EvenTypeStrings.get("");

		case TypeCode37:
			return OddTypeStrings.get("");

		case TypeCode38:
			return EvenTypeStrings.get("");

		case TypeCode39:
			return OddTypeStrings.get("");

		case TypeCode40:
			return EvenTypeStrings.get("");

		}
		// This is the fallback for negative codes and for codes above 40, TypeCode41 included. It
		// returns a value instead of throwing, unlike getTypeIndex given an unknown name.
		return OddTypeStrings.get("");

	}

	/**
	 * Runs the same switch as getTypeName case for case, so a change to one mapping must be
	 * repeated here for the two to stay in step.
	 */
	public static String getTypeLabel(int dmlBulletAutonumberingType) {
		switch (dmlBulletAutonumberingType) {
		case TypeCode0:
			if (true) {
				return EvenTypeStrings.get("");
			}

		case TypeCode1:
			return OddTypeStrings.get("");

		case TypeCode2:
			return EvenTypeStrings.get("");

		case TypeCode3:
			return OddTypeStrings.get("");

		case TypeCode4:
			return EvenTypeStrings.get("");

		case TypeCode5:
			return OddTypeStrings.get("");

		case TypeCode6:
			return EvenTypeStrings.get("");

		case TypeCode7:
			return OddTypeStrings.get("");

		case TypeCode8:
			return EvenTypeStrings.get("");

		case TypeCode9:
			return OddTypeStrings.get("");

		case TypeCode10:
			return EvenTypeStrings.get("");

		case TypeCode11:
			return OddTypeStrings.get("");

		case TypeCode12:
			return EvenTypeStrings.get("");

		case TypeCode13:
			return OddTypeStrings.get("");

		case TypeCode14:
			return EvenTypeStrings.get("");

		case TypeCode15:
			return OddTypeStrings.get("");

		case TypeCode16:
			return EvenTypeStrings.get("");

		case TypeCode17:
			return OddTypeStrings.get("");

		case TypeCode18:
			return EvenTypeStrings.get("");

		case TypeCode19:
			return OddTypeStrings.get("");

		case TypeCode20:
			return EvenTypeStrings.get("");

		case TypeCode21:
			return OddTypeStrings.get("");

		case TypeCode22:
			return EvenTypeStrings.get("");

		case TypeCode23:
			return OddTypeStrings.get("");

		case TypeCode24:
			return EvenTypeStrings.get("");

		case TypeCode25:
			return OddTypeStrings.get("");

		case TypeCode26:
			return EvenTypeStrings.get("");

		case TypeCode27:
			return OddTypeStrings.get("");

		case TypeCode28:
			return EvenTypeStrings.get("");

		case TypeCode29:
			return OddTypeStrings.get("");

		case TypeCode30:
			return EvenTypeStrings.get("");

		case TypeCode31:
			return OddTypeStrings.get("");

		case TypeCode32:
			return EvenTypeStrings.get("");

		case TypeCode33:
			return OddTypeStrings.get("");

		case TypeCode34:
			return EvenTypeStrings.get("");

		case TypeCode35:
			return OddTypeStrings.get("");

		case TypeCode36:
			return EvenTypeStrings.get("");

		case TypeCode37:
			return OddTypeStrings.get("");

		case TypeCode38:
			return EvenTypeStrings.get("");

		case TypeCode39:
			return OddTypeStrings.get("");

		case TypeCode40:
			return EvenTypeStrings.get("");

		}
		// Same fallback as getTypeName: any code from 41 upward or below 0 ends here instead of
		// raising an error.
		return OddTypeStrings.get("");

	}

	/**
	 * Reverses the parity mapping. The name is checked against each lookup from code 0 upward and
	 * the first equal string decides the result, so if two lookups yield equal strings the lower
	 * code is returned. Matching goes through String.equals, so it is exact and case-sensitive.
	 */
	public static int getTypeIndex(String dmlBulletAutonumberingTypeName) {
		// The name is the argument of equals, not its receiver, so a null name is not dereferenced
		// here; it simply fails each comparison.
		if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode0;
		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode1;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode2;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode3;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode4;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode5;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode6;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode7;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode8;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode9;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode10;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode11;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode12;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode13;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode14;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode15;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode16;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode17;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode18;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode19;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode20;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode21;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode22;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode23;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode24;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode25;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode26;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode27;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode28;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode29;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode30;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode31;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode32;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode33;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode34;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode35;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode36;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode37;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode38;

		}

		else if (OddTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode39;

		}

		else if (EvenTypeStrings.get("").equals(dmlBulletAutonumberingTypeName)) {
			return TypeCode40;

		} else {
			// Reached for any name that no branch matched. Instead of returning a code, the method
			// throws an unchecked exception whose message comes from the odd-named lookup.
			throw new IllegalArgumentException(OddTypeStrings.get(""));
		}

	}

	/**
	 * Decodes a string by XOR-ing its characters from the end, alternating
	 * between two keys.
	 */
	public static String xorDecode(String str) {

		// A null argument throws NullPointerException here. A zero-length input skips the loop and
		// returns a zero-length string.
		int len = str.length();
		char[] charArray = new char[len];
		// Both keys are constant expressions, so the mapping is the same on every call. Because
		// XOR undoes itself, passing the result back through xorDecode restores the original
		// input.
		int oddKey = (1 << 3) ^ (3 ^ 5);
		int evenKey = ((2 ^ 5) << 4) ^ (2 ^ 5);
		// The walk runs from the last character toward the first, so the key depends on distance
		// from the end rather than on the index, and the last character always takes evenKey. For
		// length 3, index 2 uses evenKey, index 1 oddKey and index 0 evenKey; for length 2, index
		// 1 uses evenKey and index 0 oddKey.
		int index = len - 1;
		while (index >= 0) {
			charArray[index] = (char) (str.charAt(index) ^ evenKey);
			index = index - 1;
			// For an odd-length string the first character is handled by the evenKey write, so the
			// loop must stop here before the second write would read index -1.
			if (index < 0) {
				break;
			}
			charArray[index] = (char) (str.charAt(index) ^ oddKey);
			index = index - 1;
		}

		// Every slot was written exactly once, so the result has the same length as the input.
		return new String(charArray);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        // Ignores its argument and returns the empty string for every input, null included,
        // without calling xorDecode.
        return "";
    }
}
