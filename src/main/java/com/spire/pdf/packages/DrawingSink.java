package com.spire.pdf.packages;

/**
 * What a page's drawing is sent to: the base of Presenter, which takes the paths, text, images and
 * graphics state a content stream draws. (Sink is the output buffer ChunkedStream writes through.)
 */
public interface DrawingSink {
}
