/*
 * Combines PropertyHolder2 and StreamOpener and adds an open method that may throw IOException.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public interface Openable extends PropertyHolder2, StreamOpener {
    PropertyHolder2 open() throws IOException;
}
