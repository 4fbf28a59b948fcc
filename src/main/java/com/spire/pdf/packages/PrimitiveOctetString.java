package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the content of a primitive (definite-length) OCTET STRING.
 */
public class PrimitiveOctetString implements PropertyHolder2 {
    private final DefiniteInputStream stream;

    public PrimitiveOctetString(DefiniteInputStream stream) {
        this.stream = stream;
    }

    /** The octets, as a stream. */
    public InputStream getOctetStream() {
        // This is the same stream getResources reads, so octets read here are no longer there for
        // getResources.
        return stream;
    }

    /** Reads the remaining octets and gives them as one object. */
    @Override
    public AsnPrimitive getResources() {
        try {
            return new OctetStringValue(stream.readRemaining());
        } catch (IOException e) {
            // The IOException is rethrown unchecked because the interface method declares none.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
