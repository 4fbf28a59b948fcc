package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * The answer to a resource request (.NET's WebResponse): its content type and length, and a
 * stream of its bytes.
 */
public class ResourceLocatorInfo {

    private final URLConnection connection;

    public ResourceLocatorInfo(URLConnection connection) {
        this.connection = connection;
    }

    public String getContentType() {
        // Null when the type is not known.
        return this.connection.getContentType();
    }

    public long getContentLength() {
        // -1 when the length is not known.
        return this.connection.getContentLengthLong();
    }

    /** The content of the resource, read into memory; the caller closes it. */
    public StreamBase open() {
        try {
            InputStream in = this.connection.getInputStream();
            // The connection's stream is closed once its bytes are copied, even if copying fails;
            // I/O errors leave as FileOperationException.
            try {
                return StreamBase.fromInputStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
    }
}
