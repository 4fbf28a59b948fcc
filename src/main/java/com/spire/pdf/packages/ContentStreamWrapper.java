/*
 * Adapts a TaggedStreamReader to Openable. open returns the reader's next object, and openStream
 * wraps everything readAll returns in an ItemSequence2. getResources calls openStream and rethrows
 * any IOException unchecked as WrappedStateException.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ContentStreamWrapper implements Openable {
    private TaggedStreamReader reader;

    @Override
    public AsnPrimitive getResources() {
        try {
            return openStream();
        }
        catch(IOException exception) {
            throw new WrappedStateException(exception.getMessage(), exception);
        }
    }

    @Override
    public PropertyHolder2 open() throws IOException {
        return reader.readObject();
    }

    @Override
    public AsnPrimitive openStream() throws IOException {
        return new ItemSequence2(reader.readAll(), false);
    }

    public ContentStreamWrapper(TaggedStreamReader reader) {
        this.reader = reader;
    }
}
