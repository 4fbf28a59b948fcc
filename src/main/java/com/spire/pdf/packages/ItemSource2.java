/*
 * Exposes a source's segments and labels as arrays.
 */
package com.spire.pdf.packages;

public interface ItemSource2 {
	
	Attribute2[] getSegments();

	NamedProperty[] getLabels();
}
