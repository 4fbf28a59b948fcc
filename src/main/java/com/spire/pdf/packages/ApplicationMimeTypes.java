/*
 * Builds constant media-type strings by joining the application prefix with a subtype. The pdf
 * subtype is a literal, and the other four subtypes come from decode calls that run once when the
 * class initializes.
 */
package com.spire.pdf.packages;

public class ApplicationMimeTypes {

	private static final String APPLICATION_PREFIX = "application/"; //$NON-NLS-1$

	public static final String APP_TYPE_A = StringHelper
			.concat(APPLICATION_PREFIX, ParseMessages2.decode(""));

	public static final String APP_TYPE_B = StringHelper
			.concat(APPLICATION_PREFIX, AppStrings.decode(""));

	public static final String APP_PDF = StringHelper
			.concat(APPLICATION_PREFIX, "pdf"); //$NON-NLS-1$

	public static final String APP_TYPE_D = StringHelper
			.concat(APPLICATION_PREFIX, ParseMessages2.decode(""));

	public static final String APP_TYPE_C = StringHelper
			.concat(APPLICATION_PREFIX, AppStrings.decode(""));

}
