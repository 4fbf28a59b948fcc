package com.spire.pdf.annotations;

import com.spire.pdf.actions.PdfAction;
import com.spire.pdf.packages.CloseTag;
import com.spire.pdf.packages.ErrorBarSeries;
import com.spire.pdf.packages.FileLinkSpecification;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.StringHelper;

import java.awt.geom.Rectangle2D;

/** 
 * Represents a destination that links to an external file.
 * 
 */
public class PdfFileLinkAnnotation extends PdfActionLinkAnnotation
{
	private FileLinkSpecification fileSpec = null;
	
	/**
	 * Creates the link annotation.
	 */
	public PdfFileLinkAnnotation(Rectangle2D rectangle, String fileName)
	{
		this(FloatRect.fromRectangle2D(rectangle), fileName);
	}
 
	/**
	 * Creates the link annotation.
	 */
	private PdfFileLinkAnnotation(FloatRect rectangle, String fileName)
	{
		super(FloatRect.toRectangle2D(rectangle));
		if(fileName == null)
		{
			throw new NullPointerException(ErrorBarSeries.unscramble(""));
		}
		else if(fileName.length() == 0)
		{
			throw new IllegalArgumentException(CloseTag.unscramble(""));
		}

		fileSpec = new FileLinkSpecification(fileName);
	}

	/**
	 * Gets the file name.
	 */
	public String getFileName()
	{
		return fileSpec.getFileName();
	}
	/**
	 * Sets the file name.
	 */
	public void setFileName(String value)
	{
		if(value == null)
		{
			throw new NullPointerException(ErrorBarSeries.unscramble(""));
		}
		else if( value.length() == 0)
		{
			throw new IllegalArgumentException(CloseTag.unscramble(""));
		}
		
		if(!StringHelper.sameOrEqual(fileSpec.getFileName(), value))
		{
			fileSpec.setFileName(value);
		}
	}
	
	/**
	 * Constructs annotation dictionary.
	 */
	@Override
	public void save()
	{
		super.save();
		getDictionary().putWrapper("", fileSpec);
	}
    
	/**
	 * Gets or sets the Action to be performed when the link is activated.
	 */
	@Override
	public PdfAction getAction()
	{
		return super.getAction();
	}
	@Override
	public void setAction(PdfAction value)
	{
		super.setAction(value);
		fileSpec.setNextAction(value);
	}
}
