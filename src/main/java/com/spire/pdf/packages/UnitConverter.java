/*
 * Static helpers for unit arithmetic. convertLength maps lengths between unit codes 0 to 3 by
 * fixed ratios, and the margin, size, point and bounds helpers apply it to each integer component
 * with rounding. convert, convertScaled and toPoints handle codes 0 to 6: they divide by a
 * per-code divisor (screen DPI, 72, 300, 25.4 or none) and multiply back. Screen DPI and the
 * headless flag are read lazily into static fields, and UNIT_FACTORS is filled from the screen
 * resolution at class load. Tolerance comparison, decimal rounding, a bitmap blur and EMU, pixel
 * and point conversions complete it.
 */
package com.spire.pdf.packages;

// Hidden-string holder: xorChars is a stand-in that returns the empty string.

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;

/**
 * Utility class which converts lengths and sizes between measurement units.
 */
public final class UnitConverter {
    private UnitConverter() {
    }
    
    public static double convertLength(double src, int sunit, int dunit) {
        // Each pair of codes has a fixed ratio, e.g. 0 to 2 multiplies by 25.4 and 2 to 3 divides
        // by 10. An unknown source or destination code breaks out and ends in
        // NotSupportedException2.
        switch (sunit) {
        case 0:
            switch (dunit) {
            case 0:
                return src;
            case 1:
                return src * 10.0;
            case 2:
                return src * 25.4;
            case 3:
                return src * 2.54;
            }
            break;
        
        case 1:
            switch (dunit) {
            case 0:
                return src / 10.0;
            case 1:
                return src;
            case 2:
                return src * 2.54;
            case 3:
                return src * 0.254;
            }
            break;
            
        case 2:
            switch (dunit) {
            case 0:
                return src / 25.4;
            case 1:
                return src / 2.54;
            case 2:
                return src;
            case 3:
                return src / 10.0;
            }
            break;

        case 3:
            switch (dunit) {
            case 0:
                return src / 2.54;
            case 1:
                return src / 0.254;
            case 2:
                return src * 10.0;
            case 3:
                return src;
            }
            break;
        }

        throw new NotSupportedException2();
    }
    
    public static Margins convertMargins(Margins src, int sunit, int dunit) {
        return new Margins(
                convertInt(src.getTop(), sunit, dunit),
                convertInt(src.getBottom(), sunit, dunit),
                convertInt(src.getLeft(), sunit, dunit),
                convertInt(src.getRight(), sunit, dunit));
    }
    
    public static PdfSize convertPoint(PdfSize src, int sunit, int dunit) {
        return new PdfSize(
                convertInt(src.getWidth(), sunit, dunit),
                convertInt(src.getHeight(), sunit, dunit));
    }
    
    public static Rect convertBounds(Rect src, int sunit, int dunit) {
        return new Rect(
                convertInt(src.getX(), sunit, dunit),
                convertInt(src.getY(), sunit, dunit),
                convertInt(src.getWidth(), sunit, dunit),
                convertInt(src.getHeight(), sunit, dunit));
    }
    
    public static IntegerSize convertSize(IntegerSize src, int sunit, int dunit) {
        return new IntegerSize(
                convertInt(src.getWidth(), sunit, dunit),
                convertInt(src.getHeight(), sunit, dunit));
    }
    
    public static int convertInt(int src, int sunit, int dunit) {
        // 100 from code 0 to code 2 gives 2540, but 3 from code 2 to code 3 is 0.3 and rounds to
        // 0, so small values can vanish.
        return (int) MathExtensions.round(convertLength(src, sunit, dunit));
    }

  /**
   * Zero means not yet read; both DPI fields are filled together by whichever cached getter runs
   * first.
   */
  private static float cachedHeightFactor = 0.0F;

  private static float cachedWidthFactor = 0.0F;
  /**
   * Indexed by unit code 0 to 6 and filled in the static initializer.
   */
  private static final double[] UNIT_FACTORS = new double[7];
  /**
   * 0 until isHeadless first runs.
   */
  private static int headlessState;

  public static int compare(double paramDouble1, double paramDouble2, float paramFloat)
  {
    paramDouble1 -= paramDouble2;

    // Zero when the difference is inside the tolerance, otherwise its sign; nearlyEqual(1.0F,
    // 1.02F) gives 0 and nearlyEqual(1.0F, 1.05F) gives -1.
    if (Math.abs(paramDouble1) < paramFloat) {
      return 0;
    }

    return (int)Math.signum(paramDouble1);
  }

  /** Converts a value between units at the screen resolution (the cached height factor). */
  public static float convert(int fromUnit, int toUnit, float value)
  {
    return convert(fromUnit, toUnit, getCachedHeightFactor(), value);
  }

  public static float convert(int paramInt1, int paramInt2, float paramFloat1, float paramFloat2)
  {
    float f = paramFloat2;
    double d = 0.0D;
    d = f;

    f = getCachedHeightFactor();

    // With equal codes, the 1 and 2 pair checks always pass and the last check only excludes code
    // 2. So a matching code other than 2, at a resolution different from the screen DPI, rescales
    // by resolution over screen DPI, e.g. 10 at 192 with a 96 screen gives 20.
    if ((paramInt1 == paramInt2) && (paramFloat1 != f) && ((paramInt1 != 1) || (paramInt2 != 2)) && ((paramInt2 != 1) || (paramInt1 != 2)) && ((paramInt2 != 2) || (paramInt1 != 2)))
    {
      return paramFloat2 * paramFloat1 / f;
    }

    // Any other equal-code call, or a 1 and 2 pair in either order, returns the value unchanged.
    if ((paramInt1 == paramInt2) || ((paramInt1 == 1) && (paramInt2 == 2)) || ((paramInt2 == 1) && (paramInt1 == 2)))
    {
      d = paramFloat2;
    }
    else {
      // Codes 0 to 2 divide by screen DPI, 3 by 72, 5 by 300, 6 by 25.4, and 4 not at all.
      switch (paramInt1)
      {
      case 0:
      case 2:
        d = paramFloat2 / f;
        break;
      case 1:
        d = paramFloat2 / f;
        break;
      case 3:
        d = paramFloat2 / 72.0F;
        break;
      case 4:
        d = paramFloat2;
        break;
      case 5:
        d = paramFloat2 / 300.0F;
        break;
      case 6:
        d = paramFloat2 / 25.4F;
        break;
      default:

        throw new ArgumentException2(XfaNames.lookup(""));
      }

      // Every valid destination multiplies by the given resolution, so the destination code only
      // decides between that and an exception; convert(3, 0, 96, 72) gives 72/72*96 = 96.
      switch (paramInt2)
      {
      case 0:
      case 2:
        d *= paramFloat1;
        break;
      case 1:
        d *= paramFloat1;
        break;
      case 3:
        d *= paramFloat1;
        break;
      case 4:
        d *= paramFloat1;
        break;
      case 5:
        d *= paramFloat1;
        break;
      case 6:
        d *= paramFloat1;
        break;
      default:
        throw new ArgumentException2(LightRigNamesOdd.lookup(""));
      }

    }

    return (float)d;
  }

  /**
   * Same as convert except that destinations 4, 5 and 6 multiply by their own factor times
   * resolution over screen DPI.
   */
  public static float convertScaled(int paramInt1, int paramInt2, float paramFloat1, float paramFloat2)
  {
    float f = paramFloat2;
    double d = 0.0D;
    d = f;

    f = getCachedHeightFactor();

    if ((paramInt1 == paramInt2) && (paramFloat1 != f) && ((paramInt1 != 1) || (paramInt2 != 2)) && ((paramInt2 != 1) || (paramInt1 != 2)) && ((paramInt2 != 2) || (paramInt1 != 2)))
    {
      return paramFloat2 * paramFloat1 / f;
    }

    if ((paramInt1 == paramInt2) || ((paramInt1 == 1) && (paramInt2 == 2)) || ((paramInt2 == 1) && (paramInt1 == 2)))
    {
      d = paramFloat2;
    }
    else {
      switch (paramInt1)
      {
      case 0:
      case 2:
        d = paramFloat2 / f;
        break;
      case 1:
        d = paramFloat2 / f;
        break;
      case 3:
        d = paramFloat2 / 72.0F;
        break;
      case 4:
        d = paramFloat2;
        break;
      case 5:
        d = paramFloat2 / 300.0F;
        break;
      case 6:
        d = paramFloat2 / 25.4F;
        break;
      default:

        throw new ArgumentException2(XfaNames.lookup(""));
      }

      switch (paramInt2)
      {
      case 0:
      case 2:
        d *= paramFloat1;
        break;
      case 1:
        d *= paramFloat1;
        break;
      case 3:
        d *= paramFloat1;
        break;
      case 4:
        d *= paramFloat1 / f;
        break;
      case 5:
        d = d * 300.0D * (paramFloat1 / f);
        break;
      case 6:
        // Example with a 96 screen: convertScaled(3, 6, 96, 72) gives 1 * 25.4 * 1 = 25.4.
        d = d * 25.399999618530273D * (paramFloat1 / f);
        break;
      default:
        throw new ArgumentException2(LightRigNamesOdd.lookup(""));
      }

    }

    return (float)d;
  }

  public static float getCachedHeightFactor()
  {
    // DPI is measured once from the graphics of a 1x1 bitmap.
    if (cachedHeightFactor == 0.0F)
    {
      PdfGraphics localGraphics = PdfGraphics.wrapCanvas(new BitmapImage(1, 1));
      cachedWidthFactor = localGraphics.getDpiX();
      cachedHeightFactor = localGraphics.getDpiY();
    }

    return cachedHeightFactor;
  }

  public static float getCachedWidthFactor()
  {
    if (cachedWidthFactor == 0.0F)
    {
      PdfGraphics localGraphics = PdfGraphics.wrapCanvas(new BitmapImage(1, 1));
      cachedWidthFactor = localGraphics.getDpiX();
      cachedHeightFactor = localGraphics.getDpiY();
    }

    return cachedWidthFactor;
  }

  public static double[] getUnitFactors()
  {
    // Returns the shared array itself, so a caller's writes change what scaleTransform uses.
    return UNIT_FACTORS;
  }

  public static boolean isHeadless()
  {
    // Checked once; an exception of the caught type from the toolkit lookup also counts as
    // headless.
    if (headlessState == 0)
    {
      boolean bool = GraphicsEnvironment.isHeadless();
      if (!bool)
      {
        try
        {
          Toolkit.getDefaultToolkit();
        }
        catch (com.spire.ms.System.Exception localError)
        {
          bool = true;
        }

      }

      // 1 = display available, 2 = headless
      headlessState = (bool ? 2 : 1);
    }

    return headlessState > 1;
  }

  /** The scale from user space to the default screen's device space (1 where there is no screen). */
  public static float getDeviceScale()
  {
    if (isHeadless())
    {
      return 1.0F;
    }

    return (float)GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().getDefaultTransform().getScaleX();
  }

  public static boolean isValidUnit(int paramInt)
  {
    // Accepts only codes 0, 1 and 2, fewer than the 0 to 6 that convert handles.
    return (paramInt == 1) || (paramInt == 2) || (paramInt == 0);
  }

  public static int nearlyEqual(float paramFloat1, float paramFloat2)
  {
    return compare(paramFloat1, paramFloat2, 0.03F);
  }

  public static int nearlyEqualDouble(double paramDouble1, double paramDouble2)
  {
    return compare(paramDouble1, paramDouble2, 0.005F);
  }

  public static BitmapImage smooth(BitmapImage paramRasterImage)
  {
	  PdfGraphics localGraphics;
	  BitmapImage destination;

	  // Images with an alpha model are redrawn onto a new bitmap of the same size in a fixed pixel
	  // format; others are deep-cloned as the destination.
	  if (AbstractImage.hasAlphaModel(paramRasterImage.getEncodingType())) {
		  localGraphics = PdfGraphics.wrapCanvas(destination = new BitmapImage(paramRasterImage.getWidth(), paramRasterImage.getHeight(), 2498570));
		  localGraphics.drawImageAt(paramRasterImage, new IntPoint(0, 0));
	  } 
	  else {
		  destination = (BitmapImage)paramRasterImage.deepClone();
	  }
	  int i = paramRasterImage.getWidth();
	  int j = paramRasterImage.getHeight();
	  // Channels are copied out first, so each output pixel comes from source values only, never
	  // from already smoothed ones.
	  int[][][] arrayOfInt = new int[i][j][4];
	  for (int k = 0; k < i; k++) {
		  for (int m = 0; m < j; m++) {
			  ArgbColor dc = paramRasterImage.getPixelColor(k, m);
			  arrayOfInt[k][m][0] = dc.getRed() & 0xFF;
			  arrayOfInt[k][m][1] = dc.getGreen() & 0xFF;
			  arrayOfInt[k][m][2] = dc.getBlue() & 0xFF;
			  arrayOfInt[k][m][3] = (dc.getAlpha() & 0xFF);
		  }
	  }
	  // each channel becomes the mean of the pixel and the average of it and its four neighbours
	  for (int k = 0; k < i; k++) {
		  for (int m = 0; m < j; m++) {
			  int n = 0;
			  int i1 = 0;
			  int i2 = 0;
			  int i3 = 0;
			  i1 += arrayOfInt[k][m][0];
			  i2 += arrayOfInt[k][m][1];
			  i3 += arrayOfInt[k][m][2];
			  n += arrayOfInt[k][m][3];
			  // Neighbour indices clamp at the edges, so a border pixel counts itself again in
			  // place of each missing neighbour.
			  int i4 = Math.max(0, k - 1);
			  int i5 = Math.min(i - 1, k + 1);
			  int i6 = Math.max(0, m - 1);
			  int i7 = Math.min(j - 1, m + 1);
			  i1 += arrayOfInt[i4][m][0];
			  i2 += arrayOfInt[i4][m][1];
			  i3 += arrayOfInt[i4][m][2];
			  n += arrayOfInt[i4][m][3];
			  i1 += arrayOfInt[k][i7][0];
			  i2 += arrayOfInt[k][i7][1];
			  i3 += arrayOfInt[k][i7][2];
			  n += arrayOfInt[k][i7][3];
			  i1 += arrayOfInt[k][i6][0];
			  i2 += arrayOfInt[k][i6][1];
			  i3 += arrayOfInt[k][i6][2];
			  n += arrayOfInt[k][i6][3];
			  i1 += arrayOfInt[i5][m][0];
			  i2 += arrayOfInt[i5][m][1];
			  i3 += arrayOfInt[i5][m][2];
			  n += arrayOfInt[i5][m][3];
			  i1 /= 5;
			  i2 /= 5;
			  i3 /= 5;
			  n /= 5;
			  // Example: a value of 200 with neighbours 100, 100, 100, 100 gives 600/5 = 120, then
			  // (120 + 200)/2 = 160; both divisions truncate.
			  i1 = (i1 + arrayOfInt[k][m][0]) / 2;
			  i2 = (i2 + arrayOfInt[k][m][1]) / 2;
			  i3 = (i3 + arrayOfInt[k][m][2]) / 2;
			  n = (n + arrayOfInt[k][m][3]) / 2;
			  destination.setPixel(k, m, ArgbColor.of(i1, i2, i3, n));
		  }
	  }
	  return destination;
  }

  public static float round(double paramDouble)
  {
    return roundTo(paramDouble, 8);
  }

  public static float roundTo(double paramDouble, int paramInt)
  {
    double d = paramDouble;

    // Rounds to the given decimals only for 1 to 8 digits and magnitudes below 1e7, which keeps
    // the scaled product under 1e15 where doubles hold whole numbers exactly. Otherwise the value
    // is only cast to float. roundTo(1.23456, 2) gives 1.23.
    if ((paramInt > 0) && (paramInt <= 8) && (Math.abs(paramDouble) < 10000000.0D))
    {
      double l = (long)Math.pow(10.0D, paramInt);
      d = Math.round(d * l) / l;
    }

    return (float)d;
  }

  public static float scale(float paramFloat1, float paramFloat2, float paramFloat3)
  {
    // Multiplies by the third argument over the second; scale(10, 96, 72) gives 7.5.
    return paramFloat1 * paramFloat3 / paramFloat2;
  }

  public static FloatSize scaleSize(FloatSize paramSizeF, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
  {
    // Width uses the first and third factors, height the second and fourth.
    return new FloatSize(scale(paramSizeF.getWidth(), paramFloat1, paramFloat3), scale(paramSizeF.getHeight(), paramFloat2, paramFloat4));
  }

  public static AffineTransform scaleTransform(AffineTransform paramAffineTransform, int paramInt, float paramFloat)
  {
    AffineTransform localAffineTransform = null;

    // Unit 1, and factors within Float.MIN_VALUE of 1, leave the transform as given; a code
    // outside 0 to 6 throws ArrayIndexOutOfBoundsException.
    if (paramInt != 1)
    {
      double d = paramFloat * UNIT_FACTORS[paramInt];

      if (Math.abs(d - 1.0D) > 1.401298464324817E-045D) {
        localAffineTransform = AffineTransform.getScaleInstance(d, d);
      }
    }

    if (localAffineTransform != null)
    {
      // concatenate applies the given transform first and the new scale after it; the given
      // transform itself is not modified.
      localAffineTransform.concatenate(paramAffineTransform);
      return localAffineTransform;
    }

    return paramAffineTransform;
  }

  /** English metric units in an inch (Office drawings measure lengths in EMUs). */
  private static final double EMUS_PER_INCH = 914400.0;

  public static double emusToInches(int emus)
  {
    // Example: 457200 EMUs give 0.5 inches.
    return emus / EMUS_PER_INCH;
  }

  public static int inchesToEmus(double inches)
  {
    // Math.round returns a long; beyond about 2348 inches the cast to int wraps.
    return (int) Math.round(inches * EMUS_PER_INCH);
  }

  /** A length in pixels at the resolution (pixels per inch), in inches; 0 at no resolution. */
  public static double pixelsToInches(int pixels, double resolution)
  {
    return resolution == 0 ? 0 : pixels / resolution;
  }

  /** A length in pixels at the resolution (pixels per inch), in whole points; 0 at no resolution. */
  public static int pixelsToPoints(int pixels, double resolution)
  {
    // Example: 96 pixels at 96 per inch give 72 points.
    return resolution == 0 ? 0 : (int) Math.round(pixels * 72.0 / resolution);
  }

  public static float toPoints(int paramInt1, int paramInt2, float paramFloat)
  {
    double d = 0.0D;
    d = 0.0D;
    // Divisors match convert's source step, with the screen DPI read through the cached getter.
    switch (paramInt1)
    {
    case 0:
    case 2:
      d = paramFloat / getCachedHeightFactor();
      break;
    case 1:
      d = paramFloat / getCachedHeightFactor();
      break;
    case 3:
      d = paramFloat / 72.0F;
      break;
    case 4:
      d = paramFloat;
      break;
    case 5:
      d = paramFloat / 300.0F;
      break;
    case 6:
      d = paramFloat / 25.4F;
      break;
    default:

      throw new ArgumentException2(XfaNames.lookup(""));
    }

    // Unlike convert, the destination applies its own factor; toPoints(6, 3, 25.4F) gives 1 * 72 =
    // 72.
    switch (paramInt2)
    {
    case 0:
    case 2:
      d *= getCachedHeightFactor();
      break;
    case 1:
      d *= getCachedHeightFactor();
      break;
    case 3:
      d *= 72.0D;
      break;
    case 4:
      break;
    case 5:
      d *= 300.0D;
      break;
    case 6:
      d *= 25.399999618530273D;
      break;
    default:
      throw new ArgumentException2(LightRigNamesOdd.lookup(""));
    }

    return (float)d;
  }

  static
  {
    // scale factor per unit, relative to the screen resolution
    UNIT_FACTORS[0] = 1.0D;
    // Runs at class load and calls isHeadless; with no display the resolution is 96, giving index
    // 3 = 96/72 ≈ 1.333 and index 5 = 0.32.
    UNIT_FACTORS[1] = 1.0D;
    UNIT_FACTORS[2] = 1.0D;
    UNIT_FACTORS[3] = (getScreenResolution2() / 72.0D);
    UNIT_FACTORS[4] = getScreenResolution2();
    UNIT_FACTORS[5] = (getScreenResolution2() / 300.0D);
    UNIT_FACTORS[6] = (getScreenResolution2() / 25.399999618530273D);
  }

  public static Dimension getScreenSize2()
  {
    if (isHeadless()) {
      // Fallback size when no display is available.
      return new Dimension(800, 600);
    }

    return Toolkit.getDefaultToolkit().getScreenSize();
  }

  public static int getScreenResolution2()
  {
    if (isHeadless()) {
      return 96;
    }

    return Toolkit.getDefaultToolkit().getScreenResolution();
  }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorChars(String s) {
        return "";
    }
}
