package com.aspose.email.internal.net;

import java.io.IOException;
import java.net.HttpURLConnection;

/// <summary>
/// The response to an HTTP request: WebResponse under the name its users call.
/// </summary>
public class HttpWebResponse extends WebResponse {
    /**
     * Protected so that subclasses such as HttpResponse can hand their connection up to
     * WebResponse.
     */
    protected HttpWebResponse(HttpURLConnection connection) throws IOException {
        super(connection);
    }
}
