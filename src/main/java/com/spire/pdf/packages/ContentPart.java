/*
 * Holds a primary and secondary algorithm identifier, a readable source and an optional filter,
 * and turns the source into bytes through a StreamFilter that the subclass picks in openStream.
 * createReader must run before getDecodedBytes, because it sets resolvedPart, which
 * getDecodedBytes dereferences. With a filter, createReader wraps the source stream undecoded, and
 * getDecodedBytes feeds the filter's encoded stream through the resolved part. readBytes drains a
 * fresh reader and rethrows IOException as PdfStreamException.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.LinkTargets;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public abstract class ContentPart {
    private byte[] decodedBytes;
    private StreamFilter resolvedPart;

    public KindBase resources;
    public AlgorithmId2 rawStream;
    public AlgorithmId2 secondaryStream;
    public SecureReadable source;
    private AuthAttributesProvider filter;

    public KindBase getResources() {
        return resources;
    }

    public String getText() {
        return rawStream.getAlgorithm().getIdentifier();
    }

    public byte[] getDecodedBytes() {
        // Decodes at most once, and only for raw-stream parts; for any other part the field stays
        // null and null is returned.
        if (decodedBytes == null && resolvedPart.isRawStream()) {
            if (filter != null) {
                try {
                    // The decoded stream is passed to StreamReader2.closeSource and not kept; the
                    // bytes are read afterwards from resolvedPart.getBytes().
                    StreamReader2.closeSource(resolvedPart.decode(new ByteArrayInputStream(filter.getStream().getEncoded("")))
                    );
                } catch (IOException e) {
                    throw new IllegalStateException(LinkTargets.decodeString("") + e.getMessage());
                }
            }
            decodedBytes = resolvedPart.getBytes();
        }
        return decodedBytes;
    }

    public abstract StreamFilter openStream(ReadOptions readOptions) throws PdfStreamException, IOException;

    public byte[] readBytes(ReadOptions readOptions) throws PdfStreamException {

        try {
            return StreamUtils2.readAll(createReader(readOptions).getContentStream());
        } catch (IOException e) {
            throw new PdfStreamException(LinkTargets.decodeString("") + e.getMessage(), e);
        }
    }

    /**
     * Returns null when there are no parameters instead of failing.
     */
    private byte[] extractBytes(PropertyHolder2 baseValue) throws IOException {
        byte[] bytes = null;
        if (baseValue != null) {
            bytes = baseValue.getResources().getEncoded();
        }
        return bytes;
    }

    public byte[] getRawBytes() {
        try {
            return extractBytes(rawStream.getParameters());
        } catch (Exception e) {
            throw new RuntimeException(MessageStrings.getMessage("") + e);
        }
    }

    public byte[] getInlineBytes() {
        // Only an InlineSource supplies in-memory bytes; any other source gives null.
        if (source instanceof InlineSource) {
            return ((InlineSource) source).getBytes();
        }
        return null;
    }

    public CipherResult createReader(ReadOptions readOptions) throws PdfStreamException, IOException {
        // Stores the opened part so that later getDecodedBytes calls can use it.
        resolvedPart = openStream(readOptions);
        if (filter != null) {
            return new CipherResult(source.getStream());
        }
        return new CipherResult(resolvedPart.decode(source.getStream()));
    }

    public AlgorithmId2 getPrimaryStream() {
        return rawStream;
    }

    public ContentPart(AlgorithmId2 primary, AlgorithmId2 secondary, SecureReadable source, AuthAttributesProvider filter) {
        this.rawStream = primary;
        this.secondaryStream = secondary;
        this.source = source;
        this.filter = filter;
    }
}
