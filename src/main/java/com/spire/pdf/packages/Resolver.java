/*
 * Resolves an image resource against a named target color into a ResolvedSource.
 */
package com.spire.pdf.packages;

public interface Resolver {
	ResolvedSource resolve(Object imageResource,NamedString targetColor);
}
