package com.spire.pdf.annotations;

import com.spire.pdf.general.PdfEmbeddedFileSpecification;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.MessageDecoder;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.Schema;
import com.spire.pdf.packages.StreamBase;
import com.spire.pdf.packages.StringHelper;

import java.awt.geom.Rectangle2D;
import java.io.InputStream;

/**
 * 
 * This lets you specify a file name when adding a PdfAttachmentAnnotation
 * 
 */
public class PdfAttachmentAnnotation extends PdfFileAnnotation
{
	private PdfEmbeddedFileSpecification fileSpec = null;
	private PdfAttachmentIcon icon = PdfAttachmentIcon.Push_Pin;

	/**
	 * Initializes a new instance of the PdfAttachmentAnnotation class with the specified Rectangle and file path and name..
	 */
	public PdfAttachmentAnnotation(Rectangle2D rectangle, String fileName)
	{
		this(FloatRect.fromRectangle2D(rectangle), fileName);
	}
  
	/**
	 * Initializes a new instance of the PdfAttachmentAnnotation class with the specified Rectangle, file name, and stream of data to be embedded in the PDF document.
	 */
	public PdfAttachmentAnnotation(Rectangle2D rectangle, String fileName, InputStream stream) throws Exception
	{
		this(FloatRect.fromRectangle2D(rectangle), fileName, StreamBase.fromInputStream(stream));
	}
  
	/**
	 * Initializes a new instance of the PdfAttachmentAnnotation class with the specified Rectangle, file name, and data to be embedded in the PDF document.
	 */
	public PdfAttachmentAnnotation(Rectangle2D rectangle, String fileName, byte[] data)
	{
		this(FloatRect.fromRectangle2D(rectangle), fileName, data);
	}

	private PdfAttachmentAnnotation(FloatRect rectangle, String fileName)
	{
		super(rectangle);
		if(fileName == null)
		{
			throw new NullPointerException(Schema.unscramble(""));
		}
		fileSpec = new PdfEmbeddedFileSpecification(fileName);
	}
  
	/**
	 * Initializes a new instance of the PdfAttachmentAnnotation class with the specified Rectangle, file name, and stream of data to be embedded in the PDF document.
	 */
	private PdfAttachmentAnnotation(FloatRect rectangle, String fileName, StreamBase stream) throws Exception
	{
		super(rectangle);
		if(fileName == null)
		{
			throw new NullPointerException(MessageDecoder.unscramble(""));
		}
		else if(stream == null)
		{
			throw new NullPointerException("stream");
		}
		fileSpec = new PdfEmbeddedFileSpecification(fileName, stream.getInputStream());
	}
  
	/**
	 * Initializes a new instance of the PdfAttachmentAnnotation class with the specified Rectangle, file name, and data to be embedded in the PDF document.
	 */
	private PdfAttachmentAnnotation(FloatRect rectangle, String fileName, byte[] data)
	{
		super(rectangle);
		if (fileName == null)
		{
			throw new NullPointerException(Schema.unscramble(""));
		}
		else if (data == null)
		{
			throw new NullPointerException("data");
		}

		fileSpec = new PdfEmbeddedFileSpecification(fileName, data);
	}


	/**
	 * Constructs annotation dictionary.
	 */
	@Override
	public void save()
	{
		super.save();
		getDictionary().setItem("", new PdfReference2(fileSpec));
	}
	
	/**
	 * Initialize a new instance of the main dictionary and set up the annotation's dictionary.
	 */
	@Override
	public void initialize()
	{
		super.initialize();
		getDictionary().setItem("Subtype", new PdfName2("FileAttachment"));
	}
	
	/**
	 * Gets the file name associated with the embedded file specification.
	 */
	@Override
	public String getFileName()
	{
		return this.fileSpec.getFileName();
	}
	/**
	 * Sets the file name associated with the embedded file specification.
	 */
	@Override
	public void setFileName(String value)
	{
		if (value == null)
		{
			throw new NullPointerException(MessageDecoder.unscramble(""));
		}
		if (value.length() == 0)
		{
			throw new IllegalArgumentException(Schema.unscramble(""));
		}
		if (!StringHelper.sameOrEqual(fileSpec.getFileName(), value))
		{
			fileSpec.setFileName(value);
		}
	}
	
	/**
	 * Gets the type of icon used to display the annotation.
	 */
	public PdfAttachmentIcon getIcon()
	{
		return icon;
	}
	/**
	 * Sets the type of icon used to display the annotation.
	 */
	public void setIcon(PdfAttachmentIcon value)
	{
		icon = value;
		this.getDictionary().setNameValue("Name", icon.getName());
	}
}
