package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A keyword-valued setting: the groups of keywords it accepts (each an array of strings), the
 * keyword it takes when none is given, whether it is in use, and whether it may be left empty.
 */
public abstract class KeywordBase
{
  protected ArrayList entries;

  protected String defaultValue;

  /**
   * These fields are protected and are not set here; subclasses fill them in.
   */
  protected boolean enabled;

  protected boolean allowEmpty;
}
