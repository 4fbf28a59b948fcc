/*
 * Builds a PdfContext from different sources: context arrays with a device profile, font
 * definitions with data readers, single contexts, device profiles alone, font streams, or a
 * context with a device profile and a flag holder.
 */
package com.spire.pdf.packages;

public interface ContextFactory {
	public PdfContext create(Context2[] contexts, FontQuery deviceProfile);
	public PdfContext createFromFont(FontDefinition fontInfo, DataReader fontDataProvider);
	public PdfContext createFromContext(Context2 font);
	public PdfContext createForDevice(FontQuery deviceProfile);
	public PdfContext createFromStream(Context2 font, FontStreamSource fontStreamProvider);
	public PdfContext createFromInfo(FontDefinition fontInfo);
	public PdfContext createWithFlag(Context2 font, PdfContext deviceProfile, BooleanHolder gs);
}
