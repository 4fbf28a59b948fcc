/*
 * Computes upper and lower error-bar values for each point of a chart series. The series must be
 * attached with setDataSeries, and type, mode, axis index and base value set, before
 * getPrimaryPoints or getSecondaryPoints is first called. That first call runs computeLayout once
 * and caches both results, so later setter calls don't refresh them. computeLayout picks the
 * source values by axis index and derives the error amount with computeError, or per point for
 * type 2. It writes upper values into the secondary collection and lower values into the primary
 * one.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

public class ErrorBarSeries
{
  /**
   * Cached mean of the source values, built on first use by getAveragePoint and never recomputed.
   */
  private AbstractTextItem averagePoint;
  private PageCollection primaryPoints;
  private PageCollection secondaryPoints;
  private ChartSeries dataSeries;
  private BrushHandle errorBars;
  private boolean visible;
  private int mode;
  /**
   * Defaults to 1, so unless it is set to 0 the values come from the series' bubble sizes rather
   * than its values.
   */
  private int axisIndex = 1;
  private double baseValue;
  private int type;
  /**
   * For type 0 these caller-filled entries are added to the matching point's upper value, while
   * shiftedPoints entries are subtracted from its lower value; a missing entry counts as 0.
   */
  private PageCollection baselinePoints;
  private PageCollection shiftedPoints;

  public boolean isVisible()
  {
    return this.visible;
  }

  public PageCollection getPrimaryPoints()
  {
    if (this.primaryPoints == null) {
      computeLayout();
    }
    return this.primaryPoints;
  }

  public void setMode(int value)
  {
    this.mode = value;
  }

  public void setAxisIndex(int value)
  {
    this.axisIndex = value;
  }

  /**
   * Divides the scaled standard deviation by the square root of the full point count. For values
   * 2, 4 and 6 with a base value of 0, that gives 1.633 / 1.732 = 0.943.
   */
  private static float computeStandardError(PageCollection source, AbstractTextItem average, float value)
  {
    int count = source.getPageTree().getCount();
    return (float)(computeStdDev(source, average, value) / Math.sqrt(count));
  }

  /**
   * Treats percent as a percentage of the point's value: a point of 50 with percent 10 gives 5,
   * and a missing point gives 0.
   */
  private static float toErrorValue(AbstractTextItem point, float percent)
  {
    if (point == null) {
      return 0.0F;
    }
    return point.getWidth() * percent / 100.0F;
  }

  public PageCollection getShiftedPoints()
  {
    if (this.shiftedPoints == null) {
      this.shiftedPoints = new PageCollection();
    }
    return this.shiftedPoints;
  }

  /**
   * Divides the sum of non-null values by the full count, so null entries pull the mean toward
   * zero; an empty source gives 0/0, which is NaN for floats.
   */
  private static AbstractTextItem computeAverage(PageCollection source)
  {
    float sum = 0.0F;
    for (int index = 0; index < source.getPageTree().getCount(); index++)
    {
      AbstractTextItem point = source.getPage(index);
      if (point != null) {
        sum += point.getWidth();
      }
    }
    return new TextColumn(0, sum / source.getPageTree().getCount(), source.getPageTree().getFormatCode());
  }

  public PageCollection getSecondaryPoints()
  {
    if (this.secondaryPoints == null) {
      computeLayout();
    }
    return this.secondaryPoints;
  }

  public void setVisible(boolean value)
  {
    this.visible = value;
  }

  public BrushHandle getErrorBars()
  {
    if (this.errorBars == null) {
      this.errorBars = new BrushHandle();
    }
    return this.errorBars;
  }

  /**
   * Type 1 uses the base value itself, and types 3 and 4 derive the amount from the spread of the
   * source. Types 0 and 2 return 0 here because computeLayout works out their amounts per point.
   */
  private float computeError(PageCollection source)
  {
    float error = 0.0F;
    switch (getType())
    {
    case 1:
      error = (float)getBaseValue();
      break;
    case 2:
      break;
    case 3:
      error = computeStdDev(source, getAveragePoint(), (float)getBaseValue());
      break;
    case 4:
      error = computeStandardError(source, getAveragePoint(), (float)getBaseValue());
    }

    return error;
  }

  public double getBaseValue()
  {
    return this.baseValue;
  }

  public boolean isRangeMode()
  {
    return (getMode() == 0) || (getMode() == 1);
  }

  public void setType(int value)
  {
    this.type = value;
  }

  /**
   * Population standard deviation. For 2, 4 and 6 around an average of 4, the squares sum to 8,
   * and the root of 8 / 3 is 1.633; that is multiplied by value unless value is zero, so a value
   * of 2 gives 3.266.
   */
  private static float computeStdDev(PageCollection source, AbstractTextItem average, float value)
  {
    int count = source.getPageTree().getCount();
    float sumOfSquares = 0.0F;

    for (int index = 0; index < count; index++)
    {
      AbstractTextItem point = source.getPage(index);
      if (point != null) {
        sumOfSquares += (float)Math.pow(point.getWidth() - average.getWidth(), 2.0D);
      }
    }
    float deviation = (float)Math.sqrt(sumOfSquares / count);
    return deviation * (MathUtil3.isZero(value) ? 1.0F : value);
  }

  public AbstractTextItem getAveragePoint()
  {
    if (this.averagePoint == null) {
      this.averagePoint = computeAverage(getAxisIndex() == 0 ? this.dataSeries.getValues() : this.dataSeries.getBubbleSizes());
    }
    return this.averagePoint;
  }

  public boolean hasValidMode()
  {
    return (getMode() == 0) || (getMode() == 2);
  }

  public int getMode()
  {
    return this.mode;
  }

  public void setBaseValue(double value)
  {
    this.baseValue = value;
  }

  public int getAxisIndex()
  {
    return this.axisIndex;
  }

  private boolean isPrimaryAxis()
  {
    // Reads chart property 11 as an Integer; when it equals 1, computeLayout divides each offset
    // by that point's total from NumberFormatter2.sumSeriesValues.
    return ((Integer)this.dataSeries.getChart().getProperties().get(11)).intValue() == 1;
  }

  public PageCollection getBaselinePoints()
  {
    if (this.baselinePoints == null) {
      this.baselinePoints = new PageCollection();
    }
    return this.baselinePoints;
  }

  public void setDataSeries(ChartSeries series)
  {
    this.dataSeries = series;
  }

  public boolean isStacked()
  {
    return getType() == 3;
  }

  /**
   * Builds an empty collection that carries the source's point count and format code but none of
   * its points; computeLayout adds the points afterwards.
   */
  private static PageCollection copyPoints(PageCollection source)
  {
    PageCollection copy = new PageCollection();
    copy.setPageTreeOverride(new PageTreeNode(2, false));
    copy.getPageTree().setPointCount(source.getPageTree().getCount());
    copy.getPageTree().setFormatCode(source.getPageTree().getFormatCode());
    return copy;
  }

  public int getType()
  {
    return this.type;
  }

  private void computeLayout()
  {
    PageCollection values = getAxisIndex() == 0 ? this.dataSeries.getValues() : this.dataSeries.getBubbleSizes();

    // Percent errors (type 2) read the series' values on axis 0 and its category values otherwise.
    PageCollection percentSource = getAxisIndex() == 0 ? this.dataSeries.getValues() : this.dataSeries.getCategoryValues();

    float[] totals = NumberFormatter2.sumSeriesValues(this.dataSeries.getChart());
    this.secondaryPoints = copyPoints(values);
    this.primaryPoints = copyPoints(values);
    float error = computeError(values);
    // Null points are skipped, so the outputs hold only present points, each tagged with its
    // source index so that gaps stay in place.
    for (int index = 0; index < values.getPageTree().getCount(); index++)
    {
      AbstractTextItem point = values.getPage(index);
      if (point != null)
      {
        float upper = point.getWidth();
        float lower = point.getWidth();
        switch (getType())
        {
        case 0:
          AbstractTextItem baselinePoint = getBaselinePoints().getPage(index);
          AbstractTextItem shiftedPoint = getShiftedPoints().getPage(index);
          float baselineValue = baselinePoint == null ? 0.0F : baselinePoint.getWidth();
          float shiftedValue = shiftedPoint == null ? 0.0F : shiftedPoint.getWidth();
          // For example, with property 11 equal to 1, a baseline value of 2 and a total of 40 at
          // this index, upper grows by 0.05.
          upper += (isPrimaryAxis() ? baselineValue / totals[index] : baselineValue);
          lower -= (isPrimaryAxis() ? shiftedValue / totals[index] : shiftedValue);
          break;
        case 1:
          upper += (isPrimaryAxis() ? error / totals[index] : error);
          lower -= (isPrimaryAxis() ? error / totals[index] : error);
          break;
        case 2:
          error = toErrorValue(percentSource.getPage(index), (float)getBaseValue());

          upper += (isPrimaryAxis() ? error / totals[index] : error);
          lower -= (isPrimaryAxis() ? error / totals[index] : error);
          break;
        // Centres the bar on the series average rather than on the point, so every point gets the
        // same upper and lower values.
        case 3:
          upper = getAveragePoint().getWidth() + error;
          lower = getAveragePoint().getWidth() - error;
          break;
        // Type 4 lands here and adds the standard error to both sides of the point.
        default:
          upper += error;
          lower -= error;
        }

        this.secondaryPoints.getPageTree().add(new TextColumn(point.getIndex(), upper, null));

        this.primaryPoints.getPageTree().add(new TextColumn(point.getIndex(), lower, null));
      }
    }
  }

  /**
   * Works from the last character backwards, so the last character always uses key and the one
   * before it uses alternateKey; an empty string gives an empty result.
   */
  public static String unscramble(String text) {
    int spareKey = 5 << 4 ^ 5;
    int length = text.length();
    char[] chars = new char[length];
    int alternateKey = 5 << 4 ^ 5;
    int index = length - 1;
    int key = (3 ^ 5) << 4 ^ 4 << 1;
    // characters are decoded from the end, alternating between the two keys
    while (index >= 0) {
      chars[index] = (char)(text.charAt(index) ^ key);
      index--;
      if (index < 0) {
        break;
      }
      chars[index] = (char)(text.charAt(index) ^ alternateKey);
      index--;
    }
    return new String(chars);
  }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
