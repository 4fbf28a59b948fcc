/*
 * Declares an element supplier that serializes itself to bytes for a given ContextBase and reports
 * write failures as IOException.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public interface ByteEncoder extends ElementSupplier
{

    public abstract byte[] encode(ContextBase context)
            throws IOException;
}
