package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfFontBase;

public class TextRun
{
   //#region Fields
   private PdfFontBase font;
   private String fontName;
   private FloatPoint anchor;
   private BrushInfo fillBrush;

   //#endregion

   //#region Properties

   public PdfFontBase getFont() { return this.font; }

   public void setFont(PdfFontBase value) { this.font = value; }

   public String getFontName() { return this.fontName; }

   public void setFontName(String value) { this.fontName = value; }

   public FloatPoint getAnchor() { return this.anchor; }

   public void setAnchor(FloatPoint value) { this.anchor = value; }

   public BrushInfo getFillBrush() { return this.fillBrush; }

   public void setFillBrush(BrushInfo value) { this.fillBrush = value; }

   //#endregion
}
