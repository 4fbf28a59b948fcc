/*
 * Base for file specifications: it owns a dictionary whose Type is Filespec and hooks its
 * begin-save event, so the subclass's update runs each time the dictionary is about to be saved.
 * It also provides sanitizeFileName, which rewrites a path string.
 */
package com.spire.pdf.general;

import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.CameraTypeAltNames;
import com.spire.pdf.packages.EventHandler2;
import com.spire.pdf.packages.FileNameChars;
import com.spire.pdf.packages.Internal;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.StringUtils;
import com.spire.pdf.packages.SaveEventArgs;

public abstract class PdfFileSpecificationBase implements IPdfWrapper 
{
	private PdfDictionary dictionary = new PdfDictionary();
	
	public PdfFileSpecificationBase(String fileName)
	{
		// Null is rejected before initializeDictionary runs; a subclass override runs at this
		// point, before the subclass constructor body.
		if(fileName == null)
	    {
	      throw new NullPointerException(CameraTypeAltNames.message(""));
	    }
		initializeDictionary();
	}
	
	public PdfDictionary getDictionary()
	{
		return dictionary;
	}	
	
	public void initializeDictionary()
	{
		dictionary.setItem("Type", new PdfName2("Filespec"));
		// Refresh the specification entries right before the dictionary is saved
		dictionary.beginSaveEvent.add(new EventHandler2() 
		{
			@Override
			public void invoke(Object sender, SaveEventArgs args) 
			{
				// Routed through the static forwardEvent to the private onEvent, which ignores
				// sender and args and calls update.
				PdfFileSpecificationBase.forwardEvent(PdfFileSpecificationBase.this, sender, args);
			}
		});
	}
	
	public static void forwardEvent(PdfFileSpecificationBase owner, Object sender, SaveEventArgs args)
	{
		owner.onEvent(sender, args);
	}

	public abstract void update();

	public abstract String getFileName();
	
	private void onEvent(Object sender, SaveEventArgs args)
	{
		update();
	}
	
	public abstract void setFileName(String fileName);	

	@Internal
	@Deprecated
	@Override
	public PdfObject2 getElement() 
	{
		return dictionary;
	}
	
	public String sanitizeFileName(String path, boolean removeFullFileName)
	{
		String chars = FileNameChars.chars("");
		String slash =  "";
		String doubleSlash =  "";

	    // A null path throws NullPointerException and an empty path throws
	    // IllegalArgumentException.
	    if(path == null)
	    {
	      throw new NullPointerException(CameraTypeAltNames.message(""));
	    }

	    if(path.length() == 0)
	    {
	      throw new IllegalArgumentException(FileNameChars.chars(""));
	    }

	    // Each `chars` becomes `slash`, and then every `doubleSlash` is removed.
	    String FileName = path.replace(chars, slash);
	    FileName = FileName.replace(doubleSlash, "");

	    // When the first two characters equal `chars`, StringHelper.removeRange trims the result
	    // starting at index 1.
	    if(chars.equals(FileName.substring(0, 2)))
	    {
	      FileName = StringHelper.removeRange(FileName, 1, 1);
	    }

	    // `slash` is added at the front unless the path already starts with it or
	    // removeFullFileName is true.
	    if(!slash.equals(FileName.substring(0, 1))
	       && !removeFullFileName)
	    {
	      FileName = new StringBuilder().insert(0, slash).append(FileName).toString();
	    }

	    return FileName;
	}
	
}
