/*
 * Unwraps one encoded payload held in a ContentEnvelope. The constructor parses the envelope's
 * content into a SequenceHolder once. readObject then takes the parsed record, asks the supplied
 * DecryptorProvider for a filter matching the record's algorithm, and wraps the payload octets in
 * that filter. readBytes drains the resulting stream into a byte array.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Helpers for reading content streams.
 */
public class ContentReader {

    private SequenceHolder parser;
    private ContentEnvelope source;

    public ContentEnvelope getSource() {
        return source;
    }

    public ContentReader(ContentEnvelope source) {
        this.source = source;

        parser = SequenceHolder.getInstance(source.getContent());
    }

    public NamedInputStream readObject(DecryptorProvider parentResources) throws ContentException {
        try {
            BlockRecord contentDesc = parser.getAlgorithm();

            FilteredStream filtered = parentResources.getFilter(contentDesc.getAlgorithm());

            ByteArrayInputStream contentBytes = new ByteArrayInputStream(contentDesc.getPayload().getOctets());
            NamedInputStream content = new NamedInputStream(contentDesc.getName(),
                    filtered.wrap(contentBytes));

            return content;
        } catch (Exception ex) {
            // Any exception from parsing, filter lookup or wrapping is rethrown as
            // ContentException, with the cause's message appended to the prefix and the cause
            // attached.
            throw new ContentException(EncodedStrings.decode("") + ex.getMessage(), ex);
        }
    }

    public byte[] readBytes(DecryptorProvider parentResources) throws ContentException {
        try {
            NamedInputStream content = this.readObject(parentResources);
            // The filtered stream is read to its end; an IOException while reading becomes a
            // ContentException in the same way as in readObject.
            return StreamUtils2.readAll(content.getStream());
        } catch (IOException ex) {
            throw new ContentException(StringPool.decrypt("") + ex.getMessage(), ex);
        }
    }
}
