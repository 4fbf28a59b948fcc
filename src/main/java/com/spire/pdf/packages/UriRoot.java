package com.spire.pdf.packages;

/**
 * The root a UriMapper maps URIs under.
 */
public interface UriRoot
{
}
