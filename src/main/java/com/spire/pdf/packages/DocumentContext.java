package com.spire.pdf.packages;

/**
 * What a new document shares with the objects made for it: the catalog it is bound to.
 */
public class DocumentContext
{
	private PdfCatalog catalog;

	public void bindCatalog(PdfCatalog value)
	{
		if (value == null)
		{
			throw new NullPointerException("value");
		}
		catalog = value;
	}

	public PdfCatalog getCatalog()
	{
		return catalog;
	}

	public void clear()
	{
		catalog = null;
	}
}
