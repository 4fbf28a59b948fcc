/*
 * Holds one positioned run of text: font, fill and outline colour, origin, measured size, spacing,
 * transform, decoration and links to neighbouring fragments. The validating constructor shapes the
 * text through the font encoding before storing it, and the shorter constructors either measure
 * the text with the font or take the size from given bounds. accept passes the fragment to a
 * visitor. For any visitor other than ContentRenderer it also builds BorderLine objects for line
 * decorations, sizing them from a pen derived from the font and placing them relative to the
 * origin or baseline. The geometry getters derive position, bounds and baseline from the origin
 * and font metrics on each call.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.awt.Color;
import java.util.Collections;
import java.util.Iterator;

public class PdfTextFragment extends ContentNode implements Renderable
{
  private TextFont font;
  private Color3 color;
  private Color3 outlineColor;
  public boolean underlined = false;
  private String text;
  public boolean subscript = false;
  private FloatSize size = new FloatSize();
  private Link pen;
  private LayoutPolicy transform;
  private FloatPoint origin = FloatPoint.zero();
  private float wordSpacing;
  private float charSpacing;
  private GlyphPositioning renderMode;
  public int decorationStyle = 0;
  public boolean doubleUnderline = false;
  /**
   * When set, decoration lines use a font whose size is the fragment's size divided by 0.8 instead
   * of the fragment's own font.
   */
  public boolean scaledFont = false;
  /**
   * Divisor for the measured width when sizing decoration lines; at 1 the width is used unchanged.
   */
  public float scale = 1.0F; 
  private String label = "";
  private Object tag;
  private FloatRect style = FloatRect.EMPTY.Clone();
  private BorderLine decoration;
  /**
   * next and preGlyphs are only stored and returned here; no code in this class follows them.
   */
  private PdfTextFragment next = null;
  private PdfTextFragment preGlyphs = null;
  private String paddingText = "";
  private float rightPadding = 0.0F;
  private boolean hidden = false;
  /**
   * Makes getDisplayText return the text with its code points reversed.
   */
  private boolean rightToLeft;
  
  /**
   * Delegates to the constructor that measures and shapes the text with zero character spacing,
   * then sets the two flags on top.
   */
  public PdfTextFragment(TextFont glyphsFont, Color color, FloatPoint origin, String text, boolean isUnderlined, boolean isSubSuperScript) {
    this(glyphsFont, Color3.fromAwtColor(color), Color3.empty, origin, text, 0.0F);
    this.subscript = isSubSuperScript;
    this.underlined = isUnderlined;
  }
  
  public Link getPen()
  {
    return this.pen;
  }
  
  public void setPen(Link pen)
  {
    this.pen = pen;
  }
  
  public void setOrigin(FloatPoint origin)
  {
    this.origin = origin;
  }
  
  public FloatPoint getOrigin()
  {
    return this.origin;
  }
  
  /**
   * Leaves font, colours and text null, so metric getters such as getWidth or getBaselineY cannot
   * be used until a font is set.
   */
  public PdfTextFragment()
  {
  }
  
  public float getRightPadding() {
    return this.rightPadding;
  }
  
  public void setRightPadding(float rightPadding) {
    this.rightPadding = rightPadding;
  }
  
  /**
   * super.clone copies the fields shallowly, so the transform and decoration are cloned again to
   * keep the copy's matrix and line separate from this fragment's. Font, colours, pen and
   * neighbour links stay shared.
   */
  @Override
  public ContentNode clone() {
    PdfTextFragment copy;
    try {
      copy = (PdfTextFragment)super.clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
    if (getTransform() != null) {
      copy.setTransform(getTransform().clone());
    }
    if (getDecoration() != null) {
      copy.setDecoration((BorderLine)getDecoration().clone());
    }
    return copy;
  }
  
  /**
   * Unlike the validating constructor, this one neither checks for nulls nor shapes the text, and
   * it keeps the default empty size.
   */
  public PdfTextFragment(TextFont glyphsFont, Color color, FloatPoint origin, String text)
  {
    this.font = glyphsFont;
    this.color = Color3.fromAwtColor(color);
    this.outlineColor = Color3.empty;
    this.origin = origin;
    this.text = text;
  }
  
  public FloatSize getSize() {
    return this.size;
  }
  
  public String getText() {
    return this.text;
  }
  
  public void setText(String text) {
    this.text = text;
  }
  
  public String getDisplayText()
  {
    // right-to-left text is returned with its code points in reverse order
    if (this.rightToLeft) {
      // Collecting whole code points before reversing keeps surrogate pairs together, which
      // reversing single chars would split apart.
      ArrayList codePoints = new ArrayList();
      Iterator iterator = new CodePointIterable(this.text).iterator();
      while (iterator.hasNext()) {
        int codePoint = (Integer) iterator.next();
        msArrayList.add(codePoints, Integer.valueOf(codePoint));
      }
      Collections.reverse(codePoints);
      StringBuilder builder = new StringBuilder();
      iterator = codePoints.iterator();
      while (iterator.hasNext()) {
        int codePoint = (Integer) iterator.next();
        TextBuilder.appendString(builder, CharacterUtils.fromCodePoint(codePoint));
      }
      return builder.toString();
    }
    return this.text;
  }
  
  public void setSize(FloatSize size) {
    this.size = size;
  }

  public float getWordSpacing()
  {
    return this.wordSpacing;
  }
  
  public void setWordSpacing(float wordSpacing) {
    this.wordSpacing = wordSpacing;
  }
  
  public float getCharSpacing() {
    return this.charSpacing;
  }
  
  public void setCharSpacing(float charSpacing) {
    this.charSpacing = charSpacing;
  }
  
  public Color3 getColor() {
    return this.color;
  }
  
  public void setColor(Color3 color) {
    this.color = color;
  }
  
  @Override
  public LayoutPolicy getTransform() {
    return this.transform;
  }
  
  public void setTransform(LayoutPolicy transform) {
    this.transform = transform;
  }
  
  public GlyphPositioning getRenderMode() {
    return this.renderMode;
  }
  
  public void setRenderMode(GlyphPositioning renderMode) {
    this.renderMode = renderMode;
  }
  
  public PdfTextFragment getPreGlyphs()
  {
    return this.preGlyphs;
  }
  
  public void setPreGlyphs(PdfTextFragment preGlyphs) {
    this.preGlyphs = preGlyphs;
  }
  
  @Override
  public void accept(ContentVisitor2 visitor) {
    visitor.visitGlyphs(this);
    // Decorations are emitted only when decorationStyle is positive, doubleUnderline is set, or
    // bit 0x8 of the font style is set.
    if ((!(visitor instanceof ContentRenderer)) && 
      (this.decorationStyle > 0 || this.doubleUnderline || ((getFont().getStyle() & 0x8) != 0)))
    {
      // For example, a font of size 8 with scaledFont set gives a line font of size 8 / 0.8 = 10,
      // rounded to one decimal.
      TextFont lineFont = !this.scaledFont ? getFont() : new TextFont((float)MathExtensions.roundHalf(getFont().getSize() / 0.8F, 1), getFont().getStyle(), getFont().getEncoding());
      float lineWidth = this.scale != 1.0F ? (float)MathExtensions.roundHalf(getSize().getWidth() / this.scale, 2) : getSize().getWidth();
      float penWidth = 0.0F;
      // The one-slot array acts as an out parameter: createPen writes the pen width into it, so
      // the positions below can use that width.
      float[] penWidths = new float[1];
      penWidths[0] = penWidth;
      ObjectDrawContext drawContext = createPen(penWidths, lineFont);
      penWidth = penWidths[0];
      BorderLine line = null;
      float y;
      // Styles 1, 3 and 99 draw one line, styles 2 and 4 draw two, and any other value draws
      // nothing in this switch.
      switch (this.decorationStyle)
      {
      case 1:
      case 3:
      case 99: 
      {
        float weight = lineFont.getSize() / 25.4F;
        if (lineFont.isBold()) {
          weight *= 1.65F;
        }
        // Left-to-right example: pen 0.5 and origin y 100 give y = 100.75, which becomes 101.25
        // when visitor.root is set.
        if (!lineFont.getEncoding().isRightToLeft()) {
          y = 1.5F * penWidth + getOrigin().getY();
        } else
          y = getBaselineY() + 0.5F * penWidth + getOrigin().getY();
        if (visitor.root != null) {
          y += 0.5F;
        }
        line = BorderLine.createLine(new FloatPoint(getX(), y), new FloatPoint(getX() + lineWidth, y));
        line.setTransform(getTransform());
        line.setPen(drawContext);
        line.accept(visitor);
        
        break;
      }
      case 2:
      case 4: 
      {
        float weight = lineFont.getSize() / 10.0F;
        
        if (lineFont.isBold()) {
          weight *= 1.65F;
        }
        // Without visitor.root the two lines sit half a pen above and below the baseline. With it
        // they are placed from the origin instead: for left-to-right text, pen 0.5 and origin y
        // 100 give 100.5 and 102.0.
        y = getBaselineY() - 0.5F * penWidth;
        if (visitor.root != null) {
          if (!lineFont.getEncoding().isRightToLeft()) {
            y = 1.0F * penWidth + getOrigin().getY();
          } else
            y = getBaselineY() + getOrigin().getY();
        }
        line = BorderLine.createLine(new FloatPoint(getX(), y), new FloatPoint(getX() + lineWidth, y));
        line.setPen(drawContext);
        line.setTransform(getTransform());
        line.accept(visitor);
        
        y = getBaselineY() + 0.5F * penWidth;
        if (visitor.root != null) {
          if (!lineFont.getEncoding().isRightToLeft()) {
            y = 2.0F * penWidth + getOrigin().getY() + 1.0F;
          } else
            y = getBaselineY() + 1.0F * penWidth + getOrigin().getY() + 1.0F;
        }
        line = BorderLine.createLine(new FloatPoint(getX(), y), new FloatPoint(getX() + lineWidth, y));
        line.setTransform(getTransform());
        line.setPen(drawContext);
        
        line.accept(visitor);
      }
      }
      // This condition reduces to style bit 0x8 set without doubleUnderline, which draws a single
      // line; doubleUnderline takes the next branch and draws two. Both branches negate y when
      // building the line.
      if ((this.doubleUnderline || ((getFont().getStyle() & 0x8) != 0)) && 
        (!this.doubleUnderline)) {
        if (!lineFont.getEncoding().isRightToLeft()) {
          y = lineFont.getWidth() - 0.5F * penWidth - getOrigin().getY();
        } else
          y = lineFont.getWidth() - 1.5F * penWidth - getOrigin().getY();
        line = BorderLine.createLine(new FloatPoint(getX(), -y), new FloatPoint(getX() + lineWidth, -y));
        line.setTransform(getTransform());
        line.setPen(drawContext);
        line.accept(visitor);
        line = null;
      }
      else if (this.doubleUnderline)
      {
        if (!lineFont.getEncoding().isRightToLeft()) {
          // The second line sits 2.5 pen widths past the first for left-to-right text (offsets
          // -0.5 and +2.0) and 3.5 for right-to-left text. With a pen of 0.5 that is 1.25 or 1.75
          // units.
          y = lineFont.getWidth() - 0.5F * penWidth - getOrigin().getY();
        } else
          y = lineFont.getWidth() - 1.5F * penWidth - getOrigin().getY();
        line = BorderLine.createLine(new FloatPoint(getX(), -y), new FloatPoint(getX() + lineWidth, -y));
        line.setTransform(getTransform());
        line.setPen(drawContext);
        line.accept(visitor);
        line = null;
        if (!lineFont.getEncoding().isRightToLeft()) {
          y = lineFont.getWidth() + 2.0F * penWidth - getOrigin().getY();
        } else
          y = lineFont.getWidth() + 2.0F * penWidth - getOrigin().getY();
        line = BorderLine.createLine(new FloatPoint(getX(), -y), new FloatPoint(getX() + lineWidth, -y));
        line.setTransform(getTransform());
        line.setPen(drawContext);

        line.accept(visitor);
        line = null;
      }
      drawContext = null;
    }
  }
  
  /**
   * Returns a vertical coordinate, which getPosition and getBounds use as the top y. Example:
   * origin y 100, ascent 8, descent percent 20 and size 10 give 100 - 8 + 0.2 * 10 * 0.75 = 93.5.
   */
  public float getWidth()
  {
    return this.origin.getY() - this.font.getAscent() + this.font.getEncoding().getDescentPercent() / 100.0F * this.font.getSize() * 0.75F;
  }
  /**
   * The pen width is the line font size divided by 20 (size 10 gives 0.5), and the pen uses the
   * fragment's fill colour.
   */
  private ObjectDrawContext createPen(float[] penWidth, TextFont lineFont) {
    penWidth[0] = (lineFont.getSize() / 20.0F);
    return new ObjectDrawContext(getColor(), penWidth[0]);
  }

  /**
   * Measures the text with the font to get its size and uses zero word spacing.
   */
  public PdfTextFragment(TextFont font, Color3 color, Color3 outlineColor, FloatPoint origin, String text, float charSpacing) {
    this(font, color, outlineColor, origin, text, font.measureText(text), charSpacing, 0.0F);
  }
  /**
   * Only a Brush2 contributes its payload colour; any other brush, including null, falls back to
   * black.
   */
  public PdfTextFragment(TextFont font, BrushSource brush, FloatPoint origin, String text, float charSpacing) {
    this(font, (brush instanceof Brush2) ? ((Brush2)brush).getPayload() : Color3.black, Color3.empty, origin, text, charSpacing);
  }
  /**
   * The origin is moved down by the ascent so the top of the bounds lines up with the top of the
   * text (bounds y 50 with ascent 9 gives origin y 59). The size comes from the bounds instead of
   * being measured.
   */
  public PdfTextFragment(TextFont font, BrushSource brush, FloatRect bounds, String text, float charSpacing) {
    this(font, (brush instanceof Brush2) ? ((Brush2)brush).getPayload() : Color3.black, Color3.empty, new FloatPoint(bounds.getX(), bounds.getY() + font.getAscent()), text, bounds.getSize(), charSpacing);
  }
  
  public PdfTextFragment(TextFont font, Color3 color, Color3 outlineColor, FloatPoint origin, String text, FloatSize size, float charSpacing) {
    this(font, color, outlineColor, origin, text, size, charSpacing, 0.0F);
  }
  
  public PdfTextFragment(TextFont font, Color3 color, Color3 outlineColor, FloatPoint origin, String text, FloatSize size, float charSpacing, float wordSpacing)
  {
    this(font, color, outlineColor, origin, text, size, charSpacing, wordSpacing, false);
  }
  
  /**
   * A null font, colour, outline colour or text throws NullPointerException, while origin and size
   * are not checked. The stored text is the encoding's shaped form, so getText returns shaped
   * text.
   */
  public PdfTextFragment(TextFont font, Color3 color, Color3 outlineColor, FloatPoint origin, String text, FloatSize size, float charSpacing, float wordSpacing, boolean isRightToLeft)
  {
    if (font == null) {
      throw new NullPointerException("font");
    }
    if (color == null) {
      throw new NullPointerException(CharPairSwapper.swapCharPairs(""));
    }
    if (outlineColor == null)
      throw new NullPointerException(ComponentSet.xorString(""));
    if (text == null) {
      throw new NullPointerException("text");
    }
    this.font = font;
    this.color = color;
    this.outlineColor = outlineColor;
    this.origin = origin;
    this.text = font.getEncoding().shape(text);
    this.size = size;
    this.charSpacing = charSpacing;
    this.wordSpacing = wordSpacing;
    this.rightToLeft = isRightToLeft;
  }

  public FloatPoint getPosition()
  {
    return new FloatPoint(getX(), getWidth());
  }
  
  /**
   * The baseline is the origin y plus the font descent.
   */
  public float getBaselineY() {
    return this.origin.getY() + this.font.getDescent();
  }
  
  @Override
  public BorderLine getDecoration() {
    return this.decoration;
  }
  
  public void setDecoration(BorderLine decoration) {
    this.decoration = decoration;
  }
  
  public String getLabel() {
    return this.label;
  }
  
  public void setLabel(String label) {
    this.label = label;
  }
  
  public Object getTag() {
    return this.tag;
  }
  
  public void setTag(Object tag) {
    this.tag = tag;
  }
  
  public FloatRect getStyle() {
    return this.style;
  }
  
  public void setStyle(FloatRect style) {
    this.style = style;
  }
  
  public FloatRect getBounds() {
    return new FloatRect(getX(), getWidth(), getSize().getWidth(), getSize().getHeight());
  }
  
  public float getX() {
    return this.origin.getX();
  }
  
  /**
   * The appended text is not shaped. Its width is added to the current width and the height stays
   * the same, so a width of 40 plus 12 gives 52.
   */
  public void append(String text, float width)
  {
    this.text += text;
    this.size = new FloatSize(this.size.getWidth() + width, this.size.getHeight());
  }
  
  public TextFont getFont() { return this.font; }
  
  public void setFont(TextFont font) {
    this.font = font;
  }
  
  public Color3 getOutlineColor() { return this.outlineColor; }
  
  public PdfTextFragment getNext()
  {
    return this.next;
  }
  

  public void setNext(PdfTextFragment next)
  {
    this.next = next;
  }
  
  public String getPaddingText() {
    return this.paddingText;
  }
  
  public void setPaddingText(String paddingText) {
    this.paddingText = paddingText;
  }
  
  /**
   * Only the text and size are reset; origin, font, colours and flags stay as they were.
   */
  public void clear() {
    this.text = "";
    this.size = new FloatSize();
  }
  
  public LayoutPolicy createItalicTransform() {
    // shear by 20 degrees around the origin
    LayoutPolicy matrix = new LayoutPolicy();
    // Translating to the origin, shearing, then translating back keeps the origin point fixed, so
    // the text slants about its own start point.
    matrix.translate(getOrigin().getX(), getOrigin().getY());
    matrix.concatenate(new LayoutPolicy(1.0F, 0.0F, -0.34906584F, 1.0F, 0.0F, 0.0F));
    matrix.translate(-getOrigin().getX(), -getOrigin().getY());
    return matrix;
  }
  
  public boolean isHidden() {
    return this.hidden;
  }
  
  public void setHidden(boolean hidden) {
    this.hidden = hidden;
  }
}
