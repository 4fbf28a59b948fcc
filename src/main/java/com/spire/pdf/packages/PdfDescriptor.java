/*
 * Contract for an item that exposes a name and a MeasuredList location.
 */
package com.spire.pdf.packages;

public interface PdfDescriptor {
	
	String getName();
	
	MeasuredList getLocation();
}
