/*
 * Holds text-layout settings: horizontal and vertical alignment, character and word spacing,
 * indents, line spacing, scaling, sub/superscript, direction, clipping and wrapping. Every
 * constructor leads into the no-argument one, which sets scaling to 100, turns line limiting on,
 * wraps by word and sets no sub/superscript. This builds on the field initializers for Left and
 * Top alignment. The properties are plain accessors, except that setScaling rejects values that
 * are not positive and setParagraphIndent also sets the first-line indent. deepClone copies the
 * object through Object.clone.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.packages.Messages;
import com.spire.pdf.packages.DeepCloneable;

/** 
 A PdfStringFormat is an encapsulation of text layout information.
*/
public final class PdfStringFormat implements DeepCloneable, Cloneable
{

	//constructor1
	public PdfStringFormat()
	{
		// The field initializers for alignment and lineAlignment run before this body, even though
		// they are declared further down, so Left and Top are already in place here.
		this.subSuperScript = PdfSubSuperScript.None;
		this.scaling = 100;
		this.lineLimit = true;
		this.wordWrap = PdfWordWrapType.Word;
	}

	//Constructor2
	public PdfStringFormat(String columnFormat) 
	{
		// Builds the same defaults as the no-argument constructor.
		this();
	}

	//constructor3
	public PdfStringFormat(PdfTextAlignment alignment)
	{
		this();
		// Replaces the Left default set by the field initializer; a null alignment is stored as
		// given.
		this.alignment = alignment;
	}

	//constructor4
	public PdfStringFormat(PdfTextAlignment alignment
		, PdfVerticalAlignment lineAlignment)
	{
		this(alignment);
		this.lineAlignment = lineAlignment;
	}

	//fields
	private PdfTextAlignment alignment = PdfTextAlignment.Left;
	private float characterSpacing;
	private float wordSpacing;
	private float firstLineIndent;
	private float lineSpacing;
	private PdfVerticalAlignment lineAlignment = PdfVerticalAlignment.Top;
	private float paragraphIndent;
	private float  scaling;
	private PdfSubSuperScript subSuperScript;
	private boolean rightToLeft;
	private boolean measureTrailingSpaces;
	private boolean lineLimit;
	private boolean noClip;
	
	private boolean noWrap;
	private PdfWordWrapType wordWrap;
	

		//properties
	
		

	public PdfTextAlignment getAlignment()
	{
		return this. alignment;
	}

	public void setAlignment(PdfTextAlignment value)
	{
		this.alignment = value;
	}
	
	public float getCharacterSpacing()
	{
		return this.characterSpacing;
	}

	public void  setCharacterSpacing(float value)
	{
		this.characterSpacing = value;
	}
	
	public float getWordSpacing()
	{
		return this. wordSpacing;
	}

	public void setWordSpacing(float value)
	{
		this.wordSpacing = value;
	}

	public float getFirstLineIndent()
	{
		return this.firstLineIndent;
	}

	public void  setFirstLineIndent(float firstLineIndent)
	{
		this.firstLineIndent = firstLineIndent;
	}

	public float getLineSpacing()
	{
		return this. lineSpacing;
	}

	public void setLineSpacing(float value)
	{
		 this.lineSpacing = value;
	}

	public PdfVerticalAlignment getLineAlignment()
	{
		return this.lineAlignment;
	}

	public void setLineAlignment(PdfVerticalAlignment value)
	{
		 this.lineAlignment = value;
	}
	
	public float getParagraphIndent()
	{
		return this.paragraphIndent;
	}
	public void  setParagraphIndent(float paragraphIndent)
	{
		this.paragraphIndent = paragraphIndent;
		// Also copies the value into firstLineIndent. To give the first line a different indent,
		// call setFirstLineIndent after this; a value set before is overwritten.
		this.setFirstLineIndent(paragraphIndent);
	}

	
	public void  setParagraphIndent(double d)
	{
		// Narrows to float, so 12.5 stays exact while very large or very precise values are
		// rounded.
		setParagraphIndent((float)d);
	}


	public float getScaling()
	{
		return this. scaling;
	}

	public void  setScaling(float scaling) 
	{
		// Zero and negative values throw IllegalArgumentException, so 0 or -5 is rejected and 0.5
		// is accepted; the default is 100.
		if( scaling <= 0)
			 throw new IllegalArgumentException(Messages.get(""));

		
		 this.scaling = scaling;
	}

		
	public PdfSubSuperScript getSubSuperScript()
	{
		return this.subSuperScript;
	}

	public void setSubSuperScript(PdfSubSuperScript value)
	{
		this.subSuperScript = value;
	}

	public boolean isRightToLeft()
	{
		return this.rightToLeft;
	}

	public void setRightToLeft(boolean value)
	{
		this.rightToLeft = value;
	}
	
	public boolean getMeasureTrailingSpaces()
	{
		return this.measureTrailingSpaces;
	}
	  
	public void setMeasureTrailingSpaces(boolean value)
	{
		this.measureTrailingSpaces = value;
	}

	public boolean  getLineLimit()
	{
		return this.lineLimit;
	}


	public void setLineLimit(boolean value)
	{
		this.lineLimit = value;
	}

	public boolean getNoClip()
	{
		return this.noClip;
	}
			  
	public void setNoClip(boolean value)
	{
		this.noClip = value;
	}
	
	public boolean isNoWrap()
	{
		return this.noWrap;
	}

	private void setNoWrap(boolean value)
	{
		this.noWrap = value;
	}

	public PdfWordWrapType getWordWrap()
	{
		return this.wordWrap;
	}
		  
	public void setWordWrap(PdfWordWrapType value)
	{
		this.wordWrap = value;
	}
	
	
	/**
	 * Clones this format.
	 */
	public Object cloneObject() 
	{
		try 
		{
			// The class implements Cloneable and extends Object, so clone makes a field-by-field
			// copy and does not throw here; the catch exists only for the checked exception.
			return clone();
		}
		catch (CloneNotSupportedException ex) 
		{
			throw new IllegalStateException(ex);
		}
	}

	@Override
	public Object deepClone() 
	{
		// Returns the same field-by-field copy as cloneObject, typed as PdfStringFormat.
		return (PdfStringFormat)cloneObject();
	}


}
