/*
 * FontTable variant that can be created only through create, reporting color space type 0 and a
 * text form built from its text and type name.
 */
package com.spire.pdf.packages;

public class PdfValue extends FontTable
{
	private PdfValue(Curve fontAscent)
	{
		super(fontAscent);
	}
	
	@Override
	public int getColorSpaceType()
	{
		return 0;
	}
	
	public static FontTable create(Curve fontAscent)
	{
		return new PdfValue(fontAscent);
	}
	
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder(ArgumentMessages7
				.decode(""));
		builder.append(this.text);
		// typeIndex must be a valid index into typeNames.
		TextBuilder.appendText(TextBuilder.appendValue(TextBuilder.appendText(builder, ArgumentMessages7
				.decode("") + this.text), typeNames[this.typeIndex]), this.text);
		return builder.toString();
	}
}
