package com.spire.pdf.packages;

/**
 * Provides a content node.
 *
 */
public interface DataSourceProvider
{
	/**
	 * Provide the source
	 * @return The source
	 */
	public ContentNode provideSource();
}
