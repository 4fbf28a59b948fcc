package com.spire.pdf.packages;

public interface ResultFactory
{
	FillPaint createReader(DocumentModel value);
	FillPaint createWriter(DocumentModel value);
}
