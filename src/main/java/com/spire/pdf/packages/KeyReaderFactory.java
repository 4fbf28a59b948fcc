/*
 * Reads a key context from an input stream, possibly failing with IOException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public interface KeyReaderFactory {
    ContextBase readKey(InputStream stream) throws IOException;
}
