package com.spire.pdf.annotations;

/**
 * The intent of a free text annotation (ISO 32000-1, 12.5.6.6, the IT entry): a callout with a
 * leader line, or text written like a typewriter.
 */
public enum PdfAnnotationIntent
{
	/**
	 * None carries no intent; the other two hold the exact IT names.
	 */
	None(""),
	FreeTextCallout("FreeTextCallout"),
	FreeTextTypeWriter("FreeTextTypeWriter");

	private final String name;

	PdfAnnotationIntent(String name)
	{
		this.name = name;
	}

	/** The name the IT entry holds. */
	public String getName()
	{
		return name;
	}
}
