/*
 * Lays out one line of spans. At construction it advances the span iterator to the first FIXED
 * entry, sums the natural widths of the fixed and stretchable items, and collects every span's
 * fill into the segment buffer. setPosition then places the items for an alignment, writing each
 * item's laid-out width and start offset back into the item. getFill gathers the items' bounds
 * into a layout node translated by the left bound that setPosition stored.
 */
package com.spire.pdf.packages;

public class LineLayout implements LayoutLine
{
  private boolean fitToWidth;
  private double lineWidth;
  /**
   * Sum of the natural widths (getMaxX) of STRETCH items, used as the divisor of the justify
   * stretch factor.
   */
  private double stretchTotal;
  /**
   * Sum of the natural widths of FIXED items.
   */
  private double fixedWidth;
  private LinesBuilder linesBuilder;
  private SpanList items;
  /**
   * Holds one fill per entry of spanRange and is returned by getPaint.
   */
  private SegmentBuffer segments;
  private double originOffset;
  private boolean visible;
  private SpanList spanRange;
  private ProfileSource serviceLocator;
  private double leftBound;

  public LineLayout(double lineWidth, SpanList spanRange)
  {
    this(lineWidth, spanRange, null, null);
  }

  public LineLayout(double lineWidth, SpanList spanRange, ProfileSource serviceLocator, LinesBuilder linesBuilder)
  {
    this.segments = new SegmentBuffer();
    this.serviceLocator = serviceLocator;
    this.linesBuilder = linesBuilder;
    this.spanRange = spanRange;
    this.lineWidth = lineWidth;
    // loadItems must run first, because computeWidths walks the items list that loadItems creates.
    loadItems();
    computeWidths();
  }

  public SpanList getSpanRange()
  {
    return this.spanRange;
  }

  public SpanList getItems()
  {
    return this.items;
  }

  @Override
  public SpanSource getPaint()
  {
    return this.segments;
  }

  @Override
  public double getOffsetX()
  {
    return this.originOffset;
  }

  @Override
  public void setMiterLimit(double value)
  {
    this.originOffset = value;
  }

  @Override
  public boolean isFilled()
  {
    return this.fitToWidth;
  }

  @Override
  public void setStroked(boolean value)
  {
    this.fitToWidth = value;
  }

  @Override
  public boolean isStroked()
  {
    return this.visible;
  }

  @Override
  public void setFilled(boolean value)
  {
    this.visible = value;
  }

  @Override
  public double getLineWidth()
  {
    return this.leftBound;
  }

  @Override
  public void setLineWidth(double value)
  {
    this.leftBound = value;
  }

  private void loadItems()
  {
    this.items = this.spanRange.iterator();
    // Advances until the current entry has the FIXED stroke type or the list runs out.
    while (getItems().hasNext())
    {
      if (((ShapeInfo) this.items.current())
        .getStroke() == SpanType.FIXED)
        break;
      this.items.advance(1);
    }
  }

  @Override
  public void setPosition(Alignment alignment, double leftBound, double endX)
  {
    // The left bound is what getLineWidth returns, and getFill uses it as the x translation.
    setLineWidth(leftBound);

    double alignmentBoundsWidth = endX - leftBound;
    double totalWidth = this.stretchTotal + this.fixedWidth;
    // Slack is the bounds width minus the content width. For example, bounds of 100 and content of
    // 60 start CENTER at 20 and RIGHT at 40. Content wider than the bounds gives a negative start.
    switch (alignment)
    {
    case LEFT:
      placeItems(0.0D);
      break;
    case CENTER:
        placeItems((alignmentBoundsWidth - totalWidth) / 2.0D);
        break;
    case RIGHT:
        placeItems(alignmentBoundsWidth - totalWidth);
        break;
    case JUSTIFY:
        distributeJustified(alignmentBoundsWidth);
        break;
    default:
        throw new IllegalArgumentException(Messages.getMessage(""));
    }
  }

  private void computeWidths()
  {
    this.stretchTotal = 0.0D;
    this.fixedWidth = 0.0D;

    // Cleared first so that the buffer ends up with exactly one fill per span.
    this.segments.clear();

    for (int i = 0; i < this.items.size(); i++)
    {
      ShapeInfo item = (ShapeInfo) this.items.get(i);
      switch (item.getStroke())
      {
      case FIXED:
        this.fixedWidth += item.getMaxX();
        break;
      case STRETCH:
        this.stretchTotal += item.getMaxX();
        break;
      // ZERO_WIDTH items add nothing, and any other stroke type throws.
      case ZERO_WIDTH:
        break;
      default:
        throw new IllegalArgumentException();
      }
    }
    // Fills come from every entry of spanRange, not just from items.
    for (int i = 0; i < this.spanRange.size(); i++)
    {
      ShapeInfo source = (ShapeInfo) this.spanRange.get(i);
      this.segments.add(source.getFill());
    }
  }

  private void distributeJustified(double alignmentBoundsWidth)
  {
    // Stretch items are scaled to fill the width the fixed items leave. For example, bounds 100,
    // fixed 40 and stretch total 30 give a factor of 2, so a STRETCH item of natural width 10 gets
    // 20.
    double stretch = (alignmentBoundsWidth - this.fixedWidth) / this.stretchTotal;
    double offsetFrom = 0.0D;
    for (int i = 0; i < this.items.size(); i++)
    {
      ShapeInfo item = (ShapeInfo) this.items.get(i);

      // The laid-out width goes to setMinX and the running start offset, beginning at zero, goes
      // to setMinY.
      item.setMinX(item.getStroke() == SpanType.STRETCH ? item
        .getMaxX() * stretch : item.getMaxX());

      item.setMinY(offsetFrom);
      offsetFrom += item.getMinX();
    }
  }

  private void distributeStretch()
  {
    double stretch = (this.lineWidth - this.fixedWidth) / this.stretchTotal;
    double offsetFrom = 0.0D;
    for (int i = 0; i < this.items.size(); i++)
    {
      ShapeInfo item = (ShapeInfo) this.items.get(i);
      item.setMinX(item.getStroke() == SpanType.STRETCH ? item
        .getMaxX() * stretch : item.getMaxX());

      item.setMinY(offsetFrom);
      offsetFrom += item.getMinX();
    }
  }

  /**
   * Each item keeps its natural width and starts where the previous one ended, beginning at
   * offset.
   */
  private void placeItems(double offset)
  {
    for (int i = 0; i < this.items.size(); i++)
    {
      ShapeInfo item = (ShapeInfo) this.items.get(i);
      item.setMinY(offset);
      item.setMinX(item.getMaxX());
      offset += item.getMinX();
    }
  }

  @Override
  public ContentNode getFill()
  {
    // One child per item, taken from that item's bounds.
    LayoutNode layouter = new LayoutNode();
    for (int i = 0; i < this.items.size(); i++)
    {
      ShapeInfo item = (ShapeInfo) this.items.get(i);
      layouter.addChild(item.getBounds());
    }
    layouter.setTransform(new LayoutPolicy());

    // The y translation comes from the first line's width of the TextLine2's runs only when three
    // things hold: the line builder is a LayoutSpan, the profile source is a TextLine2, and the
    // offset is zero within 0.005.
    if (((this.linesBuilder instanceof LayoutSpan)) && ((this.serviceLocator instanceof TextLine2)) && ((compareDoubles(getOffsetX(), 0.0D, 0.005D) == 0)))
    {
      float firstLineWidth = (float)VariantConverter.<TextLine2>castTo(this.serviceLocator, TextLine2.class).getRuns().getLines()[0].getWidth();
      // A positive first-line width puts y at that width plus the segment buffer's length;
      // otherwise y keeps the offset.
      if (compareDoubles(firstLineWidth, 0.0D, 0.005D) > 0)
      {
        layouter.getTransform().setTranslation((float)getLineWidth(), firstLineWidth + (float)getPaint().getLength());
      }
      else
      {
        layouter.getTransform().setTranslation((float)getLineWidth(), (float)getOffsetX());
      }
    }
    else
    {
      layouter.getTransform().setTranslation((float)getLineWidth(), (float)getOffsetX());
    }

    return layouter;
  }

  /**
   * Returns 0 when the values differ by less than accuracy, and otherwise 1 or -1 by order. For
   * example, compareDoubles(0.004, 0.0, 0.005) gives 0 and compareDoubles(0.005, 0.0, 0.005) gives
   * 1.
   */
  public static byte compareDoubles(double val1, double val2, double accuracy)
  {
    if (Math.abs(val1 - val2) < accuracy)
      return 0;
    if (val1 > val2) {
      return 1;
    }
    return -1;
  }

  public static byte compareFloats(float val1, float val2, float accuracy)
  {
    if (Math.abs(val1 - val2) < accuracy)
      return 0;
    if (val1 > val2) {
      return 1;
    }
    return -1;
  }
}
