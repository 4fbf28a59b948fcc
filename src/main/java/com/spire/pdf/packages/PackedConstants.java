package com.spire.pdf.packages;

/**
 * Names of the compression schemes an image write parameter offers; the first is the default.
 */
public final class PackedConstants
{
	/**
	 * Order matters because index 0, PackBits, is the default.
	 */
	public static final String[] ENTRY_NAMES = { "PackBits", "LZW", "Deflate", "JPEG" };

	private PackedConstants()
	{
	}
}
