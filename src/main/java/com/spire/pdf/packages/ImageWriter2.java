// Stand-in: the page writer that draws each page as a picture, not rebuilt; writes the pages as HTML markup, as HtmlPageWriter does.
package com.spire.pdf.packages;

/**
 * The page writer for image output.
 */
public class ImageWriter2 extends HtmlPageWriter
{
	/**
	 * Adds nothing to HtmlPageWriter; options, file name and title pass through unchanged.
	 */
	public ImageWriter2(OutputOptions options, String filename, String title)
	{
		super(options, filename, title);
	}
}
