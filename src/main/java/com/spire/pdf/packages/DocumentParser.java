/*
 * Wraps an encoded byte array, taken from raw bytes or from another wrapper's delegate. parse
 * decodes it through KeyReader.readObject and turns any IOException into a WriteException that
 * keeps the message and the cause.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class DocumentParser extends SchemaWrapper {
    public DocumentParser(byte[] encoding) throws IOException {
        super(encoding);
    }

    public DocumentParser(SchemaObject wrapped) {
        super(wrapped);
    }

    public DocumentParser(SchemaWrapper wrapped) {
        super(wrapped.getDelegate());
    }

    public ContextBase parse() throws WriteException {
        try {
            return KeyReader.readObject(getEncoding());
        } catch (IOException e) {
            throw new WriteException(NameTable3.message("") + e.getMessage(), e);
        }
    }
}
