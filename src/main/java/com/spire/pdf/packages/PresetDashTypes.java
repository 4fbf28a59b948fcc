/*
 * Converts between the integer preset dash codes 0 to 10 and their text forms, in both directions.
 * The two to-methods switch on the code and decode a constant on each call. Even codes take their
 * text from Namespace, and odd codes from StringPool. A code outside the cases falls to a default
 * text instead of failing. fromDashTypeName works the other way and throws when nothing matches.
 * The class holds no state and has only a private constructor, so every member is used statically.
 */
package com.spire.pdf.packages;

public final class PresetDashTypes
{
  private PresetDashTypes()
  {
  }

  /**
   * A fresh array is built on every call, so a caller may change it freely. It lists the eleven
   * codes that the switches and the reverse lookup handle.
   */
  public static int[] dashTypeValues()
  {
    return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
  }

  public static String toDashTypeName(int dmlPresetDashType)
  {
    String value;
    switch (dmlPresetDashType)
    {
      case 0:
      {
        value = Namespace.decodeText("");
        break;
      }
      case 2:
      {
        value = Namespace.decodeText("");
        break;
      }
      case 4:
      {
        value = Namespace.decodeText("");
        break;
      }
      case 6:
      {
        value = Namespace.decodeText("");
        break;
      }
      case 8:
      {
        value = Namespace.decodeText("");
        break;
      }
      case 10:
      {
        value = Namespace.decodeText("");
        break;
      }
      case 1:
      {
        value = StringPool.decodeText("");
        break;
      }
      case 3:
      {
        value = StringPool.decodeText("");
        break;
      }
      case 5:
      {
        value = StringPool.decodeText("");
        break;
      }
      case 7:
      {
        value = StringPool.decodeText("");
        break;
      }
      case 9:
      {
        value = StringPool.decodeText("");
        break;
      }
      default:
      {
        value = StringPool.decodeText("");
        break;
      }
    }
    return value;
  }

  /**
   * Uses the same case layout as toDashTypeName, with even codes from Namespace and odd and
   * unknown codes from StringPool, to give the label form.
   */
  public static String toDashTypeLabel(int dmlPresetDashType)
  {
    String value;
    switch (dmlPresetDashType)
    {
      case 0:
      {
        value = Namespace.decodeText("");
        break;
      }
      case 2:
      {
        value = Namespace.decodeText("");
        break;
      }
      case 4:
      {
        value = Namespace.decodeText("");
        break;
      }
      case 6:
      {
        value = Namespace.decodeText("");
        break;
      }
      case 8:
      {
        value = Namespace.decodeText("");
        break;
      }
      case 10:
      {
        value = Namespace.decodeText("");
        break;
      }
      case 1:
      {
        value = StringPool.decodeText("");
        break;
      }
      case 3:
      {
        value = StringPool.decodeText("");
        break;
      }
      case 5:
      {
        value = StringPool.decodeText("");
        break;
      }
      case 7:
      {
        value = StringPool.decodeText("");
        break;
      }
      case 9:
      {
        value = StringPool.decodeText("");
        break;
      }
      default:
      {
        value = StringPool.decodeText("");
        break;
      }
    }
    return value;
  }

  /**
   * Tests the candidates in code order 0 through 10, alternating between the two decoders. It
   * returns the code of the first decoded text that equals the argument. The constant is the
   * receiver of equals, so a null argument matches nothing and ends in the
   * IllegalArgumentException, not a NullPointerException.
   */
  public static int fromDashTypeName(String dmlPresetDashType)
  {
    int value;
    if (Namespace.decodeText("").equals(dmlPresetDashType))
    {
      value = 0;
    }
    else if (StringPool.decodeText("").equals(dmlPresetDashType))
    {
      value = 1;
    }
    else if (Namespace.decodeText("").equals(dmlPresetDashType))
    {
      value = 2;
    }
    else if (StringPool.decodeText("").equals(dmlPresetDashType))
    {
      value = 3;
    }
    else if (Namespace.decodeText("").equals(dmlPresetDashType))
    {
      value = 4;
    }
    else if (StringPool.decodeText("").equals(dmlPresetDashType))
    {
      value = 5;
    }
    else if (Namespace.decodeText("").equals(dmlPresetDashType))
    {
      value = 6;
    }
    else if (StringPool.decodeText("").equals(dmlPresetDashType))
    {
      value = 7;
    }
    else if (Namespace.decodeText("").equals(dmlPresetDashType))
    {
      value = 8;
    }
    else if (StringPool.decodeText("").equals(dmlPresetDashType))
    {
      value = 9;
    }
    else if (Namespace.decodeText("").equals(dmlPresetDashType))
    {
      value = 10;
    }
    else
    {
      // Reached for any text that is not one of the eleven names, null included.
      throw new IllegalArgumentException(StringPool.decodeText(""));
    }
    return value;
  }

  /**
   * Named aliases for the codes; PRESET_DASH_0 through PRESET_DASH_10 are the values
   * dashTypeValues lists.
   */
  public static final int PRESET_DASH_0 = 0;
  public static final int PRESET_DASH_1 = 1;
  public static final int PRESET_DASH_2 = 2;
  public static final int PRESET_DASH_3 = 3;
  public static final int PRESET_DASH_4 = 4;
  public static final int PRESET_DASH_5 = 5;
  public static final int PRESET_DASH_6 = 6;
  public static final int PRESET_DASH_7 = 7;
  public static final int PRESET_DASH_8 = 8;
  public static final int PRESET_DASH_9 = 9;
  public static final int PRESET_DASH_10 = 10;
  public static final int PRESET_DASH_11 = 11;
}
