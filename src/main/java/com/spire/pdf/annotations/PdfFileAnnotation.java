package com.spire.pdf.annotations;

import com.spire.pdf.annotations.appearance.PdfAppearance;
import com.spire.pdf.packages.FloatRect;

/**
 * A file attachment annotation class.
 * 
 */
public abstract class PdfFileAnnotation extends PdfAnnotation
{
	private PdfAppearance appearance = null;
	
	/**
	 * Gets the form of the appearance annotation.
	 */
	public PdfAppearance getAppearance() throws Exception
	{
		if(appearance == null)
		{
			appearance = new PdfAppearance(this);
		}
		return this.appearance;
	}
	/**
	 * Sets the form of the appearance annotation.
	 */
	public void setAppearance(PdfAppearance value)
	{
		if(appearance != value)
		{
			appearance = value;
		}
	}
 
	/**
	 * Default constructor used to initialize the PdfFileAnnotation class.
	 */
	public PdfFileAnnotation()
	{
		super();
	}
 
	/**
	 * Parameterized constructor used to initialize the PdfFileAnnotation class.
	 */
	public PdfFileAnnotation(FloatRect rectangle)
	{
		super(rectangle);
	}

	/**
	 * Constructs annotation dictionary.
	 */
	@Override
	public void save()
	{
		super.save();
		if(appearance != null && appearance.getNormal() != null)
		{
			getDictionary().putWrapper("", appearance);
		}
	}

	/**
	 * A get accessor of the annotation.
	 */
	public abstract String getFileName();
	
	/**
	 * A set accessor of the annotation.
	 */
	public abstract void setFileName(String value);
}
