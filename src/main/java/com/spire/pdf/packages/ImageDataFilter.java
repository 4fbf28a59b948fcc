package com.spire.pdf.packages;

/**
 * A filter that image data is written through (a predictor, for example): the name it is listed
 * under in the image's filter array and its decode parameters. Not ImageFilter, the block cipher
 * state that keeps that name.
 */
public interface ImageDataFilter {
    /** The filter's name, as the image's filter array lists it. */
    String getName();

    /** The filter's decode parameters as text; empty or null when it has none. */
    String getDecodeParms();
}
