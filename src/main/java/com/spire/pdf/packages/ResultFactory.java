package com.spire.pdf.packages;

public interface ResultFactory
{
	Color3 createReader(DocumentModel value);
	Color3 createWriter(DocumentModel value);
}
