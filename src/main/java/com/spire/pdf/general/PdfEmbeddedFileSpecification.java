/*
 * A file specification whose content is held by a PdfEmbeddedFile. Name, data, MIME type and
 * creation and modification dates are passed through to that object, while the description is kept
 * here and written under "Desc". Every constructor sets the description to the file name.
 * initializeDictionary, which the base constructor calls, nests a stream dictionary. update, which
 * the base class's save event triggers, links the embedded file into it and writes the sanitized
 * file name.
 */
package com.spire.pdf.general;

import com.spire.pdf.packages.StringHelper;
import com.spire.ms.System.DateTime;
import com.spire.pdf.packages.ByteSource;
import com.spire.pdf.packages.StreamReader2;
import com.spire.pdf.packages.PdfEmbeddedFile;
import com.spire.pdf.packages.FileNameUtils;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringUtils;

import java.io.InputStream;

public class PdfEmbeddedFileSpecification extends PdfFileSpecificationBase 
{
	private PdfEmbeddedFile embeddedFile;
	/**
	 * Assigned inside the base constructor's call to initializeDictionary; the field has no
	 * initializer, so that value is kept.
	 */
	private PdfDictionary streamDictionary;	
	private String description = "";
	
	public PdfEmbeddedFileSpecification(String fileName, byte[] data)
	{
		super(fileName);
		embeddedFile = null;
		// Null data throws before any embedded file is created.
		if(data == null)
	    {
	      throw new NullPointerException("data");
	    }

	    embeddedFile = new PdfEmbeddedFile(fileName, data);
	    setDescription(fileName);
	}
	
	public java.util.Date getCreationDate() 
	{
		return DateTime.toJava(getCreationDateTime());
	}	

	public PdfEmbeddedFileSpecification(String fileName, InputStream stream) throws Exception
	{
		// Reads the whole stream into memory and then uses the byte-array constructor.
		this(fileName, StreamReader2.readAll(stream));
	}

	@Override
	public String getFileName() 
	{
		return embeddedFile.getFileName();
	}
	
	
	/**
	 * DateTime values are converted to and from java.util.Date by the public date accessors.
	 */
	private void setCreationDateTime(DateTime value)
	{
		embeddedFile.getParams().setCreationDate(value);
	}

	public byte[] getData() 
	{
		return embeddedFile.getData();
	}

	private DateTime getModificationDateTime()
	{
		return embeddedFile.getParams().getModificationDate();
	}	
	
	public void setCreationDate(java.util.Date value) 
	{
		setCreationDateTime(DateTime.fromJava(value));
	}	

	public String getMimeType() 
	{
		return embeddedFile.getMimeType();
	}	
	
	private void setModificationDateTime(DateTime value)
	{
		embeddedFile.getParams().setModificationDate(value);
	}

	public void setMimeType(String value) 
	{
		embeddedFile.setMimeType(value);
	}	

	public void setDescription(String value) 
	{
		// Writes Desc only when the description actually changes.
		if(!StringHelper.sameOrEqual(description, value))
	    {
	      description = value;
	      getDictionary().setString("Desc", description);
	    }		
	}
	
	private DateTime getCreationDateTime()
	{
		return embeddedFile.getParams().getCreationDate();
	}	
	
	@Override
	public void initializeDictionary() 
	{
		super.initializeDictionary();

		streamDictionary = new PdfDictionary();
	    getDictionary().setItem("", streamDictionary);	
	}

	public void setModificationDate(java.util.Date value) 
	{
		setModificationDateTime(DateTime.fromJava(value));
	}	
	
	public PdfEmbeddedFileSpecification(String fileName) 
	{
		super(fileName);
		embeddedFile = null;
	    embeddedFile = new PdfEmbeddedFile(fileName);
	    setDescription(fileName);
	}
	
	public java.util.Date getModificationDate() 
	{
		return DateTime.toJava(embeddedFile.getParams().getModificationDate());
	}

	@Override
	public void update() 
	{
		// Runs on each save, so the reference and file name always reflect the current embedded
		// file.
		streamDictionary.setPrimitive("", new PdfReference2(embeddedFile));
	    // The name is cleaned and then sanitized with removeFullFileName false, so the leading
	    // separator is added if it is missing.
	    PdfString fileName = new PdfString(sanitizeFileName(FileNameUtils.clean(getFileName()), false));
	    getDictionary().setItem("", fileName);
	    getDictionary().setItem("", fileName);		
	}

	@Override
	public void setFileName(String value) {
		// Only the embedded file is renamed; the dictionary gets the new name at the next update.
		embeddedFile.setName(value);		
	}

	public void setData(byte[] value) 
	{
		embeddedFile.setData(value);
	}
	
	public PdfEmbeddedFileSpecification(String fileName, ByteSource stream) throws Exception
	{
		super(fileName);
		embeddedFile = null;
		// A null stream throws NullPointerException.
		if(stream == null)
	    {
	      throw new NullPointerException("stream");
	    }

	    embeddedFile = new PdfEmbeddedFile(fileName, stream);
	    setDescription(fileName);
	}	
	
	public String getDescription() 
	{
		return description;
	}
	
}
