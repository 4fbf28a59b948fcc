/*
 * Maps integer camera type ids, declared as constants, to and from strings produced by the decode
 * methods of CameraTypeNames and CameraTypeAltNames. indexOfCameraType turns a name into an id by
 * testing decoded strings one after another. getCameraTypeName and getCameraTypeAltName turn an id
 * back into a string through a switch, and getCameraTypeIds lists the ids those methods handle.
 * Even ids take their primary name from CameraTypeNames and odd ids from CameraTypeAltNames, and
 * the alternate-name lookup swaps the two sources. The class keeps no mutable state of its own, so
 * its methods need no call order.
 */
package com.spire.pdf.packages;

/**
 * Declared final so it cannot be subclassed, and every member is static, so all use goes through
 * the class name.
 */
public final class PresetCameraTypes {

///////////////////////////////////////////////////////////////////////////
//camera types
///////////////////////////////////////////////////////////////////////////

   public static final int CAMERA_TYPE_0 = 0;
   /**
    * Each id equals its own suffix, so CAMERA_TYPE_11 is 11 and the ids run contiguously upward
    * from 0. These static final ints are initialised with literals, which makes them compile-time
    * constants. That lets the switch statements below use them as case labels. Other classes that
    * reference them get the value copied in at compile time, so a changed number here reaches
    * those classes only after they are recompiled.
    */
   public static final int CAMERA_TYPE_1 = 1;
   public static final int CAMERA_TYPE_2 = 2;
   public static final int CAMERA_TYPE_3 = 3;
   public static final int CAMERA_TYPE_4 = 4;
   public static final int CAMERA_TYPE_5 = 5;
   public static final int CAMERA_TYPE_6 = 6;
   public static final int CAMERA_TYPE_7 = 7;
   public static final int CAMERA_TYPE_8 = 8;
   public static final int CAMERA_TYPE_9 = 9;
   public static final int CAMERA_TYPE_10 = 10;
   public static final int CAMERA_TYPE_11 = 11;
   public static final int CAMERA_TYPE_12 = 12;
   public static final int CAMERA_TYPE_13 = 13;
   public static final int CAMERA_TYPE_14 = 14;
   public static final int CAMERA_TYPE_15 = 15;
   public static final int CAMERA_TYPE_16 = 16;
   public static final int CAMERA_TYPE_17 = 17;
   public static final int CAMERA_TYPE_18 = 18;
   public static final int CAMERA_TYPE_19 = 19;
   public static final int CAMERA_TYPE_20 = 20;
   public static final int CAMERA_TYPE_21 = 21;
   public static final int CAMERA_TYPE_22 = 22;
   public static final int CAMERA_TYPE_23 = 23;
   public static final int CAMERA_TYPE_24 = 24;
   public static final int CAMERA_TYPE_25 = 25;
   public static final int CAMERA_TYPE_26 = 26;
   public static final int CAMERA_TYPE_27 = 27;
   public static final int CAMERA_TYPE_28 = 28;
   public static final int CAMERA_TYPE_29 = 29;
   public static final int CAMERA_TYPE_30 = 30;
   public static final int CAMERA_TYPE_31 = 31;
   public static final int CAMERA_TYPE_32 = 32;
   public static final int CAMERA_TYPE_33 = 33;
   public static final int CAMERA_TYPE_34 = 34;
   public static final int CAMERA_TYPE_35 = 35;
   public static final int CAMERA_TYPE_36 = 36;
   public static final int CAMERA_TYPE_37 = 37;
   public static final int CAMERA_TYPE_38 = 38;
   public static final int CAMERA_TYPE_39 = 39;
   public static final int CAMERA_TYPE_40 = 40;
   public static final int CAMERA_TYPE_41 = 41;
   public static final int CAMERA_TYPE_42 = 42;
   public static final int CAMERA_TYPE_43 = 43;
   public static final int CAMERA_TYPE_44 = 44;
   public static final int CAMERA_TYPE_45 = 45;
   public static final int CAMERA_TYPE_46 = 46;
   public static final int CAMERA_TYPE_47 = 47;
   public static final int CAMERA_TYPE_48 = 48;
   public static final int CAMERA_TYPE_49 = 49;
   public static final int CAMERA_TYPE_50 = 50;
   public static final int CAMERA_TYPE_51 = 51;
   public static final int CAMERA_TYPE_52 = 52;
   public static final int CAMERA_TYPE_53 = 53;
   public static final int CAMERA_TYPE_54 = 54;
   public static final int CAMERA_TYPE_55 = 55;
   public static final int CAMERA_TYPE_56 = 56;
   public static final int CAMERA_TYPE_57 = 57;
   public static final int CAMERA_TYPE_58 = 58;
   public static final int CAMERA_TYPE_59 = 59;
   public static final int CAMERA_TYPE_60 = 60;
   public static final int CAMERA_TYPE_61 = 61;
   public static final int CAMERA_TYPE_62 = 62;

   // non-instantiable class
   private PresetCameraTypes() {}

////////////////////////////////////////////////////////////////////////////
// util methods
///////////////////////////////////////////////////////////////////////////

///////////////////////////////////////////////////////////////////////////
/// <summary>
/// Finds the camera type value associated with the name.
/// </summary>
/// <param name="name">name of camera type</param>
/// <returns>value of found camera type</returns>
/// <exception cref="IllegalArgumentException">no camera type with given name</exception>
///////////////////////////////////////////////////////////////////////////

	public static int indexOfCameraType(String name)
	{
		 // Tests run top to bottom, and the first decoded string that equals name decides the
		 // result, so if two entries decoded to the same text the later id could not be returned.
		 // Even ids are checked against CameraTypeNames and odd ids against CameraTypeAltNames,
		 // matching what getCameraTypeName returns for each id. equals is called on the decoded
		 // value with name as its argument, so name itself is not dereferenced here. Each miss
		 // costs one more decode call, up to 62 before the final else.
		 if (CameraTypeNames.decode("").equals(name)) {
			 // Example: a name equal to the first decoded CameraTypeNames value stops here and
			 // returns 0 without any further decode calls.
			 return CAMERA_TYPE_0;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 // Reached only after the CAMERA_TYPE_0 test failed; from here the checks alternate
			 // between the two name sources for each successive id.
			 return CAMERA_TYPE_1;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 // Each branch returns the named constant rather than a literal, so the mapping
			 // follows the constant definitions if their values are changed.
			 return CAMERA_TYPE_2;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_3;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_4;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_5;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_6;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_7;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_8;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_9;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_10;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_11;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_12;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_13;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_14;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_15;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_16;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_17;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_18;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_19;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_20;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_21;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_22;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_23;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_24;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_25;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_26;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_27;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_28;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_29;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_30;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_31;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_32;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_33;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_34;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_35;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_36;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_37;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_38;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_39;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_40;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_41;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_42;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_43;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_44;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_45;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_46;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_47;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_48;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_49;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_50;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_51;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_52;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_53;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_54;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_55;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_56;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_57;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_58;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 return CAMERA_TYPE_59;
		 }
		 else if (CameraTypeNames.decode("").equals(name)) {
			 return CAMERA_TYPE_60;
		 }
		 else if (CameraTypeAltNames.decode("").equals(name)) {
			 // Last accepted id; like every odd id, it is compared against CameraTypeAltNames.
			 return CAMERA_TYPE_61;
		 }
		 else {
			 // When no branch matched, the lookup throws rather than returning a sentinel such as
			 // -1, so callers that may see unknown names must handle IllegalArgumentException. The
			 // message text also comes from CameraTypeNames.decode, so building it makes one more
			 // decode call after the 62 comparisons.
			 throw new IllegalArgumentException(CameraTypeNames.decode(""));
		 }
	}

	/**
	 * Returns the ids that the name lookups in this class handle, 0 through 61 in ascending order.
	 */
	public static int[] getCameraTypeIds()
	{
		// A fresh array is built on every call, so a caller may sort or overwrite its copy without
		// affecting what later callers receive. The length is 62 and element i equals i, so the
		// array index and the id coincide.
		return new int[] { CAMERA_TYPE_0, CAMERA_TYPE_1, CAMERA_TYPE_2, CAMERA_TYPE_3,
				CAMERA_TYPE_4, CAMERA_TYPE_5, CAMERA_TYPE_6, CAMERA_TYPE_7,
				CAMERA_TYPE_8, CAMERA_TYPE_9, CAMERA_TYPE_10, CAMERA_TYPE_11,
				CAMERA_TYPE_12, CAMERA_TYPE_13, CAMERA_TYPE_14, CAMERA_TYPE_15,
				CAMERA_TYPE_16, CAMERA_TYPE_17, CAMERA_TYPE_18, CAMERA_TYPE_19,
				CAMERA_TYPE_20, CAMERA_TYPE_21, CAMERA_TYPE_22, CAMERA_TYPE_23,
				CAMERA_TYPE_24, CAMERA_TYPE_25, CAMERA_TYPE_26, CAMERA_TYPE_27,
				CAMERA_TYPE_28, CAMERA_TYPE_29, CAMERA_TYPE_30, CAMERA_TYPE_31,
				CAMERA_TYPE_32, CAMERA_TYPE_33, CAMERA_TYPE_34, CAMERA_TYPE_35,
				CAMERA_TYPE_36, CAMERA_TYPE_37, CAMERA_TYPE_38, CAMERA_TYPE_39,
				CAMERA_TYPE_40, CAMERA_TYPE_41, CAMERA_TYPE_42, CAMERA_TYPE_43,
				CAMERA_TYPE_44, CAMERA_TYPE_45, CAMERA_TYPE_46, CAMERA_TYPE_47,
				CAMERA_TYPE_48, CAMERA_TYPE_49, CAMERA_TYPE_50, CAMERA_TYPE_51,
				CAMERA_TYPE_52, CAMERA_TYPE_53, CAMERA_TYPE_54, CAMERA_TYPE_55,
				CAMERA_TYPE_56, CAMERA_TYPE_57, CAMERA_TYPE_58, CAMERA_TYPE_59,
				CAMERA_TYPE_60, CAMERA_TYPE_61 };
	}

	// name of the camera type; unknown values fall back to the default name
	public static String getCameraTypeName(int type)
	{
		// The case labels must remain distinct compile-time constants, or the switch will not
		// compile. As in indexOfCameraType, even ids read from CameraTypeNames and odd ids from
		// CameraTypeAltNames, so the string returned for an id comes from the same source that
		// indexOfCameraType tests for that id.
		switch (type)
		{
		// Example: type 0 takes this case and returns a CameraTypeNames.decode result; type 1
		// takes the next case and uses CameraTypeAltNames instead.
		case CAMERA_TYPE_0:
			return CameraTypeNames.decode("");
		// The source alternates with every id, so the parity of type alone decides which decoder
		// is called.
		case CAMERA_TYPE_1:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_2:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_3:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_4:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_5:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_6:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_7:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_8:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_9:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_10:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_11:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_12:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_13:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_14:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_15:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_16:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_17:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_18:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_19:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_20:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_21:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_22:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_23:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_24:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_25:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_26:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_27:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_28:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_29:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_30:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_31:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_32:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_33:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_34:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_35:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_36:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_37:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_38:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_39:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_40:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_41:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_42:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_43:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_44:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_45:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_46:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_47:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_48:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_49:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_50:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_51:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_52:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_53:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_54:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_55:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_56:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_57:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_58:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_59:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_60:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_61:
			// Last explicit case; any id above 61 or below 0 goes to default.
			return CameraTypeAltNames.decode("");

		// Unknown ids, for example -1 or 100, make the same call as the CAMERA_TYPE_0 case instead
		// of throwing. indexOfCameraType, by contrast, rejects an unknown name with an exception.
		default:
			return CameraTypeNames.decode("");
		}
	}

	// alternate name of the camera type; unknown values fall back to the default alternate name
	public static String getCameraTypeAltName(int type)
	{
		// Mirrors getCameraTypeName with the sources swapped: even ids read from
		// CameraTypeAltNames and odd ids from CameraTypeNames. indexOfCameraType checks each id
		// only against the source getCameraTypeName uses for it. An alternate name returned here
		// is therefore matched there only where its decoded text equals one of those tested
		// values.
		switch (type)
		{
		// Example: type 0 returns a CameraTypeAltNames value here, while getCameraTypeName(0)
		// returns a CameraTypeNames value.
		case CAMERA_TYPE_0:
			return CameraTypeAltNames.decode("");
		// Odd ids use CameraTypeNames here, the opposite of the matching case in
		// getCameraTypeName.
		case CAMERA_TYPE_1:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_2:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_3:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_4:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_5:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_6:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_7:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_8:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_9:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_10:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_11:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_12:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_13:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_14:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_15:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_16:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_17:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_18:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_19:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_20:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_21:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_22:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_23:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_24:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_25:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_26:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_27:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_28:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_29:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_30:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_31:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_32:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_33:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_34:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_35:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_36:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_37:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_38:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_39:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_40:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_41:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_42:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_43:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_44:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_45:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_46:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_47:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_48:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_49:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_50:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_51:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_52:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_53:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_54:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_55:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_56:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_57:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_58:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_59:
			return CameraTypeNames.decode("");
		case CAMERA_TYPE_60:
			return CameraTypeAltNames.decode("");
		case CAMERA_TYPE_61:
			// Type 61, being odd, is the last explicit case and reads from CameraTypeNames.
			return CameraTypeNames.decode("");

		// Unknown ids make the same call as the CAMERA_TYPE_0 case here, mirroring the default of
		// getCameraTypeName but with the alternate source.
		default:
			return CameraTypeAltNames.decode("");
		}
	}
}
