package com.spire.pdf.graphics;

import java.util.EnumSet;

/**
 * Font styles; a font's style is a set of them. The values are bit flags: Regular is the empty
 * set.
 */
public enum PdfFontStyle
{
  Regular(0),  Bold(1),  Italic(2),  Underline(4),  Strikeout(8);

  private int value;

  private PdfFontStyle(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * The styles whose bits are set in the flags; Regular when none is.
   */
  public static EnumSet<PdfFontStyle> fromFlags(int flags)
  {
    // Regular (0) is skipped in the loop because every flags value would match it. For example, 3
    // gives {Bold, Italic}, and 16 (no known bit) gives {Regular}.
    EnumSet<PdfFontStyle> styles = EnumSet.noneOf(PdfFontStyle.class);
    for (PdfFontStyle style : values()) {
      if (style.value != 0 && (flags & style.value) == style.value) {
        styles.add(style);
      }
    }
    if (styles.isEmpty()) {
      styles.add(Regular);
    }
    return styles;
  }

  /**
   * The bit flags of a set of styles.
   */
  public static int toFlags(EnumSet<PdfFontStyle> styles)
  {
    // An empty set and {Regular} both give 0.
    int flags = 0;
    for (PdfFontStyle style : styles) {
      flags |= style.value;
    }
    return flags;
  }
}
