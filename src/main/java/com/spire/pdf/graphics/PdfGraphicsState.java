/*
 * Holds the drawing state of a canvas: transformation matrix, font, pen, brush, text rendering
 * mode, color space and text spacing values. PdfGraphicsWidget uses it as the value that
 * canvas.save returns and canvas.restore takes back. The public constructor requires the canvas
 * and the matrix, and neither has a setter; every other value can be set freely.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.packages.ErrorText2;
import com.spire.pdf.packages.MatrixErrors;
import com.spire.pdf.packages.PdfMatrix;
import com.spire.pdf.packages.ColorSpaceType;
import com.spire.pdf.packages.TextRenderingMode;

public class PdfGraphicsState {
	//Field
	private PdfCanvas canvas;
	private PdfMatrix matrix;
	private PdfFontBase font;
	private PdfPen pen;
	private PdfBrush brush;
	/**
	 * Defaults are fill rendering, zero word and character spacing, and horizontal scaling 100,
	 * which leaves glyph widths unscaled.
	 */
	private TextRenderingMode renderMode = TextRenderingMode.FILL;
	private ColorSpaceType colorSpace;
	private float wordSpacing = 0.0F, charSpacing = 0.0F, horizontalScaling = 100.0F;

	//Method
	//Get&Set
	public PdfCanvas getCanvas() {return canvas;}
	public PdfFontBase getFont() {return font;}
	public void setFont(PdfFontBase font) {this.font = font;}
	public PdfPen getPen() {return pen;}
	public void setPen(PdfPen pen) {this.pen = pen;}
	public PdfBrush getBrush() {return brush;}
	public void setBrush(PdfBrush brush) {this.brush = brush;}
	public TextRenderingMode getRenderMode() {return renderMode;}
	public void setRenderMode(TextRenderingMode value) {this.renderMode = value;}
	public ColorSpaceType getColorSpace(){ return colorSpace; }
	public float getWordSpacing(){ return wordSpacing; }
	public void setWordSpacing(float value){ wordSpacing = value; }
	public float getCharSpacing(){ return charSpacing; }
	public void setCharSpacing(float value){ charSpacing = value; }
	public float getHorizontalScaling(){ return horizontalScaling; }
	public void setHorizontalScaling(float value ){ horizontalScaling = value;}

	//Constructor
	private PdfGraphicsState()
	{
		colorSpace = ColorSpaceType.RGB;
	}
	/**
	 * Rejects a null canvas or matrix with NullPointerException and starts in RGB.
	 */
	public PdfGraphicsState(PdfCanvas canvas, PdfMatrix matrix){
		if(canvas==null)
			throw new NullPointerException(ErrorText2.unscramble(""));
		if(matrix==null)
			throw new NullPointerException(MatrixErrors.text(""));
		colorSpace = ColorSpaceType.RGB;
		this.canvas=canvas;
		this.matrix=matrix;
	}

	public void setColorSpace(ColorSpaceType value){ colorSpace = value; }

	public PdfMatrix getMatrix(){ return matrix; }
}
