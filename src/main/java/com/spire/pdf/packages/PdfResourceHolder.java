/*
 * Lets a type expose its resources, returned as a Digest.
 */
package com.spire.pdf.packages;

public abstract interface PdfResourceHolder extends PdfBaseInterface {
	public abstract Digest getResources();
}
