/*
 * Builds constant media-type strings by joining the image prefix with subtypes from decode calls
 * that run once when the class initializes.
 */
package com.spire.pdf.packages;

public class ImageMimeTypes {

	private static final String IMAGE_PREFIX = "image/"; //$NON-NLS-1$

	public static final String IMAGE_TYPE_A = StringHelper
			.concat(IMAGE_PREFIX, ImageStrings.decode(""));

	public static final String IMAGE_TYPE_C = StringHelper
			.concat(IMAGE_PREFIX, CollectionUtils.decode(""));

	public static final String IMAGE_TYPE_B = StringHelper
			.concat(IMAGE_PREFIX, ImageStrings.decode(""));

}
