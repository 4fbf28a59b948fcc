package com.spire.pdf.packages;

// Hidden-string holder: get, getText, getUnitId are stand-ins that return the empty string.

public final class TimeUnits
{
  public static final int UNIT_THREE = 3;

  public static final int UNIT_TWO = 2;

  public static final int UNIT_FOUR = 4;

  public static final int UNIT_ONE = 1;

  public static final int UNIT_ZERO = 0;

  /**
   * Returns a name of units of time.
   *
   * @param timeUnit
   *          the unit of time
   * @return a name of units of time
   */
  public static String getUnitName(int timeUnit)
  {
    switch (timeUnit)
    {
    case UNIT_ONE:
      return NamePool.decode("");
    case UNIT_TWO:
      return XfaNames.decode("");
    case UNIT_THREE:
      return NamePool.decode("");
    case UNIT_ZERO:
      return XfaNames.decode("");
    default:
      return XfaNames.decode("");
    }
  }

  /**
   * Returns an alternative name of units of time.
   *
   * @param timeUnit
   *          the unit of time
   * @return an alternative name of units of time
   */
  public static String getAlternateUnitName(final int timeUnit)
  {
    switch (timeUnit)
    {
    case UNIT_ONE:
      return XfaNames.decode("");
    case UNIT_TWO:
      return NamePool.decode("");
    case UNIT_THREE:
      return XfaNames.decode("");
    case UNIT_ZERO:
      return NamePool.decode("");
    default:
      return NamePool.decode("");
    }
  }
  
  private TimeUnits()
  {
  }
  
  /**
   * Decodes a string by XOR-ing its characters from the end, alternating two keys.
   */
  public static String decode(String text)
  {
    int num1 = 118;
    final int len = text.length();
    final char[] chars = new char[len];
    int num3 = 73;
    for (int i = len - 1; i >= 0; i--)
    {
      chars[i] = (char) (text.charAt(i) ^ num3);
      if (--i < 0)
      {
        break;
      }
      chars[i] = (char) (text.charAt(i) ^ num1);
    }
    return new String(chars);
  }

  /**
   * Returns the units of time.
   *
   * @return the units of time
   */
  public static int[] getUnitIndexes()
  {
    return new int[] { UNIT_ZERO, UNIT_ONE, UNIT_TWO, UNIT_THREE };
  }

  /**
   * Returns index of the units of time.
   *
   * @param timeUnitName
   *          the name of units of time
   * @return index of the units of time
   */
  public static int parseUnit(String timeUnitName)
  {
    if (XfaNames.decode("").equals(timeUnitName))
    {
      return UNIT_ZERO;
    }
    if (NamePool.decode("").equals(timeUnitName))
    {
      return UNIT_ONE;
    }
    if (XfaNames.decode("").equals(timeUnitName))
    {
      return UNIT_TWO;
    }
    if (NamePool.decode("").equals(timeUnitName))
    {
      return UNIT_THREE;
    }
    throw new IllegalArgumentException(XfaNames.decode(""));
  }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getUnitId(String s) {
        return "";
    }
}
