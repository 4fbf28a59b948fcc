/*
 * Resolves a BaseCipher key to a PdfValueWrapper and may throw PdfException.
 */
package com.spire.pdf.packages;

public abstract interface Resolver2 {
	PdfValueWrapper resolve(BaseCipher key) throws PdfException;
}
