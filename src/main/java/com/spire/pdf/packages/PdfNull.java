/*
 * Models the PDF null object: it hands the bare keyword null to a writer and otherwise only keeps
 * the visibility, level and owner values that its overrides read and set.
 */
package com.spire.pdf.packages;

/**
 * The PDF null object (ISO 32000-1, 7.3.9), written as the keyword null.
 */
public class PdfNull implements PdfObject2
{
	/**
	 * Starts visible, so a new null object counts as visible until setVisible(false) is called.
	 */
	private boolean visible = true;
	private int level;
	private DocumentState owner = DocumentState.UNSET;

	public void writeTo(PdfWriter writer)
	{
		if (writer == null)
		{
			throw new NullPointerException("writer");
		}
		// The keyword goes out as is, with no solidus or escaping, unlike the token PdfName2
		// builds.
		writer.setTitle("null");
	}

	@Override
	public void setVisible(boolean value)
	{
		visible = value;
	}

	@Override
	public boolean isVisible()
	{
		return visible;
	}

	@Override
	public int getLevel()
	{
		return level;
	}

	@Override
	public void setLevel(int value)
	{
		level = value;
	}

	@Override
	public DocumentState getOwner()
	{
		return owner;
	}

	@Override
	public void setOwner(DocumentState value)
	{
		owner = value;
	}

	@Override
	public String toString()
	{
		return "null";
	}
}
