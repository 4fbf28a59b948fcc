/*
 * Opens a stream and returns it as an AsnPrimitive, letting I/O failures propagate.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public interface StreamOpener {
    AsnPrimitive openStream() throws IOException;
}
