/*
 * Describes a fill as an integer type code plus the fields that type uses; factories validate
 * arguments and build instances through the private constructor, and every field stays public and
 * mutable.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public final class PdfBrush2 implements Cloneable {

  public int type; // see TYPE_xxx constants
  public Color color;
  public PatternPaint pattern;
  public BufferedImage image;
  public Rectangle bounds;

  /**
   * Stays 0 except in createLinearGradient, which sets it to 1 and fills points and colors with
   * two entries each.
   */
  public int gradientFlag = 0;
  public Point[] points;
  public Color[] colors;

  public static final int TYPE_COLOR = 0;
  public static final int TYPE_SOLID = 1;

  public static PdfBrush2 createSolid(Color color) {
    if (color == null) {
      throw new IllegalArgumentException(StringDecoder.decode(""));
    }

    // A solid color uses TYPE_COLOR (0), while TYPE_SOLID (1) is used for the empty brush and
    // gradients.
    return new PdfBrush2(TYPE_COLOR, color, null, null, null);
  }

  public static PdfBrush2 createPatterned(Color color, PatternPaint pattern) {
    if (pattern == null) {
      throw new IllegalArgumentException(StringDecoder.decode(""));            
    }
    if (color == null) {
      throw new IllegalArgumentException(TextDecoder.decode(""));            
    }
    // Pattern brushes use type 2 and keep both pattern and color; a null pattern is rejected
    // before the color is checked.
    return new PdfBrush2(2, color, pattern, null, null);
  }

  public static PdfBrush2 createEmpty() {
    return new PdfBrush2(TYPE_SOLID, null, null, null, null);
  }

  public static PdfBrush2 createImage(BufferedImage image, Rectangle bounds) {
    if (image == null) {
      throw new IllegalArgumentException(TextDecoder.decode(""));
    }
    if (bounds == null) {
      throw new IllegalArgumentException(StringDecoder.decode(""));
    }
    return new PdfBrush2(5, null, null, image, bounds);
  }

  //Linear
  public static PdfBrush2 createLinearGradient(int x1, int y1, Color color1, int x2, int y2,
      Color color2) {
    // The gradient starts as an empty TYPE_SOLID brush; its endpoints and colors are stored as
    // given, with no null checks.
    PdfBrush2 dib = new PdfBrush2(TYPE_SOLID, null, null, null, null);
    dib.gradientFlag = 1;
    dib.points = new Point[] { new Point(x1, y1), new Point(x2, y2) };
    dib.colors = new Color[] { color1, color2 };
    return dib;
  }

  private PdfBrush2(int type, Color color, PatternPaint pattern, BufferedImage image,
      Rectangle bounds) {
    this.type = type;
    this.color = color;
    this.pattern = pattern;
    this.image = image;
    this.bounds = bounds;
  }

}
