/*
 * Builds one ConverterContext from the line break's settings and the service locator, then returns
 * it as the layout.
 */
package com.spire.pdf.packages;

public class PageLayoutWrapper implements LayoutProvider
{
	private ConverterContext layout;
	@Override
	public LayoutInfo getLayout()
	{
		return layout;
	}
	public PageLayoutWrapper(LineBreak breakLine, ServiceLocator  serviceLocator)
	{
		layout = new ConverterContext(breakLine.getSettings(), serviceLocator);
	}
}
