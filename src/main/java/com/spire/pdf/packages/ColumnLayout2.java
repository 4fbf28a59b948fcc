/*
 * Lays out a chart data table. It has a header row with one cell per column whose value type is
 * not 0, and below it one row per series of every chart, each led by a name-and-marker entry. The
 * constructor measures the font, counts visible columns and builds the rows, setting
 * rowHeaderWidth to the widest entry. layoutAll fills headerCells, headerHeight and height, and
 * createContainer builds the node tree from them, so layoutAll must run first. Each call to
 * layoutAll adds to those fields again.
 */
package com.spire.pdf.packages;

// Hidden-string holder: get is a stand-in that returns the empty string.

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ColumnLayout2
{
  private FloatRect targetRect;
  private Axis xAxis;
  private ChartPlotter plotArea;
  private RenderContext2 context;
  private int columnCount;
  private boolean isInner;
  private SeriesGeometry labelFormat;
  private float rowHeaderWidth;
  private float fontHeight;
  private float height;
  private float headerHeight = 0.0F;
  private ArrayList headerCells;
  private ArrayList rows = new ArrayList();

  public ColumnLayout2(ChartPlotter plotter, Axis axis, RenderContext2 context, FloatRect area, boolean inner)
  {
    this.headerCells = new ArrayList();
    this.plotArea = plotter;
    this.context = context;
    this.targetRect = area;
    this.isInner = inner;
    this.xAxis = axis;
    this.fontHeight = NumberFormatter2.getTextHeight(getSettings().getFont(), context, false);
    this.labelFormat = (getSettings().hasLabels() ? SeriesGeometry.create(plotter, this.fontHeight, false) : SeriesGeometry.createDefault());
    // Counts over the same array getColumns returns, so columnCount matches the cells layoutCells
    // places.
    this.columnCount = countVisibleColumns(axis.getLayout().getBounds());
    createRows();
  }

  public void layoutAll(float innerMargin, float outerMargin)
  {
    float columnWidth = computeColumnWidth(innerMargin, outerMargin);
    layoutHeaders(columnWidth);
    layoutRows(columnWidth);
  }

  public LayoutNode createContainer(float innerMargin, float outerMargin)
  {
    float columnWidth = computeColumnWidth(innerMargin, outerMargin);

    LayoutNode container = new LayoutNode();
    placeColumns(columnWidth, container);
    addSeriesCells(columnWidth, container);
    return container;
  }

  public float getHeight()
  {
    return this.height;
  }

  public float getColumnOffset()
  {
    return this.rowHeaderWidth;
  }

  public ErrorMessages32 createColumnView(float columnWidth, AbstractTextItem value)
  {
    if (value == null)
      return ErrorMessages32.empty();
    return ErrorMessages32.layoutText(NumberFormatter2.fromText(formatValue(columnWidth, value)), getSettings().getFont(), getSettings().getOutlinePen(),
        this.context.getChartSpace().getTextProperties().getTextProperties(),
        this.context.getChartSpace().getTextProperties().getParagraphStyle(), columnWidth, this.context,
        this.context.getStyles().getResources(), false);
  }

  // Numeric values are re-formatted with fewer decimals until they fit into the column.
  private String formatValue(float columnWidth, AbstractTextItem value)
  {
    String text = value.getText();
    TextColumn numericItem;
    // Only type-2 values with a format code are shortened; other text is kept even if too wide.
    if (value.getValueType() == 2 && !StringHelper.isNullOrEmpty((numericItem = (TextColumn)value).getFormatCode()))
    {
      int decimals = 9;
      float textWidth = NumberFormatter2.measureText(text, getSettings().getFont(), this.context, false);
      // The first check measures the original text. Each pass then formats with one decimal fewer,
      // from 9 down to 0, so if even 0 decimals is too wide the 0-decimal text is returned.
      while (textWidth > columnWidth && decimals >= 0)
      {
        text = NumberTextFormatter.format(numericItem.getValue(), decimals);
        decimals--;
        textWidth = NumberFormatter2.measureText(text, getSettings().getFont(), this.context, false);
      }
    }
    return text;
  }

  private float getCellPadding()
  {
    // A 12-unit font gives 3 units of padding above and below each cell's content.
    return this.fontHeight / 4.0F;
  }

  private float getContentHeight()
  {
    return this.headerHeight + 2.0F * getCellPadding();
  }

  private DataTableOptions getSettings()
  {
    return this.plotArea.getDataTable();
  }

  private void placeColumns(float columnWidth, LayoutNode parent)
  {
    // Header cells start after the row-header column, each centred in its column width and in
    // headerHeight.
    float x = this.rowHeaderWidth;
    LayoutNode group = new LayoutNode();
    Iterator localIterator = this.headerCells.iterator();
    while (localIterator.hasNext())
    {
      ErrorMessages32 column = (ErrorMessages32)localIterator.next();
      float offsetX = (columnWidth - column.getBounds().getWidth()) / 2.0F;
      float offsetY = (this.headerHeight - column.getBounds().getHeight()) / 2.0F;
      column.getNode().getTransform().translate(x + offsetX, offsetY);
      group.addChild(column.getNode());

      x += columnWidth;
    }

    layoutCells(columnWidth, this.headerHeight, 0, group);
    parent.addChild(group);
  }

  private void layoutCells(float columnWidth, float contentHeight, int rowIndex, LayoutNode parent)
  {
    int columnIndex = 0;
    float x = this.rowHeaderWidth;
    int i = 0;
    // Type-0 columns are skipped without moving x or columnIndex, so the cells stay side by side
    // and the last visible one gets columnCount - 1.
    while (i < getColumns().length)
    {
      if (getColumns()[i].getValueType() != 0)
      {
        // Adding padding above and below gives the same height that layoutHeaders or layoutRows
        // added for this row.
        FloatRect bounds = new FloatRect(x, 0.0F, columnWidth, contentHeight + 2.0F * getCellPadding());
        addCellBorders(bounds, rowIndex, columnIndex, this.columnCount, parent);
        x += columnWidth;
        columnIndex++;
      }

      i++;
    }
  }

  private void addCellBorders(FloatRect area, int rowIdx, int colIdx, int totalCols, LayoutNode parent)
  {
    // Left edges are drawn with outer borders on the first column and with inner borders
    // elsewhere, so each inner line appears once, as the next cell's left edge. Right and bottom
    // edges appear only on the last column or row, with outer borders.
    boolean top = rowIdx == 0;
    boolean bottom = rowIdx == this.rows.size() - 1;
    boolean left = colIdx == 0;
    boolean right = colIdx == totalCols - 1;
    boolean drawLeft = (this.getSettings().showOuterBorders() && left) || (this.getSettings().showInnerBorders() && !left);
    boolean drawRight = (this.getSettings().showOuterBorders() && right);
    boolean drawTop = (this.getSettings().showOuterBorders() && top) || (this.getSettings().showHeaderBorder() && !top);
    boolean drawBottom = (this.getSettings().showOuterBorders() && bottom);
    if (drawLeft)
      addBorderLine(new FloatPoint(area.getMinX(), area.getMaxY()), new FloatPoint(area.getMinX(), area.getMinY()), parent);
    if (drawRight)
      addBorderLine(new FloatPoint(area.getMaxX(), area.getMaxY()), new FloatPoint(area.getMaxX(), area.getMinY()), parent);
    if (drawTop)
      addBorderLine(new FloatPoint(area.getMinX(), area.getMinY()), new FloatPoint(area.getMaxX(), area.getMinY()), parent);
    if (drawBottom)
      addBorderLine(new FloatPoint(area.getMinX(), area.getMaxY()), new FloatPoint(area.getMaxX(), area.getMaxY()), parent);
  }

  private void addBorderLine(FloatPoint start, FloatPoint end, LayoutNode parent)
  {
    BorderLine line = BorderLine.createLine(start, end);
    line.setPen(NumberFormatter2.resolveOutlinePen(getSettings().getOutlinePen(), this.context.getStyles().getColorSpaces(), 0));
    parent.addChild(line);
  }

  private void layoutHeaders(float columnWidth)
  {
    int i = 0;
    while (i < getColumns().length)
    {
      // When isEmpty2 is true the columns are taken in reverse order; the same flag goes to each
      // row's addColumns so row cells line up with the headers.
      AbstractTextItem value = this.xAxis.isEmpty2() ? getColumns()[(getColumns().length - i - 1)] : getColumns()[i];
      if (value.getValueType() != 0)
      {
        ErrorMessages32 layout = createColumnView(columnWidth, value);
        msArrayList.add(this.headerCells, layout);
        this.headerHeight = Math.max(layout.getBounds().getHeight(), this.headerHeight);
      }

      i++;
    }

    this.height += getContentHeight();
  }

  private void layoutRows(float columnWidth)
  {
    Iterator localIterator = this.rows.iterator();
    while (localIterator.hasNext())
    {
      TableColumnLayout row = (TableColumnLayout)localIterator.next();
      row.addColumns(columnWidth, getColumns(), this.xAxis.isEmpty2());
      // Each row adds getTitleWidth plus top and bottom padding, the same step addSeriesCells uses
      // to stack rows.
      this.height += row.getTitleWidth() + 2.0F * getCellPadding();
    }
  }

  private void createRows() {
    // Entries get a third of the chart height, or the target area's left edge for an inner table.
    float protectionBarWidth = this.context.getChartSize().getHeight() / 3.0F;
    if (this.isInner)
      protectionBarWidth = this.targetRect.getMinX();
    int layoutIndex = 0;
    Iterator localIterator = this.plotArea.getCharts().iterator();
    while (localIterator.hasNext())
    {
      Chart chart = (Chart)localIterator.next();
      Iterator localIterator1 = chart.getSeries().iterator();
      while (localIterator1.hasNext())
      {
        ChartSeries series = (ChartSeries)localIterator1.next();
        ContentNode markerShape = getSettings().hasLabels() ? SeriesMarkerFactory.createSeriesMarkers(chart, series, this.labelFormat, this.context) : null;
        ListEntryBox row = ListEntryBox.createEntry(series.getName(), getSettings().getFont(), new BrushHandle(), this.labelFormat, markerShape, this.fontHeight, protectionBarWidth, this.context);
        // layoutIndex keeps counting across charts, so indices run 0 to rows.size() - 1 over all
        // series; addCellBorders uses this to spot the last row.
        msArrayList.add(this.rows, new TableColumnLayout(this, series, row, layoutIndex++));
        this.rowHeaderWidth = Math.max(this.rowHeaderWidth, row.getSize().getWidth());
      }
    }
  }

  private static int countVisibleColumns(AbstractTextItem[] columns)
  {
    int count = 0;
    for (int i = 0; i < columns.length; i++)
    {
      if (columns[i].getValueType() != 0)
      {
        count++;
      }
    }
    return count;
  }

  private AbstractTextItem[] getColumns() {
    return this.xAxis.getLayout().getBounds();
  }

  private float computeColumnWidth(float innerMargin, float outerMargin)
  {
    float usableWidth = this.targetRect.getWidth();

    // With isInner false the left margin widens to fit the row headers. For example, width 400,
    // margins 10 and 20, row headers 80 wide and 3 columns give (400 - 100) / 3 = 100. With no
    // visible columns the float division gives infinity or NaN instead of throwing.
    if (!this.isInner)
      innerMargin = Math.max(innerMargin, this.rowHeaderWidth);
    usableWidth -= (innerMargin + outerMargin);

    return usableWidth / this.columnCount;
  }

  private void addSeriesCells(float columnWidth, LayoutNode parent)
  {
    float y = getContentHeight();

    Iterator localIterator = this.rows.iterator();
    while (localIterator.hasNext())
    {
      TableColumnLayout row = (TableColumnLayout)localIterator.next();
      LayoutNode child = row.layoutColumns(columnWidth, this.rowHeaderWidth);
      FloatRect bounds = new FloatRect(0.0F, 0.0F, this.rowHeaderWidth, row.getTitleWidth() + 2.0F * getCellPadding());
      // The row-header cell counts as a lone column, so outer borders give it both left and right
      // edges.
      addCellBorders(bounds, row.getIndex(), 0, 1, child);
      layoutCells(columnWidth, row.getTitleWidth(), row.getIndex(), child);
      child.setTransform(new LayoutPolicy());
      child.getTransform().translate(0.0F, y);
      parent.addChild(child);

      y += row.getTitleWidth() + 2.0F * getCellPadding();
    }
  }

  public static String xorDecode(String enc)
  {
    int len = enc.length();
    char[] data = new char[len];
    int idx = len - 1;
    // Walks from the last char back to the first, XORing chars alternately with key2b and key1b,
    // key2b first.
    int key1b = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
    int key2b = 4 << 3;
    while (idx >= 0) {
      data[idx] = ((char)(enc.charAt(idx--) ^ key2b));
      if (idx < 0) break;
      data[idx] = ((char)(enc.charAt(idx--) ^ key1b));
    }

    return new String(data);
  }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }
}
