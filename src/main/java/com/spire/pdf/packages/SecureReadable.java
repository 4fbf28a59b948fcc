package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * The encrypted or authenticated content of CMS enveloped or authenticated data, as a recipient
 * reads it through its operator (RFC 5652, 6.1 and 9.1).
 */
public interface SecureReadable {
    /**
     * Opening the content may throw IOException.
     */
    InputStream getStream() throws IOException;
}
