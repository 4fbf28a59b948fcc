/*
 * Declares a single conversion from a TokenReader3 to an ElementNode.
 */
package com.spire.pdf.packages;

public interface ObjectConverter
{
	ElementNode convert(TokenReader3 via);
}
