/*
 * An abstract request that offers factory methods plus the accessors callers set before sending;
 * the actual behaviour lives in subclasses.
 */
package com.aspose.email.internal.net;

import com.aspose.email.internal.numerics.Uri;

/// <summary>
/// A request to a URI (.NET System.Net.WebRequest); http and https addresses make HttpRequests.
/// </summary>
public abstract class WebRequest {
    protected WebRequest() {
    }

    /**
     * Every address, whatever its scheme, becomes an HttpRequest; the string form is first turned
     * into a Uri.
     */
    public static WebRequest create(String address) {
        return new HttpRequest(new Uri(address));
    }

    public static WebRequest create(Uri address) {
        return new HttpRequest(address);
    }

    public abstract Uri getRequestUri();

    public abstract String getMethod();

    public abstract void setMethod(String method);

    public abstract void setContentType(String contentType);

    public abstract void setContentLength(long length);

    public abstract com.aspose.email.system.io.Stream getRequestStream();

    public abstract WebResponse getResponse();

    public abstract void setAllowAutoRedirect(boolean value);

    public abstract void setAuthHandler(NtlmAuthHandler handler);

    public abstract void setReferer(String referer);
}
