package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfFontBase;

/**
 * A piece of the simple HTML that a text widget draws: its tag kind (kept as the "fill brush"), the
 * text it holds (kept as the "font name"), the font it is drawn with and the point it is drawn at.
 */
public class HtmlTag
{
   /**
    * All four fields start null and change only through their setters; nothing here checks or
    * copies the values.
    */
   private PdfFontBase font;
   private String fontName;
   private FloatPoint anchor;
   private BrushInfo fillBrush;

   public PdfFontBase getFont() { return this.font; }

   public void setFont(PdfFontBase value) { this.font = value; }

   /** The text of the piece. */
   public String getFontName() { return this.fontName; }

   public void setFontName(String value) { this.fontName = value; }

   public FloatPoint getAnchor() { return this.anchor; }

   public void setAnchor(FloatPoint value) { this.anchor = value; }

   /** The tag kind of the piece. */
   public BrushInfo getFillBrush() { return this.fillBrush; }

   public void setFillBrush(BrushInfo value) { this.fillBrush = value; }
}
