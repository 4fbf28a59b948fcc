/*
 * Font description whose subtype is the literal "Type1". The other four getters compute their
 * strings through decoder helpers on every call.
 */
package com.spire.pdf.packages;

public class Type1Font extends Context2
{

	public String getFontFile()
	{
		return OptionLabelA.decode("");
	}

	public String getFontProgramName()
	{
		return ContentStreamProcessor.decode("");
	}

	public String getEncodingName()
	{
		return ContentStreamProcessor.decode("");
	}

	public String getCharset()
	{
		return OptionLabelA.decode("");
	}

	@Override
	public String getSubtype()
	{
		return "Type1";
	}
}
