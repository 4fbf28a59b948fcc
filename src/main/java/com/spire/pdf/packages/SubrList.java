package com.spire.pdf.packages;

public interface SubrList {

	public FlippableRect readRect(TokenReader3 stream);

	public ContourNode readContour(TokenReader3 stream);
}
