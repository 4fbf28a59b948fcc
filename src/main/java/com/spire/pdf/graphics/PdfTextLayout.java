package com.spire.pdf.graphics;

import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.RecordHeader;

import java.awt.geom.Rectangle2D;

/**
 *  Represents the text layout object.
 *
 */
public class PdfTextLayout
{

	private PdfLayoutType layoutType;

	private PdfLayoutBreakType breakType;

	  private FloatRect paginateBounds = new FloatRect();

	
	 private boolean paginateBoundsSet;

	/**
	 * Constructor.
	 */
	public PdfTextLayout(PdfTextLayout baseFormat)
	{
		this();
		if (baseFormat == null)
		{
			throw new NullPointerException(RecordHeader.xorScramble(""));
		}
		setBreak(baseFormat.getBreak());
		setLayout(baseFormat.getLayout());
		setBoundsRect(baseFormat.getPaginateBoundsRect());
		this.paginateBoundsSet = baseFormat.hasPaginateBounds();

	}

	/**
	 *  Determines if the PaginateBounds is set
	 * 
	 * @return true if the bounds were set
	 */
	public boolean hasPaginateBounds() {
		return this.paginateBoundsSet;
	}

	private FloatRect getPaginateBoundsRect() {
		return this.paginateBounds;
	}

	
	 /**
     *  Gets the bounds.
     * 
     *  @return {@link #paginateBounds}
     */
	public Rectangle2D getPaginateBounds()
	{
		return FloatRect.toRectangle2D(this.getPaginateBoundsRect());
	}

	 /**
     *  Sets the bounds.
     * 
     *  @param value Rectangle 
     */
	public void setPaginateBounds(Rectangle2D value) {
		this.setBoundsRect(FloatRect.fromRectangle2D(value));
	}

	private void setBoundsRect(FloatRect value) {
		this.paginateBounds = value;
		this.paginateBoundsSet = true;
	}

	/**
	 * Initialize a new instance of PdfTextLayout class.
	 */
	public PdfTextLayout() {
		this.layoutType = PdfLayoutType.Paginate;
		
		this.breakType  = PdfLayoutBreakType.Fit_Page;
	}


	
	/*
	 * Gets the PdfLayoutType.
	 * 
	 * @return {@link #layoutType}
	 */
	public PdfLayoutType getLayout()
	{
		return this.layoutType;
	}
	
	/**
     *  Sets the PdfLayoutType.
     * 
     *  @param value {@link #layoutType}
     */
	public void setLayout(PdfLayoutType value)
	{
		this.layoutType = value;
	}

	/**
     *  Gets the PdfBreakType.
     *  
     *  @return {@link #breakType}
     */
	public PdfLayoutBreakType getBreak()
	{
		return this.breakType;
	}

	  /**
     *  Sets the PdfBreakType.
     * 
     *  @param value {@link #breakType}
     */
	public void setBreak(PdfLayoutBreakType value)
	{
		this.breakType = value;
	}

	/**
	 * XORs the characters of a string from the end, alternating between two keys.
	 */
	public static String transformChars(String s)
	{
		int key = 4 << 4 ^ (2 << 2 ^ 1);
		char[] chars = new char[s.length()];
		int l1 = 4 << 4 ^ (3 << 2 ^ 3);
		int k1 = 4 << 3;
		for(int i = chars.length-1, j = i; i >= 0; j = --i)
		{
			char c = s.charAt(j);
			chars[j] = (char)(l1 ^ c);
			if(--i < 0)
				break;
			char c3 = s.charAt(i);
			chars[i] = (char)(k1 ^ c3);
		}
		return new String(chars);
	}
}
