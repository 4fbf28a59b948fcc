package com.spire.pdf.annotations;

/**
 * The ending of a line or callout line of an annotation (ISO 32000-1, 12.5.6.7, Table 176); getName
 * gives the name the LE entry holds.
 */
public enum PdfLineEndingStyle
{
	/**
	 * Each written name equals the constant's own name, unlike the icon enums that use
	 * underscores.
	 */
	Butt("Butt"),
	Circle("Circle"),
	ClosedArrow("ClosedArrow"),
	Diamond("Diamond"),
	None("None"),
	OpenArrow("OpenArrow"),
	RClosedArrow("RClosedArrow"),
	ROpenArrow("ROpenArrow"),
	Slash("Slash"),
	Square("Square");

	private final String name;

	PdfLineEndingStyle(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
