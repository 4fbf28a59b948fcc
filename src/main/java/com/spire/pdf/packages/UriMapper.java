/*
 * Contract for an object that holds a UriRoot, says whether it accepts a Uri, and transforms one.
 */
package com.spire.pdf.packages;

public interface UriMapper
{
    UriRoot getRoot();

    void setRoot(UriRoot value);

    Uri transform(Uri uri);

    boolean accepts(Uri uri);
}
