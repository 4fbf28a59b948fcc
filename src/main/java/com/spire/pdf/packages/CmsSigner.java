package com.spire.pdf.packages;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * A request to a time-stamp server over HTTP: its method, the content type and length of its body,
 * the body written through openStream, and the server's answer.
 */
public class CmsSigner {
    /**
     * Opening the connection object does not contact the server; that happens only when the body
     * stream or the answer is first asked for.
     */
    private final HttpURLConnection connection;
    private UriResolver resolver;

    private CmsSigner(HttpURLConnection connection) {
        this.connection = connection;
    }

    /** Opens a request to the server at the address. */
    public static CmsSigner create(Uri uri) {
        try {
            return new CmsSigner((HttpURLConnection) Uri.toURI(uri).toURL().openConnection());
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
    }

    /** Sets the request method. */
    public void setProvider(String method) {
        try {
            // Must come before openStream: once the connection is made the method can no longer be
            // changed, and the ProtocolException is turned into a FileOperationException.
            this.connection.setRequestMethod(method);
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
    }

    /** Sets the content type of the request body. */
    public void setHashAlgorithm(String contentType) {
        this.connection.setRequestProperty("Content-Type", contentType);
    }

    /** Sets the length of the request body. */
    public void setSignatureLength(long length) {
        // Must be set before openStream; the body written must then be exactly this many bytes.
        this.connection.setFixedLengthStreamingMode(length);
    }

    /**
     * Sets the credentials the request is made with (what the resolver gives for its address);
     * a ResolvedUri carries no user name or password, so the request is sent as it is.
     */
    public void setResolver(UriResolver resolver) {
        this.resolver = resolver;
    }

    /** Sets how long, in milliseconds, connecting and reading may take. */
    public void setTimeout(int timeout) {
        // A timeout of 0 means waiting without limit.
        this.connection.setConnectTimeout(timeout);
        this.connection.setReadTimeout(timeout);
    }

    /** Gets the stream the request body is written to. */
    public StreamBase openStream() {
        try {
            // Must be set before getOutputStream, which otherwise throws; getting the stream
            // connects to the server.
            this.connection.setDoOutput(true);
            return StreamBase.wrap(this.connection.getOutputStream());
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
    }

    /** Sends the request and gets the server's answer. */
    public CertificateInfo3 getCertificateInfo() {
        return new CertificateInfo3(this.connection);
    }
}
