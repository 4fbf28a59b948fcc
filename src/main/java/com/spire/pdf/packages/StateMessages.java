package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeString, decryptString, describe, get, getMessage are stand-ins that return the empty string.

import com.spire.ms.System.DateTime;
import com.spire.pdf.security.PdfSecurity;

public class StateMessages 
{
	private PageTree2 pageTree;
	private PdfPage2 page;
	private PdfContext2 context;
	private AnnotationCollection xrefTable;
	private SequenceWriter writer;
	private ObjectTable objectTable;

	public AnnotationCollection getXrefTable()
	{
		return xrefTable;
	}

	public ObjectTable getObjectTable()
	{
		return objectTable;
	}

	private StandardSecurityHandler acroForm;
	private RenderOptions options;
	private boolean closeAtEnd;
	private byte[] secondFileId;
	private byte[] firstFileId;
	private FontDictionary fontDictionary;

	public FontDictionary getFontDictionary()
	{
		return fontDictionary;
	}

	private void writeTrailer(int crossReferenceOffset)
	{
		writer.write("");
		writer.beginLine();
		writer.writeEntry(FilterFactory3.getKeyword(""), writer.getSize());
		writer.writeKeyValue(StringUnscrambler2.unscrambleText(""), objectTable.getCount());
		writer.writeKeyValue(FilterFactory3.getKeyword(""), pageTree.getCount());

		String docId1 = toHexString(getFirstFileId());
		String docId2 = toHexString(getSecondFileId());

		writer.write(StringUnscrambler2.unscrambleText("")
				+ docId1 + FilterFactory3.getKeyword("") + docId2 + StringUnscrambler2.unscrambleText(""));
		if (context.getDocument().getInfo() != null)
		{
			writer.writeKeyValue(FilterFactory3.getKeyword(""), context.getInfoRef().getLevel());
		}
		writer.beginTrailer();
		writer.endTrailer();
		writer.write("");
		writer.write(Integer.toString(crossReferenceOffset));
	}

	public SequenceWriter getWriter()
	{
		return writer;
	}

	/** 
	 Options used for this document.
	*/
	public RenderOptions getOptions()
	{
		return options;
	}

	public static String unscrambleAlternating(String s)
	{
		int key1 = (3 ^ 5) << 3 ^ 2, key2 = (3 ^ 5) << 4 ^ 3, key3 = (1 << 3) ^ (2 ^ 5);
		int len = s.length();
		char[] result = new char[len];
		int i = len - 1;
		while (i >= 0)
		{
			result[i] = (char) (s.charAt(i) ^ key3);
			i--;
			if (i < 0) break;
			result[i] = (char) (s.charAt(i) ^ key2);
			i--;
		}
		return new String(result);
	}

	/** 
	 Initialise a new instance writing to an in-memory stream.
	 
	 @param options
	 
	 Options to be applied to the document.
	*/
	public StateMessages(RenderOptions options)
	{
		this(new ByteBuffer2(), options);
	}

	public PdfResources getRootObject()
	{
		return getDocument().getRoot();
	}

	/** 
	 Ends and writes the current page.
	*/
	public void close()
	{
		if (page == null)
		{
			throw new IllegalStateException(StringUnscrambler2.unscrambleText(""));
		}
		page.endPage();
		page.write(writer);
		page = null;
	}

	/** 
	 Initialise a new instance writing to a file.
	 
	 @param path
	 
	 Path of file to write. The stream is closed by save.
	 
	 @param options
	 
	 Options to be applied to the document.
	*/
	public StateMessages(String path, RenderOptions options)
	{
		initialize(FileHelper.openWrite(path), options, true);
	}

	/** 
	 Underlying document
	*/
	public PageTreeRoot getDocument()
	{
		return pageTree.getDocument();
	}

	/** 
	 Options used for this document.
	*/
	public void setOptions(RenderOptions value)
	{
		options = value;
	}

	/** 
	 Initialise a new instance.
	 
	 @param stream
	 
	 Stream to write output.
	 
	 @param options
	 
	 Options to be applied to the document.
	 
	 @param isCloseAtEnd
	 
	 true if the stream is owned by this instance and is closed by save.
	*/
	private void initialize(StreamBase stream, RenderOptions options, boolean isCloseAtEnd)
	{
		closeAtEnd = isCloseAtEnd;
		this.options = options;
		context = new PdfContext2(this);
		writer = new SequenceWriter(stream);
		writer.elementSink = options.borderStyle;
		xrefTable = new AnnotationCollection();
		objectTable = new ObjectTable(context);
		pageTree = new PageTree2(context);
		writer.write("");
		if (options.getMode() == RenderMode.PDF_A)
		{
			writer.writeLine("");
			writer.writeByte((byte)200);
			writer.writeByte((byte)201);
			writer.writeByte((byte)202);
			writer.writeByte((byte)203);
			writer.writeByte((byte)0x0D);
			writer.writeByte((byte)0x0A);
		}
		objectTable.setHeader(options.getHeader());
		objectTable.setSummary(options.getSummary());
		objectTable.setAlignmentStyles(options.getLabel());
		objectTable.setPrefix(StringUtils2.getEmptyString());
		objectTable.setTimestamp(DateTime.getUtcNow());
		objectTable.setTitle(options.getTitle());
		firstFileId = Guid.randomGuid().toBytes();
		secondFileId = Guid.randomGuid().toBytes();
	}

	public byte[] getFirstFileId()
	{
		return firstFileId;
	}

	/** 
	 The security settings the document is encrypted with, or null when it is not encrypted.
	*/
	public PdfSecurity getInfo()
	{
		return getTrailer();
	}

	public PdfSecurity getTrailer()
	{
		return options.getDocument();
	}

	/** 
	 Current page, if any.
	*/
	public PdfPage2 getPage()
	{
		return page;
	}

	/** 
	 Create a new page with the specified dimensions.
	 
	 @param width
	 
	 Width of the page.
	 
	 @param height
	 
	 Height of the page.
	*/
	public void createPage(float width, float height)
	{
		if (page != null)
		{
			throw new IllegalStateException(FilterFactory3.getKeyword(""));
		}
		page = new PdfPage2(context, width, height);
		pageTree.getDocument().addPage(page.getPageObject());
	}

	/** 
	 Convert data to a hexadecimal string.
	 
	 @param data
	 
	 The data to convert.
	 
	 @return A string containing the hex data.
	*/
	private String toHexString(byte[] data)
	{
		StringBuilder builder = new StringBuilder(data.length);
		for (byte b : data)
		{
			TextBuilder.appendString(builder, StringHelper.padLeft(Base64Encoder3.byteToRadixString(b, 16), 2, '0'));
		}
		return builder.toString().toUpperCase();
	}

	/** 
	 Create a new page with the specified size by calling createPage(width, height).
	 
	 @param size
	 
	 The size of the new page.
	*/
	public void createPage(PdfSize size)
	{
		createPage(size.getWidth(), size.getHeight());
	}

	public byte[] getSecondFileId()
	{
		return secondFileId;
	}

	public PageTreeRoot getPageTree()
	{
		return pageTree.getRoot();
	}

	/** 
	 Initialise a new instance. The stream is left open by save.
	 
	 @param stream
	 
	 Stream to write output.
	 
	 @param options
	 
	 Options to be applied to the document.
	*/
	public StateMessages(StreamBase stream, RenderOptions options)
	{
		initialize(stream, options, false);
	}

	public PdfContext2 getContext()
	{
		return context;
	}

	/** 
	 Writes the remaining objects and the trailer, closing the stream if this instance owns it.
	*/
	public void save()
	{
		xrefTable.writeAnnotations(writer);
		objectTable.write(writer);
		pageTree.write(writer);
		if (getAcroForm() != null)
		{
			getAcroForm().accept(writer);
		}
		writeTrailer(writer.writeTable());
		writer.writeLine("");
		if (closeAtEnd)
		{
			writer.finish();
		}
	}

	public StandardSecurityHandler getAcroForm()
	{
		if (acroForm == null && getTrailer() != null)
		{
			acroForm = new StandardSecurityHandler(this, getTrailer());
			acroForm.initEncryption();
		}
		return acroForm;
	}

	public StreamBase getStream()
	{
		return writer.getStream();
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decryptString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String describe(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }
}
