package com.spire.pdf.fields;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.annotations.appearance.PdfAppearance;
import com.spire.pdf.graphics.PdfTemplate;

/**
 * Represents a pdf signature appearance field.
 */
public abstract class PdfSignatureAppearanceField extends PdfSignatureStyledField 
{
	
	public PdfSignatureAppearanceField()
	{
		super();
	}
	
	/**
	 * Refreshes the state of the field.
	 */
	@Override
	public void refreshAppearance()
	{
		super.refreshAppearance();
	}
	
	/**
	 * Draws the field in the page.
	 */
	@Override
	public void draw()
	{
		try
		{
			super.draw();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Gets the appearance of the signature field.
	 * 
	 * @return The appearance of the signature field.
	 */
	public PdfAppearance getAppearance() 
	{
		return getWidget().getAppearance();
	}
	/**
	 * Hook for setting the appearance template; does nothing in this class.
	 * 
	 * @param template
	 *            The appearance template of the signature field.
	 */
	public void setAppearanceTemplate(PdfTemplate template)
	{
		
	}
	
	public PdfSignatureAppearanceField(PdfPageBase page, String name)
	{
		super(page, name);
	}
}
