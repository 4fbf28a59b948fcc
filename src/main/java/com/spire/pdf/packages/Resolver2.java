package com.spire.pdf.packages;

public abstract interface Resolver2 {
	PdfValueWrapper resolveReference(UnwrappedKey unwrappedKey) throws PdfException;
}
