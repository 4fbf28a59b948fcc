/*
 * Property holder that can be opened to give another property holder; opening may fail with
 * IOException.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public interface DataSource extends PropertyHolder2, StreamOpener {
    PropertyHolder2 open() throws IOException;
}
