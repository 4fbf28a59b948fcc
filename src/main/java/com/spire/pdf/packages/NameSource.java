package com.spire.pdf.packages;

/**
 * Gives the font names a style sheet refers to by a URI.
 */
public interface NameSource {

    FontNames resolve(Uri uri, String sheet);
}
