package com.aspose.email;

/**
 * Display names of the kinds of OLE documents an attachment can embed.
 */
final class OleFormatNames
{
	static final String EXCEL_WORKSHEET = "Excel Worksheet";
	static final String POWER_POINT_PRESENTATION = "PowerPoint Presentation";
	static final String WORD_DOCUMENT = "Word Document";
	static final String OUTLOOK_MESSAGE = "Outlook Message";
	static final String ADOBE_ACROBAT_DOCUMENT = "Acrobat Document";

	/**
	 * Only constants are held here; the private constructor keeps the class from being created.
	 */
	private OleFormatNames()
	{
	}
}
