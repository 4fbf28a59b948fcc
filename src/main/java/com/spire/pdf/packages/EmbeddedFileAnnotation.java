package com.spire.pdf.packages;

import com.spire.pdf.annotations.PdfFileAnnotation;
import com.spire.pdf.graphics.PdfTemplate;

import java.awt.geom.Rectangle2D;

/**
 * Represents a pdf annotation with embedded file.
 */
public class EmbeddedFileAnnotation extends PdfFileAnnotation
{
	/**
	 * Embedded file.
	 */
	private PdfDocumentWrapper embeddedFile = null;	
	/**
	 * Associated file specification to embedded file.
	 */
	private FileSpecification fileSpecification;
	/**
	 * Appearance stream for annotation.
	 */
	private PdfTemplate appearance2 = null;

	/**
	 * Sets the description for the embedded file.
	 */
	public void setDescription(String value) {
		this.embeddedFile.getDocument().setDescription(value);
	}
	
	/**
	 * Creates a new object.
	 * @param bounds Bounds for annotation.
	 * @param fileName The path of embedding file.
	 * @exception Exception Exception reporting a runtime error.
	 */
	public EmbeddedFileAnnotation(Rectangle2D bounds, String fileName)throws Exception
	{	
		this(FloatRect.fromRectangle2D(bounds));
		if (fileName != null)
		{
			this.embeddedFile = new PdfDocumentWrapper(fileName);
		}
	}

	@Override
	public void initialize()
	{
		 super.initialize();
		// adds a name entry to the dictionary.
		 getDictionary().setProperty("", new PdfName2(""));
	}
	
 	/**
	 * Initializes a new instance of the class.
	 * @param _bounds Bounds for annotation.
     * @param path The path of embedding file.
     * @exception Exception Exception reporting a runtime error.
	 */
	private EmbeddedFileAnnotation(FloatRect _bounds, String path) throws Exception
	{
		super(_bounds);
		if(path==null)
		{
			throw new NullPointerException(MessageResources.getString(""));
		}
		this.embeddedFile = new PdfDocumentWrapper(path);
	}
	
	/**
	 * gets embedding file stream
	 */
	public ObjectList3 getEmbeddedStream()
    {
        return embeddedFile.getDocument().getStream();
    }
	/**
	 * Sets the compression level of the embedded file.
	 */
	public void setCompression(int value) {
		embeddedFile.getDocument().setCompression(value);
	}
	
	/**
	 * gets filename/path of embedding file
	 */
	@Override
	public String getFileName() 
	{
		return embeddedFile.getPath();
	}
	
	/**
	 * Adds annotation dictionary entries.
	 */
	@Override
	public void save()
	{
		super.addDictionaryEntries();
		getDictionary().setProperty("", new PdfReference2(embeddedFile));
		if (fileSpecification != null)
        {
            getDictionary().setItem("", new PdfReference2(fileSpecification));
        }
		if(appearance2!=null)
        {
            getDictionary().setItem("", new PdfReference2(appearance2));
        }
	}

	/**
	 * Sets the path of the embedded file.
	 */
	@Override
	public void setFileName(String value) {
		if (value == null)
        {
            throw new NullPointerException(MessageDecoder.decode(""));
        }
        if (value.length() == 0)
        {
            throw new IllegalArgumentException(MessageResources.getString(""));
        }
        if (!StringHelper.sameOrEqual(embeddedFile.getPath(),value))
        {
			try {
				embeddedFile.setPath(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Set a file specification for the embedding file.
	 * @param value The value to set.
     */
	public void setFileSpecification(FileSpecification value) {
		this.fileSpecification = value;
	}
	
	/**
	 * Gets the description of the embedded file.
	 */
	public String getDescription() {
		return this.embeddedFile.getDocument().getDescription();
	}
	
	/**
	 * A file specification for the embedding file.
	 */
	public FileSpecification getFileSpecification() {
		return fileSpecification;
	}

	/**
	 * Indicates the raw location of the embedded file.
	 */
	public int getRawLocation() {
		return this.embeddedFile.getDocument().getRawLocation();
	}
	 private   EmbeddedFileAnnotation(FloatRect _bounds)
     {
         super(_bounds);
     }

    /**
     * Creates a new object.
     * @param bounds The bounds.
     */
    public EmbeddedFileAnnotation(Rectangle2D bounds)
    {
        this(FloatRect.fromRectangle2D(bounds));
    }
}
