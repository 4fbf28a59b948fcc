/*
 * Declares a single operation that maps an Input entry to a Result2.
 */
package com.spire.pdf.packages;

public abstract interface Transformer
{
	Result2 transform(Input entry);
}
