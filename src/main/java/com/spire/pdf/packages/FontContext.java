package com.spire.pdf.packages;

/** What a Transport writes. */
public interface FontContext {
}
