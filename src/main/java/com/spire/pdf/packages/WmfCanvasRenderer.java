// Stand-in: Windows metafile (WMF) playback into the layout tree, not rebuilt; gives an empty canvas of the metafile.
package com.spire.pdf.packages;

/**
 * Plays a Windows metafile (Image2, metafile types 1 and 2: with or without the placeable header)
 * into the layout tree.
 */
public class WmfCanvasRenderer
{
	/**
	 * The metafile and context are kept but never read by render.
	 */
	private final PdfImage2 metafileInfo;
	private final OptionalContentProperties context;

	public WmfCanvasRenderer(PdfImage2 metafileInfo, OptionalContentProperties context)
	{
		this.metafileInfo = metafileInfo;
		this.context = context;
	}

	/** The drawing of the metafile at the size: an empty canvas. */
	public LayoutNode render(FloatSize size, boolean stopOnFormattingLoss)
	{
		// Every call gives a new node with no children, whatever the size or flag.
		return new LayoutNode();
	}
}
