package com.spire.pdf.packages;

/**
 * What gives a named block of encoded data (a name, header certificates and bytes) to be written
 * out: EmbeddedFile gives itself, TokenProducer encodes a key, certificate or CRL as one. Not Node2,
 * the serialization surrogate selector, which keeps that name.
 */
public interface EmbeddedFileSource
{
    /**
     * Returns the source as an EmbeddedFile and is declared to throw PdfIOException.
     */
    EmbeddedFile asSelf() throws PdfIOException;
}
