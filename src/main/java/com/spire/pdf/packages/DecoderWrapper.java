package com.spire.pdf.packages;

/** What a Transport reads. */
public interface DecoderWrapper {
}
