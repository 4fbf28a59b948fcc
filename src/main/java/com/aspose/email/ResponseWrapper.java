/*
 * Wraps an HttpWebResponse and forwards the status, headers, body stream and finish to it; dispose
 * passes through to the response.
 */
package com.aspose.email;

import com.aspose.email.internal.net.HttpWebResponse;
import com.aspose.email.internal.net.WebHeaderCollection;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.io.Stream;

class ResponseWrapper implements IDisposable
{
    private final HttpWebResponse response;

    @SuppressWarnings("unused")
    public ResponseWrapper(HttpWebResponse response, com.aspose.email.Logger logger) {
        // dispose is the only member that tolerates a null response; every other member calls
        // straight through to it.
        this.response = response;
    }

    @Override
    public void dispose() {
        if (this.response != null) this.response.dispose();
    }

    public final int getStatusCode() {
        return this.response.getStatusCode();
    }

    public final String getStatusDescription() {
        return this.response.getStatusDescription();
    }

    /**
     * The stream comes from the wrapped response, which dispose on this wrapper releases.
     */
    public final Stream getBody() {
        return this.response.getResponseStream();
    }

    public final WebHeaderCollection getHeaders() {
        return this.response.getHeaders();
    }

    public final void finish() {
        this.response.finish();
    }
}
