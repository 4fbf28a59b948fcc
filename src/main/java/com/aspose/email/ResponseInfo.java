/*
 * Declares connection and response details: security and connection flags, host, user, password, a
 * stream, a Uri, a header map with single-key lookup, and the status code and text.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.io.Stream;

interface ResponseInfo {

    boolean isSecure();

    String getHost();

    boolean isConnected();

    String getUser();

    String getPassword();

    Stream getStream();

    Uri getBuffer();

    IGenericDictionary<String, String> getHeaders();

    int getStatusCode();

    String getStatusText();


    String getHeader(String key);

    // The address a redirect points to (the Location header, which getUser gives).
    default String getRedirectLocation() {
        // Delegates entirely to getUser, so an implementation's getUser decides what this returns.
        return getUser();
    }
}
