package com.spire.pdf.packages;

/**
 * The context a document processor writes under: the renderer's state, whose format says how the
 * page's content is laid out in the exported document.
 */
public class ExportContext
{
	private RenderState renderer;

	/**
	 * Holds the given render state; getRenderer returns that same object.
	 */
	public ExportContext(RenderState renderer)
	{
		this.renderer = renderer;
	}

	public RenderState getRenderer()
	{
		return renderer;
	}
}
