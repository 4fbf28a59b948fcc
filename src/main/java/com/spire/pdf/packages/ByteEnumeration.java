package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

/**
 * The elements of an encoded SEQUENCE body, parsed one at a time as they are asked for.
 */
public class ByteEnumeration implements Enumeration {
    private final ContentStream input;
    private Object nextObj;

    public ByteEnumeration(byte[] encoded) {
        input = new ContentStream(encoded, true);
        // One element is read ahead, so hasMoreElements is just a null check; a null from
        // readObject marks the end.
        nextObj = readObject();
    }

    @Override
    public boolean hasMoreElements() {
        return nextObj != null;
    }

    @Override
    public Object nextElement() {
        // This hands back the element read ahead and reads the next one. A parse error therefore
        // surfaces one call early, as IllegalStateException.
        Object o = nextObj;
        nextObj = readObject();
        return o;
    }

    private Object readObject() {
        try {
            return input.readObject();
        } catch (IOException e) {
            // Enumeration methods cannot throw checked exceptions, so the IOException is wrapped.
            throw new IllegalStateException("malformed DER construction: " + e, e);
        }
    }
}
