package com.spire.pdf.packages;

/**
 * Resolves a Uri to the resource it names.
 */
public interface UriResolver
{
    ResolvedUri resolve(Uri uri);
}
