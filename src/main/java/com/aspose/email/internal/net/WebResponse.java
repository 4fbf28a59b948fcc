/*
 * Captures a HttpURLConnection reply in the constructor (status, headers, cookies and the body's
 * InputStream), then serves these through getters. The body is wrapped into a library Stream only
 * when first asked for, and close, dispose and finish all release the same InputStream.
 */
package com.aspose.email.internal.net;

import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.internal.o.CredentialsHelper;
import com.aspose.email.system.io.Stream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;

/// <summary>
/// The response to a web request (.NET System.Net.WebResponse): status, headers, cookies and the body stream.
/// </summary>
public class WebResponse {
    private final int statusCode;
    private final String statusDescription;
    private final WebHeaderCollection headers = new WebHeaderCollection();
    private final Uri responseUri;
    private final CredentialsHelper cookies = new CredentialsHelper();
    private InputStream body;
    private Stream bodyStream;

    /// <summary>Reads the status and headers of a connection that has been sent.</summary>
    protected WebResponse(HttpURLConnection connection) throws IOException {
        // getResponseCode sends the request if needed and reads the status line, so it comes
        // before every other read of the reply.
        this.statusCode = connection.getResponseCode();
        String message = connection.getResponseMessage();
        this.statusDescription = message == null ? "" : message;
        this.headers.addAll(connection.getHeaderFields());
        this.responseUri = new Uri(connection.getURL().toString(), 0);
        // The merged header only shows whether cookies exist. The raw values are parsed one by
        // one, because joining them with commas would break parsing, as cookie Expires dates
        // contain commas. A malformed value makes HttpCookie.parse throw IllegalArgumentException.
        String setCookie = headers.get("Set-Cookie");
        if (setCookie != null) {
            for (java.util.Map.Entry<String, java.util.List<String>> e : connection.getHeaderFields().entrySet()) {
                if ("Set-Cookie".equalsIgnoreCase(e.getKey())) {
                    for (String value : e.getValue()) {
                        for (HttpCookie cookie : HttpCookie.parse(value)) {
                            cookies.add(cookie);
                        }
                    }
                }
            }
        }
        // For statuses of 400 and above getInputStream throws, so the error stream is used
        // instead. That stream is null when there is no body, which becomes an empty stream.
        InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
        this.body = in != null ? in : new java.io.ByteArrayInputStream(new byte[0]);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public WebHeaderCollection getHeaders() {
        return headers;
    }

    public String getContentType() {
        String type = headers.get("Content-Type");
        return type == null ? "" : type;
    }

    public String getContentEncoding() {
        String encoding = headers.get("Content-Encoding");
        return encoding == null ? "" : encoding;
    }

    public long getContentLength() {
        String length = headers.get("Content-Length");
        // -1 stands for an absent header; present text is trimmed before parsing.
        return length == null ? -1 : Long.parseLong(length.trim());
    }

    public Uri getResponseUri() {
        return responseUri;
    }

    public String getProtocolVersion() {
        return "1.1";
    }

    public CredentialsHelper getCookies() {
        return cookies;
    }

    /// <summary>The body; read it to its end, then dispose the response.</summary>
    public Stream getResponseStream() {
        // Wrapped once and cached, so every call returns the same Stream over the same body.
        if (bodyStream == null) {
            bodyStream = Stream.fromJava(body);
        }
        return bodyStream;
    }

    public Stream getInputStream() {
        return getResponseStream();
    }

    public void close() {
        if (body != null) {
            try {
                body.close();
            } catch (IOException ignored) {
                // the connection is going away
            }
            // Nulling the field makes later calls to close, dispose or finish do nothing.
            body = null;
        }
    }

    public void dispose() {
        close();
    }

    public void finish() {
        close();
    }
}
