package com.spire.pdf.packages;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * A request for a resource named by an absolute URI (.NET's WebRequest): resolve names the
 * resource, getInfo connects to it and gives the answer whose stream holds its bytes.
 */
public class ResourceResolver2 {

    private final URL url;

    private ResourceResolver2(URL url) {
        this.url = url;
    }

    /** A request for the resource at the URI. */
    public static ResourceResolver2 resolve(String href) {
        try {
            // A malformed URI or unknown protocol fails here as IllegalArgumentException carrying
            // the text; a relative reference has no scheme and fails too.
            return new ResourceResolver2(new URL(href));
        } catch (IOException e) {
            throw new IllegalArgumentException(href, e);
        }
    }

    public URL getUrl() {
        return this.url;
    }

    /** Connects to the resource; the answer opens its content. */
    public ResourceLocatorInfo getInfo() {
        try {
            URLConnection connection = this.url.openConnection();
            // Connects at once, so an unreachable resource fails here rather than when its content
            // is opened.
            connection.connect();
            return new ResourceLocatorInfo(connection);
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
    }
}
