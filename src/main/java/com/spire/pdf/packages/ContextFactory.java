package com.spire.pdf.packages;

public interface ContextFactory {
	public PdfContext create(Context2[] contexts, DeviceProfile deviceProfile);
	public PdfContext createFromFont(FontInfo fontInfo, FontDataReader fontDataProvider);
	public PdfContext createFromContext(Context2 font);
	public PdfContext createForDevice(DeviceProfile deviceProfile);
	public PdfContext createFromStream(Context2 font, FontStreamSource fontStreamProvider);
	public PdfContext createFromInfo(FontInfo fontInfo);
	public PdfContext createWithFlag(Context2 font, PdfContext deviceProfile, BooleanHolder gs);
}
