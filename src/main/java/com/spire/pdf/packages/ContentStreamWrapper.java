package com.spire.pdf.packages;

import java.io.IOException;

public class ContentStreamWrapper implements Openable {
    private TaggedStreamReader reader;

    @Override
    public AsnPrimitive readSequenceUnchecked() {
        try {
            return readSequence();
        }
        catch(IOException exception) {
            throw new StreamParsingException(exception.getMessage(), exception);
        }
    }

    @Override
    public BaseValue open() throws IOException {
        return reader.readObject();
    }

    @Override
    public AsnPrimitive readSequence() throws IOException {
        return new ItemSequence2(reader.readAll(), false);
    }

    public ContentStreamWrapper(TaggedStreamReader reader) {
        this.reader = reader;
    }
}
