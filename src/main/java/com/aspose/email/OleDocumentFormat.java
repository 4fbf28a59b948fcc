package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

import java.util.UUID;

public final class OleDocumentFormat
{
	private final Guid guid = new Guid();
	private final Dictionary<Guid, String> formatNames;
	
	public OleDocumentFormat(UUID guid)
	{
		this(Guid.fromUuid(guid));
	}

	OleDocumentFormat(Guid guid)
	{
		guid.CloneTo(this.guid);
		formatNames = new Dictionary<Guid, String>();
		formatNames.addItem(new Guid(StringDecoder.a(new byte[] {})), OleFormatNames.EXCEL_WORKSHEET);
		formatNames.addItem(new Guid(StringDecoder.a(new byte[] {})), OleFormatNames.EXCEL_WORKSHEET);
	}
	
	@Override
	public boolean equals(Object obj)
	{	
		OleDocumentFormat format = ArrayHelper.as(obj, OleDocumentFormat.class);
		if (format == null)
		{
			return false;
		}
		
		return Guid.areEqual(guid, format.guid);
	}

	@Override
	public int hashCode()
	{
		return guid.hashCode();
	}

	
	@Override 
	public String toString()
	{
		if (this == excelWorksheet)
		{
			return OleFormatNames.EXCEL_WORKSHEET;
		}
		
		if (this == powerPointPresentation)
		{
			return OleFormatNames.POWER_POINT_PRESENTATION;
		}
		
		if (this == wordDocument)
		{
			return OleFormatNames.WORD_DOCUMENT;
		}
		
		if (this == outlookMessage)
		{
			return OleFormatNames.OUTLOOK_MESSAGE;
		}
		
		if (this == acrobatDocument)
		{
			return OleFormatNames.ADOBE_ACROBAT_DOCUMENT;
		}
		
		if (this == unknown)
		{
			return StringDecoder.a(new byte[] {});
		}
		
		if (formatNames.containsKey(guid.Clone()))
		{
			return formatNames.get_Item(guid.Clone());
		}
		
		return StringHelper.concat(new Object[] { StringDecoder.a(new byte[] {}), ArrayHelper.box(guid), "]" });
	}
	

	final Guid getGuid()
	{
		return guid;
	}

	static OleDocumentFormat defaultFormat = new OleDocumentFormat(new Guid(StringDecoder.a(new byte[] {})));
	
	/** 
	 Defines document format "Microsoft Office Excel - Worksheet".
	*/
	static final OleDocumentFormat excelWorksheet = new OleDocumentFormat(new Guid(StringDecoder.a(new byte[] {})));
	/** 
	 Defines document format "Microsoft Office PowerPoint - Presentation".
	*/
	static final OleDocumentFormat powerPointPresentation = new OleDocumentFormat(new Guid(StringDecoder.a(new byte[] {})));
	/** 
	 Defines document format "Microsoft Office Word - Document".
	*/
	static final OleDocumentFormat wordDocument = new OleDocumentFormat(new Guid(StringDecoder.a(new byte[] {})));
	/** 
	 Defines document format "Microsoft Office Outlook - Message".
	*/
	static final OleDocumentFormat outlookMessage = new OleDocumentFormat(new Guid(StringDecoder.a(new byte[] {})));
	/** 
	 Defines document format "Adobe Acrobat - Document".
	*/
	static final OleDocumentFormat acrobatDocument = new OleDocumentFormat(new Guid(StringDecoder.a(new byte[] {})));
	/** 
	 Defines document format "Paintbrush - Picture".
	*/
	static final OleDocumentFormat paintbrush = new OleDocumentFormat(new Guid(StringDecoder.a(new byte[] {})));
	/** 
	 Defines document format "Microsoft Photo Editor - Photo".
	*/
	static final OleDocumentFormat photoEditor = new OleDocumentFormat(new Guid(StringDecoder.a(new byte[] {})));
	/** 
	 Defines document format "Picture (Metafile)".
	*/
	static final OleDocumentFormat pictureMetafile = new OleDocumentFormat(new Guid(StringDecoder.a(new byte[] {})));
	/** 
	 Defines an unknown document format.
	*/
	static final OleDocumentFormat unknown = new OleDocumentFormat(new Guid(StringDecoder.a(new byte[] {})));
	
	/** 
	 Document format "Microsoft Office Outlook - Message".
	*/
	public static OleDocumentFormat getMicrosoftOutlookMessage()
	{
		return outlookMessage;
	}
	
	/** 
	 Document format "Adobe Acrobat - Document".
	*/
	public static OleDocumentFormat getAdobeAcrobatDocument()
	{
		return acrobatDocument;
	}
	
	/** 
	 Document format "Microsoft Office Excel - Worksheet".
	*/
	public static OleDocumentFormat getMicrosoftOfficeExcelWorksheet()
	{
		return excelWorksheet;
	}

	/** 
	 Document format "Microsoft Office Word - Document".
	*/
	public static OleDocumentFormat getMicrosoftOfficeWordDocument()
	{
		return wordDocument;
	}


	/** 
	 Document format "Microsoft Office PowerPoint - Presentation".
	*/
	public static OleDocumentFormat getMicrosoftPowerPointPresentation()
	{
		return powerPointPresentation;
	}

	/** 
	 Document format "Paintbrush - Picture".
	*/
	public static OleDocumentFormat getPaintbrush()
	{
		return paintbrush;
	}

	/**
	 Document format "Microsoft Photo Editor - Photo".
	*/
	public static OleDocumentFormat getMicrosoftPhotoEditor()
	{
		return photoEditor;
	}


	/** 
	 Document format "Picture (Metafile)".
	*/
	public static OleDocumentFormat getPictureMetafile()
	{
		return pictureMetafile;
	}

	/** 
	 An unknown document format.
	*/
	public static OleDocumentFormat getUnknown()
	{
		return unknown;
	}
}
