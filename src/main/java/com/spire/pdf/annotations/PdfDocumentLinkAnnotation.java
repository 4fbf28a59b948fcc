package com.spire.pdf.annotations;

import com.spire.pdf.general.PdfDestination;
import com.spire.pdf.packages.ColorStop;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.MessageText;

import java.awt.geom.Rectangle2D;

/** Represents a link annotation to a destination within the same document. */
public class PdfDocumentLinkAnnotation extends PdfLinkAnnotation
{
	/** The explicit destination link annotation.*/
	private PdfDestination destination = null;
  
	/**
	 * Gets the explicit destination link annotation.
	 */
	public PdfDestination getDestination()
	{
		return destination;
	}
	/**
	 * Sets the explicit destination link annotation.
	 */
	public void setDestination(PdfDestination value)
	{
		if(value == null)
			throw new NullPointerException(MessageText.unscramble(""));
		if(destination != value)
		{
			destination = value;
		}
	}

	/**
	 * Creates the link annotation.
	 */
	public PdfDocumentLinkAnnotation(Rectangle2D rectangle)
	{
		this(FloatRect.fromRectangle2D(rectangle));
	}
  
	/**
	 * Creates the link annotation.
	 */
	private PdfDocumentLinkAnnotation(FloatRect rectangle)
	{
		super(FloatRect.toRectangle2D(rectangle));
	}
  
    
	/**
	 * Creates the link annotation.
	 */
	public PdfDocumentLinkAnnotation(Rectangle2D rectangle, PdfDestination destination)
	{
        this(FloatRect.fromRectangle2D(rectangle), destination);
	}
  
	/**
	 * Creates the link annotation.
	 */
	private PdfDocumentLinkAnnotation(FloatRect rectangle, PdfDestination destination)
	{
		super(FloatRect.toRectangle2D(rectangle));
		if(destination == null)
		{
			throw new NullPointerException(ColorStop.xorDecode(""));
		}
		setDestination(destination);
	}
	
	/**
	 * Constructs annotation dictionary.
	 */
	@Override
	public void save()
	{
		super.save();
		if(destination != null)
		{
			this.getDictionary().putWrapper("", destination);
		}
	}
}
