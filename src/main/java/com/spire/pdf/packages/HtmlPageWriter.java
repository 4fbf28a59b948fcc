package com.spire.pdf.packages;

/**
 * The page writer for HTML output: the base class writes each page's markup (its blocks, text
 * runs, pictures and vector paths) into the page's HTML document, so a page adds no content of
 * its own around it.
 */
public class HtmlPageWriter extends AbstractPageWriter
{
	public HtmlPageWriter(OutputOptions options, String filename, String title)
	{
		super(options, filename, title);
	}

	/**
	 * The four overrides add nothing: the page bodies stay empty and getOutputXml gives the empty
	 * string.
	 */
	@Override
	public void initPageBody()
	{
	}

	@Override
	public void beginPageBody()
	{
	}

	@Override
	public String getOutputXml()
	{
		return "";
	}

	@Override
	public void initPageContent()
	{
	}
}
