package com.spire.pdf;

/**
 * The page scaling that a print dialog should offer first (the PrintScaling viewer preference).
 */
public enum PrintScalingMode
{
  /**
   * Each value equals the ordinal. getName gives the PDF name written for PrintScaling.
   */
  AppDefault(0, "AppDefault"),  None(1, "None");

  private int value;
  private String name;

  private PrintScalingMode(int value, String name)
  {
    this.value = value;
    this.name = name;
  }

  public int getValue()
  {
    return this.value;
  }

  /** The PDF name of the mode. */
  public String getName()
  {
    return this.name;
  }

  /**
   * Any value other than 0 or 1 throws IllegalArgumentException.
   */
  public static PrintScalingMode getPrintScalingModeFromValue(int value)
  {
    for (PrintScalingMode mode : values()) {
      if (mode.value == value) {
        return mode;
      }
    }
    throw new IllegalArgumentException("No print scaling mode for value " + value);
  }

  /**
   * Returns its argument unchanged, null included.
   */
  public static PrintScalingMode getPrintScalingModeFromValue(PrintScalingMode value)
  {
    return value;
  }
}
