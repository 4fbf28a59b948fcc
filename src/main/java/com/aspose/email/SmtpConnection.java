/*
 * Declares how a request-style connection is configured (method, headers, user agent, accept,
 * credentials, proxy, client certificate, cookies, timeout, keep-alive, redirects, pipelining) and
 * gives access to its Stream and ResponseInfo. Every default method forwards to exactly one
 * abstract method and adds nothing of its own, so implementations only supply the abstract ones.
 */
package com.aspose.email;

import com.aspose.email.internal.net.ClientCertificate;
import com.aspose.email.internal.net.CookieContainer;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.io.Stream;

interface SmtpConnection {

    Stream getStream();

    ResponseInfo getResponse() throws DelegatingException;

    void setKeepAlive(boolean value);

    void setTimeout(int value);

    String getHost();

	void setMethod(String method);

	void setUserAgent(String value);

	void setFollowRedirects(boolean value);

	void setPreAuthenticate(boolean value);

	void setAccept(String value);

    void addDefaultHeaders();

    void setCredentials(ICredentials credentials);

    void setPipelined(boolean value);

    boolean getPipelined();

    void setProxy(WebProxy value);

    void setHeader(String headerName, String headerValue);

    void setClientCertificate(ClientCertificate value);

    void setCookieContainer(CookieContainer value);

    // The JDK keeps one pool of connections a host: the group is only kept with the request.
    void setConnectionGroupName(String value);

    // Java has no signed-in user's credentials: a request that uses them goes without any.
    void setUseDefaultCredentials(boolean value);

    boolean getUseDefaultCredentials();

    default void setContentType(String value) {
        setHeader("Content-Type", value);
    }

    /**
     * Only adds the default headers; it sets no method, timeout or credentials.
     */
    default void initializeRequest() {
        addDefaultHeaders();
    }

    default void setAllowAutoRedirect(boolean value) {
        setFollowRedirects(value);
    }

    /**
     * Goes through setHeader, so whether a second value for the same name adds to the old one or
     * replaces it depends on the implementation's setHeader.
     */
    default void addHeader(String headerName, String headerValue) {
        setHeader(headerName, headerValue);
    }
}
