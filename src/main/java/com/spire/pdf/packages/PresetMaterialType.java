/*
 * Maps the int preset material codes to strings and back. Two lookups turn a code into text,
 * getPresetTypes lists the codes 0 to 14, and getPresetTypeFromName turns text back into a code,
 * throwing when nothing matches.
 */
package com.spire.pdf.packages;

public final  class PresetMaterialType
{
  public static final int PRESET_0 = 0;
  public static final int PRESET_1 = 1;
  public static final int PRESET_2 = 2;
  public static final int PRESET_3 = 3;
  public static final int PRESET_4 = 4;
  public static final int PRESET_5 = 5;
  public static final int PRESET_6 = 6;
  public static final int PRESET_7 = 7;
  public static final int PRESET_8 = 8;
  public static final int PRESET_9 = 9;
  public static final int PRESET_10 = 10;
  public static final int PRESET_11 = 11;
  public static final int PRESET_12 = 12;
  public static final int PRESET_13 = 13;
  public static final int PRESET_14 = 14;
  public static final int PRESET_15 = 15;

  /**
   * Codes 0 to 14 each have a case. Any other value, including PRESET_15 and negative numbers,
   * falls to the return after the switch instead of throwing.
   */
  public static String getPresetLabel(int dmlPresetMaterialType)
  {
    switch (dmlPresetMaterialType)
    {
    case 0:
    	return TextDecoder.decodeString("");
    case 1:
    	return NameDecoder.decodeString("");
    case 2:
    	return TextDecoder.decodeString("");
    case 3:
    	return NameDecoder.decodeString("");
    case 4:
    	return "";
    case 5:
    	return TextDecoder.decodeString("");
    case 6:
    	return NameDecoder.decodeString("");
    case 7:
    	return TextDecoder.decodeString("");
    case 8:
    	return NameDecoder.decodeString("");
    case 9:
    	return TextDecoder.decodeString("");
    case 10:
    	return NameDecoder.decodeString("");
    case 11:
    	return TextDecoder.decodeString("");
    case 12:
    	return NameDecoder.decodeString("");
    case 13:
    	return TextDecoder.decodeString("");
    case 14:
    	return NameDecoder.decodeString("");
    }
    return TextDecoder.decodeString("");
  }

  /**
   * Covers the same codes as getPresetLabel, but each case uses the other decoder class than
   * getPresetLabel uses for that code.
   */
  public static String getPresetDisplayName(int dmlPresetMaterialType)
  {
    switch (dmlPresetMaterialType)
    {
    case 0:
    	return NameDecoder.decodeString("");
    case 1:
    	return TextDecoder.decodeString("");
    case 2:
    	return NameDecoder.decodeString("");
    case 3:
    	return TextDecoder.decodeString("");
    case 4:
    	return "";
    case 5:
    	return NameDecoder.decodeString("");
    case 6:
    	return TextDecoder.decodeString("");
    case 7:
    	return NameDecoder.decodeString("");
    case 8:
    	return TextDecoder.decodeString("");
    case 9:
    	return NameDecoder.decodeString("");
    case 10:
    	return TextDecoder.decodeString("");
    case 11:
    	return NameDecoder.decodeString("");
    case 12:
    	return TextDecoder.decodeString("");
    case 13:
    	return NameDecoder.decodeString("");
    case 14:
    	return TextDecoder.decodeString("");
    }
    return NameDecoder.decodeString("");
  }

  /**
   * The private constructor keeps outside code from creating instances; every member is static.
   */
  private PresetMaterialType()
  {
  }

  public static int[] getPresetTypes()
  {
    // Builds a new array on each call, so callers can change the result without affecting later
    // calls; 15 is not included.
    int[] num = { 
      0, 1, 
      2, 3, 
      4, 5, 
      6, 7, 
      8, 9, 
      10, 11, 
      12, 13, 
      14 };

    return num;
  }

  /**
   * Tests the name against each code's string in order from 0 to 14 and returns the first match,
   * so a name equal to two strings yields the lower code. null matches none because equals is
   * called on the comparison string.
   */
  public static int getPresetTypeFromName(String dmlPresetMaterialTypeName)
  {
    if (NameDecoder.decodeString("").equals(dmlPresetMaterialTypeName))
    {
      return 0;
    }
    if (TextDecoder.decodeString("").equals(dmlPresetMaterialTypeName))
    {
      return 1;
    }
    if (NameDecoder.decodeString("").equals(dmlPresetMaterialTypeName))
    {
      return 2;
    }
    if (TextDecoder.decodeString("").equals(dmlPresetMaterialTypeName))
    {
      return 3;
    }
    // An empty name returns 4 unless one of the four earlier tests already matched it.
    if ("".equals(dmlPresetMaterialTypeName))
    {
      return 4;
    }
    if (NameDecoder.decodeString("").equals(dmlPresetMaterialTypeName))
    {
      return 5;
    }
    if (TextDecoder.decodeString("").equals(dmlPresetMaterialTypeName))
    {
      return 6;
    }
    if (NameDecoder.decodeString("").equals(dmlPresetMaterialTypeName))
    {
      return 7;
    }
    if (TextDecoder.decodeString("").equals(dmlPresetMaterialTypeName))
    {
      return 8;
    }
    if (NameDecoder.decodeString("").equals(dmlPresetMaterialTypeName))
    {
      return 9;
    }
    if (TextDecoder.decodeString("").equals(dmlPresetMaterialTypeName))
    {
      return 10;
    }
    if (NameDecoder.decodeString("").equals(dmlPresetMaterialTypeName))
    {
      return 11;
    }
    if (TextDecoder.decodeString("").equals(dmlPresetMaterialTypeName))
    {
      return 12;
    }
    if (NameDecoder.decodeString("").equals(dmlPresetMaterialTypeName))
    {
      return 13;
    }
    if (TextDecoder.decodeString("").equals(dmlPresetMaterialTypeName))
    {
      return 14;
    }

    throw new IllegalArgumentException(
    		NameDecoder
      .decodeString(""));
  }
}
