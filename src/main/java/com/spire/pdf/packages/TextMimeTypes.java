/*
 * Builds constant media-type strings by joining the text prefix with a subtype. Three subtypes
 * come from decode calls made when the class initializes, and the xml subtype is a literal.
 */
package com.spire.pdf.packages;

public class TextMimeTypes {

	private static final String TEXT_PREFIX = "text/"; //$NON-NLS-1$

	public static final String TEXT_TYPE_A = StringHelper
			.concat(TEXT_PREFIX, Messages10.decode(""));

	public static final String TEXT_TYPE_B = StringHelper
			.concat(TEXT_PREFIX, TextStrings.decode(""));

	public static final String TEXT_TYPE_C = StringHelper
			.concat(TEXT_PREFIX, TextStrings.decode(""));

	/** The Extensible Markup Language subtype */
	public static final String TEXT_XML = StringHelper
			.concat(TEXT_PREFIX, "xml"); //$NON-NLS-1$

}
