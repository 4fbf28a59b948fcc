package com.aspose.email.internal.net;

import java.io.IOException;
import java.net.HttpURLConnection;

/// <summary>
/// The response to an HTTP request: HttpWebResponse under the name its users call.
/// </summary>
public class HttpResponse extends HttpWebResponse {
    /**
     * Package-private, so only code in this package builds a response from a connection.
     */
    HttpResponse(HttpURLConnection connection) throws IOException {
        super(connection);
    }
}
