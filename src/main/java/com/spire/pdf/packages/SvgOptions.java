package com.spire.pdf.packages;

/**
 * The settings of an SVG conversion: where the document and its images go, whether the page keeps
 * its source size, and whether the layout content is first flipped so that y grows downwards.
 */
public class SvgOptions
{
	/**
	 * Null until setSink is called.
	 */
	private SvgSink sink;
	/**
	 * Both flags are false until set: the page does not keep its source size and the content is
	 * not flipped.
	 */
	private boolean useSourceSize;
	private boolean normalizeAps;

	public SvgSink getSink()
	{
		return sink;
	}

	public void setSink(SvgSink value)
	{
		sink = value;
	}

	public boolean getUseSourceSize()
	{
		return useSourceSize;
	}

	public void setUseSourceSize(boolean value)
	{
		useSourceSize = value;
	}

	public boolean isNormalizeAps()
	{
		return normalizeAps;
	}

	public void setNormalizeAps(boolean value)
	{
		normalizeAps = value;
	}
}
