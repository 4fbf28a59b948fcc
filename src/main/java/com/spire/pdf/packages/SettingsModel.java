package com.spire.pdf.packages;

/**
 * The settings of a style as StyleQueries gives them: the length its SETTINGS property computes.
 */
public class SettingsModel
{
	private final LengthValue length;

	private SettingsModel(LengthValue length)
	{
		this.length = length;
	}

	/**
	 * This is the only way to build a model. A null length is kept, and toString then gives
	 * "null".
	 */
	public static SettingsModel create(LengthValue length)
	{
		return new SettingsModel(length);
	}

	public LengthValue getLength()
	{
		return length;
	}

	@Override
	public String toString()
	{
		return String.valueOf(length);
	}
}
