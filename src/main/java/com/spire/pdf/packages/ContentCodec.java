package com.spire.pdf.packages;

public interface ContentCodec {
	public void readWith(StreamReader reader);
	public void writeWith(StreamWriter2 writer);
}
