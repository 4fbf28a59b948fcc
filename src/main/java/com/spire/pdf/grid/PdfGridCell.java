/*
 * Models one cell of a PDF table grid: it holds a value (a plain string, a nested PdfGrid or
 * RichText), measures its own width and height on demand, and draws itself onto a PdfCanvas.
 * Drawing goes through drawContent in order: cells covered by a merge are skipped, adjustBounds
 * widens the rectangle for spans and cell spacing, drawBackground fills it, getContentBounds
 * insets it by padding, the value is rendered by type, and drawBorders finishes on top. Font, text
 * brush, text pen and background brush are resolved by falling back from the cell style to the row
 * style to the grid style. Nearly every path goes through getRow(), so the owning row must be set
 * before spans are set or the cell is measured or drawn.
 */
package com.spire.pdf.grid;

import com.spire.pdf.packages.ResourceStrings;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.graphics.PdfBitmap;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutType;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfStringLayoutResult;
import com.spire.pdf.graphics.PdfStringLayouter;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfUnitConvertor;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.packages.ImageLayout;
import com.spire.pdf.packages.RichText;
import com.spire.pdf.packages.FloatDimension;
import com.spire.pdf.packages.ArrayFiller;
import com.spire.pdf.packages.LayoutParameters;
import com.spire.pdf.packages.Brush7;
import com.spire.pdf.packages.BitmapImage;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.PdfSize;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.MathExtensions;
import com.spire.pdf.packages.GridLayouter;
import com.spire.pdf.packages.PdfException;
import com.spire.pdf.packages.ByteBuffer2;
import com.spire.pdf.packages.Rect;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.TypeCode;
import com.spire.pdf.packages.TextPart;
import com.spire.pdf.tables.PdfBorderOverlapStyle;

import java.awt.geom.Rectangle2D;
import java.util.Iterator;

public class PdfGridCell
{
  /**
   * Number of grid rows this cell covers downward; starts at 1 and is only raised, never lowered,
   * by setRowSpan.
   */
  private int rowSpan;
  
  private int columnSpan;
  
  /**
   * -3.4028235E+38F is the negative of Float.MAX_VALUE and marks "not measured yet"; getWidth
   * replaces it with measureWidth() on first read.
   */
  private float width = -3.4028235E+38F;
  
  /**
   * Same sentinel as width; getHeight fills it from calculateHeight() on first read and caches it.
   */
  private float height = -3.4028235E+38F;
  
  private String text;
  
  private boolean header;
  
  private PdfGridCellStyle style;
  
  /**
   * The value's runtime type selects the drawing and measuring path: PdfGrid is laid out as a
   * nested table, String is drawn as text and RichText is drawn part by part.
   */
  private Object value;
  
  /**
   * Set on cells covered by a horizontal span from a cell to their left; drawContent skips such
   * cells unless horizontal overflow continues into them.
   */
  private boolean cellMergeContinue;
  
  private PdfGridRow row;
  
  /**
   * When false, drawing uses text instead of value, and measuring prefers a non-empty text over
   * the value.
   */
  private boolean useStringValue = true;
  
  private boolean visible;
  
  private PdfStringFormat stringFormat;
  
  /**
   * Controls how the style's background image is placed in drawBackground; it only applies when
   * the image fits inside the cell bounds.
   */
  private ImageLayout imageLayout = ImageLayout.Stretch;
  
  /**
   * Set on cells covered by a vertical span from a cell above; drawContent returns without drawing
   * anything for them.
   */
  private boolean rowMergeContinue;
  
  /**
   * Spans start at 1, and row stays null until a row is given, so span setters and measuring need
   * setRow or the row constructor first.
   */
  public PdfGridCell()
  {
    this.rowSpan = 1;
    this.columnSpan = 1;
  }
  
  public PdfGridCell(PdfGridRow row)
  {
    this();
    this.row = row;
  }
  
  /**
   * Values below 1 throw IllegalArgumentException. A value of exactly 1 stores nothing, so the
   * field keeps its current value. A larger value also flags the owning row as having column
   * spans, which needs a non-null row.
   */
  public void setColumnSpan(int value)
  {
    if (value < 1)
      throw new IllegalArgumentException(ResourceStrings.decode("")); 
    if (value > 1) {
      this.columnSpan = value;
      getRow().setHasColumnSpans(true);
    } 
  }
  
  public int getColumnSpan() {
    return this.columnSpan;
  }
  
  public int getRowSpan() {
    return this.rowSpan;
  }
  
  /**
   * Mirrors setColumnSpan: below 1 throws, 1 stores nothing, and larger values flag the row as
   * having row spans.
   */
  public void setRowSpan(int value)
  {
    if (value < 1)
      throw new IllegalArgumentException(ArrayFiller.unscramble("")); 
    if (value > 1) {
      this.rowSpan = value;
      getRow().setHasRowSpans(true);
    } 
  }
  
  /**
   * The first call measures and caches. Later changes to the value or style are not picked up
   * unless setHeight writes the sentinel back or a new height is set.
   */
  public float getHeight() {
    if (this.height == -3.4028235E+38F)
      this.height = calculateHeight(); 
    return this.height;
  }
  
  public void setHeight(float value) {
    this.height = value;
  }
  
  /**
   * The raw width is cached; only the returned value is rounded to 4 decimal digits.
   */
  public float getWidth() {
    if (this.width == -3.4028235E+38F)
      this.width = measureWidth(); 
    return (float)MathExtensions.roundToDigits(this.width, 4);
  }
  
  public void setWidth(float value) {
    this.width = value;
  }
  
  public String getText() {
    return this.text;
  }
  
  public void setText(String value) {
    this.text = value;
  }
  
  public PdfGridCell getNextCell() {
    return findNextCell();
  }
  
  public PdfGridRow getRow() {
    return this.row;
  }
  
  public void setRow(PdfGridRow value) {
    this.row = value;
  }
  
  /**
   * Looks up this cell's position in its row and returns the one after it, or null for the last
   * cell; for example, with 3 cells and this at index 2, 2 + 1 is not below 3, so the result is
   * null.
   */
  private PdfGridCell findNextCell()
  {
    PdfGridCell cell;
    int index;
    if ((index = this.row.getCells().indexOf(this)) + 1 < this.row.getCells().getCount()) {
      cell = this.row.getCells().get(index + 1);
    } else {
      cell = null;
    }
    return cell;
  }
  
  public Object getValue()
  {
    return this.value;
  }
  
  /**
   * A nested grid must fit inside the cell, so its horizontal overflow is switched off here;
   * drawContent later throws if it is still wider than the cell's content area.
   */
  public void setValue(Object value)
  {
    this.value = value;
    if (this.value instanceof PdfGrid)
      ((PdfGrid)VariantConverter.castTo(this.value, PdfGrid.class)).getStyle().setAllowHorizontalOverflow(false); 
  }
  
  /**
   * Returns the canvas layout result for string and rich-text content, and null when the cell is
   * skipped or holds a nested grid. bounds may be replaced along the way, because adjustBounds,
   * the page clamp and rich-text wrapping all change it before the borders are drawn.
   */
  private PdfStringLayoutResult drawContent(PdfCanvas graphics, FloatRect bounds, boolean cancelSubsequentSpans) throws Exception
  {
    PdfStringLayoutResult result = null;
    
    // Clears both merge flags on the cells after this one, up to index + columnSpan inclusive, and
    // resets the span to 1, so those cells draw their own content instead of being covered.
    if (cancelSubsequentSpans) {
      int index;
      int i = (index = getRow().getCells().indexOf(this)) + 1;
      while (i <= index + this.columnSpan)
      {
        getRow().getCells().get(i).setCellMergeContinue(false);
        getRow().getCells().get(i++).setRowMergeContinue(false);
      } 
      this.columnSpan = 1;
    } 
    
    // Row-merged cells never draw. Column-merged cells draw only when the grid allows horizontal
    // overflow and the cell sits exactly at lastColumnIndex + 1, where overflowing text continues.
    // A lastColumnIndex of 0 always skips, and a negative one falls through and draws.
    if (this.cellMergeContinue || this.rowMergeContinue) {
      if (this.cellMergeContinue)
      {
        if (!getRow().getGrid().getStyle().getAllowHorizontalOverflow()) return result; 
        if (getRow().getLastColumnIndex() > 0) {
          if (getRow().getCells().indexOf(this) != getRow().getLastColumnIndex() + 1) return result; 
        } else if (getRow().getLastColumnIndex() == 0 && 
          this.cellMergeContinue) return result;
      
      } else {
        return result;
      } 
    }
    
    bounds = adjustBounds(bounds);
    
    // Single-element array used to pass the canvas by reference, so a helper could swap it; the
    // local variable is read back afterwards.
    PdfCanvas[] arrayOfPdfCanvas = { graphics };
    
    drawBackground(arrayOfPdfCanvas, bounds);
    graphics = arrayOfPdfCanvas[0];
    PdfPen pen = resolveTextPen();
    PdfBrush brush = resolveTextBrush();
    PdfFontBase font = resolveFont();
    // Content bounds are a copy so that the padding inset below does not shrink the rectangle that
    // the background and borders use.
    FloatRect contentBounds = bounds.Clone();
    // A cell at least as tall as the page's client area is cut down. With cross-page layout its Y
    // offset is subtracted (height 900 at Y 100 becomes 800); otherwise both rectangles are
    // clamped to the client height.
    if (contentBounds.getHeight() >= graphics.getClientSize().getHeight())
    {
      if (getRow().getGrid().getAllowCrossPages()) {
        contentBounds.setHeight(contentBounds.getHeight() - contentBounds.getY());
        bounds.setHeight(bounds.getHeight() - bounds.getY());
      } else {
        contentBounds.setHeight((float)graphics.getClientSize().getHeight());
        bounds.setHeight((float)graphics.getClientSize().getHeight());
      } 
    }
    contentBounds = getContentBounds(contentBounds);
    // The nested grid is marked for relayout, told which cell hosts it, and paginated inside the
    // content bounds against the page's client bounds; when the result's page differs from the
    // parameters' page index, the result is stored on the row for the rows that follow.
    if (this.value instanceof PdfGrid) {
      if (FloatSize.fromDimension(((PdfGrid)VariantConverter.castTo(this.value, PdfGrid.class)).getGridSize()).getWidth() > contentBounds.getSize().getWidth()) {
        throw new PdfException(ArrayFiller.unscramble(""));
      }
      PdfGrid nestedGrid = (PdfGrid)VariantConverter.castTo(this.value, PdfGrid.class);
      nestedGrid.setRelayoutNeeded(true);
      nestedGrid.setCurrentCell(this);
      GridLayouter layouter = new GridLayouter(nestedGrid);
      PdfGridLayoutFormat format;
      (format = new PdfGridLayoutFormat()).setLayout(PdfLayoutType.Paginate);
      LayoutParameters params = new LayoutParameters();
      params.setCanvasBounds(graphics.getClientBounds());
      params.setBounds(FloatRect.toRectangle2D(contentBounds));
      params.setLayoutFormat(format);
      PdfLayoutResult result2 = layouter.layout(params);
      if (params.getPageIndex() != result2.getPage())
        getRow().setLayoutResult(result2);
    } else if (this.value instanceof String || this.text instanceof String) {
      // With useStringValue false, text is drawn regardless of what value holds.
      if (this.useStringValue) {
        
        String resultString = StringHelper.sameOrEqual(this.text, "") ? this.text : (String)this.value;
        graphics.drawString(resultString, font, pen, brush, FloatRect.toRectangle2D(contentBounds), getStringFormat());
      } else {
        graphics.drawString(this.text, font, pen, brush, FloatRect.toRectangle2D(contentBounds), getStringFormat());
      } 
      // The canvas keeps the result of the last drawString, which describes how the string was
      // fitted into the content bounds.
      result = graphics.getLayoutResult();
    } else if (this.value != null && this.value instanceof RichText) {
      boolean newlineFound = false;
      RichText richText = (RichText)VariantConverter.castTo(this.value, RichText.class);
      PdfBrush textBrush = brush;
      float cellx = contentBounds.getX();
      float textHeight = 0.0F;
      TextPart textpart = null;
      float lastpoint = 0.0F;
      List textParts = new List();
      // Split parts containing line breaks into separate parts, each following line starting with '\n'
      for (Iterator iterator = richText.getParts().iterator(); iterator.hasNext();) { TextPart part = (TextPart)iterator.next();
        // Each non-empty piece copies the original part's font, brush and format. Every piece
        // after the first gets a leading \n so the drawing pass starts a new line for it, and
        // empty pieces between consecutive break characters are dropped.
        if (!StringHelper.isEmptyOrNull(part.getText()) && (part
          .getText().contains("\n") || part
          .getText().contains("\r"))) {
          String[] splits = StringHelper.splitByChars(part.getText(), new char[] { '\n', '\r' });
          for (int j = 0; j < splits.length; j++) {
            if (!StringHelper.isEmptyOrNull(splits[j])) {
              textpart = new TextPart();
              if (j == 0 && !StringHelper.isEmptyOrNull(splits[j])) {
                textpart.setText(splits[j]);
              } else {
                textpart.setText(new StringBuilder().insert(0, "\n").append(splits[j]).toString());
              } 
              textpart.setFont(part.getFont());
              textpart.setBrush(part.getBrush());
              textpart.setFormat(part.getFormat());
              textParts.add(textpart);
            } 
          } 
        } else {
          textParts.add(part);
        }  }
      textpart = null;
      // xe is the width already used on the current line and decides when a format-less part must
      // wrap; lastwidth is the measured width of the latest part.
      float xe = 0.0F;
      float lastwidth = 0.0F;
      char[] newlinechars = { '\n', '\r' };
      for (int i = 0; i < textParts.size(); i++) {
        if (!StringHelper.isEmptyOrNull((textpart = (TextPart)textParts.get_Item(i)).getText())) {
          // A non-first part that starts with a break returns x to the cell's left edge and moves
          // y down by the previous part's font height, or by its image height. textHeight grows by
          // that height plus 2 for each line, for use when the bounds are enlarged after wrapping.
          if (i > 0 && (
            textpart.getText().charAt(0) == '\n' || textpart
            .getText().charAt(0) == '\r')) {
            contentBounds.setX(cellx);
            if (!StringHelper.isEmptyOrNull(((TextPart)textParts.get_Item(i - 1)).getText())) {
              contentBounds.setY(contentBounds.getY() + (
                  (TextPart)textParts.get_Item(i - 1)).getFont().getHeight());
              textHeight += ((TextPart)textParts.get_Item(i - 1)).getFont()
                .getHeight() + 2.0F;
            } 
            if (((TextPart)textParts.get_Item(i - 1)).getImage() != null) {
              contentBounds.setY(contentBounds.getY() + 
                  FloatSize.fromDimension(((TextPart)textParts.get_Item(i - 1))
                    .getImageSize()).getHeight());
              textHeight += FloatSize.fromDimension(((TextPart)textParts.get_Item(i - 1))
                  .getImageSize()).getHeight() + 2.0F;
            } 
          } 
          // A part's own brush and font replace the current ones and stay in effect for later
          // parts that have none.
          if (textpart.getBrush() != null)
            textBrush = textpart.getBrush(); 
          if (textpart.getFont() != null)
            font = textpart.getFont(); 
          if (lastpoint != 0.0F) {
            if (lastpoint > font.getHeight())
              contentBounds.setY(contentBounds.getY() + (lastpoint - font
                  .getHeight()) / 2.0F); 
            if (lastpoint < font.getHeight())
              contentBounds.setY(contentBounds.getY() - (font
                  .getHeight() - lastpoint) / 2.0F); 
          } 
          // Width is measured without the break characters, so a leading \n adds nothing to it.
          lastwidth = (float)
            font.measureString(StringHelper.trimChars(textpart.getText(), newlinechars), 
              getStringFormat()).getWidth();
          // Parts without their own format flow inline and wrap by hand. Parts with a format are
          // drawn at the current content bounds and leave x unchanged.
          if (textpart.getFormat() == null) {
            if (textpart.getText().charAt(0) != '\n' && textpart
              .getText().charAt(0) != '\r') {
              // For example, content width 100, with 60 already used and a 30-wide part, gives 90,
              // so the part is drawn whole and x advances by 30; a 50-wide part would give 110 and
              // go to the character-by-character wrap.
              if ((xe += lastwidth) < contentBounds.getWidth()) {
                graphics.drawString(StringHelper.trimChars(textpart
                      .getText(), newlinechars), font, pen, textBrush, 
                    FloatRect.toRectangle2D(contentBounds), getStringFormat());
                contentBounds.setX(contentBounds.getX() + lastwidth);
              } else {
                // Wrap the text character by character when it no longer fits on the current line
                newlineFound = true;
                String text = StringHelper.trimChars(textpart.getText(), newlinechars);
                String linetext = "";
                float lineWidth = 0.0F;
                int index = 0;
                float calwid = 0.0F;
                // The first character is not a break here, so the trimmed text is non-empty and
                // the do-while always has a character to read. Character widths are summed until x
                // + lineWidth passes the right edge at cellx + width. Then the collected line is
                // drawn, the next line starts at cellx one font height lower, and the overflowing
                // character begins the new line's width. For example, with cellx 10, width 100, x
                // 80 and 8-wide characters, the fourth character gives 112 > 110, so three
                // characters are drawn.
                do {
                  calwid = font.getCharWidth(text
                      .charAt(index), getStringFormat());
                  lineWidth += calwid;
                  if (contentBounds.getX() + lineWidth > contentBounds.getWidth() + cellx) {
                    graphics.drawString(linetext, font, pen, textBrush, 
                        FloatRect.toRectangle2D(contentBounds), getStringFormat());
                    lineWidth = calwid;
                    contentBounds.setX(cellx);
                    contentBounds.setY(contentBounds.getY() + font.getHeight());
                    textHeight += font.getHeight() + 2.0F;
                    // Each wrapped line resets the outer bounds height to the accumulated
                    // textHeight, so the borders drawn later enclose the wrapped text.
                    bounds = new FloatRect(bounds.getX(), bounds.getY(), bounds
                        .getWidth(), textHeight);
                    xe = 0.0F;
                    linetext = "";
                  } 
                  linetext = StringHelper.appendChar(linetext, text.charAt(index++));
                } while (index < text.length());
                graphics.drawString(linetext, font, pen, textBrush, FloatRect.toRectangle2D(contentBounds), getStringFormat());
                // The tail of the wrapped text becomes the used width of the new current line.
                xe = lineWidth;
                contentBounds.setX(contentBounds.getX() + 
                    lineWidth);
              } 
            } else {
              // Parts beginning with a break are drawn at the new line's start without a fit check
              // and without moving x.
              graphics.drawString(StringHelper.trimChars(textpart
                    .getText(), newlinechars), font, pen, textBrush, 
                  FloatRect.toRectangle2D(contentBounds), getStringFormat());
            } 
          } else {
            // Left, center, right and justify each draw with the part's own format, so the canvas
            // aligns the text within the remaining content bounds; any other alignment draws
            // nothing.
            if (textpart.getFormat().getAlignment() == 
              PdfTextAlignment.Left) {
              graphics.drawString(StringHelper.trimChars(textpart
                    .getText(), newlinechars), font, pen, textBrush, 
                  FloatRect.toRectangle2D(contentBounds), 
                  textpart.getFormat());
            } else if (textpart.getFormat().getAlignment() == 
              PdfTextAlignment.Center) {
              graphics.drawString(StringHelper.trimChars(textpart
                    .getText(), newlinechars), font, pen, textBrush, 
                  FloatRect.toRectangle2D(contentBounds), 
                  textpart.getFormat());
            } else if (textpart.getFormat().getAlignment() == PdfTextAlignment.Right) {
              graphics
                .drawString(
                  StringHelper.trimChars(
                    textpart.getText(), 
                    newlinechars), 
                  font, pen, textBrush, 
                  FloatRect.toRectangle2D(contentBounds), 
                  textpart.getFormat());
            } else if (textpart.getFormat().getAlignment() == PdfTextAlignment.Justify) {
              graphics
                .drawString(
                  StringHelper.trimChars(
                    textpart.getText(), 
                    newlinechars), 
                  font, pen, textBrush, 
                  FloatRect.toRectangle2D(contentBounds), 
                  textpart.getFormat());
            } 
          } 
        } else if (textpart.getImage() != null) {
          // An image part flagged as starting a new line moves to the left edge and below the
          // previous part, the same way a text part does.
          if (textpart.isNewLine() && i > 0) {
            contentBounds.setX(cellx);
            if (!StringHelper.isEmptyOrNull(((TextPart)textParts.get_Item(i - 1)).getText())) {
              contentBounds.setY(contentBounds.getY() + (
                  (TextPart)textParts.get_Item(i - 1)).getFont().getHeight());
            }
            if (((TextPart)textParts.get_Item(i - 1)).getImage() != null) {
              contentBounds.setY(contentBounds.getY() + 
                  FloatSize.fromDimension(((TextPart)textParts.get_Item(i - 1))
                    .getImageSize()).getHeight());
            }
          } 
          // Horizontal placement comes from the cell's string format when the part has none,
          // otherwise from the part's format. Center shifts x by half the free width minus 1, and
          // right shifts it by the free width minus 1; for example, width 100 and a 40-wide image
          // give shifts of 29 and 59.
          if (textpart.getFormat() == null) {
            if (getStringFormat().getAlignment() == 
              PdfTextAlignment.Center) {
              contentBounds
                .setX(contentBounds.getX() + ((
                  contentBounds.getWidth() - 
                  FloatSize.fromDimension(textpart
                    .getImageSize()).getWidth()) / 
                  2.0F - 
                  1.0F));
            } 
            if (getStringFormat().getAlignment() == 
              PdfTextAlignment.Right)
              contentBounds
                .setX(contentBounds.getX() + (
                  contentBounds.getWidth() - 
                  FloatSize.fromDimension(textpart
                    .getImageSize()).getWidth() - 
                  1.0F));
          } else {
            if (textpart.getFormat().getAlignment() == 
              PdfTextAlignment.Left) {
              // left-aligned images stay at the current position
            } else if (textpart.getFormat().getAlignment() == 
              PdfTextAlignment.Center) {
              contentBounds
                .setX(contentBounds.getX() + ((
                  contentBounds.getWidth() - 
                  FloatSize.fromDimension(textpart
                    .getImageSize()).getWidth()) / 
                  2.0F - 
                  1.0F));
            } else if (textpart.getFormat().getAlignment() == 
              PdfTextAlignment.Right) {
              contentBounds
                .setX(contentBounds.getX() + (
                  contentBounds.getWidth() - 
                  FloatSize.fromDimension(textpart
                    .getImageSize()).getWidth() - 
                  1.0F));
            } else if (textpart.getFormat().getAlignment() == 
              PdfTextAlignment.Justify);
          } 
          FloatRect imageBounds;

          // The part's explicit image size is used when its height is non-zero and the image has a
          // width; otherwise the image's own pixel width and height are used.
          if (FloatSize.fromDimension(textpart.getImageSize()).getHeight() != 0.0F && textpart
            .getImage().getWidth() != 0) {
            imageBounds = new FloatRect(contentBounds.getX(), contentBounds.getY(), FloatSize.fromDimension(textpart.getImageSize()).getWidth(), FloatSize.fromDimension(textpart.getImageSize()).getHeight());

          } else {
            imageBounds = new FloatRect(contentBounds.getX(), contentBounds.getY(), textpart
                .getImage().getWidth(), textpart.getImage().getHeight());
          } 
          graphics
            .drawImage(textpart.getImage(), 
              FloatRect.toRectangle2D(imageBounds));
          // x advances past the image so that following parts continue to its right.
          contentBounds.setX(contentBounds.getX() + imageBounds.getWidth());
        } 
      } 
      // If any wrap happened, the last line's height plus 2 is added and the bounds height is
      // reset, so the border box covers every wrapped line.
      if (newlineFound) {
        textHeight += font.getHeight() + 2.0F;
        bounds = new FloatRect(bounds.getX(), bounds.getY(), bounds
            .getWidth(), textHeight);
      } 
      result = graphics.getLayoutResult();
    } 
    // Borders are drawn last, on top of the background and content, using the possibly enlarged
    // bounds.
    if (getStyle().getBorders() != null) {
      
      arrayOfPdfCanvas[0] = graphics;
      drawBorders(arrayOfPdfCanvas, FloatRect.toRectangle2D(bounds));
      graphics = arrayOfPdfCanvas[0];
    } 
    return result;
  }
  
  /**
   * Sums the grid column widths from this cell's index across columnSpan columns; for example,
   * index 1 with span 2 and columns 50, 60, 70 gives 130. It needs index + span to stay within the
   * column count.
   */
  private float getSpanWidth()
  {
    float spanWidth = 0.0F;
    int index = getRow().getCells().indexOf(this);
    int spanCount = getColumnSpan();
    int i = 0;
    while (i < spanCount)
    {
      spanWidth += ((PdfGridColumn)getRow().getGrid().getColumns().get(
        index + i++)).getWidth();
    }
    return spanWidth;
  }
  
  /**
   * A string is laid out with no width limit, adds its measured width, and adds twice the left and
   * right border widths; a nested grid contributes its grid width, and other values contribute
   * nothing. Horizontal padding and one cell spacing are then added in every case. For example,
   * text 40, borders 1 and 1, padding 2 and 2, and spacing 1 give 40 + 4 + 4 + 1 = 49.
   */
  private float measureWidth() {
    float resWidth = 0.0F;
    PdfStringLayouter layouter = new PdfStringLayouter();
    if (this.value instanceof String) {
      PdfStringLayoutResult result = layouter.layout(
          (String)this.value, resolveFont(), getStringFormat(), new FloatDimension(Float.MAX_VALUE, Float.MAX_VALUE));
      resWidth += (float)result.getActualSize().getWidth();
      resWidth += (getStyle().getBorders().getLeft().getWidth() + getStyle().getBorders().getRight().getWidth()) * 2.0F;
      
    } else if (this.value instanceof PdfGrid) {
      resWidth += FloatSize.fromDimension(((PdfGrid)VariantConverter.castTo(this.value, PdfGrid.class)).getGridSize()).getWidth();
    } 
    
    resWidth += (getRow().getGrid().getStyle().getCellPadding().getLeft() + getRow().getGrid().getStyle().getCellPadding().getRight());
    
    resWidth += getRow().getGrid().getStyle().getCellSpacing();
    return resWidth;
  }
  
  /**
   * The wrap width is the spanned column width minus horizontal padding and the left and right
   * border widths; for example, 130 - (4 + 2) = 124. Text is laid out at that width with no height
   * limit, so the result is its wrapped height.
   */
  public float calculateHeight() { float resHeight = 0.0F;
    float width = getSpanWidth();
    width -= (row.getGrid().getStyle().getCellPadding().getRight() + row.getGrid().getStyle().getCellPadding().getLeft());
    width -= (getStyle().getBorders().getLeft().getWidth() + getStyle().getBorders().getRight().getWidth());
    PdfStringLayouter layouter = new PdfStringLayouter();
    if (this.value instanceof String || this.text instanceof String) {
      String resultString = (String)this.value;
      // With useStringValue false, a non-empty text is measured instead of the value.
      if (!this.useStringValue) {
        resultString = StringHelper.isEmptyOrNull(this.text) ? 
          resultString : this.text;
      }
      PdfStringLayoutResult result = layouter.layout(resultString, 
          resolveFont(), getStringFormat(), new FloatDimension(width, Float.MAX_VALUE));
      resHeight += (float)result.getActualSize().getHeight();
      // Top and bottom border widths are counted twice, matching how measureWidth treats the left
      // and right borders.
      resHeight += (getStyle().getBorders().getTop().getWidth() + getStyle().getBorders().getBottom().getWidth()) * 2.0F;
      
    } else if (this.value instanceof PdfGrid) {
      resHeight += FloatSize.fromDimension(((PdfGrid)VariantConverter.castTo(this.value, PdfGrid.class)).getGridSize()).getHeight();
    } else if (this.value != null && this.value instanceof RichText) {
      RichText richText = (RichText)VariantConverter.castTo(this.value, RichText.class);
      float ln = 0.0F;
      TextPart part = null;
      for (int i = 0; i < richText.getParts().size(); i++) {
        resHeight = 0.0F;
        part = (TextPart)richText.getParts().get_Item(i);
        if (!StringHelper.isEmptyOrNull(part.getText())) {
          String resultString = part.getText();
          if (!this.useStringValue) {
            resultString = StringHelper.isEmptyOrNull(this.text) ? resultString : this.text;
          }
          PdfStringLayoutResult result = null;
          if (part.getText().charAt(0) == '\r' || part
            .getText().charAt(0) == '\n') {
            // a part starting a new line adds its height to the total
            result = layouter.layout(
                StringHelper.trimChars(resultString, new char[] { '\n', '\r' }), part.getFont(), 
                getStringFormat(), new FloatDimension(width, Float.MAX_VALUE));
            ln += (float)result.getActualSize().getHeight();
          } else {
            result = layouter.layout(resultString, part.getFont(), 
                getStringFormat(), new FloatDimension(width, Float.MAX_VALUE));
            resHeight += (float)result.getActualSize().getHeight();
            resHeight += (getStyle().getBorders().getTop().getWidth() + getStyle().getBorders().getBottom().getWidth()) * 2.0F;
            
            if (resHeight > ln) {
              ln = resHeight;
            }
          } 
        } 
        if (part.getImage() != null) {
          // An image with no explicit size falls back to its natural height. New-line images add
          // their height to ln, and inline images only raise it.
          if (FloatSize.fromDimension(part.getImageSize()).getHeight() == 0.0F && FloatSize.fromDimension(part.getImageSize()).getWidth() == 0.0F) {
            
            resHeight = part.getImage().getHeight();
          } else {
            resHeight = FloatSize.fromDimension(part.getImageSize()).getHeight();
          }  if (part.isNewLine()) {
            ln += resHeight;
            continue;
          } 
          if (resHeight > ln)
            ln = resHeight; 
        } 
      } 
      resHeight = ln;
    } 
    // Vertical padding and one cell spacing are added for every value type, including an empty
    // cell.
    resHeight += (getRow().getGrid().getStyle().getCellPadding().getTop() + getRow().getGrid().getStyle().getCellPadding().getBottom());
    
    resHeight += getRow().getGrid().getStyle().getCellSpacing();
    return resHeight; }
  
  /**
   * The first non-null font wins, in order: cell style, row style, grid style, then the document
   * default font, so the result is never null when those calls succeed.
   */
  private PdfFontBase resolveFont() { PdfFontBase resFont;
    if (getStyle().getFont() != null) {
      resFont = getStyle().getFont();
    }
    else {
      
      if (getRow().getStyle().getFont() != null)
      {
        return getRow().getStyle().getFont();
      }
      
      if (getRow().getGrid().getStyle().getFont() != null)
      {
        return getRow().getGrid().getStyle().getFont();
      }
      
      resFont = PdfNewDocument.getDefaultFont();
    } 
    
    return resFont; }
  
  /**
   * Same fallback order as resolveFont, ending at a black brush.
   */
  private PdfBrush resolveTextBrush() { PdfBrush resBrush;
    if (getStyle().getTextBrush() != null) {
      resBrush = getStyle().getTextBrush();
    }
    else {
      
      if (getRow().getStyle().getTextBrush() != null)
      {
        return getRow().getStyle().getTextBrush();
      }
      
      if (getRow().getGrid().getStyle().getTextBrush() != null)
      {
        return getRow().getGrid().getStyle().getTextBrush();
      }
      
      resBrush = PdfBrushes.getBlack();
    } 
    
    return resBrush; }
  
  /**
   * Cell, row, then grid text pen; unlike the font and brush, there is no built-in default, so the
   * result may be null.
   */
  private PdfPen resolveTextPen() { PdfPen resPen;
    if (getStyle().getTextPen() != null) {
      resPen = getStyle().getTextPen();
    }
    else {
      
      if (getRow().getStyle().getTextPen() != null)
      {
        return getRow().getStyle().getTextPen();
      }
      
      resPen = getRow().getGrid().getStyle().getTextPen();
    } 
    
    return resPen; }
  
  /**
   * Cell, row, then grid background brush; null means drawBackground paints no fill.
   */
  private PdfBrush resolveBackgroundBrush() { PdfBrush resBrush;
    if (getStyle().getBackgroundBrush() != null) {
      resBrush = getStyle().getBackgroundBrush();
    }
    else {
      
      if (getRow().getStyle().getBackgroundBrush() != null)
      {
        return getRow().getStyle().getBackgroundBrush();
      }
      
      resBrush = getRow().getGrid().getStyle().getBackgroundBrush();
    } 
    
    return resBrush; }
  
  /**
   * Maps the pen colour's alpha byte into 0..1 (128 gives about 0.502) and saves the canvas state
   * before applying it; every caller must call restore afterwards so the transparency does not
   * leak into later drawing.
   */
  private void applyPenTransparency(PdfCanvas[] graphics, PdfPen pen) throws Exception {
    float transparency = (pen.getColor().getAlpha() & 0xFF) / 255.0F;
    graphics[0].save();
    graphics[0].setTransparency(transparency);
  }
  
  /**
   * With the Inside overlap style, the rectangle moves right and down by the left and top border
   * widths and shrinks by the right and bottom widths, so the lines fall within the cell; the
   * passed FloatRect is changed in place.
   */
  private void drawBorders(PdfCanvas[] graphics, FloatRect bounds) throws Exception {
    if (getRow().getGrid().getStyle().getBorderOverlapStyle() == 
      PdfBorderOverlapStyle.Inside) {
      bounds.setX(bounds.getX() + getStyle().getBorders().getLeft().getWidth());
      bounds.setY(bounds.getY() + getStyle().getBorders().getTop().getWidth());
      bounds.setWidth(bounds.getWidth() - 
          getStyle().getBorders().getRight().getWidth());
      bounds.setHeight(bounds.getHeight() - 
          getStyle().getBorders().getBottom().getWidth());
    } 
    // When all four sides match, one rectangle is stroked with the left pen. Otherwise each side
    // is drawn as its own line, with its own pen and transparency and its own save and restore
    // pair.
    if (getStyle().getBorders().hasUniformBorders()) {
      applyPenTransparency(graphics, this.style.getBorders().getLeft());
      
      graphics[0].drawRectangle(
          this.style.getBorders().getLeft(), FloatRect.toRectangle2D(bounds));
      graphics[0].restore();
    } else {
      // The variables are reused as line endpoints: the left side goes from bottom to top, the
      // right side from top to bottom, the top from left to right and the bottom from right to
      // left.
      FloatPoint left, right;
      FloatPoint top, bottom;
      
      left = new FloatPoint(bounds.getX(), bounds.getY() + 
          bounds.getHeight());
      right = bounds.getLocation();
      PdfPen penLeft = this.style.getBorders().getLeft();
      applyPenTransparency(graphics, penLeft);
      graphics[0].drawLine(penLeft, FloatPoint.toPoint2D(left), 
          FloatPoint.toPoint2D(right));
      graphics[0].restore();
      left = new FloatPoint(bounds.getX() + bounds.getWidth(), 
          bounds.getY());
      right = new FloatPoint(bounds.getX() + bounds.getWidth(), 
          bounds.getY() + bounds.getHeight());
      PdfPen penRight = this.style.getBorders().getRight();
      applyPenTransparency(graphics, penRight);
      graphics[0].drawLine(penRight, FloatPoint.toPoint2D(left), 
          FloatPoint.toPoint2D(right));
      graphics[0].restore();
      top = bounds.getLocation();
      bottom = new FloatPoint(bounds.getX() + bounds.getWidth(), 
          bounds.getY());
      PdfPen penTop = this.style.getBorders().getTop();
      applyPenTransparency(graphics, penTop);
      graphics[0].drawLine(penTop, FloatPoint.toPoint2D(top), 
          FloatPoint.toPoint2D(bottom));
      graphics[0].restore();
      top = new FloatPoint(bounds.getX() + bounds.getWidth(), 
          bounds.getY() + bounds.getHeight());
      bottom = new FloatPoint(bounds.getX(), bounds.getY() + 
          bounds.getHeight());
      PdfPen penBottom = this.style.getBorders().getBottom();
      applyPenTransparency(graphics, penBottom);
      graphics[0].drawLine(penBottom, 
          FloatPoint.toPoint2D(top), FloatPoint.toPoint2D(bottom));
      graphics[0].restore();
    } 
  }
  
  /**
   * The fill is drawn inside a save and restore pair. The background image uses the chosen layout
   * only when it fits in the bounds in both dimensions; a larger image is always stretched to the
   * bounds.
   */
  private void drawBackground(PdfCanvas[] graphics, FloatRect bounds) throws Exception {
    PdfBrush backgroundBrush = resolveBackgroundBrush();
    if (backgroundBrush != null) {
      
      graphics[0].save();
      graphics[0].drawRectangle(backgroundBrush, 
          FloatRect.toRectangle2D(bounds));
      graphics[0].restore();
    } 
    if (getStyle().getBackgroundImage() != null) {
      PdfImage image = getStyle().getBackgroundImage();
      if (bounds.getHeight() >= image.getHeight() && bounds.getWidth() >= image.getWidth()) {
        if (this.imageLayout == ImageLayout.Stretch) {
          graphics[0].drawImage(getStyle().getBackgroundImage(), FloatRect.toRectangle2D(bounds));
        } else {
          
          float rowX = 0.0F, rowY = 0.0F;
          // Center draws the image at its natural size around the midpoint; for example, bounds x
          // 0 and width 100 with a 40-wide image put it at x 30.
          if (this.imageLayout == ImageLayout.Center) {
            float centerX = bounds.getX() + bounds.getWidth() / 2.0F;
            float centerY = bounds.getY() + bounds.getHeight() / 2.0F;
            rowX = centerX - (image.getWidth() / 2);
            rowY = centerY - (image.getHeight() / 2);
            graphics[0].drawImage(image, rowX, rowY, image.getWidth(), 
                image.getHeight());
          } else {
            float width, height;

            // Zoom scales the physical size to fit the shorter side of the bounds and centres
            // along the other side; for example, 200x100 bounds and a 40x40 image give 100x100
            // drawn at x + 50.
            if (this.imageLayout == ImageLayout.Zoom) {
              float maxWidth = bounds.getWidth(), maxHeight = bounds.getHeight();
              width = (float)image.getPhysicalDimension().getWidth();
              height = (float)image.getPhysicalDimension().getHeight();
              if (maxHeight <= maxWidth)
              {
                rowY = bounds.getY();
                width *= maxHeight / height;
                height = maxHeight;
                rowX = bounds.getX() + (bounds.getWidth() - width) / 2.0F;
                graphics[0].drawImage(image, rowX, rowY, width, height);
              }
              else if (maxHeight > maxWidth)
              {
                rowX = bounds.getX();
                height *= maxWidth / width;
                width = maxWidth;
                rowY = bounds.getY() + (bounds
                    .getHeight() - height) / 2.0F;
                graphics[0].drawImage(image, rowX, rowY, width, height);
              }
            
            } else if (this.imageLayout == ImageLayout.Tile) {
              rowX = bounds.getX();
              rowY = bounds.getY();
              float tileWidth = 0.0F, tileHeight = 0.0F;
              float colX = rowX;
              float colY = rowY;
              bounds.getWidth();
              PdfUnitConvertor convertor = new PdfUnitConvertor();
              // Tiles that cross the right or bottom edge are cropped to the remaining area
              while (rowY < bounds.getMaxY()) {
                // colX restarts at the left edge for each row of tiles, while colY and rowY step
                // down together by the tile height, which ends the outer loop.
                colX = rowX;
                while (colX < bounds.getMaxX()) {
                  if (colX + image.getPhysicalDimension().getWidth() > bounds.getMaxX() && colY + image.getPhysicalDimension().getHeight() > bounds.getMaxY()) {
                    
                    tileWidth = convertor.convertToPixels(bounds.getMaxX() - colX, PdfGraphicsUnit.Point);
                    
                    tileHeight = convertor.convertToPixels(bounds.getMaxY() - colY, PdfGraphicsUnit.Point);
                    
                    Rect region = new Rect(0, 0, (int)tileWidth, (int)tileHeight);
                    BitmapImage imageRaster = new BitmapImage(image.getSource(), new PdfSize(image.getWidth(), image.getHeight()));
                    BitmapImage imageTile = imageRaster.getRegionConverted(region, imageRaster.getEncodingType());
                    ByteBuffer2 buffer = new ByteBuffer2();
                    if (BitmapImage.isIndexedType(image.getSource().getEncodingType()) || image.getSource() instanceof Brush7) {
                      imageTile.writeImage(buffer, TypeCode.getKindTwelve());
                    } else {
                      imageTile.writeImage(buffer, TypeCode.getSecondaryKind());
                    } 
                    PdfBitmap bitmap = PdfBitmap.fromStream(buffer);
                    graphics[0].drawImage(bitmap, colX, colY);
                    buffer.dispose();
                    imageRaster.dispose();
                    imageTile.dispose();
                    bitmap.dispose();
                  
                  }
                  else if (colX + image.getPhysicalDimension().getWidth() > bounds.getMaxX()) {
                    
                    tileWidth = convertor.convertToPixels(bounds.getMaxX() - colX, PdfGraphicsUnit.Point);
                    
                    Rect region = new Rect(0, 0, (int)tileWidth, image.getHeight());
                    BitmapImage imageRaster = new BitmapImage(image.getSource(), new PdfSize(image.getWidth(), image.getHeight()));
                    BitmapImage imageTile = imageRaster.getRegionConverted(region, imageRaster.getEncodingType());
                    ByteBuffer2 buffer = new ByteBuffer2();
                    if (BitmapImage.isIndexedType(image.getSource().getEncodingType()) || image.getSource() instanceof Brush7) {
                      imageTile.writeImage(buffer, TypeCode.getKindTwelve());
                    } else {
                      imageTile.writeImage(buffer, TypeCode.getSecondaryKind());
                    } 
                    PdfBitmap bitmap = PdfBitmap.fromStream(buffer);
                    graphics[0].drawImage(bitmap, colX, colY);
                    buffer.dispose();
                    imageRaster.dispose();
                    imageTile.dispose();
                    bitmap.dispose();
                  
                  }
                  else if (colY + image.getPhysicalDimension().getHeight() > bounds.getMaxY()) {
                    
                    tileHeight = convertor.convertToPixels(bounds.getMaxY() - colY, PdfGraphicsUnit.Point);
                    
                    Rect region = new Rect(0, 0, image.getWidth(), (int)tileHeight);
                    BitmapImage imageRaster = new BitmapImage(image.getSource(), new PdfSize(image.getWidth(), image.getHeight()));
                    BitmapImage imageTile = imageRaster.getRegionConverted(region, imageRaster.getEncodingType());
                    ByteBuffer2 buffer = new ByteBuffer2();
                    if (BitmapImage.isIndexedType(image.getSource().getEncodingType()) || image.getSource() instanceof Brush7) {
                      imageTile.writeImage(buffer, TypeCode.getKindTwelve());
                    } else {
                      imageTile.writeImage(buffer, TypeCode.getSecondaryKind());
                    } 
                    PdfBitmap bitmap = PdfBitmap.fromStream(buffer);
                    graphics[0].drawImage(bitmap, colX, colY);
                    buffer.dispose();
                    imageRaster.dispose();
                    imageTile.dispose();
                    bitmap.dispose();
                  
                  }
                  else {
                    
                    graphics[0].drawImage(image, FloatPoint.toPoint2D(new FloatPoint(colX, colY)));
                  } 
                  colX = (float)(colX + image.getPhysicalDimension().getWidth());
                } 
                colY = (float)(colY + image.getPhysicalDimension().getHeight());
                rowY = colY;
              } 
            } 
          } 
        } 
      } else {
        graphics[0].drawImage(image, FloatRect.toRectangle2D(bounds));
      } 
    } 
  }
  
  /**
   * Changes the given rectangle in place and returns it.
   */
  private FloatRect getContentBounds(FloatRect bounds) {
    // For a nested grid, the rectangle shrinks by the padding, then the grid is placed by the
    // cell's alignment: left or top uses the padding offset, right or bottom adds all of the free
    // space, and anything else centres it. For example, width 200 with padding 5 and 5 leaves 190,
    // and a 100-wide centred grid moves x by 5 + 45.
    if (this.value instanceof PdfGrid) {
      FloatSize size = FloatSize.fromDimension(((PdfGrid)VariantConverter.castTo(this.value, PdfGrid.class)).getGridSize());
      
      bounds.setWidth(bounds.getWidth() - (
          this.row.getGrid().getStyle().getCellPadding().getRight() + this.row.getGrid().getStyle().getCellPadding().getLeft()));
      
      bounds.setHeight(bounds.getHeight() - (
          this.row.getGrid().getStyle().getCellPadding().getBottom() + this.row.getGrid().getStyle().getCellPadding().getTop()));
      
      // getStringFormat creates a format when none is set, so this test passes whenever the getter
      // is used.
      if (getStringFormat() != null) {
        if (getStringFormat().getAlignment() == PdfTextAlignment.Left) {
          bounds.setX(bounds.getX() + this.row
              .getGrid().getStyle().getCellPadding().getLeft());
        } else if (getStringFormat().getAlignment() == PdfTextAlignment.Right) {
          bounds.setX(bounds.getX() + (
              this.row.getGrid().getStyle().getCellPadding().getLeft() + (bounds
              .getWidth() - size.getWidth())));
        } else {
          bounds.setX(bounds.getX() + (
              this.row.getGrid().getStyle().getCellPadding().getLeft() + (
              bounds.getWidth() - 
              size.getWidth()) / 2.0F));
        } 
        if (getStringFormat().getLineAlignment() == PdfVerticalAlignment.Top) {
          bounds.setY(bounds.getY() + this.row
              .getGrid().getStyle().getCellPadding().getTop());
        } else if (getStringFormat().getLineAlignment() == 
          PdfVerticalAlignment.Bottom) {
          bounds.setY(bounds.getY() + (
              this.row.getGrid().getStyle().getCellPadding().getTop() + (bounds
              .getHeight() - size.getHeight())));
        } else {
          bounds.setY(bounds.getY() + (
              this.row.getGrid().getStyle().getCellPadding().getTop() + (
              bounds.getHeight() - 
              size.getHeight()) / 2.0F));
        } 
      } else {
        bounds.setX(bounds.getX() + (this.row
            .getGrid().getStyle().getCellPadding().getLeft() + (
            bounds.getWidth() - size.getWidth()) / 2.0F));
        bounds.setY(bounds.getY() + (this.row
            .getGrid().getStyle().getCellPadding().getTop() + (
            bounds.getHeight() - size.getHeight()) / 2.0F));
      } 
    } else {
      // Other content is inset by the padding on all four sides.
      bounds.setX(bounds.getX() + this.row.getGrid().getStyle()
          .getCellPadding().getLeft());
      bounds.setY(bounds.getY() + this.row.getGrid().getStyle()
          .getCellPadding().getTop());
      bounds.setWidth(bounds.getWidth() - (
          this.row.getGrid().getStyle().getCellPadding().getRight() + this.row.getGrid().getStyle().getCellPadding().getLeft()));
      
      bounds.setHeight(bounds.getHeight() - (
          this.row.getGrid().getStyle().getCellPadding().getBottom() + this.row.getGrid().getStyle().getCellPadding().getTop()));
    } 
    
    return bounds;
  }
  
  /**
   * A positive cell spacing moves the origin by the spacing and trims the width and height by it
   * once.
   */
  private FloatRect adjustBounds(FloatRect bounds) { float cellSpacing;
    if ((cellSpacing = getRow().getGrid().getStyle().getCellSpacing()) > 0.0F)
    {
      bounds = new FloatRect(bounds.getX() + cellSpacing, bounds.getY() + cellSpacing, bounds.getWidth() - cellSpacing, bounds.getHeight() - cellSpacing);
    }
    
    int index = getRow().getCells().indexOf(this);
    // Handles cells with a column span and the overflow cell just past the row's last column
    // index. The width becomes the sum of the spanned column widths minus the cell spacing.
    if (getColumnSpan() > 1 || (getRow().getLastColumnIndex() > 0 && index == getRow().getLastColumnIndex() + 1 && this.cellMergeContinue)) {

      
      int spannedColumns = getColumnSpan();
      // A cell before lastColumnIndex spans through it; for example, index 2 with lastColumnIndex
      // 4 covers 3 columns. A merge-continued cell still at 1 counts the following merge-continued
      // cells in the row.
      if (index < getRow().getLastColumnIndex()) {
        spannedColumns = getRow().getLastColumnIndex() - index + 1;
      }
      if (spannedColumns == 1 && this.cellMergeContinue) {

        int i = index + 1;
        while (i < getRow().getGrid().getColumns().getCount() && 
          getRow().getCells().get(i++).cellMergeContinue)
          spannedColumns++;
      
      } 
      float spannedWidth = 0.0F;
      int i = index;
      while (i < index + spannedColumns) {
        spannedWidth += ((PdfGridColumn)getRow().getGrid().getColumns().get(
            i++)).getWidth();
      }
      spannedWidth -= getRow().getGrid().getStyle().getCellSpacing();
      bounds.setWidth(spannedWidth);
    } 
    
    // The height becomes the sum of the spanned rows' heights minus the cell spacing. A
    // merge-continued cell at span 1 extends downward while the cell in the same column of the
    // next row is also merge-continued.
    if (getRowSpan() > 1 || getRow().isRowSpanned()) {
      int spannedRows = getRowSpan();
      int rowIndex = getRow().getGrid().getRows().indexOf(getRow());
      
      if (spannedRows == 1 && this.cellMergeContinue) {

        
        int i = rowIndex + 1;
        while (i < getRow().getGrid().getRows().size() && 

          
          getRow().getGrid().getRows().get_Item(i++)
          .getCells().get(index).cellMergeContinue)
        {

          
          spannedRows++;
        }
      } 
      float spannedHeight = 0.0F;
      int i = rowIndex;
      while (i < rowIndex + spannedRows) {
        // Reading row heights can trigger those rows' own height calculation.
        spannedHeight += getRow().getGrid()
          .getRows().get_Item(i++).getHeight();
      }
      spannedHeight -= getRow().getGrid().getStyle().getCellSpacing();
      bounds.setHeight(spannedHeight);
    } 
    return bounds; }
  
  public boolean isHeader() {
    return this.header;
  }
  
  public void setHeader(boolean value) {
    this.header = value;
  }
  
  /**
   * Creates an empty style on first access, so callers of this getter never get null.
   */
  public PdfGridCellStyle getStyle() {
    if (this.style == null)
      this.style = new PdfGridCellStyle(); 
    return this.style;
  }
  
  public void setStyle(PdfGridCellStyle value) {
    this.style = value;
  }
  
  public boolean isCellMergeContinue() {
    return this.cellMergeContinue;
  }
  
  public void setCellMergeContinue(boolean value) {
    this.cellMergeContinue = value;
  }
  
  public boolean isVisible() {
    return this.visible;
  }
  
  public void setVisible(boolean value) {
    this.visible = value;
  }
  
  public boolean isRowMergeContinue()
  {
    return this.rowMergeContinue;
  }
  
  public void setRowMergeContinue(boolean value)
  {
    this.rowMergeContinue = value;
  }
  
  public boolean isUseStringValue() {
    return this.useStringValue;
  }
  
  public void setUseStringValue(boolean value) {
    this.useStringValue = value;
  }
  
  /**
   * Creates a default format on first access; the alignment checks in drawing and content
   * placement read this shared instance.
   */
  public PdfStringFormat getStringFormat() {
    if (this.stringFormat == null)
      this.stringFormat = new PdfStringFormat(); 
    return this.stringFormat;
  }
  
  public void setStringFormat(PdfStringFormat value) {
    this.stringFormat = value;
  }
  
  public void setImageLayout(ImageLayout value)
  {
    this.imageLayout = value;
  }
  
  public ImageLayout getImageLayout()
  {
    return this.imageLayout;
  }
  
  /**
   * Public entry point that converts the AWT rectangle and delegates to the FloatRect version.
   */
  public PdfStringLayoutResult drawContent(PdfCanvas graphics, Rectangle2D bounds, boolean cancelSubsequentSpans) throws Exception {
    return drawContent(graphics, 
        FloatRect.fromRectangle2D(bounds), cancelSubsequentSpans);
  }
  
  /**
   * Public entry point that converts the AWT rectangle; the caller's canvas array is passed
   * through unchanged.
   */
  public void drawBorders(PdfCanvas[] graphics, Rectangle2D bounds) throws Exception
  {
    drawBorders(graphics, FloatRect.fromRectangle2D(bounds));
  }
}
