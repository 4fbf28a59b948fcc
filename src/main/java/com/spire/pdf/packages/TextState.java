/*
 * Holds mutable text-drawing state: page, font, font size, render mode, character spacing, fill
 * color and brush. All values are set and read through plain accessors. Only setBrush rejects
 * null. A caller can keep a copy of the state and later pass it to restore to roll all seven
 * fields back at once.
 */
package com.spire.pdf.packages;

public class TextState {
	private Palette page;
	private ByteTransform font;
	private int fontSize;
	private int renderMode;
	private int charSpacing;
	private ColorBlockTransform fillColor;
	private DataType brush;
	
	public void setPage(Palette page) {
		this.page = page;
	}

	public void setFillColor(ColorBlockTransform value) {
		this.fillColor = value;
	}
	
	public ByteTransform getFont() {
		return font;
	}
	
	public int getFontSize() {
		return fontSize;
	}
	
	public void setFont(ByteTransform font) {
		this.font = font;
	}

	public int getCharSpacing() {
		return charSpacing;
	}

	public void setCharSpacing(int charSpacing) {
		this.charSpacing = charSpacing;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public int getRenderMode() {
		return renderMode;
	}

	public void setRenderMode(int renderMode) {
		this.renderMode = renderMode;
	}

	public DataType getBrush() {
		return brush;
	}

	/**
	 * A null brush throws NullArgumentException. No other setter checks its argument.
	 */
	public void setBrush(DataType value) {
		if (value == null)
			throw new NullArgumentException("value");
		this.brush = value;
	}
	
	public Palette getPage() {
		return this.page;
	}
	
	public ColorBlockTransform getFillColor() {
		return this.fillColor;
	}

	

	/** Puts back the state that was saved as the given copy. */
	public void restore(TextState saved) {
		// Copies references, not objects, so this state and the saved one share the same page,
		// font, fill color and brush instances afterwards.
		this.page = saved.page;
		this.font = saved.font;
		this.fontSize = saved.fontSize;
		this.renderMode = saved.renderMode;
		this.charSpacing = saved.charSpacing;
		this.fillColor = saved.fillColor;
		this.brush = saved.brush;
	}
}
