package com.spire.pdf.packages;

/**
 * What a UriResolver resolves a Uri to.
 */
public interface ResolvedUri
{
}
