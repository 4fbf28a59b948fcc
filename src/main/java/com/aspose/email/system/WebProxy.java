package com.aspose.email.system;

import java.net.URI;

/**
 * The HTTP proxy settings of a web client: the proxy address, its credentials and whether local
 * addresses bypass it.
 */
public class WebProxy {
    private URI address;
    private ICredentials credentials;
    private boolean bypassProxyOnLocal;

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

    public WebProxy(String address, boolean bypassOnLocal) {
        this(address);
        this.bypassProxyOnLocal = bypassOnLocal;
    }

    public URI getAddress() {
        return address;
    }

    public void setAddress(URI value) {
        address = value;
    }

    public ICredentials getCredentials() {
        return credentials;
    }

    public void setCredentials(ICredentials value) {
        credentials = value;
    }

    public boolean getBypassProxyOnLocal() {
        return bypassProxyOnLocal;
    }

    public void setBypassProxyOnLocal(boolean value) {
        bypassProxyOnLocal = value;
    }

    /**
     * Tells whether a host is reached without the proxy: with no proxy address, or a local host
     * when local addresses bypass it.
     *
     * @param host the destination
     * @return true when the proxy is not used
     */
    public boolean isBypassed(URI host) {
        if (address == null) {
            return true;
        }
        if (bypassProxyOnLocal && host != null) {
            String name = host.getHost();
            return name != null && (name.indexOf('.') < 0 || "localhost".equalsIgnoreCase(name) || name.startsWith("127."));
        }
        return false;
    }
}
