/*
 * Static entry points that pass string and Uri addresses straight to WebRequest.create; the class
 * holds nothing and has no instances.
 */
package com.aspose.email.internal.net;

import com.aspose.email.internal.numerics.Uri;

/// <summary>
/// Makes HTTP requests for addresses.
/// </summary>
public final class HttpRequestFactory {
    private HttpRequestFactory() {
    }

    public static WebRequest create(String address) {
        return WebRequest.create(address);
    }

    public static WebRequest create(Uri address) {
        return WebRequest.create(address);
    }
}
