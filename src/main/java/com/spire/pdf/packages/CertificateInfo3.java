package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.NameValueCollection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * A server's answer to an HTTP request: its content type, length and body.
 */
public class CertificateInfo3 {
    private final HttpURLConnection connection;

    public CertificateInfo3(HttpURLConnection connection) {
        this.connection = connection;
    }

    /** Gets the content type of the answer. */
    public String getIssuerName() {
        // Despite its name, this returns the Content-Type header, or null when the server sent
        // none.
        return this.connection.getContentType();
    }

    /** Gets the length of the answer's body, or -1 when the server does not give it. */
    public long getDataLength() {
        return this.connection.getContentLengthLong();
    }

    /** Reads the answer's body. */
    public StreamBase getDataStream() {
        try {
            // HttpURLConnection throws here for error statuses such as 404. This method rethrows
            // it unchecked as FileOperationException.
            return StreamBase.fromInputStream(this.connection.getInputStream());
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
    }

    /** Gets the content type of the answer, as getIssuerName. */
    public String getContentType() {
        return getIssuerName();
    }

    /** Gets the length of the answer's body, as getDataLength. */
    public long getLength() {
        return getDataLength();
    }

    /** Reads the answer's body, as getDataStream. */
    public StreamBase getStream() {
        return getDataStream();
    }

    /** Gets the header fields of the answer. */
    public NameValueCollection getHeaders() {
        NameValueCollection headers = new NameValueCollection();
        // A field sent several times yields several values, and each is added under the same name.
        for (Map.Entry<String, List<String>> field : this.connection.getHeaderFields().entrySet()) {
            // the status line comes under no name
            if (field.getKey() != null) {
                for (String value : field.getValue()) {
                    headers.add(field.getKey(), value);
                }
            }
        }
        return headers;
    }

    public void close() {
        // May close the underlying connection, so the body should be read before this call.
        this.connection.disconnect();
    }
}
