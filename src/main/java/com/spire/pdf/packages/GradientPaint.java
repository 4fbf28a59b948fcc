/*
 * Applies a contrast and brightness color matrix, derived from a start and an end fraction, to
 * whole bitmaps and to single brush colors. Both fractions are rescaled and turned into a fresh
 * matrix on each call, so changes made through the setters affect the next image or brush.
 */
package com.spire.pdf.packages;

public class GradientPaint extends AbstractPaint
  implements Painter3
{
  private ScaledFraction startColor;
  private ScaledFraction endColor = new ScaledFraction();

  @Override
  public int getDefaultValue() {
    // Reports 5 as this paint's default value.
    return 5;
  }

  public ScaledFraction getEndColor() {
    return this.endColor;
  }

  public ScaledFraction getStartColor() {
    return this.startColor;
  }

  public void setEndColor(ScaledFraction value) {
    this.endColor = value;
  }

  public void setStartColor(ScaledFraction value) {
    this.startColor = value;
  }

  public GradientPaint(ThemeProvider themeProvider) {
    super(themeProvider);

    this.startColor = new ScaledFraction();
  }

  // Maps the start and end fractions from [-1, 1] into [0, 1].
  private ColorMatrix computeOffset() {
    // For example, toFraction values of -1, 0 and 1 become 0, 0.5 and 1.
    float startFraction = ((float)getStartColor().toFraction() + 1.0F) / 2.0F;
    float endFraction = ((float)getEndColor().toFraction() + 1.0F) / 2.0F;

    return ColorMatrices.contrastBrightness(startFraction, endFraction);
  }

  @Override
  public void processImage(ImageProcessor imageProcessor, ColorMode originalImageType, ColorModifier additionalColorModifier)
  {
    // The whole bitmap is transformed in place, and the color mode and extra modifier are not
    // used.
    imageProcessor.getBitmap().applyColorMatrix(this.computeOffset());
  }

  @Override
  public Brush2 adjustBrush(Brush2 brush, ColorModifier additionalColorModifier)
  {
    // Returns a new brush with the transformed color and leaves the input brush unchanged.
    return new Brush2(ColorMatrix.transformColor(brush.getPayload(), this.computeOffset()));
  }
}
