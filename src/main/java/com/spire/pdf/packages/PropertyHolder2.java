/*
 * Contract for objects exposing an AsnPrimitive resource set.
 */
package com.spire.pdf.packages;

public interface PropertyHolder2
{
	AsnPrimitive getResources();
}
