package com.spire.pdf.packages;

/**
 * Splits text into the tokens separated by dots (.).
 */
public class DotSplitter
{
	private int position;
	private String text;

	/**
	 * Initialize the splitter with input text
	 * 
	 * @param text
	 *        to split
	 */
	public DotSplitter(String text)
	{
		this.text = text;
		position = 0;
	}

	public boolean hasMore()
	{

		if (position != -1)
		{
			return true;
		}
		return false;
	}

	public String next()
	{
		if (position == -1)
		{
			return null;
		}

		int dotFoundPosition = text.indexOf('.', position);

		if (dotFoundPosition == -1)
		{
			String extension = text.substring(position);
			position = -1;
			return extension;
		}
		String extension = text.substring(position, dotFoundPosition);
		position = dotFoundPosition + 1;

		return extension;
	}
}
