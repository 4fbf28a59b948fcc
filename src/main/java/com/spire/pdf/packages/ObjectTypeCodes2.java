/*
 * Integer type codes kept as constants, which a static block registers with EnumBase so that each
 * value is paired with a name from one of two string helpers. Apart from -1 and 0, every code lies
 * between 11002 and 11045. The numeric suffixes in the constant names do not match the codes, so
 * look codes up by value. The class has only a private constructor and is never instantiated.
 */
package com.spire.pdf.packages;

public final class ObjectTypeCodes2 extends EnumBase {

	public static final int typeCodeNone=-1;

	public static final int typeCodeZero=0;

	/**
	 * The name is typeCode6 but the value is 11005; as in the other constants, the suffix is not
	 * the code.
	 */
	public static final int typeCode6=11005;

	public static final int typeCode3=11014;

	public static final int typeCode4=11004;

	public static final int typeCode32=11006;

	public static final int typeCode3003=11003;

	public static final int typeCode33=11002;

	public static final int typeCode35=11018;

	public static final int typeCode36=11016;

	public static final int typeCode37=11041;

	public static final int typeCode38=11043;

	public static final int typeCode39=11015;

	public static final int typeCode40=11040;

	public static final int typeCode42=11042;

	public static final int typeCode44=11044;

	public static final int typeCode12=11007;

	public static final int typeCode13=11045;

	public static final int typeCode15=11009;

	public static final int typeCode12b=11012;

	public static final int typeCode14=11010;

	public static final int typeCode11=11008;

	public static final int typeCode13b=11013;

	/**
	 * Holds the same value as typeCode4, so the two names refer to one code.
	 */
	public static final int typeCode4b=11004;

	static {
		// Runs once, when the class is initialised. The entries are listed in ascending value
		// order and alternate between the two name helpers. The value type is Integer, but the
		// entries are passed as long literals.
		register(new EnumRegistration(ObjectTypeCodes2.class, Integer.class) {
			{
				addEntry(StringUnscrambler2.unscrambleText(""), -1L);
				addEntry(ErrorMessages22.lookup(""), 0L);
				addEntry(StringUnscrambler2.unscrambleText(""), 11002L);
				addEntry(ErrorMessages22.lookup(""), 11003L);
				addEntry(StringUnscrambler2.unscrambleText(""), 11004L);
				// A second entry for 11004, matching the duplicate constant typeCode4b.
				addEntry(ErrorMessages22.lookup(""), 11004L);
				addEntry(StringUnscrambler2.unscrambleText(""), 11005L);
				addEntry(ErrorMessages22.lookup(""), 11006L);
				addEntry(StringUnscrambler2.unscrambleText(""), 11007L);
				addEntry(ErrorMessages22.lookup(""), 11008L);
				addEntry(StringUnscrambler2.unscrambleText(""), 11009L);
				addEntry(ErrorMessages22.lookup(""), 11010L);
				addEntry(StringUnscrambler2.unscrambleText(""), 11012L);
				addEntry(ErrorMessages22.lookup(""), 11013L);
				addEntry(StringUnscrambler2.unscrambleText(""), 11014L);
				addEntry(ErrorMessages22.lookup(""), 11015L);
				addEntry(StringUnscrambler2.unscrambleText(""), 11016L);
				addEntry(ErrorMessages22.lookup(""), 11018L);
				addEntry(StringUnscrambler2.unscrambleText(""), 11040L);
				addEntry(ErrorMessages22.lookup(""), 11041L);
				addEntry(StringUnscrambler2.unscrambleText(""), 11042L);
				addEntry(ErrorMessages22.lookup(""), 11043L);
				addEntry(StringUnscrambler2.unscrambleText(""), 11044L);
				addEntry(ErrorMessages22.lookup(""), 11045L);
			}
		});
	}

	/**
	 * A private constructor, so only the static constants and the registration are used.
	 */
	private ObjectTypeCodes2() {}
}
