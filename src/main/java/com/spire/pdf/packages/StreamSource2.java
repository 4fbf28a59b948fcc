/*
 * A PdfBaseInterface extension that exposes a MacEngine through getStream.
 */
package com.spire.pdf.packages;

public interface StreamSource2 extends PdfBaseInterface {
	MacEngine getStream();
}
