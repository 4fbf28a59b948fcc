/*
 * A UriResolver that throws NotSupportedException2 for every URI.
 */
package com.spire.pdf.packages;

public class UnsupportedUriResolver implements UriResolver {
    @Override
    public ResolvedUri resolve(Uri uri) {
        throw new NotSupportedException2();
    }
}
