/*
 * Lets an object report the SourceInfo it came from.
 */
package com.spire.pdf.packages;

public abstract interface HasSource {
	public abstract SourceInfo getSource();
}
