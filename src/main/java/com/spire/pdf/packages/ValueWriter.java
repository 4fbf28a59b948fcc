package com.spire.pdf.packages;

public interface ValueWriter
{
	void write(RawSample raw, PixelSink w);
}
