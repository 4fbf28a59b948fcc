/*
 * An ImageWriteParam that always allows compression and defaults its type to the first entry of
 * PackedConstants.ENTRY_NAMES.
 */
package com.spire.pdf.packages;

import java.util.Locale;

import javax.imageio.ImageWriteParam;

public class CompressedImageWriteParam extends ImageWriteParam
{
	public CompressedImageWriteParam()
	{
		this((Locale)null);
	}

	public CompressedImageWriteParam(Locale locale)
	{
		super(locale);
		this.canWriteCompressed = true;
		// A value of 1 is ImageWriteParam.MODE_DEFAULT.
		this.compressionMode = 1;
		this.compressionType = PackedConstants.ENTRY_NAMES[0];
	}
}
