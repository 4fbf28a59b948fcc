package com.aspose.email;

/** 
 Represents the header of an AMP section: its heading level ({@link SectionHeaderType}) and its text.
*/
public class SectionHeader
{
	/**
	 * The parameterless constructor leaves the type 0 and the value null.
	 */
	private int privateType;
	private String privateValue;

	/** 
	 Initializes a new instance of the SectionHeader class.
	*/
	public SectionHeader()
	{
	}

	/** 
	 Initializes a new instance of the SectionHeader class.
	 @param type The heading level, a {@link SectionHeaderType} value.
	 @param value The header text.
	*/
	public SectionHeader(int type, String value)
	{
		privateType = type;
		privateValue = value;
	}

	/** 
	 Gets the heading level, a {@link SectionHeaderType} value.
	*/
	public final int getType()
	{
		return privateType;
	}

	/**
	 * Any int is accepted; the value is not checked against SectionHeaderType.
	 */
	public final void setType(int value)
	{
		privateType = value;
	}

	/** 
	 Gets the header text.
	*/
	public final String getValue()
	{
		return privateValue;
	}

	public final void setValue(String value)
	{
		privateValue = value;
	}
}
