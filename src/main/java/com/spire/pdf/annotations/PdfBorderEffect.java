package com.spire.pdf.annotations;

/**
 * The border effect of a polygon or shape annotation (ISO 32000-1, 12.5.4, the BE entry): none, or a
 * cloudy border of intensity 1 (small) or 2 (big).
 */
public enum PdfBorderEffect
{
	/**
	 * The ordinals equal the cloud intensities: None 0, Small_Cloud 1, Big_Cloud 2.
	 */
	None,
	Small_Cloud,
	Big_Cloud
}
