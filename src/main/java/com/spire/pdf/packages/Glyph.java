/*
 * Carries one of two kinds of glyph data. The run constructor records a positioned glyph in a
 * GlyphRun: char index, decoded char code, Unicode character, glyph mapping, metrics, right
 * padding and words width. The run-less constructors record a font glyph instead: character, name,
 * optional outline shape and advance. Each constructor group fills only its own fields, so getters
 * for the other group return Java defaults (null, 0 or false). disposeShape releases the outline
 * once it is no longer needed.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import java.awt.geom.Point2D;

public final class Glyph implements GlyphInfo4
{
    public final GlyphRun run;
    private double rightPadding;

    @Override
    public CharMapping getGid()
    {
        return gid;
    }

    private int charIndex;

    @Override
    public int getCharIndex()
    {
        return charIndex;
    }

    private int charCode;

    @Override
    public int getCharCode()
    {
        return charCode;
    }

    private char unicode;

    @Override
    public char getUnicode()
    {
        return unicode;
    }


    private double wordsWidth;

    @Override
    public double getWordsWidth()
    {
        return wordsWidth;
    }

    private CharMetrics charMetrics;

    @Override
    public CharMetrics getCharMetrics()
    {
        return charMetrics;
    }

    @Override
    public double getRightPadding()
    {
        return rightPadding;
    }

    private CharMapping gid;


    /**
     * Sets only the owning run, so every other getter returns its default value.
     */
    public Glyph(GlyphRun run)
    {
        this.run = run;
    }

    /**
     * GlyphRun.getGlyph passes the character spacing (scaled when the run is scaled) as
     * rightPadding and the word spacing as wordsWidth.
     */
    public Glyph(GlyphRun run, int charIndex, int charCode, char unicode, CharMapping gid, CharMetrics charMetrics, double rightPadding, double wordsWidth)
    {
        this.run = run;

        this.unicode = unicode;
        this.gid = gid;
        this.charMetrics = charMetrics;
        this.rightPadding = rightPadding;
        this.charIndex = charIndex;
        this.charCode = charCode;
        this.wordsWidth = wordsWidth;
    }

  private String name;

  private char character;

  private FloatPoint advance;

  private PdfPath2 shape;

  private boolean cmap = false;

  private boolean blank = false;

private PdfPageBase page;

  public void setBlank(boolean isBlank)
  {
    this.blank = isBlank;
  }

  public FloatPoint getAdvance()
  {
    return this.advance;
  }

  /**
   * Converts the AWT point to a FloatPoint and delegates to the FloatPoint constructor, which also
   * stores the shape.
   */
  public Glyph(char src, String name, PdfPath2 shape, Point2D advance)
  {
    this(src, name, shape, FloatPoint.fromPoint2D(advance));
  }

  /**
   * Builds a FloatPoint from the integer X and Y of the advance, then delegates the same way.
   */
  public Glyph(char src, String name, PdfPath2 shape, IntPoint advance)
  {
    this(src, name, shape, new FloatPoint(advance.getX(), advance.getY()));
  }

  public char getCharacter()
  {
    return this.character;
  }

  public boolean isCmap()
  {
    return this.cmap;
  }

  public String getName()
  {
    return this.name;
  }

  public PdfPageBase getPage()
  {
    return this.page;
  }

  public Point2D getAdvanceAsPoint()
  {
    return FloatPoint.toPoint2D(getAdvance());
  }

  public void setCharacter(char value)
  {
    this.character = value;
  }

  public void setCmap(boolean isCmap)
  {
    this.cmap = isCmap;
  }

  /**
   * Builds a glyph without a shape, so getShape returns null until a shape-taking constructor is
   * used instead.
   */
  public Glyph(char src, String name, Point2D advance)
  {
    this(src, name, FloatPoint.fromPoint2D(advance));
  }

  public PdfPath2 getShape()
  {
    return this.shape;
  }

  @Override
  public String toString()
  {
    // The text is built from the name alone, as appended by TextBuilder.appendText.
    StringBuilder builder = new StringBuilder();
    TextBuilder.appendText(builder, this.name);
    return builder.toString();
  }

  public Glyph(char src, String name, FloatPoint advance)
  {
    this.run = null; // a font's glyph, in no run
    this.advance = advance;
    this.character = src;
    this.name = name;
  }

  public Glyph(char src, String name, PdfPath2 shape, FloatPoint advance)
  {
    this.run = null; // a font's glyph, in no run
    this.shape = shape;
    this.advance = advance;
    this.character = src;
    this.name = name;
  }

  public boolean isBlank()
  {
    return this.blank;
  }

  /**
   * The field is set to null after dispose, so repeated calls do nothing and getShape returns null
   * afterwards.
   */
  public void disposeShape()
  {
    if (this.shape != null)
    {
      this.shape.dispose();this.shape = null;
    }
  }
}
