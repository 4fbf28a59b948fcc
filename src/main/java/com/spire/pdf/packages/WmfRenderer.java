package com.spire.pdf.packages;

/**
 * Plays an EMF metafile without EMF+ records (Image2, metafile type 3) into the layout tree: its
 * records are the EMF records {@link PageRenderer4} plays.
 */
public class WmfRenderer extends PageRenderer4
{
	public WmfRenderer(PdfImage2 metafileInfo, OptionalContentProperties context)
	{
		// All record playback comes from PageRenderer4; this class adds none.
		super(metafileInfo, context);
	}
}
