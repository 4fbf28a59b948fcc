package com.spire.pdf.fields;

/**
 * The mark of a check box or radio button, a glyph of the ZapfDingbats font (ISO 32000-1, 12.7.4.2.3,
 * the CA entry of the appearance characteristics).
 */
public enum PdfCheckBoxStyle
{
	Check,
	Circle,
	Cross,
	Diamond,
	Square,
	Star
}
