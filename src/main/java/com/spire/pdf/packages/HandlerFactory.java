package com.spire.pdf.packages;

/** Makes what serves an address (UnsupportedHandler refuses every address). */
public interface HandlerFactory {
    Handler createHandler(Uri uri);
}
