package com.aspose.email.system;

import java.net.URI;

/**
 * The HTTP proxy settings of a web client: the proxy address and its credentials.
 */
public class WebProxy {
    private URI address;
    private ICredentials credentials;

    public WebProxy() {
    }

    public WebProxy(String address) {
        this(address == null ? null : URI.create(address.contains("://") ? address : "http://" + address));
    }

    public WebProxy(URI address) {
        this.address = address;
    }

    public WebProxy(String host, int port) {
        this(URI.create("http://" + host + ":" + port));
    }

    public URI getAddress() {
        return address;
    }

    public void setAddress(URI value) {
        address = value;
    }

    /**
     * Tells whether a destination is reached without the proxy: when there is no proxy address,
     * or the destination is the local host.
     *
     * @param host the destination
     * @return true when the proxy is not used
     */
    public boolean isBypassed(URI host) {
        if (address == null) {
            return true;
        }
        String name = host == null ? null : host.getHost();
        // A configured proxy is bypassed only for loopback names. A null host, or a URI with no
        // host part, goes through the proxy.
        return name != null && ("localhost".equalsIgnoreCase(name) || name.startsWith("127.") || "::1".equals(name));
    }

    public ICredentials getCredentials() {
        return credentials;
    }

    public void setCredentials(ICredentials value) {
        credentials = value;
    }
}
